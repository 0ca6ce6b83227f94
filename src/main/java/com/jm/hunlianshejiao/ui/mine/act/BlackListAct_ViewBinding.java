package com.jm.hunlianshejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlackListAct_ViewBinding implements Unbinder {
  private BlackListAct target;

  @UiThread
  public BlackListAct_ViewBinding(BlackListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackListAct_ViewBinding(BlackListAct target, View source) {
    this.target = target;

    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvSideBarHint = null;
  }
}
