package com.jm.hunlianshejiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.DataSetObservable;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Server;

import com.jm.api.util.SharedAccount;
import com.jm.core.common.http.okhttp.OkHttpUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.ActivitiesManager;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.bean.mpw.MpwUserProfileInfo;
import com.jm.hunlianshejiao.http.api.BaseCloudApi;
import com.jm.hunlianshejiao.ui.login.act.RegisterAct;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.main.act.MainAct;
import com.jm.hunlianshejiao.utils.DialogUtil;
import com.jm.hunlianshejiao.utils.MoreClickUtils;
import com.jm.hunlianshejiao.utils.rongIM.MyRongIMUtil;

import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imlib.RongIMClient;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the app's tests: resets the static state Robolectric keeps between tests of one run (ButterKnife's click
 * debounce flag, EventBus's default instance, the app's singletons and the IM stand-in's listeners and caches), runs
 * the backend replacement on a free loopback port and points the app's own server setting at it before any *CloudApi
 * class loads. The backend is one for the whole run: each area signs in with mobiles of its own.
 */
public abstract class AppTestSupport {
    protected static final String PASSWORD = "secret12";
    protected static Server server;
    /** The login answer of each account a test signed up, by mobile: later tests reuse the session. */
    private static final Map<String, String> ACCOUNTS = new HashMap<>();

