package com.jm.hunlianshejiao.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import backend.Store;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.ui.contact.mpw.MatchmakerProfileAct;
import com.jm.hunlianshejiao.ui.contact.mpw.ProfileSetRemarksAct;
import com.jm.hunlianshejiao.ui.contact.mpw.ProfileSettingAct;
import com.jm.hunlianshejiao.ui.contact.mpw.SinglemanProfileAct;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.message.mpw.UserComplainsAct;
import com.jm.hunlianshejiao.ui.message.mpw.UserComplainsPreAct;
import com.jm.hunlianshejiao.ui.message.mpw.UserMoreProfileAct;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetHeadPhotoAct;
import com.jm.hunlianshejiao.ui.mine.mpw.SingleShowAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A contact's profile settings: block, remark, more profile and photo, showcase, complaint. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest extends MatchTestSupport {

    @Test
    public void blockAndUnblockAUserOutsideTheTeam() throws Exception {
        signIn(SINGLE, 1);
        signIn(MEIPO, 2);
        synchronized (server.store) {
            server.store.teamLinks.removeIf(l -> l.singleId == user(SINGLE).id);
        }
        ProfileSettingAct settings = settings(profile(MEIPO, 2, SINGLE, SinglemanProfileAct.class));
        // outside the team there is neither a remark nor a leave row
        assertEquals(View.GONE, settings.findViewById(R.id.ll_exit).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.ll_secondName).getVisibility());

        click(settings.findViewById(R.id.sb_black));
        waitFor(() -> "已加入黑名单".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.isBlack(user(MEIPO).id, user(SINGLE).id));
        click(settings.findViewById(R.id.sb_black));
        waitFor(() -> "已移出黑名单".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!server.store.isBlack(user(MEIPO).id, user(SINGLE).id));
    }

    @Test
    public void singleGivesItsMatchmakerARemark() throws Exception {
        signIn(MEIPO, 2);
        signIn(SINGLE, 1);
        team(SINGLE, MEIPO);
        ProfileSettingAct settings = settings(profile(SINGLE, 1, MEIPO, MatchmakerProfileAct.class));
        click(settings.findViewById(R.id.ll_secondName));
        ProfileSetRemarksAct remarks = next(ProfileSetRemarksAct.class);
        type(remarks.findViewById(R.id.et_nick), "张阿姨");
        click(remarks.findViewById(R.id.title_right));
        waitFor(remarks::isFinishing);
        assertEquals("张阿姨", link(SINGLE, MEIPO).singleRemark);
    }

    @Test
    public void moreProfileWithTheFullPhotoAndTheShowcaseOfASingle() throws Exception {
        signIn(SINGLE, 1);
        Store.User single = user(SINGLE);
        single.census = "杭州";
        single.img1 = "/upload/image/full.png";
        signIn(MEIPO, 2);
        ProfileSettingAct settings = settings(profile(MEIPO, 2, SINGLE, SinglemanProfileAct.class));

        click(settings.findViewById(R.id.ll_moreProfile));
        UserMoreProfileAct more = next(UserMoreProfileAct.class);
        assertEquals("杭州", text(more.getWindow().getDecorView(), R.id.tv_city));
        click((View) more.findViewById(R.id.iv_photo).getParent()); // the row the full-body photo shows in
        Intent photo = shadowOf(app).getNextStartedActivity();
        assertEquals(SetHeadPhotoAct.class.getName(), photo.getComponent().getClassName());
        assertEquals(single.img1, photo.getStringExtra("imgUrl"));

        click(settings.findViewById(R.id.ll_singleshow));
        assertEquals(single.id, (int) SharedPreferencesUtil.getData(app, "MpwState", "userId", 0));
        next(SingleShowAct.class);
    }

    @Test
    public void complainAboutAUserWithAPhoto() throws Exception {
        signIn(MEIPO, 2);
        ProfileSettingAct settings = settings(profile(SINGLE, 1, MEIPO, MatchmakerProfileAct.class));
        click(settings.findViewById(R.id.ll_complains));
        UserComplainsPreAct reasons = next(UserComplainsPreAct.class);
        assertEquals("存在欺诈骗钱行为", text(reasons.getWindow().getDecorView(), R.id.tv_lie));
        click(reasons.findViewById(R.id.ll_lie));
        UserComplainsAct complain = next(UserComplainsAct.class);

        type(complain.findViewById(R.id.et_content), "骗钱");
        click(row(complain.findViewById(R.id.rv_complainphotos), 0).findViewById(R.id.iv_complainsphoto));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_two));
        pick(complain);
        row(complain.findViewById(R.id.rv_complainphotos), 1);
        assertEquals("1张/9", text(complain.getWindow().getDecorView(), R.id.tv_photonum));

        click(complain.findViewById(R.id.btn_submit));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Store.Report report = server.store.reports.get(server.store.reports.size() - 1);
        assertEquals(user(MEIPO).id, report.targetId);
        assertEquals(1, report.reasonType);
        assertEquals(1, report.images.size());
    }

    @Test
    public void aComplaintTakesAnotherPhotoAfterOneOfNineIsRemoved() throws Exception {
        signIn(SINGLE, 1);
        signIn(MEIPO, 2);
        DiscoverUserInfo target = new DiscoverUserInfo();
        target.setAccountId(user(SINGLE).id);
        UserComplainsAct.actionStart(app, 1, target);
        UserComplainsAct complain = next(UserComplainsAct.class);
        View photos = complain.findViewById(R.id.rv_complainphotos);
        for (int i = 0; i < 9; i++) {
            click(row(photos, i).findViewById(R.id.iv_complainsphoto));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_two));
            pick(complain);
        }
        assertEquals(View.GONE, row(photos, 9).findViewById(R.id.iv_complainsphoto).getVisibility());
        click(row(photos, 0).findViewById(R.id.iv_cancel));
        for (int i = 0; i < 9; i++) {
            assertEquals(View.VISIBLE, row(photos, i).findViewById(R.id.iv_complainsphoto).getVisibility());
        }
    }

    private ProfileSettingAct settings(Activity profile) throws Exception {
        waitForAnswers();
        click(((com.jm.hunlianshejiao.base.MyTitleBarActivity) profile).getRightImage());
        ProfileSettingAct settings = next(ProfileSettingAct.class);
        // the black-list switch takes its state from an answer: a tap before it comes is undone by it
        waitForAnswers();
        return settings;
    }
}
