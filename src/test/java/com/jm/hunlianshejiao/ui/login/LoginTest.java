package com.jm.hunlianshejiao.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.jm.api.util.SharedAccount;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.ui.login.act.AdvertisingAct;
import com.jm.hunlianshejiao.ui.login.act.LoginAct;
import com.jm.hunlianshejiao.ui.login.act.SplashAct;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.main.act.MainAct;
import com.jm.hunlianshejiao.ui.mine.mpw.setting.AlterMbPreAct;

import io.rong.imlib.RongIMClient;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTestSupport {

    @Test
    public void logsInWithMobileAndPasswordIntoTheMainScreen() throws Exception {
        long id = signIn("13800010001", 1).getId();
        UserData.getInstance().clear();
        SharedAccount.getInstance(app).delete();
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(login.findViewById(R.id.edit_mobile), "13800010001");
        type(login.findViewById(R.id.edit_psw), PASSWORD);
        click(login.findViewById(R.id.btn_login));
        open(MainAct.class);
        assertEquals(id, UserData.getInstance().getId());
        assertEquals(server.store.sessions.get(UserData.getInstance().getSessionId()).longValue(), id);
    }

    @Test
    public void refusesAnEmptyMobileAPasswordOutOfLengthAndAWrongPassword() throws Exception {
        signIn("13800010002", 1);
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(login.findViewById(R.id.edit_psw), PASSWORD);
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(login.findViewById(R.id.edit_mobile), "13800010002");
        type(login.findViewById(R.id.edit_psw), "12345");
        click(login.findViewById(R.id.btn_login));
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());

        type(login.findViewById(R.id.edit_psw), "wrongpass");
        click(login.findViewById(R.id.btn_login));
        waitForToast("账号或密码错误");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void startsIntoTheMainScreenWithTheSavedAccount() throws Exception {
        long id = signIn("13800010003", 1).getId();
        UserData.getInstance().clear();
        SharedAccount.getInstance(app).saveIsAgree(true);
        SharedPreferencesUtil.setData(app, "MpwState", "guideShown", 1);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SplashAct.class).setup();
        open(AdvertisingAct.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        open(MainAct.class);
        assertEquals(id, UserData.getInstance().getId());
    }

    @Test
    public void anExpiredSessionLeadsThroughTheDialogToTheLoginScreen() throws Exception {
        long id = signIn("13800010004", 1).getId();
        server.store.sessions.values().removeIf(v -> v == id);
        AlterMbPreAct.actionStart(app);
        AlterMbPreAct screen = open(AlterMbPreAct.class);
        type(screen.findViewById(R.id.edit_mobile), PASSWORD);
        click(screen.findViewById(R.id.btn_next));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        started(LoginAct.class);
        assertNull(SharedAccount.getInstance(app).getUserInfo());
        assertNull(UserData.getInstance().getSessionId());
    }

    @Test
    public void aLoginElsewhereLeadsThroughTheDialogToTheLoginScreen() throws Exception {
        signIn("13800010005", 1);
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(login.findViewById(R.id.edit_mobile), "13800010005");
        type(login.findViewById(R.id.edit_psw), PASSWORD);
        click(login.findViewById(R.id.btn_login));
        open(MainAct.class);
        // once connected: the other device's connection comes later
        waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        // the same account logs in on another device and connects to the IM service there
        String token = post("account/login", "mobile", "13800010005", "password", PASSWORD).getJSONObject("data").getString("token");
        post("im/connect", "token", token);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了"));
        started(LoginAct.class);
        assertNull(SharedAccount.getInstance(app).getUserInfo());
    }
}
