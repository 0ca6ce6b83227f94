/*
 * Hooks PrivacyAct's tv_black_list tap to onViewClicked through ButterKnife's debouncing listener,
 * which drops rapid repeat taps. The view is kept in a field so unbind can detach the listener and
 * drop both references.
 */
package com.jm.hunlianshejiao.ui.setting.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class PrivacyAct_ViewBinding implements Unbinder {
  private PrivacyAct target;

  private View view2131297267;

  @UiThread
  public PrivacyAct_ViewBinding(PrivacyAct target) {
    // Looks up views in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyAct_ViewBinding(final PrivacyAct target, View source) {
    this.target = target;

    View view;
    // Throws if tv_black_list is not in the layout; the text names the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_black_list, "method 'onViewClicked'");
    view2131297267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131297267.setOnClickListener(null);
    view2131297267 = null;
  }
}
