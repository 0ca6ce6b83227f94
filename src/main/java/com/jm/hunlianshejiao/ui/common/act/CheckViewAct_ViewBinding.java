/*
 * Connects a CheckViewAct screen to its layout through the ButterKnife library. The constructor
 * finds the back row, attaches a debounced click listener that calls the activity's onViewClicked,
 * and keeps the row so unbind can detach it. A binding can be unbound only once, and a second call
 * throws IllegalStateException.
 */
package com.jm.hunlianshejiao.ui.common.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class CheckViewAct_ViewBinding implements Unbinder {
  private CheckViewAct target;

  private View llClickBack;

  @UiThread
  public CheckViewAct_ViewBinding(CheckViewAct target) {
    // With only the activity given, the back row is searched for from the window's decor view, so
    // the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckViewAct_ViewBinding(final CheckViewAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_click_back, "method 'onViewClicked'");
    llClickBack = view;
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
    CheckViewAct target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the listener is removed, so any later unbind call fails fast.
    this.target = null;

    llClickBack.setOnClickListener(null);
    llClickBack = null;
  }
}
