package com.jm.hunlianshejiao.ui.mine.mpw.singleshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.SquareImageView;
import com.jm.hunlianshejiao.R;

public class AddImageAct_ViewBinding implements Unbinder {
  private AddImageAct target;

  private View view2131297225;

  private View view2131297227;

  private View view2131296490;

  private View view2131297123;

  private View view2131297248;

  private View view2131297262;

  @UiThread
  public AddImageAct_ViewBinding(AddImageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddImageAct_ViewBinding(final AddImageAct target, View source) {
    this.target = target;

    View view;
    target.titleMidle = Utils.findRequiredViewAsType(source, R.id.title_midle, "field 'titleMidle'", TextView.class);
    target.ivVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_videoImg, "field 'ivVideoImg'", SquareImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTakephoto = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvTakephoto'", TextView.class);
    target.tvAblum = Utils.findRequiredViewAsType(source, R.id.tv_ablum, "field 'tvAblum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131297225, "method 'onViewClicked'");
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297227, "method 'onViewClicked'");
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296490, "method 'onViewClicked'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297123, "method 'onViewClicked'");
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297248, "method 'onViewClicked'");
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297262, "method 'onViewClicked'");
    view2131297262 = view;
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
    AddImageAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMidle = null;
    target.ivVideoImg = null;
    target.etTitle = null;
    target.tvTakephoto = null;
    target.tvAblum = null;
    target.recyclerView = null;

    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
  }
}
