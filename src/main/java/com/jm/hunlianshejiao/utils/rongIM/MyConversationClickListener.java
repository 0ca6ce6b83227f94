package com.jm.hunlianshejiao.utils.rongIM;

import android.content.Context;
import android.view.View;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.ui.contact.mpw.MatchmakerProfileAct;
import com.jm.hunlianshejiao.ui.contact.mpw.SinglemanProfileAct;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

/**
 * 会话页面点击：点别人的头像打开其资料页（与聊天详情页的头像相同的规则）
 */
public class MyConversationClickListener implements RongIM.ConversationClickListener {

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String userId) {
        if (userId == null || userId.equals(String.valueOf(UserData.getInstance().getId()))) {
            return false;
        }
        int userType = SharedPreferencesUtil.getData(context, "MpwState", "userType", 2);
        new DiscoverAndMineUtil(context).searchUserDetail(userId, new RequestCallBack() {
            @Override
            public void success(Object object) {
                DiscoverUserInfo info = GsonUtil.gsonToBean(((JSONObject) object).optString("data"), DiscoverUserInfo.class);
                if (info == null) {
                    return;
                }
                info.setAccountId(Long.parseLong(userId));
                SharedPreferencesUtil.setData(context, "MpwState", "userId", Integer.parseInt(userId));
                if (userType == 1) {
                    MatchmakerProfileAct.actionStart(context, info, 1);
                } else if (info.getType() == 1) {
                    SinglemanProfileAct.actionStart(context, info);
                } else {
                    MatchmakerProfileAct.actionStart(context, info);
                }
            }
        });
        return true;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String userId) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }
}
