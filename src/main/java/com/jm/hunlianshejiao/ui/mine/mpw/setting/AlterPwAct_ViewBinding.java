/*
 * Binds AlterPwAct's three input fields, their wrapping layouts and its two buttons, and undoes
 * all of it on unbind. The constructor finds each view under the given root and writes it into the
 * activity. Both buttons also get debounced click listeners that forward to onViewClicked, and
 * they are kept here so unbind can detach those listeners. unbind nulls every field it set, so the
 * activity must not touch them afterwards, and a second call throws.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class AlterPwAct_ViewBinding implements Unbinder {
  private AlterPwAct target;

  private View view2131296353;

  private View view2131296342;

  @UiThread
  public AlterPwAct_ViewBinding(AlterPwAct target) {
    // The root is the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterPwAct_ViewBinding(final AlterPwAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.llMb = Utils.findRequiredViewAsType(source, R.id.ll_mb, "field 'llMb'", LinearLayout.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.llGetCode = Utils.findRequiredViewAsType(source, R.id.ll_getCode, "field 'llGetCode'", LinearLayout.class);
    target.editPw = Utils.findRequiredViewAsType(source, R.id.edit_pw, "field 'editPw'", EditText.class);
    target.llPw = Utils.findRequiredViewAsType(source, R.id.ll_pw, "field 'llPw'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    view2131296353 = view;
    // DebouncingOnClickListener drops further clicks until a runnable it posts to the main thread
    // has run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alterPw, "field 'btnAlterPw' and method 'onViewClicked'");
    target.btnAlterPw = Utils.castView(view, R.id.btn_alterPw, "field 'btnAlterPw'", Button.class);
    view2131296342 = view;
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
    AlterPwAct target = this.target;
    // target is cleared right after this check, which makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobile = null;
    target.llMb = null;
    target.editCode = null;
    target.llGetCode = null;
    target.editPw = null;
    target.llPw = null;
    target.btnGetCode = null;
    target.btnAlterPw = null;

    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
