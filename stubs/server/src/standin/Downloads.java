package standin;

/** The backend stand-in's offline downloads endpoints (see Backend). */
final class Downloads {
    private Downloads() {
    }

    static void register(Backend b) {
    }
}
