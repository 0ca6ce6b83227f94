/** Stand-in for the maker's library com.jm.core (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.core.common.tools.base;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditUtil {

    private static final long SEARCH_DELAY = 500;

    /**
     * The trimmed text of the field, never null.
     */
    public static String getEditString(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    public static void setText(EditText editText, String text) {
        editText.setText(text == null ? "" : text);
        editText.setSelection(editText.getText().length());
    }

    /**
     * Limits the field to maxLength characters, then sets the text (cut to that length).
     */
    public static void setText(EditText editText, String text, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setText(editText, text);
    }

    /**
     * Tells the callback after each change (and at once) whether one of the fields is empty.
     */
    public static void setEditStatusListener(final EditStatusCallBack callBack, final EditText... editTexts) {
        final Runnable check = () -> {
            for (EditText editText : editTexts) {
                if (getEditString(editText).isEmpty()) {
                    callBack.haveNull(editText);
                    return;
                }
            }
            callBack.allFill();
        };
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    check.run();
                }
            });
        }
        check.run();
    }

    public static void setMoneyEditType(EditText editText, int decimalDigits) {
        setMoneyEditType(editText, decimalDigits, null);
    }

    /**
     * A decimal amount with at most decimalDigits decimals: "." becomes "0.", leading zeros are dropped.
     * Every change is also passed to the callback.
     */
    public static void setMoneyEditType(EditText editText, final int decimalDigits,
                                        final OnEditTextChangedCallBack callBack) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (callBack != null) {
                    callBack.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (callBack != null) {
                    callBack.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf('.');
                if (dot >= 0 && text.length() - dot - 1 > decimalDigits) {
                    s.delete(dot + decimalDigits + 1, s.length());
                } else if (text.startsWith(".")) {
                    s.insert(0, "0");
                } else if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
                    s.delete(0, 1);
                } else if (callBack != null) {
                    callBack.afterTextChanged(s);
                }
            }
        });
    }

    /**
     * Calls back with the text (also when empty) once typing has paused.
     */
    public static void searchDelayed(final EditText editText, final SearchDelayedCallBack callBack) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable search = () -> callBack.searchDelayed(getEditString(editText));
        editText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                handler.removeCallbacks(search);
                handler.postDelayed(search, SEARCH_DELAY);
            }
        });
    }

    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    public interface EditStatusCallBack {
        void haveNull(EditText emptyView);

        void allFill();
    }

    public interface OnEditTextChangedCallBack {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    public interface SearchDelayedCallBack {
        void searchDelayed(String s);
    }
}
