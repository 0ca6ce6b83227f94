/** Backend replacement for this project (the app's own HTTP backend can't be had): the region table, area/*. */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Areas {
    private static final Map<Integer, Area> TABLE = new LinkedHashMap<>();

    static {
        province(110000, "北京市", "北京", 110100, "北京市", "北京");
        province(310000, "上海市", "上海", 310100, "上海市", "上海");
        province(320000, "江苏省", "江苏", 320100, "南京市", "南京", 320200, "无锡市", "无锡", 320500, "苏州市", "苏州");
        province(330000, "浙江省", "浙江", 330100, "杭州市", "杭州", 330200, "宁波市", "宁波", 330300, "温州市", "温州");
        province(440000, "广东省", "广东", 440100, "广州市", "广州", 440300, "深圳市", "深圳", 440600, "佛山市", "佛山");
        province(510000, "四川省", "四川", 510100, "成都市", "成都", 510700, "绵阳市", "绵阳");
    }

    private Areas() {
    }

    private static void province(int id, String name, String shortname, Object... cities) {
        TABLE.put(id, new Area(id, name, shortname, 0));
        for (int i = 0; i < cities.length; i += 3) {
            int cid = (Integer) cities[i];
            TABLE.put(cid, new Area(cid, (String) cities[i + 1], (String) cities[i + 2], id));
        }
    }

    /** A province or city by its id (as text), or null. */
    static Area byId(String id) {
        try {
            return id == null ? null : TABLE.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static List<Area> children(int parentId) {
        List<Area> list = new ArrayList<>();
        for (Area a : TABLE.values()) if (a.parentId == parentId) list.add(a);
        return list;
    }

    private static Area byName(String name, int parentId) {
        for (Area a : children(parentId)) if (a.name.equals(name) || a.shortname.equals(name)) return a;
        return null;
    }

    static void register(Server s) {
        s.route("area/getByShengList", r -> Server.Desc.of("获取成功", children(0)));
        s.route("area/getByShiList", r -> Server.Desc.of("获取成功", children(r.intParam("parentId", -1))));
        s.route("area/getCity", r -> {
            Store.User u = s.store.user(r.userId());
            String sheng = r.need("sheng"), shi = r.need("shi");
            if (r.intParam("type", 0) == 1) {
                u.census = sheng + shi;
            } else {
                Area p = byName(sheng, 0), c = p == null ? null : byName(shi.replaceFirst("^-", ""), p.id);
                if (c == null) throw new ApiException(0, "地区不存在");
                Profiles.region(u, String.valueOf(p.id), String.valueOf(c.id));
            }
            return Server.Desc.of("修改成功", null);
        });
    }

    static final class Area {
        final int id;
        final String name, shortname;
        final int parentId;

        Area(int id, String name, String shortname, int parentId) {
            this.id = id;
            this.name = name;
            this.shortname = shortname;
            this.parentId = parentId;
        }
    }
}
