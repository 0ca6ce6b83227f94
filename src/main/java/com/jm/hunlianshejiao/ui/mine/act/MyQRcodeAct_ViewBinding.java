/*
 * Fills the five @BindView fields of MyQRcodeAct from a view tree and nulls them again on unbind;
 * ButterKnife.bind in the activity reaches this class by its name.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class MyQRcodeAct_ViewBinding implements Unbinder {
  private MyQRcodeAct target;

  @UiThread
  public MyQRcodeAct_ViewBinding(MyQRcodeAct target) {
    // The one-argument form searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQRcodeAct_ViewBinding(MyQRcodeAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or has another type, naming the
    // field in the message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_QRCode, "field 'ivQRCode'", ImageView.class);
    target.ivHeadQrcode = Utils.findRequiredViewAsType(source, R.id.iv_head_qrcode, "field 'ivHeadQrcode'", ImageView.class);
    target.llQRcodeParent = Utils.findRequiredViewAsType(source, R.id.ll_QRcode_parent, "field 'llQRcodeParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQRcodeAct target = this.target;
    // A second unbind fails fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.ivQRCode = null;
    target.ivHeadQrcode = null;
    target.llQRcodeParent = null;
  }
}
