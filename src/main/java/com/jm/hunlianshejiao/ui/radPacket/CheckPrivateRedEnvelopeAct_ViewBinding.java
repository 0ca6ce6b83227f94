package com.jm.hunlianshejiao.ui.radPacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;

public class CheckPrivateRedEnvelopeAct_ViewBinding implements Unbinder {
  private CheckPrivateRedEnvelopeAct target;

  private View tvReceiverGoWalletView;

  @UiThread
  public CheckPrivateRedEnvelopeAct_ViewBinding(CheckPrivateRedEnvelopeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPrivateRedEnvelopeAct_ViewBinding(final CheckPrivateRedEnvelopeAct target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.llItemCheckRedEnvelope = Utils.findRequiredViewAsType(source, R.id.ll_item_check_red_envelope, "field 'llItemCheckRedEnvelope'", LinearLayout.class);
    target.tvReceiverMoney = Utils.findRequiredViewAsType(source, R.id.tv_receiver_money, "field 'tvReceiverMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_receiver_go_wallet, "field 'tvReceiverGoWallet' and method 'onViewClicked'");
    target.tvReceiverGoWallet = Utils.castView(view, R.id.tv_receiver_go_wallet, "field 'tvReceiverGoWallet'", TextView.class);
    tvReceiverGoWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llReceiverParent = Utils.findRequiredViewAsType(source, R.id.ll_receiver_parent, "field 'llReceiverParent'", LinearLayout.class);
    target.llUserInfoParent = Utils.findRequiredViewAsType(source, R.id.ll_user_info_parent, "field 'llUserInfoParent'", LinearLayout.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPrivateRedEnvelopeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvUserName = null;
    target.tvContent = null;
    target.tvMsg = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvMax = null;
    target.llItemCheckRedEnvelope = null;
    target.tvReceiverMoney = null;
    target.tvReceiverGoWallet = null;
    target.llReceiverParent = null;
    target.llUserInfoParent = null;
    target.viewDivider = null;
    target.tvMoney = null;

    tvReceiverGoWalletView.setOnClickListener(null);
    tvReceiverGoWalletView = null;
  }
}
