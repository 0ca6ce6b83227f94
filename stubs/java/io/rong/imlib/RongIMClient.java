/**
 * Small replacement of RongCloud IMLib for this project (the IM SDK can't be had): only the members the app calls.
 * It talks to the IM routes of the backend replacement ({@link #setServerInfo}: form posts answered with
 * {"code":1,"desc":..,"data":..}): im/connect, im/send, im/upload, im/poll, im/messages, im/conversations, im/read,
 * im/remove, im/clear, im/top, im/notify, im/search, each with the token that login handed back. A message travels
 * as its object name (the type's @MessageTag value) and the JSON of encode(); the receiver rebuilds it with the
 * registered type's byte[] constructor. While connected a background thread polls im/poll every 500 ms (with the
 * connection id im/connect gave; an answer -1 means kicked: token dropped or a newer connect of the user); every
 * callback runs on the main thread.
 */
package io.rong.imlib;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static String naviServer;
    private static String fileServer;

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final OkHttpClient http = new OkHttpClient();
    private final DataSetObservable changes = new DataSetObservable();
    private boolean changePending;
    private volatile String token;
    private volatile String userId;
    private volatile Thread poller;
    private volatile ConnectionStatusListener.ConnectionStatus status;
    private OnReceiveMessageListener receiveListener;
    private ConnectionStatusListener statusListener;
    private String quietStart;
    private int quietSpan;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Where the IM routes live: {@code naviServer} is the API base, e.g. "http://127.0.0.1:8080/mpw/api/";
     * {@code fileServer} the base that uploaded paths ("/upload/...") are served under, e.g. "http://127.0.0.1:8080/mpw"
     * (null = the API base less "api/").
     */
    public static void setServerInfo(String naviServer, String fileServer) {
        RongIMClient.naviServer = naviServer.endsWith("/") ? naviServer : naviServer + "/";
        RongIMClient.fileServer = (fileServer != null ? fileServer : naviServer.replaceFirst("api/?$", "")).replaceFirst("/$", "");
    }

    /** Registers a message type (annotated with @MessageTag, with a public byte[] constructor). */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        TYPES.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    /** Checks the token with im/connect, then polls for new messages until disconnect or logout. */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        RongIMClient c = INSTANCE;
        c.poller = null;
        c.token = token;
        c.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        c.io.execute(() -> {
            try {
                JSONObject o = (JSONObject) c.post("im/connect", null);
                c.userId = o.getString("userId");
                c.startPolling(o.optInt("lastId"), o.getString("connectionId"));
                c.main.post(() -> {
                    c.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                    if (callback != null) callback.onSuccess(c.userId);
                });
            } catch (Exception e) {
                c.token = null;
                boolean badToken = e instanceof Failure && ((Failure) e).code == -1;
                c.main.post(() -> {
                    c.setStatus(badToken ? ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT
                            : ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
                    if (callback == null) return;
                    if (badToken) callback.onTokenIncorrect();
                    else callback.onError(code(e));
                });
            }
        });
        return c;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.statusListener = listener;
    }

    /** The connected user's id, null before connect. */
    public String getCurrentUserId() {
        return userId;
    }

    /** Stops polling; the user stays known. */
    public void disconnect() {
        poller = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        disconnect();
        token = null;
        userId = null;
    }

    /** The kit's screens hear here of every change (messages sent or received, reads, removals), on the main thread. */
    public void registerChangeObserver(DataSetObserver observer) {
        changes.registerObserver(observer);
    }

    public void unregisterChangeObserver(DataSetObserver observer) {
        changes.unregisterObserver(observer);
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        prepare(message);
        if (callback != null) callback.onAttached(message);
        io.execute(() -> {
            try {
                deliver(message);
                main.post(() -> {
                    changed();
                    if (callback != null) callback.onSuccess(message);
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (callback != null) callback.onError(message, code(e));
                });
            }
        });
    }

    /** Uploads the picture of an ImageMessage (a file: Uri) through im/upload, then sends it. */
    public void sendImageMessage(Message message, String pushContent, String pushData, SendImageMessageCallback callback) {
        prepare(message);
        if (callback != null) callback.onAttached(message);
        io.execute(() -> {
            try {
                ImageMessage image = (ImageMessage) message.getContent();
                if (image.getRemoteUri() == null) {
                    String path = (String) post("im/upload", new File(image.getLocalUri().getPath()));
                    image.setRemoteUri(Uri.parse(fileServer + path));
                }
                main.post(() -> {
                    if (callback != null) callback.onProgress(message, 100);
                });
                deliver(message);
                main.post(() -> {
                    changed();
                    if (callback != null) callback.onSuccess(message);
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (callback != null) callback.onError(message, code(e));
                });
            }
        });
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, ConversationType... types) {
        async(() -> conversations(names(types), null, null), callback);
    }

    /** The conversation, or null when it has no entry in the list. */
    public void getConversation(ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        async(() -> {
            List<Conversation> list = conversations(null, type, targetId);
            return list.isEmpty() ? null : list.get(0);
        }, callback);
    }

    /** Takes the conversation off the list (its messages stay; a new message brings it back). */
    public void removeConversation(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        change(() -> (Boolean) post("im/remove", null, "conversationType", type.getName(), "targetId", targetId), callback);
    }

    public void setConversationToTop(ConversationType type, String targetId, boolean top, ResultCallback<Boolean> callback) {
        change(() -> (Boolean) post("im/top", null, "conversationType", type.getName(), "targetId", targetId,
                "top", top ? "1" : "0"), callback);
    }

    public void getConversationNotificationStatus(ConversationType type, String targetId,
                                                  ResultCallback<ConversationNotificationStatus> callback) {
        async(() -> ConversationNotificationStatus.setValue((Integer) post("im/notify", null,
                "conversationType", type.getName(), "targetId", targetId)), callback);
    }

    public void setConversationNotificationStatus(ConversationType type, String targetId, ConversationNotificationStatus status,
                                                  ResultCallback<ConversationNotificationStatus> callback) {
        change(() -> ConversationNotificationStatus.setValue((Integer) post("im/notify", null, "conversationType",
                type.getName(), "targetId", targetId, "status", String.valueOf(status.getValue()))), callback);
    }

    public void clearMessages(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        change(() -> post("im/clear", null, "conversationType", type.getName(), "targetId", targetId) != null, callback);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        StringBuilder ids = new StringBuilder();
        for (int id : messageIds) ids.append(ids.length() > 0 ? "," : "").append(id);
        change(() -> post("im/clear", null, "ids", ids.toString()) != null, callback);
    }

    /** Marks the conversation's messages read. */
    public void clearMessagesUnreadStatus(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        io.execute(() -> {
            try {
                boolean any = (Integer) post("im/read", null, "conversationType", type.getName(), "targetId", targetId) > 0;
                main.post(() -> {
                    if (any) changed();
                    if (callback != null) callback.onSuccess(any);
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (callback != null) callback.onError(code(e));
                });
            }
        });
    }

    /** The conversation's newest {@code count} messages (0 = all), oldest first. */
    public void getLatestMessages(ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        async(() -> messages((JSONArray) post("im/messages", null, "conversationType", type.getName(),
                "targetId", targetId, "count", String.valueOf(count))), callback);
    }

    /** The unread messages of the conversations of these types. */
    public void getUnreadCount(ResultCallback<Integer> callback, ConversationType... types) {
        async(() -> {
            int n = 0;
            for (Conversation c : conversations(names(types), null, null)) n += c.getUnreadMessageCount();
            return n;
        }, callback);
    }

    /** Conversations of these types holding messages of these object names whose text contains the keyword. */
    public void searchConversations(String keyword, ConversationType[] types, String[] objectNames,
                                    ResultCallback<List<SearchConversationResult>> callback) {
        async(() -> {
            Map<String, Integer> hits = new LinkedHashMap<>();
            Map<String, Message> first = new HashMap<>();
            for (Message m : messages((JSONArray) post("im/search", null, "keyword", keyword, "types", names(types),
                    "objectNames", String.join(",", objectNames)))) {
                String key = m.getConversationType().getName() + "|" + m.getTargetId();
                hits.put(key, hits.containsKey(key) ? hits.get(key) + 1 : 1);
                if (!first.containsKey(key)) first.put(key, m);
            }
            List<SearchConversationResult> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : hits.entrySet()) {
                Message m = first.get(e.getKey());
                out.add(new SearchConversationResult(new Conversation(m.getConversationType(), m.getTargetId(), false, 0,
                        ConversationNotificationStatus.NOTIFY, m), e.getValue()));
            }
            return out;
        }, callback);
    }

    /** Text messages of one conversation containing the keyword, newest first; count 0 = all, beginTime 0 = from the newest. */
    public void searchMessages(ConversationType type, String targetId, String keyword, int count, long beginTime,
                               ResultCallback<List<Message>> callback) {
        async(() -> messages((JSONArray) post("im/search", null, "keyword", keyword, "conversationType", type.getName(),
                "targetId", targetId, "objectNames", "RC:TxtMsg", "count", String.valueOf(count),
                "beginTime", String.valueOf(beginTime))), callback);
    }

    /** Quiet hours are kept on this device: span 0 = none. */
    public void getNotificationQuietHours(GetNotificationQuietHoursCallback callback) {
        main.post(() -> callback.onSuccess(quietStart, quietSpan));
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes, OperationCallback callback) {
        quietStart = startTime;
        quietSpan = spanMinutes;
        main.post(callback::onSuccess);
    }

    public void removeNotificationQuietHours(OperationCallback callback) {
        quietStart = null;
        quietSpan = 0;
        main.post(callback::onSuccess);
    }

    private void prepare(Message message) {
        MessageContent content = message.getContent();
        message.setObjectName(content.getClass().getAnnotation(MessageTag.class).value());
        message.setSenderUserId(userId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
    }

    private void deliver(Message message) throws Exception {
        JSONObject o = (JSONObject) post("im/send", null, "conversationType", message.getConversationType().getName(),
                "targetId", message.getTargetId(), "objectName", message.getObjectName(),
                "content", new String(message.getContent().encode(), StandardCharsets.UTF_8));
        message.setMessageId(o.getInt("messageId"));
        message.setSentTime(o.getLong("sentTime"));
    }

    private void startPolling(int lastId, String connectionId) {
        Thread t = new Thread(() -> {
            int after = lastId;
            while (poller == Thread.currentThread()) {
                try {
                    List<Message> list = messages((JSONArray) post("im/poll", null, "afterId", String.valueOf(after), "connectionId", connectionId));
                    if (!list.isEmpty()) {
                        after = list.get(list.size() - 1).getMessageId();
                        main.post(() -> dispatch(list));
                    }
                    if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                        main.post(() -> setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED));
                    }
                } catch (Failure f) {
                    if (f.code == -1 && poller == Thread.currentThread()) {
                        poller = null;
                        main.post(() -> setStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT));
                    }
                } catch (IOException | JSONException e) {
                    if (poller == Thread.currentThread() && status != ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
                        main.post(() -> setStatus(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE));
                    }
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "im-poll");
        t.setDaemon(true);
        poller = t;
        t.start();
    }

    private void dispatch(List<Message> list) {
        int left = 0;
        for (Message m : list) if (m.getMessageDirection() == Message.MessageDirection.RECEIVE) left++;
        for (Message m : list) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && receiveListener != null) {
                receiveListener.onReceived(m, --left);
            }
        }
        changed();
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus s) {
        if (s == status) return;
        if (s == ConnectionStatusListener.ConnectionStatus.CONNECTED && poller == null) return;
        status = s;
        if (statusListener != null) statusListener.onChanged(s);
    }

    /** Tells the observers once, however many changes come before the main thread gets to it. */
    private void changed() {
        if (changePending) return;
        changePending = true;
        main.post(() -> {
            changePending = false;
            changes.notifyChanged();
        });
    }

    private List<Conversation> conversations(String types, ConversationType type, String targetId) throws Exception {
        JSONArray a = (JSONArray) post("im/conversations", null, "types", types,
                "conversationType", type == null ? null : type.getName(), "targetId", targetId);
        List<Conversation> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            JSONObject latest = o.optJSONObject("latestMessage");
            out.add(new Conversation(type(o.getString("conversationType")), o.getString("targetId"), o.optBoolean("top"),
                    o.optInt("unreadMessageCount"), ConversationNotificationStatus.setValue(o.optInt("notificationStatus", 1)),
                    latest == null ? null : message(latest)));
        }
        return out;
    }

    private List<Message> messages(JSONArray a) throws JSONException {
        List<Message> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) out.add(message(a.getJSONObject(i)));
        return out;
    }

    private Message message(JSONObject o) {
        Message m = new Message();
        m.setMessageId(o.optInt("messageId"));
        m.setConversationType(type(o.optString("conversationType")));
        m.setTargetId(o.optString("targetId"));
        m.setSenderUserId(o.optString("senderUserId"));
        m.setObjectName(o.optString("objectName"));
        m.setSentTime(o.optLong("sentTime"));
        m.setMessageDirection(m.getSenderUserId().equals(userId) ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        m.setContent(decode(m.getObjectName(), o.optString("content")));
        return m;
    }

    private static MessageContent decode(String objectName, String json) {
        Class<? extends MessageContent> type = TYPES.get(objectName);
        if (type == null) return null;
        try {
            Constructor<? extends MessageContent> c = type.getDeclaredConstructor(byte[].class);
            c.setAccessible(true);
            return c.newInstance((Object) json.getBytes(StandardCharsets.UTF_8));
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static ConversationType type(String name) {
        return ConversationType.valueOf(name.toUpperCase(Locale.US));
    }

    private static String names(ConversationType[] types) {
        if (types == null || types.length == 0) return null;
        StringBuilder sb = new StringBuilder();
        for (ConversationType t : types) sb.append(sb.length() > 0 ? "," : "").append(t.getName());
        return sb.toString();
    }

    private static ErrorCode code(Exception e) {
        return e instanceof IOException ? ErrorCode.RC_NET_UNAVAILABLE : ErrorCode.UNKNOWN;
    }

    /** Posts the form (token added; null values left out), or a multipart with {@code file}; returns "data". */
    private Object post(String route, File file, String... fields) throws IOException, JSONException, Failure {
        if (naviServer == null) throw new IOException("IM server not set");
        RequestBody body;
        if (file == null) {
            FormBody.Builder b = new FormBody.Builder();
            if (token != null) b.add("token", token);
            for (int i = 0; i < fields.length; i += 2) if (fields[i + 1] != null) b.add(fields[i], fields[i + 1]);
            body = b.build();
        } else {
            body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", String.valueOf(token))
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
        }
        try (Response r = http.newCall(new Request.Builder().url(naviServer + route).post(body).build()).execute()) {
            JSONObject o = new JSONObject(r.body().string());
            if (o.optInt("code") != 1) throw new Failure(o.optInt("code"), o.optString("desc"));
            return o.isNull("data") ? null : o.get("data");
        }
    }

    private interface Job<T> {
        T run() throws Exception;
    }

    private <T> void async(Job<T> job, ResultCallback<T> callback) {
        io.execute(() -> {
            try {
                T value = job.run();
                main.post(() -> {
                    if (callback != null) callback.onSuccess(value);
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (callback != null) callback.onError(code(e));
                });
            }
        });
    }

    /** Like async, and tells the observers on success. */
    private <T> void change(Job<T> job, ResultCallback<T> callback) {
        async(job, new ResultCallback<T>() {
            @Override
            public void onSuccess(T t) {
                changed();
                if (callback != null) callback.onSuccess(t);
            }

            @Override
            public void onError(ErrorCode e) {
                if (callback != null) callback.onError(e);
            }
        });
    }

    private static final class Failure extends Exception {
        final int code;

        Failure(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    public enum ErrorCode {
        UNKNOWN, RC_NET_UNAVAILABLE
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public abstract static class GetNotificationQuietHoursCallback {
        public abstract void onSuccess(String startTime, int spanMinutes);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        /** A message from someone else; {@code left} = how many of the same batch follow. */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED, NETWORK_UNAVAILABLE, TOKEN_INCORRECT, KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }
}
