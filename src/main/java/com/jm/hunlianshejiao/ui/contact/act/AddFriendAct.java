/*
 * Lets the user type a number and looks it up once the search box settles. The found user's avatar
 * and nickname appear in a row that stays hidden until a lookup returns a user. Tapping that row
 * opens AddFriendInfoAct with the found bean. The addFriendInfoBean field links the two steps:
 * each lookup result sets it and the click handler reads it.
 */
package com.jm.hunlianshejiao.ui.contact.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.AddFriendInfoBean;
import com.jm.hunlianshejiao.ui.contact.util.AddFriendUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;

public class AddFriendAct extends MyTitleBarActivity {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;

    private AddFriendUtil addFriendUtil;
    /**
     * Last lookup result. It is null until a lookup answers and is overwritten by each later
     * answer, including with null.
     */
    private AddFriendInfoBean addFriendInfoBean;

    @Override
    public void initViewAndUtil() {
        addFriendUtil = new AddFriendUtil(getActivity());
        llUserInfo.setVisibility(View.GONE);
        initEdit();
    }

    private void initEdit() {
        EditUtil.searchDelayed(editSearch, new EditUtil.SearchDelayedCallBack() {
            @Override
            public void searchDelayed(String s) {
                // Clearing the box hides the result row without sending a request; any other text
                // hides it until its own lookup by number finds a user.
                if(TextUtils.isEmpty(s)){
                    llUserInfo.setVisibility(View.GONE);
                }else{
                    llUserInfo.setVisibility(View.GONE);
                    // The result is cast to AddFriendInfoBean, so the util must deliver that type;
                    // any other object would throw ClassCastException here.
                    addFriendUtil.requestUserByNo(s, new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            addFriendInfoBean = (AddFriendInfoBean) obj;
                            showUserInfoView(addFriendInfoBean);
                        }
                    });
                }
            }
        });
    }

    /**
     * A null bean leaves the row hidden, because the search step already hid it before sending the
     * request.
     */
    private void showUserInfoView(AddFriendInfoBean addFriendInfoBean) {
        if(addFriendInfoBean != null){
            llUserInfo.setVisibility(View.VISIBLE);
            GlideUtil.loadImageAppUrl(getActivity(), addFriendInfoBean.getAvatar(), ivHead);
            tvName.setText(addFriendInfoBean.getNick());
        }
    }


    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "添加好友");
    }

    /**
     * Opens the screen with an empty bundle, since no arguments are needed.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, AddFriendAct.class, bundle);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; until this call those fields
        // are null.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_user_info)
    public void onViewClicked() {
        // The row can only be tapped while it is visible, which happens only after a non-null bean
        // was shown; this check still guards the null case.
        if(addFriendInfoBean != null){
            AddFriendInfoAct.actionStart(getActivity(), addFriendInfoBean);
        }
    }
}
