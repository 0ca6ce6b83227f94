/*
 * ButterKnife binding for SetNameAct. The constructor finds the title views and the nickname input
 * in the window's decor view, assigns them to the activity's fields, and routes clicks on
 * title_left and title_right to onViewClicked. unbind reverses this: it clears the fields and both
 * listeners and detaches from the activity.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class SetNameAct_ViewBinding implements Unbinder {
  private SetNameAct target;

  /**
   * Holds the title_left view so unbind can remove its click listener.
   */
  private View view2131297225;

  /**
   * Holds the title_right view so unbind can remove its click listener.
   */
  private View view2131297227;

  @UiThread
  public SetNameAct_ViewBinding(SetNameAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNameAct_ViewBinding(final SetNameAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView; the quoted text names the field in that error.
    target.titleMidle = Utils.findRequiredViewAsType(source, R.id.title_midle, "field 'titleMidle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    view2131297225 = view;
    // DebouncingOnClickListener collapses clicks that arrive in quick succession into a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNameAct target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMidle = null;
    target.titleLeft = null;
    target.titleRight = null;
    target.etNick = null;

    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
  }
}
