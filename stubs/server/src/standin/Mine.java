package standin;

/** The backend stand-in's Mine tab: my courses, favourites, orders, coupons, feedback and update check endpoints (see Backend). */
final class Mine {
    private Mine() {
    }

    static void register(Backend b) {
    }
}
