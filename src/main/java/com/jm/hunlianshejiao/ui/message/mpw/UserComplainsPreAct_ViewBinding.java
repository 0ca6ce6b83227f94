/*
 * Wires UserComplainsPreAct to its layout using ButterKnife. The constructor looks up each
 * required view by id, casts it and assigns it to the activity's fields. It gives the three reason
 * rows debouncing click listeners that forward to onViewClicked. It keeps those rows in its own
 * fields so that unbind can detach the listeners after clearing the activity's references.
 */
package com.jm.hunlianshejiao.ui.message.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class UserComplainsPreAct_ViewBinding implements Unbinder {
  private UserComplainsPreAct target;

  private View llLieView;
  private View llFakeMessageView;
  private View llIdProblemView;

  @UiThread
  public UserComplainsPreAct_ViewBinding(UserComplainsPreAct target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserComplainsPreAct_ViewBinding(final UserComplainsPreAct target, View source) {
    this.target = target;

    View view;
    target.tvLie = Utils.findRequiredViewAsType(source, R.id.tv_lie, "field 'tvLie'", TextView.class);
    // The same view is both assigned to the field and kept locally, so unbind can still reach it
    // after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.ll_lie, "field 'llLie' and method 'onViewClicked'");
    target.llLie = Utils.castView(view, R.id.ll_lie, "field 'llLie'", LinearLayout.class);
    llLieView = view;
    // DebouncingOnClickListener passes the tap to doClick, which forwards the tapped view so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFakeMessage = Utils.findRequiredViewAsType(source, R.id.tv_fakeMessage, "field 'tvFakeMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fakeMessage, "field 'llFakeMessage' and method 'onViewClicked'");
    target.llFakeMessage = Utils.castView(view, R.id.ll_fakeMessage, "field 'llFakeMessage'", LinearLayout.class);
    llFakeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdproplem = Utils.findRequiredViewAsType(source, R.id.tv_idproplem, "field 'tvIdproplem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_idProblem, "field 'llIdProblem' and method 'onViewClicked'");
    target.llIdProblem = Utils.castView(view, R.id.ll_idProblem, "field 'llIdProblem'", LinearLayout.class);
    llIdProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserComplainsPreAct target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLie = null;
    target.llLie = null;
    target.tvFakeMessage = null;
    target.llFakeMessage = null;
    target.tvIdproplem = null;
    target.llIdProblem = null;
    target.tvTip = null;

    // Listeners are removed through the locally held row views because the activity's references
    // were cleared just above.
    llLieView.setOnClickListener(null);
    llLieView = null;
    llFakeMessageView.setOnClickListener(null);
    llFakeMessageView = null;
    llIdProblemView.setOnClickListener(null);
    llIdProblemView = null;
  }
}
