package com.jm.hunlianshejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class ScanQRcodeAct_ViewBinding implements Unbinder {
  private ScanQRcodeAct target;

  private View tvAlbumView;

  @UiThread
  public ScanQRcodeAct_ViewBinding(ScanQRcodeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRcodeAct_ViewBinding(final ScanQRcodeAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onViewClicked'");
    tvAlbumView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvAlbumView.setOnClickListener(null);
    tvAlbumView = null;
  }
}
