/*
 * Connects RelativesEditAct's annotated fields to the views in a layout root and sends clicks on
 * four of them to onViewClicked; unbind undoes all of it. The views that get click handlers are
 * also kept in the view… fields, so unbind can remove their listeners later. The other views are
 * only assigned to the activity. Each lookup is a required one, so a missing id or a view of the
 * wrong type fails while the binding is built instead of leaving a null field behind.
 */
package com.jm.hunlianshejiao.ui.mine.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;

public class RelativesEditAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private RelativesEditAct target;

  private View view2131297225;

  private View view2131297227;

  private View view2131296683;

  private View view2131296681;

  @UiThread
  public RelativesEditAct_ViewBinding(RelativesEditAct target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelativesEditAct_ViewBinding(final RelativesEditAct target, View source) {
    this.target = target;

    View view;
    target.titleMidle = Utils.findRequiredViewAsType(source, R.id.title_midle, "field 'titleMidle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view2131297225 = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editphoto, "field 'llEditphoto' and method 'onViewClicked'");
    target.llEditphoto = Utils.castView(view, R.id.ll_editphoto, "field 'llEditphoto'", LinearLayout.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvIvRelativesPhoto = Utils.findRequiredViewAsType(source, R.id.rv_iv_relativesPhoto, "field 'rvIvRelativesPhoto'", RoundedImageView.class);
    target.etRelativesName = Utils.findRequiredViewAsType(source, R.id.et_relativesName, "field 'etRelativesName'", MyClearEditText.class);
    target.etRelativesRelationship = Utils.findRequiredViewAsType(source, R.id.et_relativesRelationship, "field 'etRelativesRelationship'", MyClearEditText.class);
    target.etRelativesOccupation = Utils.findRequiredViewAsType(source, R.id.et_relativesOccupation, "field 'etRelativesOccupation'", MyClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelativesEditAct target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.titleMidle = null;
    target.titleLeft = null;
    target.titleRight = null;
    target.llEditphoto = null;
    target.llDelete = null;
    target.rvIvRelativesPhoto = null;
    target.etRelativesName = null;
    target.etRelativesRelationship = null;
    target.etRelativesOccupation = null;

    // Removing each listener stops the views from holding the anonymous handlers, which refer back
    // to the activity.
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
  }
}
