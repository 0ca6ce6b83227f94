package com.jm.hunlianshejiao.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.contact.mpw.InviteGroupAct;
import com.jm.hunlianshejiao.ui.contact.mpw.MatchmakerProfileAct;
import com.jm.hunlianshejiao.ui.contact.mpw.ProfileSettingAct;
import com.jm.hunlianshejiao.ui.contact.mpw.SinglemanProfileAct;
import com.jm.hunlianshejiao.ui.main.act.MainAct;
import com.jm.hunlianshejiao.ui.message.mpw.SystemMessageAct;
import com.jm.hunlianshejiao.ui.mine.mpw.MySingleMansAct;
import com.jm.hunlianshejiao.bean.mpw.MpwUserProfileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Single teams: applying, inviting, accepting from the system notices, leaving, removing, the matchmaker's singles. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest extends MatchTestSupport {

    @Test
    public void singleAppliesToJoinAndTheMatchmakerAcceptsFromTheNotices() throws Exception {
        noTeam();
        MatchmakerProfileAct profile = profile(SINGLE, 1, MEIPO, MatchmakerProfileAct.class);
        assertEquals("申请入团", text(profile.getWindow().getDecorView(), R.id.tv_add));
        click(profile.findViewById(R.id.tv_add));
        send(next(InviteGroupAct.class), "我想加入");
        assertEquals(0, link(SINGLE, MEIPO).state);

        accept(MEIPO, 2);
        assertEquals(1, link(SINGLE, MEIPO).state);
    }

    @Test
    public void matchmakerInvitesASingleWhoAcceptsFromTheNotices() throws Exception {
        noTeam();
        SinglemanProfileAct profile = profile(MEIPO, 2, SINGLE, SinglemanProfileAct.class);
        waitFor(() -> "邀请".equals(text(profile.getWindow().getDecorView(), R.id.btn_sendMessage)));
        click(profile.findViewById(R.id.btn_sendMessage));
        InviteGroupAct invite = next(InviteGroupAct.class);
        send(invite, "欢迎加入");
        // a second invitation while the first waits is refused
        click(invite.findViewById(R.id.title_right));
        waitFor(() -> "已邀请，请等待对方接受".equals(ShadowToast.getTextOfLatestToast()));

        accept(SINGLE, 1);
        assertEquals(1, link(SINGLE, MEIPO).state);
    }

    @Test
    public void singleLeavesTheMatchmakersTeam() throws Exception {
        signIn(SINGLE, 1);
        signIn(MEIPO, 2);
        team(SINGLE, MEIPO);
        MatchmakerProfileAct profile = profile(SINGLE, 1, MEIPO, MatchmakerProfileAct.class);
        ProfileSettingAct settings = settings(profile);
        assertEquals("退出TA的单身团", text(settings.getWindow().getDecorView(), R.id.ll_exitText));
        confirmExit(settings, "已退出TA的单身团");
        assertTrue(profile.isFinishing());
    }

    @Test
    public void matchmakerRemovesASingleFromTheTeam() throws Exception {
        signIn(SINGLE, 1);
        signIn(MEIPO, 2);
        team(SINGLE, MEIPO);
        SinglemanProfileAct profile = profile(MEIPO, 2, SINGLE, SinglemanProfileAct.class);
        waitFor(() -> "发消息".equals(text(profile.getWindow().getDecorView(), R.id.btn_sendMessage)));
        ProfileSettingAct settings = settings(profile);
        assertEquals("移出单身团", text(settings.getWindow().getDecorView(), R.id.ll_exitText));
        confirmExit(settings, "已移出单身团");
    }

    @Test
    public void matchmakersSinglesOpenTheirProfiles() throws Exception {
        signIn(SINGLE, 1);
        signIn(MEIPO, 2);
        team(SINGLE, MEIPO);
        MainAct main = mainTab(3);
        waitFor(() -> MpwUserProfileInfo.getInstance().getAccountId() == user(MEIPO).id);
        click(main.findViewById(R.id.ll_singlemans));
        MySingleMansAct singles = next(MySingleMansAct.class);
        View row = row(singles.findViewById(R.id.rv_ralatives), 0);
        assertEquals("用户" + SINGLE, text(row, R.id.tv_top));
        click(row.findViewById(R.id.tv_edit));
        assertEquals("用户" + SINGLE, text(next(SinglemanProfileAct.class).getWindow().getDecorView(), R.id.tv_name));
    }

    private void noTeam() throws Exception {
        signIn(SINGLE, 1);
        signIn(MEIPO, 2);
        synchronized (server.store) {
            server.store.teamLinks.removeIf(l -> l.singleId == user(SINGLE).id && l.meipoId == user(MEIPO).id);
        }
    }

    /** Sends the request of the application/invitation screen: "请求已发送", and its cancel row closes the screen. */
    private static void send(InviteGroupAct invite, String text) throws Exception {
        type(invite.findViewById(R.id.et_content), text);
        click(invite.findViewById(R.id.title_right));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip) != null);
        Dialog sent = ShadowDialog.getLatestDialog();
        assertEquals("请求已发送", text(sent.getWindow().getDecorView(), R.id.tv_tip));
        click(sent.findViewById(R.id.tv_cancel));
        assertTrue(invite.isFinishing());
    }

    /** The one asked signs in and accepts the request from the system notices (what conversation "120" opens). */
    private static void accept(String mobile, int type) throws Exception {
        signIn(mobile, type);
        SystemMessageAct notices = Robolectric.buildActivity(SystemMessageAct.class).setup().get();
        View row = row(notices.findViewById(R.id.rv_news), 0);
        assertEquals("接受", text(row, R.id.tv_edit));
        click(row.findViewById(R.id.tv_edit));
        waitFor(() -> "已接受".equals(text(row, R.id.tv_edit)));
    }

    private ProfileSettingAct settings(MyTitleBarActivity profile) throws Exception {
        // the settings get the team state the profile's checks answered
        waitForAnswers();
        click(profile.getRightImage());
        return next(ProfileSettingAct.class);
    }

    private void confirmExit(ProfileSettingAct settings, String toast) throws Exception {
        connectIm();
        click(settings.findViewById(R.id.ll_exitText));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(link(SINGLE, MEIPO));
        assertTrue(settings.isFinishing());
    }
}
