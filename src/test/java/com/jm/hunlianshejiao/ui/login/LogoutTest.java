package com.jm.hunlianshejiao.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.jm.api.util.SharedAccount;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.ui.login.act.LoginAct;
import com.jm.hunlianshejiao.ui.mine.act.AccountSettingAct;
import com.jm.hunlianshejiao.ui.mine.mpw.SettingAct;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AccountTestSupport {

    /** The account is gone on this device and its session on the backend; the login screen is next. */
    private void assertLoggedOut(String session) throws InterruptedException {
        started(LoginAct.class);
        assertNull(SharedAccount.getInstance(app).getUserInfo());
        assertNull(UserData.getInstance().getSessionId());
        assertFalse(server.store.sessions.containsKey(session));
    }

    @Test
    public void logsOutFromTheSettingsAndTheAccountSettings() throws Exception {
        String session = signIn("13800010501", 1).getSessionId();
        click(openSetting().findViewById(R.id.ll_exit2));
        assertLoggedOut(session);

        session = signIn("13800010502", 2).getSessionId();
        AccountSettingAct.actionStart(app);
        click(open(AccountSettingAct.class).findViewById(R.id.tv_logout));
        assertLoggedOut(session);
    }

    @Test
    public void deregistersTheAccountAfterTheFiveSecondWait() throws Exception {
        UserData user = signIn("13800010503", 1);
        long id = user.getId();
        String session = user.getSessionId();
        SettingAct setting = openSetting();
        click(setting.findViewById(R.id.ll_cancellation));
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_right);
        assertFalse(confirm.isEnabled());
        assertEquals("确认注销(5s)", confirm.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(confirm.isEnabled());
        click(confirm);
        assertLoggedOut(session);
        assertTrue(server.store.user(id).cancelled);
        assertNull(server.store.byMobile("13800010503"));
    }
}
