/*
 * Binds MyIdCard's views and click handling for the three entries. Each of the three clickable
 * text views is looked up, stored in its field and given a debouncing listener that forwards to
 * onViewClicked. The remaining views are bound by type only. unbind clears every field and
 * listener, and throws if it is called a second time.
 */
package com.jm.hunlianshejiao.ui.mine.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;

public class MyIdCard_ViewBinding implements Unbinder {
  private MyIdCard target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View view2131296396;

  private View view2131296397;

  private View view2131296398;

  @UiThread
  public MyIdCard_ViewBinding(MyIdCard target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIdCard_ViewBinding(final MyIdCard target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain all three entries.
    view = Utils.findRequiredView(source, R.id.cl_idcard1, "field 'clIdcard1' and method 'onViewClicked'");
    target.clIdcard1 = Utils.castView(view, R.id.cl_idcard1, "field 'clIdcard1'", TextView.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_idcard2, "field 'clIdcard2' and method 'onViewClicked'");
    target.clIdcard2 = Utils.castView(view, R.id.cl_idcard2, "field 'clIdcard2'", TextView.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_idcard3, "field 'clIdcard3' and method 'onViewClicked'");
    target.clIdcard3 = Utils.castView(view, R.id.cl_idcard3, "field 'clIdcard3'", TextView.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llIdcard3 = Utils.findRequiredViewAsType(source, R.id.ll_idcard3, "field 'llIdcard3'", ConstraintLayout.class);
    target.ivIdCardPositive = Utils.findRequiredViewAsType(source, R.id.iv_idCardPositive, "field 'ivIdCardPositive'", RoundedImageView.class);
    target.ivIdCardOpposite = Utils.findRequiredViewAsType(source, R.id.iv_idCardOpposite, "field 'ivIdCardOpposite'", RoundedImageView.class);
    target.ivIdCardTake = Utils.findRequiredViewAsType(source, R.id.iv_idCardTake, "field 'ivIdCardTake'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIdCard target = this.target;
    // The target is nulled first, so a repeated unbind reaches this check and fails instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clIdcard1 = null;
    target.clIdcard2 = null;
    target.clIdcard3 = null;
    target.llIdcard3 = null;
    target.ivIdCardPositive = null;
    target.ivIdCardOpposite = null;
    target.ivIdCardTake = null;

    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
