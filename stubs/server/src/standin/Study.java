package standin;

/** The backend stand-in's study home, exam news and course catalogues endpoints (see Backend). */
final class Study {
    private Study() {
    }

    static void register(Backend b) {
    }
}
