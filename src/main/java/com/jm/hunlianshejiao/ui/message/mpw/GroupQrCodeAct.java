/*
 * Shows a group's QR business card. The group name and avatar come from a GroupDetailsBean passed
 * in the launch bundle, and the QR image URL is fetched by group id through DiscoverAndMineUtil.
 * The title bar's right icon opens a bottom sheet whose save row renders the clQrCode layout to a
 * bitmap and writes it to the gallery. Saving runs as two main-thread steps through the shared
 * observerSave: value 1 captures the drawing cache into chache, then value 3 saves that bitmap.
 * initNetLink needs the discoverAndMineUtil instance that initViewAndUtil creates.
 */
package com.jm.hunlianshejiao.ui.message.mpw;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.core.common.widget.imageview.SquareImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.GroupDetailsBean;
import com.jm.hunlianshejiao.http.mpw.MpwsaveBmp2Gallery;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Description:二维码名片
 * 用于群
 */
public class GroupQrCodeAct extends MyTitleBarActivity {

    @BindView(R.id.rv_groupAvatar)
    RoundedImageView rvGroupAvatar;
    @BindView(R.id.tv_groupName)
    TextView tvGroupName;
    @BindView(R.id.cl_qrCode)
    ConstraintLayout clQrCode;
    @BindView(R.id.sv_groupQrCode)
    SquareImageView svGroupQrCode;

    /**
     * Taken from the launch bundle, and also the key for the QR request.
     */
    private long groupId;//群Id
    private GroupDetailsBean groupDetailsBean;
    private DiscoverAndMineUtil discoverAndMineUtil;
    BottomSheetDialog dialog;
    /**
     * Set by the QR request's success callback.
     */
    String url;
    /**
     * Bitmap captured in save step 1 and read in step 3; it is the only link between the two
     * steps.
     */
    private Bitmap chache;

    /**
     * groupId must not be null, because it is unboxed for putLong.
     */
    public static void actionStart(Context context, Long groupId, GroupDetailsBean groupDetailsBean) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        bundle.putParcelable("groupDetailsBean", groupDetailsBean);
        IntentUtil.intentToActivity(context, GroupQrCodeAct.class, bundle);
    }


    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getLong gives 0 when the key is absent, and getParcelable gives null, which the next
        // line dereferences. Callers therefore need to launch through actionStart.
        groupId = bundle.getLong("groupId");
        groupDetailsBean = bundle.getParcelable("groupDetailsBean");
        tvGroupName.setText(groupDetailsBean.getName());
        GlideUtil.loadImageMpwAppUrl(getActivity(), groupDetailsBean.getImage(), rvGroupAvatar);
    }

    @Override
    public void initNetLink() {
        // The long id is cast to int, which keeps only the low 32 bits, so ids above
        // Integer.MAX_VALUE reach the request as a different number.
        discoverAndMineUtil.groupQrcodeGet((int) groupId, null, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                JSONObject jsonObject = (JSONObject) obj;
                // optString throws nothing when "data" is missing or is not a string, and its
                // result goes to Glide as it is.
                url = jsonObject.optString("data");
                GlideUtil.loadImageMpwAppUrl(getActivity(), url, svGroupQrCode);
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(R.mipmap.btn_back, "群二维码名片", R.mipmap.btn_moer);
        // Read after setTitle has supplied the right icon, so the listener attaches to that icon.
        ImageView titleright = getRightImage();
        hideStatusBar();
        setStatusBarBlackFont();
        getTitleView().setTextColor(ContextCompat.getColor(this, R.color.mpw_text_black_color));
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
        titleright.setOnClickListener(view -> {
            // Each tap builds a new sheet and overwrites dialog, and the row lambdas dismiss
            // whatever dialog holds when they run.
            dialog = new BottomSheetDialog(this);
            View dialogview = LayoutInflater.from(this).inflate(R.layout.mpw_chat_group_qrcode_dialog, null);
            dialog.setContentView(dialogview);
            LinearLayout llSave = dialogview.findViewById(R.id.ll_savePicture);
            llSave.setOnClickListener(view1 -> {
                // Save posts 1 into observerSave on the main thread, so the sheet is dismissed
                // without waiting for the capture.
                Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(observerSave);
                dialog.dismiss();
            });
            LinearLayout llCancel = dialogview.findViewById(R.id.ll_cancel);
            llCancel.setOnClickListener(view1 -> {
                dialog.dismiss();
            });
            dialog.show();
        });
    }

    @Override
    public void initViewAndUtil() {
        // This must run before initNetLink, which calls groupQrcodeGet on this instance.
        discoverAndMineUtil = new DiscoverAndMineUtil(this.getActivity());
    }

    /**
     * One observer serves both save steps. Observable.just emits its value and completes, and
     * onSubscribe, onError and onComplete do nothing.
     */
    Observer observerSave = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
            // Any value other than 1 or 3 is ignored.
            switch ((int) o) {
                case 1:
                    // Renders clQrCode into its drawing cache, which getDrawingCache then returns
                    // as a bitmap.
                    clQrCode.buildDrawingCache();
                    Bitmap bitmap = clQrCode.getDrawingCache();
                    chache = bitmap;
                    // Posts 3 through the same main-thread path, so the gallery save runs on a
                    // later pass, after this capture step has returned.
                    Observable.just(3).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(observerSave);
                    break;
                case 3:
                    // The file is named "photo" plus the epoch milliseconds, for example
                    // photo1700000000000.
                    MpwsaveBmp2Gallery.saveBmp2Gallery(getActivity(), chache, "photo" + System.currentTimeMillis());
                    break;
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };
    @Override
    protected int layoutResID() {
        return R.layout.mpw_chat_group_qrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
