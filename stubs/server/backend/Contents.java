/** Backend replacement for this project (the app's own HTTP backend can't be had): content/get, suggest/save, version/check. */
package backend;

final class Contents {
    private Contents() {
    }

    static void register(Server s) {
        Store st = s.store;
        s.route("content/get", r -> {
            Store.Content c = st.contents.get(r.intParam("id", -1));
            if (c == null) throw new ApiException(0, "内容不存在");
            return Server.Desc.of("获取成功", c);
        });
        s.route("suggest/save", r -> {
            Store.Suggest f = new Store.Suggest();
            f.userId = r.userId();
            f.content = r.need("content");
            f.contact = r.param("contact");
            f.id = st.newId();
            f.createTime = Store.now();
            st.suggests.add(f);
            return Server.Desc.of("提交成功", null);
        });
        s.route("version/check", r -> {
            Store.Version v = st.version;
            boolean latest = r.intParam("versionCode", Integer.MAX_VALUE) >= v.versionCode;
            return Server.Desc.of(latest ? "当前已是最新版本" : "发现新版本", v);
        });
    }
}
