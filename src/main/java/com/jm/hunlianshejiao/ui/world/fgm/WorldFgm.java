/*
 * Shows a full-screen vertical video feed in which one shared player is moved into whichever page
 * the pager settles on, with that video's cover loaded as its thumbnail. The `type` read from the
 * arguments picks the mode. Type 0 loads the public list from the server. Types 1 and 2 open on a
 * list, position and paging state handed over in the bundle, and only hit the server on later
 * refreshes. Types 0 and 1 offer a menu to publish or report a video, and type 2 offers deletion.
 * Any video that is picked or recorded is sent on to the release screen.
 */
package com.jm.hunlianshejiao.ui.world.fgm;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jm.api.util.PermissionTools;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.image.BitmapUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarFragment;
import com.jm.hunlianshejiao.bean.VideoBean;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.http.api.BaseCloudApi;
import com.jm.hunlianshejiao.ui.circle.act.RecordingAct;
import com.jm.hunlianshejiao.ui.world.act.ReleaseVideoAct;
import com.jm.hunlianshejiao.ui.world.act.ReportVideoAct;
import com.jm.hunlianshejiao.ui.world.util.XPWorldUtil;
import com.jm.hunlianshejiao.utils.dkVideo.CacheVideoView;
import com.jm.hunlianshejiao.utils.dkVideo.OnViewPagerListener;
import com.jm.hunlianshejiao.utils.dkVideo.TikTokAdapter;
import com.jm.hunlianshejiao.utils.dkVideo.TikTokController;
import com.jm.hunlianshejiao.utils.dkVideo.VideoCacheManager;
import com.jm.hunlianshejiao.utils.dkVideo.ViewPagerLayoutManager;
import com.jm.hunlianshejiao.utils.matisse.MyMatisseUtil;
import com.jm.hunlianshejiao.utils.xp.XPRefreshLoadUtil;
import com.jm.hunlianshejiao.widget.dialog.DelVideoDialog;
import com.jm.hunlianshejiao.widget.dialog.SelectVideoDialog;
import com.jm.hunlianshejiao.widget.dialog.WorldMoreDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 类描述：世界 视频 列表 UI 界面
 */
public class WorldFgm extends MyTitleBarFragment {

    /**
     * Request code passed to the Matisse picker and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_VIDEO = 890;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Single player reused for every page; startPlay detaches it from its current parent and
     * attaches it to the newly shown page.
     */
    private CacheVideoView mVideoView;
    private ViewPagerLayoutManager layoutManager;

    //当前播放位置
    private int mCurrentPosition;

    private List<VideoBean> mVideoList;
    private TikTokController mTikTokController;
    private TikTokAdapter tikTokAdapter;
    private XPRefreshLoadUtil<VideoBean> refreshLoadUtil;
    private MyMatisseUtil myMatisseUtil;
    private PermissionTools permissionTools;
    private SelectVideoDialog selectVideoDialog;
    private WorldMoreDialog worldMoreDialog;
    private DelVideoDialog delVideoDialog;
    private XPWorldUtil xpWorldUtil;
    //类型
    private int type;
    /**
     * Id of the video most recently passed to startPlay; the report and delete actions both act on
     * this id.
     */
    private long videoId;

    /**
     * Cover frame saved from a picked video in onActivityResult.
     */
    private File videoImg = null;
    private File video = null;

    /**
     * For types 1 and 2 the first httpListRecord call is skipped, because the list already came
     * from the bundle; it flips to true there, so every later refresh or load-more goes to the
     * server.
     */
    private boolean isRefresh = false;

    /**
     * Index of the page last started; set from the bundle for types 1 and 2, and used to scroll
     * back, replay and find the cache entry on delete.
     */
    private int nowPosition = 0;

    /**
     * Paging state from the caller, copied into refreshLoadUtil so loading more continues after
     * the pages the caller already fetched.
     */
    private int nowCurrentPage;
    private int nowPageSize;
    private int nowTotalPage;

    Unbinder unbinder;

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil(View view) {

        // Keeps the list built by initData for types 1 and 2; type 0 starts with an empty list
        // filled by the first refresh.
        if (mVideoList == null) {
            mVideoList = new ArrayList<>();
        }

        xpWorldUtil = new XPWorldUtil(getActivity());
        myMatisseUtil = new MyMatisseUtil(getActivity());
        permissionTools = new PermissionTools(getActivity());

        initDialog();

        initVideoView();
    }

