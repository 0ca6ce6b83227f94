package com.jm.hunlianshejiao.base.impl;

import com.jm.hunlianshejiao.config.MessageEvent;

/**
 * Each post carries an int type plus any number of payload objects.
 */
public interface EventBusInterface {
    // 注册 EventBus
    void registerEventBus();
    // 解绑 EventBus
    void unregisterEventBus();
    // 发送消息 EventBus
    void postEvent(int type, Object... objects);
    // EventBus回调
    void onEventCallBack(MessageEvent messageEvent);

}
