/*
 * Connects GreateGroupNameAct's fields and click handler to views in its layout, and disconnects
 * them again. The constructor looks up each required view by id, casts it and stores it in the
 * activity's field. Clicks on the left and right title views are routed to onViewClicked through a
 * debouncing listener. unbind clears those fields and listeners, and calling it a second time
 * throws.
 */
package com.jm.hunlianshejiao.ui.message.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class GreateGroupNameAct_ViewBinding implements Unbinder {
  private GreateGroupNameAct target;

  /**
   * Kept so that unbind can detach the click listener later; the title_right view is held the same
   * way.
   */
  private View viewTitleLeft;

  private View viewTitleRight;

  @UiThread
  public GreateGroupNameAct_ViewBinding(GreateGroupNameAct target) {
    // With only the activity given, views are searched from its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreateGroupNameAct_ViewBinding(final GreateGroupNameAct target, View source) {
    this.target = target;

    View view;
    target.titleMidle = Utils.findRequiredViewAsType(source, R.id.title_midle, "field 'titleMidle'", TextView.class);
    // The description names both the field and the method, so a layout without title_left fails
    // with a message that points at both.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    viewTitleLeft = view;
    // The debouncing listener ignores a second tap that arrives before the main thread re-enables
    // it, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreateGroupNameAct target = this.target;
    // target is nulled on the first unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMidle = null;
    target.titleLeft = null;
    target.titleRight = null;
    target.etName = null;

    // The listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
