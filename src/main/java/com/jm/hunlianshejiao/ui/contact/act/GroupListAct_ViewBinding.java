package com.jm.hunlianshejiao.ui.contact.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupListAct_ViewBinding implements Unbinder {
  private GroupListAct target;

  @UiThread
  public GroupListAct_ViewBinding(GroupListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupListAct_ViewBinding(GroupListAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
