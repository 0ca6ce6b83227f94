package com.jm.hunlianshejiao.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Store;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.mine.act.UpdatePswAct;
import com.jm.hunlianshejiao.ui.mine.mpw.setting.AlterPwAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AccountTestSupport {

    /** AlterPwAct from the settings, its SMS code requested for the mobile (the button then counts down). */
    private AlterPwAct openAlterPw(String mobile) throws InterruptedException {
        signIn(mobile, 1);
        click(openSetting().findViewById(R.id.ll_alterpw));
        AlterPwAct alter = open(AlterPwAct.class);
        click(alter.findViewById(R.id.btn_get_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(alter.findViewById(R.id.edit_mobile), mobile);
        click(alter.findViewById(R.id.btn_get_code));
        waitFor(() -> !alter.findViewById(R.id.btn_get_code).isEnabled());
        return alter;
    }

    private static void submit(AlterPwAct alter, String code, String password) {
        type(alter.findViewById(R.id.edit_code), code);
        type(alter.findViewById(R.id.edit_pw), password);
        assertTrue(alter.findViewById(R.id.btn_alterPw).isEnabled());
        click(alter.findViewById(R.id.btn_alterPw));
    }

    @Test
    public void changesTheLoginPasswordWithAnSmsCode() throws Exception {
        AlterPwAct alter = openAlterPw("13800010201");
        submit(alter, server.store.lastCode("13800010201"), "newpass01");
        waitForToast("修改成功");
        assertTrue(alter.isFinishing());
        assertEquals(Store.hash("newpass01"), server.store.byMobile("13800010201").password);
    }

    @Test
    public void refusesAPasswordOutOfLengthAndAWrongCode() throws Exception {
        AlterPwAct alter = openAlterPw("13800010202");
        String code = server.store.lastCode("13800010202");
        submit(alter, code, "12345");
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());
        submit(alter, code.equals("000000") ? "111111" : "000000", "newpass01");
        waitForToast("验证码错误");
        assertFalse(alter.isFinishing());
        assertEquals(Store.hash(PASSWORD), server.store.byMobile("13800010202").password);
    }

    /** UpdatePswAct has no caller in the app: it is opened the way its actionStart opens it. */
    private UpdatePswAct submitUpdate(String old, String password, String again) throws InterruptedException {
        UpdatePswAct.actionStart(app);
        UpdatePswAct update = open(UpdatePswAct.class);
        type(update.findViewById(R.id.edit_psw_old), old);
        type(update.findViewById(R.id.edit_psw), password);
        type(update.findViewById(R.id.edit_psw2), again);
        click(update.findViewById(R.id.base_ll_right));
        return update;
    }

    @Test
    public void changesTheLoginPasswordWithTheOldOne() throws Exception {
        signIn("13800010203", 1);
        UpdatePswAct update = submitUpdate(PASSWORD, "newpass02", "newpass02");
        waitForToast("修改成功");
        assertTrue(update.isFinishing());
        assertEquals(Store.hash("newpass02"), server.store.byMobile("13800010203").password);
    }

    @Test
    public void refusesAWrongOldPasswordAPasswordOutOfLengthAndAMismatch() throws Exception {
        signIn("13800010204", 1);
        submitUpdate(PASSWORD, "12345", "12345");
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());
        submitUpdate(PASSWORD, "newpass02", "newpass03");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        submitUpdate("wrongpass", "newpass02", "newpass02");
        waitForToast("原密码错误");
        assertEquals(Store.hash(PASSWORD), server.store.byMobile("13800010204").password);
    }
}
