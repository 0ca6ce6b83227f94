/*
 * Looks up the four SetProfessionAct views in the window's decor view and assigns them to the
 * activity's fields. This binding attaches no click listeners, because the activity sets them
 * itself in checkInputType. unbind nulls the fields and detaches the activity.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class SetProfessionAct_ViewBinding implements Unbinder {
  private SetProfessionAct target;

  @UiThread
  public SetProfessionAct_ViewBinding(SetProfessionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetProfessionAct_ViewBinding(SetProfessionAct target, View source) {
    this.target = target;

    target.titleMidle = Utils.findRequiredViewAsType(source, R.id.title_midle, "field 'titleMidle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Here title_left must be an ImageView; findRequiredViewAsType throws if the layout holds
    // another view type under that id.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetProfessionAct target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMidle = null;
    target.etContent = null;
    target.titleLeft = null;
    target.titleRight = null;
  }
}
