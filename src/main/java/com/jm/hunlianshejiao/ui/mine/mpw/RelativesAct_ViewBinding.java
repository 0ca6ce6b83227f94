/*
 * ButterKnife binder for RelativesAct. The constructor looks up four views under the given root,
 * stores them in the activity's fields and routes title_left and title_right clicks to
 * onViewClicked. unbind clears those fields and listeners and may run only once.
 */
package com.jm.hunlianshejiao.ui.mine.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RelativesAct_ViewBinding implements Unbinder {
  private RelativesAct target;

  private View titleRightView;

  /**
   * title_left has no field in the activity; this reference exists only so unbind can detach its
   * listener.
   */
  private View titleLeftView;

  @UiThread
  public RelativesAct_ViewBinding(RelativesAct target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelativesAct_ViewBinding(final RelativesAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.titleMidle = Utils.findRequiredViewAsType(source, R.id.title_midle, "field 'titleMidle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRelatives = Utils.findRequiredViewAsType(source, R.id.rv_ralatives, "field 'rvRelatives'", RecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    titleLeftView = view;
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
    RelativesAct target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMidle = null;
    target.titleRight = null;
    target.rvRelatives = null;
    target.rlRefresh = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
