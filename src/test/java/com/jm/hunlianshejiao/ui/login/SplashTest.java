package com.jm.hunlianshejiao.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jm.api.util.SharedAccount;
import com.jm.hunlianshejiao.AppTestSupport;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.login.act.AdvertisingAct;
import com.jm.hunlianshejiao.ui.login.act.GuidePagesAct;
import com.jm.hunlianshejiao.ui.login.act.LoginAct;
import com.jm.hunlianshejiao.ui.login.act.SplashAct;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: the agreement dialog, the permissions, the guide pages or (later) the advert splash, the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestSupport {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void agreeingLeadsThroughTheGuideToTheLoginScreen() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        Dialog sla = ShadowDialog.getLatestDialog();
        sla.findViewById(R.id.tv_right).performClick();

        assertTrue(SharedAccount.getInstance(app).isAgree());
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(GuidePagesAct.class.getName(), guide.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        GuidePagesAct pages = Robolectric.buildActivity(GuidePagesAct.class, guide).setup().get();
        assertEquals(2, ((ViewGroup) pages.findViewById(R.id.ll_guide_index)).getChildCount());
        pages.findViewById(R.id.tv_experience).performClick();
        assertEquals(LoginAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A later launch skips both the dialog and the guide: the advert splash counts down, then the login screen.
        ShadowDialog.reset();
        Robolectric.buildActivity(SplashAct.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        Intent advert = shadowOf(app).getNextStartedActivity();
        assertEquals(AdvertisingAct.class.getName(), advert.getComponent().getClassName());
        AdvertisingAct ad = Robolectric.buildActivity(AdvertisingAct.class, advert).setup().get();
        assertEquals("跳过 3", ((TextView) ad.findViewById(R.id.tv_over)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(SharedAccount.getInstance(app).isAgree());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void refusedPermissionsCloseTheSplash() {
        SharedAccount.getInstance(app).saveIsAgree(true);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());

        Fragment asking = splash.getSupportFragmentManager().findFragmentByTag("PermissionTools");
        asking.onRequestPermissionsResult(0x5A, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertTrue(splash.isFinishing());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
