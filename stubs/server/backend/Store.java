/**
 * Backend replacement for this project (the app's own HTTP backend can't be had): all state, in memory.
 * Routes run under this object's lock (see Server); tests may call the public methods directly.
 */
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import javax.imageio.ImageIO;

public final class Store {
    public static final String DEFAULT_AVATAR = "/upload/moren.png";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Folder of the uploaded files, served under /mpw/. */
    public final File files;
    public final Map<Long, User> users = new LinkedHashMap<>();
    /** sessionId -> account id. */
    public final Map<String, Long> sessions = new HashMap<>();
    /** IM token -> account id. */
    public final Map<String, Long> imTokens = new HashMap<>();
    public final List<Suggest> suggests = new ArrayList<>();
    public final Map<Integer, Content> contents = new LinkedHashMap<>();
    public final Version version = new Version();
    /** Discover: collections, matchmaker-single links, relatives, complaints; system notices (notice/pageList). */
    public final List<Collect> collects = new ArrayList<>();
    public final List<TeamLink> teamLinks = new ArrayList<>();
    public final Map<Long, Relative> relatives = new LinkedHashMap<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    /** Topics: showcase posts / circle topics, their comments, and each user's wall image. */
    public final Map<Long, Topic> topics = new LinkedHashMap<>();
    public final Map<Long, TopicComment> topicComments = new LinkedHashMap<>();
    public final Map<Long, String> wallImgs = new HashMap<>();
    /** Videos: short videos and their comments. */
    public final Map<Long, Video> videos = new LinkedHashMap<>();
    public final Map<Long, VideoComment> videoComments = new LinkedHashMap<>();
    /** Money (see Money): red envelopes and transfers by id, wallet statement rows in time order. */
    public final Map<Long, Money.Red> reds = new LinkedHashMap<>();
    public final Map<Long, Money.Transfer> transfers = new LinkedHashMap<>();
    public final List<Money.Record> records = new ArrayList<>();
    /** A group's member ids (null = no such group), set by the groups area; while unset anyone may take a group's red envelopes. */
    public Function<String, Collection<Long>> groupMembers;
    /** Friends (see Friends): friend ids both ways, requests, remarks (userId -> target -> remark), black lists, follows (userId -> followed -> since). */
    public final Map<Long, Set<Long>> friends = new HashMap<>();
    public final List<FriendApply> friendApplies = new ArrayList<>();
    public final Map<Long, Map<Long, String>> remarks = new HashMap<>();
    public final Map<Long, Set<Long>> blacks = new HashMap<>();
    public final Map<Long, Map<Long, String>> follows = new HashMap<>();
    /** Groups (see Groups): groups by id, join requests/invitations by id (their notices go to notices). */
    public final Map<Long, Group> groups = new LinkedHashMap<>();
    public final Map<Long, GroupRequest> groupRequests = new LinkedHashMap<>();
    private final Map<String, Long> mobiles = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private long nextId = 10000;

