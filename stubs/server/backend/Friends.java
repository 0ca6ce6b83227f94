/**
 * Backend replacement for this project (the app's own HTTP backend can't be had): friends and friend requests (fans/*),
 * remarks, the black list (black/*), follows (focus/*) and the phone book match (account/phoneBook).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

final class Friends {
    private Friends() {
    }

    static void register(Server s) {
        Store st = s.store;
        s.route("fans/getByNo", r -> {
            long me = r.userId();
            String no = r.need("no").trim();
            Store.User u = null;
            for (Store.User o : st.users.values()) if (!o.cancelled && (no.equals(o.no) || no.equals(o.mobile))) u = o;
            if (u == null) throw new ApiException(0, "用户不存在");
            Map<String, Object> m = user(st, me, u);
            m.put("fans", st.isFriend(me, u.id));
            return Server.Desc.of("获取成功", m);
        });
        s.route("fans/pageByNo", r -> {
            long me = r.userId();
            String k = r.param("keyword");
            List<Object> rows = new ArrayList<>();
            for (Store.User u : st.users.values()) {
                if (u.cancelled || u.id == me) continue;
                if (k == null || k.equals(u.no) || k.equals(u.mobile) || u.nick.contains(k)) rows.add(user(st, me, u));
            }
            return Server.Desc.of("获取成功", page(rows, r.intParam("pageNumber", 1), r.intParam("pageSize", 10)));
        });
        s.route("fans/getByFaId", r -> {
            long me = r.userId();
            Store.User u = other(st, r.need("id"));
            Map<String, Object> m = user(st, me, u);
            m.put("fans", st.isFriend(me, u.id));
            m.put("isBlack", st.isBlack(me, u.id));
            return Server.Desc.of("获取成功", m);
        });
        s.route("fans/list", r -> {
            long me = r.userId();
            List<Object> rows = new ArrayList<>();
            for (long id : st.friends.getOrDefault(me, Collections.emptySet())) rows.add(user(st, me, st.user(id)));
            return Server.Desc.of("获取成功", rows);
        });
        s.route("fans/addByUId", r -> apply(st, r.userId(), other(st, r.need("userId")), r.param("msg")));
        s.route("fans/addFans", r -> {
            Store.User u = byMobile(st, r.need("mobile"));
            if (u == null) throw new ApiException(0, "用户不存在");
            return apply(st, r.userId(), u, r.param("msg"));
        });
        s.route("fans/newFansNum", r -> {
            long me = r.userId();
            int n = 0;
            for (Store.FriendApply a : st.friendApplies) if (a.toId == me && a.state == 0) n++;
            return Server.Desc.of("获取成功", n);
        });
        s.route("fans/pageNews", r -> {
            long me = r.userId();
            List<Object> rows = new ArrayList<>();
            for (int i = st.friendApplies.size() - 1; i >= 0; i--) {
                Store.FriendApply a = st.friendApplies.get(i);
                if (a.toId != me) continue;
                Store.User u = st.user(a.userId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", a.id);
                m.put("userId", a.userId);
                m.put("nick", u.nick);
                m.put("head", u.avatar);
                m.put("msg", a.msg);
                m.put("state", a.state);
                m.put("createTime", a.createTime);
                rows.add(m);
            }
            return Server.Desc.of("获取成功", page(rows, r.intParam("pageNumber", 1), r.intParam("pageSize", 10)));
        });
        s.route("fans/examineNews", r -> {
            long me = r.userId();
            long id = id(r.need("id"));
            Store.FriendApply a = null;
            for (Store.FriendApply x : st.friendApplies) if (x.id == id && x.toId == me) a = x;
            if (a == null) throw new ApiException(0, "申请不存在");
            if (a.state != 0) throw new ApiException(0, "该申请已处理");
            a.state = 1;
            st.befriend(me, a.userId);
            return Server.Desc.of("已添加", null);
        });
        s.route("fans/delFans", r -> {
            long me = r.userId();
            Store.User u = other(st, r.need("friendUid"));
            if (!st.isFriend(me, u.id)) throw new ApiException(0, "对方不是您的好友");
            st.friends.get(me).remove(u.id);
            st.friends.get(u.id).remove(me);
            return Server.Desc.of("删除成功", null);
        });
        s.route("fans/setBlack", r -> {
            long me = r.userId();
            Store.User u = other(st, r.need("friendUid"));
            if (st.isBlack(me, u.id)) {
                st.blacks.get(me).remove(u.id);
                return Server.Desc.of("已移出黑名单", false);
            }
            st.blacks.computeIfAbsent(me, k -> new LinkedHashSet<>()).add(u.id);
            return Server.Desc.of("已加入黑名单", true);
        });
        s.route("fans/setRemark", r -> {
            long me = r.userId();
            Store.User u = other(st, r.need("userId"));
            String remark = r.param("remark");
            if (remark == null) st.remarks.getOrDefault(me, new LinkedHashMap<>()).remove(u.id);
            else st.remarks.computeIfAbsent(me, k -> new LinkedHashMap<>()).put(u.id, remark.trim());
            return Server.Desc.of("设置成功", remark);
        });
        s.route("black/isBlack", r -> {
            long me = r.userId();
            return Server.Desc.of(st.isBlack(me, other(st, r.need("byAccountId")).id) ? "在黑名单" : "不在黑名单", null);
        });
        s.route("black/save", r -> {
            long me = r.userId();
            Store.User u = other(st, r.need("byAccountId"));
            if (u.id == me) throw new ApiException(0, "不能拉黑自己");
            st.blacks.computeIfAbsent(me, k -> new LinkedHashSet<>()).add(u.id);
            return Server.Desc.of("已加入黑名单", null);
        });
        s.route("black/delete", r -> {
            long me = r.userId();
            Store.User u = other(st, r.need("byAccountId"));
            if (!st.isBlack(me, u.id)) throw new ApiException(0, "不在黑名单");
            st.blacks.get(me).remove(u.id);
            return Server.Desc.of("已移出黑名单", null);
        });
        s.route("black/page", r -> {
            long me = r.userId();
            List<Object> rows = new ArrayList<>();
            for (long id : st.blacks.getOrDefault(me, Collections.emptySet())) {
                Map<String, Object> m = user(st, me, st.user(id));
                m.put("byAccountId", id);
                m.put("isBlack", true);
                rows.add(m);
            }
            return Server.Desc.of("获取成功", page(rows, r.intParam("pageNumber", 1), r.intParam("pageSize", 9999)));
        });
        s.route("focus/addOne", r -> {
            long me = r.userId();
            Store.User u = other(st, r.need("byUserId"));
            if (u.id == me) throw new ApiException(0, "不能关注自己");
            st.follows.computeIfAbsent(me, k -> new LinkedHashMap<>()).putIfAbsent(u.id, Store.now());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ismutual", st.follows(u.id, me));
            m.put("isFocus", true);
            return Server.Desc.of("关注成功", m);
        });
        s.route("focus/delFocus", r -> {
            long me = r.userId();
            Store.User u = other(st, r.need("byUserId"));
            if (!st.follows(me, u.id)) throw new ApiException(0, "未关注");
            st.follows.get(me).remove(u.id);
            return Server.Desc.of("已取消关注", null);
        });
        s.route("focus/listMyFocus", r -> {
            long me = r.userId();
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<Long, String> e : st.follows.getOrDefault(me, Collections.emptyMap()).entrySet()) {
                Map<String, Object> m = focusRow(st, me, st.user(e.getKey()), e.getValue(), r.param("keyword"));
                if (m != null) rows.add(m);
            }
            return Server.Desc.of("获取成功", page(rows, r.intParam("pageNumber", 1), r.intParam("pageSize", 10)));
        });
        s.route("focus/listFocusMe", r -> {
            long me = r.userId();
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<Long, Map<Long, String>> e : st.follows.entrySet()) {
                String since = e.getValue().get(me);
                if (since == null || st.user(e.getKey()).cancelled) continue;
                Map<String, Object> m = focusRow(st, me, st.user(e.getKey()), since, r.param("keyword"));
                if (m != null) rows.add(m);
            }
            return Server.Desc.of("获取成功", page(rows, r.intParam("pageNumber", 1), r.intParam("pageSize", 10)));
        });
        s.route("focus/sumFocus", r -> {
            long me = r.userId();
            int fans = 0;
            for (Map<Long, String> f : st.follows.values()) if (f.containsKey(me)) fans++;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("focusNum", st.follows.getOrDefault(me, Collections.emptyMap()).size());
            m.put("fansNum", fans);
            return Server.Desc.of("获取成功", m);
        });
        s.route("account/phoneBook", r -> {
            long me = r.userId();
            JsonArray book;
            try {
                book = JsonParser.parseString(r.need("phoneBook")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new ApiException(0, "通讯录格式错误");
            }
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : book) {
                JsonObject c = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                String name = c.has("name") && !c.get("name").isJsonNull() ? c.get("name").getAsString() : "";
                String mobile = c.has("mobile") && !c.get("mobile").isJsonNull() ? c.get("mobile").getAsString() : "";
                Store.User u = byMobile(st, mobile);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", name);
                m.put("mobile", mobile);
                m.put("isRegister", u != null);
                m.put("isFriend", u != null && st.isFriend(me, u.id));
                if (u != null) m.put("accountId", u.id);
                rows.add(m);
            }
            return Server.Desc.of("获取成功", rows);
        });
    }

    /** Another user as the lists give them (DiscoverUserInfo): id and accountId alike, remark = the viewer's remark. */
    static Map<String, Object> user(Store st, long viewer, Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("accountId", u.accountId);
        m.put("type", u.type);
        m.put("nick", u.nick);
        m.put("avatar", u.avatar);
        m.put("remark", st.remark(viewer, u.id));
        m.put("sex", String.valueOf(u.sex));
        m.put("mobile", u.mobile);
        m.put("no", u.no);
        return m;
    }

    /** A JFinal-style page of the rows (pageNumber from 1). */
    static Map<String, Object> page(List<?> rows, int number, int size) {
        size = size > 0 ? size : 10;
        number = Math.max(number, 1);
        int total = (rows.size() + size - 1) / size;
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("list", rows.subList(Math.min(rows.size(), (number - 1) * size), Math.min(rows.size(), number * size)));
        p.put("pageNumber", number);
        p.put("pageSize", size);
        p.put("totalPage", total);
        p.put("totalRow", rows.size());
        p.put("firstPage", number == 1);
        p.put("lastPage", number >= total);
        return p;
    }

    /** A user named by an id field; unknown or written off: "用户不存在". */
    static Store.User other(Store st, String id) throws ApiException {
        Store.User u = st.user(id(id));
        if (u == null || u.cancelled) throw new ApiException(0, "用户不存在");
        return u;
    }

    static long id(String v) throws ApiException {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(0, "参数错误");
        }
    }

    /** The account of a phone-book number: digits only, the last 11 (drops "+86", spaces, dashes). */
    private static Store.User byMobile(Store st, String mobile) {
        String digits = mobile.replaceAll("\\D", "");
        return st.byMobile(digits.length() > 11 ? digits.substring(digits.length() - 11) : digits);
    }

    private static Object apply(Store st, long me, Store.User to, String msg) throws ApiException {
        if (to.id == me) throw new ApiException(0, "不能添加自己为好友");
        if (st.isFriend(me, to.id)) throw new ApiException(0, "对方已是您的好友");
        if (st.isBlack(to.id, me)) throw new ApiException(0, "对方已将您加入黑名单");
        Store.FriendApply a = null;
        for (Store.FriendApply x : st.friendApplies) if (x.userId == me && x.toId == to.id && x.state == 0) a = x;
        if (a == null) {
            a = new Store.FriendApply();
            a.id = st.newId();
            a.userId = me;
            a.toId = to.id;
            st.friendApplies.add(a);
        }
        a.msg = msg;
        a.createTime = Store.now();
        JsonObject c = new JsonObject();
        c.addProperty("content", st.user(me).nick + "请求添加您为好友" + (msg == null ? "" : "：" + msg));
        Im.post(me, "system", String.valueOf(to.id), "RC:TxtMsg", c.toString());
        return Server.Desc.of("请求已发送", a.id);
    }

    private static Map<String, Object> focusRow(Store st, long me, Store.User u, String since, String keyword) {
        if (keyword != null && !u.nick.contains(keyword)) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accountId", u.id);
        m.put("byUserId", u.id);
        m.put("nick", u.nick);
        m.put("avatar", u.avatar);
        m.put("mobile", u.mobile);
        m.put("remark", st.remark(me, u.id));
        m.put("createTime", since);
        m.put("ismutual", st.follows(me, u.id) && st.follows(u.id, me));
        return m;
    }
}