    private void initVideoView() {

        mVideoView = new CacheVideoView(getActivity());
        mVideoView.setCacheEnabled(false);

        mVideoView.setLooping(true);
        mTikTokController = new TikTokController(getActivity());
        mVideoView.setVideoController(mTikTokController);

        // The adapter and startRefresh are both handed this same mVideoList instance.
        tikTokAdapter = new TikTokAdapter(mVideoList, getActivity());

        layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tikTokAdapter);

        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {

                // Type 0 always starts on the first page.
                if (type == 0) {
                    startPlay(0);
                } else if (type == 1 || type == 2) {
                    // Types 1 and 2 scroll to the page the caller opened.
                    recyclerView.smoothScrollToPosition(nowPosition);
                    // Any other page is played by onPageSelected once the scroll settles on it.
                    if (nowPosition == 0) {
                        startPlay(nowPosition);
                    }
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {

                // Only the page that is actually playing releases the player, so releasing a
                // neighbouring page that was never started leaves playback alone.
                if (mCurrentPosition == position) {
                    mVideoView.release();
                }

            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {

                // mCurrentPosition starts at 0 and onInitComplete does not set it, so after type 0
                // starts page 0 a repeated onPageSelected(0) does nothing; swiping to page 1
                // starts page 1 and stores 1.
                if (mCurrentPosition != position) {
                    startPlay(position);
                    mCurrentPosition = position;
                }

            }
        });

        refreshLoadUtil = new XPRefreshLoadUtil<>(getContext(), smartRefreshLayout);

        // Restores the caller's paging before startRefresh, so load-more asks for the next page,
        // not page one.
        if (type == 1 || type == 2) {
            refreshLoadUtil.setCurrentPage(nowCurrentPage);
            refreshLoadUtil.setPageSize(nowPageSize);
            refreshLoadUtil.setTotalPage(nowTotalPage);
        }

        smartRefreshLayout.setEnableHeaderTranslationContent(false);
        smartRefreshLayout.setEnableAutoLoadmore(false);

        // The callback is given the page and size for each pull-to-refresh or load-more, and
        // chooses the endpoint by type.
        refreshLoadUtil.startRefresh(mVideoList, tikTokAdapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {

            @Override
            public void httpListRecord(int currentPage, int pageSize) {

                if (type == 0) {
                    // The util methods take pageSize before currentPage, the reverse of this
                    // callback's parameters.
                    xpWorldUtil.httpVideoList(pageSize, currentPage, new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            JSONObject jsonObject = (JSONObject) obj;
                            // The list is replaced only when the response has a "data" object;
                            // stopRefreshLoad runs in both success and error so the spinner always
                            // ends.
                            if (jsonObject.optJSONObject("data") != null) {
                                refreshLoadUtil.refreshListData(jsonObject.optJSONObject("data"), VideoBean.class);
                            }
                            refreshLoadUtil.stopRefreshLoad();
                        }

                        @Override
                        public void error(Object obj) {
                            super.error(obj);
                            refreshLoadUtil.stopRefreshLoad();
                        }
                    });
                } else if (type == 1) {

                    // First call after opening: the bundle list is shown as is and no request is
                    // made.
                    if (!isRefresh) {
                        //进来不走 列表网络请求
                        isRefresh = true;

                    } else {
                        xpWorldUtil.httpFriendVideoList(pageSize, currentPage, new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                JSONObject jsonObject = (JSONObject) obj;
                                if (jsonObject.optJSONObject("data") != null) {
                                    refreshLoadUtil.refreshListData(jsonObject.optJSONObject("data"), VideoBean.class);
                                }
                                refreshLoadUtil.stopRefreshLoad();
                            }

                            @Override
                            public void error(Object obj) {
                                super.error(obj);
                                refreshLoadUtil.stopRefreshLoad();
                            }
                        });
                    }
                } else if (type == 2) {
                    if (!isRefresh) {
                        //进来不走 列表网络请求
                        isRefresh = true;

                    } else {
                        xpWorldUtil.httpMyVideoList(pageSize, currentPage, new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                JSONObject jsonObject = (JSONObject) obj;
                                if (jsonObject.optJSONObject("data") != null) {
                                    refreshLoadUtil.refreshListData(jsonObject.optJSONObject("data"), VideoBean.class);
                                }
                                refreshLoadUtil.stopRefreshLoad();
                            }

                            @Override
                            public void error(Object obj) {
                                super.error(obj);
                                refreshLoadUtil.stopRefreshLoad();
                            }
                        });
                    }
                }

            }
        });

    }

    private void initDialog() {

        // Types 0 and 1 get the publish or report menu plus the camera or album chooser; type 2
        // gets only the delete dialog, so the other dialogs stay null there.
        if (type == 0 || type == 1) {
            worldMoreDialog = new WorldMoreDialog(getActivity(), new WorldMoreDialog.OnWorldMoreClickListener() {
                @Override
                public void onRelease(View v) {
                    // selectVideoDialog is assigned just below, before the menu can be shown.
                    selectVideoDialog.show();
                }

                @Override
                public void onReport(View v) {
                    ReportVideoAct.actionStart(getActivity(),videoId);
                }
            });

            selectVideoDialog = new SelectVideoDialog(getActivity(), new SelectVideoDialog.OnSelectVideoClickListener() {
                @Override
                public void onCamera(View v) {

                    // Recording needs both the microphone and the camera; the recorder opens only
                    // once both are granted, and cancelling does nothing.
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
                public void onPhoto(View v) {
                    // Lets the user pick one video; the result returns through onActivityResult
                    // under REQUEST_CODE_VIDEO.
                    myMatisseUtil.openMatisse(1, MimeType.ofVideo(), REQUEST_CODE_VIDEO);
                }

                @Override
                public void onCancel(View v) {

                }
            });
        } else if (type == 2) {
            delVideoDialog = new DelVideoDialog(getActivity(), new DelVideoDialog.OnDelVideoClickListener() {
                @Override
                public void onDel(View v) {
                    // Nothing to delete on an empty list, and nowPosition could not be indexed
                    // then.
                    if (mVideoList.size() == 0) {
                        return;
                    }
                    // Playback is paused before the delete request is sent.
                    mVideoView.pause();
                    xpWorldUtil.httpDelVideo(videoId, new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            showToast(getString(R.string.toast_del_succeed));
                            // Notifies other screens through the event bus, drops the cached file
                            // for the deleted video, then closes this screen.
                            postEvent(MessageEvent.MY_DEL_VIDEO);
                            VideoCacheManager.clearDefaultCache(getActivity(), BaseCloudApi.getFileUrl(mVideoList.get(nowPosition).getVideo()));

                            getActivity().finish();
                        }
                    });
                }
            });
        }

    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_world_fgm;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    /**
     * 播放
     *
     * @param position
     */
    private void startPlay(int position) {
        // Id and position are recorded first, so the menu, report and delete target the video now
        // on screen.
        videoId = mVideoList.get(position).getId();
        nowPosition = position;

        // The container is taken from the RecyclerView's first attached child, not looked up by
        // adapter position.
        FrameLayout container = recyclerView.getChildAt(0).findViewById(R.id.container);

        Glide.with(this)
                .load(BaseCloudApi.getFileUrl(mVideoList.get(position).getImg()))
                .placeholder(android.R.color.white)
                .into(mTikTokController.getThumb());
        // An Android view can have only one parent, so the player is removed from its previous
        // page's FrameLayout before addView, which would otherwise throw IllegalStateException.
        View v = mVideoView;
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
        container.addView(v);
        mVideoView.setUrl(BaseCloudApi.getFileUrl(mVideoList.get(position).getVideo()));
        mVideoView.setScreenScale(5);
        mVideoView.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {

        // After a video is published, the list is reloaded and the page at nowPosition is scrolled
        // to and replayed.
        if (messageEvent.getId() == MessageEvent.MY_RELEASE_VIDEO) {
            refreshLoadUtil.reloadListData();
            recyclerView.smoothScrollToPosition(nowPosition);
            startPlay(nowPosition);
        }

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        // Bundle.getInt returns 0 when the key is absent, so a missing type behaves as the public
        // feed.
        type = bundle.getInt("type");

        if (type == 1 || type == 2) {
            // Types 1 and 2 receive the list, the starting index and the caller's paging counters.
            List<VideoBean> videoBeanList = bundle.getParcelableArrayList("videoBeanList");
            int position = bundle.getInt("position");

            nowCurrentPage = bundle.getInt("nowCurrentPage");
            nowPageSize = bundle.getInt("nowPageSize");
            nowTotalPage = bundle.getInt("nowTotalPage");

            // The bundle's items are copied into a new ArrayList owned by this fragment.
            mVideoList = new ArrayList<>();
            mVideoList.addAll(videoBeanList);

            nowPosition = position;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Playback follows visibility when the fragment is hidden or shown in place.
        if (hidden) {
            mVideoView.pause();
        } else {
            mVideoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when visible, so a hidden fragment stays paused after the activity returns.
        if (isVisible()) {
            mVideoView.resume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released before the bound views are unbound.
        mVideoView.release();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data is null when the picker returns without a result, and nothing is done then.
        if (requestCode == REQUEST_CODE_VIDEO && data != null) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            // Only the first selected item is used; the picker was opened for a single video.
            String videoFile = FileUtil.getRealFilePathFromUri(getActivity(), mSelected.get(0));
            // A frame is taken as the cover and saved as a JPEG under DCIM/Camera, named by the
            // current time in milliseconds so each pick gets a new file.
            Bitmap frameAtIndex = BitmapUtil.getVideoThumb(videoFile);
            String path = Environment.getExternalStorageDirectory() + File.separator
                    + Environment.DIRECTORY_DCIM
                    + File.separator + "Camera"
                    + File.separator;
            File img = new File(path, System.currentTimeMillis() + ".jpg");
            BitmapUtil.saveBitmapFile(frameAtIndex, img);

            videoImg = img;
            video = new File(videoFile);

            // Opens the release screen with the cover path, the video path and the video's
            // duration.
            ReleaseVideoAct.actionStart(getActivity(),videoImg.getPath(),video.getPath(),StringUtil.getLocalVideoDuration(video.getPath()));
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                getActivity().finish();
                break;
            case R.id.ll_more:
                // The same button opens the menu for types 0 and 1 and the delete dialog for type
                // 2, matching the dialogs built in initDialog.
                if (type == 0 || type == 1) {
                    worldMoreDialog.show();
                } else if (type == 2) {
                    delVideoDialog.show();
                }
                break;
        }
    }
}
