package standin;

import static standin.Backend.answer;
import static standin.Backend.map;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The backend stand-in's course details, free enrolment, orders and payment endpoints (see Backend). */
final class Courses {
    /** The app's id and the merchant's key at WeChat Pay, as the stand-in's own made-up values. */
    private static final String WECHAT_APPID = "wx0standin0app00";
    private static final String MERCHANT_KEY = "standin-merchant-key";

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
                    packages.add(map("package_course_id", p.get("id"), "list", items(b, p, "lesson_num")));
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
            return c == null ? answer("0", "课程不存在", null) : answer("1", "", items(b, c, "lessonnum"));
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
                return answer("0", c == null ? "课程不存在" : "该课程不是免费课程", null);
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
        b.on("/app_coupon_v1/coupon_get_list", r -> {
            String phone = b.user(r);
            Map<String, Object> c = b.course(r.get("course_id"));
            if (phone == null) {
                return answer("-1", "请先登录", null);
            }
            if (c == null && !r.get("course_id").isEmpty()) {
                return answer("0", "课程不存在", null);
            }
            UserState s = b.state(phone);
            Map<String, List<Object>> lists = new LinkedHashMap<>();
            for (String name : c == null ? new String[] {"unused", "used", "expire"} : new String[] {"available", "not_available"}) {
                lists.put(name, new ArrayList<>());
            }
            for (Map<String, Object> coupon : coupons(b, s)) {
                String state = s.coupons.get(coupon.get("code"));
                if (c == null) {
                    lists.get("used".equals(state) ? "used" : expired(coupon) ? "expire" : "unused").add(coupon);
                } else if ("unused".equals(state)) {
                    lists.get(usable(s, coupon, (String) c.get("price")) ? "available" : "not_available").add(coupon);
                }
            }
            return answer("1", "", lists);
        });
        b.on("/app_order_v1/order_add_2", r -> {
            String phone = b.user(r);
            Map<String, Object> c = b.course(r.get("course_id"));
            if (phone == null) {
                return answer("-1", "请先登录", null);
            }
            UserState s = b.state(phone);
            if (c == null || has(b, s, c)) {
                return answer("0", c == null ? "课程不存在" : "您已购买该课程", null);
            }
            if ("1".equals(c.get("complimentary_book"))
                    && (r.get("consignee").isEmpty() || r.get("delivery_address").isEmpty() || r.get("consignee_phone").isEmpty())) {
                return answer("0", "该课程赠送图书，请填写收货人、地址和电话", null);
            }
            BigDecimal price = new BigDecimal((String) c.get("price"));
            String value = "0.00";
            if (!r.get("coupon_code").isEmpty()) {
                Map<String, Object> coupon = null;
                for (Map<String, Object> k : coupons(b, s)) {
                    coupon = k.get("code").equals(r.get("coupon_code")) && usable(s, k, (String) c.get("price")) ? k : coupon;
                }
                if (coupon == null) {
                    return answer("0", "优惠券不可用", null);
                }
                value = (String) coupon.get("parvalue");
                price = price.subtract(new BigDecimal(value)).max(BigDecimal.ZERO);
                s.coupons.put(r.get("coupon_code"), "used");
            }
            Map<String, Object> o = order(b, s, c, price.setScale(2).toPlainString(), r.get("coupon_code"), value,
                    r.get("consignee"), r.get("delivery_address"), r.get("consignee_phone"));
            return answer("3", "订单提交成功", map("order_code", o.get("order_code")));
        });
        b.on("/app_order_v1/get_pay_info", r -> {
            Map<String, Object> o = unpaid(b, r);
            if (o == null) {
                return answer(b.user(r) == null ? "-1" : "0", "订单不存在或已支付", null);
            }
            return answer("1", "", map("param", "out_trade_no=" + o.get("order_code") + "&total_amount=" + o.get("price")
                    + "&subject=" + URLEncoder.encode((String) b.course((String) o.get("course_id")).get("title"), "UTF-8")));
        });
        b.on("/app_order_v1/create_wx_pay_order", r -> {
            Map<String, Object> o = unpaid(b, r);
            if (o == null) {
                return answer(b.user(r) == null ? "-1" : "0", "订单不存在或已支付", null);
            }
            // WeChat Pay issues a prepay id through its unified order API, but here the id is made
            // locally from the order code, WeChat is never called, and the partner id is a fixed
            // value.
            Map<String, Object> pay = map("appid", WECHAT_APPID, "partnerid", "1900000109", "prepayid", "wx" + o.get("order_code"),
                    "package", "Sign=WXPay", "noncestr", b.newCode(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("sign", sign(pay));
            return answer("1", "", pay);
        });
    }

    /** The payment service's notice that an order was paid: the order is marked paid and its course is the user's. */
    static void paid(UserState s, String orderCode) {
        for (Map<String, Object> o : s.orders) {
            if (o.get("order_code").equals(orderCode) && "0".equals(o.get("order_status"))) {
                o.put("order_status", "1");
                s.courses.add((String) o.get("course_id"));
            }
        }
    }

    /** The user's unpaid order that the request names, or null. */
    private static Map<String, Object> unpaid(Backend b, Backend.Request r) {
        String phone = b.user(r);
        for (Map<String, Object> o : phone == null ? new ArrayList<Map<String, Object>>() : b.state(phone).orders) {
            if (o.get("order_code").equals(r.get("order_code")) && "0".equals(o.get("order_status"))) {
                return o;
            }
        }
        return null;
    }

    /** The user's coupons (data/coupons.json), in the order they were bound. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> coupons(Backend b, UserState s) throws IOException {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String code : s.coupons.keySet()) {
            for (Map<String, Object> coupon : (List<Map<String, Object>>) b.data("coupons")) {
                if (coupon.get("code").equals(code)) {
                    list.add(coupon);
                }
            }
        }
        return list;
    }

    private static boolean expired(Map<String, Object> coupon) {
        return LocalDate.parse((String) coupon.get("validity_e")).isBefore(LocalDate.now());
    }

    /** A coupon applies to a course when it is unused, not expired, and the course costs at least its quota. */
    private static boolean usable(UserState s, Map<String, Object> coupon, String price) {
        return "unused".equals(s.coupons.get(coupon.get("code"))) && !expired(coupon)
                && new BigDecimal(price).compareTo(new BigDecimal((String) coupon.get("quota"))) >= 0;
    }

    /** The WeChat order's signature: MD5 of its fields in key order with the merchant key, as WeChat Pay signs. */
    private static String sign(Map<String, Object> pay) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(pay).entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((text + "key=" + MERCHANT_KEY).getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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

    /** The courses in a package as list rows, with the lesson count under the caller's field name. */
    private static List<Object> items(Backend b, Map<String, Object> p, String lessons) throws IOException {
        List<Object> list = new ArrayList<>();
        for (Object id : (List<?>) p.get("package")) {
            Map<String, Object> c = b.course((String) id);
            list.add(map("id", c.get("id"), "title", c.get("title"), "image", c.get("image"), lessons, c.get("lesson_num"),
                    "sale_num", c.get("sale_num"), "price", c.get("price")));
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
