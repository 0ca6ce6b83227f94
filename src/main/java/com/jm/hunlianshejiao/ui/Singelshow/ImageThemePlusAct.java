/*
 * Shows a theme either as a swipeable pager of its pictures or as a video, with its content and
 * creation time, and lets the user delete the whole theme. actionStart bundles acessType and
 * themeType, plus the Theme and a string image depending on the overload. initData reads them, and
 * initViewAndUtil closes the page without a theme or else fills the views and builds the delete
 * dialog. For pictures, theme.getImages() feeds an ImagePager adapter, and image, parsed as an
 * int, picks the starting page. For video, image is a file path resolved to a URL for the
 * ExoPlayer-backed VideoView. acessType 1 hides the delete button.
 */
package com.jm.hunlianshejiao.ui.Singelshow;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.http.api.BaseCloudApi;
import com.jm.hunlianshejiao.ui.mine.mpw.bean.Theme;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.widget.dialog.MpwDeleteDialog3;

public class ImageThemePlusAct extends MyTitleBarActivity {
    int acessType;
    /**
     * Both default to 0 when absent. themeType 0 selects the picture pager and 1 the video. Under
     * acessType 1, any themeType other than 0 is sent to video.
     */
    int themeType;
    private Theme theme;
    public Bundle bundle;
    /**
     * Holds two kinds of value. For pictures it is the start page as decimal text, and for video
     * it is a file path passed to getMpwFileUrl.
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
        checkType();
        initDeleteDialog();
    }

    /**
     * This is the fullest overload. Here image is a page index for pictures or a path for video,
     * as checkType reads it.
     */
    public static void actionStart(Context context, int
            acessType, int themeType, String image, Theme theme) {
        Bundle bundle = new Bundle();
        bundle.putInt("themeType", themeType);
        bundle.putInt("acessType", acessType);
        bundle.putString("image", image);
        bundle.putParcelable("theme", theme);
        IntentUtil.intentToActivity(context, ImageThemePlusAct.class, bundle);
    }

    /**
     * Missing ints read as 0, and a missing string or parcelable reads as null. Both of these
     * matter to checkType, which parses image and dereferences theme (initViewAndUtil closes the
     * page without one).
     */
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
     * Built fresh in checkType from theme.getImages(), for picture themes only. It stays null for
     * video.
     */
    private ImagePager imagePager;

    void checkType() {
        tvTitle.setText(theme.getContent());
        tvTime.setText(theme.getCreateTime());
        // Set before the switch, so the factory is in place even when the picture branch hides the
        // player.
        player.setPlayerFactory(ExoMediaPlayerFactory.create(getActivity()));
        switch (acessType) {

            case 0:
                switch (themeType) {
                    case 0:
                        player.setVisibility(View.GONE);
                        ivContent.setVisibility(View.VISIBLE);
                        // Every picture in the theme becomes a page, so the user can swipe through
                        // the whole group rather than seeing a single image.
                        imagePager = new ImagePager(ImageThemePlusAct.this, theme.getImages());
                        ivContent.setAdapter(imagePager);
                        // "image" carries the index of the picture to show first
                        if (image != null) {
                            ivContent.setCurrentItem(Integer.parseInt(image));
                        }
                        break;
                    case 1:
                        ivPlay.setVisibility(View.GONE);
                        // Under acessType 0, a themeType outside 0 and 1 falls to default and
                        // configures neither view.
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
                // Hiding the delete button leaves no tap path to the dialog, which initViewAndUtil
                // still creates.
                ivDelete.setVisibility(View.GONE);
                if (themeType == 0) {
                    player.setVisibility(View.GONE);
                    ivContent.setVisibility(View.VISIBLE);
                    imagePager = new ImagePager(ImageThemePlusAct.this, theme.getImages());
                    ivContent.setAdapter(imagePager);
                    // image must parse as a decimal int. For example, "2" opens the third picture.
                    // Null keeps the first picture. Non-numeric text throws NumberFormatException.
                    // ViewPager clamps an out-of-range index to the first or last page.
                    if (image != null) {
                        ivContent.setCurrentItem(Integer.parseInt(image));
                    }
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
        // The title is picked once, when the dialog is created. For example, themeType 0 with 4
        // images gets R.string.mpw_mine_theme_images_delete, while 1 image or any video theme gets
        // the short title. For a picture theme, getImages() must not be null here.
        if (themeType == 0 && theme.getImages().size() > 1) {
            mpwDeleteDialog.setTilte(getString(R.string.mpw_mine_theme_images_delete));
        } else {
            mpwDeleteDialog.setTilte("\u786e\u5b9a\u5220\u9664?");
        }


        mpwDeleteDialog.setDialogClickListener(new MpwDeleteDialog3.DialogClickListener() {
            // Both branches send the same theme id and, on success, post MPW_THEME_GET and finish
            // the activity.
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
                // Shows the dialog already titled in initDeleteDialog, so a tap here needs
                // initViewAndUtil to have completed with a theme.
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
    ViewPager ivContent;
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
        return R.layout.mpw_singleshow_theme_imagepuls;
    }

    @Override
    protected void initTitle() {
        // The layout supplies its own back and delete views, handled in onViewClicked, in place of
        // the title bar.
        hideStatusBar();
        hideTitleBar();
    }


    public static void actionStart(Context context, int
            acessType, int themeType) {
        Bundle bundle = new Bundle();
        bundle.putInt("themeType", themeType);
        bundle.putInt("acessType", acessType);
        IntentUtil.intentToActivity(context, ImageThemePlusAct.class, bundle);
    }

    /**
     * No image is passed, so a picture theme opens on its first page and a video gets a null path.
     */
    public static void actionStart(Context context, int
            acessType, int themeType, Theme theme) {
        Bundle bundle = new Bundle();
        bundle.putInt("themeType", themeType);
        bundle.putInt("acessType", acessType);
        bundle.putParcelable("theme", theme);
        IntentUtil.intentToActivity(context, ImageThemePlusAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views that checkType, onViewClicked and the lifecycle overrides use.
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player is paused and resumed with the activity and released on destroy, including
        // when it was hidden for a picture theme.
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
