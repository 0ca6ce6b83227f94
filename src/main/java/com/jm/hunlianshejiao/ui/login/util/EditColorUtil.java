/*
 * Styles login inputs: focus listeners swap input container backgrounds between a highlighted and
 * a gray drawable, and a selection helper moves a single check icon onto the chosen TextView. The
 * static methods only attach listeners or set drawables, so no state is kept between calls.
 */
package com.jm.hunlianshejiao.ui.login.util;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.hunlianshejiao.R;

public class EditColorUtil {

    /**
     * The holder class is only loaded on the first call, so the shared instance is created lazily.
     */
    public static EditColorUtil getInstance() {
        return EditColorUtil.EditColorUtilHolder.editColorUtil;
    }

    private static class EditColorUtilHolder {
        public static final EditColorUtil editColorUtil = new EditColorUtil();
    }

    /**
     * EditText背景监听
     */
    public static void bgListen(final EditText editText, final LinearLayout[] editTexts, final Context context) {

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus highlights the EditText itself; losing focus leaves its
                // background as it was.
                if (hasFocus) {
                    editText.setBackground(ContextCompat.getDrawable(context, R.drawable.mpw_login_input_ll));
                }
                // This runs on both focus gain and focus loss and resets every listed container to
                // gray; an empty array changes nothing.
                for (int i = 0; i < editTexts.length; i++) {
                    editTexts[i].setBackground(ContextCompat.getDrawable(context, R.drawable.mpw_ll_input_gray));
                }
            }
        });
    }

    /**
     * EditText背景监听
     */
    public static void bgListenSingle(final EditText editText, final LinearLayout editTexts, final Context context) {

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The container tracks focus both ways, highlighted while the EditText has focus
                // and gray otherwise.
                if (hasFocus) {
                    editTexts.setBackground(ContextCompat.getDrawable(context, R.drawable.mpw_login_input_ll));
                } else {
                    editTexts.setBackground(ContextCompat.getDrawable(context, R.drawable.mpw_ll_input_gray));
                }
            }
        });
    }

    /**
     * 清除其他选项图标，给选中项显示勾选图标
     */
    public static void textViewSelectListen(TextView textViewSelect, TextView[] textViews, Context context) {
        // All icons are cleared first, so a selected view that is also in the array still ends up
        // with the check icon.
        for (int i = 0; i < textViews.length; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                textViews[i].setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
        }

        // The icon goes in the end slot, which switches sides in right-to-left layouts; below API
        // 17 nothing is drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textViewSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(context, R.drawable.xx_sel), null);
        }
    }
}
