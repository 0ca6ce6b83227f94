package com.jm.hunlianshejiao.ui.message.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.jm.hunlianshejiao.R;

public class GroupHeadPhotoAct_ViewBinding implements Unbinder {
  private GroupHeadPhotoAct target;

  private View pvPhotoView;

  private View view2131296742;

  @UiThread
  public GroupHeadPhotoAct_ViewBinding(GroupHeadPhotoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupHeadPhotoAct_ViewBinding(final GroupHeadPhotoAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pv_photo, "field 'pvHeadphoto' and method 'onViewClicked'");
    target.pvHeadphoto = Utils.castView(view, R.id.pv_photo, "field 'pvHeadphoto'", PhotoView.class);
    pvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296742, "method 'onViewClicked'");
    view2131296742 = view;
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
    GroupHeadPhotoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvHeadphoto = null;

    pvPhotoView.setOnClickListener(null);
    pvPhotoView = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
  }
}
