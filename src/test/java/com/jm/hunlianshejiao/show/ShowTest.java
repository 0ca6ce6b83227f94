package com.jm.hunlianshejiao.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Store;

import com.jm.hunlianshejiao.AppTestSupport;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.http.api.BaseCloudApi;
import com.jm.hunlianshejiao.ui.Singelshow.ArticalThemeAct;
import com.jm.hunlianshejiao.ui.Singelshow.ImageThemeAct;
import com.jm.hunlianshejiao.ui.Singelshow.ImageThemePlusAct;
import com.jm.hunlianshejiao.ui.circle.act.RecordingAct;
import com.jm.hunlianshejiao.ui.contact.mpw.ProfileSettingAct;
import com.jm.hunlianshejiao.ui.contact.mpw.SinglemanProfileAct;
import com.jm.hunlianshejiao.ui.main.act.MainAct;
import com.jm.hunlianshejiao.ui.mine.mpw.SingleShowAct;
import com.jm.hunlianshejiao.ui.mine.mpw.singleshow.AddArtical;
import com.jm.hunlianshejiao.ui.mine.mpw.singleshow.AddAudioAct;
import com.jm.hunlianshejiao.ui.mine.mpw.singleshow.AddImageAct;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** A single's showcase: browse mine and another's, open and play posts, delete one, publish the four kinds. */
@RunWith(RobolectricTestRunner.class)
public class ShowTest extends AppTestSupport {
    private static final String EMPTY = "请填写完整内容";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void browseMyShowcaseOpensEachKindAndPlaysTheAudio() throws Exception {
        long me = signIn("13800090001", 1).getId();
        seed(me, 0, "春游", null);
        seed(me, 1, "海边", null);
        Store.Topic audio = seed(me, 2, "清唱", null);
        seed(me, 3, "随笔", "今天天气很好");
        SingleShowAct show = showcase();
        RecyclerView list = show.findViewById(R.id.rv_theme);

        assertEquals("随笔", text(row(list, 0), R.id.tv_title));
        click(row(list, 0).findViewById(R.id.cl_article));
        assertEquals("今天天气很好", text(next(ArticalThemeAct.class).getWindow().getDecorView(), R.id.tvContent));

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BaseCloudApi.getMpwFileUrl(audio.voice)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        click(row(list, 1).findViewById(R.id.cl_audio));
        ImageView playing = row(list, 1).findViewById(R.id.iv_audioplay);
        assertTrue(((AnimationDrawable) playing.getDrawable()).isRunning());

        click(row(list, 2).findViewById(R.id.cl_video));
        ImageThemeAct video = next(ImageThemeAct.class);
        assertEquals("海边", text(video.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(View.GONE, video.findViewById(R.id.iv_play).getVisibility());

        click(row(row(list, 3).findViewById(R.id.rv_images), 1).findViewById(R.id.iv_showImage));
        ImageThemePlusAct image = next(ImageThemePlusAct.class);
        assertEquals("春游", text(image.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(1, ((ViewPager) image.findViewById(R.id.iv_content)).getCurrentItem());
    }

    @Test
    public void browseAnotherSinglesShowcaseFromTheProfile() throws Exception {
        long single = signIn("13800090002", 1).getId();
        seed(single, 3, "我的故事", "从前");
        signIn("13800090003", 2);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(2));
        RecyclerView found = main.findViewById(R.id.recyclerView);
        // the tab's first page (everyone) comes first: a search sent before it could be overtaken by it
        waitFor(() -> found.getAdapter().getItemCount() > 0);
        type(main.findViewById(R.id.et_search), "13800090002");
        click(main.findViewById(R.id.tv_search));
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        click(row(found, 0));
        click(((MyTitleBarActivity) next(SinglemanProfileAct.class)).getRightImage());
        click(next(ProfileSettingAct.class).findViewById(R.id.ll_singleshow));
        SingleShowAct show = next(SingleShowAct.class);

        View post = row(show.findViewById(R.id.rv_theme), 0);
        assertEquals("我的故事", text(post, R.id.tv_title));
        assertEquals(View.GONE, post.findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.GONE, show.getRightImage().getVisibility());

        // pulling down reloads the single's posts
        seed(single, 3, "后来", "再后来");
        ((SmartRefreshLayout) show.findViewById(R.id.rl_fresh)).autoRefresh();
        waitFor(() -> show.<RecyclerView>findViewById(R.id.rv_theme).getAdapter().getItemCount() == 2);
    }

    @Test
    public void deleteOneOfMyPosts() throws Exception {
        long me = signIn("13800090004", 1).getId();
        Store.Topic keep = seed(me, 3, "留着", "甲");
        Store.Topic photos = seed(me, 0, "合影", null);
        SingleShowAct show = showcase();
        RecyclerView list = show.findViewById(R.id.rv_theme);

        click(row(list, 0).findViewById(R.id.tv_delete));
        // a post of several photos warns that the whole group goes
        assertEquals(app.getString(R.string.mpw_mine_theme_images_delete), text(dialog(), R.id.tv_content));
        click(dialog().findViewById(R.id.btn_ok));
        waitFor(() -> !server.store.topics.containsKey(photos.id) && list.getAdapter().getItemCount() == 1);
        assertEquals("留着", text(row(list, 0), R.id.tv_title));
        assertTrue(server.store.topics.containsKey(keep.id));
    }

    @Test
    public void publishAnImagePostOfUpToNinePhotos() throws Exception {
        long me = signIn("13800090005", 1).getId();
        SingleShowAct show = showcase();
        AddImageAct add = add(show, R.id.tv_image, AddImageAct.class);
        click(add.findViewById(R.id.title_right));
        assertEquals(EMPTY, ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.tv_ablum));
        answer(add, png("first.png"), png("second.png"));
        RecyclerView grid = add.findViewById(R.id.rv_image);
        click(row(grid, 0).findViewById(R.id.iv_close));
        // the add tile, shown where a photo was, removes no photo
        click(row(grid, 1).findViewById(R.id.iv_close));
        assertEquals(2, grid.getAdapter().getItemCount());

        click(add.findViewById(R.id.tv_ablum));
        List<File> photos = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            photos.add(png("photo" + i + ".png"));
        }
        answer(add, photos.toArray(new File[0]));
        assertEquals(10, ((RecyclerView) add.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        click(add.findViewById(R.id.tv_ablum));
        assertEquals("上传的图片不得超过9张", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.tv_audio));
        assertEquals("上传的图片不得超过9张", ShadowToast.getTextOfLatestToast());

        type(add.findViewById(R.id.et_title), "九宫格");
        click(add.findViewById(R.id.title_right));
        waitFor(add::isFinishing);
        Store.Topic posted = latest(me);
        assertEquals(0, posted.contentType);
        assertEquals(9, posted.images.size());
        waitFor(() -> show.<RecyclerView>findViewById(R.id.rv_theme).getAdapter().getItemCount() == 1);
        assertEquals("九宫格", text(row(show.findViewById(R.id.rv_theme), 0), R.id.tv_title));
    }

    @Test
    public void publishARecordedAndAPickedVideo() throws Exception {
        long me = signIn("13800090006", 1).getId();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        SingleShowAct show = showcase();
        AddImageAct add = add(show, R.id.tv_video, AddImageAct.class);
        click(add.findViewById(R.id.tv_audio));
        Intent toCamera = shadowOf(app).getNextStartedActivity();
        RecordingAct camera = Robolectric.buildActivity(RecordingAct.class, toCamera).setup().get();
        View record = ((ViewGroup) camera.findViewById(R.id.jcameraview)).getChildAt(1);
        click(record);
        click(record);
        assertTrue(camera.isFinishing());
        Intent recorded = shadowOf(camera).getResultIntent();
        File video = (File) recorded.getSerializableExtra("file");
        frame(video);
        shadowOf(add).receiveResult(toCamera, shadowOf(camera).getResultCode(), recorded);
        type(add.findViewById(R.id.et_title), "录的");
        click(add.findViewById(R.id.title_right));
        waitFor(add::isFinishing);
        Store.Topic posted = latest(me);
        assertEquals(1, posted.contentType);
        assertNotNull(posted.video);
        assertNotNull(posted.image);
        assertEquals("1", posted.time);

        AddImageAct pick = add(show, R.id.tv_video, AddImageAct.class);
        click(pick.findViewById(R.id.tv_ablum));
        File picked = png("picked.mp4");
        frame(picked);
        answer(pick, picked);
        type(pick.findViewById(R.id.et_title), "选的");
        click(pick.findViewById(R.id.title_right));
        waitFor(pick::isFinishing);
        assertEquals("选的", latest(me).content);
        assertEquals(1, latest(me).contentType);
    }

    @Test
    public void publishARecordedAudioPost() throws Exception {
        long me = signIn("13800090007", 1).getId();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AddAudioAct add = add(showcase(), R.id.tv_audio, AddAudioAct.class);
        type(add.findViewById(R.id.et_title), "清唱");
        click(add.findViewById(R.id.title_right));
        assertEquals(EMPTY, ShadowToast.getTextOfLatestToast());
        View mic = add.findViewById(R.id.iv_audio);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("长按录音", ShadowToast.getTextOfLatestToast());

        File clip = new File(app.getExternalCacheDir(), "audiorecord.3gp");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(75500, 0));
        record(mic, clip);
        assertEquals("01:15\u201d", text(add.getWindow().getDecorView(), R.id.tv_audioDuration));
        // a deleted clip isn't sent
        click(add.findViewById(R.id.iv_audioDelete));
        click(add.findViewById(R.id.title_right));
        assertEquals(EMPTY, ShadowToast.getTextOfLatestToast());
        assertNull(latest(me));

        record(mic, clip);
        click(add.findViewById(R.id.title_right));
        waitFor(add::isFinishing);
        Store.Topic posted = latest(me);
        assertEquals(2, posted.contentType);
        assertEquals("01:15\u201d", posted.time);
        assertNotNull(posted.voice);
    }

    /** Holds the mic, lets the recorder write the clip, and lets go. */
    private static void record(View mic, File clip) throws IOException {
        mic.performLongClick();
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write("#!AMR\n".getBytes());
        }
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void publishAnArticlePost() throws Exception {
        long me = signIn("13800090008", 1).getId();
        AddArtical add = add(showcase(), R.id.tv_article, AddArtical.class);
        type(add.findViewById(R.id.et_title), "游记");
        click(add.findViewById(R.id.title_right));
        assertEquals(EMPTY, ShadowToast.getTextOfLatestToast());

        type(add.findViewById(R.id.et_idea), "山很高");
        click(add.findViewById(R.id.title_right));
        waitFor(add::isFinishing);
        Store.Topic posted = latest(me);
        assertEquals(3, posted.contentType);
        assertEquals("游记", posted.content);
        assertEquals("山很高", posted.article);
    }

    /** My showcase, opened from the "mine" tab of the main screen. */
    private SingleShowAct showcase() throws InterruptedException {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(3));
        click(main.findViewById(R.id.ll_singleshow));
        return next(SingleShowAct.class);
    }

