/*
 * Shows a two-column grid of video entries, loaded page by page through a pull-to-refresh helper
 * from either a friends' list or the user's own list, chosen by the integer "type" read from the
 * fragment's arguments. The refresh helper asks for a page and row count, the matching XPWorldUtil
 * request runs, and on success the helper's list is refreshed and the page position is recorded.
 * Tapping an item opens the detail screen with the whole list and that paging state. The release
 * button opens a dialog that either records a new video or picks one from the gallery; a picked
 * video gets a saved thumbnail, and both files go to the release screen. EventBus messages about
 * deleted or released videos reload the list.
 */
package com.jm.hunlianshejiao.ui.world.fgm;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jm.api.util.PermissionTools;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.image.BitmapUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarFragment;
import com.jm.hunlianshejiao.bean.VideoBean;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.circle.act.RecordingAct;
import com.jm.hunlianshejiao.ui.world.act.ReleaseVideoAct;
import com.jm.hunlianshejiao.ui.world.act.VideoDetailsAct;
import com.jm.hunlianshejiao.ui.world.util.XPWorldUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.matisse.MyMatisseUtil;
import com.jm.hunlianshejiao.utils.xp.XPRefreshLoadUtil;
import com.jm.hunlianshejiao.widget.dialog.SelectVideoDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FriendWorldFgm extends MyTitleBarFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_release)
    LinearLayout llRelease;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private BaseRecyclerAdapter<VideoBean> adapter;
    private ArrayList<VideoBean> dataList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private XPRefreshLoadUtil<VideoBean> refreshLoadUtil;
    Unbinder unbinder;
    private MyMatisseUtil myMatisseUtil;

    /**
     * 0 selects friends' videos and 1 selects the user's own; any other value loads nothing and
     * makes item taps do nothing.
     */
    private int type = 0;

    private PermissionTools permissionTools;
    private SelectVideoDialog selectVideoDialog;

    /**
     * Matched in onActivityResult to recognise the gallery pick started from the dialog.
     */
    private static final int REQUEST_CODE_VIDEO = 890;

    /**
     * Thumbnail and video file of the most recent gallery pick, set just before the release screen
     * is started.
     */
    private File videoImg = null;
    private File video = null;

    /**
     * Paging state of the last successful load, passed to the detail screen together with
     * dataList.
     */
    private int nowCurrentPage;
    private int nowPageSize;
    private int nowTotalPage;

    private XPWorldUtil xpWorldUtil;

    /**
     * The helpers are created first because the dialog callbacks and the list loader built next
     * use them.
     */
    @Override
    public void initViewAndUtil(View parentView) {

        myMatisseUtil = new MyMatisseUtil(getActivity());
        permissionTools = new PermissionTools(getActivity());
        xpWorldUtil = new XPWorldUtil(getActivity());

        initWidget();
        initDialog();
        initDataList();
    }

    private void initWidget() {
        // Type 0 keeps the layout's default title visibility; only type 1 forces the title
        // visible.
        if (type == 0) {
        } else if (type == 1) {
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    private void initDialog() {
        // The cancel callback does nothing; the dialog's own behaviour decides whether it closes.
        selectVideoDialog = new SelectVideoDialog(getActivity(), new SelectVideoDialog.OnSelectVideoClickListener() {
            @Override
            public void onCancel(View view) {

            }

            @Override
            public void onCamera(View view) {
                // Recording needs both microphone and camera permission, and the recording screen
                // starts only when both are granted.
                permissionTools.requestPermissionDefault(new PermissionTools.PermissionCallBack() {
                    @Override
                    public void onSuccess() {
                        RecordingAct.actionStart(getActivity(), 1);
                    }

                    @Override
                    public void onCancel() {
                    }
                }, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
            }

            @Override
            public void onPhoto(View view) {
                // Limits the pick to one video; the result arrives in onActivityResult under
                // REQUEST_CODE_VIDEO.
                myMatisseUtil.openMatisse(1, MimeType.ofVideo(), REQUEST_CODE_VIDEO);
            }
        });
    }

    /**
     * Left empty because loading is driven by the refresh helper set up in initDataList.
     */
    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_friend_world_fgm;
    }

    @Override
    protected void initTitle() {
        // The fragment's layout supplies its own title and back and release rows, so the base
        // title bar is hidden.
        hideTitleBar();
    }

    private void initDataList() {
        dataList = new ArrayList<>();
        // Two columns with spacing 5, attached directly to the bound recyclerView.
        gridLayoutManager = new LayoutManagerTool.Builder(getActivity(), recyclerView).space(5).size(2).build().gridLayoutMgr();
        // The adapter and the refresh helper share dataList, so rows the helper adds or clears
        // show up through this adapter.
        adapter = new BaseRecyclerAdapter<VideoBean>(getActivity(), R.layout.item_world_video, dataList) {
            @Override
            public void convert(ViewHolder holder, VideoBean bean, int position) {
                FrameLayout flParent = holder.getView(R.id.fl_parent);
                ImageView iv_cover = holder.getView(R.id.iv_cover);
                FrameLayout flInfo = holder.getView(R.id.fl_info);
                TextView tv_name = holder.getView(R.id.tv_name);
                ImageView iv_head = holder.getView(R.id.iv_head);

                // A missing nickname is shown as an empty label rather than the text "null".
                tv_name.setText(bean.getNick() != null ? bean.getNick() : "");
                GlideUtil.loadImageAppUrlBG(getActivity(), bean.getImg(), iv_cover);
                GlideUtil.loadImageAppUrl(getActivity(), bean.getAvatar(), iv_head);

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 将全部Bean集合传过去
                        if (type == 0) {
                            // The request code depends on type; the detail screen gets every
                            // loaded item, the tapped position and the paging fields, so it
                            // matches what the grid shows.
                            VideoDetailsAct.actionStart(getActivity(), 0x309, dataList, position, nowCurrentPage, nowPageSize, nowTotalPage);
                        } else if (type == 1) {
                            VideoDetailsAct.actionStart(getActivity(), 0x2b1, dataList, position, nowCurrentPage, nowPageSize, nowTotalPage);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        // The helper calls httpListRecord with the page and row count to load; both branches
        // handle the reply the same way and differ only in the request.
        refreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int rows) {
                if (type == 0) {
                    // Note the argument order of the request: rows first, then page.
                    xpWorldUtil.httpFriendVideoList(rows, page, new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            JSONObject jsonObject = (JSONObject) obj;
                            // When the reply has no data object the list is left unchanged, but
                            // the refresh indicator is still stopped and the paging fields are
                            // still updated.
                            if (jsonObject.optJSONObject("data") != null) {
                                refreshLoadUtil.refreshListData(jsonObject.optJSONObject("data"), VideoBean.class);
                            }
                            refreshLoadUtil.stopRefreshLoad();
                            // For example, a successful load of page 2 with 10 rows leaves
                            // nowCurrentPage 2, nowPageSize 10 and nowTotalPage set to whatever
                            // total the helper parsed.
                            nowCurrentPage = page;
                            nowPageSize = rows;
                            nowTotalPage = refreshLoadUtil.getTotalPage();
                        }

                        @Override
                        public void error(Object obj) {
                            super.error(obj);
                            refreshLoadUtil.stopRefreshLoad();
                        }
                    });
                } else if (type == 1) {
                    xpWorldUtil.httpMyVideoList(rows, page, new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            JSONObject jsonObject = (JSONObject) obj;
                            if (jsonObject.optJSONObject("data") != null) {
                                refreshLoadUtil.refreshListData(jsonObject.optJSONObject("data"), VideoBean.class);
                            }
                            refreshLoadUtil.stopRefreshLoad();
                            nowCurrentPage = page;
                            nowPageSize = rows;
                            nowTotalPage = refreshLoadUtil.getTotalPage();
                        }

                        @Override
                        public void error(Object obj) {
                            super.error(obj);
                            refreshLoadUtil.stopRefreshLoad();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getInt returns 0 when the key is absent, which selects the friends' list.
        type = bundle.getInt("type");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request is handled, and a null result intent is ignored; resultCode is
        // not consulted.
        if (requestCode == REQUEST_CODE_VIDEO) {
            if (data != null) {
                List<Uri> mSelected = Matisse.obtainResult(data);
                // The first selected item is resolved to a real file path; with the pick limited
                // to one it is the only item.
                String fileName = FileUtil.getRealFilePathFromUri(getActivity(), mSelected.get(0));
                Bitmap bitmap = BitmapUtil.getVideoThumb(fileName);
                // The thumbnail goes to the external DCIM/Camera folder, named by the current time
                // in milliseconds plus ".jpg".
                String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                File fileImg_ = new File(path, System.currentTimeMillis() + ".jpg");
                BitmapUtil.saveBitmapFile(bitmap, fileImg_);
                this.videoImg = fileImg_;
                this.video = new File(fileName);
                // The release screen receives the thumbnail path, the video path and the duration
                // read from the local file.
                ReleaseVideoAct.actionStart(getActivity(), videoImg.getPath(), video.getPath(), StringUtil.getLocalVideoDuration(video.getPath()));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to the view the base class inflated; the
        // binding is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the view is destroyed.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {
        if (messageEvent.getId() == MessageEvent.MY_DEL_VIDEO) {
            refreshLoadUtil.reloadListData();
        }
        if (messageEvent.getId() == MessageEvent.MY_RELEASE_VIDEO) {
            refreshLoadUtil.reloadListData();
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_release})
    public void onViewClicked(View view) {
        // Back closes the host activity; release opens the record-or-pick dialog.
        switch (view.getId()) {
            case R.id.ll_back:
                getActivity().finish();
                break;
            case R.id.ll_release:
                selectVideoDialog.show();
                break;
        }
    }
}
