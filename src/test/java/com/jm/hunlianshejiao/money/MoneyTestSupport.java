package com.jm.hunlianshejiao.money;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Store;

import com.jm.hunlianshejiao.AppTestSupport;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.ui.message.act.PrivateChatAct;
import com.jm.hunlianshejiao.utils.rongIM.MyRongIMUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.math.BigDecimal;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the money tests: users with a pay password, the chat screen, the pay sheet. */
abstract class MoneyTestSupport extends AppTestSupport {
    static final String PAY = "135790";
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Signs in and connects the IM as DataConfig.turnToMain does after login; the bubbles' marks of taken envelopes and
     * transfers are cleared first, as each user has a phone of their own.
     */
    UserData as(String mobile) throws InterruptedException {
        RongIM.getInstance().logout();
        app.getSharedPreferences("RedEnvelopeId", 0).edit().clear().commit();
        app.getSharedPreferences("TransferId", 0).edit().clear().commit();
        UserData u = signIn(mobile, 1);
        RongIM.connect(u.getToken(), null);
        MyRongIMUtil.getInstance(app).setInitRongIMConfiguration();
        return u;
    }

    /** The account of this mobile with the pay password PAY (set through the screens in PayPasswordTest) and a balance. */
    static Store.User account(String mobile, String balance) throws InterruptedException {
        Store.User u = server.store.user(signIn(mobile, 1).getId());
        u.payPassword = Store.hash(PAY);
        server.store.credit(u.id, new BigDecimal(balance));
        return u;
    }

    /** The chat screen as RongIM.startConversation opens it. */
    PrivateChatAct chat(Conversation.ConversationType type, long targetId) {
        RongIM.getInstance().startConversation(app, type, String.valueOf(targetId), "chat");
        return Robolectric.buildActivity(PrivateChatAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Builds the next screen the app started, which must be of this class. */
    <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Types the password on the keypad of the pay sheet (PayWindow) last shown. */
    void pay(String password) throws InterruptedException {
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        View sheet = shadowOf(app).getLatestPopupWindow().getContentView();
        for (char c : password.toCharArray()) {
            click(find(sheet, String.valueOf(c)));
        }
    }

    /** Waits for a view showing this text under the root and clicks it (or the nearest parent that takes clicks). */
    static void clickText(Activity activity, String text) throws InterruptedException {
        clickText(activity.getWindow().getDecorView(), text);
    }

    static void clickText(View root, String text) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(root, text)) != null);
        View v = found[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        pause();
        click(v);
    }

    /** Opens the chat's "+" panel and taps the plugin of this title once the panel shows its icon and title whole. */
    static void plugin(Activity chat, String title) throws InterruptedException {
        click(find(chat.getWindow().getDecorView(), "+"));
        TextView item = (TextView) find(chat.getWindow().getDecorView(), title);
        int room = item.getWidth() - item.getPaddingLeft() - item.getPaddingRight();
        assertTrue(title + " in " + room + "px", item.isShown() && room >= item.getCompoundDrawables()[1].getBounds().width()
                && room >= item.getPaint().measureText(title));
        pause();
        click(item);
    }

    /** Lets a second pass on the looper's clock: the bubbles and the envelope drop a tap within 500 ms of the last. */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
