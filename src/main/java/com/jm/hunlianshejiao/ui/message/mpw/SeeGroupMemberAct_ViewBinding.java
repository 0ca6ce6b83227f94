/*
 * Butter Knife binding for SeeGroupMemberAct: the constructors find the member recycler and search
 * row by id under a root view, by default the window's decor view, and assign them to the
 * activity's fields, and unbind clears both fields.
 */
package com.jm.hunlianshejiao.ui.message.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.hunlianshejiao.R;

public class SeeGroupMemberAct_ViewBinding implements Unbinder {
  private SeeGroupMemberAct target;

  @UiThread
  public SeeGroupMemberAct_ViewBinding(SeeGroupMemberAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeGroupMemberAct_ViewBinding(SeeGroupMemberAct target, View source) {
    this.target = target;

    target.rvGroupmebers = Utils.findRequiredViewAsType(source, R.id.rv_groupmebers, "field 'rvGroupmebers'", NoScrollRecyclerView.class);
    target.llSearchmeber = Utils.findRequiredViewAsType(source, R.id.ll_searchmeber, "field 'llSearchmeber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeGroupMemberAct target = this.target;
    // Because target is cleared on the first unbind, any second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupmebers = null;
    target.llSearchmeber = null;
  }
}
