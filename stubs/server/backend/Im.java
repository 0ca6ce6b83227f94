/**
 * Backend replacement for this project: the IM service's server side (RongCloud's service can't be had), state in
 * memory. The io.rong stand-ins in stubs/java call these routes with the IM token that account login hands back;
 * other route classes post custom messages (transfers, red envelopes, notices) through {@link #post}.
 * Conversation types travel as "private", "group", "system"; a message's content is the JSON its class encodes.
 * Each im/connect issues a connection id that im/poll carries: a user's newer connect ends the older connection.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

public final class Im {
    private static final Map<Server, Im> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    /** Every stored copy: one for each user who sees the message. */
    private final List<Message> messages = new ArrayList<>();
    /** owner|type|target -> that user's conversation settings. */
    private final Map<String, Conv> convs = new HashMap<>();
    private final Map<String, Set<Long>> groups = new HashMap<>();
    private final Set<String> fixedGroups = new HashSet<>();
    /** user -> the id of the user's latest connection: an older one learns at its next poll that it was replaced. */
    private final Map<Long, String> connections = new HashMap<>();
    private int nextId = 1;

    private Im(Store store) {
        this.store = store;
    }

    /** One copy of a message in one user's view; Gson gives the public fields. */
    public static final class Message {
        public final int messageId;
        public final String conversationType, targetId, senderUserId, objectName, content;
        public final long sentTime;
        transient final long owner;
        transient boolean read;

        Message(int id, long owner, String type, String targetId, long sender, String objectName, String content, long time) {
            this.messageId = id;
            this.owner = owner;
            this.conversationType = type;
            this.targetId = targetId;
            this.senderUserId = String.valueOf(sender);
            this.objectName = objectName;
            this.content = content;
            this.sentTime = time;
            this.read = owner == sender;
        }
    }

    private static final class Conv {
        boolean top, hidden;
        int notify = 1;
    }

    public static void register(Server s) {
        Im im = new Im(s.store);
        ALL.put(s, im);
        s.route("im/connect", r -> {
            long u = im.user(r);
            int last = 0;
            for (Message m : im.messages) if (m.owner == u) last = m.messageId;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("userId", String.valueOf(u));
            out.put("lastId", last);
            String connection = UUID.randomUUID().toString();
            im.connections.put(u, connection);
            out.put("connectionId", connection);
            return out;
        });
        s.route("im/send", r -> {
            long u = im.user(r);
            try {
                return im.send(u, r.need("conversationType"), r.need("targetId"), r.need("objectName"), r.need("content"));
            } catch (IllegalArgumentException e) {
                throw new ApiException(0, "会话不存在");
            }
        });
        s.route("im/upload", r -> {
            im.user(r);
            String path = r.save("file");
            if (path == null) throw new ApiException(0, "请选择文件");
            return path;
        });
        s.route("im/poll", r -> {
            long u = im.user(r);
            if (!r.need("connectionId").equals(im.connections.get(u))) throw new ApiException(-1, "账号已在其他设备登录");
            int after = r.intParam("afterId", 0);
            List<Message> out = new ArrayList<>();
            for (Message m : im.messages) if (m.owner == u && m.messageId > after) out.add(m);
            return out;
        });
        s.route("im/messages", r -> {
            List<Message> out = im.of(im.user(r), r.need("conversationType"), r.need("targetId"));
            int count = r.intParam("count", 0);
            return count > 0 && out.size() > count ? out.subList(out.size() - count, out.size()) : out;
        });
        s.route("im/conversations", r -> im.conversations(im.user(r), r.param("types"), r.param("conversationType"), r.param("targetId")));
        s.route("im/read", r -> {
            int n = 0;
            for (Message m : im.of(im.user(r), r.need("conversationType"), r.need("targetId"))) {
                if (!m.read) n++;
                m.read = true;
            }
            return n;
        });
        s.route("im/remove", r -> {
            long u = im.user(r);
            String type = r.need("conversationType"), target = r.need("targetId");
            for (Message m : im.of(u, type, target)) m.read = true;
            im.conv(u, type, target).hidden = true;
            return true;
        });
        s.route("im/clear", r -> {
            long u = im.user(r);
            String ids = r.param("ids");
            if (ids != null) {
                Set<String> set = new HashSet<>(Arrays.asList(ids.split(",")));
                int before = im.messages.size();
                im.messages.removeIf(m -> m.owner == u && set.contains(String.valueOf(m.messageId)));
                return before - im.messages.size();
            }
            List<Message> gone = im.of(u, r.need("conversationType"), r.need("targetId"));
            im.messages.removeAll(gone);
            return gone.size();
        });
        s.route("im/top", r -> {
            im.conv(im.user(r), r.need("conversationType"), r.need("targetId")).top = r.intParam("top", 0) == 1;
            return true;
        });
        s.route("im/notify", r -> {
            Conv c = im.conv(im.user(r), r.need("conversationType"), r.need("targetId"));
            c.notify = r.intParam("status", c.notify);
            return c.notify;
        });
        s.route("im/search", r -> {
            long u = im.user(r);
            String keyword = r.need("keyword"), type = r.param("conversationType"), target = r.param("targetId");
            String types = r.param("types"), names = r.param("objectNames");
            long begin = r.param("beginTime") == null ? 0 : Long.parseLong(r.param("beginTime"));
            int count = r.intParam("count", 0);
            List<Message> out = new ArrayList<>();
            for (int i = im.messages.size() - 1; i >= 0 && (count == 0 || out.size() < count); i--) {
                Message m = im.messages.get(i);
                if (m.owner != u || (begin > 0 && m.sentTime > begin) || (type != null && !m.conversationType.equalsIgnoreCase(type))
                        || (target != null && !m.targetId.equals(target))
                        || (types != null && !Arrays.asList(types.toLowerCase(Locale.ROOT).split(",")).contains(m.conversationType))
                        || (names != null && !Arrays.asList(names.split(",")).contains(m.objectName))) continue;
                try {
                    if (matches(JsonParser.parseString(m.content), keyword)) out.add(m);
                } catch (RuntimeException ignored) {
                    // content that is no JSON matches nothing
                }
            }
            return out;
        });
    }

    /**
     * Stores a message from {@code fromUserId} for everyone who sees it and returns the sender's copy (for "system",
     * the receiver's). Private: sender and the user {@code targetId}; group: every member of group {@code targetId}
     * (see {@link #setGroupMembers}); system: the user {@code targetId} only, in a conversation with the sender.
     */
    public static Message post(long fromUserId, String conversationType, String targetId, String objectName, String contentJson) {
        Server s = Server.current();
        synchronized (s.store) {
            return ALL.get(s).send(fromUserId, conversationType, targetId, objectName, contentJson);
        }
    }

    /** The members of a group; until it is set, a group's members are those who sent to it. */
    public static void setGroupMembers(String groupId, Collection<Long> ids) {
        Server s = Server.current();
        synchronized (s.store) {
            Im im = ALL.get(s);
            im.groups.put(groupId, new HashSet<>(ids));
            im.fixedGroups.add(groupId);
        }
    }

    private long user(Req r) throws ApiException {
        Long id = store.imTokens.get(r.need("token"));
        if (id == null) throw new ApiException(-1, "token 无效");
        return id;
    }

    private Message send(long from, String type, String target, String objectName, String content) {
        type = type.toLowerCase(Locale.ROOT);
        long now = System.currentTimeMillis();
        switch (type) {
            case "private":
                long to = Long.parseLong(target);
                if (to != from) add(to, type, String.valueOf(from), from, objectName, content, now);
                return add(from, type, target, from, objectName, content, now);
            case "group":
                Set<Long> members = groups.computeIfAbsent(target, k -> new HashSet<>());
                if (!fixedGroups.contains(target)) members.add(from);
                Message mine = add(from, type, target, from, objectName, content, now);
                for (long m : members) if (m != from) add(m, type, target, from, objectName, content, now);
                return mine;
            case "system":
                return add(Long.parseLong(target), type, String.valueOf(from), from, objectName, content, now);
            default:
                throw new IllegalArgumentException(type);
        }
    }

    private Message add(long owner, String type, String target, long from, String objectName, String content, long time) {
        Message m = new Message(nextId++, owner, type, target, from, objectName, content, time);
        messages.add(m);
        conv(owner, type, target).hidden = false;
        return m;
    }

    private Conv conv(long owner, String type, String target) {
        return convs.computeIfAbsent(owner + "|" + type.toLowerCase(Locale.ROOT) + "|" + target, k -> new Conv());
    }

    private List<Message> of(long owner, String type, String target) {
        List<Message> out = new ArrayList<>();
        for (Message m : messages) {
            if (m.owner == owner && m.conversationType.equalsIgnoreCase(type) && m.targetId.equals(target)) out.add(m);
        }
        return out;
    }

    /** The user's conversations (top first, then newest), optionally of some types or just one. */
    private List<Map<String, Object>> conversations(long owner, String types, String type, String target) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Conv> e : convs.entrySet()) {
            String[] key = e.getKey().split("\\|", 3);
            if (Long.parseLong(key[0]) != owner || e.getValue().hidden) continue;
            if (types != null && !Arrays.asList(types.toLowerCase(Locale.ROOT).split(",")).contains(key[1])) continue;
            if (type != null && !(key[1].equalsIgnoreCase(type) && key[2].equals(target))) continue;
            List<Message> list = of(owner, key[1], key[2]);
            int unread = 0;
            for (Message m : list) if (!m.read) unread++;
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("conversationType", key[1]);
            c.put("targetId", key[2]);
            c.put("top", e.getValue().top);
            c.put("notificationStatus", e.getValue().notify);
            c.put("unreadMessageCount", unread);
            c.put("latestMessage", list.isEmpty() ? null : list.get(list.size() - 1));
            out.add(c);
        }
        out.sort(Comparator.<Map<String, Object>, Boolean>comparing(c -> !(Boolean) c.get("top"))
                .thenComparing(c -> c.get("latestMessage") == null ? 0 : -((Message) c.get("latestMessage")).sentTime));
        return out;
    }

    private static boolean matches(JsonElement e, String keyword) {
        if (e.isJsonPrimitive()) return e.getAsJsonPrimitive().isString() && e.getAsString().contains(keyword);
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : ((JsonObject) e).entrySet()) if (matches(f.getValue(), keyword)) return true;
        }
        return false;
    }
}
