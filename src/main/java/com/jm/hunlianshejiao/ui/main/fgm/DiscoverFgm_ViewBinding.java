package com.jm.hunlianshejiao.ui.main.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class DiscoverFgm_ViewBinding implements Unbinder {
  private DiscoverFgm target;

  private View tvWorldView;

  @UiThread
  public DiscoverFgm_ViewBinding(final DiscoverFgm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_world, "method 'onViewClicked'");
    tvWorldView = view;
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

    tvWorldView.setOnClickListener(null);
    tvWorldView = null;
  }
}
