package standin;

import static standin.Backend.answer;
import static standin.Backend.map;

import com.google.gson.Gson;

import fi.iki.elonen.NanoWSD;
import fi.iki.elonen.NanoWSD.WebSocketFrame;
import fi.iki.elonen.NanoWSD.WebSocketFrame.OpCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.DeflaterOutputStream;

/**
 * The backend stand-in's lesson catalogue, lessons, handouts, articles, materials and the live room
 * endpoints (see Backend). data/lessons.json holds each course's chapters, units and lessons; a
 * live lesson's time is given in minutes from the moment the stand-in starts (live_start) with its
 * length (live_minutes), so the schedule is laid out around the run. Video lessons are served as an
 * AES-128 playlist of the segments and key under data/media, materials from data/material.
 * A live lesson is a room (its cid is the lesson id) with the teacher, announcement and earlier
 * messages of data/rooms.json; the room's chat socket sends zlib-packed orders ("OM," messages,
 * "OQ," the number online, "OE," the stream to play), several joined by "^".
 */
final class Learning {
    private static final int SEGMENTS = 3;
    private static final String HOST = "http://kejian3.example";
    private static final Gson GSON = new Gson();

    private final Backend b;
    /** course id -> its chapters, as in the data file */
    private final Map<String, List<Map<String, Object>>> chapters = new HashMap<>();
    /** lesson id -> the lesson, and the course that holds it */
    private final Map<String, Map<String, Object>> lessons = new HashMap<>();
    private final Map<String, String> courseOf = new HashMap<>();
    /** phone -> ids of the lessons that the user opened, the last opened last */
    private final Map<String, Set<String>> opened = new ConcurrentHashMap<>();
    /** the live schedule is laid out from here (seconds) */
    private final long started = System.currentTimeMillis() / 1000;
    /** room (cid) -> its messages so far, the data file's first */
    private final Map<String, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();
    /** room -> the phones in it, and those that gave its password */
    private final Map<String, Set<String>> present = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> admitted = new ConcurrentHashMap<>();
    /** room -> the chat sockets open in it */
    private final Map<String, List<Peer>> peers = new ConcurrentHashMap<>();

    /** One chat socket: the listening one ("po", tl=l) gets the room's news, the other its state when it opens. */
    private static final class Peer {
        final OutputStream out;
        final boolean listens;

        Peer(OutputStream out, boolean listens) {
            this.out = out;
            this.listens = listens;
        }
    }

    @SuppressWarnings("unchecked")
    private Learning(Backend b) throws IOException {
        this.b = b;
        Map<String, Object> all = (Map<String, Object>) b.data("lessons");
        for (Map.Entry<String, Object> e : all.entrySet()) {
            List<Map<String, Object>> list = (List<Map<String, Object>>) e.getValue();
            chapters.put(e.getKey(), list);
            index(e.getKey(), list);
        }
    }

    @SuppressWarnings("unchecked")
    private void index(String course, List<Map<String, Object>> nodes) {
        for (Map<String, Object> n : nodes) {
            if ("lesson".equals(n.get("type"))) {
                lessons.put((String) n.get("id"), n);
                courseOf.put((String) n.get("id"), course);
            }
            index(course, (List<Map<String, Object>>) n.get("list"));
        }
    }

