/*
 * Finds the required btn_add view under a root view and routes its clicks to TestAct.onViewClicked
 * through a debouncing listener. The btnAddView field keeps the view so unbind can detach that
 * listener later. unbind may run only once: it clears the target, removes the listener and drops
 * the view reference.
 */
package com.jm.hunlianshejiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestAct_ViewBinding implements Unbinder {
  private TestAct target;

  private View btnAddView;

  @UiThread
  public TestAct_ViewBinding(TestAct target) {
    // The activity window's decor view serves as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestAct_ViewBinding(final TestAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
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
    // A second unbind call throws here because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener is removed so the view no longer holds the anonymous listener, which in turn
    // holds the activity.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
