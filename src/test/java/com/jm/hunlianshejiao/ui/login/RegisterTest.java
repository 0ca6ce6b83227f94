package com.jm.hunlianshejiao.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import backend.Store;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.login.act.LoginAct;
import com.jm.hunlianshejiao.ui.login.act.RegisterAct;
import com.jm.hunlianshejiao.ui.main.act.MainAct;
import com.jm.hunlianshejiao.ui.mine.mpw.ProfileSinglemanAct;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetSexAct;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AccountTestSupport {

    /** The registration screen as the login screen opens it. */
    private RegisterAct openRegister() throws InterruptedException {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        click(login.findViewById(R.id.tv_register));
        return open(RegisterAct.class);
    }

    private String requestCode(RegisterAct register, String mobile) throws InterruptedException {
        type(register.findViewById(R.id.edit_mobile), mobile);
        click(register.findViewById(R.id.btn_get_code));
        waitFor(() -> !register.findViewById(R.id.btn_get_code).isEnabled());
        return server.store.lastCode(mobile);
    }

    private void submit(RegisterAct register, String code, String password) {
        type(register.findViewById(R.id.edit_code), code);
        type(register.findViewById(R.id.edit_psw), password);
        click(register.findViewById(R.id.btn_submit));
    }

    @Test
    public void registersASingleAndSubmitsTheMandatoryProfile() throws Exception {
        String mobile = "13800010101";
        RegisterAct register = openRegister();
        click(register.findViewById(R.id.btn_matchmaker));
        click(register.findViewById(R.id.btn_singleman));
        String code = requestCode(register, mobile);
        assertEquals("60s", ((TextView) register.findViewById(R.id.btn_get_code)).getText().toString());
        submit(register, code, PASSWORD);
        waitFor(register::isFinishing);

        ProfileSinglemanAct profile = open(ProfileSinglemanAct.class);
        Store.User user = server.store.byMobile(mobile);
        assertEquals(1, user.type);
        assertFalse(user.profileComplete);

        // The registration form can't be left or sent half filled.
        profile.onBackPressed();
        assertFalse(profile.isFinishing());
        TextView submit = profile.findViewById(R.id.title_right);
        click(submit);
        assertEquals("请完善资料", ShadowToast.getTextOfLatestToast());

        // The field screens (the profile area's jobs) store these on the backend and post this event.
        user.nick = "李明";
        user.shengId = "320000";
        user.shiId = "320100";
        user.census = "南京";
        user.occupation = "教师";
        user.birth = "1990-05-03 00:00:00";
        user.height = 175;
        user.education = "本科";
        user.require = "善良";
        user.img1 = user.img2 = user.img3 = Store.DEFAULT_AVATAR;
        EventBus.getDefault().post(new MessageEvent(MessageEvent.MPW_MINE_USERINFO_CHANGE));
        TextView name = profile.findViewById(R.id.tv_name);
        waitFor(() -> "李明".contentEquals(name.getText()));

        click(profile.findViewById(R.id.ll_sex));
        SetSexAct sex = open(SetSexAct.class);
        click(sex.findViewById(R.id.tv_girl));
        click(sex.findViewById(R.id.title_right));
        assertEquals("女", ((TextView) profile.findViewById(R.id.tv_sex)).getText().toString());

        click(submit);
        started(MainAct.class);
        assertEquals(1, user.sex);
        assertTrue(user.profileComplete);
    }

    @Test
    public void refusesAnEmptyMobileAPasswordOutOfLengthAndAWrongOrExpiredCode() throws Exception {
        String mobile = "13800010102";
        RegisterAct register = openRegister();
        click(register.findViewById(R.id.btn_get_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        String code = requestCode(register, mobile);
        submit(register, code, "12345");
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());
        submit(register, code, "12345678901234567");
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());

        submit(register, code.equals("000000") ? "111111" : "000000", PASSWORD);
        waitForToast("验证码错误");
        // a refused registration keeps the form as it was filled in
        assertFalse(register.isFinishing());
        assertEquals(mobile, ((TextView) register.findViewById(R.id.edit_mobile)).getText().toString());

        expireCodes();
        register = openRegister();
        type(register.findViewById(R.id.edit_mobile), mobile);
        submit(register, code, PASSWORD);
        waitForToast("验证码已过期");
        assertNull(server.store.byMobile(mobile));
    }

    @Test
    public void refusesAMobileAlreadyRegistered() throws Exception {
        signIn("13800010103", 1);
        RegisterAct register = openRegister();
        type(register.findViewById(R.id.edit_mobile), "13800010103");
        click(register.findViewById(R.id.btn_get_code));
        waitForToast("手机号已注册");
        assertTrue(register.findViewById(R.id.btn_get_code).isEnabled());
    }
}
