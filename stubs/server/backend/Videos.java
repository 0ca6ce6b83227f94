/** Backend replacement for this project (the app's own HTTP backend can't be had): video/* short videos with likes and comments, report/add. */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Videos {
    /** report/add's source for a video. */
    static final int SOURCE_VIDEO = 5;

    private Videos() {
    }

    static void register(Server s) {
        Store st = s.store;
        s.route("video/pageAll", r -> {
            long me = r.userId();
            return Server.Desc.of("获取成功", list(st, me, r, v -> !st.user(v.userId).cancelled));
        });
        s.route("video/pageMyFans", r -> {
            long me = r.userId();
            return Server.Desc.of("获取成功", list(st, me, r, v -> st.isFriend(me, v.userId) && !st.user(v.userId).cancelled));
        });
        s.route("video/pageMy", r -> {
            long me = r.userId();
            return Server.Desc.of("获取成功", list(st, me, r, v -> v.userId == me));
        });
        s.route("video/pushlish", r -> {
            long me = r.userId();
            Store.Video v = new Store.Video();
            v.video = r.save("video");
            if (v.video == null) throw new ApiException(0, "请选择视频");
            v.img = r.save("img");
            v.content = r.param("content");
            v.id = st.newId();
            v.userId = me;
            v.createTime = Store.now();
            st.videos.put(v.id, v);
            return Server.Desc.of("发布成功", video(st, me, v));
        });
        s.route("video/del", r -> {
            long me = r.userId();
            Store.Video v = find(st, r.intParam("videoId", -1));
            if (v.userId != me) throw new ApiException(0, "只能删除自己的视频");
            st.videos.remove(v.id);
            st.videoComments.values().removeIf(c -> c.videoId == v.id);
            return Server.Desc.of("删除成功", null);
        });
        s.route("video/zan", r -> {
            long me = r.userId();
            Store.Video v = find(st, r.intParam("id", -1));
            boolean zan = toggle(v.zans, me);
            v.zanNum = v.zans.size();
            return Server.Desc.of(zan ? "点赞成功" : "已取消点赞", video(st, me, v));
        });
        s.route("video/comment", r -> {
            long me = r.userId();
            Store.Video v = find(st, r.intParam("id", -1));
            Store.VideoComment c = new Store.VideoComment();
            c.id = st.newId();
            c.videoId = v.id;
            c.userId = me;
            c.content = r.need("content");
            c.createTime = Store.now();
            st.videoComments.put(c.id, c);
            v.commentCount++;
            return Server.Desc.of("评论成功", comment(st, me, c));
        });
        s.route("video/comments", r -> {
            long me = r.userId();
            Store.Video v = find(st, r.intParam("videoId", -1));
            List<Object> out = new ArrayList<>();
            for (Store.VideoComment c : st.videoComments.values()) if (c.videoId == v.id) out.add(comment(st, me, c));
            Collections.reverse(out);
            return Server.Desc.of("获取成功", Friends.page(out, r.intParam("pageNumber", 1), r.intParam("pageSize", 10)));
        });
        s.route("video/zanComment", r -> {
            long me = r.userId();
            Store.VideoComment c = st.videoComments.get((long) r.intParam("id", -1));
            if (c == null) throw new ApiException(0, "评论不存在");
            boolean zan = toggle(c.zans, me);
            c.zanNum = c.zans.size();
            return Server.Desc.of(zan ? "点赞成功" : "已取消点赞", comment(st, me, c));
        });
        s.route("report/add", r -> {
            long me = r.userId();
            int source = r.intParam("source", 0);
            long target = r.intParam("targetUserId", -1);
            if (source == SOURCE_VIDEO) find(st, target);
            else Friends.other(st, r.need("targetUserId"));
            Discover.report(st, me, target, source, r.need("content"), r.param("mobile"));
            return Server.Desc.of("举报成功", null);
        });
    }

    private static Store.Video find(Store st, long id) throws ApiException {
        Store.Video v = st.videos.get(id);
        if (v == null) throw new ApiException(0, "视频不存在");
        return v;
    }

    /** Likes (true) or, when already liked, unlikes. */
    private static boolean toggle(Set<Long> zans, long me) {
        if (zans.remove(me)) return false;
        zans.add(me);
        return true;
    }

    /** Newest first, one page (pageNumber/pageSize, default 1/10). */
    private static Map<String, Object> list(Store st, long me, Req r, Predicate<Store.Video> keep) {
        List<Object> out = new ArrayList<>();
        List<Store.Video> all = new ArrayList<>(st.videos.values());
        for (int i = all.size() - 1; i >= 0; i--) if (keep.test(all.get(i))) out.add(video(st, me, all.get(i)));
        return Friends.page(out, r.intParam("pageNumber", 1), r.intParam("pageSize", 10));
    }

    private static JsonObject video(Store st, long me, Store.Video v) {
        JsonObject o = Server.GSON.toJsonTree(v).getAsJsonObject();
        Store.User u = st.user(v.userId);
        o.addProperty("nick", u.nick);
        o.addProperty("avatar", u.avatar);
        o.addProperty("isZan", v.zans.contains(me));
        return o;
    }

    private static JsonObject comment(Store st, long me, Store.VideoComment c) {
        JsonObject o = Server.GSON.toJsonTree(c).getAsJsonObject();
        Store.User u = st.user(c.userId);
        o.addProperty("nick", u.nick);
        o.addProperty("avatar", u.avatar);
        o.addProperty("isZan", c.zans.contains(me));
        return o;
    }
}
