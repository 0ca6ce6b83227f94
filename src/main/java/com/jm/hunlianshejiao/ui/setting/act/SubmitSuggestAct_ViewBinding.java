/*
 * Fills SubmitSuggestAct's editMessage, tvSumFont and editContact fields from the layout, and
 * routes debounced tv_submit taps to onViewClicked. unbind clears the three fields and the stored
 * submit view and detaches its listener, so the binding no longer holds the activity's views.
 */
package com.jm.hunlianshejiao.ui.setting.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class SubmitSuggestAct_ViewBinding implements Unbinder {
  private SubmitSuggestAct target;

  private View view2131297427;

  @UiThread
  public SubmitSuggestAct_ViewBinding(SubmitSuggestAct target) {
    // Looks up views in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitSuggestAct_ViewBinding(final SubmitSuggestAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class, so the activity's
    // fields are never left null after binding.
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.editMessage, "field 'editMessage'", EditText.class);
    target.tvSumFont = Utils.findRequiredViewAsType(source, R.id.tvSumFont, "field 'tvSumFont'", TextView.class);
    target.editContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'editContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131297427 = view;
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
    // Keeps the target in a local variable so its fields can still be cleared after this.target is
    // set to null.
    SubmitSuggestAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMessage = null;
    target.tvSumFont = null;
    target.editContact = null;

    // Detaches the listener so the tv_submit view no longer refers to the activity through the
    // click handler.
    view2131297427.setOnClickListener(null);
    view2131297427 = null;
  }
}
