package com.jm.hunlianshejiao.ui.main.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;

public class MineSinglemanFgm_ViewBinding implements Unbinder {
  private MineSinglemanFgm target;

  private View llSettingView;

  private View llBlacklistView;

  private View llRelativesView;

  private View llSingleshowView;

  private View llMycollectionView;

  private View llMydateView;

  private View llMyIdCardView;

  private View llSinglemansView;

  private View llInviteView;

  private View clPersonprofileView;

  @UiThread
  public MineSinglemanFgm_ViewBinding(final MineSinglemanFgm target, View source) {
    this.target = target;

    View view;
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_userPhoto, "field 'ivUserPhoto'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserprofile = Utils.findRequiredViewAsType(source, R.id.tv_userprofile, "field 'tvUserprofile'", TextView.class);
    target.tvUserlocation = Utils.findRequiredViewAsType(source, R.id.tv_userlocation, "field 'tvUserlocation'", TextView.class);
    target.tvUsercharater = Utils.findRequiredViewAsType(source, R.id.tv_usercharater, "field 'tvUsercharater'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'viewClick'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blacklist, "field 'llBlacklist' and method 'viewClick'");
    target.llBlacklist = Utils.castView(view, R.id.ll_blacklist, "field 'llBlacklist'", LinearLayout.class);
    llBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.viewRelatives = Utils.findRequiredView(source, R.id.view_relatives, "field 'viewRelatives'");
    view = Utils.findRequiredView(source, R.id.ll_relatives, "field 'llRelatives' and method 'viewClick'");
    target.llRelatives = Utils.castView(view, R.id.ll_relatives, "field 'llRelatives'", LinearLayout.class);
    llRelativesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.viewSingleshow = Utils.findRequiredView(source, R.id.view_singleshow, "field 'viewSingleshow'");
    view = Utils.findRequiredView(source, R.id.ll_singleshow, "field 'llSingleshow' and method 'viewClick'");
    target.llSingleshow = Utils.castView(view, R.id.ll_singleshow, "field 'llSingleshow'", LinearLayout.class);
    llSingleshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mycollection, "field 'llMycollection' and method 'viewClick'");
    target.llMycollection = Utils.castView(view, R.id.ll_mycollection, "field 'llMycollection'", LinearLayout.class);
    llMycollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mydate, "field 'llMydate' and method 'viewClick'");
    target.llMydate = Utils.castView(view, R.id.ll_mydate, "field 'llMydate'", LinearLayout.class);
    llMydateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myIdCard, "field 'llMyIdCard' and method 'viewClick'");
    target.llMyIdCard = Utils.castView(view, R.id.ll_myIdCard, "field 'llMyIdCard'", LinearLayout.class);
    llMyIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.viewSinglemans = Utils.findRequiredView(source, R.id.view_singlemans, "field 'viewSinglemans'");
    view = Utils.findRequiredView(source, R.id.ll_singlemans, "field 'llSinglemans' and method 'viewClick'");
    target.llSinglemans = Utils.castView(view, R.id.ll_singlemans, "field 'llSinglemans'", LinearLayout.class);
    llSinglemansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'viewClick'");
    target.llInvite = Utils.castView(view, R.id.ll_invite, "field 'llInvite'", ConstraintLayout.class);
    llInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_personprofile, "method 'viewClick'");
    clPersonprofileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSinglemanFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserPhoto = null;
    target.tvUsername = null;
    target.tvUserprofile = null;
    target.tvUserlocation = null;
    target.tvUsercharater = null;
    target.llSetting = null;
    target.llBlacklist = null;
    target.viewRelatives = null;
    target.llRelatives = null;
    target.viewSingleshow = null;
    target.llSingleshow = null;
    target.llMycollection = null;
    target.llMydate = null;
    target.llMyIdCard = null;
    target.viewSinglemans = null;
    target.llSinglemans = null;
    target.llInvite = null;

    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llBlacklistView.setOnClickListener(null);
    llBlacklistView = null;
    llRelativesView.setOnClickListener(null);
    llRelativesView = null;
    llSingleshowView.setOnClickListener(null);
    llSingleshowView = null;
    llMycollectionView.setOnClickListener(null);
    llMycollectionView = null;
    llMydateView.setOnClickListener(null);
    llMydateView = null;
    llMyIdCardView.setOnClickListener(null);
    llMyIdCardView = null;
    llSinglemansView.setOnClickListener(null);
    llSinglemansView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;
    clPersonprofileView.setOnClickListener(null);
    clPersonprofileView = null;
  }
}
