/*
 * Connects ProfileSettingAct's fields to views in its layout and routes taps on five of those
 * views to the activity's onViewClicked through debouncing listeners. Five views get fields only,
 * with no listener, and the set-mark view gets a listener but no field. The binding holds the
 * target and every clicked view so that unbind can null the fields and remove each listener. A
 * second unbind throws.
 */
package com.jm.hunlianshejiao.ui.contact.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;
import com.kyleduo.switchbutton.SwitchButton;

public class ProfileSettingAct_ViewBinding implements Unbinder {
  private ProfileSettingAct target;

  private View moreProfileView;

  private View singleshowView;

  private View secondNameView;

  private View complainsView;

  private View setMarkView;

  @UiThread
  public ProfileSettingAct_ViewBinding(ProfileSettingAct target) {
    // The decor view is used as the lookup root, so every id below must be present in the window's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileSettingAct_ViewBinding(final ProfileSettingAct target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view fails with a message
    // saying what required it.
    view = Utils.findRequiredView(source, R.id.ll_moreProfile, "field 'llMoreProfile' and method 'onViewClicked'");
    target.llMoreProfile = Utils.castView(view, R.id.ll_moreProfile, "field 'llMoreProfile'", LinearLayout.class);
    moreProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_singleshow, "field 'llSingleshow' and method 'onViewClicked'");
    target.llSingleshow = Utils.castView(view, R.id.ll_singleshow, "field 'llSingleshow'", LinearLayout.class);
    singleshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_secondName, "field 'llSecondName' and method 'onViewClicked'");
    target.llSecondName = Utils.castView(view, R.id.ll_secondName, "field 'llSecondName'", LinearLayout.class);
    secondNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is bound without a listener, so tapping it does not reach onViewClicked.
    target.llAddBlackList = Utils.findRequiredViewAsType(source, R.id.ll_addBlackList, "field 'llAddBlackList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_complains, "field 'llComplains' and method 'onViewClicked'");
    target.llComplains = Utils.castView(view, R.id.ll_complains, "field 'llComplains'", LinearLayout.class);
    complainsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llExitText = Utils.findRequiredViewAsType(source, R.id.ll_exitText, "field 'llExitText'", TextView.class);
    target.llExit = Utils.findRequiredViewAsType(source, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
    // vRemark is bound as a plain View with no cast, so the layout may use any view type for it.
    target.vRemark = Utils.findRequiredView(source, R.id.v_remark, "field 'vRemark'");
    target.sbBlack = Utils.findRequiredViewAsType(source, R.id.sb_black, "field 'sbBlack'", SwitchButton.class);
    // Unlike the other lookups, this one stores no field on the target. setMarkView is the only
    // reference kept, and unbind uses it to clear the listener.
    view = Utils.findRequiredView(source, R.id.ll_set_mark, "method 'onViewClicked'");
    setMarkView = view;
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
    ProfileSettingAct target = this.target;
    // The target is cleared before the fields, so a repeated call throws instead of working on
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMoreProfile = null;
    target.llSingleshow = null;
    target.llSecondName = null;
    target.llAddBlackList = null;
    target.llComplains = null;
    target.llExitText = null;
    target.llExit = null;
    target.vRemark = null;
    target.sbBlack = null;

    // Listeners are removed through the views kept here rather than through the target's fields,
    // because set-mark has no field and the fields were just nulled.
    moreProfileView.setOnClickListener(null);
    moreProfileView = null;
    singleshowView.setOnClickListener(null);
    singleshowView = null;
    secondNameView.setOnClickListener(null);
    secondNameView = null;
    complainsView.setOnClickListener(null);
    complainsView = null;
    setMarkView.setOnClickListener(null);
    setMarkView = null;
  }
}
