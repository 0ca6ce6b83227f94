/*
 * Binds SetCityDetailAct's four annotated views to the views with the matching ids, and unbind
 * clears them again. Utils.findRequiredViewAsType fails if an id is missing or has the wrong type.
 * The target reference is dropped on unbind, so a second call throws.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class SetCityDetailAct_ViewBinding implements Unbinder {
  private SetCityDetailAct target;

  @UiThread
  public SetCityDetailAct_ViewBinding(SetCityDetailAct target) {
    // Uses the window's decor view as the root under which each id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCityDetailAct_ViewBinding(SetCityDetailAct target, View source) {
    this.target = target;

    target.titleMidle = Utils.findRequiredViewAsType(source, R.id.title_midle, "field 'titleMidle'", TextView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCityDetailAct target = this.target;
    // A second unbind finds no target and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    target.titleMidle = null;
    target.titleLeft = null;
    target.titleRight = null;
    target.rvCity = null;
  }
}
