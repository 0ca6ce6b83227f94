package com.jm.hunlianshejiao.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.contact.mpw.MatchmakerProfileAct;
import com.jm.hunlianshejiao.ui.contact.mpw.SinglemanProfileAct;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.main.act.MainAct;
import com.jm.hunlianshejiao.ui.world.act.WorldAct;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The discover tab: search and filters, a matchmaker's and a single's profile with their tabs, messaging them. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest extends MatchTestSupport {

    @Test
    public void singleFindsAMatchmakerOfTheTeamSeesItsSinglesAndMessagesIt() throws Exception {
        signIn(MEIPO, 2);
        signIn(SINGLE, 1);
        team(SINGLE, MEIPO);
        Store.Group group = new Store.Group();
        group.id = server.store.newId();
        group.userId = user(MEIPO).id;
        group.name = "红娘群";
        group.members.put(group.userId, new Store.Member());
        group.members.get(group.userId).userId = group.userId;
        server.store.groups.put(group.id, group);
        MatchmakerProfileAct profile = profile(SINGLE, 1, MEIPO, MatchmakerProfileAct.class);

        assertEquals("用户" + MEIPO, text(profile.getWindow().getDecorView(), R.id.tv_name));
        View singles = tab(profile, 0);
        assertEquals("用户" + SINGLE, text(row(singles, 0), R.id.tv_top));
        assertEquals("红娘群", text(row(tab(profile, 1), 0), R.id.tv_username));
        server.store.groups.remove(group.id);

        click(profile.findViewById(R.id.btn_sendMessage));
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(String.valueOf(user(MEIPO).id), chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void matchmakerOpensASinglesProfileWithRelativesAndMatchmakers() throws Exception {
        signIn(SINGLE, 1);
        signIn(MEIPO, 2);
        team(SINGLE, MEIPO);
        Store.Relative mother = new Store.Relative();
        mother.id = server.store.newId();
        mother.accountId = user(SINGLE).id;
        mother.name = "王芳";
        mother.relation = "母亲";
        server.store.relatives.put(mother.id, mother);
        SinglemanProfileAct profile = profile(MEIPO, 2, SINGLE, SinglemanProfileAct.class);

        assertEquals("未填写", text(profile.getWindow().getDecorView(), R.id.tv_height));
        waitFor(() -> "发消息".equals(text(profile.getWindow().getDecorView(), R.id.btn_sendMessage)));
        assertEquals("王芳", text(row(tab(profile, 0), 0), R.id.tv_top));
        assertEquals("用户" + MEIPO, text(row(tab(profile, 1), 0), R.id.tv_username));
        server.store.relatives.remove(mother.id);
    }

    @Test
    public void filtersNarrowTheSearchAndAnEmptyResultSaysSo() throws Exception {
        signIn(MEIPO, 2);
        signIn(SINGLE, 1);
        Store.User meipo = user(MEIPO);
        meipo.height = 170;
        meipo.education = "本科";
        MainAct main = discoverTab();
        click(main.findViewById(R.id.tv_filter));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_filter).getVisibility());
        type(main.findViewById(R.id.et_search), "13800060");
        type(main.findViewById(R.id.et_height_min), "165");
        ((Spinner) main.findViewById(R.id.sp_education)).setSelection(5);
        click(main.findViewById(R.id.tv_search));
        waitFor(() -> rows(main.findViewById(R.id.recyclerView)) == 1);
        assertEquals("用户" + MEIPO, text(row(main.findViewById(R.id.recyclerView), 0), R.id.tv_username));

        type(main.findViewById(R.id.et_height_min), "180");
        click(main.findViewById(R.id.tv_search));
        waitFor(() -> main.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(main.findViewById(R.id.recyclerView)));
        meipo.height = 0;
        meipo.education = null;
    }

    @Test
    public void theOlderSetsDiscoverTabLeadsToTheWorld() throws Exception {
        signIn(SINGLE, 1);
        SharedPreferencesUtil.setData(app, "MpwState", "userType", 0);
        click(mainTab(2).findViewById(R.id.tv_world));
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().equals(WorldAct.class.getName()));
    }
}
