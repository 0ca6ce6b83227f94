package com.jm.hunlianshejiao.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import backend.Im;

import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.AppTestSupport;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.config.change.UIConfig;
import com.jm.hunlianshejiao.ui.login.act.LoginAct;
import com.jm.hunlianshejiao.ui.main.act.MainAct;
import com.jm.hunlianshejiao.ui.message.act.LaunchChatAct;
import com.jm.hunlianshejiao.ui.message.act.PrivateChatAct;
import com.jm.hunlianshejiao.ui.message.act.PrivateChatDetailsAct;
import com.jm.hunlianshejiao.ui.message.act.SearchAct;
import com.jm.hunlianshejiao.ui.message.mpw.SystemMessageAct;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Main screen and chat: two users on the backend replacement, each signed in through the login screen in turn. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTestSupport {
    private static final String A = "13800020001", B = "13800020002", C = "13800020003", D = "13800020004",
            E = "13800020005";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void switchesMainTabsByRole() throws Exception {
        MainAct single = enter(A, 1);
        ViewGroup tabs = single.findViewById(R.id.ll_main_tab);
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertNotNull(find(tabs.getChildAt(i), UIConfig.GUIDE_NAME[i]));
            click(tabs.getChildAt(i));
            assertEquals(UIConfig.GUIDE_FGM2[i], shown(single).getClass());
        }
        MainAct matchmaker = enter(B, 2);
        tabs = matchmaker.findViewById(R.id.ll_main_tab);
        assertNotNull(find(tabs.getChildAt(1), "媒婆群"));
        click(tabs.getChildAt(1));
        assertEquals(UIConfig.GUIDE_FGM3[1], shown(matchmaker).getClass());
    }

    @Test
    public void chatsInTextBothWays() throws Exception {
        long b = signIn(B, 2).getId();
        MainAct mainA = enter(A, 1);
        PrivateChatAct chatA = chatWith(mainA, b);
        say(chatA, "周末一起爬山吗");
        waitShown(chatA, "周末一起爬山吗");

        MainAct mainB = enter(B, 2);
        tap(waitShown(mainB, "周末一起爬山吗"));
        PrivateChatAct chatB = open(PrivateChatAct.class);
        waitShown(chatB, "周末一起爬山吗");
        say(chatB, "好啊，几点出发");
        waitShown(chatB, "好啊，几点出发");

        MainAct again = enter(A, 1);
        waitShown(again, "好啊，几点出发");
    }

    @Test
    public void notifiesOfNewMessageAndCountsUnread() throws Exception {
        long sender = signIn(C, 1).getId();
        long receiver = signIn(D, 2).getId();
        ShadowBuild.setBrand("Xiaomi");
        MainAct main = enter(D, 2);
        // a new account's first message arrives while the other is online
        Im.post(sender, "private", String.valueOf(receiver), "RC:TxtMsg", "{\"content\":\"在吗\"}");
        waitFor(() -> find(main.findViewById(R.id.ll_main_tab), "1") != null);

        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("rong", tap.getData().getScheme());
        assertEquals(String.valueOf(sender), tap.getData().getQueryParameter("targetId"));

        tap(waitShown(main, "在吗"));
        waitShown(open(PrivateChatAct.class), "在吗");
        waitFor(() -> find(main.findViewById(R.id.ll_main_tab), "1") == null);
    }

    @Test
    public void sendsCameraPhotoAndGifSticker() throws Exception {
        long b = signIn(B, 2).getId();
        MainAct main = enter(A, 1);
        PrivateChatAct chat = chatWith(main, b);
        click(find(chat.getWindow().getDecorView(), "+"));
        click(find(chat.getWindow().getDecorView(), "拍照"));
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera's stand-in: writes a picture where it was asked to and answers OK
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(new File(new File(chat.getCacheDir(), "photo"), out.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        waitShown(main, "[图片]");

        click(find(chat.getWindow().getDecorView(), "表情"));
        GridView stickers = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class, g -> true);
        stickers.performItemClick(stickers.getChildAt(0), 0, 0);
        waitShown(main, "[动画表情]");
    }

    @Test
    public void pinsMutesSearchesAndClearsPrivateChat() throws Exception {
        long b = signIn(B, 2).getId();
        MainAct main = enter(A, 1);
        PrivateChatAct chat = chatWith(main, b);
        say(chat, "明天下午三点见");
        waitShown(chat, "明天下午三点见");
        click(chat.findViewById(R.id.title_right));
        PrivateChatDetailsAct details = open(PrivateChatDetailsAct.class);

        click(details.findViewById(R.id.tv_is_top));
        waitFor(() -> "已置顶".equals(ShadowToast.getTextOfLatestToast()));
        click(details.findViewById(R.id.tv_is_hint));
        waitFor(() -> "已开启消息免打扰".equals(ShadowToast.getTextOfLatestToast()));
        PrivateChatDetailsAct reopened = Robolectric.buildActivity(PrivateChatDetailsAct.class, details.getIntent()).setup().get();
        waitFor(() -> ((android.widget.Checkable) reopened.findViewById(R.id.tv_is_top)).isChecked()
                && ((android.widget.Checkable) reopened.findViewById(R.id.tv_is_hint)).isChecked());

        click(details.findViewById(R.id.tv_search));
        SearchAct search = open(SearchAct.class);
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        type(search.findViewById(R.id.edt_search), "三点");
        click(search.findViewById(R.id.tv_search));
        waitShown(search.findViewById(R.id.recyclerView_chat), "明天下午三点见");
        type(search.findViewById(R.id.edt_search), "没有的话");
        click(search.findViewById(R.id.tv_search));
        waitFor(() -> search.findViewById(R.id.ll_not_result).getVisibility() == View.VISIBLE);

        click(details.findViewById(R.id.tv_clear_chat_record));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor(() -> "清除聊天记录成功！".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> find(chat.getWindow().getDecorView(), "明天下午三点见") == null);
    }

    @Test
    public void searchesContactsAndMessagesFromConversationList() throws Exception {
        long a = signIn(A, 1).getId();
        long b = signIn(B, 2).getId();
        server.store.befriend(a, b);
        MainAct main = enter(A, 1);
        say(chatWith(main, b), "一起去看电影");
        click(main.findViewById(R.id.ll_search));
        SearchAct search = open(SearchAct.class);
        type(search.findViewById(R.id.edt_search), "看电影");
        click(search.findViewById(R.id.tv_search));
        waitShown(search.findViewById(R.id.recyclerView_chat), "一起去看电影");
        type(search.findViewById(R.id.edt_search), B.substring(7));
        click(search.findViewById(R.id.tv_search));
        tap(waitShown(search.findViewById(R.id.recyclerView_contact), "用户" + B));
        assertEquals(String.valueOf(b), open(PrivateChatAct.class).getIntent().getData().getQueryParameter("targetId"));
    }

    @Test
    public void startsChatWithChosenFriend() throws Exception {
        long a = signIn(A, 1).getId();
        long b = signIn(B, 2).getId();
        server.store.befriend(a, b);
        MainAct main = enter(A, 1);
        click(main.findViewById(R.id.base_iv_right));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_chat));
        LaunchChatAct launch;
        synchronized (server.store) { // typing before the friends arrive
            launch = open(LaunchChatAct.class);
            type(launch.findViewById(R.id.edt_search), "用户");
            type(launch.findViewById(R.id.edt_search), "");
        }
        waitFor(() -> launch.getRightTextView() != null);
        click(launch.getRightTextView());
        assertEquals("请选择好友", ShadowToast.getTextOfLatestToast());
        tap(waitShown(launch.findViewById(R.id.recyclerView_content), "用户" + B));
        click(launch.getRightTextView());
        PrivateChatAct chat = open(PrivateChatAct.class);
        assertEquals(String.valueOf(b), chat.getIntent().getData().getQueryParameter("targetId"));
        assertTrue(launch.isFinishing());
    }

    @Test
    public void readsSystemNoticeAndAcceptsTeamApplication() throws Exception {
        long b = signIn(B, 2).getId();
        MainAct mainA = enter(A, 1);
        boolean[] sent = new boolean[1];
        new DiscoverAndMineUtil(mainA).singleGroupJoin((int) b, "想加入", new RequestCallBack() {
            @Override
            public void success(Object o) {
                sent[0] = true;
            }
        });
        waitFor(() -> sent[0]);

        MainAct mainB = enter(B, 2);
        tap(waitShown(mainB, "申请加入您的单身团"));
        open(PrivateChatAct.class);
        SystemMessageAct notices = open(SystemMessageAct.class);
        click(waitShown(notices.findViewById(R.id.rv_news), "接受"));
        waitShown(notices.findViewById(R.id.rv_news), "已接受");
    }

    @Test
    public void dropsToLoginWhenImRejectsTheAccount() throws Exception {
        MainAct main = enter(E, 1);
        // the IM service stops accepting the token (here: the account is cancelled elsewhere)
        server.store.cancel(server.store.byMobile(E));
        // (not a loading dialog of the main screen)
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "被迫下线") != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "被迫下线"));
        assertNull(UserData.getInstance().getSessionId());
        tap(find(dialog, "知道了"));
        open(LoginAct.class);
    }

    // ---- helpers ----

    /** Logs in through the login screen (signing up the first time); DataConfig.turnToMain connects IM and opens the main screen. */
    private MainAct enter(String mobile, int role) throws Exception {
        RongIM.getInstance().logout();
        signIn(mobile, role);
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(login.findViewById(R.id.edit_mobile), mobile);
        type(login.findViewById(R.id.edit_psw), PASSWORD);
        click(login.findViewById(R.id.btn_login));
        MainAct main = open(MainAct.class);
        waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        // the IM's calls run one after another: once this one answers, the first unread counts after login (which
        // set the notifier's count mark) are done, and a message sent now is counted when it arrives
        boolean[] settled = {false};
        RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                settled[0] = true;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                settled[0] = true;
            }
        }, Conversation.ConversationType.PRIVATE);
        waitFor(() -> settled[0]);
        return main;
    }

    /** Opens the private chat as the app's screens do: RongIM's rong:// intent, served by PrivateChatAct. */
    private PrivateChatAct chatWith(Activity from, long userId) throws Exception {
        RongIM.getInstance().startPrivateChat(from, String.valueOf(userId), "");
        return open(PrivateChatAct.class);
    }

    /** Builds the next activity that was started for this class (resolved through the manifest, as Android does). */
    private <T extends Activity> T open(Class<T> type) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && type.getName().equals(app.getPackageManager().resolveActivity(i, 0).activityInfo.name)) {
                next[0] = i;
            }
            return next[0] != null;
        });
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Clicks the view or, when it has no listener, the row holding it. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        click(view);
    }

    private void say(Activity chat, String text) {
        View root = chat.getWindow().getDecorView();
        type(first(root, EditText.class, e -> true), text);
        click(find(root, "发送"));
    }

    private Fragment shown(MainAct main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getClass().getName().startsWith("com.jm.hunlianshejiao")) return f;
        }
        return null;
    }

    /** Waits until a view under root (an activity's window, or a view) shows the text, and returns it. */
    private TextView waitShown(Object root, String text) throws InterruptedException {
        TextView[] hit = new TextView[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View view = root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
            return (hit[0] = find(view, text)) != null;
        });
        return hit[0];
    }

    private static TextView find(View view, String text) {
        return first(view, TextView.class, t -> !(t instanceof EditText) && t.getText().toString().contains(text));
    }

    /** The first shown view of this type under view that passes the test, or null. */
    private static <T extends View> T first(View view, Class<T> type, Predicate<T> test) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(view) && test.test(type.cast(view))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T t = first(((ViewGroup) view).getChildAt(i), type, test);
                if (t != null) return t;
            }
        }
        return null;
    }
}
