/**
 * Backend replacement for this project (the app's own HTTP backend can't be had): group chats (group/*) with owner,
 * admins, mutes, announcement, head image and QR code, and the system notices (notice/*) through which invitations
 * and join requests are approved. Membership changes go to the IM service (Im.setGroupMembers).
 */
package backend;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

final class Groups {
    /** The sender id of system notices in the IM service: the app shows conversation "120" as 系统消息. */
    static final long SYSTEM = 120;
    private static final int MEMBER = 0, ADMIN = 1, OWNER = 2;
    private static final int INVITE = 0, APPLY = 1, SINGLE = 2, AUDIT = 3;

    private Groups() {
    }

    static void register(Server s) {
        Store st = s.store;
        st.groupMembers = id -> {
            try {
                Store.Group g = st.groups.get(Long.parseLong(id));
                return g == null ? null : new ArrayList<>(g.members.keySet());
            } catch (NumberFormatException e) {
                return null;
            }
        };
        s.route("group/create", r -> {
            Store.User me = st.user(r.userId());
            Store.Group g = new Store.Group();
            g.id = st.newId();
            g.name = r.need("name").trim();
            g.userId = me.id;
            String image = r.save("image");
            g.image = image != null ? image : Store.DEFAULT_AVATAR;
            g.createTime = Store.now();
            add(g, me.id, OWNER);
            for (long id : ids(r.param("ids"))) {
                Store.User u = st.user(id);
                if (u == null || u.cancelled || g.members.containsKey(id) || st.isBlack(id, me.id)) continue;
                add(g, id, MEMBER);
                notify(st, id, 2, 1, me.nick + "邀请您加入了群" + g.name, null, me.id, 0, 0);
            }
            st.groups.put(g.id, g);
            sync(g);
            return Server.Desc.of("创建成功", g.id);
        });
        s.route("group/list", r -> Server.Desc.of("获取成功", mine(st, r.userId(), r.param("keyword"), false)));
        s.route("group/myGroups", r -> Server.Desc.of("获取成功", mine(st, r.userId(), r.param("keyword"), true)));
        s.route("group/groupListByUserId", r -> {
            r.userId();
            long user = Friends.id(r.need("userId"));
            List<Object> out = new ArrayList<>();
            for (Store.Group g : st.groups.values()) if (g.members.containsKey(user)) out.add(details(g, user));
            return Server.Desc.of("获取成功", out);
        });
        for (String path : new String[]{"group/getGroup", "group/getDetail", "group/getInfo", "group/getGroupByCode"}) {
            s.route(path, r -> {
                long me = r.userId();
                return Server.Desc.of("获取成功", details(group(st, r), me));
            });
        }
        s.route("group/getInfoByCode", r -> {
            long me = r.userId();
            return Server.Desc.of("获取成功", details(byCode(st, r.need("code")), me));
        });
        s.route("group/getAll", r -> {
            long me = r.userId();
            Store.Group g = member(st, r, me);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("users", rows(st, g, me, null));
            m.put("num", g.members.size());
            return Server.Desc.of("获取成功", m);
        });
        s.route("group/users", r -> {
            long me = r.userId();
            Store.Group g = member(st, r, me);
            return Server.Desc.of("获取成功", Friends.page(rows(st, g, me, r.param("keyword")),
                    r.intParam("pageNumber", 1), r.intParam("pageSize", 9999)));
        });
        s.route("group/get20", r -> {
            long me = r.userId();
            List<Object> rows = rows(st, member(st, r, me), me, null);
            return Server.Desc.of("获取成功", rows.subList(0, Math.min(20, rows.size())));
        });
        s.route("group/getCount", r -> Server.Desc.of("获取成功", group(st, r).members.size()));
        s.route("group/search", r -> {
            long me = r.userId();
            Store.Group g = member(st, r, me);
            String k = r.param("keyword");
            List<Object> out = new ArrayList<>();
            for (Store.Member m : g.members.values()) {
                Store.User u = st.user(m.userId);
                if (k == null || u.nick.contains(k) || k.equals(m.nick) || (m.nick != null && m.nick.contains(k))) {
                    out.add(Friends.user(st, me, u));
                }
            }
            return Server.Desc.of("获取成功", out);
        });
        s.route("group/getUserDetail", r -> {
            long me = r.userId();
            return Server.Desc.of("获取成功", Friends.user(st, me, Friends.other(st, r.need("userId"))));
        });
        s.route("group/isInGroup", r -> {
            long me = r.userId();
            return Server.Desc.of(group(st, r).members.containsKey(me) ? "在群" : "不在群", null);
        });
        s.route("group/isCommonGroup", r -> {
            long me = r.userId(), other = Friends.id(r.need("id"));
            for (Store.Group g : st.groups.values()) {
                if (g.members.containsKey(me) && g.members.containsKey(other)) return Server.Desc.of("有共同群", g.id);
            }
            throw new ApiException(0, "没有共同群");
        });
        s.route("group/join", r -> {
            Store.User me = st.user(r.userId());
            Store.Group g = member(st, r, me.id);
            boolean manager = g.members.get(me.id).role != MEMBER;
            int sent = 0;
            for (long id : ids(r.need("ids"))) {
                Store.User u = st.user(id);
                if (u == null || u.cancelled || g.members.containsKey(id) || st.isBlack(id, me.id)) continue;
                int kind = u.type == 1 && !manager ? SINGLE : INVITE;
                Store.GroupRequest q = request(st, g, me.id, id, kind, r.param("remark"));
                notify(st, id, 2, 0, me.nick + "邀请您加入群" + g.name, q.text, me.id, q.id, kind == SINGLE ? 1 : 0);
                sent++;
            }
            if (sent == 0) throw new ApiException(0, "对方已在群中");
            return Server.Desc.of("邀请已发送，等待对方同意", sent);
        });
        s.route("group/requestJoin", r -> {
            Store.User me = st.user(r.userId());
            Store.Group g = group(st, r);
            if (g.members.containsKey(me.id)) throw new ApiException(0, "您已在群中");
            if (g.isOpen == 1) {
                add(g, me.id, MEMBER);
                sync(g);
                return Server.Desc.of("加入成功", g.id);
            }
            Store.GroupRequest q = request(st, g, me.id, me.id, APPLY, r.param("inviteText"));
            for (Store.Member m : g.members.values()) {
                if (m.role != MEMBER) notify(st, m.userId, 2, 0, me.nick + "申请加入群" + g.name, q.text, me.id, q.id, 0);
            }
            return Server.Desc.of("请求已发送", q.id);
        });
        s.route("group/updateJoinInvite", r -> {
            long me = r.userId();
            Store.GroupRequest q = pending(st, r.need("noticeId"));
            Store.Group g = st.groups.get(q.groupId);
            if (q.kind == INVITE ? q.userId != me : q.kind != APPLY || !manages(g, me)) throw new ApiException(0, "无权操作");
            return decide(st, g, q, r.intParam("start", 0) == 0);
        });
        s.route("group/updateInGroupRequest", r -> {
            long me = r.userId();
            Store.GroupRequest q = pending(st, r.need("noticeId"));
            Store.Group g = st.groups.get(q.groupId);
            if (q.kind != SINGLE || q.userId != me) throw new ApiException(0, "无权操作");
            if (r.intParam("start", 0) != 0) return decide(st, g, q, false);
            mark(st, q.id, 1);
            q.kind = AUDIT;
            String text = st.user(q.fromId).nick + "邀请" + st.user(me).nick + "加入群" + g.name;
            for (Store.Member m : g.members.values()) if (m.role != MEMBER) notify(st, m.userId, 3, 0, text, q.text, me, q.id, 0);
            return Server.Desc.of("已同意，等待群主审核", null);
        });
        s.route("group/groupAdminAudit", r -> {
            long me = r.userId();
            Store.GroupRequest q = pending(st, r.need("noticeId"));
            Store.Group g = st.groups.get(q.groupId);
            if (q.kind != AUDIT || !manages(g, me)) throw new ApiException(0, "无权操作");
            return decide(st, g, q, r.intParam("state", 0) == 0);
        });
        s.route("group/joinByCode", r -> {
            long me = r.userId();
            Store.Group g = r.param("code") != null ? byCode(st, r.param("code")) : group(st, r);
            if (g.members.containsKey(me)) throw new ApiException(0, "您已在群中");
            add(g, me, MEMBER);
            sync(g);
            return Server.Desc.of("加入成功", g.id);
        });
        s.route("group/getCode", r -> {
            long me = r.userId();
            Store.Group g = member(st, r, me);
            if (g.code == null) {
                do {
                    g.code = Store.token().substring(0, 10);
                } while (codeTaken(st, g));
                g.qr = st.saveFile("image", "png", qr(g.code));
            }
            return Server.Desc.of("获取成功", g.qr);
        });
        s.route("group/updateInfo", r -> {
            long me = r.userId();
            Store.Group g = member(st, r, me);
            if (g.userId != me) throw new ApiException(0, "只有群主可以修改");
            if (r.param("name") != null) g.name = r.param("name").trim();
            if (r.param("notice") != null) {
                g.notice = r.param("notice");
                g.noticeTime = Store.now();
            }
            String image = r.save("image");
            if (image != null) g.image = image;
            return Server.Desc.of("修改成功", image);
        });
        s.route("group/setNick", r -> {
            long me = r.userId();
            member(st, r, me).members.get(me).nick = r.param("nick");
            return Server.Desc.of("修改成功", null);
        });
        s.route("group/eliminate", r -> {
            long me = r.userId();
            Store.Group g = member(st, r, me);
            if (!manages(g, me)) throw new ApiException(0, "只有群主或管理员可以操作");
            int n = 0;
            for (long id : ids(r.need("ids"))) {
                Store.Member m = g.members.get(id);
                if (m == null || m.role == OWNER || (m.role == ADMIN && g.userId != me)) continue;
                g.members.remove(id);
                notify(st, id, 2, 1, "您已被移出群" + g.name, null, me, 0, 0);
                n++;
            }
            if (n == 0) throw new ApiException(0, "请选择要移除的成员");
            sync(g);
            return Server.Desc.of("移除成功", n);
        });
        s.route("group/exit", r -> {
            long me = r.userId();
            Store.Group g = member(st, r, me);
            if (g.userId == me) throw new ApiException(0, "群主不能退出，请解散群");
            g.members.remove(me);
            sync(g);
            return Server.Desc.of("退出成功", null);
        });
        s.route("group/dismiss", r -> {
            long me = r.userId();
            Store.Group g = owned(st, r, me);
            st.groups.remove(g.id);
            st.groupRequests.values().removeIf(q -> q.groupId == g.id);
            for (long id : g.members.keySet()) if (id != me) notify(st, id, 2, 1, "群" + g.name + "已解散", null, me, 0, 0);
            Im.setGroupMembers(String.valueOf(g.id), Collections.emptySet());
            return Server.Desc.of("解散成功", null);
        });
        s.route("group/setOpen", r -> {
            Store.Group g = owned(st, r, r.userId());
            g.isOpen = 1 - g.isOpen;
            return Server.Desc.of("设置成功", g.isOpen);
        });
        s.route("group/moveAdmin", r -> {
            long me = r.userId();
            Store.Group g = owned(st, r, me);
            Store.Member to = g.members.get(Friends.id(r.need("byUserId")));
            if (to == null || to.userId == me) throw new ApiException(0, "对方不在该群");
            g.members.get(me).role = MEMBER;
            to.role = OWNER;
            g.userId = to.userId;
            notify(st, to.userId, 2, 1, "您已成为群" + g.name + "的群主", null, me, 0, 0);
            return Server.Desc.of("转让成功", null);
        });
        s.route("group/listAdmin", r -> {
            long me = r.userId();
            Store.Group g = member(st, r, me);
            List<Object> out = new ArrayList<>();
            for (Store.Member m : g.members.values()) if (m.role == ADMIN) out.add(row(st, m, me));
            return Server.Desc.of("获取成功", out);
        });
        s.route("group/addAdmin", r -> setRole(st, r, ADMIN));
        s.route("group/removeAdmin", r -> setRole(st, r, MEMBER));
        s.route("group/setGag", r -> {
            long me = r.userId();
            Store.Group g = member(st, r, me);
            if (!manages(g, me)) throw new ApiException(0, "只有群主或管理员可以操作");
            g.gagType = r.intParam("gagType", 0);
            return Server.Desc.of("设置成功", g.gagType);
        });
        s.route("group/addGag", r -> {
            long me = r.userId();
            Store.Group g = member(st, r, me);
            if (!manages(g, me)) throw new ApiException(0, "只有群主或管理员可以操作");
            Store.Member m = g.members.get(Friends.id(r.need("byUserId")));
            if (m == null) throw new ApiException(0, "对方不在该群");
            if (m.role == OWNER) throw new ApiException(0, "不能禁言群主");
            m.gag = true;
            notify(st, m.userId, 2, 1, "您在群" + g.name + "中已被禁言", r.param("remark"), me, 0, 0);
            return Server.Desc.of("禁言成功", null);
        });
        s.route("group/removeGag", r -> {
            long me = r.userId();
            Store.Group g = member(st, r, me);
            if (!manages(g, me)) throw new ApiException(0, "只有群主或管理员可以操作");
            for (long id : ids(r.need("ids"))) if (g.members.containsKey(id)) g.members.get(id).gag = false;
            return Server.Desc.of("已解除禁言", null);
        });
        s.route("group/listGagUser", r -> {
            long me = r.userId();
            Store.Group g = member(st, r, me);
            List<Object> out = new ArrayList<>();
            for (Store.Member m : g.members.values()) if (m.gag) out.add(row(st, m, me));
            return Server.Desc.of("获取成功", out);
        });
        s.route("group/listUsers", r -> {
            long me = r.userId();
            Store.Group g = member(st, r, me);
            List<Object> out = new ArrayList<>();
            for (long id : st.friends.getOrDefault(me, Collections.emptySet())) {
                if (!g.members.containsKey(id) && !st.user(id).cancelled) out.add(Friends.user(st, me, st.user(id)));
            }
            return Server.Desc.of("获取成功", out);
        });
        s.route("group/sendToStranger", r -> {
            long me = r.userId();
            Store.Group g = member(st, r, me);
            if (!g.members.containsKey(Friends.id(r.need("byUserId")))) throw new ApiException(0, "对方不在该群");
            return Server.Desc.of("可以私聊", null);
        });
        s.route("group/findBymeipo", r -> {
            long me = r.userId();
            String k = r.param("input");
            List<Object> out = new ArrayList<>();
            for (Store.Collect c : st.collects) {
                Store.User u = st.user(c.targetId);
                if (c.userId != me || u == null || u.cancelled || u.type != 2) continue;
                if (k == null || u.nick.contains(k) || k.equals(u.mobile) || k.equals(u.no)) out.add(Friends.user(st, me, u));
            }
            return Server.Desc.of("获取成功", out);
        });
        s.route("notice/pageList", r -> {
            long me = r.userId();
            List<Object> rows = new ArrayList<>();
            for (int i = st.notices.size() - 1; i >= 0; i--) if (st.notices.get(i).userId == me) rows.add(st.notices.get(i));
            return Server.Desc.of("获取成功", Friends.page(rows, r.intParam("pageNumber", 1), r.intParam("pageSize", 100)));
        });
    }

