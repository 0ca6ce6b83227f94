package com.jm.hunlianshejiao.ui.message.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class UserComplainsAct_ViewBinding implements Unbinder {
  private UserComplainsAct target;

  private View btnSubmitView;

  @UiThread
  public UserComplainsAct_ViewBinding(UserComplainsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserComplainsAct_ViewBinding(final UserComplainsAct target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_complainphotos, "field 'recyclerView'", RecyclerView.class);
    target.tvPhotonum = Utils.findRequiredViewAsType(source, R.id.tv_photonum, "field 'tvPhotonum'", TextView.class);
    target.tvEditnum = Utils.findRequiredViewAsType(source, R.id.tv_editnum, "field 'tvEditnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserComplainsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.btnSubmit = null;
    target.recyclerView = null;
    target.tvPhotonum = null;
    target.tvEditnum = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
