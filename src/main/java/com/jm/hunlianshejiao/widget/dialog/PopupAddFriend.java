/*
 * Drop-down menu popup with four actions (group chat, add friend, chat and scan), shown below an
 * anchor view. The constructor keeps the listener and builds the popup and its click handlers
 * right away, so the show and dismiss methods work as soon as the object exists. Each button
 * reports its action to the listener and then dismisses the popup. closePopup and dismissPopup
 * behave the same, both just dismissing it.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.jm.core.common.widget.popupwindow.BasePopupWindow;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

public class PopupAddFriend extends XPBaseUtil {

    private Context context;
    private PopupClickListener popupClickListener;

    public PopupAddFriend(Context context, PopupClickListener popupClickListener) {
        super(context);
        this.context = context;
        this.popupClickListener = popupClickListener;
        initPopup();
    }

    View popupView;
    BasePopupWindow popupWindow;

    /**
     * Inflated without a parent, then set as the popup's content. Every button id looked up below
     * must exist in popup_add_friend; if one is missing, findViewById returns null and
     * setOnClickListener throws.
     */
    public void initPopup() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout
                .popup_add_friend, null);
        popupWindow = new BasePopupWindow(getActivity());
        popupWindow.setContentView(popupView);

        Button btnGroupChat = popupView.findViewById(R.id.btn_group_chat);
        Button btnAddFriend = popupView.findViewById(R.id.btn_add_friend);
        Button btnChat = popupView.findViewById(R.id.btn_chat);
        Button btnScan = popupView.findViewById(R.id.btn_scan);
        // Every handler calls the listener first and dismisses second. A listener that opens a new
        // screen therefore does so while the popup is still visible.
        btnGroupChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupClickListener.onClickGroupChat();
                popupWindow.dismiss();
            }
        });
        btnAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupClickListener.onClickAddFriend();
                popupWindow.dismiss();
            }
        });
        btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupClickListener.onClickChat();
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
     * x and y are passed unchanged to showAsDropDown as offsets from the anchor.
     */
    public void showPopup(View view, int x, int y) {
        popupWindow.showAsDropDown(view, x, y);
    }

    /**
     * Does the same as dismissPopup.
     */
    public void closePopup() {
        popupWindow.dismiss();
    }

    /**
     * One callback per menu button. Each is invoked once per tap, just before the popup closes.
     */
    public interface PopupClickListener {

        public void onClickAddFriend();

        public void onClickGroupChat();

        public void onClickChat();

        public void onClickScan();

    }
}