    /**
     * Files a system notice for a user (notice/pageList) and posts its text into the user's system conversation "120".
     * type 0 matchmaker assigned, 1 single team, 2 group, 3 group audit; msgType 0 a request, 1 plain notice.
     */
    static Store.Notice notify(Store st, long userId, int type, int msgType, String content, String remark, long ids,
                               long noticeId, int requestType) {
        Store.Notice n = new Store.Notice();
        n.id = st.newId();
        n.userId = userId;
        n.type = type;
        n.msgType = msgType;
        n.content = content;
        n.remark = remark;
        n.ids = ids;
        n.noticeId = noticeId;
        n.requestType = requestType;
        n.createTime = Store.now();
        st.notices.add(n);
        JsonObject c = new JsonObject();
        c.addProperty("content", remark == null ? content : content + "：" + remark);
        Im.post(SYSTEM, "system", String.valueOf(userId), "RC:TxtMsg", c.toString());
        return n;
    }

    private static Object decide(Store st, Store.Group g, Store.GroupRequest q, boolean agree) {
        q.state = agree ? 1 : 2;
        mark(st, q.id, q.state);
        if (!agree) return Server.Desc.of("已拒绝", null);
        if (!g.members.containsKey(q.userId)) {
            add(g, q.userId, MEMBER);
            sync(g);
        }
        String nick = st.user(q.userId).nick;
        if (q.kind == INVITE) notify(st, q.fromId, 2, 1, nick + "已接受邀请，加入了群" + g.name, null, q.userId, q.id, 0);
        else notify(st, q.userId, 2, 1, "您已加入群" + g.name, null, g.userId, q.id, 0);
        return Server.Desc.of("已同意", g.id);
    }

