package com.jm.hunlianshejiao.http;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.hunlianshejiao.AppTestSupport;
import com.jm.hunlianshejiao.http.api.BaseCloudApi;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The answer protocol every request rests on: code 1 → normal, another code → error, no answer → fail; on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class HttpProtocolTest extends AppTestSupport {
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private final ResultListener listener = new ResultListener() {
        @Override
        public void normal(int id, JSONObject json, Object... args) {
            calls.add(onMain() + "normal " + json.optString("desc"));
        }

        @Override
        public void error(int id, JSONObject json, Object... args) {
            calls.add(onMain() + "error " + json.optInt("code") + " " + json.optString("desc"));
        }

        @Override
        public void fail(int id, Call call, Exception e, Object... args) {
            calls.add(onMain() + "fail");
        }
    };

    private static String onMain() {
        return Looper.myLooper() == Looper.getMainLooper() ? "main " : "other ";
    }

    @Test
    public void answersGoToNormalErrorOrFailOnTheMainThread() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("id", "2");
        form.put("skipped", null);
        new HttpTool().httpLoadPost(BaseCloudApi.getHttpUrl("content/get"), form, listener);
        waitFor(() -> calls.size() == 1);
        new HttpTool().httpLoadPost(BaseCloudApi.getHttpUrl("account/expand/getUserInfo"), form, listener);
        waitFor(() -> calls.size() == 2);
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        new HttpTool().httpLoadPost("http://127.0.0.1:" + closed + "/mpw/api/content/get", form, listener);
        waitFor(() -> calls.size() == 3);

        assertEquals("main normal 获取成功", calls.get(0));
        assertEquals("main error -1 登录已过期", calls.get(1));
        assertEquals("main fail", calls.get(2));
    }
}
