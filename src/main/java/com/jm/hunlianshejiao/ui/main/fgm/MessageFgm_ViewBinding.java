/*
 * Binds MessageFgm's conversation-list container to the fl_conversation_list view found in the
 * given root view, and clears that field again on unbind.
 */
package com.jm.hunlianshejiao.ui.main.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class MessageFgm_ViewBinding implements Unbinder {
  private MessageFgm target;

  @UiThread
  public MessageFgm_ViewBinding(MessageFgm target, View source) {
    this.target = target;

    target.flConversationList = Utils.findRequiredViewAsType(source, R.id.fl_conversation_list, "field 'flConversationList'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFgm target = this.target;
    // The first unbind drops the target reference, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flConversationList = null;
  }
}
