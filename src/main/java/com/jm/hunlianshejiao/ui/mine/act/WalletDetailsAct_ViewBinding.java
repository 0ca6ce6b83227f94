/*
 * Connects WalletDetailsAct to its layout. The constructor looks up fifteen views by resource id
 * and stores them in the activity's fields. The four FrameLayout tabs and the date TextView share
 * one click target, target.onViewClicked, so that handler must tell the sources apart by the View
 * it receives. unbind() clears every assigned field, detaches each listener, and can succeed only
 * once per binding.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletDetailsAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value marks the binding as already
   * released.
   */
  private WalletDetailsAct target;

  /**
   * Raw clickable views are kept apart from the activity's typed fields, so unbind() can remove
   * their listeners after those fields are nulled.
   */
  private View llAllView;

  private View llRechargeView;

  private View llRedPacketView;

  private View llRefundView;

  private View tvSelectDateView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public WalletDetailsAct_ViewBinding(WalletDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailsAct_ViewBinding(final WalletDetailsAct target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view. Each one is found once, then cast for the
    // typed field and kept for listener removal.
    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is missing
    // from the layout. A renamed or removed id therefore fails at bind time rather than as a later
    // null.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    // castView also fails with the field name if the view found is not a FrameLayout.
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", FrameLayout.class);
    llAllView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. All five clickable views forward to the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.viewRecharge = Utils.findRequiredView(source, R.id.view_recharge, "field 'viewRecharge'");
    view = Utils.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge' and method 'onViewClicked'");
    target.llRecharge = Utils.castView(view, R.id.ll_recharge, "field 'llRecharge'", FrameLayout.class);
    llRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'tvRedPacket'", TextView.class);
    target.viewRedPacket = Utils.findRequiredView(source, R.id.view_red_packet, "field 'viewRedPacket'");
    view = Utils.findRequiredView(source, R.id.ll_red_packet, "field 'llRedPacket' and method 'onViewClicked'");
    target.llRedPacket = Utils.castView(view, R.id.ll_red_packet, "field 'llRedPacket'", FrameLayout.class);
    llRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.viewRefund = Utils.findRequiredView(source, R.id.view_refund, "field 'viewRefund'");
    view = Utils.findRequiredView(source, R.id.ll_refund, "field 'llRefund' and method 'onViewClicked'");
    target.llRefund = Utils.castView(view, R.id.ll_refund, "field 'llRefund'", FrameLayout.class);
    llRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    tvSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh container are bound without click handlers.
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailsAct target = this.target;
    // Guards against unbinding twice. target is nulled right after this check, so a second call
    // always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.viewAll = null;
    target.llAll = null;
    target.tvRecharge = null;
    target.viewRecharge = null;
    target.llRecharge = null;
    target.tvRedPacket = null;
    target.viewRedPacket = null;
    target.llRedPacket = null;
    target.tvRefund = null;
    target.viewRefund = null;
    target.llRefund = null;
    target.tvSelectDate = null;
    target.recyclerViewContent = null;
    target.smartRefreshLayout = null;

    // Listeners are detached so these views no longer hold the anonymous listeners, which capture
    // the activity.
    llAllView.setOnClickListener(null);
    llAllView = null;
    llRechargeView.setOnClickListener(null);
    llRechargeView = null;
    llRedPacketView.setOnClickListener(null);
    llRedPacketView = null;
    llRefundView.setOnClickListener(null);
    llRefundView = null;
    tvSelectDateView.setOnClickListener(null);
    tvSelectDateView = null;
  }
}
