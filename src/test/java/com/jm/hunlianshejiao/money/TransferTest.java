package com.jm.hunlianshejiao.money;

import static io.rong.imlib.model.Conversation.ConversationType.PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import backend.Money;
import backend.Store;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.message.act.PayResultAct;
import com.jm.hunlianshejiao.ui.message.act.PrivateChatAct;
import com.jm.hunlianshejiao.ui.message.act.TransferAct;
import com.jm.hunlianshejiao.ui.message.act.TransferMsgAct;
import com.jm.hunlianshejiao.ui.mine.act.MyWalletAct;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransferTest extends MoneyTestSupport {

    private static String text(android.app.Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** Sends from the chat's "+" panel: TransferAct, the pay sheet, then PayResultAct. */
    private PayResultAct transfer(long to, String amount, String password) throws InterruptedException {
        PrivateChatAct chat = chat(PRIVATE, to);
        plugin(chat, "转账");
        TransferAct transfer = next(TransferAct.class);
        type(transfer.findViewById(R.id.et_num), amount);
        click(transfer.findViewById(R.id.btn_submit));
        pay(password);
        return next(PayResultAct.class);
    }

    @Test
    public void transfersToTheChatPartnerWhoAcceptsItIntoTheWallet() throws Exception {
        Store.User a = account("13800030001", "100"), b = account("13800030002", "0");
        as("13800030001");
        PayResultAct result = transfer(b.id, "12.5", PAY);
        assertEquals("支付成功", text(result, R.id.tv_pay_result));
        assertEquals(new BigDecimal("87.50"), a.balance);

        as("13800030002");
        PrivateChatAct chat = chat(PRIVATE, a.id);
        clickText(chat, "转账给" + b.nick + "用户");
        Intent open = shadowOf(app).peekNextStartedActivity();
        TransferMsgAct msg = next(TransferMsgAct.class);
        waitFor(() -> "待确认收款".equals(text(msg, R.id.tv_name)));
        click(msg.findViewById(R.id.btn_confirm));
        waitFor(() -> "收款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new BigDecimal("12.50"), b.balance);

        TransferMsgAct again = Robolectric.buildActivity(TransferMsgAct.class, open).setup().get();
        waitFor(() -> "已收钱".equals(text(again, R.id.tv_name)));
        click(again.findViewById(R.id.tv_check_money));
        MyWalletAct wallet = next(MyWalletAct.class);
        waitFor(() -> "¥12.50".equals(text(wallet, R.id.tv_smallChange)));
    }

    @Test
    public void wrongPayPasswordFailsAndAnUnacceptedTransferIsRefundedAfterADay() throws Exception {
        Store.User a = account("13800030003", "20"), b = account("13800030004", "0");
        as("13800030003");
        PayResultAct failed = transfer(b.id, "5", "000000");
        assertEquals("支付失败", text(failed, R.id.tv_pay_result));
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new BigDecimal("20"), a.balance);

        transfer(b.id, "5", PAY);
        assertEquals(new BigDecimal("15.00"), a.balance);
        for (Money.Transfer t : server.store.transfers.values()) {
            if (t.fromUserId == a.id) t.createdAt -= Money.DAY;
        }
        PrivateChatAct chat = chat(PRIVATE, b.id);
        clickText(chat, "转账给" + b.nick + "用户");
        TransferMsgAct msg = next(TransferMsgAct.class);
        waitFor(() -> "转账已过期，金额已退回至你的钱包余额".equals(text(msg, R.id.tv_tip)));
        assertEquals("已退还", text(msg, R.id.tv_name));
        assertEquals(new BigDecimal("20.00"), a.balance);
    }
}
