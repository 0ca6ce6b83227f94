package com.jm.hunlianshejiao.ui.main.fgm;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarFragment;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.common.act.FriendInfoAct;
import com.jm.hunlianshejiao.ui.common.act.MyFansAct;
import com.jm.hunlianshejiao.ui.common.act.MyFollowAct;
import com.jm.hunlianshejiao.ui.contact.act.GroupListAct;
import com.jm.hunlianshejiao.ui.contact.act.NewFriendAct;
import com.jm.hunlianshejiao.ui.main.util.AddressBookUtil;
import com.jm.hunlianshejiao.ui.message.act.AddressBookAct;
import com.jm.hunlianshejiao.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 媒婆们：搜索栏、新的朋友（未处理申请数）、群聊、通讯录好友、我的粉丝、我的关注，下面是联系人列表
 */
public class AddressBookFgm extends MyTitleBarFragment {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_new_friend_num)
    TextView tvNewFriendNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Unbinder unbinder;

    private AddressBookUtil addressBookUtil;
    private BaseRecyclerAdapter<DiscoverUserInfo> adapter;
    private List<DiscoverUserInfo> list = new ArrayList<>();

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

    @Override
    protected int layoutResID() {
        return R.layout.fragment_address_book;
    }

    @Override
    protected void initTitle() {
        setTitle(null, "媒婆们", 0);
        setLlTitleBar(ContextCompat.getDrawable(getContext(), R.mipmap.xx_pic_nav));
    }

    @Override
    public void initViewAndUtil(View view) {
        addressBookUtil = new AddressBookUtil(getActivity());
        new LayoutManagerTool.Builder(getActivity(), recyclerView).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<DiscoverUserInfo>(getActivity(), R.layout.item_friend, list) {
            @Override
            public void convert(ViewHolder holder, DiscoverUserInfo bean, int position) {
                GlideUtil.loadImageMpwAppUrl(getActivity(), bean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_name, TextUtils.isEmpty(bean.getRemark()) ? bean.getNick() : bean.getRemark());
                holder.setOnRootClickListener(v -> FriendInfoAct.actionStart(getActivity(), bean));
            }
        };
        recyclerView.setAdapter(adapter);
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                addressBookUtil.hideSoftKeyboard();
                requestFansList();
                return true;
            }
            return false;
        });
    }

    @Override
    public void initNetLink() {
        requestFansList();
        requestNewFansNum();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && addressBookUtil != null) {
            requestNewFansNum();
        }
    }

    private void requestFansList() {
        String keyword = EditUtil.getEditString(editSearch);
        addressBookUtil.requestFansList(TextUtils.isEmpty(keyword) ? null : keyword, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                List<DiscoverUserInfo> data = GsonUtil.gsonToList(((JSONObject) obj).optJSONArray("data"), DiscoverUserInfo.class);
                list.clear();
                if (data != null) {
                    list.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void requestNewFansNum() {
        addressBookUtil.getNewFansNum(new RequestCallBack() {
            @Override
            public void success(Object obj) {
                showNewFansNum((int) obj);
            }
        });
    }

    private void showNewFansNum(int num) {
        if (tvNewFriendNum == null) {
            return;
        }
        tvNewFriendNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        tvNewFriendNum.setText(String.valueOf(num));
    }

    @OnClick({R.id.ll_new_friend, R.id.tv_group_chat, R.id.tv_phone_contacts, R.id.tv_my_fans, R.id.tv_my_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_new_friend:
                NewFriendAct.actionStart(getActivity());
                break;
            case R.id.tv_group_chat:
                GroupListAct.actionStart(getActivity());
                break;
            case R.id.tv_phone_contacts:
                AddressBookAct.actionStart(getActivity());
                break;
            case R.id.tv_my_fans:
                MyFansAct.actionStart(getActivity());
                break;
            case R.id.tv_my_follow:
                MyFollowAct.actionStart(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        if (editSearch == null) {
            return;
        }
        if (event.getId() == MessageEvent.REFRESH_FRIEND_LIST || event.getId() == MessageEvent.DEL_FRIEND
                || event.getId() == MessageEvent.UPDATE_REMARK) {
            requestFansList();
        }
        if (event.getId() == MessageEvent.MY_UNREAD_NEW_FRIEND_COUNT) {
            requestNewFansNum();
        }
        if (event.getId() == MessageEvent.MY_CLEAR_UNREAD_NEW_FRIEND_COUNT) {
            showNewFansNum(0);
        }
    }
}
