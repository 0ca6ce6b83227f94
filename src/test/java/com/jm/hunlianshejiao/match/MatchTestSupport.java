package com.jm.hunlianshejiao.match;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Store;

import com.jm.hunlianshejiao.AppTestSupport;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.main.act.MainAct;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the matchmaking tests: the main screen's tabs, the screens the app starts, lists, the discover search. */
abstract class MatchTestSupport extends AppTestSupport {
    private static int accounts;
    /** A single and a matchmaker of this test's own, so that no test sees what an earlier one left on the backend. */
    final String SINGLE = account(), MEIPO = account();
    final Application app = RuntimeEnvironment.getApplication();

    private static String account() {
        return String.format("1380006%04d", ++accounts);
    }

    /** The main screen of the signed-in user with the tab of this index shown (2 发现, 3 我的). */
    static MainAct mainTab(int index) {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(index));
        return main;
    }

    /**
     * The discover tab once its first page (everyone) has come: a search sent before that answer can be overtaken
     * by it, and the list then shows the first page instead of the search result.
     */
    static MainAct discoverTab() throws InterruptedException {
        MainAct main = mainTab(2);
        waitFor(() -> rows(main.findViewById(R.id.recyclerView)) > 0);
        return main;
    }

    /** Builds the screen the app started last (waiting for it when an answer starts it), checking its class. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T next(Class<T> type) throws InterruptedException {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row at this position of a list once the answer has filled it in. */
    static View row(View list, int position) throws InterruptedException {
        RecyclerView rv = (RecyclerView) list;
        waitFor(() -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1000, 4000);
            return rv.getChildCount() > position;
        });
        return rv.getChildAt(position);
    }

    /** The list of the tab at this position of a screen's pager (all tabs list in R.id.rv_search). */
    static View tab(AppCompatActivity screen, int position) {
        int i = 0;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            View list = f.getView() == null ? null : f.getView().findViewById(R.id.rv_search);
            if (list != null && i++ == position) return list;
        }
        throw new AssertionError("no tab " + position);
    }

    /** Answers the picker the screen opened last with a small image file, as the gallery would. */
    void pick(Activity screen) throws Exception {
        Intent picker = shadowOf(app).getNextStartedActivity();
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    static int rows(View list) {
        RecyclerView rv = (RecyclerView) list;
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The viewer signs in and opens the target's profile from the discover tab's search. */
    <T extends Activity> T profile(String viewer, int type, String target, Class<T> screen) throws InterruptedException {
        signIn(viewer, type);
        MainAct main = discoverTab();
        type(main.findViewById(R.id.et_search), target);
        click(main.findViewById(R.id.tv_search));
        waitFor(() -> rows(main.findViewById(R.id.recyclerView)) == 1);
        click(row(main.findViewById(R.id.recyclerView), 0));
        return next(screen);
    }

    static Store.User user(String mobile) {
        return server.store.byMobile(mobile);
    }

    /** Makes the single a member of the matchmaker's team on the backend (what an accepted application leaves). */
    static void team(String single, String meipo) {
        Store.TeamLink l = new Store.TeamLink();
        l.id = server.store.newId();
        l.meipoId = user(meipo).id;
        l.singleId = user(single).id;
        l.state = 1;
        synchronized (server.store) {
            server.store.teamLinks.removeIf(x -> x.meipoId == l.meipoId && x.singleId == l.singleId);
            server.store.teamLinks.add(l);
        }
    }

    static Store.TeamLink link(String single, String meipo) {
        synchronized (server.store) {
            for (Store.TeamLink l : server.store.teamLinks) {
                if (l.singleId == user(single).id && l.meipoId == user(meipo).id) return l;
            }
        }
        return null;
    }
}
