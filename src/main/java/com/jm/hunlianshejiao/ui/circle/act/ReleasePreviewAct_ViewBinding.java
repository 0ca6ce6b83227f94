package com.jm.hunlianshejiao.ui.circle.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class ReleasePreviewAct_ViewBinding implements Unbinder {
  private ReleasePreviewAct target;

  @UiThread
  public ReleasePreviewAct_ViewBinding(ReleasePreviewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleasePreviewAct_ViewBinding(ReleasePreviewAct target, View source) {
    this.target = target;

    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasePreviewAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.recyclerView = null;
  }
}
