/*
 * Base for the request helpers below: it keeps the HttpTool that subclasses post through and
 * offers the session-id guard that each of their request methods checks first.
 */
package com.jm.hunlianshejiao.http.tool;

import android.text.TextUtils;

import com.jm.core.common.tools.log.LogUtil;
import com.jm.hunlianshejiao.http.HttpTool;

public class BaseHttpTool {

    protected HttpTool httpTool;

    public BaseHttpTool(HttpTool httpTool) {
        this.httpTool = httpTool;
    }

    /**
     * 检查sessionId是否为空
     *
     * @param sessionId
     * @return
     */
    public boolean checkSessionIdNull(String sessionId) {
        boolean flag = false;
        // Null and empty both count as missing.
        if (TextUtils.isEmpty(sessionId)) {
            LogUtil.e("sessionId", "sessionId为null");
            flag = true;
        }
        return flag;
    }
}
