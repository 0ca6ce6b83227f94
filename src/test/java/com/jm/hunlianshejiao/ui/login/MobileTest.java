package com.jm.hunlianshejiao.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.Store;

import com.jm.api.util.SharedAccount;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.ui.login.act.BindMbAct;
import com.jm.hunlianshejiao.ui.login.act.BindMbPreAct;
import com.jm.hunlianshejiao.ui.main.act.MainAct;
import com.jm.hunlianshejiao.ui.mine.mpw.ProfileSinglemanAct;
import com.jm.hunlianshejiao.ui.mine.mpw.setting.AlterMbAct;
import com.jm.hunlianshejiao.ui.mine.mpw.setting.AlterMbPreAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MobileTest extends AccountTestSupport {

    /** From the settings: the current password on AlterMbPreAct, then a new mobile and its code on AlterMbAct. */
    private AlterMbAct alterMobile(String mobile, String password) throws InterruptedException {
        click(openSetting().findViewById(R.id.ll_altermb));
        AlterMbPreAct pre = open(AlterMbPreAct.class);
        type(pre.findViewById(R.id.edit_mobile), password);
        click(pre.findViewById(R.id.btn_next));
        AlterMbAct alter = open(AlterMbAct.class);
        type(alter.findViewById(R.id.edit_mobile), mobile);
        click(alter.findViewById(R.id.btn_get_code));
        return alter;
    }

    @Test
    public void changesTheBoundMobile() throws Exception {
        long id = signIn("13800010301", 1).getId();
        AlterMbAct alter = alterMobile("13800010302", PASSWORD);
        waitFor(() -> !alter.findViewById(R.id.btn_get_code).isEnabled());
        type(alter.findViewById(R.id.edit_code), server.store.lastCode("13800010302"));
        click(alter.findViewById(R.id.btn_submit));
        started(MainAct.class);
        assertEquals(id, server.store.byMobile("13800010302").id);
        assertNull(server.store.byMobile("13800010301"));
        assertEquals("13800010302", UserData.getInstance().getMobile());
        // the checked password reached the login without being stored
        assertFalse(app.getSharedPreferences("MpwState", 0).contains("userPw"));
    }

    @Test
    public void refusesAWrongPasswordAMobileAlreadyBoundAndAWrongCode() throws Exception {
        signIn("13800010303", 1);
        signIn("13800010304", 1);
        AlterMbPreAct.actionStart(app);
        AlterMbPreAct pre = open(AlterMbPreAct.class);
        type(pre.findViewById(R.id.edit_mobile), "wrongpass");
        click(pre.findViewById(R.id.btn_next));
        waitForToast("密码错误");

        AlterMbAct alter = alterMobile("13800010303", PASSWORD);
        waitForToast("该手机号已被绑定");
        type(alter.findViewById(R.id.edit_mobile), "13800010305");
        click(alter.findViewById(R.id.btn_get_code));
        waitFor(() -> !alter.findViewById(R.id.btn_get_code).isEnabled());
        type(alter.findViewById(R.id.edit_code), "0");
        click(alter.findViewById(R.id.btn_submit));
        waitForToast("验证码错误");
        assertEquals("13800010304", server.store.user(UserData.getInstance().getId()).mobile);
    }

    /**
     * BindMbPreAct is opened by a third-party sign-in, which is not rebuilt here: it is opened the way its
     * actionStart opens it, with the third-party id.
     */
    private BindMbPreAct bind(String ids, String mobile, boolean wrongCode) throws InterruptedException {
        BindMbPreAct.actionStart(app, ids);
        BindMbPreAct pre = open(BindMbPreAct.class);
        type(pre.findViewById(R.id.edit_mobile), mobile);
        click(pre.findViewById(R.id.btn_get_code));
        waitFor(() -> !pre.findViewById(R.id.btn_get_code).isEnabled());
        type(pre.findViewById(R.id.edit_code), wrongCode ? "0" : server.store.lastCode(mobile));
        type(pre.findViewById(R.id.edit_psw), PASSWORD);
        click(pre.findViewById(R.id.btn_submit));
        return pre;
    }

    @Test
    public void bindsANewMobileAsAMatchmakerIntoTheProfileForm() throws Exception {
        bind("wx-openid-1", "13800010311", false);
        BindMbAct bindMb = open(BindMbAct.class);
        click(bindMb.findViewById(R.id.btn_matchmaker));
        type(bindMb.findViewById(R.id.edit_psw), PASSWORD);
        click(bindMb.findViewById(R.id.btn_submit));
        started(ProfileSinglemanAct.class);
        Store.User user = server.store.byMobile("13800010311");
        assertEquals(2, user.type);
        assertEquals("wx-openid-1", user.openId);
        assertEquals(user.id, UserData.getInstance().getId());
        assertTrue(bindMb.isFinishing());
    }

    @Test
    public void bindsARegisteredMobileIntoTheMainScreen() throws Exception {
        long id = signIn("13800010312", 1).getId();
        UserData.getInstance().clear();
        SharedAccount.getInstance(app).delete();
        bind("wx-openid-2", "13800010312", false);
        started(MainAct.class);
        assertEquals("wx-openid-2", server.store.user(id).openId);
        assertEquals(id, UserData.getInstance().getId());
    }

    @Test
    public void refusesABindWithAnEmptyFieldOrAWrongCode() throws Exception {
        BindMbPreAct pre = bind("wx-openid-3", "13800010313", true);
        waitForToast("验证码错误");
        type(pre.findViewById(R.id.edit_psw), "");
        click(pre.findViewById(R.id.btn_submit));
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.byMobile("13800010313"));
    }
}
