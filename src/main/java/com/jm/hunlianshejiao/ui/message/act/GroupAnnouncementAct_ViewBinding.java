/*
 * Binds ten views of GroupAnnouncementAct's layout into the activity's fields by id, and nulls
 * them again on unbind. No listeners are attached here, because the activity sets its own click
 * handlers on titleLeft and titleRight in checkMeberType. unbind therefore has only fields to
 * clear.
 */
package com.jm.hunlianshejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;

public class GroupAnnouncementAct_ViewBinding implements Unbinder {
  private GroupAnnouncementAct target;

  @UiThread
  public GroupAnnouncementAct_ViewBinding(GroupAnnouncementAct target) {
    // The decor view is the lookup root, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAnnouncementAct_ViewBinding(GroupAnnouncementAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // field from the description string. The activity's content view must already be set when this
    // runs.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.titleMidle = Utils.findRequiredViewAsType(source, R.id.title_midle, "field 'titleMidle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
    target.tvAnnoucement = Utils.findRequiredViewAsType(source, R.id.tv_annoucement, "field 'tvAnnoucement'", TextView.class);
    target.ivGroupHead = Utils.findRequiredViewAsType(source, R.id.iv_groupHead, "field 'ivGroupHead'", RoundedImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.tv_postTime, "field 'tvPostTime'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAnnouncementAct target = this.target;
    // target is cleared before the fields so that a repeat unbind throws here. @CallSuper requires
    // any override to call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.titleLeft = null;
    target.titleMidle = null;
    target.titleRight = null;
    target.clGroup = null;
    target.tvAnnoucement = null;
    target.ivGroupHead = null;
    target.tvGroupName = null;
    target.tvPostTime = null;
    target.linearLayout = null;
  }
}
