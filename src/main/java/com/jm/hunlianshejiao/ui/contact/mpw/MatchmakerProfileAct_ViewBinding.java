/*
 * Connects MatchmakerProfileAct's @BindView fields to its layout views and clears them again on
 * unbind. The constructor looks up each id under a root view and assigns the typed view to the
 * matching field. unbind drops the target reference and nulls every field it filled, so the
 * activity holds no view references afterwards.
 */
package com.jm.hunlianshejiao.ui.contact.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jm.hunlianshejiao.R;

public class MatchmakerProfileAct_ViewBinding implements Unbinder {
  private MatchmakerProfileAct target;

  @UiThread
  public MatchmakerProfileAct_ViewBinding(MatchmakerProfileAct target) {
    // Uses the window's decor view as the search root, so any id in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchmakerProfileAct_ViewBinding(MatchmakerProfileAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has a different type.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'btnCollection'", Button.class);
    target.btnSendMessage = Utils.findRequiredViewAsType(source, R.id.btn_sendMessage, "field 'btnSendMessage'", Button.class);
    target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_sendMessage, "field 'tvSendMessage'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // The field is named tvLoaction but is looked up by R.id.tv_location.
    target.tvLoaction = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLoaction'", TextView.class);
    target.slGroupLabel = Utils.findRequiredViewAsType(source, R.id.sl_group_label, "field 'slGroupLabel'", SlidingTabLayout.class);
    target.vpGroupPage = Utils.findRequiredViewAsType(source, R.id.vp_group_page, "field 'vpGroupPage'", ViewPager.class);
    target.ivSingleman = Utils.findRequiredViewAsType(source, R.id.iv_singleman, "field 'ivSingleman'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchmakerProfileAct target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding keeps no reference to the activity.
    this.target = null;

    target.tvAdd = null;
    target.btnCollection = null;
    target.btnSendMessage = null;
    target.tvSendMessage = null;
    target.tvCollection = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvLoaction = null;
    target.slGroupLabel = null;
    target.vpGroupPage = null;
    target.ivSingleman = null;
  }
}
