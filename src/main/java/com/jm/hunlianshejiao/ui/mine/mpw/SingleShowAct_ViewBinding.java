/*
 * Fills SingleShowAct's two annotated view fields from a view tree and nulls them again on unbind.
 * The one-argument constructor searches the activity window's decor view.
 */
package com.jm.hunlianshejiao.ui.mine.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingleShowAct_ViewBinding implements Unbinder {
  private SingleShowAct target;

  @UiThread
  public SingleShowAct_ViewBinding(SingleShowAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleShowAct_ViewBinding(SingleShowAct target, View source) {
    this.target = target;

    // Looks up each view by id and casts it, failing with the quoted field name if the view is
    // missing or of another type.
    target.rvTheme = Utils.findRequiredViewAsType(source, R.id.rv_theme, "field 'rvTheme'", RecyclerView.class);
    target.rlFresh = Utils.findRequiredViewAsType(source, R.id.rl_fresh, "field 'rlFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleShowAct target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTheme = null;
    target.rlFresh = null;
  }
}
