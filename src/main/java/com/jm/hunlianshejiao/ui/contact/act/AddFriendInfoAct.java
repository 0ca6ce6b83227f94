/*
 * Shows the avatar and nickname of a user found by search and sends an add-friend request for that
 * user when the add button is tapped. The user arrives as a Parcelable in the launch bundle under
 * the key "AddFriendInfoBean". actionStart writes it and initData reads it back, so both sides
 * must use the same key.
 */
package com.jm.hunlianshejiao.ui.contact.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.AddFriendInfoBean;
import com.jm.hunlianshejiao.ui.contact.util.AddFriendInfoUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;

public class AddFriendInfoAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    private AddFriendInfoUtil addFriendInfoUtil;
    private AddFriendInfoBean bean;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Stays null if the bundle has no bean under this key; loadView and the click handler both
        // check for that.
        bean = bundle.getParcelable("AddFriendInfoBean");
    }

    @Override
    public void initViewAndUtil() {
        addFriendInfoUtil = new AddFriendInfoUtil(getActivity());
        loadView();
    }

    private void loadView() {
        if(bean != null){
            GlideUtil.loadImageAppUrl(getActivity(), bean.getAvatar(), ivHead);
            tvNickname.setText(bean.getNick());
        }
    }


    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_add_friend_info;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "添加好友");
    }

    public static void actionStart(Context context, AddFriendInfoBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("AddFriendInfoBean", bean);
        IntentUtil.intentToActivity(context, AddFriendInfoAct.class, bundle);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the add-button click handler.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_add_friend)
    public void onViewClicked() {
        // Sends the request with the bean's account id; without a bean nothing is sent.
        if(bean != null) {
            addFriendInfoUtil.addFansByUid(bean.getAccountId(), new RequestCallBack() {
                @Override
                public void success(Object obj) {

                }
            });
        }
    }
}
