package com.jm.hunlianshejiao.money;

import static io.rong.imlib.model.Conversation.ConversationType.PRIVATE;
import static org.junit.Assert.assertEquals;

import android.view.View;

import backend.Store;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.message.act.TransferAct;
import com.jm.hunlianshejiao.ui.mine.act.MyWalletAct;
import com.jm.hunlianshejiao.ui.mine.act.PayManagementAct;
import com.jm.hunlianshejiao.ui.mine.act.SetPayPswAllAct;

import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest extends MoneyTestSupport {
    private static final String MOBILE = "13800030011";

    private void toast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void fill(SetPayPswAllAct screen, String code, String psw, String psw2) {
        type(screen.findViewById(R.id.edit_code), code);
        type(screen.findViewById(R.id.edit_psw), psw);
        type(screen.findViewById(R.id.edit_psw2), psw2);
        click(screen.getRightTextView());
    }

    /** Asks for the SMS code and submits the new password with the title bar's "确定" (first the form's refusals). */
    private void setPassword(SetPayPswAllAct screen, String psw, boolean refusals) throws InterruptedException {
        String before = server.store.lastCode(MOBILE);
        click(screen.findViewById(R.id.tv_get_code));
        waitFor(() -> !Objects.equals(before, server.store.lastCode(MOBILE)));
        String code = server.store.lastCode(MOBILE);
        if (refusals) {
            fill(screen, code, "1234", "1234");
            toast(app.getString(R.string.toast_psw_length));
            fill(screen, code, psw, new StringBuilder(psw).reverse().toString());
            toast(app.getString(R.string.toast_psw_inconformity));
            fill(screen, "000000".equals(code) ? "111111" : "000000", psw, psw);
            toast("验证码错误");
        }
        fill(screen, code, psw, psw);
        toast("修改成功");
        assertEquals(Store.hash(psw), server.store.byMobile(MOBILE).payPassword);
    }

    @Test
    public void aPaymentPromptsToSetThePayPasswordWhichCanThenBeChangedAndRecovered() throws Exception {
        Store.User b = account("13800030012", "0");
        as(MOBILE);
        plugin(chat(PRIVATE, b.id), "转账");
        TransferAct transfer = next(TransferAct.class);
        type(transfer.findViewById(R.id.et_num), "1");
        click(transfer.findViewById(R.id.btn_submit));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你未设置支付密码，请前往设置") != null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前往设置");

        SetPayPswAllAct set = next(SetPayPswAllAct.class);
        fill(set, "", "", "");
        toast(app.getString(R.string.toast_get_code));
        setPassword(set, "246810", true);

        MyWalletAct wallet = Robolectric.buildActivity(MyWalletAct.class).setup().get();
        click(wallet.findViewById(R.id.ll_more));
        PayManagementAct management = next(PayManagementAct.class);
        waitFor(() -> management.findViewById(R.id.tv_create_pay_psw).getVisibility() == View.GONE);
        click(management.findViewById(R.id.tv_change_pay_psw));
        setPassword(next(SetPayPswAllAct.class), "135790", false);
        click(management.findViewById(R.id.tv_find_psw));
        setPassword(next(SetPayPswAllAct.class), "975310", false);
    }
}
