package com.jm.hunlianshejiao.ui.mine.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;

public class ProfileSinglemanAct_ViewBinding implements Unbinder {
  private ProfileSinglemanAct target;

  private View llIdcardBeforeView;

  private View llIdcardAfterView;

  private View llIdcardTakehandView;

  private View llBornView;

  private View llFullphotoView;

  private View llHeightView;

  private View llRequestView;

  private View llEducationView;

  private View llAgeView;

  private View llCompanyView;

  private View llCity2View;

  private View llHeadphotoView;

  private View llNameView;

  private View llSexView;

  private View llCityView;

  private View llProfessionView;

  @UiThread
  public ProfileSinglemanAct_ViewBinding(ProfileSinglemanAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileSinglemanAct_ViewBinding(final ProfileSinglemanAct target, View source) {
    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleMidle = Utils.findRequiredViewAsType(source, R.id.title_midle, "field 'titleMidle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.viewBorn = Utils.findRequiredView(source, R.id.view_born, "field 'viewBorn'");
    target.viewFullphoto = Utils.findRequiredView(source, R.id.view_fullphoto, "field 'viewFullphoto'");
    view = Utils.findRequiredView(source, R.id.ll_idcard_before, "field 'llIdcardBefore' and method 'onViewClicked'");
    target.llIdcardBefore = Utils.castView(view, R.id.ll_idcard_before, "field 'llIdcardBefore'", ConstraintLayout.class);
    llIdcardBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idcard_after, "field 'llIdcardAfter' and method 'onViewClicked'");
    target.llIdcardAfter = Utils.castView(view, R.id.ll_idcard_after, "field 'llIdcardAfter'", ConstraintLayout.class);
    llIdcardAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idcard_takehand, "field 'llIdcardTakehand' and method 'onViewClicked'");
    target.llIdcardTakehand = Utils.castView(view, R.id.ll_idcard_takehand, "field 'llIdcardTakehand'", ConstraintLayout.class);
    llIdcardTakehandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_born, "field 'llBorn' and method 'viewClick'");
    target.llBorn = Utils.castView(view, R.id.ll_born, "field 'llBorn'", LinearLayout.class);
    llBornView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fullphoto, "field 'llFullphoto' and method 'viewClick'");
    target.llFullphoto = Utils.castView(view, R.id.ll_fullphoto, "field 'llFullphoto'", LinearLayout.class);
    llFullphotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'llHeight' and method 'viewClick'");
    target.llHeight = Utils.castView(view, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    llHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_request, "field 'llRequest' and method 'viewClick'");
    target.llRequest = Utils.castView(view, R.id.ll_request, "field 'llRequest'", LinearLayout.class);
    llRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.viewRequest = Utils.findRequiredView(source, R.id.view_request, "field 'viewRequest'");
    target.tvBorn = Utils.findRequiredViewAsType(source, R.id.tv_born, "field 'tvBorn'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_education, "field 'llEducation' and method 'viewClick'");
    target.llEducation = Utils.castView(view, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    llEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvRequest = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tvRequest'", TextView.class);
    target.tvHintname = Utils.findRequiredViewAsType(source, R.id.tv_hintname, "field 'tvHintname'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'viewClick'");
    target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    llAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'viewClick'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city2, "field 'llCity2' and method 'viewClick'");
    target.llCity2 = Utils.castView(view, R.id.ll_city2, "field 'llCity2'", LinearLayout.class);
    llCity2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.vCity2 = Utils.findRequiredView(source, R.id.v_city2, "field 'vCity2'");
    target.ivHeadphoto = Utils.findRequiredViewAsType(source, R.id.iv_headphoto, "field 'ivHeadphoto'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_headphoto, "field 'llHeadphoto' and method 'viewClick'");
    target.llHeadphoto = Utils.castView(view, R.id.ll_headphoto, "field 'llHeadphoto'", LinearLayout.class);
    llHeadphotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'viewClick'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'viewClick'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'viewClick'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_profession, "field 'llProfession' and method 'viewClick'");
    target.llProfession = Utils.castView(view, R.id.ll_profession, "field 'llProfession'", LinearLayout.class);
    llProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.ivIdCardPositive = Utils.findRequiredViewAsType(source, R.id.iv_idCardPositive, "field 'ivIdCardPositive'", RoundedImageView.class);
    target.ivIdCardOpposite = Utils.findRequiredViewAsType(source, R.id.iv_idCardOpposite, "field 'ivIdCardOpposite'", RoundedImageView.class);
    target.ivIdCardTake = Utils.findRequiredViewAsType(source, R.id.iv_idCardTake, "field 'ivIdCardTake'", RoundedImageView.class);
    target.tvCity2 = Utils.findRequiredViewAsType(source, R.id.tv_city2, "field 'tvCity2'", TextView.class);
    target.ivFullphoto = Utils.findRequiredViewAsType(source, R.id.iv_fullphoto, "field 'ivFullphoto'", RoundedImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.iv_idcard_before_add, "field 'imageView3'", ImageView.class);
    target.clIdcard1 = Utils.findRequiredViewAsType(source, R.id.cl_idcard1, "field 'clIdcard1'", TextView.class);
    target.clIdcard2 = Utils.findRequiredViewAsType(source, R.id.cl_idcard2, "field 'clIdcard2'", TextView.class);
    target.clIdcard3 = Utils.findRequiredViewAsType(source, R.id.cl_idcard3, "field 'clIdcard3'", TextView.class);
    target.tvIdcard1Top = Utils.findRequiredViewAsType(source, R.id.tv_idcard1_top, "field 'tvIdcard1Top'", TextView.class);
    target.tvIdcard2Top = Utils.findRequiredViewAsType(source, R.id.tv_idcard2_top, "field 'tvIdcard2Top'", TextView.class);
    target.tvIdcard3Top = Utils.findRequiredViewAsType(source, R.id.tv_idcard3_top, "field 'tvIdcard3Top'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileSinglemanAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleMidle = null;
    target.titleRight = null;
    target.viewBorn = null;
    target.viewFullphoto = null;
    target.llIdcardBefore = null;
    target.llIdcardAfter = null;
    target.llIdcardTakehand = null;
    target.llBorn = null;
    target.llFullphoto = null;
    target.llHeight = null;
    target.llRequest = null;
    target.viewRequest = null;
    target.tvBorn = null;
    target.tvHeight = null;
    target.llEducation = null;
    target.tvEducation = null;
    target.tvRequest = null;
    target.tvHintname = null;
    target.tvAge = null;
    target.llAge = null;
    target.tvCompany = null;
    target.llCompany = null;
    target.llCity2 = null;
    target.vCity2 = null;
    target.ivHeadphoto = null;
    target.llHeadphoto = null;
    target.tvName = null;
    target.llName = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvProfession = null;
    target.llProfession = null;
    target.ivIdCardPositive = null;
    target.ivIdCardOpposite = null;
    target.ivIdCardTake = null;
    target.tvCity2 = null;
    target.ivFullphoto = null;
    target.imageView3 = null;
    target.clIdcard1 = null;
    target.clIdcard2 = null;
    target.clIdcard3 = null;
    target.tvIdcard1Top = null;
    target.tvIdcard2Top = null;
    target.tvIdcard3Top = null;

    llIdcardBeforeView.setOnClickListener(null);
    llIdcardBeforeView = null;
    llIdcardAfterView.setOnClickListener(null);
    llIdcardAfterView = null;
    llIdcardTakehandView.setOnClickListener(null);
    llIdcardTakehandView = null;
    llBornView.setOnClickListener(null);
    llBornView = null;
    llFullphotoView.setOnClickListener(null);
    llFullphotoView = null;
    llHeightView.setOnClickListener(null);
    llHeightView = null;
    llRequestView.setOnClickListener(null);
    llRequestView = null;
    llEducationView.setOnClickListener(null);
    llEducationView = null;
    llAgeView.setOnClickListener(null);
    llAgeView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llCity2View.setOnClickListener(null);
    llCity2View = null;
    llHeadphotoView.setOnClickListener(null);
    llHeadphotoView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    llProfessionView.setOnClickListener(null);
    llProfessionView = null;
  }
}
