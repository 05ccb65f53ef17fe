package standin;

import static standin.Backend.answer;
import static standin.Backend.map;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The backend stand-in's course details, free enrolment, orders and payment endpoints (see Backend). */
final class Courses {
    private Courses() {
    }

    static void register(Backend b) {
        b.on("/app_course_v1/course_get_info_2", r -> {
            String phone = b.user(r);
            Map<String, Object> c = b.course(r.get("id"));
            if (phone == null) {
                return answer("-1", "请先登录", null);
            }
            if (c == null) {
                return answer("0", "课程不存在", null);
            }
            UserState s = b.state(phone);
            List<Object> packages = new ArrayList<>();
            for (Map<String, Object> p : b.courses()) {
                if (((List<?>) p.get("package")).contains(c.get("id"))) {
                    packages.add(map("package_course_id", p.get("id"), "list", items(b, p, "lesson_num", "price")));
                }
            }
            Map<String, Object> data = map("id", c.get("id"), "title", c.get("title"), "subtitle", c.get("subtitle"),
                    "price", c.get("price"), "original_price", c.get("original_price"),
                    "course_validity", seconds((String) c.get("course_validity")), "course_monthly", c.get("course_monthly"),
                    "lesson_num", c.get("lesson_num"), "sale_num", c.get("sale_num"), "image", c.get("image"),
                    "introduction", c.get("introduction"), "goals", c.get("goals"), "audiences", c.get("audiences"),
                    "content", c.get("content"), "is_buy", has(b, s, c) ? "1" : "0", "is_package", c.get("is_package"),
                    "is_expired", "0", "is_favorite", s.favourites.contains(c.get("id")) ? "1" : "0",
                    "package_numbers", String.valueOf(((List<?>) c.get("package")).size()), "qq", c.get("qq"),
                    "information_tel", c.get("information_tel"), "information_link", c.get("information_link"),
                    "status", "1", "complimentary_book", c.get("complimentary_book"), "materials_number", "0",
                    "feature", c.get("feature"), "courses_in_package", packages);
            return answer("1", "", data);
        });
        b.on("/app_course_v1/course_get_package_list", r -> {
            Map<String, Object> c = b.course(r.get("course_id"));
            if (b.user(r) == null) {
                return answer("-1", "请先登录", null);
            }
            return c == null ? answer("0", "课程不存在", null) : answer("1", "", items(b, c, "lessonnum", "price"));
        });
        b.on("/app_course_v1/course_get_related", r -> {
            Map<String, Object> c = b.course(r.get("course_id"));
            if (b.user(r) == null) {
                return answer("-1", "请先登录", null);
            }
            if (c == null) {
                return answer("0", "课程不存在", null);
            }
            List<Object> related = new ArrayList<>();
            for (Map<String, Object> o : b.courses()) {
                if (related.size() < Integer.parseInt(r.get("limit")) && o != c && o.get("type_job_pid").equals(c.get("type_job_pid"))) {
                    related.add(map("id", o.get("id"), "title", o.get("title"), "image", o.get("image"),
                            "lessonnum", o.get("lesson_num"), "sale_num", o.get("sale_num"), "preferential", o.get("price")));
                }
            }
            return answer("1", "", related);
        });
        b.on("/app_course_v1/course_favorite", r -> {
            String phone = b.user(r);
            String id = r.get("course_id");
            if (phone == null) {
                return answer("-1", "请先登录", null);
            }
            if (b.course(id) == null) {
                return answer("0", "课程不存在", null);
            }
            UserState s = b.state(phone);
            boolean now = s.favourites.remove(id) ? false : s.favourites.add(id);
            return answer("1", now ? "收藏成功" : "已取消收藏", map("status", now ? "1" : "0"));
        });
        b.on("/app_order_v1/add_zero_order", r -> {
            String phone = b.user(r);
            Map<String, Object> c = b.course(r.get("course_id"));
            if (phone == null) {
                return answer("-1", "请先登录", null);
            }
            if (c == null || !"0.00".equals(c.get("price"))) {
                return answer("0", "该课程不是免费课程", null);
            }
            UserState s = b.state(phone);
            if (has(b, s, c)) {
                return answer("-2", "您已报名该课程", null);
            }
            Map<String, Object> order = order(b, s, c, "0.00", "", "0.00", "", "", "");
            order.put("order_status", "1");
            s.courses.add((String) c.get("id"));
            return answer("1", "报名成功", null);
        });
    }

    /** Whether the user has the course: enrolled, bought or redeemed it, or a package that holds it. */
    static boolean has(Backend b, UserState s, Map<String, Object> c) throws IOException {
        if (s.courses.contains(c.get("id"))) {
            return true;
        }
        for (String id : s.courses) {
            Map<String, Object> p = b.course(id);
            if (p != null && ((List<?>) p.get("package")).contains(c.get("id"))) {
                return true;
            }
        }
        return false;
    }

    /** The courses in a package as list rows, with the lesson count and price under the caller's field names. */
    private static List<Object> items(Backend b, Map<String, Object> p, String lessons, String price) throws IOException {
        List<Object> list = new ArrayList<>();
        for (Object id : (List<?>) p.get("package")) {
            Map<String, Object> c = b.course((String) id);
            list.add(map("id", c.get("id"), "title", c.get("title"), "image", c.get("image"), lessons, c.get("lesson_num"),
                    "sale_num", c.get("sale_num"), price, c.get("price")));
        }
        return list;
    }

    /** A catalogue date ("2027-12-31") as the app reads it: Unix seconds at the end of that day, Beijing time. */
    private static String seconds(String date) {
        return String.valueOf(LocalDate.parse(date).atTime(23, 59, 59).toEpochSecond(ZoneOffset.ofHours(8)));
    }

    /** A new order of the user for the course, unpaid. */
    private static Map<String, Object> order(Backend b, UserState s, Map<String, Object> c, String price, String coupon,
            String couponValue, String consignee, String address, String consigneePhone) {
        String code = "YD" + LocalDate.now().toString().replace("-", "") + b.newCode();
        Map<String, Object> o = map("order_id", String.valueOf(s.orders.size() + 1), "order_code", code, "course_id", c.get("id"),
                "price", price, "original_price", c.get("price"), "coupon_code", coupon, "coupon_value", couponValue,
                "order_status", "0", "create_time", String.valueOf(System.currentTimeMillis() / 1000),
                "consignee", consignee, "delivery_address", address, "consignee_phone", consigneePhone);
        s.orders.add(o);
        return o;
    }
}
