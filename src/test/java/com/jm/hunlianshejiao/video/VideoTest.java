package com.jm.hunlianshejiao.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Store;

import com.jm.hunlianshejiao.AppTestSupport;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.circle.act.RecordingAct;
import com.jm.hunlianshejiao.ui.world.act.MyVideoAct;
import com.jm.hunlianshejiao.ui.world.act.ReleaseVideoAct;
import com.jm.hunlianshejiao.ui.world.act.ReportVideoAct;
import com.jm.hunlianshejiao.ui.world.act.VideoDetailsAct;
import com.jm.hunlianshejiao.ui.world.act.WorldAct;
import com.jm.hunlianshejiao.ui.world.fgm.FriendWorldFgm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/**
 * Short videos. WorldAct and MyVideoAct are opened directly: their only callers, DiscoverFgm's
 * tv_world and MineFgm's tv_my_video, sit in the tab set MainAct shows to neither singles nor matchmakers.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest extends AppTestSupport {
    private static final String ME = "13800080001";
    private static final String FRIEND = "13800080002";
    private static final String OTHER = "13800080003";
    /** The colour of the picked video's first frame. */
    private static final int FRAME = 0xFF3080C0;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearVideos() {
        server.store.videos.clear();
        server.store.videoComments.clear();
    }

    @Test
    public void watchesThePublicFeedPageByPage() throws Exception {
        long other = user(OTHER).id;
        for (int i = 1; i <= 12; i++) {
            seed(other, "video " + i);
        }
        signIn(ME, 1);
        WorldAct world = Robolectric.buildActivity(WorldAct.class).setup().get();
        RecyclerView pages = world.findViewById(R.id.recyclerView);
        View page = firstPage(pages, 10);
        assertEquals("video 12", text(page, R.id.tv_content));
        assertEquals("用户" + OTHER, text(page, R.id.tv_name));
        assertPlaying(page);

        ((SmartRefreshLayout) world.findViewById(R.id.smartRefresh_layout)).autoLoadmore();
        waitFor(() -> pages.getAdapter().getItemCount() == 12);
    }

    @Test
    public void browsesFriendsVideosPageByPage() throws Exception {
        long me = signIn(ME, 1).getId();
        long friend = user(FRIEND).id;
        server.store.befriend(me, friend);
        Store.Video tapped = null;
        for (int i = 1; i <= 11; i++) {
            Store.Video v = seed(friend, "friend " + i);
            tapped = i == 10 ? v : tapped;
        }
        seed(user(OTHER).id, "stranger");
        WorldAct world = Robolectric.buildActivity(WorldAct.class).setup().get();
        click(world.findViewById(R.id.tv_friend));
        RecyclerView grid = fragment(world, FriendWorldFgm.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 10 && grid.getChildCount() > 1);
        assertEquals("用户" + FRIEND, text(grid.getChildAt(1), R.id.tv_name));

        click(grid.getChildAt(1));
        VideoDetailsAct details = next(VideoDetailsAct.class);
        RecyclerView pages = details.findViewById(R.id.recyclerView);
        firstPage(pages, 10);
        // the screen acts on the tapped video (the second, newest first)
        click(details.findViewById(R.id.ll_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_report));
        assertEquals(tapped.id, shadowOf(app).getNextStartedActivity().getLongExtra("videoId", 0));
        ((SmartRefreshLayout) details.findViewById(R.id.smartRefresh_layout)).autoLoadmore();
        waitFor(() -> pages.getAdapter().getItemCount() == 11);
    }

    @Test
    public void browsesMyVideos() throws Exception {
        long me = signIn(ME, 1).getId();
        seed(me, "mine 1");
        seed(user(OTHER).id, "not mine");
        seed(me, "mine 2");
        MyVideoAct mine = Robolectric.buildActivity(MyVideoAct.class).setup().get();
        RecyclerView grid = mine.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);

        click(grid.getChildAt(0));
        View page = firstPage(next(VideoDetailsAct.class).findViewById(R.id.recyclerView), 2);
        assertEquals("mine 2", text(page, R.id.tv_content));
        assertPlaying(page);
    }

    @Test
    public void likesAndUnlikesAVideo() throws Exception {
        Store.Video video = seed(user(OTHER).id, "video");
        long me = signIn(ME, 1).getId();
        View page = firstPage(Robolectric.buildActivity(WorldAct.class).setup().get().findViewById(R.id.recyclerView), 1);
        click(page.findViewById(R.id.ll_like));
        waitFor(() -> "1".equals(text(page, R.id.tv_like)));
        assertTrue(video.zans.contains(me));

        click(page.findViewById(R.id.ll_like));
        waitFor(() -> "0".equals(text(page, R.id.tv_like)));
        assertTrue(video.zans.isEmpty());
    }

    @Test
    public void commentsOnAVideoAndLikesAComment() throws Exception {
        seed(user(OTHER).id, "video");
        long me = signIn(ME, 1).getId();
        View page = firstPage(Robolectric.buildActivity(WorldAct.class).setup().get().findViewById(R.id.recyclerView), 1);
        click(page.findViewById(R.id.ll_comment));
        Dialog comments = ShadowDialog.getLatestDialog();
        EditText edit = comments.findViewById(R.id.edit_comment);
        type(edit, "nice");
        pressEnter(edit);
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(page, R.id.tv_comment));
        Store.VideoComment comment = server.store.videoComments.values().iterator().next();
        assertEquals("nice", comment.content);

        click(page.findViewById(R.id.ll_comment));
        RecyclerView rows = comments.findViewById(R.id.recyclerView_content);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("1", text(comments.findViewById(R.id.tv_count)));
        click(rows.getChildAt(0).findViewById(R.id.ll_like));
        waitFor(() -> "1".equals(text(rows.getChildAt(0), R.id.tv_like_count)));
        assertTrue(comment.zans.contains(me));
    }

    @Test
    public void publishesARecordedVideoWithATitle() throws Exception {
        seed(user(OTHER).id, "video");
        long me = signIn(ME, 1).getId();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        WorldAct world = Robolectric.buildActivity(WorldAct.class).setup().get();
        RecyclerView pages = world.findViewById(R.id.recyclerView);
        firstPage(pages, 1);
        click(world.findViewById(R.id.ll_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_release));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        View record = ((ViewGroup) next(RecordingAct.class).findViewById(R.id.jcameraview)).getChildAt(1);
        click(record);
        click(record);

        Store.Video video = release("my dance");
        assertEquals(me, video.userId);
        waitFor(() -> pages.getAdapter().getItemCount() == 2);
    }

    /** The feed's page then shows the uploaded cover (the picked video's first frame) loaded from the server. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishesAPickedVideoWithATitle() throws Exception {
        long me = signIn(ME, 1).getId();
        MyVideoAct mine = Robolectric.buildActivity(MyVideoAct.class).setup().get();
        RecyclerView grid = mine.findViewById(R.id.recyclerView);
        click(mine.findViewById(R.id.ll_release));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo));
        pick(mine, "clip.mp4");

        Store.Video video = release("picked");
        assertEquals(me, video.userId);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        View page = firstPage(Robolectric.buildActivity(WorldAct.class).setup().get().findViewById(R.id.recyclerView), 1);
        waitFor(() -> shows(page.findViewById(R.id.thumb), FRAME));
    }

    @Test
    public void reportsAVideo() throws Exception {
        Store.Video video = seed(user(OTHER).id, "video");
        long me = signIn(ME, 1).getId();
        WorldAct world = Robolectric.buildActivity(WorldAct.class).setup().get();
        firstPage(world.findViewById(R.id.recyclerView), 1);
        click(world.findViewById(R.id.ll_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_report));
        ReportVideoAct report = next(ReportVideoAct.class);
        RecyclerView reasons = report.findViewById(R.id.recyclerView);
        waitFor(() -> reasons.getChildCount() == 6);
        click(reasons.getChildAt(2));
        int before = server.store.reports.size();
        click(report.getRightTextView());
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        Store.Report sent = server.store.reports.get(before);
        assertEquals(5, sent.source);
        assertEquals(video.id, sent.targetId);
        assertEquals(me, sent.userId);
        assertEquals("传播谣言信息", sent.content);
        assertEquals(ME, sent.mobile);
        assertTrue(report.isFinishing());
    }

    @Test
    public void deletesOneOfMyVideos() throws Exception {
        long me = signIn(ME, 1).getId();
        seed(me, "mine 1");
        Store.Video newest = seed(me, "mine 2");
        MyVideoAct mine = Robolectric.buildActivity(MyVideoAct.class).setup().get();
        RecyclerView grid = mine.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getChildCount() == 2);
        click(grid.getChildAt(0));
        VideoDetailsAct details = next(VideoDetailsAct.class);
        firstPage(details.findViewById(R.id.recyclerView), 2);
        click(details.findViewById(R.id.ll_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_del));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.store.videos.containsKey(newest.id));
        assertTrue(details.isFinishing());
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
    }

    /** A blank comment isn't sent; liking or commenting a video deleted meanwhile shows the backend's answer. */
    @Test
    public void refusesBlankCommentsAndVideosGoneMeanwhile() throws Exception {
        Store.Video video = seed(user(OTHER).id, "video");
        signIn(ME, 1);
        View page = firstPage(Robolectric.buildActivity(WorldAct.class).setup().get().findViewById(R.id.recyclerView), 1);
        click(page.findViewById(R.id.ll_comment));
        Dialog comments = ShadowDialog.getLatestDialog();
        EditText edit = comments.findViewById(R.id.edit_comment);
        pressEnter(edit);
        Thread.sleep(300);
        waitFor(() -> true); // a request would have been answered by now
        assertTrue(server.store.videoComments.isEmpty());
        assertTrue(comments.isShowing());

        server.store.videos.remove(video.id);
        type(edit, "late");
        pressEnter(edit);
        waitFor(() -> "视频不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("late", text(edit));
        ShadowToast.reset();
        click(page.findViewById(R.id.ll_like));
        waitFor(() -> "视频不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", text(page, R.id.tv_like));
    }

    /** Declining the camera or cancelling the picker leaves the screen as it is. */
    @Test
    public void publishingStopsWhenCameraDeclinedOrPickCancelled() throws Exception {
        signIn(ME, 1);
        MyVideoAct mine = Robolectric.buildActivity(MyVideoAct.class).setup().get();
        click(mine.findViewById(R.id.ll_release));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        int code = shadowOf(mine).getLastRequestedPermission().requestCode;
        mine.onRequestPermissionsResult(code, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitFor(() -> true);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());

        click(mine.findViewById(R.id.ll_release));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo));
        Intent pick = shadowOf(app).getNextStartedActivity();
        shadowOf(mine).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Hands the picker a video file (its first frame known to the media reader) as the picked item. */
    private void pick(Activity activity, String name) throws Exception {
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24});
        Bitmap frame = Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888);
        frame.eraseColor(FRAME);
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1, frame);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** On the release screen just opened: types the title, sends, and returns the stored video. */
    private Store.Video release(String title) throws Exception {
        ReleaseVideoAct release = next(ReleaseVideoAct.class);
        type(release.findViewById(R.id.edit_content), title);
        click(release.findViewById(R.id.btn_finish));
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        Store.Video video = server.store.videos.values().stream().filter(v -> title.equals(v.content)).findFirst().get();
        assertTrue(video.video != null && video.img != null);
        assertTrue(release.isFinishing());
        return video;
    }

    /** Presses the keyboard's Enter key in the view. */
    private static void pressEnter(View view) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Builds the activity the last click started, checking its class. */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the pager to hold this many videos and shows its first laid-out page. */
    private static View firstPage(RecyclerView pages, int count) throws InterruptedException {
        waitFor(() -> pages.getAdapter().getItemCount() == count && pages.getChildCount() > 0);
        return pages.getChildAt(0);
    }

    /** The page holds the player, and the player has hidden its cover (it plays). */
    private static void assertPlaying(View page) {
        ViewGroup player = (ViewGroup) ((ViewGroup) page.findViewById(R.id.container)).getChildAt(0);
        assertEquals(View.GONE, player.findViewById(R.id.iv_thumb).getVisibility());
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static Store.User user(String mobile) {
        Store.User u = server.store.byMobile(mobile);
        return u != null ? u : server.store.newUser(mobile, PASSWORD, 1);
    }

    private static Store.Video seed(long userId, String content) {
        Store.Video v = new Store.Video();
        v.id = server.store.newId();
        v.userId = userId;
        v.content = content;
        v.video = "/upload/file/" + v.id + ".mp4";
        v.img = "/upload/image/" + v.id + ".jpg";
        v.createTime = Store.now();
        server.store.videos.put(v.id, v);
        return v;
    }
}
