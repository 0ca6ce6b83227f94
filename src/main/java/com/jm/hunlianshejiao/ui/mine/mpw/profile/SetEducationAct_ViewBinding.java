/*
 * Wires the education-selection screen's views to SetEducationAct. The constructor looks up each
 * view by id, stores the TextViews in the activity's fields and attaches click listeners; unbind
 * undoes all of it. All seven school rows forward to onSchoolClicked and both title buttons to
 * onViewClicked, so those methods must tell rows apart by the View they receive. Views that get
 * listeners are also kept here so unbind can detach them, and unbind may run only once.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class SetEducationAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks this binding as already
   * released.
   */
  private SetEducationAct target;

  /**
   * Each of these fields holds a view that received a listener, so unbind can remove it. The title
   * buttons have no activity field, so these are the only references to them.
   */
  private View tvPrimarySchoolView;

  private View tvMiddleSchoolView;

  private View tvHighSchoolView;

  private View tvJuniorCollegeView;

  private View tvUndergraduateCollegeView;

  private View tvMasterCollegeView;

  private View tvDoctorCollegeView;

  private View titleLeftView;

  private View titleRightView;

  @UiThread
  public SetEducationAct_ViewBinding(SetEducationAct target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetEducationAct_ViewBinding(final SetEducationAct target, View source) {
    this.target = target;

    // The findRequired lookups throw IllegalStateException, quoting the field or method text, when
    // the id is absent. A layout missing any of these ids therefore fails at bind time rather than
    // later.
    target.titleMidle = Utils.findRequiredViewAsType(source, R.id.title_midle, "field 'titleMidle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_primarySchool, "field 'tvPrimarySchool' and method 'onSchoolClicked'");
    // Lookup and cast are separate so the same raw view can also be kept in tvPrimarySchoolView
    // and given a listener; castView throws if the view is not a TextView.
    target.tvPrimarySchool = Utils.castView(view, R.id.tv_primarySchool, "field 'tvPrimarySchool'", TextView.class);
    tvPrimarySchoolView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onSchoolClicked
    // once. The anonymous class captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchoolClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_middleSchool, "field 'tvMiddleSchool' and method 'onSchoolClicked'");
    target.tvMiddleSchool = Utils.castView(view, R.id.tv_middleSchool, "field 'tvMiddleSchool'", TextView.class);
    tvMiddleSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchoolClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_highSchool, "field 'tvHighSchool' and method 'onSchoolClicked'");
    target.tvHighSchool = Utils.castView(view, R.id.tv_highSchool, "field 'tvHighSchool'", TextView.class);
    tvHighSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchoolClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_juniorCollege, "field 'tvJuniorCollege' and method 'onSchoolClicked'");
    target.tvJuniorCollege = Utils.castView(view, R.id.tv_juniorCollege, "field 'tvJuniorCollege'", TextView.class);
    tvJuniorCollegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchoolClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_undergraduateCollege, "field 'tvUndergraduateCollege' and method 'onSchoolClicked'");
    target.tvUndergraduateCollege = Utils.castView(view, R.id.tv_undergraduateCollege, "field 'tvUndergraduateCollege'", TextView.class);
    tvUndergraduateCollegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchoolClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_masterCollege, "field 'tvMasterCollege' and method 'onSchoolClicked'");
    target.tvMasterCollege = Utils.castView(view, R.id.tv_masterCollege, "field 'tvMasterCollege'", TextView.class);
    tvMasterCollegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchoolClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctorCollege, "field 'tvDoctorCollege' and method 'onSchoolClicked'");
    target.tvDoctorCollege = Utils.castView(view, R.id.tv_doctorCollege, "field 'tvDoctorCollege'", TextView.class);
    tvDoctorCollegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchoolClicked(p0);
      }
    });
    // The title buttons are bound only for their clicks; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
    titleRightView = view;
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
    SetEducationAct target = this.target;
    // A second call throws instead of passing silently, because target was already nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity instance
    // outlives its layout.
    target.titleMidle = null;
    target.tvPrimarySchool = null;
    target.tvMiddleSchool = null;
    target.tvHighSchool = null;
    target.tvJuniorCollege = null;
    target.tvUndergraduateCollege = null;
    target.tvMasterCollege = null;
    target.tvDoctorCollege = null;

    // Removing each listener drops the activity reference the view holds through it. Each field is
    // then nulled so this binding no longer holds the views either.
    tvPrimarySchoolView.setOnClickListener(null);
    tvPrimarySchoolView = null;
    tvMiddleSchoolView.setOnClickListener(null);
    tvMiddleSchoolView = null;
    tvHighSchoolView.setOnClickListener(null);
    tvHighSchoolView = null;
    tvJuniorCollegeView.setOnClickListener(null);
    tvJuniorCollegeView = null;
    tvUndergraduateCollegeView.setOnClickListener(null);
    tvUndergraduateCollegeView = null;
    tvMasterCollegeView.setOnClickListener(null);
    tvMasterCollegeView = null;
    tvDoctorCollegeView.setOnClickListener(null);
    tvDoctorCollegeView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
