/*
 * Binds AddVideoAct's title TextView from a view tree and clears it on unbind; the one-argument
 * constructor uses the activity window's decor view as that tree.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.singleshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class AddVideoAct_ViewBinding implements Unbinder {
  private AddVideoAct target;

  @UiThread
  public AddVideoAct_ViewBinding(AddVideoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVideoAct_ViewBinding(AddVideoAct target, View source) {
    this.target = target;

    target.titleMidle = Utils.findRequiredViewAsType(source, R.id.title_midle, "field 'titleMidle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVideoAct target = this.target;
    // Nulling target makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMidle = null;
  }
}
