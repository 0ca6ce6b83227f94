/*
 * Shows the signed-in user's profile (avatar, nickname and formatted user number) and routes taps
 * on the profile menu to other screens. User info is requested through MineUtil when initNetLink
 * runs, cached in mineInfoBean, and drawn by fillView. Later event callbacks patch the nickname,
 * avatar and number in place without a new request. Views are bound in onCreateView and unbound in
 * onDestroyView.
 */
package com.jm.hunlianshejiao.ui.main.fgm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarFragment;
import com.jm.hunlianshejiao.bean.MineInfoBean;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.http.api.BaseCloudApi;
import com.jm.hunlianshejiao.ui.common.act.SelectServiceAct;
import com.jm.hunlianshejiao.ui.main.util.MineUtil;
import com.jm.hunlianshejiao.ui.mine.act.AboutAppAct;
import com.jm.hunlianshejiao.ui.mine.act.AccountSettingAct;
import com.jm.hunlianshejiao.ui.mine.act.MenuAct;
import com.jm.hunlianshejiao.ui.mine.act.MineInfoAct;
import com.jm.hunlianshejiao.ui.mine.act.MyQRcodeAct;
import com.jm.hunlianshejiao.ui.mine.act.MyWalletAct;
import com.jm.hunlianshejiao.ui.world.act.MyVideoAct;
import com.jm.hunlianshejiao.utils.GlideUtil;

public class MineFgm extends MyTitleBarFragment {

    private MineInfoBean mineInfoBean;
    private MineUtil mineUtil;

    @Override
    public void initViewAndUtil(View view) {
        // The server picker is shown only in non-release builds; otherwise it keeps whatever
        // visibility the layout gives it.
        if (!BaseCloudApi.isRELEASE()) {
            tvSelectServer.setVisibility(View.VISIBLE);
        }
        mineUtil = new MineUtil(getActivity());

    }

    @Override
    public void initNetLink() {
        requestUserInfo();
    }

    /**
     * Does nothing while mineUtil has not been created; on success the result is cached before
     * drawing, so later taps can reuse it.
     */
    private void requestUserInfo() {
        if (mineUtil != null) {
            mineUtil.requestUserInfo(new RequestCallBack() {
                @Override
                public void success(Object obj) {
                    mineInfoBean = (MineInfoBean) obj;
                    fillView();
                }
            });
        }
    }

    private void fillView() {
        // Nothing is drawn until user info has loaded. Until then the views keep their layout
        // defaults. An answer arriving after the view is gone (its views unbound) draws nothing.
        if (mineInfoBean != null && getView() != null) {
            GlideUtil.loadImageAppUrl(getActivity(), mineInfoBean.getAvatar(), ivHead);
            tvName.setText(mineInfoBean.getNick());
            // The user number is placed into the mine_fgm_id format string rather than shown raw.
            tvId.setText(String.format(getResources().getString(R.string.mine_fgm_id), mineInfoBean.getNo()));
        }
    }


    @Override
    protected int layoutResID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    Unbinder unbinder;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_selectServer)
    TextView tvSelectServer;

    /**
     * One handler serves every listed view and routes by view id. Ids that match no case fall to
     * default and do nothing.
     */
    @OnClick({2131296773, 2131297359, 2131297370, 2131297422, 2131297428, 2131297249, 2131297417, 2131296531,
            2131297465, 2131297371})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_QRcode:
                MyQRcodeAct.actionStart(getActivity());
                break;
            case R.id.ll_user_info:
                // The profile screen needs the loaded info; if it is not loaded yet, the tap only
                // starts a new request and the user must tap again after it arrives.
                if (mineInfoBean != null) {
                    MineInfoAct.actionStart(getActivity(), mineInfoBean);
                } else {
                    requestUserInfo();
                }

                break;
            case R.id.tv_setting:
                AccountSettingAct.actionStart(getActivity());


                break;
            case R.id.tv_wallet:
                MyWalletAct.actionStart(getActivity());
                break;
            case R.id.tv_my_video:
                MyVideoAct.actionStart(getActivity());
                break;
            case R.id.tv_about_us:
                AboutAppAct.actionStart(getActivity());
                break;
            case R.id.tv_selectServer:
                SelectServiceAct.actionStart(getActivity());
                break;
            case R.id.tv_menu:
                MenuAct.actionStart(getActivity());
                break;
            default:
                break;

        }
    }

    /**
     * Each handled event carries its new value as a String in getMessage()[0]. A nickname change
     * updates both the text view and the cached bean, and an avatar change updates the bean and
     * reloads the image.
     */
    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.ALTER_NICK) {
            String name = (String) event.getMessage()[0];
            tvName.setText(name);
            mineInfoBean.setNick(name);
        }
        if (event.getId() == MessageEvent.ALTER_AVATAR) {
            String path = (String) event.getMessage()[0];
            mineInfoBean.setAvatar(path);
            GlideUtil.loadImageAppUrl(getActivity(), path, ivHead);
        }
        if (event.getId() == MessageEvent.MY_SET_NO) {
            // Unlike fillView, the new number is set as given, without the mine_fgm_id formatting.
            tvId.setText((String) event.getMessage()[0]);
        }
    }
}
