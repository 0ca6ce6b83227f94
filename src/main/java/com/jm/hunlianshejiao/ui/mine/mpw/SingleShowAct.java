/*
 * Shows a paged list of themes, either the current user's own or, when acessType is not 0, those
 * of a user whose id is read from shared preferences. The first load comes from initNetLink, and
 * later loads come from the SmartRefreshLayout refresh and load-more listener. Each fetch callback
 * writes to themeList and emits a step code to observerTheme on the main thread, which then
 * rebuilds the adapter or notifies it. Each row shows one of four content types (image grid, video
 * cover, audio clip or article text); taps open detail screens or play the audio through a single
 * MediaPlayer. A delete goes through a confirm dialog and then posts an event that reGetThemeList
 * answers by reloading page 1.
 */
package com.jm.hunlianshejiao.ui.mine.mpw;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.http.api.BaseCloudApi;
import com.jm.hunlianshejiao.ui.Singelshow.ArticalThemeAct;
import com.jm.hunlianshejiao.ui.Singelshow.ImageThemeAct;
import com.jm.hunlianshejiao.ui.Singelshow.ImageThemePlusAct;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.mpw.bean.Theme;
import com.jm.hunlianshejiao.ui.mine.mpw.bean.ThemeImages;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.widget.dialog.MpwDeleteDialog;
import com.jm.hunlianshejiao.widget.dialog.MpwDeleteDialog3;
import com.jm.hunlianshejiao.widget.dialog.SingleShowDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The type Single show act.
 */
public class SingleShowAct extends MyTitleBarActivity {

  /**
   * The Rv theme.
   */
  @BindView(R.id.rv_theme)
  RecyclerView rvTheme;
  /**
   * The Audio animation drawable.
   */
  AnimationDrawable audioAnimationDrawable;
  /**
   * The Audio url.
   */
  String audioUrl;
  /**
   * The Rl fresh.
   */
  @BindView(R.id.rl_fresh)
  SmartRefreshLayout rlFresh;

  /**
   * Set in convert to the most recently bound image-type theme.
   */
  private Theme themeImage;
  Boolean freshOK;
  private MpwDeleteDialog dialog;
  BaseRecyclerAdapter<Theme> themeBaseRecyclerAdapter;

  /**
   * The Theme images baserecycleradapter.
   */
  BaseRecyclerAdapter<ThemeImages> themeImagesbaseRecyclerAdapter;
  /**
   * This is the 1-based page sent with a page size of 10. It is reset to 1 on refresh and on theme
   * events, and raised before each load-more, so after two load-mores page 3 is requested.
   */
  private int pageNumber = 1;
  /**
   * The Theme image list.
   */
  List<ThemeImages> themeImageList = new ArrayList<>();
  /**
   * The Theme list.
   */
  List<Theme> themeList = new ArrayList<>();
  /**
   * The next page of the theme list.
   */
  List<Theme> themeListMore;
  /**
   * Each fetch subscribes this shared observer to a one-item Observable delivered on the main
   * thread, so adapter and refresh-layout calls run on the UI thread whatever thread the callback
   * ran on.
   */
  Observer observerTheme = new Observer() {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
      // The emitted value is a step code. 1 builds a new adapter around the list the fetch just
      // assigned to themeList. 2 follows an appended page and ends load-more. 3 follows a refresh,
      // builds a new adapter as 1 does and ends the refresh animation.
      switch ((int) o) {
        case 1:
          initThemeAdapter();
          break;
        case 2:
          themeBaseRecyclerAdapter.notifyDataSetChanged();
          rlFresh.finishLoadmore();
          break;
        case 3:
          initThemeAdapter();
          rlFresh.finishRefresh();
          break;
      }

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
  };
  private MpwDeleteDialog3 mpwDeleteDialog;
  private DiscoverAndMineUtil discoverAndMineUtil;

  @Override
  public void initViewAndUtil() {
    discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
    mpwDeleteDialog = new MpwDeleteDialog3(getActivity());
    // Binds an adapter over the still-empty themeList so the list has one before any data arrives;
    // reFresh then attaches the pull listeners.
    initThemeAdapter();
    reFresh();
  }


  /**
   * The access type.
   */
  int acessType;

