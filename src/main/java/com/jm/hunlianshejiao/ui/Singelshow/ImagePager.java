package com.jm.hunlianshejiao.ui.Singelshow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jm.hunlianshejiao.ui.mine.mpw.bean.ThemeImages;
import com.jm.hunlianshejiao.utils.GlideUtil;

import java.util.List;

/**
 * One page per picture of a theme.
 */
public class ImagePager extends PagerAdapter {

    private final Context context;
    private final List<ThemeImages> images;

    public ImagePager(Context context, List<ThemeImages> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        GlideUtil.loadMpwwImage(context, images.get(position).getUrl(), imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
