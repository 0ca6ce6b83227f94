package com.jm.hunlianshejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.bean.BalanceInfoBean;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.listener.NoLoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * Wallet requests: the balance and the paged statement of the logged-in user.
 */
public class WalletDetailUtil extends XPBaseUtil {

    public WalletDetailUtil(Context context) {
        super(context);
    }

    /**
     * 获取余额: the callback gets the parsed BalanceInfoBean, only when "data" parses.
     */
    public void httpWallet(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpWallet(getSessionId(),
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject response, Object... args) {
                        BalanceInfoBean balanceInfoBean = GsonUtil.gsonToBean(response.optJSONObject("data"),
                                BalanceInfoBean.class);
                        if (requestCallBack != null && balanceInfoBean != null) {
                            requestCallBack.success(balanceInfoBean);
                        }
                    }
                });
    }

    /**
     * 获取余额明细: success gets the whole response (the page is "data.page"); error gets the
     * response, or null when the call failed, so the caller can stop its refresh.
     *
     * @param msgType -1 all, 1 red packet, 2 recharge, 3 refund
     * @param month   "yyyy-MM"
     */
    public void httpWalletDetails(int msgType, String month, int pageNumber, int pageSize,
                                  final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpWalletDetails(getSessionId(), msgType, month,
                pageNumber, pageSize, new NoLoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject response, Object... args) {
                        if (requestCallBack != null) {
                            requestCallBack.success(response);
                        }
                    }

                    @Override
                    public void error(int id, JSONObject response, Object... args) {
                        super.error(id, response, args);
                        if (requestCallBack != null) {
                            requestCallBack.error(response);
                        }
                    }

                    @Override
                    public void fail(int id, Call call, Exception e, Object... args) {
                        super.fail(id, call, e, args);
                        if (requestCallBack != null) {
                            requestCallBack.error(null);
                        }
                    }
                });
    }
}
