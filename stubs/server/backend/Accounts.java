/** Backend replacement for this project (the app's own HTTP backend can't be had): account/* (codes, sign-up, login, passwords). */
package backend;

final class Accounts {
    static final int CODE_REGISTER = 1, CODE_FIND_PASSWORD = 2, CODE_BIND = 3, CODE_MOBILE = 4, CODE_PAY_PASSWORD = 5;

    private Accounts() {
    }

    static void register(Server s) {
        Store st = s.store;
        s.route("account/sendCode", r -> {
            String mobile = mobile(r);
            int type = r.intParam("type", 0);
            Store.User u = st.byMobile(mobile);
            if (type == CODE_REGISTER && u != null) throw new ApiException(0, "手机号已注册");
            if ((type == CODE_FIND_PASSWORD || type == CODE_PAY_PASSWORD) && u == null) throw new ApiException(0, "手机号未注册");
            if (type == CODE_MOBILE && u != null) throw new ApiException(0, "该手机号已被绑定");
            st.issueCode(mobile, type);
            return Server.Desc.of("验证码已发送", null);
        });
        s.route("account/register", r -> {
            String mobile = mobile(r), password = password(r, "password");
            int type = type(r);
            if (st.byMobile(mobile) != null) throw new ApiException(0, "手机号已注册");
            st.checkCode(mobile, CODE_REGISTER, r.need("code"), true);
            st.newUser(mobile, password, type);
            return Server.Desc.of("注册成功", null);
        });
        s.route("account/login", r -> {
            Store.User u = st.byMobile(mobile(r));
            if (u == null || !u.password.equals(Store.hash(r.need("password")))) throw new ApiException(0, "账号或密码错误");
            return Server.Desc.of("登录成功", Profiles.payload(u, st.newSession(u.id)));
        });
        s.route("account/bindMobilePre", r -> {
            String ids = r.need("ids"), mobile = mobile(r), code = r.need("code");
            Store.User u = st.byMobile(mobile);
            st.checkCode(mobile, CODE_BIND, code, u != null);
            if (u == null) throw new ApiException(10, "手机号未注册");
            u.openId = ids;
            return Server.Desc.of("绑定成功", Profiles.payload(u, st.newSession(u.id)));
        });
        s.route("account/bindMobile", r -> {
            String ids = r.need("ids"), mobile = mobile(r), password = password(r, "password");
            int type = type(r);
            if (st.byMobile(mobile) != null) throw new ApiException(0, "手机号已注册");
            st.checkCode(mobile, CODE_BIND, r.need("code"), true);
            Store.User u = st.newUser(mobile, password, type);
            u.openId = ids;
            return Server.Desc.of("绑定成功", Profiles.payload(u, st.newSession(u.id)));
        });
        s.route("account/findPassword", r -> {
            String mobile = mobile(r), password = password(r, "password");
            Store.User u = st.byMobile(mobile);
            if (u == null) throw new ApiException(0, "手机号未注册");
            st.checkCode(mobile, CODE_FIND_PASSWORD, r.need("code"), true);
            u.password = Store.hash(password);
            return Server.Desc.of("修改成功", null);
        });
        s.route("account/updatePassword", r -> {
            Store.User u = st.user(r.userId());
            if (!u.password.equals(Store.hash(r.need("oldPassword")))) throw new ApiException(0, "原密码错误");
            u.password = Store.hash(password(r, "password"));
            return Server.Desc.of("修改成功", null);
        });
        s.route("account/verifyPassword", r -> {
            Store.User u = st.user(r.userId());
            if (!u.password.equals(Store.hash(r.need("password")))) throw new ApiException(0, "密码错误");
            return Server.Desc.of("验证成功", null);
        });
        s.route("account/updateMobile", r -> {
            Store.User u = st.user(r.userId());
            String mobile = mobile(r);
            if (st.byMobile(mobile) != null) throw new ApiException(0, "该手机号已被绑定");
            st.checkCode(mobile, CODE_MOBILE, r.need("code"), true);
            st.setMobile(u, mobile);
            return Server.Desc.of("修改成功", mobile);
        });
        s.route("account/writeOff", r -> {
            st.cancel(st.user(r.userId()));
            return Server.Desc.of("注销成功", null);
        });
        s.route("account/logout", r -> {
            r.userId();
            st.sessions.remove(r.param("sessionId"));
            return Server.Desc.of("退出成功", null);
        });
        s.route("account/getUserInfo", r -> Server.Desc.of("获取成功", Profiles.payload(st.user(r.userId()), r.param("sessionId"))));
    }

    private static String mobile(Req r) throws ApiException {
        String m = r.need("mobile").trim();
        if (!m.matches("1\\d{10}")) throw new ApiException(0, "手机号格式不正确");
        return m;
    }

    private static String password(Req r, String name) throws ApiException {
        String p = r.need(name);
        if (p.length() < 6 || p.length() > 16) throw new ApiException(0, "密码长度为6-16位");
        return p;
    }

    private static int type(Req r) throws ApiException {
        int type = r.intParam("type", 1);
        if (type != 1 && type != 2) throw new ApiException(0, "请选择身份");
        return type;
    }
}
