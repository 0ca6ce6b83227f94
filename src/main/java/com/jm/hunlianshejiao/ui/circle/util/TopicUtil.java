/*
 * Static helpers that bind a topic's media into list rows: a non-scrolling grid of image
 * thumbnails that opens a full-screen gallery on tap, and a video cover that starts playback on
 * tap. Tapping a thumbnail rebuilds the ViewBean list from the image URLs and records each visible
 * thumbnail's rectangle on screen. It then launches the preview at the tapped index. The video
 * helper measures its cover asynchronously so the player can pick a rotation when tapped. Both
 * paths cast the context to Activity, so callers must pass an Activity.
 */
package com.jm.hunlianshejiao.ui.circle.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.AbstractNineGirdLayoutAdapter;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.ImageBean;
import com.jm.hunlianshejiao.bean.ViewBean;
import com.jm.hunlianshejiao.http.api.BaseCloudApi;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.miaoyongjun.mdragvideo.ImageLoaderAdapter;
import com.miaoyongjun.mdragvideo.MVideo;
import com.miaoyongjun.mdragvideo.media.IjkVideoView;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

public class TopicUtil {
    public static void initChildRecycler(Context context, RecyclerView recyclerView, List<ImageBean> imageBeanList) {
        // A null or empty list only hides the grid; the layout manager and adapter below are still
        // built and attached.
        if (imageBeanList == null || imageBeanList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Item spacing is 3 dp converted to pixels, and scrolling is switched off for this grid.
        GridLayoutManager gridLayoutManager = new LayoutManagerTool.Builder(context, recyclerView)
                .canScroll(false)
                .space(PixelsTools.dip2Px(context, 3f))
                .size(3)
                .build()
                .gridLayoutMgr();
        BaseRecyclerAdapter<ImageBean> recyclerAdapter = new AbstractNineGirdLayoutAdapter<ImageBean>(context,
                R.layout.item_image, imageBeanList, 281, gridLayoutManager) {
            @Override
            public void convert(ViewHolder holder, ImageBean o, final int position) {
                ImageView iv_photo = holder.getView(R.id.iv_photo);
                // Thumbnails load the URL as stored, while the gallery list is built through
                // BaseCloudApi.getFileUrl.
                GlideUtil.loadImageAppUrlBG(context, o.getUrl(), iv_photo);
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list and its bounds are rebuilt on every tap, so they match where
                        // the grid currently sits on screen.
                        List<ViewBean> viewBeans = requestPhotoList(imageBeanList);
                        computeBoundsBackward(gridLayoutManager, viewBeans);
                        initPhotoClick(context, viewBeans, position, recyclerView);
                    }
                });
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * 获得九宫格Item在屏幕中的位置
     *
     * @param gridLayoutManager GridLayoutManager
     */
    private static void computeBoundsBackward(GridLayoutManager gridLayoutManager, List<ViewBean> viewBeans) {
        // Walks from the first visible position, despite the variable's name, to the end of the
        // list. Entries before it get no bounds from this method.
        int firstCompletelyVisiblePos = gridLayoutManager.findFirstVisibleItemPosition();
        Rect bounds = null;
        View itemView = null;
        ImageView thumbView = null;
        for (int i = firstCompletelyVisiblePos; i < viewBeans.size(); i++) {
            itemView = gridLayoutManager.findViewByPosition(i);
            bounds = new Rect();
            // A position with no laid-out view still gets an empty Rect rather than being skipped,
            // so every index from the start position receives a bounds value.
            if (itemView != null) {
                thumbView = itemView.findViewById(R.id.iv_photo);
                thumbView.getGlobalVisibleRect(bounds);
            }

            viewBeans.get(i).setBounds(bounds);
        }

    }

    private static void initPhotoClick(Context context, List<ViewBean> viewBeans, int position, RecyclerView recyclerView) {
        // The cast means context must be an Activity. The preview opens at the tapped index with
        // dot indicators, single fling on and dragging off.
        GPreviewBuilder.from((Activity) context)
                .setData(viewBeans)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }

    private static List<ViewBean> requestPhotoList(List<ImageBean> imageBeanList) {
        List<ViewBean> viewBeans = new ArrayList<>();
        for (ImageBean imageBean : imageBeanList) {
            // One ViewBean per image, in the same order, so grid positions line up with preview
            // indices; each URL is resolved through getFileUrl.
            viewBeans.add(new ViewBean(BaseCloudApi.getFileUrl(imageBean.getUrl())));
        }
        return viewBeans;
    }

    public static void initChildVideo(final Context context, final ImageView imgVideo, FrameLayout flVideo, final String videoUrl, final String imgUrl) {
        // Without a video URL the frame is hidden and no click listener is attached.
        if (TextUtils.isEmpty(videoUrl)) {
            flVideo.setVisibility(View.GONE);
        } else {
            flVideo.setVisibility(View.VISIBLE);
            // Shows the cover at its original size, fitted to the view.
            Glide.with(context).load(BaseCloudApi.getFileUrl(imgUrl)).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).fitCenter().into(imgVideo);
            // One-element arrays let the anonymous target below write the size that the click
            // handler reads later.
            final int[] width = new int[1];
            final int[] height = new int[1];
            // This load only measures the cover, resolved through getFileUrl.
            Glide.with(context).load(BaseCloudApi.getFileUrl(imgUrl)).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The size stays 0 by 0 until this runs. A tap before the load finishes, or
                    // after a failed load, evaluates 0 < 0 as false and gets the default rotation.
                    if (resource != null) {
                        width[0] = resource.getWidth();
                        height[0] = resource.getHeight();
                    }
                }
            });
            imgVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A portrait cover, say 720 by 1280, gives 720 < 1280 and rotates LEFT; a
                    // landscape or square cover keeps DEFAULT. The player starts from imgVideo
                    // with the resolved video URL, and context must be an Activity.
                    MVideo.getInstance().setProgressColor(0xff00ff22).setPreviewImage(BaseCloudApi.getFileUrl(imgUrl)).setRotateDirection(width[0] < height[0] ? IjkVideoView.RotateDirection.LEFT : IjkVideoView.RotateDirection.DEFAULT)
                            .bind(new ImageLoaderAdapter() {
                                @Override
                                public void bind(ImageView imageView, String path) {
                                    // Images the player asks for are loaded by the path given,
                                    // without getFileUrl.
                                    Glide.with(context)
                                            .load(path)
                                            .into(imageView);
                                }
                            }).start((Activity) context, imgVideo, BaseCloudApi.getFileUrl(videoUrl));
                }
            });
        }

    }
}
