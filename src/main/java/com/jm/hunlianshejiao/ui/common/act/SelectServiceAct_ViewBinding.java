package com.jm.hunlianshejiao.ui.common.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class SelectServiceAct_ViewBinding implements Unbinder {
  private SelectServiceAct target;

  @UiThread
  public SelectServiceAct_ViewBinding(SelectServiceAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectServiceAct_ViewBinding(SelectServiceAct target, View source) {
    this.target = target;

    target.lvServer = Utils.findRequiredViewAsType(source, R.id.lv_server, "field 'lvServer'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectServiceAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvServer = null;
  }
}