    /** Sets the state of the pending notices that carry a request. */
    private static void mark(Store st, long requestId, int state) {
        for (Store.Notice n : st.notices) if (n.noticeId == requestId && n.msgType == 0 && n.state == 0) n.state = state;
    }

    private static Store.GroupRequest request(Store st, Store.Group g, long from, long user, int kind, String text) {
        Store.GroupRequest q = new Store.GroupRequest();
        q.id = st.newId();
        q.groupId = g.id;
        q.fromId = from;
        q.userId = user;
        q.kind = kind;
        q.text = text;
        q.createTime = Store.now();
        st.groupRequests.put(q.id, q);
        return q;
    }

    private static Store.GroupRequest pending(Store st, String noticeId) throws ApiException {
        Store.GroupRequest q = st.groupRequests.get(Friends.id(noticeId));
        if (q == null || !st.groups.containsKey(q.groupId)) throw new ApiException(0, "申请不存在");
        if (q.state != 0) throw new ApiException(0, "该申请已处理");
        return q;
    }

    private static Object setRole(Store st, Req r, int role) throws ApiException {
        long me = r.userId();
        Store.Group g = owned(st, r, me);
        for (long id : ids(r.need("ids"))) {
            Store.Member m = g.members.get(id);
            if (m != null && m.role != OWNER) m.role = role;
        }
        return Server.Desc.of("设置成功", null);
    }

