/*
 * Binds twenty-one views of GroupChatDetailsAct's layout into the activity's fields, and routes
 * taps on nine of them to one handler, target.onViewClicked. That handler receives the tapped view
 * and must branch on it. Each clickable view is also kept in a private field here, because unbind
 * needs it to detach the listener after the activity's fields are nulled. The constructor fails on
 * the first id that is absent or of the wrong class, and unbind may run only once.
 */
package com.jm.hunlianshejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.hunlianshejiao.R;
import com.kyleduo.switchbutton.SwitchButton;

public class GroupChatDetailsAct_ViewBinding implements Unbinder {
  private GroupChatDetailsAct target;

  /**
   * This field and the eight like it below exist only so unbind can remove listeners, since the
   * activity's own fields are already null by then.
   */
  private View tvGroupMemberView;

  private View llHeadView;

  private View llNameView;

  private View llGroupNoticeView;

  private View llSearchChatRecordView;

  private View llChatRecordView;

  private View tvDissolveGroupView;

  private View llComplainView;

  private View llQRcodeView;

  @UiThread
  public GroupChatDetailsAct_ViewBinding(GroupChatDetailsAct target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChatDetailsAct_ViewBinding(final GroupChatDetailsAct target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. findRequiredView fetches the view, castView checks
    // its type for the activity field, and the same instance is kept and given a listener.
    View view;
    target.recyclerViewHeadList = Utils.findRequiredViewAsType(source, R.id.recyclerView_headList, "field 'recyclerViewHeadList'", NoScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_group_member, "field 'tvGroupMember' and method 'onViewClicked'");
    target.tvGroupMember = Utils.castView(view, R.id.tv_group_member, "field 'tvGroupMember'", TextView.class);
    tvGroupMemberView = view;
    // ButterKnife's DebouncingOnClickListener drops taps that arrive before the main thread has
    // run the re-enable step it posts. This applies across all such listeners, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGroupHead = Utils.findRequiredViewAsType(source, R.id.iv_groupHead, "field 'ivGroupHead'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_notice, "field 'llGroupNotice' and method 'onViewClicked'");
    target.llGroupNotice = Utils.castView(view, R.id.ll_group_notice, "field 'llGroupNotice'", LinearLayout.class);
    llGroupNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_chat_Record, "field 'llSearchChatRecord' and method 'onViewClicked'");
    target.llSearchChatRecord = Utils.castView(view, R.id.ll_search_chat_Record, "field 'llSearchChatRecord'", LinearLayout.class);
    llSearchChatRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvIsTop and tvIsHint are bound as SwitchButton. No listener is set on them here, so any
    // toggle handling must be set up by the activity.
    target.tvIsTop = Utils.findRequiredViewAsType(source, R.id.tv_is_top, "field 'tvIsTop'", SwitchButton.class);
    target.tvIsHint = Utils.findRequiredViewAsType(source, R.id.tv_is_hint, "field 'tvIsHint'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.ll_chat_record, "field 'llChatRecord' and method 'onViewClicked'");
    target.llChatRecord = Utils.castView(view, R.id.ll_chat_record, "field 'llChatRecord'", LinearLayout.class);
    llChatRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dissolve_group, "field 'tvDissolveGroup' and method 'onViewClicked'");
    target.tvDissolveGroup = Utils.castView(view, R.id.tv_dissolve_group, "field 'tvDissolveGroup'", TextView.class);
    tvDissolveGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both notice texts are display-only here; taps on the notice row come through llGroupNotice
    // above.
    target.tvAnnoucement = Utils.findRequiredViewAsType(source, R.id.tv_annoucement, "field 'tvAnnoucement'", TextView.class);
    target.tvNullannoucement = Utils.findRequiredViewAsType(source, R.id.tv_nullannoucement, "field 'tvNullannoucement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_complain, "field 'llComplain' and method 'onViewClicked'");
    target.llComplain = Utils.castView(view, R.id.ll_complain, "field 'llComplain'", LinearLayout.class);
    llComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers and tvEnterGroupText get no listeners here. vEnterGroup is stored as a
    // plain View, so its class is not checked.
    target.llExit = Utils.findRequiredViewAsType(source, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
    target.llIsGroupMeber = Utils.findRequiredViewAsType(source, R.id.ll_isGroupMeber, "field 'llIsGroupMeber'", LinearLayout.class);
    target.tvEnterGroupText = Utils.findRequiredViewAsType(source, R.id.tv_enterGroupText, "field 'tvEnterGroupText'", TextView.class);
    target.llEnterGroup = Utils.findRequiredViewAsType(source, R.id.ll_enterGroup, "field 'llEnterGroup'", LinearLayout.class);
    target.vEnterGroup = Utils.findRequiredView(source, R.id.v_enterGroup, "field 'vEnterGroup'");
    view = Utils.findRequiredView(source, R.id.ll_QRcode, "field 'llQRcode' and method 'onViewClicked'");
    target.llQRcode = Utils.castView(view, R.id.ll_QRcode, "field 'llQRcode'", LinearLayout.class);
    llQRcodeView = view;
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
    GroupChatDetailsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat call throw at the check above.
    this.target = null;

    // Every bound field is nulled, whether clickable or not, so the activity holds no view
    // references after unbind.
    target.recyclerViewHeadList = null;
    target.tvGroupMember = null;
    target.ivGroupHead = null;
    target.llHead = null;
    target.tvName = null;
    target.llName = null;
    target.llGroupNotice = null;
    target.llSearchChatRecord = null;
    target.tvIsTop = null;
    target.tvIsHint = null;
    target.llChatRecord = null;
    target.tvDissolveGroup = null;
    target.tvAnnoucement = null;
    target.tvNullannoucement = null;
    target.llComplain = null;
    target.llExit = null;
    target.llIsGroupMeber = null;
    target.tvEnterGroupText = null;
    target.llEnterGroup = null;
    target.vEnterGroup = null;
    target.llQRcode = null;

    // Each anonymous listener holds the activity, so it is detached before the kept view reference
    // is dropped, in the same order the listeners were set.
    tvGroupMemberView.setOnClickListener(null);
    tvGroupMemberView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llGroupNoticeView.setOnClickListener(null);
    llGroupNoticeView = null;
    llSearchChatRecordView.setOnClickListener(null);
    llSearchChatRecordView = null;
    llChatRecordView.setOnClickListener(null);
    llChatRecordView = null;
    tvDissolveGroupView.setOnClickListener(null);
    tvDissolveGroupView = null;
    llComplainView.setOnClickListener(null);
    llComplainView = null;
    llQRcodeView.setOnClickListener(null);
    llQRcodeView = null;
  }
}
