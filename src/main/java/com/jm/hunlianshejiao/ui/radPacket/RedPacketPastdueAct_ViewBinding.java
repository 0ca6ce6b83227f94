package com.jm.hunlianshejiao.ui.radPacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class RedPacketPastdueAct_ViewBinding implements Unbinder {
  private RedPacketPastdueAct target;

  @UiThread
  public RedPacketPastdueAct_ViewBinding(RedPacketPastdueAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketPastdueAct_ViewBinding(RedPacketPastdueAct target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvManner = Utils.findRequiredViewAsType(source, R.id.tv_manner, "field 'tvManner'", TextView.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketPastdueAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvManner = null;
    target.tvCause = null;
    target.tvTime = null;
  }
}
