package com.jm.hunlianshejiao.money;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import backend.Money;
import backend.Store;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.mine.act.MyWalletAct;
import com.jm.hunlianshejiao.ui.mine.act.WalletDetailsAct;
import com.jm.hunlianshejiao.ui.radPacket.CheckPrivateRedEnvelopeAct;
import com.jm.hunlianshejiao.ui.radPacket.SendRedEnvelopeAct;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends MoneyTestSupport {

    @Test
    public void showsTheBalanceAndRechargingIsNotOpen() throws Exception {
        account("13800030021", "12.5");
        MyWalletAct wallet = Robolectric.buildActivity(MyWalletAct.class).setup().get();
        waitFor(() -> "¥12.50".equals(((TextView) wallet.findViewById(R.id.tv_smallChange)).getText().toString()));
        click(wallet.findViewById(R.id.tv_recharge));
        assertEquals("充值功能暂未开放", ShadowToast.getTextOfLatestToast());
    }

    /** Waits until the statement lists exactly these rows (by their text). */
    private static void rows(View list, String... texts) throws InterruptedException {
        waitFor(() -> {
            boolean sent = find(list, "发红包") != null, refund = find(list, "红包退回") != null;
            return sent == contains(texts, "发红包") && refund == contains(texts, "红包退回");
        });
    }

    private static boolean contains(String[] texts, String text) {
        return Arrays.asList(texts).contains(text);
    }

    @Test
    public void theStatementFiltersByTypeAndMonth() throws Exception {
        Store.User a = account("13800030031", "10"), b = account("13800030032", "0");
        signIn("13800030031", 1);
        SendRedEnvelopeAct.actionStart(app, String.valueOf(b.id));
        SendRedEnvelopeAct send = next(SendRedEnvelopeAct.class);
        type(send.findViewById(R.id.edit_money), "3");
        click(send.findViewById(R.id.btn_submit));
        pay(PAY);
        waitFor(() -> server.store.reds.values().stream().anyMatch(r -> r.userId == a.id));
        server.store.reds.values().stream().filter(r -> r.userId == a.id).forEach(r -> r.createdAt -= Money.DAY);

        MyWalletAct wallet = Robolectric.buildActivity(MyWalletAct.class).setup().get();
        click(wallet.findViewById(R.id.tv_wallet_details));
        WalletDetailsAct details = next(WalletDetailsAct.class);
        View list = details.findViewById(R.id.recyclerView_content);
        rows(list, "发红包", "红包退回");
        click(details.findViewById(R.id.ll_red_packet));
        rows(list, "发红包");
        click(details.findViewById(R.id.ll_refund));
        rows(list, "红包退回");
        click(details.findViewById(R.id.ll_recharge));
        rows(list);

        click(details.findViewById(R.id.ll_all));
        rows(list, "发红包", "红包退回");
        click(details.findViewById(R.id.tv_select_date));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        yearWheel(picker).setValue(lastYear);
        clickText(picker, app.getString(R.string.tv_finish));
        rows(list);
        assertEquals(true, ((TextView) details.findViewById(R.id.tv_select_date)).getText().toString().startsWith(lastYear + "年"));

        long red = server.store.reds.values().stream().filter(r -> r.userId == a.id).findFirst().get().id;
        CheckPrivateRedEnvelopeAct.actionStart(app, String.valueOf(red));
        clickText(next(CheckPrivateRedEnvelopeAct.class), "红包记录");
        rows(next(WalletDetailsAct.class).findViewById(R.id.recyclerView_content), "发红包");
    }

    private static NumberPicker yearWheel(View root) {
        if (root instanceof NumberPicker) {
            return (NumberPicker) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker found = yearWheel(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
