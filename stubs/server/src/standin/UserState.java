package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What one user of the backend stand-in has done, kept in memory and read back by the lists: the
 * courses that are theirs (free enrolment, a paid order, a redeemed code), favourite courses,
 * orders and bound coupons. Each area's own state stays in its handler class.
 */
final class UserState {
    /** ids of the courses that the user has, in the order they were had */
    final Set<String> courses = new LinkedHashSet<>();
    /** ids of the user's favourite courses */
    final Set<String> favourites = new LinkedHashSet<>();
    /** the user's orders, newest last: order_id, order_code, course_id, price, order_status ... */
    final List<Map<String, Object>> orders = new ArrayList<>();
    /** coupon code -> "unused" or "used", in the order they were bound */
    final Map<String, String> coupons = new LinkedHashMap<>();
}
