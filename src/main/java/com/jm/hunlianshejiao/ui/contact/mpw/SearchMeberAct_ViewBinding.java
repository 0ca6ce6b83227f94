package com.jm.hunlianshejiao.ui.contact.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class SearchMeberAct_ViewBinding implements Unbinder {
  private SearchMeberAct target;

  @UiThread
  public SearchMeberAct_ViewBinding(SearchMeberAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMeberAct_ViewBinding(SearchMeberAct target, View source) {
    this.target = target;

    target.idSearchContent = Utils.findRequiredViewAsType(source, R.id.id_search_content, "field 'idSearchContent'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMeberAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idSearchContent = null;
    target.tvSearch = null;
    target.rvSearch = null;
  }
}
