package com.jm.hunlianshejiao.ui.common.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;

public class FriendInfoAct_ViewBinding implements Unbinder {
  private FriendInfoAct target;

  private View tvUserPhotoView;

  private View tvAlterRemarkView;

  private View btnChatView;

  @UiThread
  public FriendInfoAct_ViewBinding(FriendInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendInfoAct_ViewBinding(final FriendInfoAct target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_photo, "method 'onViewClicked'");
    tvUserPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alter_remark, "method 'onViewClicked'");
    tvAlterRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onViewClicked'");
    btnChatView = view;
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
    FriendInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickname = null;
    target.tvMobile = null;
    target.tvAccount = null;

    tvUserPhotoView.setOnClickListener(null);
    tvUserPhotoView = null;
    tvAlterRemarkView.setOnClickListener(null);
    tvAlterRemarkView = null;
    btnChatView.setOnClickListener(null);
    btnChatView = null;
  }
}
