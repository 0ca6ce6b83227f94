package com.jm.hunlianshejiao.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.jm.core.common.widget.imageview.SwitchButton;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.common.act.SelectServiceAct;
import com.jm.hunlianshejiao.ui.main.act.MainAct;
import com.jm.hunlianshejiao.ui.main.fgm.MineFgm;
import com.jm.hunlianshejiao.ui.mine.act.AboutAppAct;
import com.jm.hunlianshejiao.ui.mine.act.AccountSettingAct;
import com.jm.hunlianshejiao.ui.mine.act.AlterNameAct;
import com.jm.hunlianshejiao.ui.mine.act.BlackListAct;
import com.jm.hunlianshejiao.ui.mine.act.MenuAct;
import com.jm.hunlianshejiao.ui.mine.act.MineInfoAct;
import com.jm.hunlianshejiao.ui.mine.act.MsgNoticeAct;
import com.jm.hunlianshejiao.ui.mine.act.MyQRcodeAct;
import com.jm.hunlianshejiao.ui.mine.act.SetAccountAct;
import com.jm.hunlianshejiao.ui.mine.act.SetBgAct;
import com.jm.hunlianshejiao.ui.setting.act.PrivacyAct;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The older "mine" tab (MineFgm, in the GUIDE_FGM tab set that MainAct shows when userType is neither 1 nor 2) and
 * the screens it opens (J64–J69, J76–J79, the server list), and the wall background screen (J90, no caller).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends MineTestBase {

    /** The older tab, once the account card is filled. */
    private View mine(String mobile) throws Exception {
        Store.User me = user(mobile, 1);
        View tab = mineTab(0, MineFgm.class).getView();
        waitFor(() -> text(tab, R.id.tv_name).equals(me.nick));
        return tab;
    }

    private MineInfoAct info(View tab) {
        click(tab.findViewById(R.id.ll_user_info));
        return open(MineInfoAct.class);
    }

    @Test
    public void showsMyAccountCard() throws Exception {
        user("13800070040", 1).no = "wang888";
        View tab = mine("13800070040");
        assertEquals("账号：wang888", text(tab, R.id.tv_id));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_selectServer).getVisibility());

        // a card answered after the main screen has closed draws nothing
        ActivityController<MainAct> main = Robolectric.buildActivity(MainAct.class).setup();
        synchronized (server.store) { // the backend answers nothing meanwhile
            ((ViewGroup) main.get().findViewById(R.id.ll_main_tab)).getChildAt(3).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            main.pause().stop().destroy();
        }
        waitForAnswers();
    }

    @Test
    public void showsMyInfoAndEditsMyNickname() throws Exception {
        Store.User me = user("13800070041", 1);
        View tab = mine("13800070041");
        MineInfoAct info = info(tab);
        assertEquals("13800070041", text(info, R.id.tv_mobile));
        assertEquals("未设置", text(info, R.id.tv_account));
        click(info.findViewById(R.id.ll_name));
        AlterNameAct alter = open(AlterNameAct.class);
        click(alter.findViewById(R.id.base_ll_right));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(me.nick, text(alter, R.id.edit_nick_name));

        type(alter.findViewById(R.id.edit_nick_name), "老王");
        click(alter.findViewById(R.id.base_ll_right));
        waitFor(() -> "老王".equals(text(info, R.id.tv_name)));
        assertEquals("老王", me.nick);
        assertEquals("老王", text(tab, R.id.tv_name));
        assertTrue(alter.isFinishing());
    }

    /** The new avatar shows on the card and on the reopened screen, loaded from the server. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changesMyAvatarInMyInfo() throws Exception {
        Store.User me = user("13800070042", 1);
        View tab = mine("13800070042");
        MineInfoAct info = info(tab);
        click(info.findViewById(R.id.iv_head));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_two));
        answerPicture(info);
        waitFor(() -> !Store.DEFAULT_AVATAR.equals(me.avatar));
        waitFor(() -> shows(tab.findViewById(R.id.iv_head), PICTURE));
        MineInfoAct again = info(tab);
        waitFor(() -> shows(again.findViewById(R.id.iv_head), PICTURE));
    }

    @Test
    public void setsAUniqueAccountNumberStartingWithALetter() throws Exception {
        Store.User me = user("13800070043", 1);
        MineInfoAct info = info(mine("13800070043"));
        click(info.findViewById(R.id.ll_account));
        SetAccountAct account = open(SetAccountAct.class);
        for (String wrong : new String[]{"", "1abcdef", "abc12"}) {
            type(account.findViewById(R.id.edit_account), wrong);
            click(account.getRightTextView());
            assertEquals("账号格式错误，请重新设置", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertEquals(null, me.no);

        type(account.findViewById(R.id.edit_account), "abc123");
        click(account.getRightTextView());
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("abc123", me.no);
        assertEquals("abc123", text(info, R.id.tv_account));

        signIn("13800070044", 1);
        SetAccountAct.actionStart(app);
        SetAccountAct other = open(SetAccountAct.class);
        type(other.findViewById(R.id.edit_account), "abc123");
        click(other.getRightTextView());
        // (not the loading dialog shown until the answer comes)
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null
                && "该账号已存在".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content)));
    }

    @Test
    public void showsAndSavesMyQrCard() throws Exception {
        View tab = mine("13800070045");
        click(tab.findViewById(R.id.ibtn_QRcode));
        MyQRcodeAct qr = open(MyQRcodeAct.class);
        waitFor(() -> ((ImageView) qr.findViewById(R.id.iv_QRCode)).getDrawable() != null);
        assertEquals(text(tab, R.id.tv_name), text(qr, R.id.tv_name));
        click(qr.getRightImage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content));
        assertNotNull(shadowOf(qr).getLastRequestedPermission());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(qr.getRightImage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertEquals("已保存到相册", text(done.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void togglesDoNotDisturbAndClearsTheCache() throws Exception {
        click(mine("13800070046").findViewById(R.id.tv_setting));
        AccountSettingAct settings = open(AccountSettingAct.class);
        click(settings.findViewById(R.id.tv_msg_notice));
        SwitchButton quiet = open(MsgNoticeAct.class).findViewById(R.id.sb_switch);
        assertEquals("新消息免打扰", ((TextView) ((ViewGroup) quiet.getParent()).getChildAt(0)).getText().toString());
        click(quiet);
        waitFor(quiet::isSelected);
        click(settings.findViewById(R.id.tv_msg_notice));
        SwitchButton again = open(MsgNoticeAct.class).findViewById(R.id.sb_switch);
        waitFor(again::isSelected);
        click(again);
        waitFor(() -> !again.isSelected());

        File cached = new File(app.getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());
        click(settings.findViewById(R.id.tv_clear_cache));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!cached.exists());
        assertEquals("清除完成", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_tip));
    }

    @Test
    public void privacyLeadsToTheBlacklist() throws Exception {
        click(mine("13800070047").findViewById(R.id.tv_setting));
        click(open(AccountSettingAct.class).findViewById(R.id.tv_privacy));
        click(open(PrivacyAct.class).findViewById(R.id.tv_black_list));
        assertEquals(BlackListAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readsAboutTheAppAndChecksTheVersion() throws Exception {
        View tab = mine("13800070048");
        click(tab.findViewById(R.id.tv_about_us));
        AboutAppAct about = open(AboutAppAct.class);
        WebView web = about.findViewById(R.id.webView_content);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(server.store.contents.get(2).content));
        click(about.findViewById(R.id.tv_inspection_version));
        // the loading dialog shows until the answer comes
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertEquals("当前已是最新版本", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));

        int latest = server.store.version.versionCode;
        server.store.version.versionCode = 99;
        server.store.version.versionName = "9.9";
        try {
            ShadowDialog.getLatestDialog().dismiss();
            click(about.findViewById(R.id.tv_inspection_version));
            waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                    && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本 9.9") != null);
        } finally {
            server.store.version.versionCode = latest;
        }
    }

    @Test
    public void opensTheMenuPageAndTheServerList() throws Exception {
        View tab = mine("13800070049");
        click(tab.findViewById(R.id.tv_menu));
        assertEquals("菜单", open(MenuAct.class).getTitleView().getText().toString());

        click(tab.findViewById(R.id.tv_selectServer));
        SelectServiceAct servers = open(SelectServiceAct.class);
        ListView list = servers.findViewById(R.id.lv_server);
        assertEquals(3, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        assertEquals("203.0.113.11:8088", app.getSharedPreferences("serverIP", 0).getString("serverIP", null));
        assertTrue(servers.isFinishing());
    }

    @Test
    public void setsMyWallBackground() throws Exception {
        Store.User me = user("13800070050", 1);
        SetBgAct.actionStart(app, null);
        SetBgAct bg = open(SetBgAct.class);
        click(bg.findViewById(R.id.base_ll_right));
        assertEquals("请选择背景图片", ShadowToast.getTextOfLatestToast());
        click(bg.findViewById(R.id.tv_two));
        answerPicture(bg);
        click(bg.findViewById(R.id.base_ll_right));
        waitFor(bg::isFinishing);
        assertNotEquals(null, server.store.wallImgs.get(me.id));
    }
}
