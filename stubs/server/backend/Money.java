/**
 * Backend replacement for this project (the app's own HTTP backend can't be had): money, balance/* (wallet, pay
 * password), red/* (red envelopes) and transfer/*. Amounts are exact (BigDecimal, 2 places); nothing credits money
 * except refunds and receipts (recharging is a billing service: tests seed balances with {@link Store#credit}).
 * Unclaimed envelopes and transfers expire 24 hours after {@code createdAt}; every money call first refunds the
 * expired ones (a test ages a record by lowering its {@code createdAt}).
 */
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class Money {
    public static final long DAY = 24 * 60 * 60 * 1000L;
    /** Wallet record kinds (msgType of balance/pageRecord): 1 red envelope, 3 refund, 4 transfer; 2 (recharge) never occurs. */
    public static final int RED = 1, REFUND = 3, TRANSFER = 4;
    /** IM object name of the red-envelope bubble (fields redId, sendUserId, sendUserName, remark, types). */
    public static final String RED_MSG = "XP:RedEnvelopeMsg";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Money() {
    }

    /** One wallet statement row; Gson gives the fields WalletDetailBean reads. */
    public static final class Record {
        public String message, createTime;
        public BigDecimal amount;
        /** 0 = paid out, 1 = received. */
        public int type;
        transient long userId;
        transient int msgType;
    }

    /** A red envelope: private (toUserId) or group (groupId); mode 1 = lucky, 0 = equal shares. */
    public static final class Red {
        public long id, userId, toUserId;
        public String groupId, name, createTime, refundTime;
        public int mode, num;
        /** 0 open, 1 all taken, 2 expired (remainder refunded). */
        public int state;
        public BigDecimal amount;
        /** Creation time in ms; the envelope expires at createdAt + DAY. */
        public long createdAt;
        /** The shares not yet taken, handed out in order (once expired: what was refunded). */
        public final List<BigDecimal> packets = new ArrayList<>();
        public final List<Grab> grabs = new ArrayList<>();
    }

    public static final class Grab {
        public long userId;
        public BigDecimal money;
        public String time;
    }

    /** A transfer; state 1 waiting, 2 received, 3 refunded. */
    public static final class Transfer {
        public long id, fromUserId, toUserId;
        public BigDecimal amount;
        public String remark, createTime, receiveTime, refundTime;
        public int state = 1;
        /** Creation time in ms; the transfer is refunded at createdAt + DAY. */
        public transient long createdAt;
    }

    static void register(Server s) {
        Store st = s.store;
        route(s, "balance/info", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("count", st.user(r.userId()).balance);
            return out;
        });
        route(s, "balance/isSetPayPsw", r -> st.user(r.userId()).payPassword != null);
        route(s, "balance/updatePayPsw", r -> {
            Store.User u = st.user(r.userId());
            String psw = r.need("payPsw");
            if (!psw.matches("\\d{6}")) throw new ApiException(0, "支付密码为6位数字");
            st.checkCode(u.mobile, Accounts.CODE_PAY_PASSWORD, r.need("code"), true);
            u.payPassword = Store.hash(psw);
            return Server.Desc.of("设置成功", null);
        });
        route(s, "balance/pageRecord", r -> {
            long me = r.userId();
            int msgType = r.intParam("msgType", -1);
            String month = r.param("month");
            List<Record> rows = new ArrayList<>();
            for (int i = st.records.size() - 1; i >= 0; i--) {
                Record x = st.records.get(i);
                if (x.userId == me && (msgType == -1 || x.msgType == msgType) && (month == null || x.createTime.startsWith(month))) rows.add(x);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("page", page(rows, r.intParam("pageNumber", 1), r.intParam("pageSize", 10)));
            return out;
        });

        route(s, "red/sendToOne", r -> {
            Store.User u = st.user(r.userId());
            Store.User to = other(st, r.need("toUserId"));
            BigDecimal amount = amount(r);
            pay(st, u, r, amount, "发红包", RED);
            Red red = newRed(st, u, r, amount, 0, 1);
            red.toUserId = to.id;
            red.packets.add(amount);
            Im.post(u.id, "private", String.valueOf(to.id), RED_MSG, redMessage(red, u, 0));
            return Server.Desc.of("发送成功", red.id);
        });
        route(s, "red/sendToGroup", r -> {
            Store.User u = st.user(r.userId());
            String groupId = r.need("groupId");
            member(st, groupId, u.id);
            int mode = r.intParam("mode", 0), num = r.intParam("num", 0);
            BigDecimal amount = amount(r);
            if (num < 1) throw new ApiException(0, "请输入红包个数");
            BigDecimal total = mode == 1 ? amount : amount.multiply(BigDecimal.valueOf(num));
            long cents = total.movePointRight(2).longValueExact();
            if (cents < num) throw new ApiException(0, "单个红包金额不能低于0.01元");
            pay(st, u, r, total, "发红包", RED);
            Red red = newRed(st, u, r, total, mode, num);
            red.groupId = groupId;
            if (mode == 1) {
                TreeSet<Long> cuts = new TreeSet<>();
                while (cuts.size() < num - 1) cuts.add(1 + (long) (RANDOM.nextDouble() * (cents - 1)));
                long last = 0;
                for (long c : cuts) {
                    red.packets.add(BigDecimal.valueOf(c - last, 2));
                    last = c;
                }
                red.packets.add(BigDecimal.valueOf(cents - last, 2));
            } else {
                for (int i = 0; i < num; i++) red.packets.add(amount);
            }
            Im.post(u.id, "group", groupId, RED_MSG, redMessage(red, u, 1));
            return Server.Desc.of("发送成功", red.id);
        });
        route(s, "red/prereadRed", r -> {
            long me = r.userId();
            Red red = st.reds.get(id(r, "redId"));
            if (red == null) throw new ApiException(0, "红包不存在", redDetail(st, null));
            Object data = redDetail(st, red);
            if (grabbed(red, me)) throw new ApiException(0, "您已领取过了", data);
            if (red.groupId == null && red.userId == me) throw new ApiException(0, "这是你自己的红包", data);
            if (red.state == 2) throw new ApiException(0, "红包已超过24小时，如已领取，可在红包记录中查看", data);
            if (red.packets.isEmpty()) throw new ApiException(0, "手慢了，红包领完了", data);
            return Server.Desc.of("可以打开", data);
        });
        route(s, "red/receiptOne", r -> {
            long me = r.userId();
            Red red = st.reds.get(id(r, "redId"));
            if (red == null || red.groupId != null) throw new ApiException(0, "红包不存在");
            if (red.toUserId != me) throw new ApiException(0, "这不是发给你的红包");
            return Server.Desc.of("领取成功", take(st, red, me));
        });
        route(s, "red/receiptFromGroup", r -> {
            long me = r.userId();
            Red red = st.reds.get(id(r, "redId"));
            if (red == null || red.groupId == null) throw new ApiException(0, "红包不存在");
            member(st, red.groupId, me);
            return Server.Desc.of("领取成功", take(st, red, me));
        });
        route(s, "red/detail", r -> {
            r.userId();
            Red red = st.reds.get(id(r, "redId"));
            if (red == null) throw new ApiException(0, "红包不存在");
            return redDetail(st, red);
        });

        route(s, "transfer/sendToOne", r -> {
            Store.User u = st.user(r.userId());
            Store.User to = other(st, r.need("toUserId"));
            BigDecimal amount = amount(r);
            pay(st, u, r, amount, "转账给" + to.nick, TRANSFER);
            Transfer t = new Transfer();
            t.id = st.newId();
            t.fromUserId = u.id;
            t.toUserId = to.id;
            t.amount = amount;
            t.remark = r.param("remark");
            t.createTime = Store.now();
            t.createdAt = System.currentTimeMillis();
            st.transfers.put(t.id, t);
            Im.post(u.id, "private", String.valueOf(to.id), "XP:TransferMsg", transferMessage(t, u, to));
            return Server.Desc.of("转账成功", t.id);
        });
        route(s, "transfer/receipt", r -> {
            long me = r.userId();
            Transfer t = st.transfers.get(id(r, "transferId"));
            if (t == null) throw new ApiException(0, "转账不存在");
            if (t.toUserId != me) throw new ApiException(0, "只有收款人可以收款");
            if (t.state == 2) throw new ApiException(0, "您已收款");
            if (t.state == 3) throw new ApiException(0, "转账已过期，金额已退回");
            Store.User from = st.user(t.fromUserId), to = st.user(me);
            book(st, me, 1, TRANSFER, t.amount, "收到" + from.nick + "的转账");
            t.state = 2;
            t.receiveTime = Store.now();
            Im.post(me, "private", String.valueOf(from.id), "XP:TransferMsg", transferMessage(t, from, to));
            return Server.Desc.of("收款成功", null);
        });
        route(s, "transfer/detail", r -> {
            long me = r.userId();
            Transfer t = st.transfers.get(id(r, "transferId"));
            if (t == null || (t.fromUserId != me && t.toUserId != me)) throw new ApiException(0, "转账不存在");
            return t;
        });
    }

    /** Registers a money route that first refunds what has expired. */
    private static void route(Server s, String path, Route route) {
        s.route(path, r -> {
            expire(s.store);
            return route.handle(r);
        });
    }

    /** Refunds envelopes and transfers older than 24 hours that still hold money. */
    public static void expire(Store st) {
        synchronized (st) {
            long old = System.currentTimeMillis() - DAY;
            for (Red red : st.reds.values()) {
                if (red.state != 0 || red.createdAt > old) continue;
                BigDecimal rest = BigDecimal.ZERO.setScale(2);
                for (BigDecimal p : red.packets) rest = rest.add(p);
                red.state = 2;
                red.refundTime = Store.now();
                book(st, red.userId, 1, REFUND, rest, "红包退回");
            }
            for (Transfer t : st.transfers.values()) {
                if (t.state != 1 || t.createdAt > old) continue;
                t.state = 3;
                t.refundTime = Store.now();
                book(st, t.fromUserId, 1, REFUND, t.amount, "转账退回");
            }
        }
    }

    /** Moves money into (type 1) or out of (type 0) an account and writes the statement row. */
    private static void book(Store st, long userId, int type, int msgType, BigDecimal amount, String message) {
        st.credit(userId, type == 1 ? amount : amount.negate());
        Record x = new Record();
        x.userId = userId;
        x.type = type;
        x.msgType = msgType;
        x.amount = amount;
        x.message = message;
        x.createTime = Store.now();
        st.records.add(x);
    }

    /** Checks the pay password and the balance, then takes the amount. */
    private static void pay(Store st, Store.User u, Req r, BigDecimal amount, String message, int msgType) throws ApiException {
        if (u.payPassword == null) throw new ApiException(0, "请先设置支付密码");
        if (!u.payPassword.equals(Store.hash(r.need("payPwd")))) throw new ApiException(0, "支付密码错误");
        if (u.balance.compareTo(amount) < 0) throw new ApiException(0, "余额不足");
        book(st, u.id, 0, msgType, amount, message);
    }

    private static BigDecimal amount(Req r) throws ApiException {
        try {
            BigDecimal a = new BigDecimal(r.need("amount").trim().replace(",", "")).stripTrailingZeros();
            if (a.signum() > 0 && a.scale() <= 2) return a.setScale(2);
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new ApiException(0, "金额不正确");
    }

    private static long id(Req r, String name) throws ApiException {
        try {
            return Long.parseLong(r.need(name).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Store.User other(Store st, String id) throws ApiException {
        Store.User u;
        try {
            u = st.user(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            u = null;
        }
        if (u == null || u.cancelled) throw new ApiException(0, "用户不存在");
        return u;
    }

    /** Group envelopes are for the group's members (Store.groupMembers); without that hook anyone may take part. */
    private static void member(Store st, String groupId, long userId) throws ApiException {
        if (st.groupMembers == null) return;
        Collection<Long> members = st.groupMembers.apply(groupId);
        if (members == null || !members.contains(userId)) throw new ApiException(0, "您不是该群成员");
    }

    private static Red newRed(Store st, Store.User u, Req r, BigDecimal amount, int mode, int num) {
        Red red = new Red();
        red.id = st.newId();
        red.userId = u.id;
        red.amount = amount;
        red.mode = mode;
        red.num = num;
        red.name = r.param("remark") != null ? r.param("remark") : "恭喜发财，大吉大利";
        red.createTime = Store.now();
        red.createdAt = System.currentTimeMillis();
        st.reds.put(red.id, red);
        return red;
    }

    private static boolean grabbed(Red red, long userId) {
        for (Grab g : red.grabs) if (g.userId == userId) return true;
        return false;
    }

    /** Hands the next share to the user, credits it and posts the tip into the conversation. */
    private static BigDecimal take(Store st, Red red, long me) throws ApiException {
        if (grabbed(red, me)) throw new ApiException(0, "您已领取过了");
        if (red.state == 2) throw new ApiException(0, "红包已过期");
        if (red.packets.isEmpty()) throw new ApiException(0, "手慢了，红包领完了");
        Grab g = new Grab();
        g.userId = me;
        g.money = red.packets.remove(0);
        g.time = Store.now();
        red.grabs.add(g);
        if (red.packets.isEmpty()) red.state = 1;
        book(st, me, 1, RED, g.money, "领取红包");
        Store.User sender = st.user(red.userId), receiver = st.user(me);
        JsonObject tip = new JsonObject();
        tip.addProperty("isLast", red.packets.isEmpty() ? 1 : 0);
        tip.addProperty("receiveUserId", String.valueOf(me));
        tip.addProperty("receiveUserName", receiver.nick);
        tip.addProperty("redCount", red.grabs.size());
        tip.addProperty("redId", String.valueOf(red.id));
        tip.addProperty("sendUserId", String.valueOf(sender.id));
        tip.addProperty("sendUserName", sender.nick);
        tip.addProperty("types", red.groupId == null ? 0 : 1);
        if (red.groupId == null) Im.post(me, "private", String.valueOf(sender.id), "XP:RedTipMsg", tip.toString());
        else Im.post(me, "group", red.groupId, "XP:RedTipMsg", tip.toString());
        return g.money;
    }

    /** The envelope as RedDetailBean reads it, receivers newest first; null gives an empty one. */
    private static Map<String, Object> redDetail(Store st, Red red) {
        Map<String, Object> out = new LinkedHashMap<>();
        List<Map<String, Object>> users = new ArrayList<>();
        if (red != null) {
            Store.User sender = st.user(red.userId);
            out.put("id", red.id);
            out.put("userId", red.userId);
            out.put("nick", sender.nick);
            out.put("avatar", sender.avatar);
            out.put("name", red.name);
            out.put("mode", red.mode);
            out.put("state", red.state);
            out.put("amount", red.amount);
            out.put("num", red.num);
            out.put("surplus", red.packets.size());
            out.put("createTime", red.createTime);
            out.put("refundTime", red.refundTime);
            Grab best = null;
            if (red.mode == 1 && red.packets.isEmpty()) {
                for (Grab g : red.grabs) if (best == null || g.money.compareTo(best.money) > 0) best = g;
            }
            for (int i = red.grabs.size() - 1; i >= 0; i--) {
                Grab g = red.grabs.get(i);
                Store.User u = st.user(g.userId);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", String.valueOf(g.userId));
                row.put("userName", u.nick);
                row.put("userHead", u.avatar);
                row.put("money", g.money);
                row.put("surplusTime", g.time);
                row.put("max", g == best);
                users.add(row);
            }
        }
        out.put("users", users);
        return out;
    }

    /** Content of the red-envelope bubble; types 0 = private, 1 = group. */
    private static String redMessage(Red red, Store.User sender, int types) {
        JsonObject m = new JsonObject();
        m.addProperty("redId", String.valueOf(red.id));
        m.addProperty("sendUserId", String.valueOf(sender.id));
        m.addProperty("sendUserName", sender.nick);
        m.addProperty("remark", red.name);
        m.addProperty("types", types);
        return m.toString();
    }

    /** Content of XP:TransferMsg as TransferMessage decodes it. */
    private static String transferMessage(Transfer t, Store.User from, Store.User to) {
        JsonObject m = new JsonObject();
        m.addProperty("getName", to.nick);
        m.addProperty("payName", from.nick);
        m.addProperty("getUserId", String.valueOf(to.id));
        m.addProperty("payUserId", String.valueOf(from.id));
        m.addProperty("transferId", String.valueOf(t.id));
        m.addProperty("money", t.amount);
        m.addProperty("title", "转账");
        m.addProperty("moneyType", "余额");
        if (t.remark != null) m.addProperty("remark", t.remark);
        if (t.receiveTime != null) m.addProperty("incomeTime", t.receiveTime);
        m.addProperty("status", t.state);
        return m.toString();
    }

    /** A JFinal-style page of rows. */
    private static Map<String, Object> page(List<?> rows, int number, int size) {
        number = Math.max(number, 1);
        size = size > 0 ? size : 10;
        int totalPage = (rows.size() + size - 1) / size;
        Map<String, Object> p = new LinkedHashMap<>();
        int from = Math.min((number - 1) * size, rows.size());
        p.put("list", rows.subList(from, Math.min(from + size, rows.size())));
        p.put("pageNumber", number);
        p.put("pageSize", size);
        p.put("totalPage", totalPage);
        p.put("totalRow", rows.size());
        p.put("firstPage", number == 1);
        p.put("lastPage", number >= totalPage);
        return p;
    }
}