    @Before
    public void resetStaticsBefore() throws Exception {
        setStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        setStatic(EventBus.class, "defaultInstance", null);
        UserData.getInstance().clear();
        MpwUserProfileInfo.clear();
        // singletons holding an earlier test's Application or activities
        setStatic(MyRongIMUtil.class, "singleTonInstance", null);
        MyRongIMUtil.UnReadCount = 0;
        MyRongIMUtil.nowMessage = null;
        setStatic(MainAct.class, "shown", null);
        setStatic(DialogUtil.class, "dialogUtil", null);
        setStatic(DialogUtil.class, "dialog", null);
        setStatic(DialogUtil.class, "weakContext", null);
        ((Collection<?>) field(ActivitiesManager.class, "activities").get(ActivitiesManager.getInstance())).clear();
        // FileProvider keeps the paths of the first test's data folder; each test has its own
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        // the double-tap guard keeps its last tap time while the looper's clock starts over
        setStatic(MoreClickUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        resetIm();
        if (server == null) {
            server = Server.start("127.0.0.1", 0);
        }
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("serverIP", 0).edit().putString("serverIP", "127.0.0.1:" + server.port()).commit();
        BaseCloudApi.refreshIP(app);
        RongIMClient.setServerInfo(BaseCloudApi.getHttpUrl(""), null);
    }

    @After
    public void drainMainLooperAfter() {
        RongIM.getInstance().logout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (HTTP answers arrive on OkHttp's threads). 20 s: on a loaded
     * machine a chain of answers and IM polls (500 ms apart) can take more than 10.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until none of the app's HTTP requests is waiting for its answer and the answers have run. */
    protected static void waitForAnswers() throws Exception {
        Dispatcher http = ((OkHttpClient) field(OkHttpUtil.class, "CLIENT").get(null)).dispatcher();
        waitFor(() -> http.runningCallsCount() + http.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Connects the signed-in user to the IM service, as the login does (DataConfig.turnToMain). */
    protected static void connectIm() throws InterruptedException {
        boolean[] connected = {false};
        RongIM.connect(UserData.getInstance().getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                connected[0] = true;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onTokenIncorrect() {
            }
        });
        waitFor(() -> connected[0]);
    }

    /**
     * Clicks, runs what the click posted to the main looper (ButterKnife re-enables clicks there) and waits for the
     * app's HTTP calls it started to be answered.
     */
    protected static void click(View view) {
        view.performClick();
        try {
            waitForAnswers();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Whether the middle of what the image view draws, once Glide's fade-in is over, is about this colour (tests
     * under NATIVE graphics).
     */
    protected static boolean shows(ImageView view, int color) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (view.getWidth() == 0) {
            return false;
        }
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        int c = shown.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        return Math.abs(Color.red(c) - Color.red(color)) + Math.abs(Color.green(c) - Color.green(color))
                + Math.abs(Color.blue(c) - Color.blue(color)) < 30;
    }

    /** Posts a form (name, value pairs) to the backend as another client would and gives its whole answer. */
    protected static JSONObject post(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        try (Response answer = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/mpw/api/" + path).post(body.build()).build()).execute()) {
            return new JSONObject(answer.body().string());
        }
    }

    protected static void type(View view, String text) {
        ((TextView) view).setText(text);
    }

    /**
     * Signs in as the account of this mobile: the first time through the registration screen (SMS code from the
     * backend's store, then the app logs the new account in), later from the saved login answer.
     * type: 1 single, 2 matchmaker.
     */
    protected static UserData signIn(String mobile, int type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        String json = ACCOUNTS.get(mobile);
        if (json == null) {
            SharedAccount.getInstance(app).delete();
            RegisterAct register = Robolectric.buildActivity(RegisterAct.class).setup().get();
            click(register.findViewById(type == 2 ? R.id.btn_matchmaker : R.id.btn_singleman));
            type(register.findViewById(R.id.edit_mobile), mobile);
            click(register.findViewById(R.id.btn_get_code));
            waitFor(() -> server.store.lastCode(mobile) != null);
            type(register.findViewById(R.id.edit_code), server.store.lastCode(mobile));
            type(register.findViewById(R.id.edit_psw), PASSWORD);
            click(register.findViewById(R.id.btn_submit));
            waitFor(() -> SharedAccount.getInstance(app).getUserInfo() != null);
            json = SharedAccount.getInstance(app).getUserInfo();
            ACCOUNTS.put(mobile, json);
        }
        SharedAccount.getInstance(app).saveUserInfo(json);
        UserData.getInstance().save(GsonUtil.gsonToBean(json, UserData.class));
        SharedPreferencesUtil.setData(app, "MpwState", "userType", UserData.getInstance().getType());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the registration opened is not the caller's to see
        }
        return UserData.getInstance();
    }

    /**
     * The IM stand-ins are process-wide: earlier tests' screens stay registered as observers (each change would make
     * all of them reload over the one IM thread), their listeners, caches and pending-change flags stay too, and the
     * app adds its long-press action and input module at each login. RongIM.init registers its own observer again.
     */
    private static void resetIm() throws Exception {
        RongIMClient client = RongIMClient.getInstance();
        ((DataSetObservable) field(RongIMClient.class, "changes").get(client)).unregisterAll();
        for (String name : new String[]{"changePending", "receiveListener", "statusListener", "status", "quietStart"}) {
            Field f = field(RongIMClient.class, name);
            f.set(client, f.getType() == boolean.class ? (Object) false : null);
        }
        field(RongIMClient.class, "quietSpan").set(client, 0);
        RongIM im = RongIM.getInstance();
        for (String name : new String[]{"users", "groups", "groupUsers", "unreadObservers"}) {
            ((Map<?, ?>) field(RongIM.class, name).get(im)).clear();
        }
        ((DataSetObservable) field(RongIM.class, "infoChanges").get(im)).unregisterAll();
        for (String name : new String[]{"infoPending", "initialized", "groupMembersProvider", "conversationClickListener",
                "userInfoProvider", "groupInfoProvider", "groupUserInfoProvider"}) {
            Field f = field(RongIM.class, name);
            f.set(im, f.getType() == boolean.class ? (Object) false : null);
        }
        RongIM.init(RuntimeEnvironment.getApplication());
        refill(RongMessageItemLongClickActionManager.class, "actions");
        refill(RongExtensionManager.class, "modules");
    }

    /** Puts back into the singleton's list what a new instance starts with. */
    @SuppressWarnings("unchecked")
    private static void refill(Class<?> type, String name) throws Exception {
        Object instance = type.getMethod("getInstance").invoke(null);
        Constructor<?> c = type.getDeclaredConstructor();
        c.setAccessible(true);
        List<Object> list = (List<Object>) field(type, name).get(instance);
        list.clear();
        list.addAll((List<Object>) field(type, name).get(c.newInstance()));
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        field(type, name).set(null, value);
    }
}
