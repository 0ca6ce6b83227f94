package com.jm.hunlianshejiao.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Im;
import backend.Store;

import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.AppTestSupport;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.ui.common.act.FriendInfoAct;
import com.jm.hunlianshejiao.ui.contact.act.AddFriendInfoAct;
import com.jm.hunlianshejiao.ui.contact.mpw.InviteGroupAct;
import com.jm.hunlianshejiao.ui.contact.mpw.MatchmakerProfileAct;
import com.jm.hunlianshejiao.ui.contact.mpw.SearchMeberAct;
import com.jm.hunlianshejiao.ui.discover.fgm.GroupsFgm;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.main.act.MainAct;
import com.jm.hunlianshejiao.ui.main.fgm.GroupListFgm;
import com.jm.hunlianshejiao.ui.message.act.CreateGroupAct;
import com.jm.hunlianshejiao.ui.message.act.EditGroupNameAct;
import com.jm.hunlianshejiao.ui.message.act.GroupAnnouncementAct;
import com.jm.hunlianshejiao.ui.message.act.GroupChatDetailsAct;
import com.jm.hunlianshejiao.ui.message.act.SelectUsersAct;
import com.jm.hunlianshejiao.ui.message.mpw.GroupHeadPhotoAct;
import com.jm.hunlianshejiao.ui.message.mpw.GroupQrCodeAct;
import com.jm.hunlianshejiao.ui.message.mpw.SeeGroupMemberAct;
import com.jm.hunlianshejiao.ui.message.mpw.SystemMessageAct;
import com.jm.hunlianshejiao.ui.message.mpw.UserComplainsAct;
import com.jm.hunlianshejiao.ui.message.mpw.UserComplainsPreAct;
import com.jm.hunlianshejiao.ui.mine.act.InviteGroupChatAct;
import com.jm.hunlianshejiao.ui.mine.act.MyQRcodeAct;
import com.jm.hunlianshejiao.ui.mine.act.ScanQRcodeAct;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupsTest extends AppTestSupport {
    private static final String OWNER = "13800040001";
    private static final String MEMBER = "13800040002";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void seesMyGroupsOnTheMatchmakersTabAndOpensOne() throws Exception {
        long me = signIn(OWNER, 2).getId();
        Store.Group g = group(me, "看群", user("13800040101"));
        RecyclerView list = groupsTab().getView().findViewById(R.id.recyclerView);
        waitFor(() -> text(list, "看群") != null);
        click(text(list, "看群"));
        GroupChatDetailsAct details = next(GroupChatDetailsAct.class);
        waitFor(() -> "看群".equals(((TextView) details.findViewById(R.id.tv_name)).getText().toString()));
    }

    @Test
    public void createsAGroupFromTheTitleBarMenuWithNameAndPickedContacts() throws Exception {
        long me = signIn(OWNER, 2).getId();
        long friend = user("13800040102");
        collect(me, friend);
        click(groupsTab().getRightImage());
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_group_chat));
        EditGroupNameAct name = next(EditGroupNameAct.class);
        click(name.findViewById(R.id.title_right));
        assertEquals(app.getString(R.string.toast_group_name_not_null), ShadowToast.getTextOfLatestToast());
        type(name.findViewById(R.id.edt_name), "新群");
        click(name.findViewById(R.id.title_right));

        SelectUsersAct select;
        synchronized (server.store) { // typing before the contacts arrive
            select = next(SelectUsersAct.class);
            type(select.findViewById(R.id.edt_search), "用户");
            type(select.findViewById(R.id.edt_search), "");
        }
        click(select.findViewById(R.id.title_right));
        assertEquals(app.getString(R.string.toast_select_user), ShadowToast.getTextOfLatestToast());
        RecyclerView users = select.findViewById(R.id.recyclerView_content);
        waitFor(() -> text(users, "用户13800040102") != null);
        click(text(users, "用户13800040102"));
        click(select.findViewById(R.id.title_right));
        waitFor(select::isFinishing);
        assertTrue(name.isFinishing());
        Store.Group created = new ArrayList<>(server.store.groups.values()).get(server.store.groups.size() - 1);
        assertEquals("新群", created.name);
        assertTrue(created.members.containsKey(friend));
    }

    @Test
    public void createsAGroupFromFriendsWithAHeadPhoto() throws Exception {
        signIn(OWNER, 2);
        long friend = user("13800040103");
        CreateGroupAct.actionStart(app, String.valueOf(friend));
        CreateGroupAct create = next(CreateGroupAct.class);
        click(create.getRightTextView());
        assertDialogSays(R.string.toast_group_select_head);
        click(create.findViewById(R.id.iv_head));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo));
        pick(create, png());
        click(create.getRightTextView());
        assertDialogSays(R.string.toast_group_name_not_null);
        type(create.findViewById(R.id.edt_name), "有头像的群");
        click(create.getRightTextView());
        waitFor(create::isFinishing);
        Intent chat = shadowOf(app).getNextStartedActivity();
        Store.Group g = server.store.groups.get(Long.parseLong(chat.getData().getQueryParameter("targetId")));
        assertEquals("有头像的群", g.name);
        assertTrue(g.image.startsWith("/upload/") && !g.image.equals(Store.DEFAULT_AVATAR));
        assertTrue(g.members.containsKey(friend));
    }

    @Test
    public void entersTheChatAndRenamesTheGroup() throws Exception {
        long me = signIn(OWNER, 2).getId();
        Store.Group g = group(me, "旧名", user("13800040101"));
        GroupChatDetailsAct details = details(g);
        click(details.findViewById(R.id.ll_enterGroup));
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(String.valueOf(g.id), chat.getData().getQueryParameter("targetId"));

        click(details.findViewById(R.id.ll_name));
        EditGroupNameAct edit = next(EditGroupNameAct.class);
        type(edit.findViewById(R.id.edt_name), "");
        click(edit.findViewById(R.id.title_right));
        assertEquals(app.getString(R.string.toast_group_name_not_null), ShadowToast.getTextOfLatestToast());
        type(edit.findViewById(R.id.edt_name), "新名");
        click(edit.findViewById(R.id.title_right));
        waitFor(edit::isFinishing);
        assertEquals("新名", g.name);
        assertEquals("新名", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void publishesTheAnnouncementAndAMemberReadsIt() throws Exception {
        long member = signIn(MEMBER, 2).getId();
        long me = signIn(OWNER, 2).getId();
        connectIm();
        Store.Group g = group(me, "公告群", member);
        GroupChatDetailsAct details = details(g);
        click(details.findViewById(R.id.ll_group_notice));
        GroupAnnouncementAct edit = next(GroupAnnouncementAct.class);
        click(edit.findViewById(R.id.title_right));
        assertEquals(app.getString(R.string.toast_input_group_of_announcement), ShadowToast.getTextOfLatestToast());
        type(edit.findViewById(R.id.edt_content), "周六聚会");
        click(edit.findViewById(R.id.title_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_release));
        waitFor(edit::isFinishing);
        assertEquals(app.getString(R.string.toast_release_success), ShadowToast.getTextOfLatestToast());
        assertEquals("周六聚会", g.notice);

        signIn(MEMBER, 2);
        GroupChatDetailsAct seen = details(g);
        click(seen.findViewById(R.id.ll_group_notice));
        GroupAnnouncementAct read = next(GroupAnnouncementAct.class);
        assertEquals("周六聚会", ((TextView) read.findViewById(R.id.tv_annoucement)).getText().toString());
        assertEquals(View.GONE, read.findViewById(R.id.linearLayout).getVisibility());
    }

    @Test
    public void addsAndRemovesMembersFromTheTiles() throws Exception {
        long me = signIn(OWNER, 2).getId();
        long friend = user("13800040104");
        long member = user("13800040105");
        collect(me, friend);
        Store.Group g = group(me, "成员群", member);
        GroupChatDetailsAct details = details(g);
        click(row(details.findViewById(R.id.recyclerView_headList), 2).findViewById(R.id.iv_head));
        SelectUsersAct add = next(SelectUsersAct.class);
        RecyclerView friends = add.findViewById(R.id.recyclerView_content);
        waitFor(() -> text(friends, "用户13800040104") != null);
        click(text(friends, "用户13800040104"));
        click(add.findViewById(R.id.title_right));
        waitFor(add::isFinishing);
        assertEquals(app.getString(R.string.toast_add_succeed_wait), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.groupRequests.values().stream().anyMatch(q -> q.groupId == g.id && q.userId == friend));

        click(row(details.findViewById(R.id.recyclerView_headList), 3).findViewById(R.id.iv_head));
        SelectUsersAct remove = next(SelectUsersAct.class);
        RecyclerView members = remove.findViewById(R.id.recyclerView_content);
        waitFor(() -> text(members, "用户13800040105") != null);
        click(text(members, "用户13800040105"));
        click(remove.findViewById(R.id.title_right));
        waitFor(remove::isFinishing);
        assertEquals(app.getString(R.string.toast_remove_succeed), ShadowToast.getTextOfLatestToast());
        assertTrue(!g.members.containsKey(member));
    }

    @Test
    public void browsesAndSearchesMembersAndOpensAProfile() throws Exception {
        long me = signIn(OWNER, 2).getId();
        Store.Group g = group(me, "浏览群", user("13800040106"));
        GroupChatDetailsAct details = details(g);
        click(details.findViewById(R.id.tv_group_member));
        SeeGroupMemberAct all = next(SeeGroupMemberAct.class);
        RecyclerView grid = all.findViewById(R.id.rv_groupmebers);
        assertEquals("用户13800040106", ((TextView) row(grid, 1).findViewById(R.id.tv_name)).getText().toString());
        click(all.findViewById(R.id.ll_searchmeber));
        SearchMeberAct search = next(SearchMeberAct.class);
        type(search.findViewById(R.id.id_search_content), "40106");
        click(search.findViewById(R.id.tv_search));
        RecyclerView found = search.findViewById(R.id.rv_search);
        waitFor(() -> text(found, "用户13800040106") != null);
        click(text(found, "用户13800040106"));
        next(MatchmakerProfileAct.class);
    }

    @Test
    public void showsAndSavesTheGroupQrCard() throws Exception {
        long me = signIn(OWNER, 2).getId();
        Store.Group g = group(me, "二维码群");
        GroupChatDetailsAct details = details(g);
        click(details.findViewById(R.id.ll_QRcode));
        GroupQrCodeAct card = next(GroupQrCodeAct.class);
        waitFor(() -> g.qr != null);
        assertEquals("二维码群", ((TextView) card.findViewById(R.id.tv_groupName)).getText().toString());
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery);
        click(card.getRightImage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_savePicture));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("保存"));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(gallery.size() > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scansAGroupQrCodeAndJoins() throws Exception {
        long me = signIn(OWNER, 2).getId();
        Store.Group g = group(me, "扫码群");
        post("group/getCode", "sessionId", UserData.getInstance().getSessionId(), "groupId", String.valueOf(g.id));
        long joiner = signIn(MEMBER, 2).getId();
        click(groupsTab().getRightImage());
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_scan));
        ScanQRcodeAct scan = next(ScanQRcodeAct.class);
        pick(scan, png());
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
        click(scan.findViewById(R.id.tv_album));
        pick(scan, new File(server.store.files, g.qr));
        InviteGroupChatAct invite = next(InviteGroupChatAct.class);
        waitFor(() -> "扫码群".equals(((TextView) invite.findViewById(R.id.tv_name)).getText().toString()));
        click(invite.findViewById(R.id.btn_join));
        waitFor(() -> g.members.containsKey(joiner));
        waitFor(() -> app.getString(R.string.toast_join_group_succeed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scansAUsersCardAndOpensAFriendsPageOrTheAddFriendPage() throws Exception {
        long friend = signIn(OWNER, 2).getId();
        File friendCard = myCard();
        signIn("13800040109", 2);
        File strangerCard = myCard();
        server.store.befriend(signIn(MEMBER, 2).getId(), friend);
        GroupListFgm tab = groupsTab();
        click(tab.getRightImage());
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_scan));
        pick(next(ScanQRcodeAct.class), friendCard);
        FriendInfoAct info = next(FriendInfoAct.class);
        assertEquals("用户13800040001", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
        click(tab.getRightImage());
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_scan));
        pick(next(ScanQRcodeAct.class), strangerCard);
        AddFriendInfoAct add = next(AddFriendInfoAct.class);
        assertEquals("用户13800040109", ((TextView) add.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void pinsMutesAndClearsTheGroupChat() throws Exception {
        long me = signIn(OWNER, 2).getId();
        connectIm();
        Store.Group g = group(me, "设置群");
        GroupChatDetailsAct details = details(g);
        click(details.findViewById(R.id.tv_is_top));
        waitFor(() -> app.getString(R.string.mpw__chat_top_switch_ok).equals(ShadowToast.getTextOfLatestToast()));
        click(details.findViewById(R.id.tv_is_hint));
        waitFor(() -> app.getString(R.string.toast_opent_not_disturb).equals(ShadowToast.getTextOfLatestToast()));
        click(details.findViewById(R.id.ll_chat_record));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor(() -> app.getString(R.string.toast_clear_chat_record_succeed).equals(ShadowToast.getTextOfLatestToast()));

        GroupChatDetailsAct again = details(g);
        waitFor(() -> ((CompoundButton) again.findViewById(R.id.tv_is_top)).isChecked()
                && ((CompoundButton) again.findViewById(R.id.tv_is_hint)).isChecked());
    }

    @Test
    public void theOwnerDissolvesTheGroup() throws Exception {
        long me = signIn(OWNER, 2).getId();
        connectIm();
        Store.Group g = group(me, "解散群", user("13800040107"));
        GroupChatDetailsAct details = details(g);
        click(details.findViewById(R.id.tv_dissolve_group));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        waitFor(details::isFinishing);
        assertEquals(app.getString(R.string.toast_dissolve_group_succeed), ShadowToast.getTextOfLatestToast());
        assertNull(server.store.groups.get(g.id));
    }

    @Test
    public void aMemberCannotRenameAndLeavesTheGroup() throws Exception {
        long member = signIn(MEMBER, 2).getId();
        connectIm();
        Store.Group g = group(user(OWNER), "退出群", member);
        GroupChatDetailsAct details = details(g);
        click(details.findViewById(R.id.ll_name));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).peekNextStartedActivity());
        click(details.findViewById(R.id.tv_dissolve_group));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        waitFor(details::isFinishing);
        assertEquals(app.getString(R.string.mpw__chat_group_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(!g.members.containsKey(member));
    }

    @Test
    public void aMemberTappingBeforeTheDetailsArriveGetsNoOwnerAction() throws Exception {
        long member = signIn(MEMBER, 2).getId();
        Store.Group g = group(user(OWNER), "早点群", member);
        for (int i = 0; i < 10; i++) {
            GroupChatDetailsAct details;
            synchronized (server.store) { // the backend answers nothing meanwhile
                GroupChatDetailsAct.actionStart(app, g.id);
                details = next(GroupChatDetailsAct.class);
                details.findViewById(R.id.ll_name).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                details.findViewById(R.id.tv_dissolve_group).performClick();
                details.findViewById(R.id.ll_enterGroup).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                details.findViewById(R.id.ll_QRcode).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                details.findViewById(R.id.ll_complain).performClick();
            }
            assertNull(shadowOf(app).peekNextStartedActivity());
            assertEquals(app.getString(R.string.mpw__chat_group_exit_pre),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
            waitForAnswers();
        }
    }

    @Test
    public void theOwnerChangesTheGroupHeadPhoto() throws Exception {
        long me = signIn(OWNER, 2).getId();
        Store.Group g = group(me, "头像群");
        GroupChatDetailsAct details = details(g);
        ImageView head = details.findViewById(R.id.iv_groupHead);
        waitFor(() -> head.getDrawable() != null);
        Drawable before = head.getDrawable();
        click(details.findViewById(R.id.ll_head));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo));
        pick(details, png());
        waitForAnswers();
        assertEquals(app.getString(R.string.toast_change_head_succeet), ShadowToast.getTextOfLatestToast());
        waitFor(() -> head.getDrawable() != before);
        assertTrue(g.image.startsWith("/upload/") && !g.image.equals(Store.DEFAULT_AVATAR));
    }

    /** GroupHeadPhotoAct has no caller in the app: opened by its actionStart. */
    @Test
    public void theGroupPhotoPageSavesOrCancelsFromItsSheet() throws Exception {
        GroupHeadPhotoAct.actionStart(app);
        GroupHeadPhotoAct page = next(GroupHeadPhotoAct.class);
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery);
        click(page.findViewById(R.id.pv_photo));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.ll_savePicture));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(gallery.size() > 0);
        assertFalse(sheet.isShowing());
        click(page.findViewById(R.id.pv_photo));
        sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.ll_cancel));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void appliesToJoinAMatchmakersGroupAndTheOwnerApproves() throws Exception {
        long owner = signIn(OWNER, 2).getId();
        Store.Group g = group(owner, "申请群");
        long me = signIn(MEMBER, 2).getId();
        SharedPreferencesUtil.setData(app, "MpwState", "userId", (int) owner);
        JSONObject detail = post("account/expand/findSingleDetail", "sessionId", UserData.getInstance().getSessionId(),
                "byAccountId", String.valueOf(owner));
        MatchmakerProfileAct.actionStart(app, GsonUtil.gsonToBean(detail.optString("data"), DiscoverUserInfo.class));
        MatchmakerProfileAct profile = next(MatchmakerProfileAct.class);
        ((ViewPager) profile.findViewById(R.id.vp_group_page)).setCurrentItem(1);
        RecyclerView groups = fragment(profile, GroupsFgm.class).getView().findViewById(R.id.rv_search);
        waitFor(() -> text(groups, "申请群") != null);
        click(text(groups, "申请群"));
        GroupChatDetailsAct details = next(GroupChatDetailsAct.class);
        assertEquals("申请入群", ((TextView) details.findViewById(R.id.tv_enterGroupText)).getText().toString());
        click(details.findViewById(R.id.ll_enterGroup));
        InviteGroupAct apply = next(InviteGroupAct.class);
        type(apply.findViewById(R.id.et_content), "我想加入");
        click(apply.findViewById(R.id.title_right));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip) != null);
        assertEquals("请求已发送", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString());

        signIn(OWNER, 2);
        SystemMessageAct.actionStart(app);
        RecyclerView news = next(SystemMessageAct.class).findViewById(R.id.rv_news);
        waitFor(() -> text(news, "接受") != null);
        click(text(news, "接受"));
        waitFor(() -> g.members.containsKey(me));
    }

    @Test
    public void complainsAboutTheGroupWithAPicture() throws Exception {
        long owner = signIn(OWNER, 2).getId();
        long me = signIn("13800040108", 2).getId();
        Store.Group g = group(owner, "投诉群", me);
        GroupChatDetailsAct details = details(g);
        click(details.findViewById(R.id.ll_complain));
        click(next(UserComplainsPreAct.class).findViewById(R.id.ll_lie));
        UserComplainsAct complain = next(UserComplainsAct.class);
        click(row(complain.findViewById(R.id.rv_complainphotos), 0).findViewById(R.id.iv_complainsphoto));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_two));
        pick(complain, png());
        type(complain.findViewById(R.id.et_content), "发广告");
        click(complain.findViewById(R.id.btn_submit));
        waitFor(complain::isFinishing);
        Store.Report report = server.store.reports.get(server.store.reports.size() - 1);
        // the group is answered for by its owner
        assertEquals(owner, report.targetId);
        assertEquals(1, report.reasonType);
        assertEquals(1, report.images.size());
    }

    // ---- helpers
    /** The main screen of a matchmaker on its tab 媒婆群. */
    private static GroupListFgm groupsTab() {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(1));
        return fragment(main, GroupListFgm.class);
    }

    /** An account made in the backend's store (a contact nobody signs in as). */
    private static long user(String mobile) {
        Store.User u = server.store.byMobile(mobile);
        return (u != null ? u : server.store.newUser(mobile, PASSWORD, 2)).id;
    }

    private static void collect(long userId, long target) {
        Store.Collect c = new Store.Collect();
        c.userId = userId;
        c.targetId = target;
        synchronized (server.store) {
            server.store.collects.add(c);
        }
    }

    /** A group kept by the backend with its owner and members. */
    private static Store.Group group(long owner, String name, long... members) {
        Store.Group g = new Store.Group();
        synchronized (server.store) {
            g.id = server.store.newId();
            g.name = name;
            g.userId = owner;
            g.image = Store.DEFAULT_AVATAR;
            member(g, owner, 2);
            for (long m : members) {
                member(g, m, 0);
            }
            server.store.groups.put(g.id, g);
        }
        Im.setGroupMembers(String.valueOf(g.id), g.members.keySet());
        return g;
    }

    private static void member(Store.Group g, long userId, int role) {
        Store.Member m = new Store.Member();
        m.userId = userId;
        m.role = role;
        g.members.put(userId, m);
    }

    /** The group's details screen as the app opens it from a group chat. */
    private GroupChatDetailsAct details(Store.Group g) throws InterruptedException {
        GroupChatDetailsAct.actionStart(app, g.id);
        GroupChatDetailsAct details = next(GroupChatDetailsAct.class);
        RecyclerView members = details.findViewById(R.id.recyclerView_headList);
        // the member grid comes with a second answer, after the group's details
        waitFor(() -> g.name.equals(((TextView) details.findViewById(R.id.tv_name)).getText().toString())
                && members.getAdapter() != null);
        return details;
    }

    /** Answers the picture request the screen started (camera stand-in / album) with this file. */
    private static void pick(Activity activity, File file) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(app()).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The signed-in user's card as MyQRcodeAct shows it, saved as a picture. */
    private File myCard() throws Exception {
        MyQRcodeAct.actionStart(app);
        ImageView code = next(MyQRcodeAct.class).findViewById(R.id.iv_QRCode);
        waitFor(() -> code.getDrawable() != null);
        File file = File.createTempFile("card", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((BitmapDrawable) code.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A plain PNG picture (no QR code on it). */
    private static File png() throws IOException {
        File file = File.createTempFile("photo", ".png");
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", file);
        return file;
    }

    private static void assertDialogSays(int text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app().getString(text), ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.dismiss();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The item view at a position of a list, once the list shows it. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The next screen the app started, built with the intent it was started with. */
    private <T extends Activity> T next(Class<T> type) throws InterruptedException {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The clickable view of a list row showing this text (null while none does). */
    private static View text(RecyclerView list, String text) {
        layout(list);
        View found = find(list, text);
        while (found != null && found != list && !found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        return found == list ? null : found;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
