/*
 * Binds MyCollectionAct's tab strip, pager, collection RecyclerView and its container to the
 * activity's fields by resource id, and nulls those same four fields in unbind(). No listeners are
 * attached, so there is nothing to detach.
 */
package com.jm.hunlianshejiao.ui.mine.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jm.hunlianshejiao.R;

public class MyCollectionAct_ViewBinding implements Unbinder {
  private MyCollectionAct target;

  @UiThread
  public MyCollectionAct_ViewBinding(MyCollectionAct target) {
    // Searches from the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionAct_ViewBinding(MyCollectionAct target, View source) {
    this.target = target;

    target.stDisdetail = Utils.findRequiredViewAsType(source, R.id.sl_group_label, "field 'stDisdetail'", SlidingTabLayout.class);
    target.vpDisdetail = Utils.findRequiredViewAsType(source, R.id.vp_group_page, "field 'vpDisdetail'", ViewPager.class);
    target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_Matchmaker_collection, "field 'rvCollection'", RecyclerView.class);
    target.llMatchmakerCollection = Utils.findRequiredViewAsType(source, R.id.ll_Matchmaker_collection, "field 'llMatchmakerCollection'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionAct target = this.target;
    // A second unbind() throws here, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stDisdetail = null;
    target.vpDisdetail = null;
    target.rvCollection = null;
    target.llMatchmakerCollection = null;
  }
}
