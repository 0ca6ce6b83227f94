package com.jm.hunlianshejiao.utils.rongIM;

import com.jm.hunlianshejiao.config.MessageEvent;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

/**
 * 融云连接状态：账号在别处登录时通知主页弹出挤下线弹窗
 */
public class MyRongConnectionStatusListener implements RongIMClient.ConnectionStatusListener {

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        if (connectionStatus == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.MY_SQUEEZE_OUT));
        }
    }
}
