/*
 * Wires the advertising screen's views to its activity. The constructor finds the background image
 * and the tv_over text in a source view, which defaults to the window's decor view, and stores
 * them in the activity's fields. Debounced clicks on that text call the activity's onViewClicked.
 * unbind undoes this exactly once: it clears the fields and detaches the listener, and a second
 * call throws.
 */
package com.jm.hunlianshejiao.ui.login.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class AdvertisingAct_ViewBinding implements Unbinder {
    private AdvertisingAct target;

    private View tvOverView;

    @UiThread
    public AdvertisingAct_ViewBinding(AdvertisingAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvertisingAct_ViewBinding(AdvertisingAct target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imageView'", ImageView.class);
        // tv_over is both the tvNum field and the click target, so it is looked up once and kept
        // in tvOverView so unbind can later remove its listener.
        View view = Utils.findRequiredView(source, R.id.tv_over, "field 'tvNum' and method 'onViewClicked'");
        target.tvNum = Utils.castView(view, R.id.tv_over, "field 'tvNum'", TextView.class);
        tvOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvertisingAct target = this.target;
        // Clearing target first makes any repeated unbind fail here, before it touches the
        // already-nulled tvOverView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.tvNum = null;

        tvOverView.setOnClickListener(null);
        tvOverView = null;
    }
}
