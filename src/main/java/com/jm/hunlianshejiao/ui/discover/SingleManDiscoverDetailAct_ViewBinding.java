package com.jm.hunlianshejiao.ui.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jm.hunlianshejiao.R;

public class SingleManDiscoverDetailAct_ViewBinding implements Unbinder {
  private SingleManDiscoverDetailAct target;

  private View btnCollectionView;

  private View btnSendMessageView;

  @UiThread
  public SingleManDiscoverDetailAct_ViewBinding(SingleManDiscoverDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleManDiscoverDetailAct_ViewBinding(final SingleManDiscoverDetailAct target, View source) {
    this.target = target;

    View view;
    target.ivSingleman = Utils.findRequiredViewAsType(source, R.id.iv_singleman, "field 'ivSingleman'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_collection, "field 'btnCollection' and method 'onViewClicked'");
    target.btnCollection = Utils.castView(view, R.id.btn_collection, "field 'btnCollection'", Button.class);
    btnCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sendMessage, "field 'btnSendMessage' and method 'onViewClicked'");
    target.btnSendMessage = Utils.castView(view, R.id.btn_sendMessage, "field 'btnSendMessage'", Button.class);
    btnSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBorn = Utils.findRequiredViewAsType(source, R.id.tv_born, "field 'tvBorn'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.stDisdetail = Utils.findRequiredViewAsType(source, R.id.sl_group_label, "field 'stDisdetail'", SlidingTabLayout.class);
    target.vpDisdetail = Utils.findRequiredViewAsType(source, R.id.vp_group_page, "field 'vpDisdetail'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleManDiscoverDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSingleman = null;
    target.tvName = null;
    target.tvAdd = null;
    target.tvSex = null;
    target.tvHeight = null;
    target.tvProfession = null;
    target.tvEducation = null;
    target.btnCollection = null;
    target.btnSendMessage = null;
    target.tvBorn = null;
    target.tvLocation = null;
    target.stDisdetail = null;
    target.vpDisdetail = null;

    btnCollectionView.setOnClickListener(null);
    btnCollectionView = null;
    btnSendMessageView.setOnClickListener(null);
    btnSendMessageView = null;
  }
}
