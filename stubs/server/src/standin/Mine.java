package standin;

import static standin.Backend.answer;
import static standin.Backend.map;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;

/**
 * The backend stand-in's Mine tab: my courses, favourites, orders, captcha images, binding coupons,
 * redeem codes, feedback and the update check (see Backend). The courses, favourites, orders and
 * coupons are the user's state that the course endpoints keep; the coupon lists are theirs too.
 */
final class Mine {
    private static final int LIMIT = 10;
    /** digits 0-9 on a 3x5 grid, row by row ('1' = ink) */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111",
        "111001111001111", "101101111001001", "111100111001111", "111100111101111", "111001001001001",
        "111101111101111", "111101111001111"};
    private static final int SCALE = 5;

    private Mine() {
    }

    static void register(Backend b) {
        /* redeem code -> the phone that used it */
        Map<String, String> redeemed = new ConcurrentHashMap<>();
        /* feedback received: contact, text, version */
        List<Map<String, Object>> feedback = new CopyOnWriteArrayList<>();
        /* the live lessons' times count from here, as the lesson endpoints' do */
        long started = System.currentTimeMillis() / 1000;

        b.on("/app_course_v1/coursetotal_get_users", r -> {
            String phone = b.user(r);
            if (phone == null) {
                return answer("-1", "请先登录", null);
            }
            int live = myCourses(b, phone, true).size();
            return answer("1", "", map("course_number", b.state(phone).courses.size() - live, "live_number", live));
        });
        // one path on both hosts: the live host's requests carry type 10, the course host's type 9
        b.on("/app_course_v1/course_get_users_2", r -> {
            String phone = b.user(r);
            if (phone == null) {
                return answer("-1", "请先登录", null);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : myCourses(b, phone, "10".equals(r.get("type")))) {
                rows.add(map("id", c.get("id"), "course_start_date", "", "course_validity", String.valueOf(validityEnd(c)),
                        "course_monthly", c.get("course_monthly"), "preferential", c.get("price"), "lessonnum", c.get("lesson_num"),
                        "title", c.get("title"), "latest_live", latestLive(b, c, started), "image", c.get("image"), "image_s", c.get("image"),
                        "is_expired", daysLeft(c) < 0 ? "1" : "0", "remaining_time", String.valueOf(Math.max(0, daysLeft(c)))));
            }
            return page(rows, r);
        });
        b.on("/app_course_v1/course_del_user", r -> {
            String phone = b.user(r);
            if (phone == null) {
                return answer("-1", "请先登录", null);
            }
            Map<String, Object> c = b.course(r.get("course_id"));
            if (c == null || !b.state(phone).courses.contains(r.get("course_id"))) {
                return answer("0", "没有这门课程", null);
            }
            if (Float.parseFloat((String) c.get("price")) != 0) {
                return answer("0", "付费课程无法删除", null);
            }
            b.state(phone).courses.remove(r.get("course_id"));
            return answer("1", "删除成功", null);
        });
        b.on("/app_course_v1/course_get_favorite_list", r -> {
            String phone = b.user(r);
            if (phone == null) {
                return answer("-1", "请先登录", null);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : b.state(phone).favourites) {
                Map<String, Object> c = b.course(id);
                rows.add(map("id", id, "title", c.get("title"), "images", c.get("image"), "lessonnum", c.get("lesson_num"),
                        "preferential", c.get("price"), "course_validity", String.valueOf(validityEnd(c)),
                        "course_monthly", c.get("course_monthly"), "remaining_time", String.valueOf(Math.max(0, daysLeft(c))),
                        "latest_live", latestLive(b, c, started)));
            }
            return page(rows, r);
        });

        // orders: the tabs ask for order_status 0 (unpaid), 1 (paid) and 4 (cancelled, kept as "2")
        b.on("/app_order_v1/order_get_list", r -> {
            String phone = b.user(r);
            if (phone == null) {
                return answer("-1", "请先登录", null);
            }
            String status = "4".equals(r.get("order_status")) ? "2" : r.get("order_status");
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> orders = new ArrayList<>(b.state(phone).orders);
            for (int i = orders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = orders.get(i);
                if (status.equals(o.get("order_status"))) {
                    Map<String, Object> c = b.course((String) o.get("course_id"));
                    rows.add(map("order_id", o.get("order_id"), "order_code", o.get("order_code"), "order_status", o.get("order_status"),
                            "course_id", o.get("course_id"), "course_title", c.get("title"), "image", c.get("image"),
                            "is_package", c.get("is_package"), "pay_fee", o.get("price")));
                }
            }
            int page = Math.max(1, parse(r.get("page")));
            int from = Math.min(rows.size(), (page - 1) * LIMIT);
            return answer("1", "", map("number", rows.size(), "limit", LIMIT, "page", page,
                    "order_list", rows.subList(from, Math.min(rows.size(), from + LIMIT))));
        });
        b.on("/app_order_v1/order_get_info_2", r -> {
            String phone = b.user(r);
            if (phone == null) {
                return answer("-1", "请先登录", null);
            }
            Map<String, Object> o = order(b, phone, r.get("order_id"));
            if (o == null) {
                return answer("0", "订单不存在", null);
            }
            Map<String, Object> c = b.course((String) o.get("course_id"));
            List<Map<String, Object>> courses = new ArrayList<>();
            for (Object id : "1".equals(c.get("is_package")) ? (List<?>) c.get("package") : Collections.singletonList(c.get("id"))) {
                Map<String, Object> one = b.course((String) id);
                courses.add(map("course_id", id, "course_title", one.get("title"), "image", one.get("image"),
                        "lesson_num", one.get("lesson_num"), "is_package", one.get("is_package")));
            }
            boolean paid = "1".equals(o.get("order_status"));
            return answer("1", "", map("order_code", o.get("order_code"), "order_status", o.get("order_status"),
                    "course_price", o.get("original_price"), "coupon_price", o.get("coupon_value"), "pay_fee", o.get("price"),
                    "pay_time", "", "pay_type", paid ? "1" : "", "receive_name", o.get("consignee"),
                    "receive_phone", o.get("consignee_phone"), "receive_address", o.get("delivery_address"), "courses", courses));
        });
        b.on("/app_order_v1/cancel_order", r -> {
            String phone = b.user(r);
            if (phone == null) {
                return answer("-1", "请先登录", null);
            }
            Map<String, Object> o = order(b, phone, r.get("order_id"));
            if (o == null || !"0".equals(o.get("order_status"))) {
                return answer("0", "该订单不能取消", null);
            }
            o.put("order_status", "2");
            return answer("1", "取消订单成功", null);
        });

        b.on("/app_setting_v1/generate_image_verification_code", r -> {
            String code = b.newCode().substring(2);
            b.captchas.put(r.get("php_new_123sid"), code);
            System.out.println("[backend] captcha for session " + r.get("php_new_123sid") + ": " + code);
            return image(code);
        });
        b.on("/app_coupon_v1/coupon_add_user", r -> {
            String phone = b.user(r);
            if (phone == null) {
                return answer("-1", "请先登录", null);
            }
            if (!r.get("verification_code").equals(b.captchas.remove(r.get("php_new_123sid")))) {
                return answer("0", "验证码错误", null);
            }
            Map<String, Object> coupon = coupon(b, r.get("code"));
            if (coupon == null) {
                return answer("0", "优惠码不存在", null);
            }
            if (b.state(phone).coupons.putIfAbsent(r.get("code"), "unused") != null) {
                return answer("0", "该优惠券已领取", null);
            }
            return answer("1", "领取成功", coupon);
        });
        b.on("/app_course_v1/exchange_course", r -> {
            String phone = b.user(r);
            if (phone == null) {
                return answer("-1", "请先登录", null);
            }
            if (!r.get("verification_code").equals(b.captchas.remove(r.get("php_new_123sid")))) {
                return answer("0", "验证码错误", null);
            }
            Map<String, Object> redeem = null;
            for (Object o : (List<?>) b.data("exchange_course")) {
                if (((Map<?, ?>) o).get("code").equals(r.get("code"))) {
                    redeem = cast(o);
                }
            }
            if (redeem == null) {
                return answer("0", "兑换码不存在", null);
            }
            if (redeemed.putIfAbsent(r.get("code"), phone) != null) {
                return answer("0", "该兑换码已使用", null);
            }
            List<Map<String, Object>> courses = new ArrayList<>();
            for (Object id : (List<?>) redeem.get("courses")) {
                Map<String, Object> c = b.course((String) id);
                b.state(phone).courses.add((String) id);
                courses.add(map("id", id, "title", c.get("title"), "image", c.get("image"), "image_s", c.get("image"),
                        "is_package", c.get("is_package"), "lesson_num", c.get("lesson_num")));
            }
            return answer("1", "兑换成功", courses);
        });

        b.on("/phone_api/return_url3.php", r -> {
            boolean kept = !r.get("textinfo").trim().isEmpty();
            if (kept) {
                feedback.add(map("contact", r.get("contact"), "textinfo", r.get("textinfo"), "v", r.get("v")));
                System.out.println("[backend] feedback from " + r.get("contact") + ": " + r.get("textinfo"));
            }
            return map("result", String.valueOf(kept));
        });
        // -Dbackend.version=FILE offers another version than the data file's
        b.on("/phone_api/return_url5.php", r -> System.getProperty("backend.version") == null
                ? b.data("return_url5")
                : new String(Files.readAllBytes(new File(System.getProperty("backend.version")).toPath()), StandardCharsets.UTF_8));
    }

    /** The user's courses of the catalogue, live ones or the others. */
    private static List<Map<String, Object>> myCourses(Backend b, String phone, boolean live) throws IOException {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : b.state(phone).courses) {
            Map<String, Object> c = b.course(id);
            if (c != null && live == "live".equals(c.get("kind"))) {
                out.add(c);
            }
        }
        return out;
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, Backend.Request r) {
        int from = Math.min(rows.size(), (Math.max(1, parse(r.get("page"))) - 1) * LIMIT);
        return answer("1", "", map("limit", LIMIT, "number", rows.size(), "course_list", rows.subList(from, Math.min(rows.size(), from + LIMIT))));
    }

    /** The end of a course's validity day, in seconds. */
    private static long validityEnd(Map<String, Object> c) {
        return LocalDate.parse((String) c.get("course_validity")).atTime(23, 59, 59).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static long daysLeft(Map<String, Object> c) {
        return ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse((String) c.get("course_validity")));
    }

    /**
     * The live lesson of a course (data/lessons.json, its times in minutes from the stand-in's start)
     * that is on now or comes next: status 1 not started, 2 starting within half an hour, 3 on; "0" none.
     */
    private static Map<String, Object> latestLive(Backend b, Map<String, Object> c, long started) throws IOException {
        List<Map<String, Object>> lives = new ArrayList<>();
        collectLives(((Map<?, ?>) b.data("lessons")).get(c.get("id")), lives);
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> next = map("id", "", "title", "", "status", "0", "live_start_time", "0");
        long nextStart = Long.MAX_VALUE;
        for (Map<String, Object> l : lives) {
            long start = started + ((Number) l.get("live_start")).longValue() * 60;
            if (start + ((Number) l.get("live_minutes")).longValue() * 60 > now && start < nextStart) {
                nextStart = start;
                next = map("id", l.get("id"), "title", l.get("name"), "status", now < start - 1800 ? "1" : now < start ? "2" : "3",
                        "live_start_time", String.valueOf(start));
            }
        }
        return next;
    }

    private static void collectLives(Object nodes, List<Map<String, Object>> into) {
        for (Object n : nodes == null ? Collections.emptyList() : (List<?>) nodes) {
            if ("2".equals(((Map<?, ?>) n).get("lesson_type"))) {
                into.add(cast(n));
            }
            collectLives(((Map<?, ?>) n).get("list"), into);
        }
    }

    private static Map<String, Object> order(Backend b, String phone, String orderId) {
        for (Map<String, Object> o : b.state(phone).orders) {
            if (String.valueOf(o.get("order_id")).equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    private static Map<String, Object> coupon(Backend b, String code) throws IOException {
        for (Object o : (List<?>) b.data("coupons")) {
            if (((Map<?, ?>) o).get("code").equals(code)) {
                return cast(o);
            }
        }
        return null;
    }

    /** A PNG that shows the code in big digits. */
    private static byte[] image(String code) throws IOException {
        BufferedImage img = new BufferedImage((code.length() * 4 + 1) * SCALE, 7 * SCALE, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                int col = x / SCALE - 1;
                int row = y / SCALE - 1;
                boolean ink = col >= 0 && col % 4 < 3 && col / 4 < code.length() && row >= 0 && row < 5
                        && DIGITS[code.charAt(col / 4) - '0'].charAt(row * 3 + col % 4) == '1';
                img.setRGB(x, y, ink ? 0x1a3c8c : 0xf2f2f2);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static int parse(String n) {
        return n.isEmpty() ? 0 : Integer.parseInt(n);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }
}
