package com.jm.hunlianshejiao.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.contact.mpw.SinglemanProfileAct;
import com.jm.hunlianshejiao.ui.main.act.MainAct;
import com.jm.hunlianshejiao.ui.mine.mpw.MyCollectionAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Collecting users from their profiles and "我的收藏" by tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest extends MatchTestSupport {

    @Test
    public void matchmakerCollectsAndUncollectsASingle() throws Exception {
        signIn(SINGLE, 1);
        signIn(MEIPO, 2);
        server.store.collects.removeIf(c -> c.userId == user(MEIPO).id);
        SinglemanProfileAct profile = profile(MEIPO, 2, SINGLE, SinglemanProfileAct.class);
        View collect = profile.findViewById(R.id.btn_collection);
        // the button is wired once the collection check has answered
        waitFor(collect::hasOnClickListeners);
        assertEquals("收藏", text(profile.getWindow().getDecorView(), R.id.btn_collection));
        click(collect);
        waitFor(() -> "已收藏".equals(text(profile.getWindow().getDecorView(), R.id.btn_collection)));
        assertTrue(collected());
        click(collect);
        waitFor(() -> "收藏".equals(text(profile.getWindow().getDecorView(), R.id.btn_collection)));
        assertFalse(collected());
    }

    @Test
    public void myCollectionsListSinglesAndMatchmakersAndCancelOne() throws Exception {
        signIn(SINGLE, 1);
        signIn(MEIPO, 2);
        team(SINGLE, MEIPO);
        if (!collected()) {
            backend.Store.Collect c = new backend.Store.Collect();
            c.userId = user(MEIPO).id;
            c.targetId = user(SINGLE).id;
            server.store.collects.add(c);
        }
        MainAct main = mainTab(3);
        click(main.findViewById(R.id.ll_mycollection));
        MyCollectionAct collections = next(MyCollectionAct.class);
        View singles = tab(collections, 0);
        assertEquals("用户" + SINGLE, text(row(singles, 0), R.id.tv_username));
        assertEquals(0, rows(tab(collections, 1)));
        // the screen as the system rebuilds it (rotation) keeps each tab's list
        MyCollectionAct rebuilt = Robolectric.buildActivity(MyCollectionAct.class, collections.getIntent()).setup().recreate().get();
        assertEquals("用户" + SINGLE, text(row(tab(rebuilt, 0), 0), R.id.tv_username));
        waitForAnswers();
        assertEquals(0, rows(tab(rebuilt, 1)));

        click(row(singles, 0));
        SinglemanProfileAct profile = next(SinglemanProfileAct.class);
        assertEquals("用户" + SINGLE, text(profile.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("用户" + MEIPO, text(row(tab(profile, 1), 0), R.id.tv_username));

        click(row(singles, 0).findViewById(R.id.tv_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collected());
        waitFor(() -> rows(singles) == 0);
    }

    private boolean collected() {
        return server.store.collects.stream().anyMatch(c -> c.userId == user(MEIPO).id && c.targetId == user(SINGLE).id);
    }
}
