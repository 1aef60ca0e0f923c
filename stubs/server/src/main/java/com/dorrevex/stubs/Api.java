// Stands in for the app's real server (APIService.kt): the 42 endpoints and the state they keep
// (in memory, saved to <data>/state.json and reloaded when that file is changed from outside).
package com.dorrevex.stubs;

import com.google.gson.*;

import javax.imageio.ImageIO;
import java.io.*;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.file.*;
import java.security.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.*;

import static com.dorrevex.stubs.Main.*;
import static java.nio.charset.StandardCharsets.*;

class Api {
    interface Handler { Object run(Req r) throws Exception; }

    static class User {
        String novelUserUId, novelUserPhone, pw, novelUserHeadPortrait, novelUserMemberType, novelUserExpireTime, novelUserRechargeTime, source;
        Long novelUserTotalWords, novelUserSurplusWords;
    }
    static class Code { String code; long sent, expires; }
    static class Log {
        String novelFunctionLogCreateTime, novelFunctionLogSourceContext, novelFunctionLogSourceFile, novelFunctionLogUId, novelFunctionLogUserUId, novelFunctionUId;
    }
    static class Chapter { String novelBookshelfCatalogueName, novelBookshelfCatalogueUId, novelBookshelfUId; }
    static class Shelf {
        String novelBookshelfUId, novelBookshelfTitle, novelBookshelfCover, user, created;
        List<Chapter> novelBookshelfCatalogueList = new ArrayList<>();
    }
    static class Order {
        String novelOrderUId, novelOrderUserUId, novelOrderMemberUId, novelOrderCreateTime, novelOrderRechargeTime, novelOrderExpireTime, orderDuration;
        BigDecimal novelOrderMoney;
        Boolean novelOrderPayStyle;
        boolean paid, granted;
    }
    static class Notice { String uid, user, notice, created; boolean member, read, deleted; JsonObject body; }
    static class State {
        long seq = 100000;
        Map<String, User> users = new LinkedHashMap<>();
        Map<String, String> tokens = new HashMap<>();
        Map<String, Code> codes = new HashMap<>();
        Map<String, Log> logs = new LinkedHashMap<>();
        Map<String, Shelf> shelves = new LinkedHashMap<>();
        Map<String, Order> orders = new LinkedHashMap<>();
        Map<String, Notice> notices = new LinkedHashMap<>();
    }

    static final Map<String, Handler> ROUTES = new HashMap<>();
    static final Gson PRETTY = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static KeyPair aliKey;
    static State st = new State();
    static long mtime, size;

    static File stateFile() { return new File(dir, "state.json"); }

    static void load() throws Exception {
        KeyPairGenerator k = KeyPairGenerator.getInstance("RSA");
        k.initialize(2048);
        aliKey = k.generateKeyPair();
        mtime = -1;
        sync();
        save();
    }

    /** Reloads state.json when it was changed from outside, then grants the membership of newly paid orders. */
    static void sync() throws IOException {
        File f = stateFile();
        if (f.isFile() && (f.lastModified() != mtime || f.length() != size)) st = G.fromJson(Files.readString(f.toPath()), State.class);
        for (Order o : st.orders.values()) if (o.paid && !o.granted) grant(o);
    }