    static void register(Backend b) {
        Learning l;
        try {
            l = new Learning(b);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.on("/app_lesson_v1/lesson_get_course_list_2", l::catalogue);
        b.on("/app_lesson_v1/lesson_get_info", l::lessonInfo);
        b.on("/app_handout/get_handout", r -> l.fromFile(r, "handouts", r.get("id"), "讲义不存在"));
        b.on("/app_lesson_v1/article_info", r -> l.fromFile(r, "articles", r.get("lesson_id"), "文章不存在"));
        b.on("/appchat/indexnew", l::room);
        b.on("/chat3/getlist/*", r -> l.inRoom(r) == null ? answer("-1", "请先登录", null)
                : map("flag", "1", "list", l.messages(segment(r, "cid"))));
        b.on("/appchat/getannouncement", r -> map("text", l.roomData(r.get("cid")).get("announcement")));
        b.on("/chat3/insert/*", l::say);
        b.on("/appchat/passwords/*", l::password);
        b.on("/appchat/outuser", l::leave);
        b.onUpgrade(l::socket);
        b.on("/getkeys", r -> l.key(r, "zgKeys"));
        b.on("/getkeys_phone", r -> l.key(r, "keys"));
        for (Map.Entry<String, Map<String, Object>> e : l.lessons.entrySet()) {
            String id = e.getKey();
            if ("1".equals(e.getValue().get("lesson_type"))) {
                b.on("/hls/" + id + "/index_" + id + ".m3u8", r -> l.playlist(id));
                for (int i = 0; i < SEGMENTS; i++) {
                    String segment = "media/" + i + ".zg";
                    b.on("/hls/" + id + "/" + i + ".zg", r -> l.bytes(segment));
                }
            } else if ("9".equals(e.getValue().get("lesson_type"))) {
                String file = "material/" + e.getValue().get("file");
                b.on(materialPath(id, e.getValue()), r -> l.bytes(file));
            }
        }
    }

    private static String materialPath(String id, Map<String, Object> lesson) {
        return "/material/" + id + "_" + lesson.get("file");
    }

    private byte[] bytes(String name) throws IOException {
        return Files.readAllBytes(b.file(name).toPath());
    }

    private long size(String name) {
        return b.file(name).length();
    }

    /** Whether the user may open the lesson: the course is theirs or free, or the lesson is a free trial. */
    private boolean mayOpen(String phone, String lessonId) throws IOException {
        String course = courseOf.get(lessonId);
        return b.state(phone).courses.contains(course) || "0.00".equals(b.course(course).get("price"))
                || "1".equals(lessons.get(lessonId).get("is_free"));
    }

    private void open(String phone, String lessonId) {
        Set<String> ids = opened.computeIfAbsent(phone, p -> new LinkedHashSet<>());
        synchronized (ids) {
            ids.remove(lessonId);
            ids.add(lessonId);
        }
    }

    private Object catalogue(Backend.Request r) {
        String phone = b.user(r);
        if (phone == null) {
            return answer("-1", "请先登录", null);
        }
        List<Map<String, Object>> list = chapters.get(r.get("course_id"));
        if (list == null) {
            return answer("0", "课程不存在", null);
        }
        Set<String> seen = opened.getOrDefault(phone, new LinkedHashSet<>());
        Map<String, Object> lastLearn = new LinkedHashMap<>();
        synchronized (seen) {
            for (String id : seen) {
                if (r.get("course_id").equals(courseOf.get(id))) {
                    lastLearn = shown(lessons.get(id), seen);
                }
            }
        }
        Map<String, Object> latest = null;
        long now = System.currentTimeMillis() / 1000;
        for (Map<String, Object> l : lessons.values()) {
            if (r.get("course_id").equals(courseOf.get(l.get("id"))) && "2".equals(l.get("lesson_type"))
                    && (latest == null || isLater(l, latest, now))) {
                latest = l;
            }
        }
        return answer("1", "", map("lessons", tree(list, seen), "last_learn", lastLearn,
                "latest_live", latest == null ? new LinkedHashMap<>() : shown(latest, seen)));
    }

    /** Whether l comes before best as the latest live: the one on now or the next, else the last that ended. */
    private boolean isLater(Map<String, Object> l, Map<String, Object> best, long now) {
        boolean over = end(l) <= now;
        if (over != end(best) <= now) {
            return !over;
        }
        return over ? start(l) > start(best) : start(l) < start(best);
    }

    private long start(Map<String, Object> l) {
        return started + ((Number) l.get("live_start")).longValue() * 60;
    }

    private long end(Map<String, Object> l) {
        return start(l) + ((Number) l.get("live_minutes")).longValue() * 60;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> tree(List<Map<String, Object>> nodes, Set<String> seen) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : nodes) {
            Map<String, Object> m = "lesson".equals(n.get("type")) ? shown(n, seen) : new LinkedHashMap<>(n);
            m.put("list", tree((List<Map<String, Object>>) n.get("list"), seen));
            out.add(m);
        }
        return out;
    }

