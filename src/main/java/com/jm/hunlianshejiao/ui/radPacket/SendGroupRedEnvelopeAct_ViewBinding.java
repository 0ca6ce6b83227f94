package com.jm.hunlianshejiao.ui.radPacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class SendGroupRedEnvelopeAct_ViewBinding implements Unbinder {
  private SendGroupRedEnvelopeAct target;

  private View tvTip2View;

  private View btnSubmitView;

  @UiThread
  public SendGroupRedEnvelopeAct_ViewBinding(SendGroupRedEnvelopeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGroupRedEnvelopeAct_ViewBinding(final SendGroupRedEnvelopeAct target, View source) {
    this.target = target;

    View view;
    target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'mEditMoney'", EditText.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    target.mEditNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'mEditNum'", EditText.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'mTvTip1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tip2, "field 'mTvTip2' and method 'onViewClicked'");
    target.mTvTip2 = Utils.castView(view, R.id.tv_tip2, "field 'mTvTip2'", TextView.class);
    tvTip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRedEnvelopeRoot = Utils.findRequiredViewAsType(source, R.id.ll_red_envelope_root, "field 'llRedEnvelopeRoot'", LinearLayout.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvRedEnvelopeMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_envelope_money, "field 'tvRedEnvelopeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGroupRedEnvelopeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditMoney = null;
    target.mEditContent = null;
    target.mEditNum = null;
    target.mTvMoney = null;
    target.mTvTip1 = null;
    target.mTvTip2 = null;
    target.btnSubmit = null;
    target.llRedEnvelopeRoot = null;
    target.tvGroupNum = null;
    target.tvRedEnvelopeMoney = null;

    tvTip2View.setOnClickListener(null);
    tvTip2View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
