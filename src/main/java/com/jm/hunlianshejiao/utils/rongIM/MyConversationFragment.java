package com.jm.hunlianshejiao.utils.rongIM;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * 会话页面（PrivateChatAct）：setUri、更多操作状态都用融云的会话 Fragment
 */
public class MyConversationFragment extends ConversationFragment {
}
