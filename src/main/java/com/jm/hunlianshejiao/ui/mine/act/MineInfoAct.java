/*
 * Shows and edits the current user's profile from a MineInfoBean handed over in the launch extras.
 * initData reads the bean, and initViewAndUtil creates the helpers and fills the avatar, nickname,
 * mobile and account views. Taps open the avatar picker or the screens for the QR code, the
 * account and the nickname. A picked photo is shown at once and uploaded through MineInfoUtil.
 * Changes made on other screens come back as MessageEvents that update the views and the bean, so
 * a later edit starts from current values.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.MineInfoBean;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.mine.util.MineInfoUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.PhotoUtil;
import com.jm.hunlianshejiao.widget.dialog.SelectItemDialog;

import java.io.File;

public class MineInfoAct extends MyTitleBarActivity {

    /**
     * The bean travels as a Parcelable under mineInfoBean, the key initData reads.
     */
    public static void actionStart(Context context, MineInfoBean mineInfoBean) {
        Bundle b = new Bundle();
        b.putParcelable("mineInfoBean", mineInfoBean);
        IntentUtil.intentToActivity(context, MineInfoAct.class, b);
    }

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.ll_QRcode)
    LinearLayout llQRcode;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;

    /**
     * May be null if the extras lacked it; fillView and the nickname click then skip their work.
     */
    private MineInfoBean mineInfoBean;
    private MineInfoUtil mineInfoUtil;
    private PhotoUtil photoUtil;

    @Override
    public void initViewAndUtil() {
        mineInfoUtil = new MineInfoUtil(getActivity());
        photoUtil = new PhotoUtil(getActivity());
        fillView();
    }

    private void fillView() {
        if (mineInfoBean != null) {
            GlideUtil.loadImageAppUrl(getActivity(), mineInfoBean.getAvatar(), ivHead);

            tvName.setText(mineInfoBean.getNick());
            tvMobile.setText(mineInfoBean.getMobile());


            // When the user has no account number, the resource text mineinfo_act_tv_account is
            // shown in its place.
            tvAccount.setText(mineInfoBean.getNo() != null ? mineInfoBean.getNo()
                    : getString(R.string.mineinfo_act_tv_account));
        }
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void initSetting() {
        super.initSetting();
        // Lets the title bar float over the content, paired with the empty title and transparent
        // background set in initTitle.
        setFloatTitle(true);

    }


    @Override
    protected void initTitle() {
        setTitle(true, "");
        setTitleBarBackgroundColor(R.color.transparent);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        mineInfoBean = bundle.getParcelable("mineInfoBean");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_account, R.id.ll_QRcode, R.id.ll_name, R.id.ll_mobile, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_head://头像
                showSelectDialog();
                break;
            case R.id.ll_QRcode://我的二维码
                MyQRcodeAct.actionStart(this);
                break;
            case R.id.ll_account://绑定小跑账号
                SetAccountAct.actionStart(this);
                break;
            case R.id.ll_name://昵称
                if (mineInfoBean != null) {
                    // Passes the current nickname so the edit screen starts from it.
                    AlterNameAct.actionStart(getActivity(), mineInfoBean.getNick());
                }
                break;
        }
    }

    /**
     * 弹出头像选择
     */
    private SelectItemDialog selectItemDialog;

    /**
     * The dialog is created on the first avatar tap and reused afterwards, so its listener and
     * labels are set only once.
     */
    private void showSelectDialog() {
        if (selectItemDialog == null) {
            selectItemDialog = new SelectItemDialog(getActivity());
            selectItemDialog.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {
                @Override
                public void one(Dialog dialog) {
                    dialog.dismiss();
                    photoUtil.takeCamera(true);
                }

                @Override
                public void two(Dialog dialog) {
                    dialog.dismiss();
                    photoUtil.choosePhoto(true);
                }
            });
            selectItemDialog.setText(getString(R.string.mineinfo_act_dialog_camear), getString(R.string.mineinfo_act_dialog_photo));
        }
        selectItemDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to photoUtil, which calls onSuccess with the chosen
        // image file.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {

            @Override
            public void onSuccess(Bitmap bitmap, final File file) {
                // Clearing first cancels any pending load on the view, so an earlier avatar
                // request cannot replace the local file shown next.
                Glide.clear(ivHead);
                GlideUtil.loadImage(getActivity(), file, ivHead);
                // The local preview appears before the upload starts, and the upload's success
                // callback does nothing further.
                if (mineInfoUtil != null) {

                    mineInfoUtil.alterAvatar(file, new RequestCallBack() {
                        @Override
                        public void success(Object o) {

                        }
                    });
                }


            }
        });
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // Each event id is checked separately; ALTER_NICK takes the nickname from the first
        // message element and updates both the label and the bean.
        if (event.getId() == MessageEvent.ALTER_NICK) {
            String nick = (String) event.getMessage()[0];
            tvName.setText(nick);
            if (mineInfoBean != null) {
                mineInfoBean.setNick(nick);
            }
        }
        // ALTER_AVATAR only updates the bean, not ivHead.
        if (event.getId() == MessageEvent.ALTER_AVATAR) {
            String avatar = (String) event.getMessage()[0];
            if (mineInfoBean != null) {
                mineInfoBean.setAvatar(avatar);
            }
        }

        // MY_SET_NO shows the first message element as text, whatever its type, through
        // String.valueOf.
        if (event.getId() == MessageEvent.MY_SET_NO) {
            tvAccount.setText(String.valueOf(event.getMessage()[0]));
        }

    }
}
