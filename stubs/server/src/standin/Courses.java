package standin;

/** The backend stand-in's course details, free enrolment, orders and payment endpoints (see Backend). */
final class Courses {
    private Courses() {
    }

    static void register(Backend b) {
    }
}
