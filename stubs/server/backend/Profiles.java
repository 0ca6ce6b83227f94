/** Backend replacement for this project (the app's own HTTP backend can't be had): own profile, account/expand/*. */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

final class Profiles {
    private static final List<String> EDUCATION = Arrays.asList("小学", "中学", "高中", "大专", "本科", "硕士", "博士");

    private Profiles() {
    }

    static void register(Server s) {
        Store st = s.store;
        s.route("account/expand/getUserInfo", r -> Server.Desc.of("获取成功", payload(st.user(r.userId()), r.param("sessionId"))));
        s.route("account/expand/updateInfo", r -> {
            Store.User u = st.user(r.userId());
            u.sex = sex(r);
            if (r.param("nick") != null) u.nick = r.param("nick");
            if (r.param("shengId") != null) region(u, r.param("shengId"), r.need("shiId"));
            if (r.param("cencus") != null) u.census = r.param("cencus");
            if (r.param("height") != null) u.height = height(r);
            if (r.param("education") != null) u.education = education(r);
            if (r.param("occupation") != null) u.occupation = r.param("occupation");
            if (r.param("require") != null) u.require = r.param("require");
            for (String f : new String[]{"avatar", "img1", "img2", "img3"}) {
                String path = r.save(f);
                if (path != null) setImage(u, f, path);
            }
            u.profileComplete = true;
            return Server.Desc.of("提交成功", null);
        });
        image(s, "updateAvatar", "avatar");
        image(s, "updateImg1", "img1");
        s.route("account/expand/updateCard", r -> {
            Store.User u = st.user(r.userId());
            String last = null;
            for (String f : new String[]{"img2", "img3", "img4"}) {
                String path = r.save(f);
                if (path != null) setImage(u, f, last = path);
            }
            if (last == null) throw new ApiException(0, "请选择图片");
            return Server.Desc.of("上传成功", last);
        });
        s.route("account/expand/identityCard", r -> {
            Store.User u = st.user(r.userId());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("img2", u.img2);
            m.put("img3", u.img3);
            m.put("img4", u.img4);
            m.put("state", u.img2 != null && u.img3 != null && (u.type != 2 || u.img4 != null) ? 1 : 0);
            return Server.Desc.of("获取成功", m);
        });
        text(s, "updateNick", "nick", (u, v) -> u.nick = v);
        text(s, "updateOccupation", "occupation", (u, v) -> u.occupation = v);
        text(s, "updatePosition", "position", (u, v) -> u.position = v);
        text(s, "updateCorporation", "corporation", (u, v) -> u.corporation = v);
        text(s, "updateAge", "age", (u, v) -> u.age = v);
        text(s, "updateRequire", "require", (u, v) -> u.require = v);
        s.route("account/expand/updateSex", r -> {
            st.user(r.userId()).sex = sex(r);
            return Server.Desc.of("修改成功", null);
        });
        s.route("account/expand/updateHeight", r -> {
            st.user(r.userId()).height = height(r);
            return Server.Desc.of("修改成功", null);
        });
        s.route("account/expand/updateEducation", r -> {
            st.user(r.userId()).education = education(r);
            return Server.Desc.of("修改成功", null);
        });
        s.route("account/expand/updateRegion", r -> {
            region(st.user(r.userId()), r.need("ShengId"), r.need("ShiId"));
            return Server.Desc.of("修改成功", null);
        });
        s.route("account/expand/updateBirth", r -> {
            Store.User u = st.user(r.userId());
            String v = r.need("birth");
            try {
                u.birth = LocalDate.parse(v.substring(0, Math.min(10, v.length()))) + " 00:00:00";
            } catch (DateTimeParseException e) {
                throw new ApiException(0, "日期格式错误");
            }
            return Server.Desc.of("修改成功", u.birth);
        });
        s.route("account/expand/setNo", r -> {
            Store.User u = st.user(r.userId());
            String no = r.need("no");
            if (no.length() < 6 || !Character.isLetter(no.charAt(0))) throw new ApiException(0, "账号格式错误，请重新设置");
            if (u.no != null) throw new ApiException(0, "账号只能设置一次");
            for (Store.User o : st.users.values()) if (no.equals(o.no)) throw new ApiException(0, "该账号已存在");
            u.no = no;
            return Server.Desc.of("设置成功", no);
        });
    }

    /** The own-profile / login payload: the user object plus sessionId, IM token and sheng/shi objects. */
    static JsonObject payload(Store.User u, String sessionId) {
        JsonObject o = Server.GSON.toJsonTree(u).getAsJsonObject();
        o.addProperty("sessionId", sessionId);
        o.addProperty("token", u.imToken);
        o.addProperty("rongToken", u.imToken);
        o.addProperty("imToken", u.imToken);
        Areas.Area sheng = Areas.byId(u.shengId), shi = Areas.byId(u.shiId);
        if (sheng != null) o.add("sheng", Server.GSON.toJsonTree(sheng));
        if (shi != null) o.add("shi", Server.GSON.toJsonTree(shi));
        return o;
    }

    private static void text(Server s, String name, String param, BiConsumer<Store.User, String> set) {
        s.route("account/expand/" + name, r -> {
            set.accept(s.store.user(r.userId()), r.need(param));
            return Server.Desc.of("修改成功", null);
        });
    }

    private static void image(Server s, String name, String part) {
        s.route("account/expand/" + name, r -> {
            Store.User u = s.store.user(r.userId());
            String path = r.save(part);
            if (path == null) throw new ApiException(0, "请选择图片");
            setImage(u, part, path);
            return Server.Desc.of("修改成功", path);
        });
    }

    private static void setImage(Store.User u, String field, String path) {
        switch (field) {
            case "avatar": u.avatar = path; break;
            case "img1": u.img1 = path; break;
            case "img2": u.img2 = path; break;
            case "img3": u.img3 = path; break;
            default: u.img4 = path;
        }
    }

    private static int sex(Req r) throws ApiException {
        int sex = r.intParam("sex", -1);
        if (sex != 0 && sex != 1) throw new ApiException(0, "请选择性别");
        return sex;
    }

    private static int height(Req r) throws ApiException {
        int h = r.intParam("height", 0);
        if (h <= 0 || h > 300) throw new ApiException(0, "身高错误");
        return h;
    }

    private static String education(Req r) throws ApiException {
        String e = r.need("education");
        if (!EDUCATION.contains(e)) throw new ApiException(0, "学历错误");
        return e;
    }

    static void region(Store.User u, String shengId, String shiId) throws ApiException {
        Areas.Area sheng = Areas.byId(shengId), shi = Areas.byId(shiId);
        if (sheng == null || sheng.parentId != 0 || shi == null || shi.parentId != sheng.id) throw new ApiException(0, "地区不存在");
        u.shengId = shengId;
        u.shiId = shiId;
    }
}