    Store(File files) {
        this.files = files;
        contents.put(1, new Content(1, "用户协议", "<p>欢迎使用本应用。注册即表示您同意遵守本协议，如实填写个人资料，文明交友。</p>"));
        contents.put(2, new Content(2, "关于我们", "<p>一款帮助单身用户与媒婆相识、交流的婚恋社交应用。</p>"));
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xDDDDDD));
        g.fillRect(0, 0, 120, 120);
        g.setColor(new Color(0xAAAAAA));
        g.fillOval(35, 15, 50, 50);
        g.fillOval(15, 70, 90, 80);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        write(DEFAULT_AVATAR, png.toByteArray());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A long random token (hex). */
    public static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("mpw:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized long newId() {
        return nextId++;
    }

    /** Stores bytes as /upload/{dir}/{random}.{ext} and returns that path. */
    public synchronized String saveFile(String dir, String ext, byte[] data) {
        String path = "/upload/" + dir + "/" + token() + "." + ext;
        write(path, data);
        return path;
    }

    private void write(String path, byte[] data) {
        File f = new File(files, path);
        f.getParentFile().mkdirs();
        try {
            Files.write(f.toPath(), data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized User user(long id) {
        return users.get(id);
    }

    /** The live (not written-off) account of a mobile, or null. */
    public synchronized User byMobile(String mobile) {
        Long id = mobiles.get(mobile);
        return id == null ? null : users.get(id);
    }

    public synchronized User newUser(String mobile, String password, int type) {
        User u = new User();
        u.id = u.accountId = newId();
        u.mobile = mobile;
        u.password = hash(password);
        u.type = type;
        u.nick = "用户" + mobile;
        u.imToken = token();
        u.createTime = now();
        users.put(u.id, u);
        mobiles.put(mobile, u.id);
        imTokens.put(u.imToken, u.id);
        return u;
    }

    public synchronized void setMobile(User u, String mobile) {
        mobiles.remove(u.mobile);
        u.mobile = mobile;
        mobiles.put(mobile, u.id);
    }

    /** Opens a new session for the account and returns its sessionId. */
    public synchronized String newSession(long userId) {
        String s = token();
        sessions.put(s, userId);
        return s;
    }

    /** Writes the account off: its sessions and IM token end and its mobile is free again. */
    public synchronized void cancel(User u) {
        u.cancelled = true;
        sessions.values().removeIf(id -> id == u.id);
        imTokens.remove(u.imToken);
        mobiles.remove(u.mobile);
    }

    /** The SMS gateway stand-in: issues a random 6-digit code for (mobile, type) and writes it to the log. */
    public synchronized String issueCode(String mobile, int type) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(mobile + "/" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000)});
        lastCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + " (type " + type + "): verification code " + code);
        return code;
    }

    /** The last code issued for a mobile (any type), or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /**
     * Checks a code issued for (mobile, type), or for (mobile) with no type; {@code use} consumes it.
     * Errors: "验证码错误", "验证码已过期".
     */
    public synchronized void checkCode(String mobile, int type, String code, boolean use) throws ApiException {
        String key = mobile + "/" + type;
        String[] c = codes.get(key);
        if (c == null || !c[0].equals(code)) c = codes.get(key = mobile + "/0");
        if (c == null || !c[0].equals(code)) throw new ApiException(0, "验证码错误");
        if (System.currentTimeMillis() > Long.parseLong(c[1])) throw new ApiException(0, "验证码已过期");
        if (use) codes.remove(key);
    }

    /** Adds (or, negative, takes) money to an account's balance; no endpoint does this (recharging is a billing service). */
    public synchronized void credit(long userId, BigDecimal amount) {
        User u = users.get(userId);
        u.balance = u.balance.add(amount);
    }

    public synchronized void befriend(long a, long b) {
        friends.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(b);
        friends.computeIfAbsent(b, k -> new LinkedHashSet<>()).add(a);
    }

    public synchronized boolean isFriend(long a, long b) {
        return friends.getOrDefault(a, Collections.emptySet()).contains(b);
    }

    /** Whether {@code userId} has put {@code targetId} on the black list. */
    public synchronized boolean isBlack(long userId, long targetId) {
        return blacks.getOrDefault(userId, Collections.emptySet()).contains(targetId);
    }

    /** {@code userId}'s remark for {@code targetId}, or null. */
    public synchronized String remark(long userId, long targetId) {
        return remarks.getOrDefault(userId, Collections.emptyMap()).get(targetId);
    }

    public synchronized boolean follows(long userId, long targetId) {
        return follows.getOrDefault(userId, Collections.emptyMap()).containsKey(targetId);
    }

    /** An account; Gson gives the own-profile fields (dates as "yyyy-MM-dd HH:mm:ss"), transient ones stay inside. */
    public static final class User {
        public long id, accountId;
        public int type;
        public String mobile, no, nick, avatar = DEFAULT_AVATAR;
        public int sex = -1;
        public String birth;
        public int height;
        public String education, occupation, require, age, corporation, position, census;
        public String shengId, shiId;
        public String img1, img2, img3, img4;
        public String createTime;
        public transient String password, payPassword, openId, imToken;
        public transient BigDecimal balance = BigDecimal.ZERO;
        public transient boolean cancelled, profileComplete;
    }

    /** A friend request from userId to toId; state 0 pending, 1 accepted. */
    public static final class FriendApply {
        public long id, userId, toId;
        public String msg, createTime;
        public int state;
    }

    /** A group chat; its owner is userId, members keep the joining order. */
    public static final class Group {
        public long id, userId;
        public String name, image, notice, noticeTime, code, qr, createTime;
        public int isOpen, gagType;
        public final Map<Long, Member> members = new LinkedHashMap<>();
    }

    /** role 0 member, 1 admin, 2 owner; nick = the member's name inside the group. */
    public static final class Member {
        public long userId;
        public int role;
        public String nick, joinTime;
        public boolean gag;
    }

    /**
     * userId joins groupId if it is accepted; fromId asked. kind 0 invitation (invitee accepts), 1 application (owner or
     * an admin accepts), 2 a single brought in by a member (the single accepts, then kind 3: owner or an admin accepts).
     * state 0 pending, 1 accepted, 2 refused.
     */
    public static final class GroupRequest {
        public long id, groupId, fromId, userId;
        public int kind, state;
        public String text, createTime;
    }

    public static final class Suggest {
        public long id, userId;
        public String content, contact, createTime;
    }

    public static final class Content {
        public int id;
        public String title, content;

        Content(int id, String title, String content) {
            this.id = id;
            this.title = title;
            this.content = content;
        }
    }

    /** The current app release that version/check compares with. */
    public static final class Version {
        public int versionCode = 1;
        public String versionName = "1.0", url, content = "";
        public boolean mustUpdate;
    }

    /** A collected user (收藏). */
    public static final class Collect {
        public long userId, targetId;
        public String createTime;
    }

    /** A matchmaker-single pair: state 0 pending (kind 0 the single applied, 1 the matchmaker invited), 1 member, 2 refused. */
    public static final class TeamLink {
        public long id, meipoId, singleId;
        public int kind, state;
        public String text, refuseText, meipoRemark, singleRemark, createTime;
    }

    /** A relative (亲友团) of an account. */
    public static final class Relative {
        public long id, accountId;
        public String name, relation, occupation, avatar;
    }

    /** A complaint (report/save, source 0) or a report (report/add, its source; 5 = a video). */
    public static final class Report {
        public long id, userId, targetId;
        public int source, reasonType;
        public String content, mobile, createTime;
        public List<String> images = new ArrayList<>();
    }

    /** A system notice of a user's notice/pageList; type 1 single team, msgType 0 request / 1 notice, state 0/1/2. */
    public static final class Notice {
        public long id, ids, noticeId;
        public int type, msgType, state, requestType;
        public String content, remark, createTime;
        public transient long userId;
    }

    /** A showcase post / circle topic; contentType 0 images, 1 video, 2 voice, 3 article. */
    public static final class Topic {
        public long id, userId;
        public int contentType;
        public String content, article, time, video, image, voice, createTime;
        public List<Map<String, String>> images = new ArrayList<>();
        public int zanNum, commentNum, readNum;
        public transient Set<Long> zans = new LinkedHashSet<>();
        /** Likes and comments by others that the author has not yet seen (topic/readNum). */
        public transient int unread;
    }

    public static final class TopicComment {
        public long id, topicId, userId, byUserId, commentId;
        public String content, createTime;
    }

    public static final class Video {
        public long id, userId;
        public String video, img, content, createTime;
        public int zanNum, commentCount;
        public transient Set<Long> zans = new LinkedHashSet<>();
    }

    public static final class VideoComment {
        public long id, videoId, userId;
        public String content, createTime;
        public int zanNum;
        public transient Set<Long> zans = new LinkedHashSet<>();
    }
}
