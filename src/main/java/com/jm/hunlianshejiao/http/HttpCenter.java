package com.jm.hunlianshejiao.http;

import android.content.Context;

import com.jm.hunlianshejiao.http.tool.FansHttpTool;
import com.jm.hunlianshejiao.http.tool.GroupHttpTool;
import com.jm.hunlianshejiao.http.tool.RedHttpTool;
import com.jm.hunlianshejiao.http.tool.TopicHttpTool;
import com.jm.hunlianshejiao.http.tool.TransferHttpTool;
import com.jm.hunlianshejiao.http.tool.UserHttpTool;
import com.jm.hunlianshejiao.http.tool.WalletHttpTool;
import com.jm.hunlianshejiao.http.tool.WorldHttpTool;
import com.jm.hunlianshejiao.http.tool.mpw.DiscoverAndMineTool;

/**
 * One entry point to the request tools. All tools share one HttpTool; the context passed to
 * getInstance is not kept, the listeners carry their own.
 */
public class HttpCenter {

    private static HttpCenter httpCenter;
    private final HttpTool httpTool = new HttpTool();

    public static HttpCenter getInstance(Context context) {
        if (httpCenter == null) {
            httpCenter = new HttpCenter();
        }
        return httpCenter;
    }

    private HttpCenter() {
    }

    public DiscoverAndMineTool getDiscoverTool() {
        return DiscoverAndMineTool.getInstance(httpTool);
    }

    public FansHttpTool getFansHttpTool() {
        return FansHttpTool.getInstance(httpTool);
    }

    public GroupHttpTool getGroupHttpTool() {
        return GroupHttpTool.getInstance(httpTool);
    }

    public TopicHttpTool getTopicHttpTool() {
        return TopicHttpTool.getInstance(httpTool);
    }

    public WorldHttpTool getWorldHttpTool() {
        return WorldHttpTool.getInstance(httpTool);
    }

    public UserHttpTool getUserHttpTool() {
        return UserHttpTool.getInstance(httpTool);
    }

    public RedHttpTool getRedHttpTool() {
        return RedHttpTool.getInstance(httpTool);
    }

    public TransferHttpTool getTransferHttpTool() {
        return TransferHttpTool.getInstance(httpTool);
    }

    public WalletHttpTool getWalletHttpTool() {
        return WalletHttpTool.getInstance(httpTool);
    }
}
