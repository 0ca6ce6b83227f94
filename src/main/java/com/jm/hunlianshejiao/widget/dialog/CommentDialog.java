/*
 * Bottom comment sheet for a video: it lists paged comments with a total count, lets the user like
 * or unlike a comment, and posts a new comment from the input field. Construction builds
 * everything once, in order: the dialog and its views, then the dismiss and editor listeners, then
 * the adapter and the paging helper, all sharing dataList and videoId. Network calls go through
 * XPWorldUtil, and results reach the caller through OnCommentVideoClickListener. show(long)
 * switches the video, reloads the list and opens the sheet.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.DateUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.VideoCommentBean;
import com.jm.hunlianshejiao.ui.world.util.XPWorldUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;
import com.jm.hunlianshejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public class CommentDialog extends XPBaseUtil {

    private OnCommentVideoClickListener onCommentVideoClickListener;
    private MyCustomDialog dialog;

    private TextView tvCount;

    private SmartRefreshLayout smartRefreshLayout;

    private RecyclerView recyclerView;

    /**
     * Backing list shared by the adapter and the paging helper, which fills it from each response
     * page.
     */
    private ArrayList<VideoCommentBean> dataList;

    private XPRefreshLoadUtil<VideoCommentBean> refreshLoadUtil;

    private LinearLayoutManager linearLayoutManager;

    private BaseRecyclerAdapter<VideoCommentBean> adapter;

    private EditText editComment;

    /**
     * Video whose comments are listed and commented on; first taken from the listener during
     * construction and replaced by show(long).
     */
    private long videoId;

    /**
     * 实例化世界 Util工具类
     */
    private final XPWorldUtil xpWorldUtil;

    /**
     * The listener must be non-null here, since initDialog already asks it for the video id and
     * later callbacks call it without a check; dataList and xpWorldUtil are set first because
     * initDialog uses both.
     */
    public CommentDialog(Context context, OnCommentVideoClickListener onCommentVideoClickListener) {
        super(context);
        this.onCommentVideoClickListener = onCommentVideoClickListener;
        dataList = new ArrayList<>();
        xpWorldUtil = new XPWorldUtil(context);
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_comment_video)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.fl_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideKeyboard();
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.ll_parent, new View.OnClickListener() {
                    // Taps on the root layout close the sheet the same way as the close button,
                    // hiding the keyboard first.
                    @Override
                    public void onClick(View view) {
                        hideKeyboard();
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .alpha(0.0f)
                .build();

        tvCount = dialog.getRootView().findViewById(R.id.tv_count);
        smartRefreshLayout = dialog.getRootView().findViewById(R.id.smartRefresh_layout);
        recyclerView = dialog.getRootView().findViewById(R.id.recyclerView_content);
        editComment = dialog.getRootView().findViewById(R.id.edit_comment);
        initListener();
        initDataList();
    }

    private void hideKeyboard() {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editComment.getWindowToken(), 0);
    }

    private void initListener() {

        // Fires on every dismissal, including the one after a successful comment, so onDismiss
        // follows onComment in that case.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                onCommentVideoClickListener.onDismiss();
            }
        });

        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isOK = false;
                // Submits only when actionId is 0 (EditorInfo.IME_NULL), the key event is absent
                // or a key-down, and the text is not empty; StringUtil.isEmpty is applied as a
                // second check on the text's string form.
                if (actionId == 0 && (event == null || event.getAction() == KeyEvent.ACTION_DOWN) && !TextUtils.isEmpty(editComment.getText()) && !StringUtil.isEmpty(String.valueOf(editComment.getText()))) {
                    // Posts for the current videoId; on success the toast, clearing the field,
                    // notifying the listener and closing the sheet happen in that order. No error
                    // handler is overridden here, so a failed post keeps the typed text.
                    xpWorldUtil.httpCommentVideo(videoId, String.valueOf(editComment.getText()), new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            showToast(getActivity().getString(R.string.toast_comment_succeed));
                            editComment.setText("");
                            onCommentVideoClickListener.onComment();
                            dialog.dismiss();
                        }
                    });
                }
                // Returning false reports the action as not consumed, so the editor's default
                // handling still runs.
                return isOK;
            }
        });
    }

    private void initDataList() {

        videoId = onCommentVideoClickListener.onGetVideoId();

        linearLayoutManager = new LayoutManagerTool.Builder(getContext(), recyclerView).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<VideoCommentBean>(getContext(), R.layout.item_comment_video, dataList) {
            @Override
            public void convert(ViewHolder holder, VideoCommentBean bean, int position) {

                ImageView ivHead = holder.getView(R.id.iv_head);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvTime = holder.getView(R.id.tv_time);
                LinearLayout llLike = holder.getView(R.id.ll_like);
                ImageView ivLike = holder.getView(R.id.iv_like);
                TextView tvLikeCount = holder.getView(R.id.tv_like_count);
                TextView tvContent = holder.getView(R.id.tv_content);

                GlideUtil.loadImageAppUrl(getActivity(), bean.getAvatar(), ivHead);
                // Null nick, time and content fall back to empty strings so a recycled row does
                // not keep a previous comment's text.
                tvName.setText(bean.getNick() != null ? bean.getNick() : "");
                tvTime.setText(bean.getCreateTime() != null ? DateUtil.formatString3(bean.getCreateTime()) : "");
                tvContent.setText(bean.getContent() != null ? bean.getContent() : "");
                tvLikeCount.setText(String.valueOf(bean.getZanNum()));

                llLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same request is sent for liking and unliking; the local state flips
                        // only after success: a comment with 3 likes and isZan false becomes 4 and
                        // true, and pressing again returns it to 3 and false.
                        xpWorldUtil.httpLikeVideoComment(bean.getId(), new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                if (bean.isIsZan()) {
                                    bean.setZanNum(bean.getZanNum() - 1);
                                    bean.setIsZan(false);
                                } else {
                                    bean.setZanNum(bean.getZanNum() + 1);
                                    bean.setIsZan(true);
                                }
                                // Only this row's count text is refreshed; the adapter is not
                                // notified and the like icon is not changed here.
                                tvLikeCount.setText(String.valueOf(bean.getZanNum()));
                            }

                            @Override
                            public void error(Object obj) {
                                super.error(obj);
                            }
                        });
                    }
                });


            }
        };
        recyclerView.setAdapter(adapter);

        refreshLoadUtil = new XPRefreshLoadUtil<VideoCommentBean>(getContext(), smartRefreshLayout);

        // The paging helper calls httpListRecord for each refresh or load-more with the page
        // number and size it tracks.
        refreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                // The page size is passed before the page number, the reverse of the callback's
                // own parameter order.
                xpWorldUtil.httpVideoCommentList(videoId, pageSize, currentPage, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        JSONObject jsonObject = (JSONObject) obj;
                        // A response without a data object leaves the count and the list unchanged
                        // but still ends the refresh.
                        if (jsonObject.optJSONObject("data") != null) {
                            tvCount.setText(String.valueOf(jsonObject.optJSONObject("data").optInt("totalRow")));
                            refreshLoadUtil.refreshListData(jsonObject.optJSONObject("data"), VideoCommentBean.class);
                        }
                        // Called on both success and error so the refresh or load-more indicator
                        // stops either way.
                        refreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object obj) {
                        super.error(obj);
                        refreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * videoId is set before reloading so the reload requests the new video's comments.
     */
    public void show(long videoId) {
        this.videoId = videoId;
        refreshLoadUtil.reloadListData();
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }

    /**
     * 评论 回调方法
     */
    public interface OnCommentVideoClickListener {

        void onComment();

        void onDismiss();

        long onGetVideoId();

    }
}
