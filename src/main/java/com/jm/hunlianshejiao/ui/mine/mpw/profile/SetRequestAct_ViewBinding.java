/*
 * ButterKnife binding for SetRequestAct. It finds the title views and the requirement input,
 * assigns them to the activity, and sends clicks on title_left and title_right to onViewClicked
 * through debouncing listeners. unbind clears the fields, removes both listeners and detaches from
 * the activity; it can run only once.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class SetRequestAct_ViewBinding implements Unbinder {
  private SetRequestAct target;

  /**
   * Keeps the title_left view so unbind can remove its listener.
   */
  private View view2131297225;

  /**
   * Keeps the title_right view so unbind can remove its listener.
   */
  private View view2131297227;

  @UiThread
  public SetRequestAct_ViewBinding(SetRequestAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetRequestAct_ViewBinding(final SetRequestAct target, View source) {
    this.target = target;

    View view;
    target.titleMidle = Utils.findRequiredViewAsType(source, R.id.title_midle, "field 'titleMidle'", TextView.class);
    // Throws if et_require is missing or is not an EditText, naming the field in the message.
    target.etRequire = Utils.findRequiredViewAsType(source, R.id.et_require, "field 'etRequire'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    // The lookup above is untyped so it can receive the listener; castView then checks that
    // title_left is an ImageView.
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view2131297225 = view;
    // Collapses clicks that arrive in quick succession into a single onViewClicked call.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SetRequestAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMidle = null;
    target.etRequire = null;
    target.titleLeft = null;
    target.titleRight = null;

    // Listeners are removed before the view references are dropped, so later taps can no longer
    // reach the released activity.
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
  }
}
