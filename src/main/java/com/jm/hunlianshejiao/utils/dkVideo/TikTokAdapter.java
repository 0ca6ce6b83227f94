/*
 * Binds a list of VideoBean records into full-height feed items, one inflated item_tik_tok layout
 * per row, showing the cover, author, text, avatar, like and comment counts. Like and comment taps
 * record the tapped row in the shared nowPosition field, then work on that row's bean. A
 * successful like request flips the bean's like flag and count and repaints the row. A posted
 * comment raises the bean's comment count. The beans in the list are changed in place, so the
 * caller's list shows the updated counts.
 */
package com.jm.hunlianshejiao.utils.dkVideo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.VideoBean;
import com.jm.hunlianshejiao.http.api.BaseCloudApi;
import com.jm.hunlianshejiao.ui.world.util.XPWorldUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.widget.dialog.CommentDialog;

import java.util.List;

public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.VideoHolder> {

    /**
     * The same list the caller passed in, not a copy; like and comment counts are written back
     * into its beans.
     */
    private List<VideoBean> videos;
    private Context context;
    /**
     * Adapter position of the last like or comment tap, shared by every row; the comment dialog
     * callbacks read it to pick the video.
     */
    private int nowPosition;
    /**
     * Built once from the context and reused for every like request.
     */
    private final XPWorldUtil xpWorldUtil;

    public TikTokAdapter(List<VideoBean> videos, Context context) {
        this.videos = videos;
        this.context = context;
        xpWorldUtil = new XPWorldUtil(context);
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        // Null nick or content falls back to an empty string; counts are shown as plain numbers.
        VideoBean videoBean = videos.get(position);
        Glide.with(context)
                .load(BaseCloudApi.getFileUrl(videoBean.getImg()))
                .placeholder(android.R.color.white)
                .into(holder.thumb);
        holder.tvName.setText(videos.get(position).getNick() != null ? videos.get(position).getNick() : "");
        holder.tvContent.setText(videos.get(position).getContent() != null ? videos.get(position).getContent() : "");
        holder.tvComment.setText(String.valueOf(videos.get(position).getCommentCount()));
        holder.tvLike.setText(String.valueOf(videos.get(position).getZanNum()));
        GlideUtil.loadImageAppUrl(context, videos.get(position).getAvatar(), holder.ivHead);

        // The like icon reflects the bean's stored like flag, so a recycled holder gets the right
        // icon again.
        if (videos.get(position).isIsZan()) {
            GlideUtil.loadImage(context, R.drawable.spxq_icon_like_select, holder.ivLike);
        } else {
            GlideUtil.loadImage(context, R.drawable.world_tab_like, holder.ivLike);
        }

        // A new dialog is built on every bind. Its callbacks use nowPosition, not the bound
        // position, so they act on whichever row was tapped last. For example, a count of 4
        // becomes 5 in both the bean and this holder's text.
        CommentDialog commentDialog = new CommentDialog(context, new CommentDialog.OnCommentVideoClickListener() {
            @Override
            public long onGetVideoId() {
                return videos.get(nowPosition).getId();
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onComment() {
                int count = videos.get(nowPosition).getCommentCount() + 1;
                videos.get(nowPosition).setCommentCount(count);
                holder.tvComment.setText(String.valueOf(count));
            }
        });

        holder.llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time through getAdapterPosition, because the bound
                // position can be stale after items move.
                nowPosition = holder.getAdapterPosition();
                final VideoBean likeBean = videos.get(nowPosition);
                // The bean and icon change only in the success callback, so a failed request
                // leaves the row as it was.
                xpWorldUtil.httpLikeVideo(likeBean.getId(), new RequestCallBack() {
                    @Override
                    public void success(Object obj) { //点赞或取消点赞 成功 改变界面
                        // The flag is toggled against its current value, e.g. liked with 12
                        // becomes unliked with 11, or unliked with 12 becomes liked with 13.
                        if (likeBean.isIsZan()) {
                            likeBean.setIsZan(false);
                            likeBean.setZanNum(likeBean.getZanNum() - 1);
                            GlideUtil.loadImage(context, R.drawable.world_tab_like, holder.ivLike);
                        } else {
                            likeBean.setIsZan(true);
                            likeBean.setZanNum(likeBean.getZanNum() + 1);
                            GlideUtil.loadImage(context, R.drawable.spxq_icon_like_select, holder.ivLike);
                        }
                        holder.tvLike.setText(String.valueOf(likeBean.getZanNum()));
                    }
                });
            }
        });

        holder.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the id of the row tapped now.
                nowPosition = holder.getAdapterPosition();
                commentDialog.show(videos.get(nowPosition).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the shared list, so the list and the notify calls must
        // stay in step.
        return videos.size();
    }

    /**
     * Looks up every child view once when the item is inflated, so binding does no further
     * lookups.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        private ImageView thumb;
        private TextView tvContent;
        private TextView tvName;
        private CircleImageView ivHead;
        private FrameLayout flInfo;
        private LinearLayout llLike;
        private ImageView ivLike;
        private TextView tvLike;
        private LinearLayout llComment;
        private ImageView ivComment;
        private TextView tvComment;
        private FrameLayout flVideoInfo;

        VideoHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvName = itemView.findViewById(R.id.tv_name);
            ivHead = itemView.findViewById(R.id.iv_head);
            flInfo = itemView.findViewById(R.id.fl_info);
            llLike = itemView.findViewById(R.id.ll_like);
            ivLike = itemView.findViewById(R.id.iv_like);
            tvLike = itemView.findViewById(R.id.tv_like);
            llComment = itemView.findViewById(R.id.ll_comment);
            ivComment = itemView.findViewById(R.id.iv_comment);
            tvComment = itemView.findViewById(R.id.tv_comment);
            flVideoInfo = itemView.findViewById(R.id.fl_video_info);


        }
    }
}
