package com.jm.hunlianshejiao.ui.main.fgm;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarFragment;
import com.jm.hunlianshejiao.ui.contact.act.AddFriendAct;
import com.jm.hunlianshejiao.ui.message.act.EditGroupNameAct;
import com.jm.hunlianshejiao.ui.message.act.LaunchChatAct;
import com.jm.hunlianshejiao.ui.message.act.SearchAct;
import com.jm.hunlianshejiao.ui.mine.act.ScanQRcodeAct;
import com.jm.hunlianshejiao.widget.dialog.PopupAddFriend;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 消息：搜索栏、融云会话列表，右上角弹出发起群聊/添加好友/发起聊天/扫一扫
 */
public class MessageFgm extends MyTitleBarFragment {

    @BindView(R.id.fl_conversation_list)
    FrameLayout flConversationList;
    private Unbinder unbinder;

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
        return R.layout.fragment_message;
    }

    @Override
    protected void initTitle() {
        setTitle(null, "消息", R.mipmap.mpq_icon_moer);
        setLlTitleBar(ContextCompat.getDrawable(getContext(), R.mipmap.xx_pic_nav));
    }

    @Override
    public void initViewAndUtil(View view) {
        if (getChildFragmentManager().findFragmentById(R.id.fl_conversation_list) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_conversation_list, new ConversationListFragment()).commitAllowingStateLoss();
        }
        view.findViewById(R.id.ll_search).setOnClickListener(v -> SearchAct.actionStart(getActivity(), 0, null));
        getRightImage().setOnClickListener(v -> new PopupAddFriend(getActivity(), new PopupAddFriend.PopupClickListener() {
            @Override
            public void onClickAddFriend() {
                AddFriendAct.actionStart(getActivity());
            }

            @Override
            public void onClickGroupChat() {
                EditGroupNameAct.actionStart(getActivity(), 1);
            }

            @Override
            public void onClickChat() {
                LaunchChatAct.actionStart(getActivity());
            }

            @Override
            public void onClickScan() {
                ScanQRcodeAct.actionStart(getActivity());
            }
        }).showPopup(v));
    }

    @Override
    public void initNetLink() {
    }
}
