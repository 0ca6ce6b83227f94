package com.jm.hunlianshejiao.ui.login.act;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.change.UIConfig;
import com.jm.hunlianshejiao.ui.login.util.XPSplashUtil;

/**
 * 引导页：首次启动时展示，跳过或立即体验后进入登录流程
 */
public class GuidePagesAct extends MyTitleBarActivity {

    @BindView(R.id.viewpager)
    ViewPager adViewPager;
    @BindView(R.id.tv_jump_over)
    TextView tvJumpOver;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.ll_guide_index)
    LinearLayout llGuideIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_guide_pages;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil() {
        tvJumpOver.setTextColor(ContextCompat.getColor(this, UIConfig.GUIDE_NORMAL_TEXT_COLOR));
        tvExperience.setTextColor(ContextCompat.getColor(this, UIConfig.GUIDE_SELECT_TEXT_COLOR));
        for (int i = 0; i < UIConfig.GUIDE_IMAGE.length; i++) {
            ImageView dot = new ImageView(this);
            dot.setPadding(8, 0, 8, 0);
            llGuideIndex.addView(dot);
        }
        adViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return UIConfig.GUIDE_IMAGE.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(UIConfig.GUIDE_IMAGE[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        adViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        showIndex(0);
    }

    @Override
    public void initNetLink() {

    }

    /**
     * 指示点和最后一页的“立即体验”
     */
    private void showIndex(int position) {
        for (int i = 0; i < llGuideIndex.getChildCount(); i++) {
            ((ImageView) llGuideIndex.getChildAt(i)).setImageResource(
                    i == position ? UIConfig.GUIDE_INDEX_SELECT_BG : UIConfig.GUIDE_INDEX_NORMAL_BG);
        }
        tvExperience.setVisibility(position == UIConfig.GUIDE_IMAGE.length - 1 ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jump_over:
            case R.id.tv_experience:
                new XPSplashUtil(getActivity()).autoLogin();
                break;
            default:
                break;
        }
    }
}