    /** The add icon's sheet, then the row of this kind. */
    private <T extends Activity> T add(SingleShowAct show, int kind, Class<T> type) throws InterruptedException {
        click(show.getRightImage());
        DialogFragment sheet = (DialogFragment) show.getSupportFragmentManager().findFragmentByTag("Dialog");
        click(sheet.getView().findViewById(kind));
        return next(type);
    }

    private <T extends Activity> T next(Class<T> type) throws InterruptedException {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Answers the picker the screen opened last with these files, as the gallery would. */
    private void answer(Activity screen, File... files) {
        Intent picker = shadowOf(app).getNextStartedActivity();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, data);
    }

    private File png(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The video's first frame, as the media retriever would read it. */
    private static void frame(File video) {
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getPath()), 1,
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
    }

    private static Store.Topic seed(long user, int kind, String title, String article) {
        Store.Topic t = new Store.Topic();
        t.userId = user;
        t.contentType = kind;
        t.content = title;
        t.article = article;
        t.createTime = Store.now();
        if (kind == 0) {
            for (int i = 0; i < 2; i++) {
                Map<String, String> image = new LinkedHashMap<>();
                image.put("url", "/upload/image/" + i + ".png");
                t.images.add(image);
            }
        } else if (kind == 1) {
            t.video = "/upload/file/v.mp4";
            t.image = "/upload/image/v.jpg";
            t.time = "5";
        } else if (kind == 2) {
            t.voice = "/upload/file/a.3gp";
            t.time = "00:03\u201d";
        }
        synchronized (server.store) {
            t.id = server.store.newId();
            server.store.topics.put(t.id, t);
        }
        return t;
    }

    private static Store.Topic latest(long user) {
        Store.Topic last = null;
        synchronized (server.store) {
            for (Store.Topic t : server.store.topics.values()) {
                if (t.userId == user) last = t;
            }
        }
        return last;
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The row at this position of a list once the answer has filled it in. */
    private static View row(View list, int position) throws InterruptedException {
        RecyclerView rv = (RecyclerView) list;
        waitFor(() -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1000, 6000);
            return rv.getChildCount() > position;
        });
        return rv.getChildAt(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
