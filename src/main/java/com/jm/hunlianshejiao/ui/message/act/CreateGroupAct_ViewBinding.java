package com.jm.hunlianshejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;

public class CreateGroupAct_ViewBinding implements Unbinder {
  private CreateGroupAct target;

  private View ivHeadView;

  @UiThread
  public CreateGroupAct_ViewBinding(CreateGroupAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupAct_ViewBinding(final CreateGroupAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.edtName = null;

    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
  }
}
