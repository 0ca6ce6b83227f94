/*
 * Connects ProfileAct's layout to its fields and click handlers. The constructor looks up each
 * required view, stores the two title text views into the activity, and attaches a debouncing
 * click listener that forwards to onViewClicked or onViewClicked3. It keeps its own reference to
 * every view it wires, so unbind can detach those listeners and clear the activity's fields.
 * unbind works once; a second call throws.
 */
package com.jm.hunlianshejiao.ui.login.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class ProfileAct_ViewBinding implements Unbinder {
  private ProfileAct target;

  private View titleRightView;
  private View titleLeftView;
  private View titleMidleView;
  private View idcard1View;
  private View idcard2View;
  private View idcard3View;
  private View idcard4View;

  @UiThread
  public ProfileAct_ViewBinding(ProfileAct target) {
    // When only an activity is given, lookups start from its window's decor view, so the whole
    // window hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileAct_ViewBinding(final ProfileAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once when the id is absent from source. The description string
    // names the field and method, so the error shows what needed the view.
    view = Utils.findRequiredView(source, R.id.title_midle, "field 'titleMidle' and method 'onViewClicked'");
    target.titleMidle = Utils.castView(view, R.id.title_midle, "field 'titleMidle'", TextView.class);
    titleMidleView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main loop
    // has moved past the current one. This keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The left title is bound only for clicks, so no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All four id-card rows forward to the same onViewClicked3, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_idcard1, "method 'onViewClicked3'");
    idcard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idcard2, "method 'onViewClicked3'");
    idcard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idcard3, "method 'onViewClicked3'");
    idcard3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idcard4, "method 'onViewClicked3'");
    idcard4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileAct target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMidle = null;
    target.titleRight = null;

    // Each stored view loses its listener, so the anonymous listeners, which hold the activity,
    // are no longer reachable from the view tree.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleMidleView.setOnClickListener(null);
    titleMidleView = null;
    idcard1View.setOnClickListener(null);
    idcard1View = null;
    idcard2View.setOnClickListener(null);
    idcard2View = null;
    idcard3View.setOnClickListener(null);
    idcard3View = null;
    idcard4View.setOnClickListener(null);
    idcard4View = null;
  }
}
