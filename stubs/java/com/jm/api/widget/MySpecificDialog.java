/** Stand-in for the maker's library com.jm.api (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.api.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An alert dialog: optional title, message (or a content view), and either a left and a right button or one
 * centre button. Buttons only call their callback, which closes the dialog itself.
 */
public class MySpecificDialog extends Dialog {

    private final TextView tvRight;

    private MySpecificDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        if (builder.title != null) {
            TextView tvTitle = text(context, builder.title, 17, 0xFF333333);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setPadding(padding, padding, padding, 0);
            root.addView(tvTitle);
        }
        if (builder.message != null) {
            TextView tvMessage = text(context, builder.message, 15, 0xFF666666);
            tvMessage.setPadding(padding, padding, padding, padding);
            root.addView(tvMessage);
        }
        if (builder.contentView != null) {
            root.addView(builder.contentView);
        }
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * density)));
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        tvRight = text(context, builder.right, 16, 0xFFFE5455);
        if (builder.center != null) {
            TextView tvCenter = text(context, builder.center, 16, 0xFFFE5455);
            tvCenter.setOnClickListener(v -> {
                if (builder.centerCallBack != null) {
                    builder.centerCallBack.onCenterBtnFun(this);
                }
            });
            buttons.addView(tvCenter, weight);
        } else {
            TextView tvLeft = text(context, builder.left, 16, 0xFF666666);
            tvLeft.setOnClickListener(v -> {
                if (builder.callBack != null) {
                    builder.callBack.onLeftBtnFun(this);
                }
            });
            tvRight.setOnClickListener(v -> {
                if (builder.callBack != null) {
                    builder.callBack.onRightBtnFun(this);
                }
            });
            buttons.addView(tvLeft, weight);
            View divider = new View(context);
            divider.setBackgroundColor(0xFFE5E5E5);
            buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            buttons.addView(tvRight, new LinearLayout.LayoutParams(weight));
        }
        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView text(Context context, String text, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(sp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public void showDialog() {
        setCanceledOnTouchOutside(true);
        show();
    }

    public void showDialogOutSildeNoClose() {
        setCanceledOnTouchOutside(false);
        show();
    }

    /**
     * The right button (it exists, hidden, in a dialog with a centre button).
     */
    public TextView getTvRight() {
        return tvRight;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String left;
        private String right;
        private String center;
        private View contentView;
        private MyDialogCallBack callBack;
        private MyDialogCenterCallBack centerCallBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder strTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder strMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder strLeft(String left) {
            this.left = left;
            return this;
        }

        public Builder strRight(String right) {
            this.right = right;
            return this;
        }

        /**
         * A single centre button instead of the left and right ones.
         */
        public Builder strCenter(String center) {
            this.center = center;
            return this;
        }

        /**
         * A view shown below the message (a dialog with its own content).
         */
        public Builder view(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder myDialogCallBack(MyDialogCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder myDialogCenterCallBack(MyDialogCenterCallBack centerCallBack) {
            this.centerCallBack = centerCallBack;
            return this;
        }

        public MySpecificDialog buildDialog() {
            return new MySpecificDialog(this);
        }
    }

    public interface MyDialogCallBack {
        void onLeftBtnFun(Dialog dialog);

        void onRightBtnFun(Dialog dialog);
    }

    public interface MyDialogCenterCallBack {
        void onCenterBtnFun(Dialog dialog);
    }
}
