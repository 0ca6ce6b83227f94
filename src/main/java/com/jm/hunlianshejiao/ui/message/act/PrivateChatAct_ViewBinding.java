/*
 * Binds PrivateChatAct's three title views for ButterKnife. The constructors look each id up in
 * the decor view, or in a given view, and assign it to the activity's field. unbind nulls those
 * fields and drops the target.
 */
package com.jm.hunlianshejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class PrivateChatAct_ViewBinding implements Unbinder {
  private PrivateChatAct target;

  @UiThread
  public PrivateChatAct_ViewBinding(PrivateChatAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateChatAct_ViewBinding(PrivateChatAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleMidle = Utils.findRequiredViewAsType(source, R.id.title_midle, "field 'titleMidle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateChatAct target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleMidle = null;
    target.titleRight = null;
  }
}