  @Override
  protected void initData(Bundle bundle) {
    super.initData(bundle);
    // Bundle.getInt returns 0 when the key is absent, which selects the own-list mode with delete
    // and add enabled.
    acessType = bundle.getInt("acessType");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills rvTheme and rlFresh through the generated SingleShowAct_ViewBinding.
    ButterKnife.bind(this);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the player's native resources and clears the field so no later call touches a
    // released player.
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  private void getThemeList() {

    // Loads the user's own themes with a page size of 10 and replaces themeList outright, so step
    // 1 must wrap the new list in a fresh adapter.
    discoverAndMineUtil.themeShowMine(10, pageNumber, new RequestCallBack() {
      @Override
      public void success(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        themeList = GsonUtil
            .gsonToList(jsonObject.optJSONObject("data").optJSONArray("list"), Theme.class);
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(observerTheme);

      }
    });


  }

  /**
   * Yourself 0 修改权限  1 只展现权限
   */
  private void getOhtheraThemeList() {

    // The viewed user's id comes from the "MpwState" preferences with a default of 1; otherwise
    // this works like getThemeList.
    discoverAndMineUtil
        .themeShowOthers(SharedPreferencesUtil.getData(getActivity(), "MpwState", "userId", 1), 10, pageNumber,
            new RequestCallBack() {
              @Override
              public void success(Object obj) {
                JSONObject jsonObject = (JSONObject) obj;
                themeList = GsonUtil
                    .gsonToList(jsonObject.optJSONObject("data").optJSONArray("list"), Theme.class);
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(observerTheme);

              }
            });


  }

  private void refreshThemeList() {

    // Always requests page 1 and replaces themeList. Step 3 then rebuilds the adapter and ends the
    // refresh.
    RequestCallBack callBack = new RequestCallBack() {
      @Override
      public void success(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        themeList = GsonUtil
            .gsonToList(jsonObject.optJSONObject("data").optJSONArray("list"), Theme.class);
        Observable.just(3).observeOn(AndroidSchedulers.mainThread()).subscribe(observerTheme);

      }
    };
    // acessType 0 selects the own-theme endpoint; any other value selects the other-user endpoint.
    if (acessType==0) {
      discoverAndMineUtil.themeShowMine(10, 1, callBack);
    } else {
      discoverAndMineUtil.themeShowOthers(SharedPreferencesUtil.getData(getActivity(), "MpwState", "userId", 1), 10, 1, callBack);
    }


  }

  /**
   * Init theme adapter.
   */
  public void initThemeAdapter() {

    // The adapter holds the themeList object it was given. Fetches that reassign themeList
    // therefore need a new adapter, while load-more appends into the same object and only needs
    // notifyDataSetChanged.
    themeBaseRecyclerAdapter = new BaseRecyclerAdapter<Theme>(getActivity(), R.layout.mpw_mine_singleshow_item, themeList) {

      @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
      @Override
      public void convert(ViewHolder holder, Theme theme, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPostTime = holder.getView(R.id.tv_postTime);
        TextView tvDelete = holder.getView(R.id.tv_delete);
        LinearLayout llImages = holder.getView(R.id.ll_images);
        NoScrollRecyclerView rvImages = holder.getView(R.id.rv_images);
        ConstraintLayout clVideo = holder.getView(R.id.cl_video);
        ImageView ivVideoFirstRate = holder.getView(R.id.iv_videoFirstRate);
        TextView tvVideoDuration = holder.getView(R.id.tv_videoDuration);
        TextView tvAudioDuration = holder.getView(R.id.tv_audioDuration);
        ConstraintLayout clAudio = holder.getView(R.id.cl_audio);
        ImageView ivAudioPlay = holder.getView(R.id.iv_audioplay);
        TextView clArtical = holder.getView(R.id.cl_article);

        tvTitle.setText(theme.getContent());
        tvPostTime.setText(theme.getCreateTime());
        if (acessType == 1) {
          tvDelete.setVisibility(View.GONE);
        }


        // Recycled holders keep the visibility left by a previous row of another type, so all four
        // containers are hidden before the switch shows one.
        llImages.setVisibility(View.GONE);
        clVideo.setVisibility(View.GONE);
        clAudio.setVisibility(View.GONE);
        clArtical.setVisibility(View.GONE);
        switch (theme.getContentType()) {
          case 0:
            llImages.setVisibility(View.VISIBLE);
            // These shared fields are overwritten by every image row; each image row gets its own
            // inner adapter laid out as a 3-column grid.
            themeImageList = theme.getImages();
            themeImage = theme;
            themeImagesbaseRecyclerAdapter =
                new BaseRecyclerAdapter<ThemeImages>(getActivity(), R.layout.mpw_mine_singleshow_item_images, themeImageList) {

                  @Override
                  public void convert(ViewHolder holder, ThemeImages s, int position) {
                    ImageView imageView = holder.getView(R.id.iv_showImage);
                    GlideUtil.loadMpwwImage(getActivity(), s.getUrl(), imageView);
                    imageView.setOnClickListener(view -> {
                      // position here is the image's index within this theme's grid, not the row
                      // index.
                      ImageThemePlusAct.actionStart(getActivity(), acessType, 0, String.valueOf(position), theme);
                    });
                  }
                };

            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            rvImages.setLayoutManager(layoutManager);
            rvImages.setAdapter(themeImagesbaseRecyclerAdapter);
            break;
          case 1:
            clVideo.setVisibility(View.VISIBLE);
            // The video click handler is attached only when a cover image exists.
            if (theme.getImage() != null) {
              GlideUtil.loadImageMpwAppUrl(getActivity(), theme.getImage(), ivVideoFirstRate);
              clVideo.setOnClickListener(view -> ImageThemeAct.actionStart(getActivity(), acessType, 1, theme.getVideo(), theme));
            }
            if (theme.getTime() != null) {

              tvVideoDuration.setText(theme.getTime());
            }
            break;

          case 2:
            clAudio.setVisibility(View.VISIBLE);
            // Stops the previously playing row's animation, points audioUrl and
            // audioAnimationDrawable at this row, then plays. ivAudioPlay's drawable must be an
            // AnimationDrawable or the cast throws ClassCastException.
            clAudio.setOnClickListener(view -> {
              if (audioAnimationDrawable != null) {
                audioAnimationDrawable.stop();
              }
              audioUrl = BaseCloudApi.getMpwFileUrl(theme.getVoice());
              audioAnimationDrawable = (AnimationDrawable) ivAudioPlay.getDrawable();
              playAudio();
            });
            if (theme.getTime() != null) {

              tvAudioDuration.setText(theme.getTime());
            }
            break;
          case 3:
            clArtical.setVisibility(View.VISIBLE);
            clArtical.setText(theme.getArticle());
            clArtical.setOnClickListener(view -> ArticalThemeAct.actionStart(getActivity(), acessType, theme));
            break;
        }

        tvDelete.setOnClickListener(view -> {
          // Image themes with more than one image get the string resource title; every other type
          // gets the generic confirmation.
          switch (theme.getContentType()) {
            case 0:
              if (theme.getImages().size() > 1) {
                mpwDeleteDialog.setTilte(getString(R.string.mpw_mine_theme_images_delete));
              } else {
                mpwDeleteDialog.setTilte("确定删除?");
              }
              break;
            case 1:
            case 2:
            case 3:
              mpwDeleteDialog.setTilte("确定删除?");
              break;
          }

          // The listener is replaced on every tap, so btnOk always deletes the theme of the row
          // that was tapped last.
          mpwDeleteDialog.setDialogClickListener(new MpwDeleteDialog3.DialogClickListener() {
            @Override
            public void btnOk() {
              discoverAndMineUtil.themeDelete(theme.getId(), new RequestCallBack() {
                @Override
                public void success(Object obj) {
                  // MPW_THEME_GET is handled by reGetThemeList, which refetches page 1.
                  postEvent(MessageEvent.MPW_THEME_GET);
                  themeBaseRecyclerAdapter.notifyDataSetChanged();
                  mpwDeleteDialog.dismiss();
                }
              });
            }

            @Override
            public void btnCancel() {
              mpwDeleteDialog.dismiss();
            }
          });
          mpwDeleteDialog.show();
        });
      }
    };

    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
    rvTheme.setLayoutManager(layoutManager);
    rvTheme.setAdapter(themeBaseRecyclerAdapter);
  }

  /**
   * 语音播放
   */

  MediaPlayer mediaPlayer;
  /**
   * Records the play state for the branch in playAudio where no player is held.
   */
  Boolean play = false;

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  void playAudio() {
    // When a player is already held, even one that has finished, it is released and a new one is
    // started for the current audioUrl, so tapping again restarts playback.
    if (mediaPlayer != null) {
      mediaStop();
      play = false;
      mediaPlay();
    } else {
      if (play) {
        mediaStop();
        play = false;
      } else {
        mediaPlay();
        play = true;
      }
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  void mediaPlay() {
    // Each playback uses a new player, prepared asynchronously and started once ready.
    mediaPlayer = new MediaPlayer();
    // setAudioAttributes needs API 21, which is why these methods carry @RequiresApi(LOLLIPOP).
    AudioAttributes attr = new AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        .build();
    mediaPlayer.setAudioAttributes(attr);
    try {
      mediaPlayer.setDataSource(audioUrl);
    } catch (IOException e) {
      e.printStackTrace();
      return;
    }

    // The player is not released on completion, so mediaPlayer stays non-null and the next tap
    // takes the restart branch in playAudio.
    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mediaPlayer) {
        audioAnimationDrawable.stop();
        audioAnimationDrawable.addFrame(
            ContextCompat.getDrawable(getActivity(), R.drawable.icon_audio3), 100);
      }
    });
    // The animation starts only once the player is prepared, so the icon moves only while sound
    // actually plays.
    mediaPlayer.setOnPreparedListener(mp -> {
      mp.start();
      audioAnimationDrawable.start();
    });
    mediaPlayer.prepareAsync();
  }

