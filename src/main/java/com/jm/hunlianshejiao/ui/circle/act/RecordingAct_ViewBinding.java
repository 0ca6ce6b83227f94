/*
 * Binds RecordingAct's camera view field to the layout view with id jcameraview, failing if that
 * view is missing, and clears the field on unbind.
 */
package com.jm.hunlianshejiao.ui.circle.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.jm.hunlianshejiao.R;

public class RecordingAct_ViewBinding implements Unbinder {
  private RecordingAct target;

  @UiThread
  public RecordingAct_ViewBinding(RecordingAct target) {
    // Uses the activity's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordingAct_ViewBinding(RecordingAct target, View source) {
    this.target = target;

    target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jCameraView'", JCameraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingAct target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jCameraView = null;
  }
}
