package com.jm.hunlianshejiao.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import backend.Store;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.main.fgm.MineSinglemanFgm;
import com.jm.hunlianshejiao.ui.mine.mpw.SettingAct;
import com.jm.hunlianshejiao.ui.mine.mpw.setting.AboutUsAct;
import com.jm.hunlianshejiao.ui.mine.mpw.setting.HelpAndFeedbAct;
import com.jm.hunlianshejiao.ui.setting.act.SubmitSuggestAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings page of the "mine" tab: feedback, about us, update check; the suggestion screen (J59–J61, J91). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MineTestBase {

    private SettingAct settings(String mobile) throws Exception {
        signIn(mobile, 1);
        click(mineTab(1, MineSinglemanFgm.class).getView().findViewById(R.id.ll_setting));
        return open(SettingAct.class);
    }

    private Store.Suggest lastSuggest() {
        return server.store.suggests.isEmpty() ? null : server.store.suggests.get(server.store.suggests.size() - 1);
    }

    @Test
    public void sendsHelpAndFeedback() throws Exception {
        SettingAct settings = settings("13800070030");
        click(settings.findViewById(R.id.ll_help));
        HelpAndFeedbAct help = open(HelpAndFeedbAct.class);
        type(help.findViewById(R.id.et_problem), "收不到消息");
        click(help.findViewById(R.id.btn_feedback));
        assertEquals("请填写问题描述和联系方式", ShadowToast.getTextOfLatestToast());

        type(help.findViewById(R.id.et_contact), "13800070030");
        click(help.findViewById(R.id.btn_feedback));
        waitFor(help::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("收不到消息", lastSuggest().content);
        assertEquals("13800070030", lastSuggest().contact);
    }

    @Test
    public void readsAboutUs() throws Exception {
        click(settings("13800070031").findViewById(R.id.ll_aboutus));
        AboutUsAct about = open(AboutUsAct.class);
        WebView web = about.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(server.store.contents.get(2).content));
    }

    @Test
    public void checksForUpdates() throws Exception {
        click(settings("13800070032").findViewById(R.id.ll_complains));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前已是最新版本", text(dialog.findViewById(android.R.id.content), R.id.tv_content));
        click(dialog.findViewById(R.id.btn_ok));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void submitsASuggestionWithItsCounter() throws Exception {
        signIn("13800070033", 1);
        SubmitSuggestAct suggest = Robolectric.buildActivity(SubmitSuggestAct.class).setup().get();
        assertEquals("0/200", text(suggest, R.id.tvSumFont));
        click(suggest.findViewById(R.id.tv_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        type(suggest.findViewById(R.id.editMessage), "希望增加夜间模式");
        assertEquals("8/200", text(suggest, R.id.tvSumFont));
        click(suggest.findViewById(R.id.tv_submit));
        waitFor(suggest::isFinishing);
        assertEquals("希望增加夜间模式", lastSuggest().content);
    }
}
