package com.jm.hunlianshejiao.ui.main.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscoverMpwFgm_ViewBinding implements Unbinder {
  private DiscoverMpwFgm target;

  private View tvSearchView;

  private View tvFilterView;

  @UiThread
  public DiscoverMpwFgm_ViewBinding(final DiscoverMpwFgm target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.etAgeMin = Utils.findRequiredViewAsType(source, R.id.et_age_min, "field 'etAgeMin'", EditText.class);
    target.etAgeMax = Utils.findRequiredViewAsType(source, R.id.et_age_max, "field 'etAgeMax'", EditText.class);
    target.etHeightMin = Utils.findRequiredViewAsType(source, R.id.et_height_min, "field 'etHeightMin'", EditText.class);
    target.etHeightMax = Utils.findRequiredViewAsType(source, R.id.et_height_max, "field 'etHeightMax'", EditText.class);
    target.spEducation = Utils.findRequiredViewAsType(source, R.id.sp_education, "field 'spEducation'", Spinner.class);
    target.spProvince = Utils.findRequiredViewAsType(source, R.id.sp_province, "field 'spProvince'", Spinner.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onViewClicked'");
    tvFilterView = view;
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
    DiscoverMpwFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llFilter = null;
    target.etAgeMin = null;
    target.etAgeMax = null;
    target.etHeightMin = null;
    target.etHeightMax = null;
    target.spEducation = null;
    target.spProvince = null;
    target.tvEmpty = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
  }
}
