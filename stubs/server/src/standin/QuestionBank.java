package standin;

/** The backend stand-in's question bank endpoints (see Backend). */
final class QuestionBank {
    private QuestionBank() {
    }

    static void register(Backend b) {
    }
}