    static void save() {
        try {
            File f = stateFile(), tmp = new File(dir, "state.json.tmp");
            Files.writeString(tmp.toPath(), PRETTY.toJson(st));
            Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            mtime = f.lastModified();
            size = f.length();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static String now() { return LocalDateTime.now().format(TIME); }
    static String id() { return String.valueOf(++st.seq); }
    static Fail fail(String msg) { return new Fail(400, msg); }
    static JsonObject ok(Object data) { return env(200, "操作成功", data); }
    static String hex(byte[] b) { return HexFormat.of().formatHex(b); }
    static String rnd(int n) { byte[] b = new byte[n]; RND.nextBytes(b); return hex(b); }

    static String sha(String s) throws Exception { return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8))); }
    static String hash(String pw) throws Exception { String salt = rnd(16); return salt + ":" + sha(salt + pw); }
    static boolean verify(User u, String pw) throws Exception { String[] p = u.pw.split(":"); return pw != null && sha(p[0] + pw).equals(p[1]); }

    static User byPhone(String phone) { return st.users.values().stream().filter(u -> u.novelUserPhone.equals(phone)).findFirst().orElse(null); }

    static User optUser(Req r) {
        String t = r.token(), uid = t == null || t.isEmpty() ? null : st.tokens.get(t);
        return uid == null ? null : st.users.get(uid);
    }

    static User me(Req r) {
        User u = optUser(r);
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    static JsonArray arr(String key) { return content.getAsJsonArray(key); }
    static String str(String key) { return content.get(key).getAsString(); }

    static JsonArray page(List<?> all, Req r) {
        int n = Math.max(1, r.i("pageNum", 1)), s = Math.max(1, r.i("pageSize", 10));
        return G.toJsonTree(all.stream().skip((long) (n - 1) * s).limit(s).collect(Collectors.toList())).getAsJsonArray();
    }

    static void on(String path, Handler h) { ROUTES.put(path, h); }

    // ---- accounts
    static Code checkCode(String phone, String type, String code) {
        Code c = st.codes.get(phone + "|" + type);
        if (c == null || code == null || !c.code.equals(code.trim()) || c.expires < System.currentTimeMillis()) throw fail("验证码错误或已过期");
        return c;
    }

    static void grant(Order o) {
        o.granted = true;
        User u = st.users.get(o.novelOrderUserUId);
        JsonObject plan = plan(o.novelOrderMemberUId);
        if (u == null || plan == null) return;
        int few = plan.get("novelMemberFew").getAsInt();
        boolean months = plan.get("novelMemberYearMonth").getAsBoolean();
        if (few == 0 || "true".equals(u.novelUserMemberType)) {
            u.novelUserMemberType = "true";
            u.novelUserExpireTime = null;
            o.novelOrderExpireTime = "永久";
        } else {
            LocalDateTime start = LocalDateTime.now();
            if (u.novelUserMemberType != null && u.novelUserExpireTime != null) {
                LocalDateTime old = LocalDateTime.parse(u.novelUserExpireTime, TIME);
                if (old.isAfter(start)) start = old;
            }
            u.novelUserMemberType = "false";
            u.novelUserExpireTime = o.novelOrderExpireTime = (months ? start.plusMonths(few) : start.plusYears(few)).format(TIME);
        }
        long words = plan.get("novelMemberLimitFew").getAsLong() * 10000;
        u.novelUserTotalWords = (u.novelUserTotalWords == null ? 0 : u.novelUserTotalWords) + words;
        u.novelUserSurplusWords = (u.novelUserSurplusWords == null ? 0 : u.novelUserSurplusWords) + words;
        u.novelUserRechargeTime = o.novelOrderRechargeTime = now();
        o.orderDuration = few == 0 ? "永久" : few + (months ? "个月" : "年");
        JsonObject b = new JsonObject();
        b.addProperty("novelMemberNoticeClassify", 1);
        b.addProperty("novelMemberNoticeContent", "您已成功开通" + plan.get("novelMemberName").getAsString() + "，有效期：" + o.novelOrderExpireTime);
        b.addProperty("novelMemberNoticeCreateTime", now());
        b.addProperty("novelMemberNoticeState", true);
        b.addProperty("novelMemberNoticeUId", id());
        b.addProperty("novelMemberNoticeUpdateTime", now());
        addNotice(u, true, b.get("novelMemberNoticeUId").getAsString(), b);
    }

    static JsonObject plan(String uid) {
        for (JsonElement e : arr("members")) if (e.getAsJsonObject().get("novelMemberUId").getAsString().equals(uid)) return e.getAsJsonObject();
        return null;
    }

    static void addNotice(User u, boolean member, String notice, JsonObject body) {
        Notice n = new Notice();
        n.uid = id();
        n.user = u.novelUserUId;
        n.member = member;
        n.notice = notice;
        n.body = body;
        n.created = now();
        st.notices.put(n.uid, n);
    }

    static Object notices(Req r, boolean member) {
        User u = optUser(r);
        String p = member ? "novelMemberNotice" : "novelNotice";
        List<Notice> all = new ArrayList<>();
        if (u != null) {
            if (!member) for (JsonElement e : arr("notices")) {
                String nid = e.getAsJsonObject().get("novelNoticeUId").getAsString();
                if (st.notices.values().stream().noneMatch(n -> !n.member && n.user.equals(u.novelUserUId) && n.notice.equals(nid)))
                    addNotice(u, false, nid, e.getAsJsonObject());
            }
            for (Notice n : st.notices.values()) if (n.member == member && n.user.equals(u.novelUserUId) && !n.deleted) all.add(0, n);
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : page(all, r)) {
            Notice n = G.fromJson(e, Notice.class);
            JsonObject o = new JsonObject();
            o.add(member ? "novelMemberNotice" : "getNovelNotice", n.body);
            o.addProperty(p + "LogCreateTime", n.created);
            o.addProperty(p + "LogIsRead", !n.read);
            o.addProperty(p + "LogUId", n.uid);
            o.addProperty(p + "UId", n.notice);
            data.add(o);
        }
        JsonObject o = env(u == null ? 401 : 200, u == null ? "请先登录" : "操作成功", data);
        o.addProperty("total", all.size());
        o.addProperty("unRead", all.stream().filter(n -> !n.read).count());
        o.addProperty("pageNum", Math.max(1, r.i("pageNum", 1)));
        o.addProperty("pageSize", Math.max(1, r.i("pageSize", 10)));
        return o;
    }

    static Notice myNotice(Req r, String key, boolean member) {
        User u = me(r);
        Notice n = st.notices.get(r.q.getOrDefault(key, ""));
        if (n == null || n.member != member || n.deleted || !n.user.equals(u.novelUserUId)) throw fail("消息不存在");
        return n;
    }

    static Log myLog(Req r) {
        User u = me(r);
        Log l = st.logs.get(String.valueOf(r.s("novelFunctionLogUId")));
        if (l == null || !l.novelFunctionLogUserUId.equals(u.novelUserUId)) throw fail("记录不存在");
        return l;
    }

    static Order myOrder(Req r) {
        User u = me(r);
        Order o = st.orders.get(r.q.getOrDefault("novelOrderUId", ""));
        if (o == null || !o.novelOrderUserUId.equals(u.novelUserUId)) throw fail("订单不存在");
        if (o.paid) throw fail("订单已支付");
        return o;
    }

    static String store(Part p, String sub) throws IOException {
        String name = p.filename().replaceAll(".*[/\\\\]", "").replaceAll("[\\s:*?\"<>|,%+#&]", "_");
        File f = new File(files, sub + "/" + id() + "/" + (name.isEmpty() ? "file" : name));
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), p.data());
        return url(f);
    }

    static List<Part> uploads(Req r) {
        List<Part> ps = r.parts().stream().filter(p -> p.filename() != null && p.data().length > 0).toList();
        if (ps.isEmpty()) throw fail("请选择文件");
        return ps;
    }

    /** Speech for a user's text, cached per user, voice and text; words are counted only when newly made. */
    static JsonArray speech(User u, String text, String voice, String[] address) throws Exception {
        String key = u.novelUserUId + "/" + sha(voice + "\n" + text).substring(0, 20);
        File wav = new File(files, "audio/" + key + ".wav"), segs = new File(dir, "speech/" + key + ".json");
        address[0] = url(wav);
        if (wav.isFile() && segs.isFile()) return JsonParser.parseString(Files.readString(segs.toPath())).getAsJsonArray();
        long words = text.codePoints().filter(c -> !Character.isWhitespace(c)).count();
        long left = u.novelUserSurplusWords == null ? 0 : u.novelUserSurplusWords;
        if (left < words) throw fail("剩余字数不足，请开通会员");
        JsonArray a = Tools.speak(text, voice, wav);
        segs.getParentFile().mkdirs();
        Files.writeString(segs.toPath(), a.toString());
        u.novelUserSurplusWords = left - words;
        return a;
    }

    static Shelf shelfOf(User u, String chapter, Chapter[] found) {
        for (Shelf s : st.shelves.values())
            if (s.user.equals(u.novelUserUId)) for (Chapter c : s.novelBookshelfCatalogueList)
                if (c.novelBookshelfCatalogueUId.equals(chapter)) { found[0] = c; return s; }
        throw fail("章节不存在");
    }

    static File chapterFile(Chapter c) { return new File(dir, "books/" + c.novelBookshelfUId + "/" + c.novelBookshelfCatalogueUId + ".txt"); }

    static String sign(Map<String, String> m) throws Exception {
        String s = m.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&")) + "&key=" + str("payKey");
        return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))).toUpperCase();
    }

    static {
        on("/app/novelUser/getPhoneCode", r -> {
            String phone = r.s("phone"), type = r.s("type");
            if (phone == null || !phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            if (!"1".equals(type) && !"2".equals(type)) throw fail("验证码类型错误");
            boolean known = byPhone(phone) != null;
            if (type.equals("2") && known) throw fail("该手机号已注册");
            if (type.equals("1") && !known) throw fail("该手机号未注册");
            long t = System.currentTimeMillis();
            Code c = st.codes.get(phone + "|" + type);
            if (c != null && t - c.sent < 60000) throw fail("请" + (60 - (t - c.sent) / 1000) + "秒后再获取验证码");
            c = new Code();
            c.code = String.format("%06d", RND.nextInt(1000000));
            c.sent = t;
            c.expires = t + content.get("codeSeconds").getAsLong() * 1000;
            st.codes.put(phone + "|" + type, c);
            Files.writeString(new File(dir, "sms-outbox.txt").toPath(), now() + "\t" + phone + "\t" + type + "\t" + c.code + "\n",
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            return env(200, "验证码已发送", null);
        });
        on("/app/novelUser/register", r -> {
            String phone = r.s("username"), pw = r.s("password");
            if (phone == null || byPhone(phone) != null) throw fail("该手机号已注册");
            if (pw == null || pw.isEmpty()) throw fail("请输入密码");
            checkCode(phone, "2", r.s("code"));
            st.codes.remove(phone + "|2");
            User u = new User();
            u.novelUserUId = id();
            u.novelUserPhone = phone;
            u.pw = hash(pw);
            u.novelUserTotalWords = u.novelUserSurplusWords = content.get("freeWords").getAsLong();
            st.users.put(u.novelUserUId, u);
            return env(200, "注册成功", null);
        });
        on("/app/novelUser/forgetPassword", r -> {
            String phone = r.s("username"), pw = r.s("password");
            User u = phone == null ? null : byPhone(phone);
            if (u == null) throw fail("该手机号未注册");
            if (pw == null || pw.isEmpty()) throw fail("请输入密码");
            checkCode(phone, "1", r.s("code"));
            st.codes.remove(phone + "|1");
            u.pw = hash(pw);
            return env(200, "密码已重置", null);
        });
        on("/app/novelUser/login-mobile", r -> {
            User u = r.s("username") == null ? null : byPhone(r.s("username"));
            if (u == null || !verify(u, r.s("password"))) throw fail("手机号或密码错误");
            JsonObject nu = r.json().has("novelUser") && r.json().get("novelUser").isJsonObject() ? r.json().getAsJsonObject("novelUser") : null;
            if (nu != null && nu.has("source")) u.source = nu.get("source").getAsString();
            String token = rnd(24);
            st.tokens.put(token, u.novelUserUId);
            return env(200, "登录成功", token);
        });
        on("/app/novelUser/oneClickLogin", r -> { throw fail("本机号码一键登录不可用，请使用手机号登录"); });
        on("/app/novelUser/login-wx", r -> { throw fail("微信登录不可用，请使用手机号登录"); });
        on("/app/novelUser/login-qq", r -> { throw fail("QQ登录不可用，请使用手机号登录"); });
        on("/app/novelAbout/getOne", r -> {
            JsonElement e = content.getAsJsonObject("about").get(String.valueOf(r.q.get("novelAboutType")));
            if (e == null) throw fail("参数错误");
            return env(200, e.getAsString(), null);
        });
        on("/app/novelUser/getUserInfo", r -> {
            User u = me(r);
            if ("false".equals(u.novelUserMemberType) && LocalDateTime.parse(u.novelUserExpireTime, TIME).isBefore(LocalDateTime.now()))
                u.novelUserMemberType = null;
            JsonObject o = G.toJsonTree(u).getAsJsonObject();
            o.remove("pw");
            o.remove("source");
            return ok(o);
        });
        on("/app/novelUser/cancellation", r -> {
            User u = me(r);
            String uid = u.novelUserUId;
            st.users.remove(uid);
            st.tokens.values().removeIf(uid::equals);
            st.codes.keySet().removeIf(k -> k.startsWith(u.novelUserPhone + "|"));
            st.logs.values().removeIf(l -> l.novelFunctionLogUserUId.equals(uid));
            st.orders.values().removeIf(o -> o.novelOrderUserUId.equals(uid));
            st.notices.values().removeIf(n -> n.user.equals(uid));
            for (Shelf s : st.shelves.values()) if (s.user.equals(uid)) delete(new File(dir, "books/" + s.novelBookshelfUId));
            st.shelves.values().removeIf(s -> s.user.equals(uid));
            for (String d : new String[]{"files/audio/", "files/up/", "files/avatar/", "speech/"}) delete(new File(dir, d + uid));
            return env(200, "账号已注销", null);
        });
        on("/app/novelUser/uploadHeadPortrait", r -> {
            User u = me(r);
            Part p = uploads(r).get(0);
            if (ImageIO.read(new ByteArrayInputStream(p.data())) == null) throw fail("请上传图片");
            u.novelUserHeadPortrait = store(p, "avatar/" + u.novelUserUId);
            return env(200, "上传成功", u.novelUserHeadPortrait);
        });

        on("/app/novelFunction/getList", r -> ok(arr("functions")));
        on("/app/novelShortcut/appList", r -> ok(arr("shortcuts")));
        on("/app/novelAdvert/getOne", r -> {
            JsonElement e = content.getAsJsonObject("adverts").get(String.valueOf(r.q.get("novelAdvertClassify")));
            return ok(e != null ? e : JsonParser.parseString("{\"mySwitch\":\"0\",\"thirdSwitch\":\"1\",\"novelAdverts\":[]}"));
        });
        on("/pc/novelAdvert/getSwitch", r -> ok(new JsonObject()));
        on("/app/novelShare/getDate", r -> ok(content.get("share")));
        on("/app/novelExtension/selectExtension", r -> {
            JsonObject o = new JsonObject();
            for (String s : new String[]{"siteOne", "siteTwo", "siteThree"}) o.add(s, new JsonArray());
            String dict = r.q.getOrDefault("dictValue", "0");
            for (JsonElement e : arr("extensions")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                if (!x.remove("dict").getAsJsonArray().contains(new JsonPrimitive(Integer.parseInt(dict)))) continue;
                if (x.get("novelExtensionDetailImage").isJsonArray()) x.addProperty("novelExtensionDetailImage", x.get("novelExtensionDetailImage").toString());
                o.getAsJsonArray(x.remove("site").getAsString()).add(x);
            }
            return ok(o);
        });
        on("/app/novelAnchor/List", r -> ok(arr("anchors")));
        on("/app/novelMuzak/appList", r -> ok(page(G.fromJson(arr("muzak"), List.class), r)));
        on("/app/novelMember/list", r -> ok(arr("members")));
        on("/app/novelVersion/newest", r -> ok(content.get("version")));
        on("/app/novelContact/list", r -> ok(arr("contacts")));

        on("/app/novelNotice/appList", r -> notices(r, false));
        on("/app/novelMemberNotice/appList", r -> notices(r, true));
        on("/app/novelNotice/isRead", r -> { myNotice(r, "novelNoticeLogUId", false).read = true; return ok(null); });
        on("/app/novelNotice/appDelete", r -> { myNotice(r, "novelNoticeLogUId", false).deleted = true; return ok(null); });
        on("/app/novelMemberNotice/isRead", r -> { myNotice(r, "novelMemberNoticeLogUId", true).read = true; return ok(null); });
        on("/app/novelMemberNotice/appDelete", r -> { myNotice(r, "novelMemberNoticeLogUId", true).deleted = true; return ok(null); });

        on("/app/novelBookshelf/uploadBook", r -> {
            User u = me(r);
            List<Part> ps = uploads(r);
            Part p = ps.stream().filter(x -> "file".equals(x.name())).findFirst().orElse(ps.get(0));
            Shelf s = new Shelf();
            s.novelBookshelfUId = id();
            String name = p.filename().replaceAll(".*[/\\\\]", "");
            s.novelBookshelfTitle = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            File d = new File(dir, "books/" + s.novelBookshelfUId), f = new File(d, "source" + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ""));
            d.mkdirs();
            Files.write(f.toPath(), p.data());
            String text = Tools.extract(f);
            if (text.isBlank()) { delete(d); throw fail("未读取到文字"); }
            for (String[] c : Tools.chapters(text, s.novelBookshelfTitle)) {
                Chapter ch = new Chapter();
                ch.novelBookshelfCatalogueName = c[0];
                ch.novelBookshelfCatalogueUId = id();
                ch.novelBookshelfUId = s.novelBookshelfUId;
                Files.writeString(chapterFile(ch).toPath(), c[1]);
                s.novelBookshelfCatalogueList.add(ch);
            }
            s.novelBookshelfCover = str("bookCover");
            s.user = u.novelUserUId;
            s.created = now();
            st.shelves.put(s.novelBookshelfUId, s);
            return env(200, "上传成功", s.novelBookshelfUId);
        });
        on("/app/novelBookshelf/appList", r -> {
            User u = me(r);
            String q = Objects.toString(r.s("novelBookshelfTitle"), "");
            List<Shelf> all = st.shelves.values().stream().filter(s -> s.user.equals(u.novelUserUId) && s.novelBookshelfTitle.contains(q)).collect(Collectors.toList());
            Collections.reverse(all);
            JsonArray a = page(all, r);
            a.forEach(e -> { e.getAsJsonObject().remove("user"); e.getAsJsonObject().remove("created"); });
            return ok(a);
        });
        on("/app/novelBookshelf/catalogueList", r -> {
            Chapter[] c = new Chapter[1];
            shelfOf(me(r), String.valueOf(r.s("novelBookshelfCatalogueUId")), c);
            JsonObject vo = new JsonObject(), o = new JsonObject();
            vo.addProperty("content", Files.readString(chapterFile(c[0]).toPath()));
            vo.addProperty("id", c[0].novelBookshelfCatalogueUId);
            o.add("bookVo", vo);
            return ok(List.of(o));
        });
        on("/app/novelBookshelf/novelSyntheticSpeech", r -> {
            User u = me(r);
            Chapter[] c = new Chapter[1];
            Shelf s = shelfOf(u, String.valueOf(r.s("novelBookshelfCatalogueUId")), c);
            String[] address = new String[1];
            JsonArray segs = speech(u, Files.readString(chapterFile(c[0]).toPath()), r.s("voice"), address);
            JsonObject o = new JsonObject(), vo = new JsonObject();
            vo.add("timestampContentArray", segs);
            o.add("bookVo", vo);
            o.addProperty("novelBookshelfCatalogueAudioAddress", address[0]);
            o.addProperty("novelBookshelfCatalogueIndex", s.novelBookshelfCatalogueList.indexOf(c[0]));
            o.addProperty("novelBookshelfCatalogueName", c[0].novelBookshelfCatalogueName);
            o.addProperty("novelBookshelfCatalogueUId", c[0].novelBookshelfCatalogueUId);
            o.addProperty("novelBookshelfUId", s.novelBookshelfUId);
            return ok(o);
        });

        on("/app/novelFunction/appUploadWord", r -> {
            User u = me(r);
            List<String> urls = new ArrayList<>();
            for (Part p : uploads(r)) urls.add(store(p, "up/" + u.novelUserUId));
            return env(200, "上传成功", String.join(",", urls));
        });
        ROUTES.put("/app/novelFunction/appUploadPicture", ROUTES.get("/app/novelFunction/appUploadWord"));
        on("/app/novelFunction/insertFunctionLog", r -> {
            User u = me(r);
            String fid = r.s("novelFunctionUId"), file = Objects.toString(r.s("novelFunctionLogSourceFile"), ""), ctx = Objects.toString(r.s("novelFunctionLogSourceContext"), "");
            int type = 0;
            for (JsonElement e : arr("functions"))
                if (e.getAsJsonObject().get("novelFunctionUId").getAsString().equals(fid)) type = e.getAsJsonObject().get("novelFunctionType").getAsInt();
            List<File> up = new ArrayList<>();
            for (String s : file.split(",")) if (local(s) != null && s.contains("/files/up/" + u.novelUserUId + "/")) up.add(local(s));
            if (type == 0 || type == 1 && ctx.isBlank()) type = !ctx.isBlank() || file.isBlank() ? 1 : !up.isEmpty()
                    ? (up.stream().allMatch(f -> f.getName().toLowerCase().matches(".*\\.(png|jpe?g|bmp|gif|webp|tiff?)")) ? 4 : 2) : 3;
            String text;
            if (type == 1) text = ctx;
            else if (type == 3) {
                if (!file.matches("(?i)https?://.+")) throw new Fail(500, "网址无效");
                text = Tools.web(file);
            } else {
                if (up.isEmpty()) throw fail("文件不存在，请重新上传");
                List<String> parts = new ArrayList<>();
                for (File f : up) parts.add(type == 2 ? Tools.extract(f) : Tools.ocr(f));
                text = parts.stream().filter(s -> !s.isBlank()).collect(Collectors.joining("\n"));
            }
            if (text.isBlank()) throw fail(type >= 4 ? "未识别到文字" : "没有可朗读的文字");
            Log l = new Log();
            l.novelFunctionLogUId = id();
            l.novelFunctionLogCreateTime = now();
            l.novelFunctionLogSourceContext = text;
            l.novelFunctionLogSourceFile = file;
            l.novelFunctionLogUserUId = u.novelUserUId;
            l.novelFunctionUId = fid;
            st.logs.put(l.novelFunctionLogUId, l);
            return ok(l);
        });
        on("/app/novelFunction/updateFunctionLog", r -> {
            Log l = myLog(r);
            String t = r.s("novelFunctionLogSourceContext");
            if (t == null || t.isBlank()) throw fail("没有可朗读的文字");
            l.novelFunctionLogSourceContext = t;
            return env(200, "修改成功", null);
        });
        on("/app/novelFunction/oneClickReading", r -> {
            Log l = myLog(r);
            String[] address = new String[1];
            JsonArray segs = speech(me(r), l.novelFunctionLogSourceContext, r.s("voice"), address);
            JsonObject o = new JsonObject(), vo = new JsonObject();
            vo.add("timestampContentArray", segs);
            o.add("documentVo", vo);
            o.addProperty("novelFunctionLogSourceFile", l.novelFunctionLogSourceFile);
            o.add("novelFunctionLogHandleContextArray", segs);
            o.addProperty("novelFunctionLogAddress", address[0]);
            o.addProperty("novelFunctionLogUId", l.novelFunctionLogUId);
            o.addProperty("novelFunctionUId", l.novelFunctionUId);
            return ok(o);
        });
        on("/app/novelFunction/sendMailbox", r -> {
            String link = r.q.getOrDefault("context", "").trim(), to = r.q.getOrDefault("mailAddress", "").trim();
            if (!to.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw fail("邮箱地址不正确");
            if (link.isEmpty()) throw fail("没有可分享的内容");
            String b64 = Base64.getMimeEncoder(76, "\r\n".getBytes(UTF_8)).encodeToString(("您好，这是您分享的有声阅读音频：\r\n" + link + "\r\n").getBytes(UTF_8));
            String mail = "From: =?UTF-8?B?" + Base64.getEncoder().encodeToString("有声阅读".getBytes(UTF_8)) + "?= <noreply@stand-in.invalid>\r\n"
                    + "To: <" + to + ">\r\nSubject: =?UTF-8?B?" + Base64.getEncoder().encodeToString("有声阅读".getBytes(UTF_8)) + "?=\r\n"
                    + "Date: " + DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now()) + "\r\n"
                    + "Message-ID: <" + rnd(12) + "@stand-in.invalid>\r\nMIME-Version: 1.0\r\n"
                    + "Content-Type: text/plain; charset=UTF-8\r\nContent-Transfer-Encoding: base64\r\n\r\n" + b64 + "\r\n";
            File f = new File(dir, "mail-outbox/" + System.currentTimeMillis() + "-" + id() + ".eml");
            f.getParentFile().mkdirs();
            Files.writeString(f.toPath(), mail, US_ASCII);
            return env(200, "发送成功", null);
        });

        on("/app/novelOrder/createOrder", r -> {
            User u = me(r);
            JsonObject plan = plan(String.valueOf(r.s("novelOrderMemberUId")).replaceAll("\\.0$", ""));
            if (plan == null) throw fail("会员套餐不存在");
            Order o = new Order();
            o.novelOrderUId = id();
            o.novelOrderUserUId = u.novelUserUId;
            o.novelOrderMemberUId = plan.get("novelMemberUId").getAsString();
            o.novelOrderMoney = plan.get("novelMemberPrice").getAsBigDecimal();
            o.novelOrderPayStyle = Boolean.parseBoolean(r.s("novelOrderPayStyle"));
            o.novelOrderCreateTime = now();
            st.orders.put(o.novelOrderUId, o);
            JsonObject d = new JsonObject();
            d.addProperty("novelOrderMemberUId", o.novelOrderMemberUId);
            d.addProperty("novelOrderMoney", o.novelOrderMoney);
            d.addProperty("novelOrderPayStyle", o.novelOrderPayStyle);
            d.addProperty("novelOrderUId", o.novelOrderUId);
            return ok(d);
        });
        on("/app/novelWX/wxAppPay", r -> {
            Order o = myOrder(r);
            Map<String, String> m = new TreeMap<>(Map.of("appid", str("wxAppId"), "partnerid", str("wxPartnerId"),
                    "prepayid", "wx" + o.novelOrderUId + rnd(8), "package", "Sign=WXPay", "noncestr", rnd(16),
                    "timestamp", String.valueOf(Instant.now().getEpochSecond())));
            m.put("sign", sign(m));
            m.put("packageValue", m.get("package"));
            return ok(m);
        });
        on("/app/novelAli/pay", r -> {
            Order o = myOrder(r);
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", o.novelOrderUId);
            biz.addProperty("total_amount", o.novelOrderMoney.setScale(2).toPlainString());
            biz.addProperty("subject", plan(o.novelOrderMemberUId).get("novelMemberName").getAsString());
            Map<String, String> m = new TreeMap<>(Map.of("app_id", str("aliAppId"), "method", "alipay.trade.app.pay", "charset", "utf-8",
                    "sign_type", "RSA2", "timestamp", now(), "version", "1.0", "biz_content", biz.toString()));
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(aliKey.getPrivate());
            s.update(m.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&")).getBytes(UTF_8));
            m.put("sign", Base64.getEncoder().encodeToString(s.sign()));
            JsonObject d = new JsonObject();
            d.addProperty("orderString", m.entrySet().stream().map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(), UTF_8)).collect(Collectors.joining("&")));
            return ok(d);
        });
        on("/app/novelOrder/purchaseHistory", r -> {
            User u = me(r);
            Map<String, JsonArray> years = new LinkedHashMap<>();
            st.orders.values().stream().filter(o -> o.paid && o.novelOrderUserUId.equals(u.novelUserUId))
                    .sorted(Comparator.comparing((Order o) -> Objects.toString(o.novelOrderRechargeTime, o.novelOrderCreateTime)).reversed())
                    .forEach(o -> {
                        JsonObject x = new JsonObject(), nu = new JsonObject();
                        x.addProperty("novelOrderUserUId", o.novelOrderUserUId);
                        x.addProperty("novelOrderMemberUId", o.novelOrderMemberUId);
                        x.addProperty("novelOrderMoney", o.novelOrderMoney.setScale(2).toPlainString());
                        x.addProperty("novelOrderUId", o.novelOrderUId);
                        x.addProperty("novelOrderCreateTime", o.novelOrderCreateTime);
                        x.addProperty("novelOrderExpireTime", o.novelOrderExpireTime);
                        x.addProperty("orderStatus", "已支付");
                        x.addProperty("orderDuration", o.orderDuration);
                        nu.addProperty("novelUserUId", o.novelOrderUserUId);
                        x.add("getNovelUser", nu);
                        x.addProperty("novelOrderRechargeTime", o.novelOrderRechargeTime);
                        String t = Objects.toString(o.novelOrderRechargeTime, o.novelOrderCreateTime);
                        years.computeIfAbsent(t.substring(0, 4), k -> new JsonArray()).add(x);
                    });
            JsonArray a = new JsonArray();
            years.forEach((y, list) -> { JsonObject o = new JsonObject(); o.addProperty("year", y); o.add("novelOrderList", list); a.add(o); });
            return ok(a);
        });
    }

    static void delete(File f) {
        File[] fs = f.listFiles();
        if (fs != null) for (File c : fs) delete(c);
        f.delete();
    }
}
