package com.jm.hunlianshejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class AboutAppAct_ViewBinding implements Unbinder {
  private AboutAppAct target;

  private View tvInspectionVersionView;

  @UiThread
  public AboutAppAct_ViewBinding(AboutAppAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAppAct_ViewBinding(final AboutAppAct target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.webViewContent = Utils.findRequiredViewAsType(source, R.id.webView_content, "field 'webViewContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_inspection_version, "method 'onViewClicked'");
    tvInspectionVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAppAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.webViewContent = null;

    tvInspectionVersionView.setOnClickListener(null);
    tvInspectionVersionView = null;
  }
}
