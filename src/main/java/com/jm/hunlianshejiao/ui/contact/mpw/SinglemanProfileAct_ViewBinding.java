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

public class SinglemanProfileAct_ViewBinding implements Unbinder {
  private SinglemanProfileAct target;

  @UiThread
  public SinglemanProfileAct_ViewBinding(SinglemanProfileAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglemanProfileAct_ViewBinding(SinglemanProfileAct target, View source) {
    this.target = target;

    target.ivSingleman = Utils.findRequiredViewAsType(source, R.id.iv_singleman, "field 'ivSingleman'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvBorn = Utils.findRequiredViewAsType(source, R.id.tv_born, "field 'tvBorn'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'btnCollection'", Button.class);
    target.btnSendMessage = Utils.findRequiredViewAsType(source, R.id.btn_sendMessage, "field 'btnSendMessage'", Button.class);
    target.stDisdetail = Utils.findRequiredViewAsType(source, R.id.sl_group_label, "field 'stDisdetail'", SlidingTabLayout.class);
    target.vpDisdetail = Utils.findRequiredViewAsType(source, R.id.vp_group_page, "field 'vpDisdetail'", ViewPager.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglemanProfileAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSingleman = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvLocation = null;
    target.tvBorn = null;
    target.tvHeight = null;
    target.tvEducation = null;
    target.tvProfession = null;
    target.btnCollection = null;
    target.btnSendMessage = null;
    target.stDisdetail = null;
    target.vpDisdetail = null;
    target.tvAdd = null;
  }
}
