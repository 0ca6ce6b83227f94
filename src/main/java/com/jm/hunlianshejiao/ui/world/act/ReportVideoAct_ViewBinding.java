package com.jm.hunlianshejiao.ui.world.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class ReportVideoAct_ViewBinding implements Unbinder {
  private ReportVideoAct target;

  @UiThread
  public ReportVideoAct_ViewBinding(ReportVideoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportVideoAct_ViewBinding(ReportVideoAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportVideoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