    private static void add(Store.Group g, long userId, int role) {
        Store.Member m = new Store.Member();
        m.userId = userId;
        m.role = role;
        m.joinTime = Store.now();
        g.members.put(userId, m);
    }

    private static void sync(Store.Group g) {
        Im.setGroupMembers(String.valueOf(g.id), new ArrayList<>(g.members.keySet()));
    }

    private static boolean manages(Store.Group g, long userId) {
        Store.Member m = g.members.get(userId);
        return m != null && m.role != MEMBER;
    }

    private static Store.Group group(Store st, Req r) throws ApiException {
        String id = r.need("groupId");
        Store.Group g = st.groups.get(Friends.id(id));
        if (g == null) throw new ApiException(0, "群不存在");
        return g;
    }

    /** The group of field groupId, which the caller must belong to. */
    private static Store.Group member(Store st, Req r, long userId) throws ApiException {
        String id = r.param("groupId");
        Store.Group g = id == null ? null : st.groups.get(Friends.id(id));
        if (g == null) throw new ApiException(0, "该群已解散");
        if (!g.members.containsKey(userId)) throw new ApiException(0, "您已不在该群");
        return g;
    }

    private static Store.Group owned(Store st, Req r, long userId) throws ApiException {
        Store.Group g = member(st, r, userId);
        if (g.userId != userId) throw new ApiException(0, "只有群主可以操作");
        return g;
    }

