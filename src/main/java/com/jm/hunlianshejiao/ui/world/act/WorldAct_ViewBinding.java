package com.jm.hunlianshejiao.ui.world.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class WorldAct_ViewBinding implements Unbinder {
  private WorldAct target;

  private View tvWorldView;

  private View tvFriendView;

  @UiThread
  public WorldAct_ViewBinding(WorldAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorldAct_ViewBinding(final WorldAct target, View source) {
    this.target = target;

    View view;
    target.flParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_world, "field 'tvWorld' and method 'onViewClicked'");
    target.tvWorld = Utils.castView(view, R.id.tv_world, "field 'tvWorld'", TextView.class);
    tvWorldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend, "field 'tvFriend' and method 'onViewClicked'");
    target.tvFriend = Utils.castView(view, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    tvFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flParent = null;
    target.tvWorld = null;
    target.tvFriend = null;

    tvWorldView.setOnClickListener(null);
    tvWorldView = null;
    tvFriendView.setOnClickListener(null);
    tvFriendView = null;
  }
}
