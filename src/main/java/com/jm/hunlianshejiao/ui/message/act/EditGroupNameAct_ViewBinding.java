/*
 * Wires four views of EditGroupNameAct's layout into the activity's fields by id, with
 * ButterKnife. It also routes taps on titleLeft and titleMidle to the activity's single
 * onViewClicked. Those two views are kept here so unbind can detach their listeners after nulling
 * the fields. Binding happens once in the constructor, and unbind may run only once.
 */
package com.jm.hunlianshejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.hunlianshejiao.R;

public class EditGroupNameAct_ViewBinding implements Unbinder {
  private EditGroupNameAct target;

  private View titleLeftView;

  private View titleMidleView;

  @UiThread
  public EditGroupNameAct_ViewBinding(EditGroupNameAct target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGroupNameAct_ViewBinding(final EditGroupNameAct target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", MyClearEditText.class);
    // ButterKnife puts the description string into the exception it throws when the id is absent.
    // Both title views share one handler, so onViewClicked must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_midle, "field 'titleMidle' and method 'onViewClicked'");
    target.titleMidle = Utils.castView(view, R.id.title_midle, "field 'titleMidle'", TextView.class);
    titleMidleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupNameAct target = this.target;
    // Clearing target first makes a second unbind call throw here rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.titleLeft = null;
    target.titleMidle = null;
    target.titleRight = null;

    // Each anonymous listener holds the activity, so it is detached from its view before the kept
    // reference is dropped.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleMidleView.setOnClickListener(null);
    titleMidleView = null;
  }
}
