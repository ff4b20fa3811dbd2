// Stand-in for the app's backend at http://api.sample-app.example/api/v1: in memory, on the JDK's HTTP server.
// Stand-in choices: captcha = 6 random digits per mobile, valid 10 min, printed to this log (no SMS gateway), used up by
// register/reset; unknown invitation codes are rejected; new users start with 100 flowers and 10 diamonds, status 0,
// level 1; level L needs 100*L exp; position from level (1-2 路人, 3-5 普通, 6-9 高级, 10+ 资深); daily sign-in +5 flowers
// +10 exp, +20 flowers on days 7/14/21/28, +50 on day 30, the 30-day cycle rolls over on the next sign-in (at most 12
// cycles); task rewards in BackendData.TASKS; a task becomes claimable on: profile_complete the profile's first
// completion, my_profile_view viewing one's own profile, bigshot_profile_view viewing a status 2/3 user's,
// flower_presented sending a packet, chatroom_alert a room alert, group_create creating a group, friend_invite a
// registration with one's invitation code, the two friend_circle tasks taskInfos/complete only;
// 3 vouches make a user verified (普通认证); normal groups free, 5 per user; super groups 100
// flowers, 3 per user, crowned; paid room joins go to the master in the same unit, readCount counts distinct joiners;
// finishing a lesson archives it at once (state 3); visibility: type 0 rooms to callers whose status rank >= authStatus
// (statuses 10/11 see all), type 1 rooms to the listed users; room lists newest start first, 10 a page; flower rank =
// host gifts (funcType 1) per sender; friendships live in the IM store (ImCloud); latest version 1.2.0, below 1.0.0 is
// forced, a version that is not dotted digits is offered no update (setVersions changes both); seed users and passwords
// in BackendData.SEED_USERS, each with 2000 exp, a filled profile and one honor title; files/app-{latest}.apk serves this build's app package (target/resources.ap_). Business errors: HTTP 200 {"status":400,"error","message"}.
package com.fennevo.qzl.backend;