  void mediaStop() {
    // Needs both audioAnimationDrawable and mediaPlayer to be non-null.
    audioAnimationDrawable.stop();
    audioAnimationDrawable.addFrame(
        ContextCompat.getDrawable(getActivity(), R.drawable.icon_audio3), 100);
    mediaPlayer.release();
    mediaPlayer = null;
  }

  private void reFresh() {
    rlFresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is raised before the request so getThemeListMore asks for the next one.
        pageNumber++;
        getThemeListMore();
      }

      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 lets the next load-more continue from page 2.
        pageNumber = 1;
        refreshThemeList();
      }
    });
  }

  private void getThemeListMore() {

    RequestCallBack callBack = new RequestCallBack() {
      @Override
      public void success(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        themeListMore = GsonUtil
            .gsonToList(jsonObject.optJSONObject("data").optJSONArray("list"), Theme.class);
        // Appends into the list the adapter already holds; if page 1 had 10 themes and page 2
        // returns 4, the list grows to 14 and step 2 refreshes the rows.
        themeList.addAll(themeListMore);
        Observable.just(2).observeOn(AndroidSchedulers.mainThread()).subscribe(observerTheme);

      }
    };
    if (acessType==0) {
      discoverAndMineUtil.themeShowMine(10, pageNumber, callBack);
    } else {
      discoverAndMineUtil.themeShowOthers(SharedPreferencesUtil.getData(getActivity(), "MpwState", "userId", 1), 10, pageNumber, callBack);
    }


  }


  @Override
  protected void initTitle() {
    hideStatusBar();
    setStatusBarBlackFont();
    setTitle(R.mipmap.btn_back, "个人展示", R.mipmap.grzs_bnt_tianjia);
    getTitleView().setTextColor(ContextCompat.getColor(getBaseContext(), R.color.mpw_text_black_color));
    setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
    // Only the own view shows the add button, which opens SingleShowDialog.
    if (acessType==0){
      getRightImage().setOnClickListener(view -> new SingleShowDialog().show(getSupportFragmentManager(), "Dialog"));
    }else {
      getRightImage().setVisibility(View.GONE);

    }
    getLeftImage().setOnClickListener(view -> finish());
  }

  @Override
  protected int layoutResID() {
    return R.layout.mpw_mine_singleshow;
  }

  @Override
  public void initNetLink() {
    // Initial load of page 1, chosen by acessType just as in refresh and load-more.
    if (acessType==0) {
      getThemeList();
    }else {
      getOhtheraThemeList();
    }

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void reGetThemeList(MessageEvent messageEvent) {

    // Clearing empties the list the current adapter shows; the fetch then assigns a new list and
    // step 1 builds a new adapter around it.
    if (messageEvent.getId() == MessageEvent.MPW_THEME_GET
        || messageEvent.getId() == MessageEvent.MPW_THEME_DELETE) {
      pageNumber = 1;
      themeList.clear();
      if (acessType==0){
        getThemeList();
      }else {
        getOhtheraThemeList();
      }
    }
  }

  /**
   * 起始Intent
   *
   * @param context the context
   */
  public static void actionStart(Context context , int acessType) {
    // Puts acessType under the key that initData reads back.
    Bundle bundle = new Bundle();
    bundle.putInt("acessType",acessType);
    IntentUtil.intentToActivity(context, SingleShowAct.class,bundle);
  }
}
