package com.jm.hunlianshejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;

public class JoinGroupChatAct_ViewBinding implements Unbinder {
  private JoinGroupChatAct target;

  private View btnJoinView;

  @UiThread
  public JoinGroupChatAct_ViewBinding(JoinGroupChatAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinGroupChatAct_ViewBinding(final JoinGroupChatAct target, View source) {
    this.target = target;

    View view;
    target.tvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tvLogo'", RoundedImageView.class);
    target.tvLogoname = Utils.findRequiredViewAsType(source, R.id.tv_logoname, "field 'tvLogoname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "method 'onViewClicked'");
    btnJoinView = view;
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
    JoinGroupChatAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogo = null;
    target.tvLogoname = null;

    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
  }
}
