/** Stand-in for the maker's library com.jm.core (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.core.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog showing a layout; build() inflates it at once, so its views can be set before show().
 */
public class MyCustomDialog extends Dialog {

    private final View rootView;

    private MyCustomDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        setContentView(rootView);
        for (int i = 0; i < builder.clicks.size(); i++) {
            View view = rootView.findViewById(builder.clicks.keyAt(i));
            if (view != null) {
                view.setOnClickListener(builder.clicks.valueAt(i));
            }
        }
        setCanceledOnTouchOutside(builder.clickOutSide);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(builder.alpha);
        switch (builder.gravity) {
            case CENTER_BOTTOM:
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case CENTER_TOP:
                window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            default:
                window.setGravity(Gravity.CENTER);
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
        }
    }

    /**
     * The inflated layout.
     */
    public View getRootView() {
        return rootView;
    }

    public enum DialogGravity {
        CENTER, CENTER_BOTTOM, CENTER_TOP
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private DialogGravity gravity = DialogGravity.CENTER;
        private float alpha = 0.5f;
        private boolean clickOutSide = true;
        private final SparseArray<View.OnClickListener> clicks = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(@LayoutRes int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder gravity(DialogGravity gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * How much the screen behind is dimmed, 0 to 1.
         */
        public Builder alpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder isClickOutSide(boolean clickOutSide) {
            this.clickOutSide = clickOutSide;
            return this;
        }

        public Builder viewOnclick(@IdRes int viewId, View.OnClickListener listener) {
            clicks.put(viewId, listener);
            return this;
        }

        public MyCustomDialog build() {
            return new MyCustomDialog(this);
        }
    }
}
