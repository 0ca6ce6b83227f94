package com.jm.hunlianshejiao.ui.common.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class ProtocolAct_ViewBinding implements Unbinder {
  private ProtocolAct target;

  @UiThread
  public ProtocolAct_ViewBinding(ProtocolAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolAct_ViewBinding(ProtocolAct target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