    /** A lesson as the catalogue shows it: its fields, the user's learn status, its live time and status, its size. */
    private Map<String, Object> shown(Map<String, Object> lesson, Set<String> seen) {
        Map<String, Object> m = new LinkedHashMap<>(lesson);
        m.remove("key");
        m.remove("file");
        m.remove("password");
        m.remove("live_start");
        m.remove("live_minutes");
        m.put("learn_status", seen.contains(lesson.get("id")) ? "1" : "0");
        m.put("list", new ArrayList<>());
        String type = (String) lesson.get("lesson_type");
        if ("1".equals(type)) {
            m.put("video_size", String.valueOf(videoSize()));
        } else if ("9".equals(type)) {
            m.put("material_size", String.valueOf(size("material/" + lesson.get("file"))));
        } else if ("2".equals(type)) {
            long now = System.currentTimeMillis() / 1000;
            long start = start(lesson);
            m.put("live_start_time", String.valueOf(start));
            m.put("live_status", now < start - 1800 ? "0" : now < start ? "1" : now < end(lesson) ? "2" : "3");
        }
        return m;
    }

    private long videoSize() {
        long size = 0;
        for (int i = 0; i < SEGMENTS; i++) {
            size += size("media/" + i + ".zg");
        }
        return size;
    }

    private Object lessonInfo(Backend.Request r) throws IOException {
        String phone = b.user(r);
        if (phone == null) {
            return answer("-1", "请先登录", null);
        }
        String id = r.get("lesson_id");
        Map<String, Object> lesson = lessons.get(id);
        if (lesson == null) {
            return answer("0", "课时不存在", null);
        }
        if (!mayOpen(phone, id)) {
            return answer("0", "请先购买课程", null);
        }
        open(phone, id);
        String type = (String) lesson.get("lesson_type");
        Map<String, Object> data = map("id", id, "name", lesson.get("name"), "lesson_type", type);
        if ("1".equals(type) && lesson.get("key") == null) {
            return null; // a video lesson that has no playlist yet: nothing there (404)
        }
        if ("1".equals(type)) {
            data.put("url", HOST + "/hls/" + id + "/index_" + id + ".m3u8");
            data.put("key", lesson.get("key"));
            data.put("size", String.valueOf(videoSize()));
            data.put("length_time", lesson.get("video_length"));
            data.put("handout_id", lesson.get("handout_id"));
        } else if ("9".equals(type)) {
            data.put("size", String.valueOf(size("material/" + lesson.get("file"))));
            data.put("uri", HOST + materialPath(id, lesson));
        } else if ("2".equals(type)) {
            data.put("cid", id);
            data.put("map", courseOf.get(id) + "_" + id);
            data.put("zhibo_start_time", String.valueOf(start(lesson)));
            data.put("zhibo_end_time", String.valueOf(end(lesson)));
            data.put("lesson_title", lesson.get("name"));
        }
        return answer("1", "", data);
    }

    /** The lesson's playlist: the key line (its URI takes the access key as a parameter), then the segments. */
    private String playlist(String id) {
        StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n");
        m.append("#EXT-X-KEY:METHOD=AES-128,URI=\"").append(HOST).append("/getkeys?lesson_id=").append(id).append("\"\n");
        for (int i = 0; i < SEGMENTS; i++) {
            m.append("#EXTINF:2.0,\n").append(HOST).append("/hls/").append(id).append('/').append(i).append(".zg\n");
        }
        return m.append("#EXT-X-ENDLIST\n").toString();
    }

    /** The AES key of the segments, for a request that carries the lesson's access key. */
    private Object key(Backend.Request r, String param) throws IOException {
        Map<String, Object> lesson = lessons.get(r.get("lesson_id"));
        return lesson != null && r.get(param).equals(lesson.get("key")) ? bytes("media/video.key") : answer("0", "密钥错误", null);
    }

