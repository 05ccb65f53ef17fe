package standin;

/** The backend stand-in's lesson catalogue, lessons, handouts, articles, materials and the live room endpoints (see Backend). */
final class Learning {
    private Learning() {
    }

    static void register(Backend b) {
    }
}
