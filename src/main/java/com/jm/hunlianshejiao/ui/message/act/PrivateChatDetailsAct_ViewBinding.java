package com.jm.hunlianshejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;
import com.kyleduo.switchbutton.SwitchButton;

public class PrivateChatDetailsAct_ViewBinding implements Unbinder {
  private PrivateChatDetailsAct target;

  private View tvSearchView;

  private View llComplainView;

  private View tvClearChatRecordView;

  @UiThread
  public PrivateChatDetailsAct_ViewBinding(PrivateChatDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateChatDetailsAct_ViewBinding(final PrivateChatDetailsAct target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIsTop = Utils.findRequiredViewAsType(source, R.id.tv_is_top, "field 'tvIsTop'", SwitchButton.class);
    target.tvIsHint = Utils.findRequiredViewAsType(source, R.id.tv_is_hint, "field 'tvIsHint'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complain, "method 'onViewClicked'");
    llComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_chat_record, "method 'onViewClicked'");
    tvClearChatRecordView = view;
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
    PrivateChatDetailsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvIsTop = null;
    target.tvIsHint = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llComplainView.setOnClickListener(null);
    llComplainView = null;
    tvClearChatRecordView.setOnClickListener(null);
    tvClearChatRecordView = null;
  }
}
