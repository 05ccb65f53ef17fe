package standin;

import static standin.Backend.answer;
import static standin.Backend.map;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's study home, exam news and course catalogues endpoints (see Backend):
 * banners, recommended courses, prep plans, user-exclusive packages, the course lists of both
 * course hosts, the news host's api.php and the images that these name.
 */
final class Study {
    /** courses a page of course_get_list_2 */
    private static final int PAGE = 4;

    private Study() {
    }

    static void register(Backend b) {
        b.on("/app_index_v1/banner_list", r -> loggedIn(b, r, () -> {
            List<Object> banners = new ArrayList<>();
            for (Map<String, Object> m : list(b, "banners")) {
                if (m.get("type_job_pid").equals(r.get("type_job_pid"))) {
                    banners.add(map("image", m.get("image"), "url", m.get("url")));
                }
            }
            return banners.isEmpty() ? answer("0", "暂无广告", null) : answer("1", "", banners);
        }));
        b.on("/app_index_v1/advertisement", r -> loggedIn(b, r, () -> {
            List<Map<String, Object>> paid = new ArrayList<>();
            for (Map<String, Object> c : b.courses()) {
                if ((r.get("typejob").isEmpty() || c.get("type_job_pid").equals(r.get("typejob"))) && price(c) > 0) {
                    paid.add(c);
                }
            }
            paid.sort(Comparator.comparing((Map<String, Object> c) -> -Integer.parseInt((String) c.get("sale_num"))));
            List<Object> shown = new ArrayList<>();
            for (Map<String, Object> c : paid.subList(0, Math.min(paid.size(), Integer.parseInt(r.get("limit"))))) {
                shown.add(map("id", c.get("id"), "title", c.get("title"), "image", c.get("image"),
                        "lessonnum", c.get("lesson_num"), "price", c.get("price"), "preferential", c.get("price")));
            }
            return answer("1", "", shown);
        }));
        b.on("/app_information_v1/list", r -> loggedIn(b, r, () -> {
            List<Object> plans = new ArrayList<>();
            for (Map<String, Object> p : list(b, "plans")) {
                if (p.get("type_job_pid").equals(r.get("type_job_pid")) && inRegion(p, r.get("region_code"))) {
                    plans.add(map("id", p.get("id"), "title", p.get("title")));
                }
            }
            return plans.isEmpty() ? answer("0", "暂无内容", null) : answer("1", "", map("information_list", plans));
        }));
        b.on("/app_information_v1/get_info", r -> loggedIn(b, r, () -> {
            Map<String, Object> p = byId(list(b, "plans"), r.get("id"));
            return p == null ? answer("0", "方案不存在", null) : answer("1", "", article(p));
        }));
        b.on("/app_mzixi_v1/service_package", r -> loggedIn(b, r, () -> {
            List<Object> packages = new ArrayList<>();
            for (Map<String, Object> c : b.courses()) {
                if ("1".equals(c.get("service_package")) && c.get("type_job_pid").equals(r.get("type_job_pid"))
                        && inRegion(c, r.get("region_code"))) {
                    packages.add(map("id", c.get("id"), "title", c.get("title")));
                }
            }
            return answer("1", "", Collections.singletonList(map("name", "备考资料", "list", packages)));
        }));
        b.on("/app_course_v1/course_get_list_2", r -> loggedIn(b, r, () -> courseList(b, r)));
        b.on("/api.php", r -> "zixiapp".equals(r.get("op")) ? (r.get("id").isEmpty() ? newsList(b, r) : newsDetail(b, r))
                : answer("0", "未知操作", null));
        byte[] png = image(b);
        try {
            for (Map<String, Object> c : b.courses()) {
                b.on(imagePath(c.get("image")), r -> png);
            }
            for (String source : new String[] {"banners", "news", "plans"}) {
                for (Map<String, Object> m : list(b, source)) {
                    for (Object img : m.containsKey("img") ? (List<?>) m.get("img") : Collections.singletonList(map("src", m.get("image")))) {
                        b.on(imagePath(((Map<?, ?>) img).get("src")), r -> png);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The lists of both course hosts: the live host (envelope type 10) lists the live courses. */
    private static Object courseList(Backend b, Backend.Request r) throws IOException {
        List<Map<String, Object>> found = new ArrayList<>();
        String region = r.get("region_code").isEmpty() ? r.get("area_id") : r.get("region_code");
        for (Map<String, Object> c : b.courses()) {
            List<String> kinds = kinds(b, c);
            long fen = Math.round(price(c) * 100);
            if ((r.get("type_job_pid").isEmpty() || c.get("type_job_pid").equals(r.get("type_job_pid")))
                    && inRegion(c, region)
                    && (r.get("is_free").isEmpty() || r.get("is_free").equals(fen == 0 ? "1" : "0"))
                    && (r.get("price_min").isEmpty() || fen >= Long.parseLong(r.get("price_min")))
                    && (r.get("price_max").isEmpty() || fen <= Long.parseLong(r.get("price_max")))
                    && (!"1".equals(r.get("is_listen")) || "1".equals(c.get("is_listen")))
                    && (!"1".equals(r.get("is_video")) || kinds.contains("video"))
                    && (!("1".equals(r.get("is_live")) || "10".equals(r.get("type"))) || kinds.contains("live"))) {
                found.add(c);
            }
        }
        switch (r.get("order")) {
            case "popularity":
                found.sort(Comparator.comparing((Map<String, Object> c) -> -Integer.parseInt((String) c.get("sale_num"))));
                break;
            case "price_asc":
                found.sort(Comparator.comparing(Study::price));
                break;
            case "price_desc":
                found.sort(Comparator.comparing((Map<String, Object> c) -> -price(c)));
                break;
            case "new":
                found.sort(Comparator.comparing((Map<String, Object> c) -> (String) c.get("created")).reversed());
                break;
            default: // comprehensive: the catalogue's order
        }
        int from = Math.min(found.size(), (Math.max(1, Integer.parseInt(r.get("page"))) - 1) * PAGE);
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> c : found.subList(from, Math.min(found.size(), from + PAGE))) {
            page.add(map("id", c.get("id"), "title", c.get("title"), "image", c.get("image"),
                    "lesson_num", c.get("lesson_num"), "price", c.get("price")));
        }
        return answer("1", "", map("limit", PAGE, "number", found.size(), "course_list", page));
    }

    /** The kinds of lesson a course holds: its own, and those of the courses of its package. */
    private static List<String> kinds(Backend b, Map<String, Object> c) throws IOException {
        List<String> kinds = new ArrayList<>();
        kinds.add((String) c.get("kind"));
        for (Object id : (List<?>) c.get("package")) {
            kinds.add((String) b.course((String) id).get("kind"));
        }
        return kinds;
    }

    /** The news host: the news of an exam (and region) with its categories, or of one category. */
    @SuppressWarnings("unchecked")
    private static Object newsList(Backend b, Backend.Request r) throws IOException {
        if (r.get("type_job_pid").isEmpty()) {
            return map("flag", "0", "msg", "请选择考试");
        }
        Map<String, Object> news = (Map<String, Object>) b.data("news");
        Object categories = ((Map<String, Object>) news.get("categories")).getOrDefault(r.get("type_job_pid"), map());
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> n : (List<Map<String, Object>>) news.get("news")) {
            if (n.get("type_job_pid").equals(r.get("type_job_pid")) && inRegion(n, r.get("region_code"))
                    && (r.get("catid").isEmpty() || n.get("catid").equals(r.get("catid")))) {
                found.add(map("news_id", n.get("id"), "news_modelid", news.get("modelid"), "news_title", n.get("title")));
            }
        }
        return map("flag", "1", "msg", "", "modelid", news.get("modelid"), "type_list", categories, "news_list", found);
    }

    @SuppressWarnings("unchecked")
    private static Object newsDetail(Backend b, Backend.Request r) throws IOException {
        Map<String, Object> news = (Map<String, Object>) b.data("news");
        Map<String, Object> n = byId((List<Map<String, Object>>) news.get("news"), r.get("id"));
        if (n == null || !news.get("modelid").equals(r.get("modelid"))) {
            return map("flag", "0", "msg", "资讯不存在");
        }
        Map<String, Object> detail = article(n);
        detail.put("flag", "1");
        return detail;
    }

    /** An article of the news or prep-plan file as the detail screens take it: text, images, tables. */
    private static Map<String, Object> article(Map<String, Object> a) {
        return map("news_title", a.get("title"), "news_date", a.get("date"), "info", a.get("info"),
                "img", a.get("img"), "tab", a.get("tab"));
    }

    /** Only a logged-in user is answered; else flag -1 (the app then asks for a login). */
    private static Object loggedIn(Backend b, Backend.Request r, Answer answer) throws IOException {
        return b.user(r) == null ? answer("-1", "请先登录", null) : answer.get();
    }

    private interface Answer {
        Object get() throws IOException;
    }

    /** A course, article or banner is for a region when it names none (all regions) or that one. */
    private static boolean inRegion(Map<String, Object> m, String region) {
        List<?> regions = (List<?>) m.get("region_code");
        return region.isEmpty() || regions.isEmpty() || regions.contains(region);
    }

    private static double price(Map<String, Object> c) {
        return Double.parseDouble((String) c.get("price"));
    }

    private static Map<String, Object> byId(List<Map<String, Object>> items, String id) {
        for (Map<String, Object> m : items) {
            if (m.get("id").equals(id)) {
                return m;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Backend b, String name) throws IOException {
        Object data = b.data(name);
        return data instanceof List ? (List<Map<String, Object>>) data : (List<Map<String, Object>>) ((Map<String, Object>) data).get(name);
    }

    /** The path of an image's URL, e.g. /m/files/course-101.png. */
    private static String imagePath(Object url) {
        String u = (String) url;
        return u.substring(u.indexOf('/', u.indexOf("//") + 2));
    }

    /** The one placeholder picture served for every image that the data files name. */
    private static byte[] image(Backend b) {
        try {
            return Files.readAllBytes(b.dataFile("placeholder.png").toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
