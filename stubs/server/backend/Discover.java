/**
 * Backend replacement for this project (the app's own HTTP backend can't be had): search and user detail
 * (account/expand/MultiTaskSearch, findSingleDetail), collections (follow/*, findUserBySingle, findCollect), single teams
 * (single/team/*) with their system notices, relatives (team/*) and complaints (report/save).
 */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class Discover {
    private Discover() {
    }

    static void register(Server s) {
        Store st = s.store;
        s.route("account/expand/MultiTaskSearch", r -> {
            String sid = r.param("sessionId");
            long me = sid != null && st.sessions.containsKey(sid) ? r.userId() : 0;
            String input = r.param("input"), education = r.param("education"), shiIds = r.param("shiIds");
            int ageMin = r.intParam("ageMin", 0), ageMax = r.intParam("ageMax", Integer.MAX_VALUE);
            int heightMin = r.intParam("heightMin", 0), heightMax = r.intParam("heightMax", Integer.MAX_VALUE);
            List<String> cities = shiIds == null ? null : Arrays.asList(shiIds.replace(" ", "").split(","));
            List<Object> found = new ArrayList<>();
            for (Store.User u : st.users.values()) {
                if (u.cancelled || u.id == me) continue;
                if (input != null && !(contains(u.nick, input) || input.equals(u.no) || input.equals(u.mobile))) continue;
                if (education != null && !education.equals(u.education)) continue;
                if (cities != null && !cities.contains(u.shiId) && !cities.contains(u.shengId)) continue;
                if (r.param("heightMin") != null || r.param("heightMax") != null) {
                    if (u.height <= 0 || u.height < heightMin || u.height > heightMax) continue;
                }
                if (r.param("ageMin") != null || r.param("ageMax") != null) {
                    int age = age(u);
                    if (age < 0 || age < ageMin || age > ageMax) continue;
                }
                found.add(user(st, me, u));
            }
            return Server.Desc.of("获取成功", Friends.page(found, r.intParam("pageNumber", 1), r.intParam("pageSize", 10)));
        });
        s.route("account/expand/findSingleDetail", r -> {
            long me = r.userId();
            Store.User u = Friends.other(st, r.need("byAccountId"));
            JsonObject o = user(st, me, u);
            Store.TeamLink l = link(st, me, u.id);
            if (l != null && l.state != 2) o.addProperty("start", l.state == 1 ? 0 : 1);
            return Server.Desc.of("获取成功", o);
        });

        // collections
        s.route("follow/isFollow", r -> {
            if (collect(st, r.userId(), r.intParam("byAccountId", -1)) == null) throw new ApiException(0, "未收藏");
            return Server.Desc.of("已收藏", null);
        });
        s.route("account/expand/findUserBySingle", r -> {
            long me = r.userId();
            Store.User u = Friends.other(st, r.need("byAccountId"));
            if (u.id == me) throw new ApiException(0, "不能收藏自己");
            Store.Collect c = collect(st, me, u.id);
            if (r.intParam("start", 0) == 1) {
                st.collects.remove(c);
                return Server.Desc.of("已取消收藏", null);
            }
            if (c == null) {
                c = new Store.Collect();
                c.userId = me;
                c.targetId = u.id;
                c.createTime = Store.now();
                st.collects.add(c);
            }
            return Server.Desc.of("收藏成功", null);
        });
        s.route("follow/page", r -> {
            long me = r.userId();
            int type = r.intParam("type", 0);
            return Server.Desc.of("获取成功", Friends.page(collected(st, me, u -> type == 0 || u.type == type),
                    r.intParam("pageNumber", 1), r.intParam("pageSize", 100)));
        });
        s.route("account/expand/findCollect", r -> {
            long me = r.userId();
            String nick = r.param("nick");
            return Server.Desc.of("获取成功", Friends.page(collected(st, me, u -> nick == null || contains(u.nick, nick)),
                    r.intParam("pageNumber", 1), r.intParam("pageSize", 100)));
        });

        // single teams
        s.route("single/team/createSingleTeam", r -> {
            meipo(st, r);
            return Server.Desc.of("创建成功", null);
        });
        s.route("single/team/joinSingleTeam", r -> {
            Store.User me = single(st, r);
            Store.User m = Friends.other(st, r.need("meipoId"));
            if (m.type != 2) throw new ApiException(0, "对方不是媒婆");
            Store.TeamLink l = ask(st, m.id, me.id, 0, r.param("joinText"), "已在TA的单身团", "已申请，请等待审核");
            notice(st, m.id, 0, me.id, me.nick + "申请加入您的单身团", l.text);
            return Server.Desc.of("申请已发送", null);
        });
        s.route("single/team/inviteSingleTeam", r -> {
            Store.User me = meipo(st, r);
            Store.User u = Friends.other(st, r.need("id"));
            if (u.type != 1) throw new ApiException(0, "对方不是单身用户");
            Store.TeamLink l = ask(st, me.id, u.id, 1, r.param("joinText"), "TA已在您的单身团", "已邀请，请等待对方接受");
            notice(st, u.id, 0, me.id, me.nick + "邀请您加入TA的单身团", l.text);
            return Server.Desc.of("邀请已发送", null);
        });
        s.route("single/team/updateToauditSingleTeam", r -> {
            Store.User me = single(st, r);
            return answer(st, me, pending(st, r.intParam("meipoId", -1), me.id, 1, "邀请不存在"), r);
        });
        s.route("single/team/updateRequestSingleTeam", r -> {
            Store.User me = meipo(st, r);
            if (r.param("byAccount") == null) {
                List<Object> list = new ArrayList<>();
                for (Store.TeamLink l : st.teamLinks) {
                    if (l.meipoId == me.id && l.state == 0 && l.kind == 0) list.add(user(st, me.id, st.user(l.singleId)));
                }
                return Server.Desc.of("获取成功", list);
            }
            return answer(st, me, pending(st, me.id, r.intParam("byAccount", -1), 0, "申请不存在"), r);
        });
        s.route("single/team/findRefuseSingleTeam", r -> {
            long me = r.userId();
            List<Object> list = new ArrayList<>();
            for (Store.TeamLink l : st.teamLinks) {
                boolean asked = l.kind == 0 ? l.singleId == me : l.meipoId == me;
                if (l.state == 2 && asked) {
                    JsonObject o = user(st, me, st.user(l.kind == 0 ? l.meipoId : l.singleId));
                    o.addProperty("refuseText", l.refuseText);
                    list.add(o);
                }
            }
            return Server.Desc.of("获取成功", list);
        });
        s.route("single/team/removeSingleTeam", r -> {
            Store.User me = meipo(st, r);
            Store.TeamLink l = member(st, me.id, r.intParam("userId", -1), "TA不在您的单身团");
            st.teamLinks.remove(l);
            notice(st, l.singleId, 1, me.id, me.nick + "已将您移出TA的单身团", null);
            return Server.Desc.of("移出成功", null);
        });
        s.route("single/team/quitSingleTeam", r -> {
            Store.User me = single(st, r);
            Store.TeamLink l = member(st, r.intParam("meipoId", -1), me.id, "您不在TA的单身团");
            st.teamLinks.remove(l);
            notice(st, l.meipoId, 1, me.id, me.nick + "退出了您的单身团", null);
            return Server.Desc.of("退出成功", null);
        });
        s.route("single/team/isSingleTeamList", r -> {
            // Answered with code 1 either way: the app's wrapper passes on only successful answers and reads desc.
            Store.TeamLink l = link(st, r.userId(), r.intParam("id", -1));
            return Server.Desc.of(l != null && l.state == 1 ? "存在" : "不存在", null);
        });
        s.route("single/team/updateRemark", r -> {
            Store.User me = st.user(r.userId());
            Store.TeamLink l = link(st, me.id, r.intParam("id", -1));
            if (l == null || l.state != 1) throw new ApiException(0, "TA不在您的单身团");
            if (me.id == l.meipoId) l.meipoRemark = r.param("remark");
            else l.singleRemark = r.param("remark");
            return Server.Desc.of("修改成功", null);
        });
        s.route("single/team/findSingleTeamById", r -> {
            String userId = r.param("userId");
            long owner = userId != null ? r.intParam("userId", -1) : r.userId();
            List<Object> list = new ArrayList<>();
            for (Store.TeamLink l : st.teamLinks) {
                if (l.meipoId == owner && l.state == 1) list.add(user(st, owner, st.user(l.singleId)));
            }
            return Server.Desc.of("获取成功", list);
        });
        s.route("single/team/findMyMeipoList", r -> {
            long me = r.userId();
            String keyword = r.param("keyword");
            List<Object> list = new ArrayList<>();
            Set<Long> listed = new HashSet<>();
            for (Store.TeamLink l : st.teamLinks) {
                if (l.state != 1 || (l.singleId != me && l.meipoId != me)) continue;
                Store.User u = st.user(l.singleId == me ? l.meipoId : l.singleId);
                String remark = me == l.meipoId ? l.meipoRemark : l.singleRemark;
                if (keyword == null || contains(u.nick, keyword) || contains(remark, keyword)) list.add(user(st, me, u));
                listed.add(u.id);
            }
            // the contacts tab lists accepted friends too (fans/examineNews)
            for (long id : st.friends.getOrDefault(me, Collections.emptySet())) {
                Store.User u = st.user(id);
                if (!listed.add(id) || u.cancelled) continue;
                if (keyword == null || contains(u.nick, keyword) || contains(st.remark(me, id), keyword)) list.add(user(st, me, u));
            }
            return Server.Desc.of("获取成功", list);
        });
        s.route("single/team/findMeipoList", r -> {
            long single = r.intParam("id", -1);
            List<Object> list = new ArrayList<>();
            for (Store.TeamLink l : st.teamLinks) {
                if (l.singleId == single && l.state == 1) list.add(user(st, single, st.user(l.meipoId)));
            }
            return Server.Desc.of("获取成功", Friends.page(list, 1, Math.max(list.size(), 1)));
        });

        // relatives
        s.route("team/findTeamListByAccount", r -> {
            long owner = r.param("id") != null ? r.intParam("id", -1) : r.userId();
            List<Store.Relative> list = new ArrayList<>();
            for (Store.Relative x : st.relatives.values()) if (x.accountId == owner) list.add(x);
            return Server.Desc.of("获取成功", list);
        });
        s.route("team/getFriendById", r -> Server.Desc.of("获取成功", relative(st, r)));
        s.route("team/saveFriend", r -> {
            long me = r.userId();
            if (r.param("id") != null && r.intParam("id", -1) != me) throw new ApiException(0, "无权操作");
            Store.Relative x = new Store.Relative();
            x.id = st.newId();
            x.accountId = me;
            x.avatar = Store.DEFAULT_AVATAR;
            fill(x, r);
            st.relatives.put(x.id, x);
            return Server.Desc.of("保存成功", x);
        });
        s.route("team/updateFriend", r -> {
            Store.Relative x = own(st, r);
            fill(x, r);
            return Server.Desc.of("修改成功", x);
        });
        s.route("team/deleteFriendById", r -> {
            st.relatives.remove(own(st, r).id);
            return Server.Desc.of("删除成功", null);
        });

        // complaints
        s.route("report/save", r -> {
            long me = r.userId();
            Store.User u = Friends.other(st, r.need("byId"));
            int reason = r.intParam("reasonType", 0);
            if (reason < 1 || reason > 3) throw new ApiException(0, "请选择投诉类型");
            Store.Report p = report(st, me, u.id, 0, r.param("content"), null);
            p.reasonType = reason;
            for (int i = 1; i <= 9; i++) {
                String path = r.save("img" + i);
                if (path != null) p.images.add(path);
            }
            return Server.Desc.of("投诉成功", null);
        });
    }

    /** Another user as the lists show them: the account fields, sheng/shi as names, the viewer's remark for them. */
    static JsonObject user(Store st, long viewer, Store.User u) {
        JsonObject o = Server.GSON.toJsonTree(u).getAsJsonObject();
        o.addProperty("sex", String.valueOf(u.sex));
        if (u.height <= 0) o.remove("height");
        Areas.Area sheng = Areas.byId(u.shengId), shi = Areas.byId(u.shiId);
        o.addProperty("sheng", sheng == null ? null : sheng.name);
        o.addProperty("shi", shi == null ? null : shi.name);
        Store.TeamLink l = link(st, viewer, u.id);
        String remark = l == null || l.state != 1 ? null : viewer == l.meipoId ? l.meipoRemark : l.singleRemark;
        o.addProperty("remark", remark != null ? remark : st.remark(viewer, u.id));
        o.addProperty("isBlack", st.isBlack(viewer, u.id));
        return o;
    }

    static Store.Report report(Store st, long userId, long targetId, int source, String content, String mobile) {
        Store.Report p = new Store.Report();
        p.id = st.newId();
        p.userId = userId;
        p.targetId = targetId;
        p.source = source;
        p.content = content;
        p.mobile = mobile;
        p.createTime = Store.now();
        st.reports.add(p);
        return p;
    }

    static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

    /** A single-team notice (type 1) for a user: msgType 0 a request carrying the asker's id, 1 a plain notice. */
    private static void notice(Store st, long to, int msgType, long ids, String content, String remark) {
        Groups.notify(st, to, 1, msgType, content, remark, ids, 0, 0);
    }

    private static int age(Store.User u) {
        if (u.birth != null && u.birth.length() >= 10) {
            LocalDate b = LocalDate.parse(u.birth.substring(0, 10)), now = LocalDate.now();
            return now.getYear() - b.getYear() - (now.getDayOfYear() < b.getDayOfYear() ? 1 : 0);
        }
        try {
            return u.age == null ? -1 : Integer.parseInt(u.age.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Store.Collect collect(Store st, long me, long target) {
        for (Store.Collect c : st.collects) if (c.userId == me && c.targetId == target) return c;
        return null;
    }

    private static List<Object> collected(Store st, long me, Predicate<Store.User> keep) {
        List<Object> list = new ArrayList<>();
        for (int i = st.collects.size() - 1; i >= 0; i--) {
            Store.Collect c = st.collects.get(i);
            Store.User u = st.user(c.targetId);
            if (c.userId == me && !u.cancelled && keep.test(u)) list.add(user(st, me, u));
        }
        return list;
    }

    /** The link between two accounts in either role, or null. */
    private static Store.TeamLink link(Store st, long a, long b) {
        for (Store.TeamLink l : st.teamLinks) {
            if ((l.meipoId == a && l.singleId == b) || (l.meipoId == b && l.singleId == a)) return l;
        }
        return null;
    }

    private static Store.User single(Store st, Req r) throws ApiException {
        Store.User u = st.user(r.userId());
        if (u.type != 1) throw new ApiException(0, "仅单身用户可操作");
        return u;
    }

    private static Store.User meipo(Store st, Req r) throws ApiException {
        Store.User u = st.user(r.userId());
        if (u.type != 2) throw new ApiException(0, "仅媒婆可操作");
        return u;
    }

    /** A new (or renewed, after a refusal) pending link asked by the single (kind 0) or the matchmaker (kind 1). */
    private static Store.TeamLink ask(Store st, long meipo, long single, int kind, String text, String isMember, String isPending)
            throws ApiException {
        Store.TeamLink l = link(st, meipo, single);
        if (l != null && l.state == 1) throw new ApiException(0, isMember);
        if (l != null && l.state == 0) throw new ApiException(0, isPending);
        if (l == null) {
            l = new Store.TeamLink();
            l.id = st.newId();
            l.meipoId = meipo;
            l.singleId = single;
            st.teamLinks.add(l);
        }
        l.kind = kind;
        l.state = 0;
        l.text = text;
        l.refuseText = null;
        l.createTime = Store.now();
        return l;
    }

    private static Store.TeamLink pending(Store st, long meipo, long single, int kind, String error) throws ApiException {
        Store.TeamLink l = link(st, meipo, single);
        if (l == null || l.meipoId != meipo || l.state != 0 || l.kind != kind) throw new ApiException(0, error);
        return l;
    }

    private static Store.TeamLink member(Store st, long meipo, long single, String error) throws ApiException {
        Store.TeamLink l = link(st, meipo, single);
        if (l == null || l.meipoId != meipo || l.state != 1) throw new ApiException(0, error);
        return l;
    }

    /** Accepts (start 0) or refuses (start 1) a pending link; marks the request notice and tells the asker. */
    private static Object answer(Store st, Store.User me, Store.TeamLink l, Req r) {
        boolean accept = r.intParam("start", 0) == 0;
        long other = me.id == l.meipoId ? l.singleId : l.meipoId;
        l.state = accept ? 1 : 2;
        l.refuseText = accept ? null : r.param("refuseText");
        for (Store.Notice n : st.notices) {
            if (n.userId == me.id && n.type == 1 && n.msgType == 0 && n.ids == other && n.state == 0) n.state = accept ? 1 : 2;
        }
        String what = l.kind == 0 ? "加入单身团的申请" : "单身团邀请";
        notice(st, other, 1, me.id, me.nick + (accept ? "接受了您的" : "拒绝了您的") + what, l.refuseText);
        return Server.Desc.of(accept ? "已接受" : "已拒绝", null);
    }

    private static Store.Relative relative(Store st, Req r) throws ApiException {
        Store.Relative x = st.relatives.get((long) r.intParam("id", -1));
        if (x == null) throw new ApiException(0, "亲友不存在");
        return x;
    }

    private static Store.Relative own(Store st, Req r) throws ApiException {
        long me = r.userId();
        Store.Relative x = relative(st, r);
        if (x.accountId != me) throw new ApiException(0, "无权操作");
        return x;
    }

    private static void fill(Store.Relative x, Req r) throws ApiException {
        x.name = r.need("name");
        x.relation = r.param("relation");
        x.occupation = r.param("occupation");
        String path = r.save("avatar");
        if (path != null) x.avatar = path;
    }
}
