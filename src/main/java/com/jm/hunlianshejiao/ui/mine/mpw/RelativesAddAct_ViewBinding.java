/*
 * ButterKnife binder for RelativesAddAct. It looks up the title bar, the photo preview and the
 * three input views under the given root and assigns them to the activity's fields. Clicks on
 * title_left, title_right and tv_headphoto are sent to onViewClicked. unbind reverses all of this
 * and may run only once, so each Unbinder pairs with a single bind.
 */
package com.jm.hunlianshejiao.ui.mine.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;

public class RelativesAddAct_ViewBinding implements Unbinder {
  private RelativesAddAct target;

  private View titleRightView;

  private View titleLeftView;

  /**
   * tv_headphoto has no field in the activity; this reference exists only so unbind can remove its
   * listener.
   */
  private View headPhotoView;

  @UiThread
  public RelativesAddAct_ViewBinding(RelativesAddAct target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelativesAddAct_ViewBinding(final RelativesAddAct target, View source) {
    this.target = target;

    View view;
    target.titleMidle = Utils.findRequiredViewAsType(source, R.id.title_midle, "field 'titleMidle'", TextView.class);
    // title_right is both a field and a click target. It is found once, then cast to TextView, and
    // the error message names both uses.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView throws if the view with id title_left is not an ImageView, so a layout change to
    // another widget type fails at bind time.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws if its id is missing, so a layout lacking any of these inputs
    // fails here, before onViewClicked reads them.
    target.iv_relativesPhoto = Utils.findRequiredViewAsType(source, R.id.iv_relativesPhoto, "field 'iv_relativesPhoto'", RoundedImageView.class);
    target.etRelativesName = Utils.findRequiredViewAsType(source, R.id.et_relativesName, "field 'etRelativesName'", EditText.class);
    target.etRelativesRelationship = Utils.findRequiredViewAsType(source, R.id.et_relativesRelationship, "field 'etRelativesRelationship'", EditText.class);
    target.etRelativesOccupation = Utils.findRequiredViewAsType(source, R.id.et_relativesOccupation, "field 'etRelativesOccupation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_headphoto, "method 'onViewClicked'");
    headPhotoView = view;
    // Debounced like the title buttons, so rapid repeat taps are filtered before onViewClicked
    // builds a bottom sheet.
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
    RelativesAddAct target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field in the activity reads as null.
    target.titleMidle = null;
    target.titleRight = null;
    target.titleLeft = null;
    target.iv_relativesPhoto = null;
    target.etRelativesName = null;
    target.etRelativesRelationship = null;
    target.etRelativesOccupation = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    headPhotoView.setOnClickListener(null);
    headPhotoView = null;
  }
}