    private static Store.Group byCode(Store st, String code) throws ApiException {
        for (Store.Group g : st.groups.values()) if (code.trim().equals(g.code)) return g;
        throw new ApiException(0, "群不存在");
    }

    private static boolean codeTaken(Store st, Store.Group g) {
        for (Store.Group o : st.groups.values()) if (o != g && g.code.equals(o.code)) return true;
        return false;
    }

    /** The caller's groups (or only those it owns), name containing keyword, as {id, name, image}. */
    private static List<Object> mine(Store st, long me, String keyword, boolean owned) {
        List<Object> out = new ArrayList<>();
        for (Store.Group g : st.groups.values()) {
            if (!g.members.containsKey(me) || (owned && g.userId != me) || (keyword != null && !g.name.contains(keyword))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.id);
            m.put("name", g.name);
            m.put("image", g.image);
            out.add(m);
        }
        return out;
    }

    /** GroupDetailsBean as seen by the viewer. */
    private static Map<String, Object> details(Store.Group g, long viewer) {
        Store.Member me = g.members.get(viewer);
        StringBuilder gag = new StringBuilder();
        for (Store.Member m : g.members.values()) if (m.gag) gag.append(gag.length() > 0 ? "," : "").append(m.userId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", g.id);
        d.put("name", g.name);
        d.put("image", g.image);
        d.put("notice", g.notice);
        d.put("noticeTime", g.noticeTime);
        d.put("num", g.members.size());
        d.put("userId", g.userId);
        d.put("isCanLive", 1);
        d.put("isOpen", g.isOpen);
        d.put("isAdmin", me != null && me.role == ADMIN);
        d.put("isMaster", me != null && me.role == OWNER);
        d.put("gagType", g.gagType);
        d.put("gagUsers", gag.toString());
        d.put("createTime", g.createTime);
        return d;
    }

    private static List<Object> rows(Store st, Store.Group g, long viewer, String keyword) {
        List<Object> out = new ArrayList<>();
        for (Store.Member m : g.members.values()) {
            Map<String, Object> row = row(st, m, viewer);
            if (keyword == null || String.valueOf(row.get("nick")).contains(keyword)
                    || String.valueOf(row.get("remark")).contains(keyword)) out.add(row);
        }
        return out;
    }

    /** GroupUsersBean: remark = the member's group nick, else the viewer's remark for them. */
    private static Map<String, Object> row(Store st, Store.Member m, long viewer) {
        Store.User u = st.user(m.userId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", u.id);
        row.put("nick", u.nick);
        row.put("avatar", u.avatar);
        row.put("remark", m.nick != null ? m.nick : st.remark(viewer, u.id));
        row.put("role", m.role);
        row.put("gag", m.gag);
        return row;
    }

    private static Set<Long> ids(String list) {
        Set<Long> out = new LinkedHashSet<>();
        if (list == null) return out;
        for (String p : list.split(",")) {
            try {
                out.add(Long.parseLong(p.trim()));
            } catch (NumberFormatException ignored) {
                // a stray comma or text names nobody
            }
        }
        return out;
    }

    /** A PNG of the QR code of the text. */
    private static byte[] qr(String text) {
        try {
            BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
            BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < bits.getWidth(); x++) {
                for (int y = 0; y < bits.getHeight(); y++) img.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
