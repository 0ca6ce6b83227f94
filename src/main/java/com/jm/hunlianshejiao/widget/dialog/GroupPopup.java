/*
 * Shows a drop-down popup below a given view with two buttons, group chat and scan. The
 * constructor stores the caller's listener and builds the popup right away, so the show and
 * dismiss methods work on any instance. Each button first passes the tap to the listener and then
 * dismisses the popup.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.jm.core.common.widget.popupwindow.BasePopupWindow;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

public class GroupPopup extends XPBaseUtil {

    private Context context;
    private PopupClickListener popupClickListener;

    public GroupPopup(Context context, PopupClickListener popupClickListener) {
        super(context);
        this.context = context;
        this.popupClickListener = popupClickListener;
        initPopup();
    }

    View popupView;
    BasePopupWindow popupWindow;

    /**
     * Inflates the layout with no parent and sets it as the popup's content. The constructor
     * already calls this, so calling it again replaces popupView and popupWindow with new
     * instances and their fresh click handlers.
     */
    public void initPopup() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout
                .mpw_popup_group, null);
        popupWindow = new BasePopupWindow(getActivity());
        popupWindow.setContentView(popupView);

        Button btnGroupChat = popupView.findViewById(R.id.btn_group_chat);
        Button btnScan = popupView.findViewById(R.id.btn_scan);
        btnGroupChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the dismiss, so anything it starts happens while the
                // popup is still on screen.
                popupClickListener.onClickGroupChat();
                popupWindow.dismiss();
            }
        });
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupClickListener.onClickScan();
                popupWindow.dismiss();
            }
        });
    }

    public void showPopup(View view) {
        popupWindow.showAsDropDown(view);
    }

    public void dismissPopup() {
        popupWindow.dismiss();
    }

    /**
     * Same as the one-argument showPopup, except that x and y are passed unchanged to
     * showAsDropDown as offsets from the anchor.
     */
    public void showPopup(View view, int x, int y) {
        popupWindow.showAsDropDown(view, x, y);
    }

    /**
     * Callbacks supplied by the caller. Each fires once per tap, just before the popup is
     * dismissed.
     */
    public interface PopupClickListener {

        public void onClickGroupChat();

        public void onClickScan();

    }
}
