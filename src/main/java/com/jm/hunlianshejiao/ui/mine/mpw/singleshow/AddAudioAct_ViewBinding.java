package com.jm.hunlianshejiao.ui.mine.mpw.singleshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.mine.Widget.WaveView;

public class AddAudioAct_ViewBinding implements Unbinder {
  private AddAudioAct target;

  private View clAudioView;

  private View ivAudioDeleteView;

  private View titleLeftView;

  private View titleRightView;

  @UiThread
  public AddAudioAct_ViewBinding(AddAudioAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAudioAct_ViewBinding(final AddAudioAct target, View source) {
    this.target = target;

    View view;
    target.titleMidle = Utils.findRequiredViewAsType(source, R.id.title_midle, "field 'titleMidle'", TextView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    target.wvAudio = Utils.findRequiredViewAsType(source, R.id.wv_audio, "field 'wvAudio'", WaveView.class);
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    target.ivAudioplay = Utils.findRequiredViewAsType(source, R.id.iv_audioplay, "field 'ivAudioplay'", ImageView.class);
    target.tvAudioDuration = Utils.findRequiredViewAsType(source, R.id.tv_audioDuration, "field 'tvAudioDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_audio, "field 'clAudio' and method 'onViewClicked'");
    target.clAudio = Utils.castView(view, R.id.cl_audio, "field 'clAudio'", ConstraintLayout.class);
    clAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audioDelete, "field 'iv_audioDelete' and method 'onViewClicked'");
    target.iv_audioDelete = Utils.castView(view, R.id.iv_audioDelete, "field 'iv_audioDelete'", ImageView.class);
    ivAudioDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", ConstraintLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
    titleRightView = view;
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
    AddAudioAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMidle = null;
    target.ivAudio = null;
    target.wvAudio = null;
    target.tvAudio = null;
    target.ivAudioplay = null;
    target.tvAudioDuration = null;
    target.clAudio = null;
    target.iv_audioDelete = null;
    target.linearLayout2 = null;
    target.etTitle = null;

    clAudioView.setOnClickListener(null);
    clAudioView = null;
    ivAudioDeleteView.setOnClickListener(null);
    ivAudioDeleteView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
