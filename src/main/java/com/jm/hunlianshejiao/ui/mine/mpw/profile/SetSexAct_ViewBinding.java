/*
 * Wires SetSexAct's views and clicks once its layout is in place, and undoes that wiring on
 * unbind. The constructor looks up each view under the given root and stores three of them in the
 * activity's fields. It attaches debounced click listeners that forward the two sex choices to
 * onSexClicked and the title bar's left and right views to onViewClicked. Every clicked view is
 * also kept here so unbind can remove its listener, and unbind may run only once.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class SetSexAct_ViewBinding implements Unbinder {
  private SetSexAct target;

  private View view2131297270;

  private View view2131297322;

  private View view2131297225;

  private View view2131297227;

  @UiThread
  public SetSexAct_ViewBinding(SetSexAct target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSexAct_ViewBinding(final SetSexAct target, View source) {
    this.target = target;

    View view;
    target.titleMidle = Utils.findRequiredViewAsType(source, R.id.title_midle, "field 'titleMidle'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.tv_boy, "field 'tvBoy' and method 'onSexClicked'");
    target.tvBoy = Utils.castView(view, R.id.tv_boy, "field 'tvBoy'", TextView.class);
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_girl, "field 'tvGirl' and method 'onSexClicked'");
    target.tvGirl = Utils.castView(view, R.id.tv_girl, "field 'tvGirl'", TextView.class);
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexClicked(p0);
      }
    });
    // The title-bar views get no activity field; they are kept only here, for unbinding.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
    view2131297227 = view;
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
    SetSexAct target = this.target;
    // Because target is set to null right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMidle = null;
    target.tvBoy = null;
    target.tvGirl = null;

    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
  }
}
