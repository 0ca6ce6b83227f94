package com.jm.hunlianshejiao.ui.mine.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySingleMansAct_ViewBinding implements Unbinder {
  private MySingleMansAct target;

  @UiThread
  public MySingleMansAct_ViewBinding(MySingleMansAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySingleMansAct_ViewBinding(MySingleMansAct target, View source) {
    this.target = target;

    target.rvRalatives = Utils.findRequiredViewAsType(source, R.id.rv_ralatives, "field 'rvRalatives'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySingleMansAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRalatives = null;
    target.refreshLayout = null;
  }
}
