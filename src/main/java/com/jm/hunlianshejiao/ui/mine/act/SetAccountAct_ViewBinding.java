package com.jm.hunlianshejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;

public class SetAccountAct_ViewBinding implements Unbinder {
  private SetAccountAct target;

  @UiThread
  public SetAccountAct_ViewBinding(SetAccountAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAccountAct_ViewBinding(SetAccountAct target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAccountAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.editAccount = null;
  }
}
