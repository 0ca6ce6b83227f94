/*
 * Wires ProfileSetRemarksAct to its layout: it looks up the title text, the left and right title
 * views and the name input, and sends clicks on both title views to the activity's onViewClicked.
 * The binding keeps the target and both clickable views so that unbind can null the activity's
 * fields and drop the listeners. Each binding can be unbound only once.
 */
package com.jm.hunlianshejiao.ui.contact.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class ProfileSetRemarksAct_ViewBinding implements Unbinder {
  private ProfileSetRemarksAct target;

  private View titleLeftView;

  private View titleRightView;

  @UiThread
  public ProfileSetRemarksAct_ViewBinding(ProfileSetRemarksAct target) {
    // With no root given, lookups start at the window's decor view, so the activity's layout must
    // already be in place or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileSetRemarksAct_ViewBinding(final ProfileSetRemarksAct target, View source) {
    this.target = target;

    View view;
    target.titleMidle = Utils.findRequiredViewAsType(source, R.id.title_midle, "field 'titleMidle'", TextView.class);
    // The description names both the field and the method, so a missing view fails with a message
    // saying what needed it.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    // Kept so that unbind can remove the listener set just below.
    titleLeftView = view;
    // The debouncing listener ignores a further click that arrives before the current one has been
    // handled.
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
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileSetRemarksAct target = this.target;
    // Clearing the target first makes a second unbind fail here instead of touching already
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMidle = null;
    target.titleLeft = null;
    target.titleRight = null;
    target.etName = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
