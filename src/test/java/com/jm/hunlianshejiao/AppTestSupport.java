package com.jm.hunlianshejiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import backend.Server;

import com.jm.hunlianshejiao.http.api.BaseCloudApi;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the app's tests: resets the static state Robolectric keeps between tests (ButterKnife's click debounce
 * flag, EventBus's default instance), runs the backend replacement on a free loopback port and points the app's
 * own server setting at it before any *CloudApi class loads.
 */
public abstract class AppTestSupport {
    protected static Server server;

    @Before
    public void resetStaticsBefore() throws Exception {
        setStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        setStatic(EventBus.class, "defaultInstance", null);
        if (server == null) {
            server = Server.start("127.0.0.1", 0);
        }
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("serverIP", 0).edit().putString("serverIP", "127.0.0.1:" + server.port()).commit();
        BaseCloudApi.refreshIP(app);
    }

    @After
    public void drainMainLooperAfter() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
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

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
