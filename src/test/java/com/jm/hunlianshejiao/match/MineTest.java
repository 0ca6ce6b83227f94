package com.jm.hunlianshejiao.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import backend.Store;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.mpw.MpwUserProfileInfo;
import com.jm.hunlianshejiao.ui.main.act.MainAct;
import com.jm.hunlianshejiao.ui.mine.mpw.RelativesAct;
import com.jm.hunlianshejiao.ui.mine.mpw.RelativesAddAct;
import com.jm.hunlianshejiao.ui.mine.mpw.RelativesEditAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** "我的": my relatives team (add, edit, delete), inviting people to the app, my dates. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends MatchTestSupport {

    @Test
    public void singleAddsEditsAndDeletesARelative() throws Exception {
        signIn(SINGLE, 1);
        long me = user(SINGLE).id;
        server.store.relatives.values().removeIf(x -> x.accountId == me);
        MainAct main = mainTab(3);
        waitFor(() -> MpwUserProfileInfo.getInstance().getAccountId() == me);
        click(main.findViewById(R.id.ll_relatives));
        RelativesAct relatives = next(RelativesAct.class);

        click(relatives.findViewById(R.id.title_right));
        RelativesAddAct add = next(RelativesAddAct.class);
        type(add.findViewById(R.id.et_relativesName), "王芳");
        type(add.findViewById(R.id.et_relativesRelationship), "母亲");
        type(add.findViewById(R.id.et_relativesOccupation), "教师");
        click(add.findViewById(R.id.title_right));
        assertEquals("请完善资料", ShadowToast.getTextOfLatestToast()); // no photo yet
        click(add.findViewById(R.id.tv_headphoto));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_choiceByAlbum));
        pick(add);
        click(add.findViewById(R.id.title_right));
        waitFor(add::isFinishing);
        Store.Relative saved = server.store.relatives.values().stream().filter(x -> x.accountId == me).findFirst().get();
        assertEquals("母亲", saved.relation);

        relatives.onResume();
        View row = row(relatives.findViewById(R.id.rv_ralatives), 0);
        assertEquals("王芳", text(row, R.id.tv_top));
        click(row.findViewById(R.id.tv_edit));
        RelativesEditAct edit = next(RelativesEditAct.class);
        type(edit.findViewById(R.id.et_relativesOccupation), "医生");
        click(edit.findViewById(R.id.title_right));
        waitFor(edit::isFinishing);
        assertEquals("医生", saved.occupation);

        relatives.onResume();
        click(row(relatives.findViewById(R.id.rv_ralatives), 0).findViewById(R.id.tv_edit));
        RelativesEditAct delete = next(RelativesEditAct.class);
        click(delete.findViewById(R.id.ll_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该亲友？", text(confirm.getWindow().getDecorView(), R.id.tv_content));
        click(confirm.findViewById(R.id.btn_ok));
        waitFor(delete::isFinishing);
        assertNull(server.store.relatives.get(saved.id));
    }

    @Test
    public void matchmakerInvitesToTheAppAndASingleSeesItsDates() throws Exception {
        signIn(MEIPO, 2);
        click(mainTab(3).findViewById(R.id.ll_invite));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertTrue(ShadowLog.getLogsForTag("ShareUtil").get(0).msg.contains("127.0.0.1:" + server.port()));

        signIn(SINGLE, 1);
        click(mainTab(3).findViewById(R.id.ll_mydate));
        Dialog dates = ShadowDialog.getLatestDialog();
        assertTrue(dates.isShowing());
        click(dates.findViewById(R.id.btn_ok));
        assertTrue(!dates.isShowing());
    }
}
