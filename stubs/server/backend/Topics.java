/**
 * Backend replacement for this project (the app's own HTTP backend can't be had): topic/* — a single's showcase posts
 * (images, video, voice, article) and the circle topics of the older screens, with likes, comments, reads and the
 * user's wall image.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Topics {
    private Topics() {
    }

    static void register(Server s) {
        Store st = s.store;
        s.route("topic/publish", r -> {
            long me = r.userId();
            Store.Topic t = new Store.Topic();
            t.content = r.param("content");
            t.time = r.param("time");
            t.video = r.save("video");
            String cover = r.save("srceenShot");
            t.image = cover != null ? cover : r.save("img");
            t.voice = r.save("voice");
            t.article = r.param("article");
            for (int i = 1; i <= 9; i++) {
                String path = r.save("img" + i);
                if (path != null) {
                    Map<String, String> img = new LinkedHashMap<>();
                    img.put("url", path);
                    t.images.add(img);
                }
            }
            int type = r.intParam("contentType", -1);
            if (type < 0) type = t.video != null ? 1 : t.voice != null ? 2 : t.article != null ? 3 : 0;
            if (type == 0 && t.images.isEmpty() && t.content == null) throw new ApiException(0, "请输入所要发布的内容");
            if (r.param("contentType") != null && type == 0 && t.images.isEmpty()) throw new ApiException(0, "请选择图片");
            if (type == 1 && t.video == null) throw new ApiException(0, "请选择视频");
            if (type == 2 && t.voice == null) throw new ApiException(0, "请录制语音");
            if (type == 3 && t.article == null) throw new ApiException(0, "请输入文章内容");
            if (type > 3) throw new ApiException(0, "发布类型错误");
            t.contentType = type;
            t.id = st.newId();
            t.userId = me;
            t.createTime = Store.now();
            st.topics.put(t.id, t);
            return Server.Desc.of("发布成功", topic(st, me, t));
        });
        s.route("topic/pageMy", r -> {
            long me = r.userId();
            return Server.Desc.of("获取成功", list(st, me, r, t -> t.userId == me));
        });
        s.route("topic/topicList", r -> {
            long me = r.userId();
            long user = r.intParam("userId", -1);
            return Server.Desc.of("获取成功", list(st, me, r, t -> t.userId == user));
        });
        s.route("topic/pageOnes", r -> {
            long me = r.userId();
            long user = r.intParam("fansId", -1);
            return Server.Desc.of("获取成功", list(st, me, r, t -> t.userId == user));
        });
        s.route("topic/page", r -> {
            long me = r.userId();
            return Server.Desc.of("获取成功", list(st, me, r, t -> !st.user(t.userId).cancelled));
        });
        s.route("topic/hotList", r -> {
            long me = r.userId();
            List<Store.Topic> all = new ArrayList<>(st.topics.values());
            Collections.reverse(all);
            all.sort(Comparator.comparingInt(t -> -(t.zanNum + t.commentNum + t.readNum)));
            List<Object> out = new ArrayList<>();
            for (Store.Topic t : all) if (!st.user(t.userId).cancelled) out.add(topic(st, me, t));
            return Server.Desc.of("获取成功", Friends.page(out, r.intParam("pageNumber", 1), r.intParam("pageSize", 10)));
        });
        s.route("topic/detail", r -> {
            long me = r.userId();
            Store.Topic t = find(st, r);
            if (t.userId == me) t.unread = 0;
            else t.readNum++;
            JsonObject o = topic(st, me, t);
            List<Object> zans = new ArrayList<>(), comments = new ArrayList<>();
            for (long id : t.zans) zans.add(author(st, id));
            for (Store.TopicComment c : st.topicComments.values()) if (c.topicId == t.id) comments.add(comment(st, c));
            o.add("zans", Server.GSON.toJsonTree(zans));
            o.add("comments", Server.GSON.toJsonTree(comments));
            return Server.Desc.of("获取成功", o);
        });
        s.route("topic/delete", r -> {
            long me = r.userId();
            Store.Topic t = find(st, r);
            if (t.userId != me) throw new ApiException(0, "只能删除自己的话题");
            st.topics.remove(t.id);
            st.topicComments.values().removeIf(c -> c.topicId == t.id);
            return Server.Desc.of("删除成功", null);
        });
        s.route("topic/zan", r -> {
            long me = r.userId();
            Store.Topic t = find(st, r);
            boolean zan = !t.zans.remove(me);
            if (zan) {
                t.zans.add(me);
                if (t.userId != me) t.unread++;
            }
            t.zanNum = t.zans.size();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("isZan", zan);
            out.put("zanNum", t.zanNum);
            return Server.Desc.of(zan ? "点赞成功" : "已取消点赞", out);
        });
        s.route("topic/talk", r -> {
            long me = r.userId();
            Store.Topic t = find(st, r);
            return Server.Desc.of("评论成功", comment(st, talk(st, me, t, 0, 0, r.need("content"))));
        });
        s.route("topic/talkByComment", r -> {
            long me = r.userId();
            Store.TopicComment c = st.topicComments.get((long) r.intParam("commentId", -1));
            Store.Topic t = c == null ? null : st.topics.get(c.topicId);
            if (t == null) throw new ApiException(0, "评论不存在");
            return Server.Desc.of("回复成功", comment(st, talk(st, me, t, c.id, c.userId, r.need("content"))));
        });
        s.route("topic/readNum", r -> {
            long me = r.userId();
            int n = 0;
            for (Store.Topic t : st.topics.values()) if (t.userId == me) n += t.unread;
            return Server.Desc.of("获取成功", n);
        });
        s.route("topic/getWallImg", r -> Server.Desc.of("获取成功", st.wallImgs.get(r.userId())));
        s.route("topic/setWallImg", r -> {
            long me = r.userId();
            String path = r.save("img");
            if (path == null) throw new ApiException(0, "请选择图片");
            st.wallImgs.put(me, path);
            return Server.Desc.of("设置成功", path);
        });
    }

    /** A topic as the lists show it: its fields plus the author's nick/avatar and whether the viewer liked it. */
    private static JsonObject topic(Store st, long viewer, Store.Topic t) {
        JsonObject o = Server.GSON.toJsonTree(t).getAsJsonObject();
        Store.User u = st.user(t.userId);
        o.addProperty("accountId", u.id);
        o.addProperty("nick", u.nick);
        o.addProperty("avatar", u.avatar);
        o.addProperty("isZan", t.zans.contains(viewer));
        return o;
    }

    /** Newest first, one page (pageNumber/pageSize, default 1/10). */
    private static Map<String, Object> list(Store st, long viewer, Req r, Predicate<Store.Topic> keep) {
        List<Object> out = new ArrayList<>();
        List<Store.Topic> all = new ArrayList<>(st.topics.values());
        for (int i = all.size() - 1; i >= 0; i--) if (keep.test(all.get(i))) out.add(topic(st, viewer, all.get(i)));
        return Friends.page(out, r.intParam("pageNumber", 1), r.intParam("pageSize", 10));
    }

    private static Store.Topic find(Store st, Req r) throws ApiException {
        Store.Topic t = st.topics.get((long) r.intParam("topicId", -1));
        if (t == null) throw new ApiException(0, "话题不存在");
        return t;
    }

    private static Store.TopicComment talk(Store st, long me, Store.Topic t, long commentId, long byUserId, String content) {
        Store.TopicComment c = new Store.TopicComment();
        c.id = st.newId();
        c.topicId = t.id;
        c.userId = me;
        c.commentId = commentId;
        c.byUserId = byUserId;
        c.content = content;
        c.createTime = Store.now();
        st.topicComments.put(c.id, c);
        t.commentNum++;
        if (t.userId != me) t.unread++;
        return c;
    }

    private static JsonObject comment(Store st, Store.TopicComment c) {
        JsonObject o = Server.GSON.toJsonTree(c).getAsJsonObject();
        Store.User u = st.user(c.userId), by = c.byUserId == 0 ? null : st.user(c.byUserId);
        o.addProperty("nick", u.nick);
        o.addProperty("avatar", u.avatar);
        if (by != null) o.addProperty("byNick", by.nick);
        return o;
    }

    private static Map<String, Object> author(Store st, long id) {
        Store.User u = st.user(id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accountId", u.id);
        m.put("nick", u.nick);
        m.put("avatar", u.avatar);
        return m;
    }
}
