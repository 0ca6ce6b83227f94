/*
 * Fills GroupQrCodeAct's four view fields from its layout by id, and clears them in unbind. No
 * listeners are attached here; the activity sets its own in initTitle.
 */
package com.jm.hunlianshejiao.ui.message.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.core.common.widget.imageview.SquareImageView;
import com.jm.hunlianshejiao.R;

public class GroupQrCodeAct_ViewBinding implements Unbinder {
  private GroupQrCodeAct target;

  @UiThread
  public GroupQrCodeAct_ViewBinding(GroupQrCodeAct target) {
    // Searches from the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupQrCodeAct_ViewBinding(GroupQrCodeAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all four views.
    target.clQrCode = Utils.findRequiredViewAsType(source, R.id.cl_qrCode, "field 'clQrCode'", ConstraintLayout.class);
    target.rvGroupAvatar = Utils.findRequiredViewAsType(source, R.id.rv_groupAvatar, "field 'rvGroupAvatar'", RoundedImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    target.svGroupQrCode = Utils.findRequiredViewAsType(source, R.id.sv_groupQrCode, "field 'svGroupQrCode'", SquareImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupQrCodeAct target = this.target;
    // The first unbind nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, all four view fields of the activity are null.
    target.clQrCode = null;
    target.rvGroupAvatar = null;
    target.tvGroupName = null;
    target.svGroupQrCode = null;
  }
}
