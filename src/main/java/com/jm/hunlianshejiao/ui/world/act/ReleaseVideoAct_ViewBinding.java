package com.jm.hunlianshejiao.ui.world.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class ReleaseVideoAct_ViewBinding implements Unbinder {
  private ReleaseVideoAct target;

  private View cvVideoView;

  private View btnFinishView;

  @UiThread
  public ReleaseVideoAct_ViewBinding(ReleaseVideoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseVideoAct_ViewBinding(final ReleaseVideoAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cv_video, "field 'cvVideo' and method 'onViewClicked'");
    target.cvVideo = Utils.castView(view, R.id.cv_video, "field 'cvVideo'", CardView.class);
    cvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'ivVideoImg'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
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
    ReleaseVideoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvVideo = null;
    target.ivVideoImg = null;
    target.tvDuration = null;
    target.editContent = null;
    target.btnFinish = null;

    cvVideoView.setOnClickListener(null);
    cvVideoView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
