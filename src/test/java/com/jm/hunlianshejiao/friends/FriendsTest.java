package com.jm.hunlianshejiao.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Im;
import backend.Store;

import com.jm.hunlianshejiao.AppTestSupport;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.common.act.FriendInfoAct;
import com.jm.hunlianshejiao.ui.common.act.MyFansAct;
import com.jm.hunlianshejiao.ui.common.act.MyFollowAct;
import com.jm.hunlianshejiao.ui.common.act.UserInfoAct;
import com.jm.hunlianshejiao.ui.contact.act.AddFriendAct;
import com.jm.hunlianshejiao.ui.contact.act.AddFriendInfoAct;
import com.jm.hunlianshejiao.ui.contact.act.AlterRemarkAct;
import com.jm.hunlianshejiao.ui.contact.act.NewFriendAct;
import com.jm.hunlianshejiao.ui.main.act.MainAct;
import com.jm.hunlianshejiao.ui.main.fgm.AddressBookFgm;
import com.jm.hunlianshejiao.ui.main.fgm.MessageFgm;
import com.jm.hunlianshejiao.ui.main.fgm.MineSinglemanFgm;
import com.jm.hunlianshejiao.ui.message.act.AddressBookAct;
import com.jm.hunlianshejiao.ui.message.act.GroupMembersAct;
import com.jm.hunlianshejiao.ui.mine.act.AccountSettingAct;
import com.jm.hunlianshejiao.ui.mine.act.BlackListAct;
import com.jm.hunlianshejiao.ui.setting.act.PrivacyAct;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Friends and contacts: the contacts tab, requests, friend details, fans and follows, the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends AppTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A pending friend request from one account to another, as the backend stores it. */
    private void applies(long from, long to) {
        Store.FriendApply apply = new Store.FriendApply();
        apply.id = server.store.newId();
        apply.userId = from;
        apply.toId = to;
        server.store.friendApplies.add(apply);
    }

    @Test
    public void contactsTabCountsRequestsAndListsTheAcceptedFriend() throws Exception {
        long b = account("13800050002");
        long a = account("13800050001");
        applies(b, a);
        connectIm();
        View tab = tab(1, AddressBookFgm.class);
        TextView num = tab.findViewById(R.id.tv_new_friend_num);
        waitFor(() -> num.getVisibility() == View.VISIBLE && "1".contentEquals(num.getText()));

        click(tab.findViewById(R.id.ll_new_friend));
        RecyclerView requests = open(NewFriendAct.class).findViewById(R.id.recyclerView);
        assertEquals(View.GONE, num.getVisibility());
        waitFor(() -> row(requests, "用户13800050002") != null);
        TextView agree = row(requests, "用户13800050002").findViewById(R.id.tv_agree);
        assertEquals("接受", agree.getText().toString());
        click(agree);
        waitFor(() -> server.store.isFriend(a, b));
        waitFor(() -> "已接受".contentEquals(((TextView) row(requests, "用户13800050002").findViewById(R.id.tv_agree)).getText()));
        waitFor(() -> row(tab.findViewById(R.id.recyclerView), "用户13800050002") != null);
    }

    @Test
    public void acceptsARequestWhileTheImIsNotConnected() throws Exception {
        long b = account("13800050026");
        long a = account("13800050025");
        applies(b, a);
        RecyclerView requests = Robolectric.buildActivity(NewFriendAct.class).setup().get().findViewById(R.id.recyclerView);
        waitFor(() -> row(requests, "用户13800050026") != null);
        click(row(requests, "用户13800050026").findViewById(R.id.tv_agree));
        waitFor(() -> server.store.isFriend(a, b));
    }

    @Test
    public void addsAFriendByNumberFromTheMessageTabMenu() throws Exception {
        long a = account("13800050003");
        long b = account("13800050004");
        View messages = tab(0, MessageFgm.class);
        click(messages.findViewById(R.id.base_iv_right));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_add_friend));
        AddFriendAct search = open(AddFriendAct.class);
        View found = search.findViewById(R.id.ll_user_info);
        search(search, "13800059999");
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, found.getVisibility());
        search(search, "13800050003");
        waitFor(() -> found.getVisibility() == View.VISIBLE);
        assertEquals("用户13800050003", ((TextView) search.findViewById(R.id.tv_name)).getText().toString());
        search(search, "13800059999");
        waitForAnswers();
        assertEquals(View.GONE, found.getVisibility());
        search(search, "");
        assertEquals(View.GONE, found.getVisibility());

        click(found);
        click(open(AddFriendInfoAct.class).findViewById(R.id.tv_add_friend));
        waitFor(() -> pending(b, a) != null);
        waitFor(() -> {
            TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip);
            return tip != null && "请求已发送".contentEquals(tip.getText());
        });
    }

    @Test
    public void addingRefusesMyselfAndFriends() throws Exception {
        long b = account("13800050006");
        long a = account("13800050005");
        server.store.befriend(a, b);
        AddFriendAct search = Robolectric.buildActivity(AddFriendAct.class).setup().get();
        for (String[] c : new String[][] {{"13800050005", "不能添加自己为好友"}, {"13800050006", "对方已是您的好友"}}) {
            search(search, c[0]);
            waitFor(() -> ("用户" + c[0]).contentEquals(((TextView) search.findViewById(R.id.tv_name)).getText()));
            click(search.findViewById(R.id.ll_user_info));
            click(open(AddFriendInfoAct.class).findViewById(R.id.tv_add_friend));
            waitFor(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertTrue(server.store.friendApplies.stream().noneMatch(x -> x.userId == a));
    }

    @Test
    public void findsPhoneContactsAndAsksOneToBeAFriend() throws Exception {
        long friend = account("13800050007");
        long other = account("13800050008");
        long me = account("13800050009");
        server.store.befriend(me, friend);
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        click(tab(1, AddressBookFgm.class).findViewById(R.id.tv_phone_contacts));
        RecyclerView list = open(AddressBookAct.class).findViewById(R.id.recyclerView_content);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        View f = row(list, "Anna"), o = row(list, "Bert"), n = row(list, "Carl");
        assertEquals(View.VISIBLE, f.findViewById(R.id.tv_added).getVisibility());
        assertEquals(View.GONE, f.findViewById(R.id.btn_add).getVisibility());
        assertEquals(View.GONE, n.findViewById(R.id.btn_add).getVisibility());
        assertEquals(View.GONE, n.findViewById(R.id.tv_added).getVisibility());
        click(o.findViewById(R.id.btn_add));
        waitFor(() -> pending(me, other) != null);
        assertNull(pending(me, friend));
    }

    @Test
    public void phoneContactsCloseWhenReadingThemIsDenied() throws Exception {
        account("13800050010");
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        AddressBookAct act = Robolectric.buildActivity(AddressBookAct.class).setup().get();
        int code = shadowOf(act).getLastRequestedPermission().requestCode;
        act.onRequestPermissionsResult(code, new String[] {Manifest.permission.READ_CONTACTS},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.toast_address_book_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
    }

    @Test
    public void friendDetailsStartAChatAndSetARemark() throws Exception {
        long b = account("13800050012");
        long a = account("13800050011");
        server.store.befriend(a, b);
        View tab = tab(1, AddressBookFgm.class);
        FriendInfoAct info = friendInfo(tab, "用户13800050012");
        assertEquals("用户13800050012", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
        click(info.findViewById(R.id.btn_chat));
        Uri chat = shadowOf(app).getNextStartedActivity().getData();
        assertEquals(String.valueOf(b), chat.getQueryParameter("targetId"));

        click(info.findViewById(R.id.tv_alter_remark));
        AlterRemarkAct same = open(AlterRemarkAct.class);
        click(same.findViewById(R.id.base_ll_right));
        assertEquals("备注未更改", ShadowToast.getTextOfLatestToast());
        assertTrue(same.isFinishing());

        click(info.findViewById(R.id.tv_alter_remark));
        AlterRemarkAct remark = open(AlterRemarkAct.class);
        type(remark.findViewById(R.id.edit_nick_name), "老同学");
        click(remark.findViewById(R.id.base_ll_right));
        waitFor(() -> "老同学".equals(server.store.remark(a, b)) && remark.isFinishing());
        waitFor(() -> row(tab.findViewById(R.id.recyclerView), "老同学") != null);
    }

    @Test
    public void friendDetailsBlacklistAndDeleteTheFriendWithTheChat() throws Exception {
        long b = account("13800050014");
        long a = account("13800050013");
        server.store.befriend(a, b);
        Im.post(b, "private", String.valueOf(a), "RC:TxtMsg", "{\"content\":\"hi\"}");
        connectIm();
        View tab = tab(1, AddressBookFgm.class);
        FriendInfoAct info = friendInfo(tab, "用户13800050014");
        assertEquals(1, chat(b).size());

        assertEquals("加入黑名单", menu(info, R.id.tv_one).getText().toString());
        click(menu(info, R.id.tv_one));
        waitFor(() -> server.store.isBlack(a, b) && "已加入黑名单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("移除黑名单", menu(info, R.id.tv_one).getText().toString());
        click(menu(info, R.id.tv_one));
        waitFor(() -> !server.store.isBlack(a, b) && "已移出黑名单".equals(ShadowToast.getTextOfLatestToast()));

        click(menu(info, R.id.tv_two));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_two));
        waitFor(() -> !server.store.isFriend(a, b) && info.isFinishing());
        assertTrue(chat(b).isEmpty());
        waitFor(() -> row(tab.findViewById(R.id.recyclerView), "用户13800050014") == null);
    }

    @Test
    public void groupMembersOpenAFriendAStrangerAndMyOwnCardThatRefusesAChatWithMyself() throws Exception {
        long friend = server.store.newUser("13800050023", PASSWORD, 1).id;
        long other = server.store.newUser("13800050024", PASSWORD, 1).id;
        long me = account("13800050015");
        server.store.befriend(me, friend);
        Store.Group g = new Store.Group();
        g.id = server.store.newId();
        g.userId = me;
        for (long id : new long[] {me, friend, other}) {
            g.members.put(id, new Store.Member());
            g.members.get(id).userId = id;
        }
        server.store.groups.put(g.id, g);
        GroupMembersAct.actionStart(app, g.id);
        RecyclerView members = open(GroupMembersAct.class).findViewById(R.id.recyclerView_content);
        waitFor(() -> row(members, "用户13800050024") != null);
        click(row(members, "用户13800050023"));
        open(FriendInfoAct.class);
        click(row(members, "用户13800050024"));
        open(AddFriendInfoAct.class);
        click(row(members, "用户13800050015"));
        UserInfoAct card = open(UserInfoAct.class);
        click(card.findViewById(R.id.btn_chat));
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void myFansFollowBackAndUnfollow() throws Exception {
        long b = account("13800050017");
        long a = account("13800050016");
        server.store.follows.computeIfAbsent(b, k -> new LinkedHashMap<>()).put(a, Store.now());
        click(tab(1, AddressBookFgm.class).findViewById(R.id.tv_my_fans));
        RecyclerView list = open(MyFansAct.class).findViewById(R.id.recyclerView_content);
        waitFor(() -> row(list, "用户13800050017") != null);
        TextView follow = row(list, "用户13800050017").findViewById(R.id.btn_follow);
        assertEquals("+关注", follow.getText().toString());
        click(follow);
        waitFor(() -> server.store.follows(a, b) && "相互关注".contentEquals(follow.getText()));
        assertEquals("已关注", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());

        click(follow);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        waitFor(() -> !server.store.follows(a, b) && "+关注".contentEquals(follow.getText()));
    }

    @Test
    public void myFollowsUnfollowOne() throws Exception {
        long b = account("13800050019");
        long c = account("13800050020");
        long a = account("13800050018");
        server.store.follows.computeIfAbsent(a, k -> new LinkedHashMap<>()).put(b, Store.now());
        server.store.follows.get(a).put(c, Store.now());
        click(tab(1, AddressBookFgm.class).findViewById(R.id.tv_my_follow));
        RecyclerView list = open(MyFollowAct.class).findViewById(R.id.recyclerView_content);
        waitFor(() -> row(list, "用户13800050019") != null);
        TextView follow = row(list, "用户13800050019").findViewById(R.id.btn_follow);
        assertEquals("已关注", follow.getText().toString());
        click(follow);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        waitFor(() -> !server.store.follows(a, b) && row(list, "用户13800050019") == null);
        assertTrue(server.store.follows(a, c));
        assertTrue(row(list, "用户13800050020") != null);
    }

    @Test
    public void blacklistFromMineAndPrivacyTakesAUserOff() throws Exception {
        long b = account("13800050022");
        long a = account("13800050021");
        server.store.blacks.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(b);
        click(tab(3, MineSinglemanFgm.class).findViewById(R.id.ll_blacklist));
        RecyclerView list = open(BlackListAct.class).findViewById(R.id.recyclerView);
        waitFor(() -> row(list, R.id.tv_username, "用户13800050022") != null);
        click(row(list, R.id.tv_username, "用户13800050022").findViewById(R.id.tv_cancel));
        waitFor(() -> !server.store.isBlack(a, b) && row(list, R.id.tv_username, "用户13800050022") == null);

        click(Robolectric.buildActivity(AccountSettingAct.class).setup().get().findViewById(R.id.tv_privacy));
        click(open(PrivacyAct.class).findViewById(R.id.tv_black_list));
        assertEquals(BlackListAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The phone's contacts: a friend, a user who is not one, a number without an account. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (!uri.getPath().endsWith("/phones")) {
                return null;
            }
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[] {"Anna", "138 0005 0007", 1});
            c.addRow(new Object[] {"Bert", "+86 138 0005 0008", 2});
            c.addRow(new Object[] {"Carl", "139 0005 9999", 3});
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Signs in (registering the first time) and gives the account's id. */
    private static long account(String mobile) throws InterruptedException {
        signIn(mobile, 1);
        return server.store.byMobile(mobile).id;
    }

    /** The main screen on this tab: the tab's fragment view. */
    private View tab(int index, Class<? extends Fragment> type) {
        AppCompatActivity main = Robolectric.buildActivity(MainAct.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(index));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The screen the last click started, built from its intent. */
    private <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private FriendInfoAct friendInfo(View tab, String name) throws InterruptedException {
        waitFor(() -> row(tab.findViewById(R.id.recyclerView), name) != null);
        click(row(tab.findViewById(R.id.recyclerView), name));
        return open(FriendInfoAct.class);
    }

    /** Opens the friend's title-bar menu and gives its item. */
    private static TextView menu(Activity info, int item) {
        click(info.findViewById(R.id.base_ll_right));
        return ShadowDialog.getLatestDialog().findViewById(item);
    }

    private static void search(AddFriendAct act, String text) {
        type(act.findViewById(R.id.edit_search), text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static Store.FriendApply pending(long from, long to) {
        return server.store.friendApplies.stream().filter(x -> x.userId == from && x.toId == to && x.state == 0)
                .findFirst().orElse(null);
    }

    /** My private chat with this user, as the IM keeps it. */
    private static List<Message> chat(long with) throws InterruptedException {
        AtomicReference<List<Message>> out = new AtomicReference<>();
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, String.valueOf(with), 0,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        out.set(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        waitFor(() -> out.get() != null);
        return out.get();
    }

    private static View row(RecyclerView list, String name) {
        return row(list, R.id.tv_name, name);
    }

    /** The list's row whose text view shows this text (laid out first, as the screen would). */
    private static View row(RecyclerView list, int textId, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null && text.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
