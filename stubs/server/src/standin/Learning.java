package standin;

import static standin.Backend.answer;
import static standin.Backend.map;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's lesson catalogue, lessons, handouts, articles, materials and the live room
 * endpoints (see Backend). data/lessons.json holds each course's chapters, units and lessons; a
 * live lesson's time is given in minutes from the moment the stand-in starts (live_start) with its
 * length (live_minutes), so the schedule is laid out around the run. Video lessons are served as an
 * AES-128 playlist of the segments and key under data/media, materials from data/material.
 */
final class Learning {
    private static final int SEGMENTS = 3;
    private static final String HOST = "http://kejian3.example";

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
}
