package com.jm.hunlianshejiao.ui.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Store;

import com.jm.hunlianshejiao.AppTestSupport;
import com.jm.hunlianshejiao.ui.mine.mpw.SettingAct;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the account tests (mobiles 1380001xxxx). */
abstract class AccountTestSupport extends AppTestSupport {
    protected final Application app = RuntimeEnvironment.getApplication();

    /** Waits until the app starts the screen, skipping others it started, and returns its intent. */
    protected Intent started(Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The settings screen as the single's Mine tab opens it. */
    protected SettingAct openSetting() {
        return Robolectric.buildActivity(SettingAct.class, new Intent(app, SettingAct.class)).setup().get();
    }

    /** Starts the screen from the intent the app started for it. */
    protected <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    protected static void waitForToast(String text) throws InterruptedException {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("latest toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Clicks the view under root that shows this text (the IM-style dialogs have no ids). */
    protected static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            click(root);
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Moves every SMS code the backend issued past its 10 minutes. */
    @SuppressWarnings("unchecked")
    protected static void expireCodes() throws Exception {
        Field codes = Store.class.getDeclaredField("codes");
        codes.setAccessible(true);
        synchronized (server.store) {
            for (String[] c : ((Map<String, String[]>) codes.get(server.store)).values()) {
                c[1] = String.valueOf(System.currentTimeMillis() - 1);
            }
        }
    }
}
