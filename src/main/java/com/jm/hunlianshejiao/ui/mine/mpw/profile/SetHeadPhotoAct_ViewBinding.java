/*
 * Finds the PhotoView with id pv_photo in the activity's window and stores it in
 * SetHeadPhotoAct.pvphoto. unbind clears that field and throws IllegalStateException on a second
 * call.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.jm.hunlianshejiao.R;

public class SetHeadPhotoAct_ViewBinding implements Unbinder {
  private SetHeadPhotoAct target;

  @UiThread
  public SetHeadPhotoAct_ViewBinding(SetHeadPhotoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetHeadPhotoAct_ViewBinding(SetHeadPhotoAct target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not a PhotoView.
    target.pvphoto = Utils.findRequiredViewAsType(source, R.id.pv_photo, "field 'pvphoto'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetHeadPhotoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvphoto = null;
  }
}
