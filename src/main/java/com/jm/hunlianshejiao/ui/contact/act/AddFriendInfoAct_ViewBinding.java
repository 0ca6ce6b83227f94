package com.jm.hunlianshejiao.ui.contact.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;

public class AddFriendInfoAct_ViewBinding implements Unbinder {
  private AddFriendInfoAct target;

  private View tvAddFriendView;

  @UiThread
  public AddFriendInfoAct_ViewBinding(AddFriendInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendInfoAct_ViewBinding(final AddFriendInfoAct target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_friend, "method 'onViewClicked'");
    tvAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickname = null;

    tvAddFriendView.setOnClickListener(null);
    tvAddFriendView = null;
  }
}
