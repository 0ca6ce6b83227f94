/*
 * Shows a personal-information screen with its own title row and four rows that open the same
 * bottom-sheet dialog. ButterKnife binds the two title text views and routes clicks to
 * onViewClicked and onViewClicked3. initTitle hides the base title bar and status bar and labels
 * the right title, and initViewAndUtil labels the middle title.
 */
package com.jm.hunlianshejiao.ui.login.act;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;

public class ProfileAct extends MyTitleBarActivity {
    @BindView(R.id.title_midle)
    TextView titleMidle;

    @BindView(R.id.title_right)
    TextView titleRight;

    /**
     * Holds the most recent bottom sheet. Each row click replaces it with a new dialog, so only
     * the latest one is reachable from here.
     */
    private BottomSheetDialog dialog;

    @Override
    public void initViewAndUtil() {
        titleMidle.setText("个人信息");
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_singleman_profile;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
        hideStatusBar();
        setStatusBarBlackFont();
        titleRight.setText("提交");

    }

    //公共的启动方法
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("groupId", type);
        IntentUtil.intentToActivity(context, ProfileAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers to this activity. The bound fields stay
        // null until this call has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_midle, R.id.title_right, R.id.title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_midle:
                break;
            case R.id.title_right:
                break;
            case R.id.title_left:
                // The left title control closes this screen.
                finish();
                break;
        }
    }

    @OnClick({R.id.ll_idcard1, R.id.ll_idcard2, R.id.ll_idcard3, R.id.ll_idcard4})
    public void onViewClicked3(View view) {
        switch (view.getId()) {
            case R.id.ll_idcard1:

                break;
            case R.id.ll_idcard2:

                break;
            case R.id.ll_idcard3:

                break;
            case R.id.ll_idcard4:

                break;
        }


        // Whichever of the four rows was tapped, a fresh dialog is built from the same layout, so
        // the row chosen does not change what is shown.
        dialog = new BottomSheetDialog(this);
        View dialogview = LayoutInflater.from(this).inflate(R.layout.mpw_user_idcard_dialog, null);
        LinearLayout layout = dialogview.findViewById(R.id.ll_idcard_select);
        dialog.setContentView(dialogview);
        // Tapping the selection area inside the sheet dismisses it. The lambda reads the dialog
        // field when it runs, so it closes whichever sheet that field holds at that moment.
        layout.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }
}