import com.fennevo.qzl.backend.BackendData.Account;
import com.fennevo.qzl.backend.BackendData.Company;
import com.fennevo.qzl.backend.BackendData.Group;
import com.fennevo.qzl.backend.BackendData.Packet;
import com.fennevo.qzl.backend.BackendData.Question;
import com.fennevo.qzl.backend.BackendData.Room;
import com.fennevo.qzl.backend.BackendData.Upload;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.core.service.ImCloud;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BackendServer implements HttpHandler {
    public static final String BASE = "http://api.sample-app.example";
    static final int START_FLOWERS = 100, START_DIAMONDS = 10, SIGN_FLOWERS = 5, SIGN_EXP = 10, PRIZE_FLOWERS = 20,
            CYCLE_FLOWERS = 50, MAX_CYCLES = 12, VOUCHES_TO_VERIFY = 3, NORMAL_TEAMS = 5, SUPER_TEAMS = 3,
            SUPER_TEAM_FLOWERS = 100, PAGE_SIZE = 10, SEED_EXP = 2000;
    static final long CAPTCHA_MILLIS = 10 * 60 * 1000L;
    private static volatile String latestVersion = "1.2.0", minVersion = "1.0.0";
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static BackendServer instance;

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Account> accounts = new LinkedHashMap<Long, Account>();
    private final Map<String, Long> tokens = new HashMap<String, Long>();
    private final Map<String, String[]> captchas = new HashMap<String, String[]>();
    private final Set<String> requests = new HashSet<String>();
    private final Map<String, Group> groups = new LinkedHashMap<String, Group>();
    private final Map<String, Room> rooms = new LinkedHashMap<String, Room>();
    private final Map<Integer, Question> questions = new HashMap<Integer, Question>();
    private final Map<String, Packet> packets = new HashMap<String, Packet>();
    private final Map<String, Upload> uploads = new HashMap<String, Upload>();
    private long nextUserId = 1001;
    private int seq = 1;

    /** Starts the stand-in on port 80 of the address the hosts file gives the app's host, with fresh seeded state; does nothing when it already runs. */
    public static synchronized void start() throws IOException {
        if (instance == null) {
            BackendServer s = new BackendServer();
            s.http.start();
            instance = s;
            log("listening on " + s.http.getAddress());
        }
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance = null;
        }
    }

    /** The captcha last issued for this mobile and still unused, or null. */
    public static String lastCaptcha(String mobile) {
        BackendServer s;
        synchronized (BackendServer.class) {
            s = instance;
        }
        if (s == null)
            return null;
        synchronized (s) {
            String[] c = s.captchas.get(mobile);
            return c == null ? null : c[0];
        }
    }

    /** Sets the version the stand-in offers and the lowest one it still accepts without a forced update. */
    public static void setVersions(String latest, String minimum) {
        latestVersion = latest;
        minVersion = minimum;
    }

    private BackendServer() throws IOException {
        for (String[] u : BackendData.SEED_USERS) {
            Account a = newAccount(u[0], u[1], "zh");
            a.name = u[2];
            a.status = u[3];
            a.gender = u[4];
            a.province = u[5];
            a.city = u[6];
            Company c = new Company();
            c.id = seq++;
            c.type = u[7];
            c.name = u[8];
            c.post = u[9];
            c.postName = u[10];
            a.companys.add(c);
            a.checked = true;
            addExp(a, SEED_EXP);
            syncIm(a, null);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("api.sample-app.example"), 80), 0);
        http.createContext("/", this);
    }

    static void log(String s) {
        System.out.println("[backend] " + s);
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json;charset=UTF-8";
        byte[] out;
        try {
            Object result;
            synchronized (this) {
                result = route(new Req(ex));
            }
            if (result instanceof Upload) {
                type = ((Upload) result).type;
                out = ((Upload) result).data;
            } else if (result instanceof String) {
                type = "text/html;charset=UTF-8";
                out = ((String) result).getBytes(StandardCharsets.UTF_8);
            } else {
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            out = GSON.toJson(obj("status", 400, "error", f.key, "message", f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (HttpFail f) {
            code = f.code;
            type = "text/plain;charset=UTF-8";
            out = f.getMessage().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            type = "text/plain;charset=UTF-8";
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code + (out.length < 300 && type.startsWith("application/json") ? " " + new String(out, StandardCharsets.UTF_8) : ""));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    static final class Fail extends RuntimeException {
        final String key;

        Fail(String key, String message) {
            super(message);
            this.key = key;
        }
    }

    static final class HttpFail extends RuntimeException {
        final int code;

        HttpFail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: method, decoded path segments, query, body; at() matches a route and keeps its * segments in args. */
    final class Req {
        final String method, contentType, auth;
        final List<String> segs = new ArrayList<String>();
        final Map<String, String> query = new HashMap<String, String>();
        final byte[] body;
        String[] args;
        Account me;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            auth = ex.getRequestHeaders().getFirst("Authorization");
            for (String s : ex.getRequestURI().getRawPath().split("/"))
                if (!s.isEmpty())
                    segs.add(decode(s));
            String q = ex.getRequestURI().getRawQuery();
            if (q != null)
                for (String kv : q.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0)
                        query.put(decode(kv.substring(0, eq)), decode(kv.substring(eq + 1)));
                }
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; )
                bo.write(buf, 0, n);
            body = bo.toByteArray();
        }

        boolean at(String m, String pattern) {
            String[] p = pattern.split("/");
            if (!m.equals(method) || p.length != segs.size())
                return false;
            List<String> a = new ArrayList<String>();
            for (int i = 0; i < p.length; i++) {
                if ("*".equals(p[i]))
                    a.add(segs.get(i));
                else if (!p[i].equals(segs.get(i)))
                    return false;
            }
            args = a.toArray(new String[0]);
            return true;
        }

        JsonElement jsonBody() {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.isEmpty())
                return new JsonObject();
            try {
                return JsonParser.parseString(s);
            } catch (RuntimeException e) {
                throw new Fail("bad_request", "请求格式错误");
            }
        }

        JsonObject json() {
            JsonElement e = jsonBody();
            if (!e.isJsonObject())
                throw new Fail("bad_request", "请求格式错误");
            return e.getAsJsonObject();
        }

        /** The bytes of the multipart part named "file". */
        byte[] file() {
            int b = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (b < 0)
                throw new Fail("bad_request", "请上传文件");
            String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int headStart = pos + delim.length + 2, headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), Math.max(headEnd, headStart));
                if (headEnd < 0 || next < 0)
                    break;
                String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                if (head.contains("name=\"file\""))
                    return Arrays.copyOfRange(body, headEnd + 4, next);
                pos = next + 2;
            }
            throw new Fail("bad_request", "请上传文件");
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++)
                if (data[i + j] != pat[j])
                    continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(java.nio.file.Path f) {
        try {
            return java.nio.file.Files.readAllBytes(f);
        } catch (IOException e) {
            throw new HttpFail(404, "Not Found");
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private Object route(Req r) {
        if (r.at("GET", "files/*")) {
            Upload u = uploads.get(r.args[0]);
            if (u == null && r.args[0].equals("app-" + latestVersion + ".apk") && new File("target/resources.ap_").isFile())
                u = new Upload(readAll(new File("target/resources.ap_").toPath()), "application/vnd.android.package-archive");
            if (u == null)
                throw new HttpFail(404, "Not Found");
            return u;
        }
        if (r.at("GET", "h5/task/*"))
            return taskPage(r.args[0]);
        if (r.segs.size() < 3 || !"api".equals(r.segs.get(0)) || !"v1".equals(r.segs.get(1)))
            throw new HttpFail(404, "Not Found");
        r.segs.subList(0, 2).clear();
        if ("public".equals(r.segs.get(0))) {
            if (r.at("GET", "public/captcha/*")) return captcha(r.args[0]);
            if (r.at("POST", "public/register")) return register(r.json());
            if (r.at("POST", "public/login")) return login(r.json());
            if (r.at("POST", "public/account/reset_password/init")) return resetPassword(r.json());
            if (r.at("GET", "public/enumeration/enumAll/*")) return enums();
            if (r.at("GET", "public/enumeration/areaInfo/*")) return areas();
            throw new HttpFail(404, "Not Found");
        }
        if (!"protected".equals(r.segs.get(0)))
            throw new HttpFail(404, "Not Found");
        Long uid = r.auth != null && r.auth.startsWith("Bearer ") ? tokens.get(r.auth.substring(7).trim()) : null;
        if (uid == null)
            throw new HttpFail(401, "Unauthorized");
        Account me = r.me = accounts.get(uid);
        r.segs.remove(0);
        if (r.at("GET", "profiles/me")) return profile(me, me);
        if (r.at("GET", "profiles")) return profilesByStatus(me, r.query.get("status"));
        if (r.at("GET", "profiles/*")) return viewProfile(me, r.args[0]);
        if (r.at("POST", "profiles")) return updateProfile(me, r.json());
        if (r.at("POST", "profiles/photo")) return obj("url", setAvatar(me, store(r.file())));
        if (r.at("GET", "_search/profiles/*")) return searchProfiles(me, r.args[0]);
        if (r.at("GET", "account/*")) return phone(me, r.args[0]);
        if (r.at("POST", "friends")) return requestFriend(me, userById(str(r.json(), "friendUserId")), str(r.json(), "message"));
        if (r.at("POST", "friends/mobile")) return requestFriend(me, userByMobile(str(r.json(), "friendMobile")), str(r.json(), "message"));
        if (r.at("POST", "friends/match")) return matchFriends(me, r.jsonBody());
        if (r.at("POST", "friends/accept")) return acceptFriend(me, str(r.json(), "friendUserId"));
        if (r.at("POST", "friends/delete")) return deleteFriend(me, userById(str(r.json(), "friendUserId")));
        if (r.at("GET", "verifications/list/*")) return content(profiles(vouchersOf(userById(r.args[0])), me));
        if (r.at("POST", "verifications")) return vouch(me, str(r.json(), "targetProfileId"));
        if (r.at("POST", "companys")) return saveCompany(me, r.json());
        if (r.at("POST", "companys/set_top/*")) return topCompany(me, r.args[0]);
        if (r.at("POST", "companys/*")) return deleteCompany(me, r.args[0]);
        if (r.at("GET", "signInDailys/info")) return content(signInfo(me));
        if (r.at("POST", "signInDailys/signup")) return signUp(me);
        if (r.at("GET", "taskInfos")) return tasks(me);
        if (r.at("GET", "taskInfos/status")) return taskStatus(me);
        if (r.at("POST", "taskInfos/complete/*")) return completeTask(me, r.args[0]);
        if (r.at("POST", "taskInfos/receive/*")) return receiveTask(me, r.args[0]);
        if (r.at("POST", "redPackets")) return sendPacket(me, r.json());
        if (r.at("GET", "redPackets/gain/*")) return grabPacket(me, r.args[0]);
        if (r.at("GET", "redPackets/*")) return content(packet(packetById(r.args[0]), me));
        if (r.at("GET", "chatRoomGifts/rank")) return giftRank(me, r.query.get("roomId"), r.query.get("unit"));
        if (r.at("GET", "chatRooms")) return listRooms(me, r.query);
        if (r.at("POST", "chatRooms")) return saveRoom(me, r.json());
        if (r.at("GET", "chatRooms/join/validate/*")) return validateJoin(me, r.args[0]);
        if (r.at("POST", "chatRooms/join/*")) return joinRoom(me, r.args[0]);
        if (r.at("POST", "chatRooms/delete/*")) return deleteRoom(me, r.args[0]);
        if (r.at("POST", "chatRooms/finish/*")) return finishRoom(me, r.args[0]);
        if (r.at("POST", "chatRooms/alert/*")) return alertRoom(me, r.args[0]);
        if (r.at("POST", "chatRooms/ask")) return ask(me, r.json());
        if (r.at("GET", "chatRooms/answer/*")) return answer(me, r.args[0]);
        if (r.at("GET", "chatRooms/*")) return content(room(visibleRoom(me, r.args[0]), me));
        if (r.at("GET", "teams/validate")) return content(teamValid(me));
        if (r.at("POST", "teams")) return saveTeam(me, r.json());
        if (r.at("GET", "_search/teams/*")) return searchTeams(me, r.args[0]);
        if (r.at("POST", "teamMembers")) return addMembers(me, r.json());
        if (r.at("POST", "teams/dismiss/*")) return dismissTeam(me, r.args[0]);
        if (r.at("POST", "upload")) return content(obj("path", store(r.file())));
        if (r.at("GET", "versionInfos")) return version(r.query.get("version"));
        throw new HttpFail(404, "Not Found");
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2)
            m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> content(Object o) {
        return obj("content", o);
    }

    static String str(JsonObject b, String k) {
        JsonElement e = b.get(k);
        if (e == null || e.isJsonNull())
            return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(String s, int def) {
        if (s == null || s.trim().isEmpty())
            return def;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                throw new Fail("bad_number", "数值格式错误: " + s);
            }
        }
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A code-name object from a table, or null for a null code. */
    static Map<String, Object> cv(String table, String code) {
        if (code == null)
            return null;
        String name = BackendData.CODES.get(table).get(code);
        return obj("code", code, "name", name == null ? "" : name);
    }

    /** Checks a code sent by the app against its table. */
    static String code(String table, String code) {
        if (code != null && !BackendData.CODES.get(table).containsKey(code))
            throw new Fail("bad_code", "无效的选项: " + code);
        return code;
    }

    static List<String> strings(JsonElement e) {
        List<String> l = new ArrayList<String>();
        if (e != null && e.isJsonArray())
            for (JsonElement x : e.getAsJsonArray())
                l.add(x.getAsString());
        else if (e != null && e.isJsonPrimitive())
            l.add(e.getAsString());
        return l;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b)
            sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d)
                sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Account newAccount(String mobile, String password, String langKey) {
        Account a = new Account();
        a.id = nextUserId++;
        a.profileId = seq++;
        a.mobile = mobile;
        a.langKey = langKey;
        a.salt = hex(8);
        a.pwHash = hash(a.salt, password);
        a.flowers = START_FLOWERS;
        a.diamonds = START_DIAMONDS;
        do {
            a.invitationCode = hex(3).toUpperCase();
        } while (byInvitation(a.invitationCode) != null);
        accounts.put(a.id, a);
        return a;
    }

    private Account byInvitation(String code) {
        for (Account a : accounts.values())
            if (a.invitationCode.equalsIgnoreCase(code))
                return a;
        return null;
    }

    private Account byMobile(String mobile) {
        for (Account a : accounts.values())
            if (a.mobile.equals(mobile))
                return a;
        return null;
    }

    private Account userById(String userId) {
        Account a = null;
        try {
            a = accounts.get(Long.parseLong(userId.trim()));
        } catch (RuntimeException ignored) {
        }
        if (a == null)
            throw new Fail("user_not_found", "用户不存在");
        return a;
    }

    private Account userByMobile(String mobile) {
        Account a = mobile == null ? null : byMobile(mobile.trim());
        if (a == null)
            throw new Fail("mobile_not_registered", "该手机号尚未注册");
        return a;
    }

    private void addExp(Account a, int exp) {
        a.expTotal += exp;
        a.expCurrent += exp;
        while (a.expCurrent >= 100 * a.level) {
            a.expCurrent -= 100 * a.level;
            a.level++;
        }
    }

    static String position(Account a) {
        return a.level >= 10 ? "3" : a.level >= 6 ? "2" : a.level >= 3 ? "1" : "0";
    }

    static int rank(String status) {
        return "10".equals(status) || "11".equals(status) ? 99 : num(status, 0);
    }

    private void trigger(Account a, String task) {
        Integer s = a.tasks.get(task);
        if (s == null || s == 0)
            a.tasks.put(task, 1);
    }

    private void credit(Account a, String unit, int amount) {
        if ("1".equals(unit))
            a.diamonds += amount;
        else
            a.flowers += amount;
    }

    private void charge(Account a, String unit, int amount) {
        if (("1".equals(unit) ? a.diamonds : a.flowers) < amount)
            throw new Fail("balance_insufficient", "1".equals(unit) ? "钻石余额不足" : "鲜花余额不足");
        credit(a, unit, -amount);
    }

    private String store(byte[] data) {
        String type = null, ext = null;
        if (data.length > 8 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            type = "image/png";
            ext = ".png";
        } else if (data.length > 3 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8 && (data[2] & 0xff) == 0xff) {
            type = "image/jpeg";
            ext = ".jpg";
        } else if (data.length > 6 && new String(data, 0, 4, StandardCharsets.ISO_8859_1).equals("GIF8")) {
            type = "image/gif";
            ext = ".gif";
        } else if (data.length > 12 && new String(data, 8, 4, StandardCharsets.ISO_8859_1).equals("WEBP")) {
            type = "image/webp";
            ext = ".webp";
        }
        if (type == null)
            throw new Fail("not_image", "只能上传图片");
        String name = (seq++) + "-" + hex(6) + ext;
        uploads.put(name, new Upload(data, type));
        return BASE + "/files/" + name;
    }

    // ---------------------------------------------------------------- IM store

    private void syncIm(Account a, String token) {
        Company c = a.companys.isEmpty() ? null : a.companys.get(0);
        String ext = GSON.toJson(obj("companyName", c == null ? null : c.name, "companyPostName", c == null ? null : c.postName,
                "status", cv("status", a.status), "position", cv("position", position(a)),
                "companyType", cv("company_type", c == null ? null : c.type), "verifiedType", cv("verifiedType", a.verifiedType),
                "verified", a.verified));
        ImCloud.get().putUser(a.uid(), token, a.name, a.avatar, ext);
    }

    private void syncTeam(Group g, boolean created) {
        String ext = GSON.toJson(obj("province", cv("province", g.province == null ? "" : g.province), "city", cv("city", g.city), "type", cv("teamType", g.type),
                "crowned", "1".equals(g.type), "avatarHd", g.avatarHd, "id", g.id));
        if (created)
            ImCloud.get().createTeam(g.tid, g.name, String.valueOf(g.owner), Collections.singletonList(String.valueOf(g.owner)), ext);
        else
            ImCloud.get().updateTeam(g.tid, g.name, g.avatarHd, ext);
    }

    private boolean isFriend(Account a, Account b) {
        return ImCloud.get().isFriend(a.uid(), b.uid());
    }

    // ---------------------------------------------------------------- accounts

    private Object captcha(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + CAPTCHA_MILLIS)});
        log("captcha for " + mobile + ": " + code);
        return obj("mobile", mobile, "expiresIn", CAPTCHA_MILLIS / 1000);
    }

    private void checkCaptcha(String mobile, String code) {
        String[] c = mobile == null ? null : captchas.get(mobile);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis())
            throw new Fail("captcha_invalid", "验证码错误或已过期");
    }

    private Object register(JsonObject b) {
        String mobile = str(b, "mobile"), password = str(b, "password"), invite = str(b, "invitationCode");
        if (empty(mobile) || empty(password))
            throw new Fail("bad_request", "请输入手机号和密码");
        checkCaptcha(mobile, str(b, "captcha"));
        if (byMobile(mobile) != null)
            throw new Fail("mobile_registered", "该手机号已注册");
        Account inviter = empty(invite) ? null : byInvitation(invite.trim());
        if (!empty(invite) && inviter == null)
            throw new Fail("invitation_invalid", "邀请码无效");
        captchas.remove(mobile);
        Account a = newAccount(mobile, password, str(b, "langKey"));
        if (inviter != null)
            trigger(inviter, "friend_invite");
        syncIm(a, null);
        return obj("id", a.id, "login", a.mobile);
    }

    private Object login(JsonObject b) {
        String mobile = str(b, "mobile");
        Account a = mobile == null ? null : byMobile(mobile.trim());
        if (a == null || !a.pwHash.equals(hash(a.salt, String.valueOf(str(b, "password")))))
            throw new Fail("login_failed", "手机号或密码错误");
        String token = hex(16);
        tokens.put(token, a.id);
        syncIm(a, token);
        return obj("id", a.id, "login", a.mobile, "mobile", a.mobile, "activated", true, "langKey", a.langKey,
                "token", obj("access_token", token, "token_type", "bearer", "refresh_token", hex(16), "scope", "read write"),
                "profile", profile(a, a));
    }

    private Object resetPassword(JsonObject b) {
        String mobile = str(b, "mobile"), password = str(b, "password");
        Account a = userByMobile(mobile);
        if (empty(password))
            throw new Fail("bad_request", "请输入新密码");
        checkCaptcha(mobile, str(b, "captcha"));
        captchas.remove(mobile);
        a.salt = hex(8);
        a.pwHash = hash(a.salt, password);
        tokens.values().removeAll(Collections.singleton(a.id));
        return obj("login", a.mobile);
    }

    private static List<Object> list(String table, boolean header) {
        List<Object> l = new ArrayList<Object>();
        if (header)
            l.add(obj("code", "", "name", "请选择"));
        for (String c : BackendData.CODES.get(table).keySet())
            l.add(cv(table, c));
        return l;
    }

    private Object enums() {
        return obj("gender", list("gender", false), "company_type", list("company_type", false),
                "company_post", list("company_post", false), "status", list("status", false), "position", list("position", false));
    }

    private Object areas() {
        Map<String, Object> citys = new LinkedHashMap<String, Object>();
        citys.put("", Collections.singletonList(obj("code", "", "name", "请选择")));
        for (Map.Entry<String, LinkedHashMap<String, String>> p : BackendData.CITIES.entrySet()) {
            List<Object> l = new ArrayList<Object>();
            l.add(obj("code", "", "name", "请选择"));
            for (String c : p.getValue().keySet())
                l.add(cv("city", c));
            citys.put(p.getKey(), l);
        }
        return obj("provices", list("province", true), "citys", citys);
    }

    // ---------------------------------------------------------------- profiles

    private Map<String, Object> company(Account a, Company c) {
        return obj("id", c.id, "companyName", c.name, "companyType", cv("company_type", c.type), "companyPostName", c.postName,
                "companyPost", cv("company_post", c.post), "verified", false, "profileId", a.profileId);
    }

    private Map<String, Object> profile(Account a, Account viewer) {
        Company c = a.companys.isEmpty() ? null : a.companys.get(0);
        List<Object> cs = new ArrayList<Object>();
        for (Company x : a.companys)
            cs.add(company(a, x));
        boolean self = a == viewer, friend = !self && isFriend(a, viewer);
        int archived = 0;
        for (Room r : rooms.values())
            if (r.master == a.id && "3".equals(r.status))
                archived++;
        return obj("id", a.profileId, "userId", a.uid(), "name", a.name, "invitationCode", self ? a.invitationCode : null,
                "companyName", c == null ? null : c.name, "companyPostName", c == null ? null : c.postName,
                "companyType", cv("company_type", c == null ? null : c.type), "companyPost", cv("company_post", c == null ? null : c.post),
                "avatarSmall", a.avatar, "avatarMiddle", a.avatar, "avatarLarge", a.avatar, "avatarHd", a.avatar,
                "verified", a.verified, "verifiedReason", a.verifiedReason, "verifiedType", cv("verifiedType", a.verifiedType),
                "companys", cs, "gender", cv("gender", a.gender), "status", cv("status", a.status),
                // an unset area is an empty code value: the profile form reads the province unchecked
                "province", cv("province", a.province == null ? "" : a.province), "city", cv("city", a.city), "position", cv("position", position(a)),
                "checked", a.checked, "isFriend", friend, "isRequstFriend", !self && !friend && requests.contains(viewer.id + ">" + a.id),
                "flowers", self ? a.flowers : 0, "diamonds", self ? a.diamonds : 0, "level", a.level, "expNeed", 100 * a.level,
                "expCurrent", a.expCurrent, "expTotal", a.expTotal, "archivedCount", archived);
    }

    private List<Object> profiles(Iterable<Account> as, Account viewer) {
        List<Object> l = new ArrayList<Object>();
        for (Account a : as)
            l.add(profile(a, viewer));
        return l;
    }

    private Object profilesByStatus(Account me, String status) {
        List<Account> l = new ArrayList<Account>();
        for (Account a : accounts.values())
            if (a != me && a.status.equals(status))
                l.add(a);
        return content(profiles(l, me));
    }

    private Object viewProfile(Account me, String userId) {
        Account a = userById(userId);
        if (a == me)
            trigger(me, "my_profile_view");
        else if ("2".equals(a.status) || "3".equals(a.status))
            trigger(me, "bigshot_profile_view");
        return profile(a, me);
    }

    private void checkProfile(Account a) {
        Company c = a.companys.isEmpty() ? null : a.companys.get(0);
        if (!a.checked && !empty(a.name) && a.gender != null && a.province != null && a.city != null && c != null
                && !empty(c.name) && c.type != null && c.post != null && !empty(c.postName)) {
            a.checked = true;
            trigger(a, "profile_complete");
        }
    }

    private Object updateProfile(Account me, JsonObject b) {
        if (b.has("name"))
            me.name = str(b, "name");
        if (b.has("gender"))
            me.gender = code("gender", str(b, "gender"));
        if (b.has("province")) {
            me.province = code("province", str(b, "province"));
            me.city = null;
        }
        if (b.has("city")) {
            String city = str(b, "city");
            if (city != null && (me.province == null || !BackendData.CITIES.get(me.province).containsKey(city)))
                throw new Fail("bad_code", "城市与省份不符");
            me.city = city;
        }
        if (b.has("companyName") || b.has("companyType") || b.has("companyPost") || b.has("companyPostName")) {
            if (me.companys.isEmpty()) {
                Company c = new Company();
                c.id = seq++;
                me.companys.add(c);
            }
            fillCompany(me.companys.get(0), b);
        }
        checkProfile(me);
        syncIm(me, null);
        return profile(me, me);
    }

    private static void fillCompany(Company c, JsonObject b) {
        if (b.has("companyName"))
            c.name = str(b, "companyName");
        if (b.has("companyType"))
            c.type = code("company_type", str(b, "companyType"));
        if (b.has("companyPost"))
            c.post = code("company_post", str(b, "companyPost"));
        if (b.has("companyPostName"))
            c.postName = str(b, "companyPostName");
    }

    private String setAvatar(Account me, String url) {
        me.avatar = url;
        syncIm(me, null);
        return url;
    }

    private Object searchProfiles(Account me, String keyword) {
        String k = keyword.trim();
        List<Account> l = new ArrayList<Account>();
        for (Account a : accounts.values())
            if (a != me && (a.uid().equals(k) || a.mobile.equals(k) || (a.name != null && a.name.contains(k))))
                l.add(a);
        return content(profiles(l, me));
    }

    private Object phone(Account me, String userId) {
        Account a = userById(userId);
        if (a != me && !isFriend(me, a))
            throw new Fail("not_friend", "只能查看好友的手机号");
        return content(obj("mobile", a.mobile));
    }

    // ---------------------------------------------------------------- friends, vouches, honor titles

    private Object requestFriend(Account me, Account a, String message) {
        if (a == me)
            throw new Fail("friend_self", "不能添加自己为好友");
        if (isFriend(me, a))
            throw new Fail("friend_exists", "你们已经是好友了");
        requests.add(me.id + ">" + a.id);
        ImCloud.get().addFriendRequest(me.uid(), a.uid(), message);
        return obj("friendUserId", a.uid());
    }

    private Object matchFriends(Account me, JsonElement body) {
        if (!body.isJsonArray() && !(body.isJsonObject() && body.getAsJsonObject().size() == 0))
            throw new Fail("bad_request", "请求格式错误");
        List<Object> l = new ArrayList<Object>();
        for (String m : strings(body.isJsonArray() ? body : new JsonArray())) {
            String digits = m.replaceAll("\\D", "");
            if (digits.length() == 13 && digits.startsWith("86"))
                digits = digits.substring(2);
            Account a = byMobile(digits);
            l.add(obj("mobile", m, "isFriend", a != null && a != me && isFriend(me, a)));
        }
        return content(l);
    }

    private Object acceptFriend(Account me, String friendUserId) {
        Account a = null;
        try {
            a = userById(friendUserId);
        } catch (Fail f) {
            a = userByMobile(friendUserId);
        }
        if (!requests.remove(a.id + ">" + me.id))
            throw new Fail("no_request", "没有该好友请求");
        requests.remove(me.id + ">" + a.id);
        ImCloud.get().makeFriends(a.uid(), me.uid());
        return obj("friendUserId", a.uid());
    }

    private Object deleteFriend(Account me, Account a) {
        if (!isFriend(me, a))
            throw new Fail("not_friend", "对方不是您的好友");
        ImCloud.get().removeFriends(me.uid(), a.uid());
        return obj("friendUserId", a.uid());
    }

    private List<Account> vouchersOf(Account a) {
        List<Account> l = new ArrayList<Account>();
        for (Long id : a.vouchers)
            l.add(accounts.get(id));
        return l;
    }

    private Object vouch(Account me, String target) {
        Account a = null;
        try {
            a = userById(target);
        } catch (Fail f) {
            for (Account x : accounts.values())
                if (String.valueOf(x.profileId).equals(target))
                    a = x;
            if (a == null)
                throw f;
        }
        if (a == me)
            throw new Fail("vouch_self", "不能为自己认证");
        if (!a.vouchers.add(me.id))
            throw new Fail("vouch_exists", "您已经为ta认证过了");
        if (!a.verified && a.vouchers.size() >= VOUCHES_TO_VERIFY) {
            a.verified = true;
            a.verifiedType = "1";
            a.verifiedReason = "已获" + a.vouchers.size() + "位用户认证";
            syncIm(a, null);
        }
        return obj("count", a.vouchers.size());
    }

    private Company ownCompany(Account me, String id) {
        for (Company c : me.companys)
            if (String.valueOf(c.id).equals(id))
                return c;
        throw new Fail("company_not_found", "头衔不存在");
    }

    private Object companies(Account me) {
        checkProfile(me);
        syncIm(me, null);
        List<Object> l = new ArrayList<Object>();
        for (Company c : me.companys)
            l.add(company(me, c));
        return content(l);
    }

    private Object saveCompany(Account me, JsonObject b) {
        String id = str(b, "id");
        Company c;
        if (empty(id)) {
            if (empty(str(b, "companyName")))
                throw new Fail("bad_request", "请输入公司名称");
            c = new Company();
            c.id = seq++;
            fillCompany(c, b);
            me.companys.add(c);
        } else {
            fillCompany(c = ownCompany(me, id), b);
        }
        return companies(me);
    }

    private Object topCompany(Account me, String id) {
        Company c = ownCompany(me, id);
        me.companys.remove(c);
        me.companys.add(0, c);
        return companies(me);
    }

    private Object deleteCompany(Account me, String id) {
        me.companys.remove(ownCompany(me, id));
        return companies(me);
    }

    // ---------------------------------------------------------------- sign-in, tasks

    static int bonus(int day) {
        return day == 30 ? CYCLE_FLOWERS : day % 7 == 0 ? PRIZE_FLOWERS : 0;
    }

    private Object signInfo(Account me) {
        boolean signed = LocalDate.now().equals(me.lastSign);
        int day = signed ? me.recentTimes : me.recentTimes >= 30 ? 1 : me.recentTimes + 1;
        return obj("cycleTimes", me.cycleTimes, "recentTimes", me.recentTimes, "awardFlowers", SIGN_FLOWERS,
                "awardExp", SIGN_EXP, "award", bonus(day), "sign", signed, "isSign", signed);
    }

    private Object signUp(Account me) {
        if (LocalDate.now().equals(me.lastSign))
            throw new Fail("signed", "今天已经签到过了");
        if (me.recentTimes >= 30) {
            me.cycleTimes = Math.min(MAX_CYCLES, me.cycleTimes + 1);
            me.recentTimes = 0;
        }
        me.recentTimes++;
        me.lastSign = LocalDate.now();
        me.flowers += SIGN_FLOWERS + bonus(me.recentTimes);
        addExp(me, SIGN_EXP);
        syncIm(me, null);
        return content(signInfo(me));
    }

    private Object taskPage(String file) {
        String code = file.endsWith(".html") ? file.substring(0, file.length() - 5) : file;
        for (String[] t : BackendData.TASKS)
            if (t[0].equals(code))
                return "<html><head><meta charset=\"utf-8\"><title>" + t[1] + "</title></head><body><h3>" + t[1]
                        + "</h3><p>完成后可领取 " + t[2] + " 鲜花、" + t[3] + " 经验。</p></body></html>";
        throw new HttpFail(404, "Not Found");
    }

    private int taskState(Account me, String code) {
        Integer s = me.tasks.get(code);
        return s == null ? 0 : s;
    }

    private Object tasks(Account me) {
        List<Object> l = new ArrayList<Object>();
        for (int i = 0; i < BackendData.TASKS.length; i++) {
            String[] t = BackendData.TASKS[i];
            l.add(obj("id", i + 1, "code", t[0], "name", t[1], "flowers", num(t[2], 0), "exp", num(t[3], 0),
                    "status", cv("taskStatus", String.valueOf(taskState(me, t[0]))), "faqUrl", BASE + "/h5/task/" + t[0] + ".html"));
        }
        return content(l);
    }

    private Object taskStatus(Account me) {
        boolean all = true;
        for (String[] t : BackendData.TASKS)
            all &= taskState(me, t[0]) == 2;
        return content(obj("status", all));
    }

    private String[] task(String id) {
        int i = num(id, 0);
        if (i < 1 || i > BackendData.TASKS.length)
            throw new Fail("task_not_found", "任务不存在");
        return BackendData.TASKS[i - 1];
    }

    private Object completeTask(Account me, String id) {
        String[] t = task(id);
        if (!t[0].startsWith("friend_circle_"))
            throw new Fail("task_auto", "该任务完成后自动更新");
        if (taskState(me, t[0]) != 0)
            throw new Fail("task_done", "任务已完成");
        me.tasks.put(t[0], 1);
        return obj("id", num(id, 0));
    }

    private Object receiveTask(Account me, String id) {
        String[] t = task(id);
        int s = taskState(me, t[0]);
        if (s != 1)
            throw new Fail(s == 2 ? "task_received" : "task_not_done", s == 2 ? "奖励已领取" : "任务尚未完成");
        me.tasks.put(t[0], 2);
        me.flowers += num(t[2], 0);
        addExp(me, num(t[3], 0));
        syncIm(me, null);
        return obj("id", num(id, 0));
    }

    // ---------------------------------------------------------------- red packets

    private Packet packetById(String id) {
        Packet p = packets.get(id);
        if (p == null)
            throw new Fail("packet_not_found", "红包不存在");
        return p;
    }

    private Map<String, Object> packet(Packet p, Account viewer) {
        List<Object> gainers = new ArrayList<Object>();
        for (Map.Entry<Long, Integer> g : p.gainers.entrySet())
            gainers.add(obj("profile", profile(accounts.get(g.getKey()), viewer), "amount", g.getValue()));
        return obj("id", p.id, "objectId", p.objectId, "objectType", cv("objectType", p.objectType), "unit", cv("unit", p.unit),
                "amount", p.amount, "count", p.count, "funcType", p.funcType, "message", p.message,
                "sender", profile(accounts.get(p.sender), viewer), "gainers", gainers);
    }

    private Object sendPacket(Account me, JsonObject b) {
        Packet p = new Packet();
        p.amount = num(str(b, "amount"), 0);
        p.count = num(str(b, "count"), 1);
        p.unit = code("unit", str(b, "unit") == null ? "0" : str(b, "unit"));
        p.objectType = code("objectType", str(b, "objectType"));
        p.objectId = str(b, "objectId");
        p.funcType = "1".equals(str(b, "funcType")) ? "1" : null;
        p.message = str(b, "message");
        if (p.objectType == null || empty(p.objectId))
            throw new Fail("bad_request", "请选择接收对象");
        if ("0".equals(p.objectType)) {
            if (userById(p.objectId) == me)
                throw new Fail("packet_self", "不能给自己送花");
            p.count = 1;
        } else if ("1".equals(p.objectType)) {
            if (!groups.containsKey(p.objectId) && ImCloud.get().getTeam(p.objectId) == null)
                throw new Fail("team_not_found", "群不存在");
        } else {
            Room r = visibleRoom(me, p.objectId);
            if (p.funcType != null) {
                if (r.master == me.id)
                    throw new Fail("packet_self", "不能给自己送花");
                p.count = 1;
            }
        }
        if (p.amount < 1 || p.count < 1 || p.count > p.amount)
            throw new Fail("bad_amount", "数量不正确");
        charge(me, p.unit, p.amount);
        p.sender = me.id;
        p.id = String.valueOf(seq++);
        int[] shares = new int[p.count];
        Arrays.fill(shares, 1);
        for (int i = p.count; i < p.amount; i++)
            shares[random.nextInt(p.count)]++;
        for (int s : shares)
            p.shares.add(s);
        packets.put(p.id, p);
        trigger(me, "flower_presented");
        return content(packet(p, me));
    }

    private Object grabPacket(Account me, String id) {
        Packet p = packetById(id);
        String status;
        int amount = 0;
        if (p.sender == me.id)
            status = "4";
        else if (p.gainers.containsKey(me.id))
            status = "2";
        else if ("0".equals(p.objectType) && !p.objectId.equals(me.uid()))
            status = "3";
        else if (p.funcType != null && room(p.objectId).master != me.id)
            status = "3";
        else if (p.shares.isEmpty())
            status = "1";
        else {
            status = "0";
            amount = p.shares.removeFirst();
            p.gainers.put(me.id, amount);
            credit(me, p.unit, amount);
            syncIm(me, null);
        }
        return content(obj("status", cv("grab", status), "sender", profile(accounts.get(p.sender), me),
                "objectType", cv("objectType", p.objectType), "message", p.message, "amount", amount));
    }

    private Object giftRank(Account me, String roomId, String unit) {
        Room r = visibleRoom(me, roomId);
        final Map<Long, Integer> sums = new LinkedHashMap<Long, Integer>();
        for (Packet p : packets.values())
            if (p.funcType != null && "2".equals(p.objectType) && (p.objectId.equals(r.id) || p.objectId.equals(r.roomId))
                    && p.unit.equals(unit == null ? "0" : unit))
                sums.put(p.sender, (sums.containsKey(p.sender) ? sums.get(p.sender) : 0) + p.amount);
        List<Long> order = new ArrayList<Long>(sums.keySet());
        Collections.sort(order, (x, y) -> sums.get(y) - sums.get(x));
        List<Object> l = new ArrayList<Object>();
        for (Long id : order)
            l.add(obj("profile", profile(accounts.get(id), me), "gift", sums.get(id)));
        return content(l);
    }

    // ---------------------------------------------------------------- chat rooms

    private Room room(String id) {
        Room r = rooms.get(id);
        if (r == null)
            for (Room x : rooms.values())
                if (x.roomId.equals(id))
                    r = x;
        if (r == null)
            throw new Fail("room_not_found", "公开课不存在");
        return r;
    }

    private boolean canSee(Account a, Room r) {
        if (r.master == a.id || rank(a.status) == 99)
            return true;
        if ("1".equals(r.type)) {
            if (r.userIds.contains(a.uid()))
                return true;
            for (String t : r.teamIds)
                if (groups.containsKey(t) && member(groups.get(t), a.uid()))
                    return true;
            return false;
        }
        return num(r.authStatus, 0) <= rank(a.status);
    }

    private Room visibleRoom(Account me, String id) {
        Room r = room(id);
        if (!canSee(me, r))
            throw new Fail("room_forbidden", "您无权参加该公开课");
        return r;
    }

    private Map<String, Object> room(Room r, Account viewer) {
        return obj("id", r.id, "roomId", r.roomId, "name", r.name, "announcement", r.announcement, "startDate", UTC.format(r.start),
                "currentDate", UTC.format(Instant.now()), "status", cv("roomStatus", r.status), "type", cv("roomType", r.type),
                "authStatus", cv("authStatus", r.authStatus), "joinPriceUnit", cv("unit", r.joinUnit), "readPriceUnit", cv("unit", r.readUnit),
                "joinPrice", r.joinPrice, "readPrice", r.readPrice, "alertCount", r.alerted.size(), "readCount", r.readers.size(),
                "favoriteCount", 0, "isAlert", r.alerted.contains(viewer.id), "masterId", String.valueOf(r.master),
                "master", profile(accounts.get(r.master), viewer), "userIds", r.userIds, "teamIds", r.teamIds);
    }

    private Object listRooms(Account me, Map<String, String> q) {
        List<String> states = q.containsKey("status") ? Arrays.asList(q.get("status").split(",")) : Arrays.asList("0", "1", "2", "3");
        String userId = q.get("userId");
        boolean mine = "1".equals(q.get("isMe"));
        List<Room> l = new ArrayList<Room>();
        for (Room r : rooms.values()) {
            boolean own = String.valueOf(r.master).equals(userId != null ? userId : me.uid());
            if (states.contains(r.status) && (userId != null || mine ? own && canSee(me, r) : !own && canSee(me, r)))
                l.add(r);
        }
        Collections.sort(l, (x, y) -> y.start.compareTo(x.start));
        int size = Math.max(1, num(q.get("size"), PAGE_SIZE)), from = Math.max(0, num(q.get("page"), 0)) * size;
        List<Object> out = new ArrayList<Object>();
        for (int i = from; i < l.size() && i < from + size; i++)
            out.add(room(l.get(i), me));
        return content(out);
    }

    private Object saveRoom(Account me, JsonObject b) {
        String id = str(b, "id");
        Room r;
        if (empty(id)) {
            r = new Room();
            r.master = me.id;
            r.type = "0";
            r.authStatus = "0";
            r.joinUnit = r.readUnit = "0";
        } else {
            r = room(id);
            if (r.master != me.id)
                throw new Fail("room_not_master", "只能修改自己的公开课");
            if (!"0".equals(r.status))
                throw new Fail("room_started", "公开课已开始，不能修改");
        }
        if (b.has("name")) r.name = str(b, "name");
        if (b.has("announcement")) r.announcement = str(b, "announcement");
        if (b.has("type")) r.type = code("roomType", str(b, "type"));
        if (b.has("authStatus")) r.authStatus = code("authStatus", str(b, "authStatus"));
        if ("1".equals(r.type)) r.authStatus = "-2";
        else if ("-2".equals(r.authStatus)) throw new Fail("bad_code", "请选择参加人群");
        if (b.has("joinPrice")) r.joinPrice = num(str(b, "joinPrice"), 0);
        if (b.has("readPrice")) r.readPrice = num(str(b, "readPrice"), 0);
        if (b.has("joinPriceUnit")) r.joinUnit = code("unit", str(b, "joinPriceUnit"));
        if (b.has("readPriceUnit")) r.readUnit = code("unit", str(b, "readPriceUnit"));
        if (b.has("userIds")) r.userIds = strings(b.get("userIds"));
        if (b.has("startDate")) {
            try {
                r.start = OffsetDateTime.parse(str(b, "startDate")).toInstant();
            } catch (RuntimeException e) {
                throw new Fail("bad_date", "开课时间格式错误");
            }
            if (r.start.isBefore(Instant.now()))
                throw new Fail("bad_date", "开课时间不能早于当前时间");
        }
        if (empty(r.name) || r.start == null)
            throw new Fail("bad_request", "请填写公开课名称和开课时间");
        if (r.joinPrice < 0 || r.readPrice < 0)
            throw new Fail("bad_amount", "价格不正确");
        if (r.id == null) {
            r.id = String.valueOf(seq++);
            r.roomId = String.valueOf(8000000 + seq++);
            rooms.put(r.id, r);
            ImCloud.get().createChatRoom(r.roomId, r.name, me.uid());
        }
        return content(room(r, me));
    }

    private Object validateJoin(Account me, String id) {
        Room r = visibleRoom(me, id);
        return content(obj("isPay", r.joinPrice > 0 && r.master != me.id && !r.paid.contains(me.id)));
    }

    private Object joinRoom(Account me, String id) {
        Room r = visibleRoom(me, id);
        if (r.joinPrice > 0 && r.master != me.id && !r.paid.contains(me.id)) {
            charge(me, r.joinUnit, r.joinPrice);
            credit(accounts.get(r.master), r.joinUnit, r.joinPrice);
            r.paid.add(me.id);
        }
        r.readers.add(me.id);
        if (r.master == me.id && "0".equals(r.status))
            r.status = "1";
        return content(room(r, me));
    }

    private Room ownRoom(Account me, String id) {
        Room r = room(id);
        if (r.master != me.id)
            throw new Fail("room_not_master", "只有讲师可以操作");
        return r;
    }

    private Object deleteRoom(Account me, String id) {
        Room r = ownRoom(me, id);
        if (!"0".equals(r.status))
            throw new Fail("room_started", "公开课已开始，不能取消");
        rooms.remove(r.id);
        return obj("id", r.id);
    }

    private Object finishRoom(Account me, String id) {
        Room r = ownRoom(me, id);
        if (!"0".equals(r.status) && !"1".equals(r.status))
            throw new Fail("room_finished", "公开课已结束");
        r.status = "3";
        return content(room(r, me));
    }

    private Object alertRoom(Account me, String id) {
        Room r = visibleRoom(me, id);
        r.alerted.add(me.id);
        trigger(me, "chatroom_alert");
        return obj("alertCount", r.alerted.size());
    }

    private Object ask(Account me, JsonObject b) {
        Room r = visibleRoom(me, String.valueOf(str(b, "id")));
        if (empty(str(b, "content")))
            throw new Fail("bad_request", "请输入问题");
        Question q = new Question();
        q.id = seq++;
        q.roomId = r.id;
        q.userId = me.id;
        q.content = str(b, "content");
        questions.put(q.id, q);
        return obj("id", q.id);
    }

    private Object answer(Account me, String id) {
        Question q = questions.get(num(id, 0));
        if (q == null)
            throw new Fail("question_not_found", "问题不存在");
        ownRoom(me, q.roomId);
        q.answered = true;
        return obj("id", q.id, "answered", true);
    }

    // ---------------------------------------------------------------- teams

    private int teamCount(Account me, String type) {
        int n = 0;
        for (Group g : groups.values())
            if (g.owner == me.id && g.type.equals(type))
                n++;
        return n;
    }

    private List<Object> teamValid(Account me) {
        List<Object> l = new ArrayList<Object>();
        for (String type : new String[]{"0", "1"}) {
            int total = "0".equals(type) ? NORMAL_TEAMS : SUPER_TEAMS, has = teamCount(me, type);
            int price = "0".equals(type) ? 0 : SUPER_TEAM_FLOWERS;
            boolean quota = has < total, pay = quota && me.flowers < price;
            l.add(obj("type", cv("teamType", type), "pass", quota && !pay, "pay", pay, "flower", price, "totalCount", total,
                    "hasCount", has, "text", quota ? "还可创建" + (total - has) + "个" + cv("teamType", type).get("name")
                            : cv("teamType", type).get("name") + "数量已达上限"));
        }
        return l;
    }

    private Group group(String tid) {
        Group g = groups.get(tid);
        if (g == null)
            for (Group x : groups.values())
                if (x.id.equals(tid))
                    g = x;
        if (g == null)
            throw new Fail("team_not_found", "群不存在");
        return g;
    }

    private Map<String, Object> group(Group g, Account viewer) {
        return obj("id", g.id, "tid", g.tid, "name", g.name, "avatarHd", g.avatarHd, "province", cv("province", g.province == null ? "" : g.province),
                "city", cv("city", g.city), "type", cv("teamType", g.type), "crowned", "1".equals(g.type),
                "joined", member(g, viewer.uid()));
    }

    /** Membership lives in the IM store (joins and quits go through IM). */
    private static boolean member(Group g, String uid) {
        return ImCloud.get().getTeamMember(g.tid, uid) != null;
    }

    private Object saveTeam(Account me, JsonObject b) {
        Group g;
        boolean created = empty(str(b, "id"));
        if (created) {
            g = new Group();
            g.type = code("teamType", str(b, "type") == null ? "0" : str(b, "type"));
            @SuppressWarnings("unchecked")
            Map<String, Object> valid = (Map<String, Object>) teamValid(me).get(num(g.type, 0));
            if (!(Boolean) valid.get("pass"))
                throw new Fail("team_invalid", (Boolean) valid.get("pay") ? "您需要充值" + valid.get("flower") + "鲜花创建群" : (String) valid.get("text"));
            if (empty(str(b, "name")))
                throw new Fail("bad_request", "请输入群名称");
            charge(me, "0", (Integer) valid.get("flower"));
            g.id = String.valueOf(seq++);
            g.tid = String.valueOf(6000000 + seq++);
            g.owner = me.id;
        } else {
            g = group(str(b, "id"));
            if (g.owner != me.id)
                throw new Fail("team_not_owner", "只有群主可以修改群资料");
        }
        if (b.has("name") && !empty(str(b, "name"))) g.name = str(b, "name");
        if (b.has("avatarHd")) g.avatarHd = str(b, "avatarHd");
        if (b.has("province")) {
            g.province = code("province", str(b, "province"));
            g.city = null;
        }
        if (b.has("city")) {
            String city = str(b, "city");
            if (city != null && (g.province == null || !BackendData.CITIES.get(g.province).containsKey(city)))
                throw new Fail("bad_code", "城市与省份不符");
            g.city = city;
        }
        if (created) {
            groups.put(g.tid, g);
            trigger(me, "group_create");
        }
        syncTeam(g, created);
        return content(group(g, me));
    }

    private Object searchTeams(Account me, String keyword) {
        String k = keyword.trim();
        List<Object> l = new ArrayList<Object>();
        for (Group g : groups.values())
            if (g.tid.equals(k) || g.id.equals(k) || (g.name != null && g.name.contains(k)))
                l.add(group(g, me));
        return content(l);
    }

    private Object addMembers(Account me, JsonObject b) {
        Group g = group(String.valueOf(str(b, "teamId")));
        if (!member(g, me.uid()))
            throw new Fail("team_not_member", "您不是该群成员");
        List<String> added = new ArrayList<String>();
        for (String u : strings(b.get("userId")))
            if (!member(g, userById(u).uid()) && !added.contains(u.trim()))
                added.add(u.trim());
        if (!added.isEmpty())
            ImCloud.get().addTeamMembers(g.tid, added);
        return obj("teamId", g.tid, "added", added);
    }

    private Object dismissTeam(Account me, String tid) {
        Group g = group(tid);
        if (g.owner != me.id)
            throw new Fail("team_not_owner", "只有群主可以解散群");
        groups.remove(g.tid);
        ImCloud.get().dismissTeam(g.tid);
        return obj("teamId", g.tid);
    }

    // ---------------------------------------------------------------- versions

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? num(x[i].replaceAll("\\D", ""), 0) : 0) - (i < y.length ? num(y[i].replaceAll("\\D", ""), 0) : 0);
            if (d != 0)
                return d;
        }
        return 0;
    }

    private Object version(String current) {
        String latest = latestVersion, v = current == null ? "" : current.trim();
        boolean update = v.matches("\\d+(\\.\\d+)*") && compareVersions(v, latest) < 0;
        return content(obj("isUpdate", update, "isForce", update && compareVersions(v, minVersion) < 0,
                "description", update ? "发现新版本 " + latest + "（当前 " + v + "）" : "当前是最新版本 " + latest,
                "attachment", BASE + "/files/app-" + latest + ".apk"));
    }
}
