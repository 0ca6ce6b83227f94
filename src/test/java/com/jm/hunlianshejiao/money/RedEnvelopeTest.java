package com.jm.hunlianshejiao.money;

import static io.rong.imlib.model.Conversation.ConversationType.GROUP;
import static io.rong.imlib.model.Conversation.ConversationType.PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import backend.Money;
import backend.Store;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.ui.message.act.PrivateChatAct;
import com.jm.hunlianshejiao.ui.radPacket.CheckGroupRedEnvelopeAct;
import com.jm.hunlianshejiao.ui.radPacket.CheckPrivateRedEnvelopeAct;
import com.jm.hunlianshejiao.ui.radPacket.SendGroupRedEnvelopeAct;
import com.jm.hunlianshejiao.ui.radPacket.SendRedEnvelopeAct;

import io.rong.imlib.model.Conversation;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeTest extends MoneyTestSupport {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog shown last, once it shows and holds this view. */
    private static View dialog(int id) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The envelope tip in the chat that starts with this text, as it reads with its type. */
    private static String tip(Activity chat, String start) {
        View name = find(chat.getWindow().getDecorView(), start);
        return name == null ? null : start + text((View) name.getParent(), R.id.tv_type);
    }

    /** Sends a private envelope from the chat's "+" panel. */
    private void sendToOne(long to, String amount) throws InterruptedException {
        plugin(chat(PRIVATE, to), "红包");
        SendRedEnvelopeAct send = next(SendRedEnvelopeAct.class);
        type(send.findViewById(R.id.edit_money), amount);
        click(send.findViewById(R.id.btn_submit));
        pay(PAY);
    }

    /** Opens the envelope's bubble in the chat and taps "open" in RedEnvelopeDialog. */
    private void grab(Conversation.ConversationType type, long target) throws InterruptedException {
        clickText(chat(type, target), "领取红包");
        View dialog = dialog(R.id.iv_open);
        pause();
        click(dialog.findViewById(R.id.iv_open));
    }

    @Test
    public void aPrivateEnvelopeIsTakenOnceAndTheSenderSeesWhoTookIt() throws Exception {
        Store.User a = account("13800030041", "50"), b = account("13800030042", "0");
        as("13800030041");
        sendToOne(b.id, "8.88");
        waitFor(() -> new BigDecimal("41.12").equals(a.balance));

        as("13800030042");
        grab(PRIVATE, a.id);
        CheckPrivateRedEnvelopeAct check = next(CheckPrivateRedEnvelopeAct.class);
        waitFor(() -> "8.88".equals(text(check.getWindow().getDecorView(), R.id.tv_receiver_money)));
        assertEquals(View.GONE, check.findViewById(R.id.tv_max).getVisibility());
        assertEquals(new BigDecimal("8.88"), b.balance);
        PrivateChatAct chat = chat(PRIVATE, a.id);
        waitFor(() -> ("你领取了" + a.nick + "的红包").equals(tip(chat, "你领取了" + a.nick + "的")));
        clickText(chat, "已领取");
        next(CheckPrivateRedEnvelopeAct.class);
        assertEquals(new BigDecimal("8.88"), b.balance);

        as("13800030041");
        PrivateChatAct mine = chat(PRIVATE, b.id);
        waitFor(() -> (b.nick + "领取了你的红包").equals(tip(mine, b.nick + "领取了你的")));
        clickText(mine, "已领取");
        CheckPrivateRedEnvelopeAct own = next(CheckPrivateRedEnvelopeAct.class);
        waitFor(() -> "红包金额8.88元，已被领取".equals(text(own.getWindow().getDecorView(), R.id.tv_msg)));
    }

    @Test
    public void aLuckyGroupEnvelopeSplitsTheWholeAmountAndANormalOneChargesEveryShare() throws Exception {
        Store.User a = account("13800030051", "100"), b = account("13800030052", "0");
        long group = createGroup(as("13800030051"), b.id);
        plugin(chat(GROUP, group), "红包");
        SendGroupRedEnvelopeAct send = next(SendGroupRedEnvelopeAct.class);
        waitFor(() -> text(send.getWindow().getDecorView(), R.id.tv_group_num).contains("2"));
        type(send.findViewById(R.id.edit_num), "2");
        type(send.findViewById(R.id.edit_money), "1");
        click(send.findViewById(R.id.btn_submit));
        pay(PAY);
        waitFor(() -> new BigDecimal("99.00").equals(a.balance));
        grab(GROUP, group);
        next(CheckGroupRedEnvelopeAct.class);

        as("13800030052");
        grab(GROUP, group);
        CheckGroupRedEnvelopeAct check = next(CheckGroupRedEnvelopeAct.class);
        waitFor(() -> "已领取2/2个".equals(text(check.getWindow().getDecorView(), R.id.tv_msg)));
        assertEquals(b.balance.toPlainString(), text(check.getWindow().getDecorView(), R.id.tv_money));
        assertEquals(new BigDecimal("100.00"), a.balance.add(b.balance));
        assertTrue(b.balance.signum() > 0 && a.balance.compareTo(new BigDecimal("99.00")) > 0);

        as("13800030051");
        plugin(chat(GROUP, group), "红包");
        SendGroupRedEnvelopeAct normal = next(SendGroupRedEnvelopeAct.class);
        waitFor(() -> text(normal.getWindow().getDecorView(), R.id.tv_group_num).contains("2"));
        click(normal.findViewById(R.id.tv_tip2));
        type(normal.findViewById(R.id.edit_num), "2");
        type(normal.findViewById(R.id.edit_money), "0.5");
        click(normal.findViewById(R.id.btn_submit));
        BigDecimal before = a.balance;
        pay(PAY);
        waitFor(() -> before.subtract(BigDecimal.ONE).equals(a.balance));
    }

    @Test
    public void insufficientBalancePromptsToRechargeAndAnExpiredEnvelopeIsRefunded() throws Exception {
        Store.User a = account("13800030061", "1"), b = account("13800030062", "0");
        as("13800030061");
        sendToOne(b.id, "5");
        View prompt = dialog(R.id.tv_right);
        assertTrue(find(prompt, "余额不足，是否去充值？") != null);
        clickText(prompt, "去充值");
        waitFor(() -> "充值功能暂未开放".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new BigDecimal("1"), a.balance);

        sendToOne(b.id, "1");
        waitFor(() -> a.balance.signum() == 0);
        for (Money.Red red : server.store.reds.values()) {
            if (red.userId == a.id) red.createdAt -= Money.DAY;
        }
        as("13800030062");
        clickText(chat(PRIVATE, a.id), "领取红包");
        View expired = dialog(R.id.tv_tip2);
        assertTrue(text(expired, R.id.tv_tip2).startsWith("该红包已超过24小时，已于"));
        assertEquals(View.GONE, expired.findViewById(R.id.iv_open).getVisibility());
        assertEquals(new BigDecimal("1.00"), a.balance);
        assertEquals(BigDecimal.ZERO, b.balance);
    }

    /** A group of the signed-in user and the member, made through the backend's group/create. */
    private long createGroup(UserData owner, long member) throws Exception {
        return post("group/create", "sessionId", owner.getSessionId(), "name", "money", "ids", String.valueOf(member))
                .getLong("data");
    }
}
