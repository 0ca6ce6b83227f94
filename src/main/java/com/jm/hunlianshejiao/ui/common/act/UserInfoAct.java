/*
 * Shows one user's avatar and display name from a DiscoverUserInfo passed in the launch bundle.
 * actionStart stores the object under "discoverUserInfo" and initData reads it back under the same
 * key. initViewAndUtil then fills the views. When no object was passed, the views are left as they
 * are. Of the bound clicks, only the chat button reacts, by showing a toast.
 */
package com.jm.hunlianshejiao.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.utils.GlideUtil;

public class UserInfoAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;


    private DiscoverUserInfo discoverUserInfo;//详细资料

    @Override
    public void initViewAndUtil() {
        initViewData();
    }

    private void initViewData() {
        if (discoverUserInfo != null) {
            GlideUtil.loadImageAppUrl(getActivity(), discoverUserInfo.getAvatar(), ivHead);
            // TextUtils.isEmpty treats both null and "" as empty. In either case the remark is
            // skipped and the nickname is shown.
            if (TextUtils.isEmpty(discoverUserInfo.getRemark())) {
                tvNickname.setText(discoverUserInfo.getNick());
            } else {
                tvNickname.setText(discoverUserInfo.getRemark());
            }
        }
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "详细资料");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The key must match the one actionStart uses, or discoverUserInfo stays null and
        // initViewData shows nothing.
        discoverUserInfo = savedInstanceState.getParcelable("discoverUserInfo");
    }

    public static void actionStart(Context context, DiscoverUserInfo discoverUserInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("discoverUserInfo", discoverUserInfo);
        IntentUtil.intentToActivity(context, UserInfoAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Of the ids bound here, the switch handles only btn_chat. A click on any other bound id
     * matches no case and does nothing.
     */
    @OnClick({2131297455, 2131296344})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chat:
                showToast("不能和自己聊天");
                break;
        }
    }
}
