/*
 * Wires the guide screen's views to its activity. The constructor finds the view pager, two
 * clickable texts (tv_jump_over and tv_experience) and the ll_guide_index layout in a source view,
 * which defaults to the window's decor view. It stores them in the activity's fields. Debounced
 * clicks on either text go to the same onViewClicked(View), which tells them apart by the clicked
 * view. unbind runs once: it clears every field and detaches both listeners, and a second call
 * throws.
 */
package com.jm.hunlianshejiao.ui.login.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class GuidePagesAct_ViewBinding implements Unbinder {
    private GuidePagesAct target;

    private View tvJumpOverView;
    private View tvExperienceView;

    @UiThread
    public GuidePagesAct_ViewBinding(GuidePagesAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuidePagesAct_ViewBinding(GuidePagesAct target, View source) {
        this.target = target;

        target.adViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'adViewPager'", ViewPager.class);
        // Each clickable text is looked up once as a plain View, cast for its field, and kept in
        // its own member so unbind can remove that listener later.
        View view = Utils.findRequiredView(source, R.id.tv_jump_over, "field 'tvJumpOver' and method 'onViewClicked'");
        target.tvJumpOver = Utils.castView(view, R.id.tv_jump_over, "field 'tvJumpOver'", TextView.class);
        tvJumpOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on because both texts share one handler method on the
                // activity.
                target.onViewClicked(p0);
            }
        });
        // The local view is reused for the second text; tvJumpOverView already holds the first
        // one, so overwriting view loses nothing.
        view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tvExperience' and method 'onViewClicked'");
        target.tvExperience = Utils.castView(view, R.id.tv_experience, "field 'tvExperience'", TextView.class);
        tvExperienceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llGuideIndex = Utils.findRequiredViewAsType(source, R.id.ll_guide_index, "field 'llGuideIndex'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuidePagesAct target = this.target;
        // Clearing target before the other steps makes a repeated unbind fail here rather than on
        // the already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adViewPager = null;
        target.tvJumpOver = null;
        target.tvExperience = null;
        target.llGuideIndex = null;

        // Listeners are removed from the kept views, since the activity's fields were just nulled
        // and can no longer reach them.
        tvJumpOverView.setOnClickListener(null);
        tvJumpOverView = null;
        tvExperienceView.setOnClickListener(null);
        tvExperienceView = null;
    }
}
