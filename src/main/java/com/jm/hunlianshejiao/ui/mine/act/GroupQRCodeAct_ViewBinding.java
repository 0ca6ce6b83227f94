package com.jm.hunlianshejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class GroupQRCodeAct_ViewBinding implements Unbinder {
  private GroupQRCodeAct target;

  @UiThread
  public GroupQRCodeAct_ViewBinding(GroupQRCodeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupQRCodeAct_ViewBinding(GroupQRCodeAct target, View source) {
    this.target = target;

    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_QRCode, "field 'ivQRCode'", ImageView.class);
    target.ivQrColorHead = Utils.findRequiredViewAsType(source, R.id.iv_qrColor_head, "field 'ivQrColorHead'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupQRCodeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQRCode = null;
    target.ivQrColorHead = null;
    target.ivHead = null;
    target.tvName = null;
  }
}
