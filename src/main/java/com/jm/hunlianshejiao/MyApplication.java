package com.jm.hunlianshejiao;

import android.app.Application;

import com.jm.hunlianshejiao.http.api.BaseCloudApi;
import com.jm.hunlianshejiao.utils.rongMsg.EmojiMessage;
import com.jm.hunlianshejiao.utils.rongMsg.EmojiProvider;
import com.jm.hunlianshejiao.utils.rongMsg.RedEnvelopeMessage;
import com.jm.hunlianshejiao.utils.rongMsg.RedEnvelopeProvider;
import com.jm.hunlianshejiao.utils.rongMsg.RedEnvelopeTipMessage;
import com.jm.hunlianshejiao.utils.rongMsg.RedEnvelopeTipProvider;
import com.jm.hunlianshejiao.utils.rongMsg.TransferMessage;
import com.jm.hunlianshejiao.utils.rongMsg.TransferProvider;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 应用入口：在任何 *CloudApi 类加载之前确定服务器地址，然后初始化融云和自定义消息。
 * 登录后的连接和其余融云配置由 DataConfig.turnToMain（MyRongIMUtil）完成
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BaseCloudApi.refreshIP(this);
        RongIMClient.setServerInfo(BaseCloudApi.getHttpUrl(""), null);
        RongIM.init(this);
        RongIM.registerMessageType(TransferMessage.class);
        RongIM.registerMessageType(RedEnvelopeMessage.class);
        RongIM.registerMessageType(RedEnvelopeTipMessage.class);
        RongIM.registerMessageType(EmojiMessage.class);
        RongIM.registerMessageTemplate(new TransferProvider());
        RongIM.registerMessageTemplate(new RedEnvelopeProvider());
        RongIM.registerMessageTemplate(new RedEnvelopeTipProvider());
        RongIM.registerMessageTemplate(new EmojiProvider());
    }
}
