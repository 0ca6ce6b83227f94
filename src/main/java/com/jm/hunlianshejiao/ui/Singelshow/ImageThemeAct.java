/*
 * Shows one theme either as a zoomable picture or as a video, with its content and creation time,
 * and lets the user delete the whole theme. actionStart puts acessType, themeType and, depending
 * on the overload, an image path and the Theme into a Bundle. initData reads them back.
 * initViewAndUtil then closes the page when no theme came, or else fills the views and builds the
 * delete dialog. acessType 1 hides the delete button. themeType 0 loads the picture into the
 * PhotoView, and 1 hands a resolved file URL to the ExoPlayer-backed VideoView. The player is
 * paused, resumed and released along with the activity.
 */
package com.jm.hunlianshejiao.ui.Singelshow;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.github.chrisbanes.photoview.PhotoView;
import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.http.api.BaseCloudApi;
import com.jm.hunlianshejiao.ui.mine.mpw.bean.Theme;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.widget.dialog.MpwDeleteDialog3;

public class ImageThemeAct extends MyTitleBarActivity {
    /**
     * Both read as 0 when the Bundle lacks them. Under acessType 0, only themeType 0 or 1
     * configures a view. Under acessType 1, every themeType other than 0 takes the video branch.
     */
    int acessType;
    int themeType;
    private Theme theme;
    public Bundle bundle;
    /**
     * Holds a picture path for GlideUtil or a video path for getMpwFileUrl, and is null when the
     * launch came from the shorter actionStart overloads.
     */
    private String image;
    private DiscoverAndMineUtil discoverAndMineUtil;
    private MpwDeleteDialog3 mpwDeleteDialog;
    private int topId;
    private int state;

    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        // A launch without a theme (the two-argument actionStart) has nothing to show, so the
        // page closes.
        if (theme == null) {
            finish();
            return;
        }
        // Fills the views before building the dialog. Both need theme, which the check above
        // guarantees is non-null.
        checkType();
        initDeleteDialog();
    }

    public static void actionStart(Context context, int
            acessType, int themeType, String image, Theme theme) {
        Bundle bundle = new Bundle();
        // These keys must match the ones initData reads. topId is also read there, but no
        // actionStart in this class puts it, so it stays 0.
        bundle.putInt("themeType", themeType);
        bundle.putInt("acessType", acessType);
        bundle.putString("image", image);
        bundle.putParcelable("theme", theme);
        IntentUtil.intentToActivity(context, ImageThemeAct.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        acessType = bundle.getInt("acessType");
        themeType = bundle.getInt("themeType");
        theme = bundle.getParcelable("theme");
        image = bundle.getString("image");
        topId = bundle.getInt("topId");
    }

    /**
     * Runs only with a theme, which initViewAndUtil checks first. For themeType 0, image is
     * loaded with Glide. Otherwise it is resolved through BaseCloudApi.getMpwFileUrl.
     */
    void checkType() {
        tvTitle.setText(theme.getContent());
        tvTime.setText(theme.getCreateTime());

        // The player factory is set before branching, so it is configured even when the picture
        // branch hides the player.
        player.setPlayerFactory(ExoMediaPlayerFactory.create(getActivity()));
        switch (acessType) {

            case 0:
                switch (themeType) {
                    case 0:
                        player.setVisibility(View.GONE);
                        ivContent.setVisibility(View.VISIBLE);
                        GlideUtil.loadMpwwImage(getActivity(), image, ivContent);
                        break;
                    case 1:
                        ivPlay.setVisibility(View.GONE);
                        // Only the URL and controller are set here, and nothing in this class
                        // starts playback.
                        player.setUrl(BaseCloudApi.getMpwFileUrl(image));
                        // Standard controller supplies the player's built-in UI components
                        StandardVideoController controller = new
                                StandardVideoController(this);
                        controller.setTitle("null");
                        player.setVideoController(controller);
                        break;
                    default:
                        break;
                }
                break;

            case 1:
                // With the delete button gone, onViewClicked can never reach the dialog, though
                // initViewAndUtil still builds it.
                ivDelete.setVisibility(View.GONE);
                if (themeType == 0) {
                    player.setVisibility(View.GONE);
                    ivContent.setVisibility(View.VISIBLE);
                    GlideUtil.loadMpwwImage(getActivity(), image, ivContent);
                } else {
                    ivPlay.setVisibility(View.GONE);
                    player.setUrl(BaseCloudApi.getMpwFileUrl(image));
                    // Standard controller supplies the player's built-in UI components
                    StandardVideoController controller = new
                            StandardVideoController(this);
                    controller.setTitle("null");
                    player.setVideoController(controller);
                }
                break;
            default:
                break;
        }
    }

    void initDeleteDialog() {
        mpwDeleteDialog = new MpwDeleteDialog3(getActivity());
        // This is the default title. onViewClicked may overwrite it for a picture theme that holds
        // more than one image.
        mpwDeleteDialog.setTilte("\u786e\u5b9a\u5220\u9664?");

        mpwDeleteDialog.setDialogClickListener(new MpwDeleteDialog3.DialogClickListener() {
            // Whichever branch runs, the same theme id is sent and success posts MPW_THEME_GET and
            // finishes the activity.
            @Override
            public void btnOk() {
                // Video theme
                if (themeType == 1) {
                    discoverAndMineUtil.themeDelete(theme.getId(), new RequestCallBack() {
                        @Override
                        public void success(Object o) {
                            postEvent(MessageEvent.MPW_THEME_GET);
                            getActivity().finish();
                        }
                    });
                } else {
                    // A picture theme is also deleted as a whole by theme id, so every picture in
                    // it is removed.
                    discoverAndMineUtil.themeDelete(theme.getId(), new RequestCallBack() {
                        @Override
                        public void success(Object o) {
                            postEvent(MessageEvent.MPW_THEME_GET);
                            getActivity().finish();
                        }
                    });
                }

            }

            @Override
            public void btnCancel() {
                mpwDeleteDialog.dismiss();
            }
        });


    }

    @OnClick({R.id.iv_back, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // The dialog is built in initViewAndUtil, and this tap relies on that having
                // already run. For a picture theme, theme.getImages() must not be null here.
                if (themeType != 1 && theme.getImages().size() > 1) {
                    mpwDeleteDialog.setTilte("\u4e0e\u8fd9\u5f20\u7167\u7247\u540c\u65f6\u53d1\u5e03\u7684\u4e00\u7ec4\u7167\u7247\u90fd\u4f1a\u88ab\u5220\u9664?");
                }
                mpwDeleteDialog.show();

                break;
        }
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_content)
    PhotoView ivContent;
    @BindView(R.id.player)
    VideoView player;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_play)
    ImageView ivPlay;

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_singleshow_theme_image;
    }

    @Override
    protected void initTitle() {
        // The layout's own iv_back and iv_delete views, handled in onViewClicked, take the place
        // of the title bar.
        hideStatusBar();
        hideTitleBar();
    }


    public static void actionStart(Context context, int
            acessType, int themeType) {
        Bundle bundle = new Bundle();
        bundle.putInt("themeType", themeType);
        bundle.putInt("acessType", acessType);
        IntentUtil.intentToActivity(context, ImageThemeAct.class, bundle);
    }

    /**
     * No image is passed, so image is null and checkType hands null to GlideUtil or getMpwFileUrl.
     */
    public static void actionStart(Context context, int
            acessType, int themeType, Theme theme) {
        Bundle bundle = new Bundle();
        bundle.putInt("themeType", themeType);
        bundle.putInt("acessType", acessType);
        bundle.putParcelable("theme", theme);
        IntentUtil.intentToActivity(context, ImageThemeAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler. checkType and the lifecycle methods
        // below rely on these views being set.
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming with the activity keeps the video from playing while the page is
        // not in front. Releasing it on destroy frees the player.
        player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    @Override
    public void onBackPressed() {
        // Close the page only when the player did not consume the back press
        if (!player.onBackPressed()) {
            player.onBackPressed();
            finish();
        }

    }
}
