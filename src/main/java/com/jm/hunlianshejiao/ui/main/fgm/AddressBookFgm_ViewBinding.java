package com.jm.hunlianshejiao.ui.main.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class AddressBookFgm_ViewBinding implements Unbinder {
  private AddressBookFgm target;

  private View llNewFriendView;

  private View tvGroupChatView;

  private View tvPhoneContactsView;

  private View tvMyFansView;

  private View tvMyFollowView;

  @UiThread
  public AddressBookFgm_ViewBinding(final AddressBookFgm target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvNewFriendNum = Utils.findRequiredViewAsType(source, R.id.tv_new_friend_num, "field 'tvNewFriendNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_new_friend, "method 'onViewClicked'");
    llNewFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_chat, "method 'onViewClicked'");
    tvGroupChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_contacts, "method 'onViewClicked'");
    tvPhoneContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_fans, "method 'onViewClicked'");
    tvMyFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_follow, "method 'onViewClicked'");
    tvMyFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.tvNewFriendNum = null;
    target.recyclerView = null;

    llNewFriendView.setOnClickListener(null);
    llNewFriendView = null;
    tvGroupChatView.setOnClickListener(null);
    tvGroupChatView = null;
    tvPhoneContactsView.setOnClickListener(null);
    tvPhoneContactsView = null;
    tvMyFansView.setOnClickListener(null);
    tvMyFansView = null;
    tvMyFollowView.setOnClickListener(null);
    tvMyFollowView = null;
  }
}
