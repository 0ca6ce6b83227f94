package com.jm.hunlianshejiao.ui.message.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;

public class UserMoreProfileAct_ViewBinding implements Unbinder {
  private UserMoreProfileAct target;

  private View llMbView;

  @UiThread
  public UserMoreProfileAct_ViewBinding(UserMoreProfileAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMoreProfileAct_ViewBinding(final UserMoreProfileAct target, View source) {
    this.target = target;

    View view;
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvRequire = Utils.findRequiredViewAsType(source, R.id.tv_require, "field 'tvRequire'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundedImageView.class);
    target.llFullphoto = Utils.findRequiredViewAsType(source, R.id.ll_fullphoto, "field 'llFullphoto'", LinearLayout.class);
    target.llSinglemanMoreProfile = Utils.findRequiredViewAsType(source, R.id.ll_singleman_moreProfile, "field 'llSinglemanMoreProfile'", LinearLayout.class);
    target.llMatchmakerMoreProfile = Utils.findRequiredViewAsType(source, R.id.ll_matchmaker_moreProfile, "field 'llMatchmakerMoreProfile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_mb, "field 'llMb' and method 'onViewClicked'");
    target.llMb = Utils.castView(view, R.id.ll_mb, "field 'llMb'", LinearLayout.class);
    llMbView = view;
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
    UserMoreProfileAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.tvAge = null;
    target.tvCompany = null;
    target.tvPosition = null;
    target.tvRequire = null;
    target.ivPhoto = null;
    target.llFullphoto = null;
    target.llSinglemanMoreProfile = null;
    target.llMatchmakerMoreProfile = null;
    target.llMb = null;

    llMbView.setOnClickListener(null);
    llMbView = null;
  }
}