    @SuppressWarnings("unchecked")
    private Object fromFile(Backend.Request r, String file, String id, String missing) throws IOException {
        if (b.user(r) == null) {
            return answer("-1", "请先登录", null);
        }
        Object found = ((Map<String, Object>) b.data(file)).get(id);
        if (found == null) {
            return answer("0", missing, null);
        }
        if ("articles".equals(file)) {
            if (!mayOpen(b.user(r), id)) {
                return answer("0", "请先购买课程", null);
            }
            open(b.user(r), id);
            return answer("1", "", found);
        }
        return answer("1", "", map("id", id, "content", found));
    }

    /** The value after name in a path such as /chat3/getlist/cid/10102/page/1. */
    private static String segment(Backend.Request r, String name) {
        String[] parts = r.path.split("/");
        for (int i = 0; i < parts.length - 1; i++) {
            if (parts[i].equals(name)) {
                return parts[i + 1];
            }
        }
        return "";
    }

    /** The logged-in phone of a live-room request (its session id is a parameter or a path segment), or null. */
    private String inRoom(Backend.Request r) {
        String phone = b.user(r);
        if (phone == null) {
            phone = b.sessions.get(segment(r, "php_new_123sid"));
        }
        return phone == null || phone.isEmpty() ? null : phone;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> roomData(String cid) throws IOException {
        Map<String, Object> room = (Map<String, Object>) ((Map<String, Object>) b.data("rooms")).get(cid);
        return room != null ? room : map("teacher", map(), "announcement", "", "messages", new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> messages(String cid) throws IOException {
        List<Map<String, Object>> list = messages.get(cid);
        if (list == null) {
            messages.putIfAbsent(cid, new CopyOnWriteArrayList<>((List<Map<String, Object>>) roomData(cid).get("messages")));
            list = messages.get(cid);
        }
        return list;
    }

    private boolean isLive(String cid) {
        Map<String, Object> lesson = lessons.get(cid);
        long now = System.currentTimeMillis() / 1000;
        return lesson != null && "2".equals(lesson.get("lesson_type")) && start(lesson) <= now && now < end(lesson);
    }

    private static Set<String> set(Map<String, Set<String>> of, String cid) {
        return of.computeIfAbsent(cid, c -> ConcurrentHashMap.newKeySet());
    }

    /** The room: its lines (cp, fp), stream, teacher with the gifts given, the user, the number online; "p" while its password is owed. */
    @SuppressWarnings("unchecked")
    private Object room(Backend.Request r) throws IOException {
        String phone = b.user(r);
        String cid = r.get("cid");
        Map<String, Object> lesson = lessons.get(cid);
        if (phone == null) {
            return answer("-1", "请先登录", null);
        }
        if (lesson == null || !"2".equals(lesson.get("lesson_type")) || !mayOpen(phone, cid)) {
            return map("status", "n", "info", "没有进入直播间的权限");
        }
        if (lesson.get("password") != null && !set(admitted, cid).contains(phone)) {
            return map("status", "p");
        }
        if (set(present, cid).add(phone)) {
            push(cid, roomNum(cid));
        }
        Map<String, Object> teacher = new LinkedHashMap<>((Map<String, Object>) roomData(cid).get("teacher"));
        if (!teacher.isEmpty()) {
            teacher.put("bf", String.valueOf(Integer.parseInt((String) teacher.get("bf")) + gifts(cid, phone, "[face32]", false)));
            teacher.put("bg", String.valueOf(Integer.parseInt((String) teacher.get("bg")) + gifts(cid, phone, "[face31]", false)));
        }
        String gateway = "chat-gateway.example";
        return map("status", "y", "cp", Arrays.asList(gateway + ":8000/pu", gateway + ":5000/pu"),
                "fp", Arrays.asList(gateway + ":8000/po", gateway + ":5000/po"), "rtmpurl", "rtmp://live-relay.example/live/",
                "user", map("flowernum", String.valueOf(gifts(cid, phone, "[face32]", true)),
                        "goldnum", String.valueOf(gifts(cid, phone, "[face31]", true))),
                "data", teacher.isEmpty() ? new ArrayList<>() : teacher,
                "twool", map("roomnum", String.valueOf(set(present, cid).size()), "files", new ArrayList<>()));
    }

    /** How many of a gift were given in the room (by the user alone, or by all). */
    private int gifts(String cid, String phone, String gift, boolean byUser) throws IOException {
        int n = 0;
        for (Map<String, Object> m : messages(cid)) {
            if (gift.equals(m.get("text")) && (!byUser || name(phone).equals(m.get("username")))) {
                n++;
            }
        }
        return n;
    }

    private static String name(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private String roomNum(String cid) {
        return "OQ," + GSON.toJson(map("twool", map("roomnum", String.valueOf(set(present, cid).size()))));
    }

    /** A message or gift: kept with the room's messages and pushed to every listening socket of the room. */
    private Object say(Backend.Request r) throws IOException {
        String phone = inRoom(r);
        String cid = r.get("cid");
        if (phone == null) {
            return answer("-1", "请先登录", null);
        }
        if (!isLive(cid)) {
            return map("status", "error", "info", "暂时没有老师讲课");
        }
        Map<String, Object> m = map("username", name(phone), "text", r.get("text"));
        messages(cid).add(m);
        push(cid, "OM," + GSON.toJson(map("list", Collections.singletonList(m))));
        return map("status", "y", "info", "发送成功");
    }

    private Object password(Backend.Request r) {
        String phone = inRoom(r);
        String cid = segment(r, "cid");
        Map<String, Object> lesson = lessons.get(cid);
        if (phone == null) {
            return answer("-1", "请先登录", null);
        }
        if (lesson != null && segment(r, "password").equals(lesson.get("password"))) {
            set(admitted, cid).add(phone);
            return map("status", "y", "info", "密码正确");
        }
        return map("status", "n", "info", "密码错误");
    }

    private Object leave(Backend.Request r) {
        String phone = inRoom(r);
        String cid = r.get("cid");
        if (phone == null) {
            return answer("-1", "请先登录", null);
        }
        if (set(present, cid).remove(phone)) {
            push(cid, roomNum(cid));
        }
        return map("status", "y", "info", "已退出直播间");
    }

    /** Sends an order to the listening sockets of the room. */
    private void push(String cid, String order) {
        for (Peer p : peers.getOrDefault(cid, new ArrayList<>())) {
            if (p.listens) {
                send(p, order);
            }
        }
    }

    private static void send(Peer p, String order) {
        try {
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(packed)) {
                z.write(order.getBytes(StandardCharsets.UTF_8));
            }
            synchronized (p) {
                new WebSocketFrame(OpCode.Binary, true, packed.toByteArray()).write(p.out);
                p.out.flush();
            }
        } catch (IOException e) {
            // the socket went away; its reader removes it
        }
    }

    /** A chat socket of a room (?id=cid): the handshake, the first orders, then it reads until the app closes it. */
    private void socket(Backend.Request r, InputStream in, OutputStream out) throws IOException {
        String cid = r.get("id");
        try {
            // Answers 101 to every upgrade without checking the Upgrade or Sec-WebSocket-Version
            // headers, whereas RFC 6455 has a server refuse a version it does not speak (for
            // example with 426).
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + NanoWSD.makeAcceptKey(r.headers.get("sec-websocket-key")) + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        Peer peer = new Peer(out, "l".equals(r.get("tl")));
        peers.computeIfAbsent(cid, c -> new CopyOnWriteArrayList<>()).add(peer);
        System.out.println("[backend] chat socket " + r.path + " room " + cid + (peer.listens ? " (listens)" : ""));
        try {
            send(peer, isLive(cid) && !peer.listens ? roomNum(cid) + "^OE," + cid : roomNum(cid));
            for (WebSocketFrame f = WebSocketFrame.read(in); f.getOpCode() != OpCode.Close; f = WebSocketFrame.read(in)) {
                if (f.getOpCode() == OpCode.Ping) {
                    synchronized (peer) {
                        new WebSocketFrame(OpCode.Pong, true, f.getBinaryPayload()).write(out);
                    }
                }
            }
            synchronized (peer) {
                new WebSocketFrame(OpCode.Close, true, new byte[0]).write(out);
            }
        } finally {
            peers.get(cid).remove(peer);
        }
    }
}
