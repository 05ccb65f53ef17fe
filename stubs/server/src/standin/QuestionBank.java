package standin;

import static standin.Backend.map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

/**
 * The backend stand-in's question bank endpoints (see Backend). The bank (exams with their
 * categories and columns, knowledge trees, papers, questions with keys and analyses) is
 * data/questionbank.json; papers drawn for a user, attempts, grades, the wrong book, favourites
 * and error reports are kept per user in memory. The review endpoints are in QuestionReview.
 */
final class QuestionBank {
    private static final int PAPERS_PER_PAGE = 3;
    private static final int DRAW = 10;
    private static final int DAILY = 5;
    static final Map<String, String> TYPE_NAMES = new HashMap<>();

    static {
        TYPE_NAMES.put("1", "单选题");
        TYPE_NAMES.put("2", "多选题");
        TYPE_NAMES.put("4", "判断题");
        TYPE_NAMES.put("6", "简答题");
    }

    /** One answering of a paper: saved (status "1") or submitted and graded (status "0"). */
    static final class Attempt {
        String answerid;
        String paperId;
        String ctype;
        String paperType;
        String status = "1";
        Map<String, String> answers = new LinkedHashMap<>();
        int seconds;
        String time = "";
        /** question id -> q_type: "0" right, "1" wrong, "2" unanswered (after submitting) */
        final Map<String, String> grades = new LinkedHashMap<>();
    }

    /** What one user has done in the question bank. */
    static final class User {
        /** answer id -> attempt, oldest first */
        final Map<String, Attempt> attempts = new LinkedHashMap<>();
        /** question id -> the wrong answer given, in the order they went wrong */
        final Map<String, String> wrong = new LinkedHashMap<>();
        /** question id -> the answer given when it was made a favourite */
        final Map<String, String> favourites = new LinkedHashMap<>();
        final List<Map<String, Object>> feedback = new ArrayList<>();
    }

    /** A handler for a logged-in user. */
    interface UserHandler {
        Object handle(Backend.Request r, User u) throws IOException;
    }

    private final Backend b;
    private final Map<String, Map<String, Object>> questions = new LinkedHashMap<>();
    /** paper id -> paper: the bank's and those drawn for users */
    private final Map<String, Map<String, Object>> papers = new ConcurrentHashMap<>();
    /** knowledge node id -> its parent node, or its subject for a root */
    private final Map<String, String> parents = new HashMap<>();
    private final Map<String, String> nodeNames = new HashMap<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(9000);
    private Map<String, Object> bank;

    private QuestionBank(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        QuestionBank q = new QuestionBank(b);
        b.on("/move_studyApp/Move_Type", r -> q.exams());
        q.on("/move_studyApp/Move_Index", q::home);
        q.on("/publicApp/SpecialList", q::specialList);
        q.on("/publicApp/CreateSprcialPaper", q::draw);
        q.on("/publicApp/dailyPractice", q::daily);
        q.on("/publicApp/ShowSpecialPaper", (r, u) -> q.paper(q.paper(r.get("exampaper_id")), "3", null));
        q.on("/publicApp/PaperList", q::paperList);
        q.on("/publicApp/PaperInfo", (r, u) -> {
            Attempt a = u.attempts.get(r.get("answer_id"));
            return q.paper(q.paper(r.get("exampaper_id")), "0", a != null && "1".equals(a.status) ? a : null);
        });
        q.on("/publicApp/reanswer", (r, u) -> {
            Attempt a = u.attempts.get(r.get("answerid"));
            return a == null ? reply("0", "没有这次答题", null) : q.paper(q.paper(a.paperId), a.paperType, "1".equals(a.status) ? a : null);
        });
        q.on("/publicApp/SubmitAnswer", q::submit);
        q.on("/publicApp/Collect", (r, u) -> {
            if (q.question(r.get("question_id")) == null) {
                return reply("0", "试题不存在", null);
            }
            if ("2".equals(r.get("is_type"))) {
                u.favourites.remove(r.get("question_id"));
                return reply("1", "取消收藏成功", null);
            }
            u.favourites.put(r.get("question_id"), r.get("answer"));
            return reply("1", "收藏成功", null);
        });
        q.on("/publicApp/FeedBack", (r, u) -> {
            if (r.get("feedtype").replace(",", "").isEmpty()) {
                return reply("0", "请选择错误类型", null);
            }
            u.feedback.add(map("question_id", r.get("question_id"), "exampaper_id", r.get("exampaper_id"),
                    "feedtype", r.get("feedtype"), "content", r.get("content")));
            return reply("1", "提交成功,感谢您的反馈", null);
        });
        QuestionReview.register(q);
    }

    void on(String path, UserHandler h) {
        b.on(path, r -> {
            String phone = b.user(r);
            if (phone == null) {
                return reply("-1", "请先登录", null);
            }
            bank();
            return h.handle(r, users.computeIfAbsent(phone, p -> new User()));
        });
    }

    static Map<String, Object> reply(String flag, String msg, Object data) {
        Map<String, Object> m = map("flag", flag, "msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    /** The bank, read once; indexes its questions, papers and knowledge nodes. */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> bank() throws IOException {
        if (bank == null) {
            bank = (Map<String, Object>) b.data("questionbank");
            for (Map<String, Object> question : list(bank, "questions")) {
                questions.put((String) question.get("id"), question);
            }
            for (Map<String, Object> paper : list(bank, "papers")) {
                papers.put((String) paper.get("exampaper_id"), paper);
            }
            Map<String, List<Map<String, Object>>> trees = (Map<String, List<Map<String, Object>>>) bank.get("tree");
            for (Map.Entry<String, List<Map<String, Object>>> tree : trees.entrySet()) {
                index(tree.getKey(), tree.getValue());
            }
        }
        return bank;
    }

    private void index(String parent, List<Map<String, Object>> nodes) {
        for (Map<String, Object> node : nodes) {
            parents.put((String) node.get("id"), parent);
            nodeNames.put((String) node.get("id"), (String) node.get("name"));
            index((String) node.get("id"), list(node, "code"));
        }
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        return (List<Map<String, Object>>) m.get(key);
    }

    Map<String, Object> question(String id) {
        return questions.get(id);
    }

    Map<String, Object> paper(String id) {
        return papers.get(id);
    }

    boolean isNode(String id) {
        return parents.containsKey(id);
    }

    /** Whether a question lies under a knowledge node or subject. */
    boolean under(String questionId, String key) {
        Map<String, Object> question = questions.get(questionId);
        if (question == null) {
            return false;
        }
        if (key.equals(question.get("subject"))) {
            return true;
        }
        for (String n = (String) question.get("node"); n != null; n = parents.get(n)) {
            if (n.equals(key)) {
                return true;
            }
        }
        return false;
    }

    Map<String, Object> exam(String ctype) throws IOException {
        for (Map<String, Object> exam : list(bank(), "exams")) {
            if (exam.get("id").equals(ctype)) {
                return exam;
            }
        }
        return null;
    }

    private Object exams() throws IOException {
        List<Object> subjects = new ArrayList<>();
        for (Map<String, Object> exam : list(bank(), "exams")) {
            subjects.add(map("id", exam.get("id"), "name", exam.get("name")));
        }
        return reply("1", "", map("data", subjects));
    }

    /** The dashboard: the exam's categories for the area and the user's rank, accuracy and total. */
    private Object home(Backend.Request r, User u) throws IOException {
        Map<String, Object> exam = exam(r.get("ctype"));
        if (exam == null) {
            return reply("0", "该考试暂无题库", null);
        }
        List<Object> categories = new ArrayList<>();
        for (Map<String, Object> c : list(exam, "categories")) {
            List<?> areas = (List<?>) c.get("areas");
            if (areas.isEmpty() || areas.contains(r.get("areaid"))) {
                categories.add(map("id", c.get("id"), "pid_id", c.get("pid_id"), "name", c.get("name"), "column", c.get("column")));
            }
        }
        int[] mine = score(u, r.get("ctype"));
        int better = 0;
        for (User other : users.values()) {
            if (score(other, r.get("ctype"))[0] > mine[0]) {
                better++;
            }
        }
        Map<String, Object> info = map("rank", mine[1] == 0 ? "" : String.valueOf(better + 1),
                "accuracy", mine[1] == 0 ? "" : String.format(Locale.ROOT, "%.1f", mine[0] * 100f / mine[1]),
                "total", String.valueOf(mine[1]));
        return reply("1", "", map("userinfo", info, "data", categories));
    }

    /** {right, answered} over the user's submitted attempts in an exam. */
    private static int[] score(User u, String ctype) {
        int[] s = new int[2];
        for (Attempt a : u.attempts.values()) {
            if (a.ctype.equals(ctype)) {
                for (String g : a.grades.values()) {
                    s[0] += "0".equals(g) ? 1 : 0;
                    s[1] += "2".equals(g) ? 0 : 1;
                }
            }
        }
        return s;
    }

    /** A subject's knowledge tree, each node counting the questions under it that pass the filter. */
    List<Object> tree(String subject, Predicate<String> counted) throws IOException {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> roots = ((Map<String, List<Map<String, Object>>>) bank().get("tree")).get(subject);
        return roots == null ? new ArrayList<>() : nodes(roots, "0", counted);
    }

    private List<Object> nodes(List<Map<String, Object>> nodes, String fid, Predicate<String> counted) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> node : nodes) {
            String id = (String) node.get("id");
            int total = 0;
            for (String q : questions.keySet()) {
                total += under(q, id) && counted.test(q) ? 1 : 0;
            }
            out.add(map("id", id, "fid", fid, "pid_id", id, "name", node.get("name"), "total", String.valueOf(total),
                    "code", nodes(list(node, "code"), id, counted)));
        }
        return out;
    }

    private Object specialList(Backend.Request r, User u) throws IOException {
        String subject = r.get("pid");
        int total = 0;
        int answered = 0;
        for (String q : questions.keySet()) {
            if (under(q, subject)) {
                total++;
                answered += answeredBy(u, q) ? 1 : 0;
            }
        }
        return reply("1", "", map("total", String.valueOf(total), "usernum", String.valueOf(answered), "vip", "0",
                "data", tree(subject, q -> true)));
    }

    private static boolean answeredBy(User u, String question) {
        for (Attempt a : u.attempts.values()) {
            String g = a.grades.get(question);
            if (g != null && !"2".equals(g)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the question was in a paper that the user submitted. */
    private static boolean practised(User u, String question) {
        for (Attempt a : u.attempts.values()) {
            if (a.grades.containsKey(question)) {
                return true;
            }
        }
        return false;
    }

    /** Draws num questions under the node (or the subject), questions the user has not practised first; ty=error draws from the wrong book. */
    private Object draw(Backend.Request r, User u) {
        String key = isNode(r.get("id")) ? r.get("id") : r.get("pid_id");
        List<String> pool = new ArrayList<>();
        for (String q : "error".equals(r.get("ty")) ? u.wrong.keySet() : questions.keySet()) {
            if (under(q, key)) {
                pool.add(q);
            }
        }
        if (!"error".equals(r.get("ty"))) {
            pool.sort((x, y) -> Boolean.compare(practised(u, x), practised(u, y)));
        }
        int num = r.get("num").isEmpty() ? DRAW : Integer.parseInt(r.get("num"));
        String name = nodeNames.containsKey(key) ? nodeNames.get(key) : "专项练习";
        return drawn(r.get("ctype"), name, pool.subList(0, Math.min(num, pool.size())), "1");
    }

    /** Daily practice: a few questions of the exam's subjects that the user has not practised yet. */
    private Object daily(Backend.Request r, User u) throws IOException {
        Map<String, Object> exam = exam(r.get("ctype"));
        List<String> pool = new ArrayList<>();
        for (Map<String, Object> c : exam == null ? new ArrayList<Map<String, Object>>() : list(exam, "categories")) {
            for (String q : questions.keySet()) {
                if (under(q, (String) c.get("pid_id")) && !practised(u, q) && !pool.contains(q) && pool.size() < DAILY) {
                    pool.add(q);
                }
            }
        }
        return drawn(r.get("ctype"), "每日一练", pool, "2");
    }

    private Object drawn(String ctype, String name, List<String> picked, String type) {
        if (picked.isEmpty()) {
            return reply("0", "暂无试题", null);
        }
        String id = String.valueOf(ids.incrementAndGet());
        Map<String, Object> part = map("part_id", id, "part_name", name, "questions", new ArrayList<>(picked));
        Map<String, Object> paper = map("exampaper_id", id, "exampaper_name", name, "ctype", ctype, "parts", Collections.singletonList(part));
        papers.put(id, paper);
        return paper(paper, type, null);
    }

    /** A paper as the answering screen reads it, with the saved answers of an attempt to resume. */
    Object paper(Map<String, Object> paper, String type, Attempt resume) {
        if (paper == null) {
            return reply("0", "试卷不存在", null);
        }
        List<Object> parts = new ArrayList<>();
        List<Object> data = new ArrayList<>();
        int num = 0;
        for (Map<String, Object> part : list(paper, "parts")) {
            parts.add(map("part_id", part.get("part_id"), "part_name", part.get("part_name")));
            for (Object id : (List<?>) part.get("questions")) {
                Map<String, Object> q = questions.get((String) id);
                List<Object> options = new ArrayList<>();
                for (Map<String, Object> o : list(q, "options")) {
                    options.add(map("exampaper_selectname", o.get("name"), "exampaper_selecttitle", o.get("text"), "exampaper_selecttitleimg", ""));
                }
                data.add(map("exampaper_questionid", id, "exampaper_typeid", q.get("model"), "exampaper_typename", TYPE_NAMES.get(q.get("model")),
                        "exampaper_title", q.get("title"), "exampaper_model", q.get("model"), "exampaper_titleimg", "",
                        "exampaper_correctanswer", q.get("answer"), "exampaper_parsing", q.get("parsing"), "exampaper_parsingimg", "",
                        "exampaper_site", "", "exampaper_material", "", "exampaper_material_img", "",
                        "exampaper_paperid", part.get("part_id"), "exampaper_papername", part.get("part_name"),
                        "exampaper_currentnum", String.valueOf(++num), "exampaper_content", options));
            }
        }
        Map<String, Object> out = map("ctype", paper.get("ctype"),
                "paperinfo", map("exampaper_id", paper.get("exampaper_id"), "paper_type", Integer.parseInt(type)),
                "part", parts, "data", data, "collected", new ArrayList<>(), "exampaper_img", new ArrayList<>());
        if (resume != null) {
            out.put("answer", resume.answers);
            out.put("times", String.format(Locale.ROOT, "%02d:%02d", resume.seconds / 60, resume.seconds % 60));
        }
        return reply("1", "", out);
    }

    /** The column's papers, a page at a time, each with the state of the user's latest attempt. */
    private Object paperList(Backend.Request r, User u) throws IOException {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> paper : list(bank(), "papers")) {
            if (paper.get("category").equals(r.get("course_type")) && paper.get("column").equals(r.get("column"))) {
                Attempt last = null;
                for (Attempt a : u.attempts.values()) {
                    last = a.paperId.equals(paper.get("exampaper_id")) ? a : last;
                }
                List<String> partNames = new ArrayList<>();
                int count = 0;
                for (Map<String, Object> part : list(paper, "parts")) {
                    partNames.add((String) part.get("part_name"));
                    count += ((List<?>) part.get("questions")).size();
                }
                rows.add(map("answer_id", last == null ? "" : last.answerid, "status", last == null ? "2" : last.status,
                        "answer_num", String.valueOf(last == null ? 0 : answered(last)), "exampaper_id", paper.get("exampaper_id"),
                        "exampaper_num", String.valueOf(count), "exampaper_name", paper.get("exampaper_name"),
                        "difficulty", paper.get("difficulty"), "paperinfo", paper.get("paperinfo"),
                        "exampaper_protnum", partNames.size(), "exampaper_protname", String.join("、", partNames)));
            }
        }
        int page = Math.max(1, Integer.parseInt(r.get("p").isEmpty() ? "1" : r.get("p")));
        int from = Math.min(rows.size(), (page - 1) * PAPERS_PER_PAGE);
        return reply("1", "", map("total", String.valueOf((rows.size() + PAPERS_PER_PAGE - 1) / PAPERS_PER_PAGE),
                "data", rows.subList(from, Math.min(rows.size(), from + PAPERS_PER_PAGE))));
    }

    static int answered(Attempt a) {
        int n = 0;
        for (String answer : a.answers.values()) {
            n += answer.isEmpty() ? 0 : 1;
        }
        return n;
    }

    /** Status 1 saves the answers; status 0 grades them against the keys and puts the questions not answered right in the wrong book. */
    private Object submit(Backend.Request r, User u) {
        Map<String, Object> paper = papers.get(r.get("exampaper_id"));
        if (paper == null) {
            return reply("0", "试卷不存在", null);
        }
        Attempt a = u.attempts.get(r.get("answerid"));
        if (a == null || !"1".equals(a.status) || !a.paperId.equals(r.get("exampaper_id"))) {
            a = new Attempt();
            a.answerid = String.valueOf(ids.incrementAndGet());
            a.paperId = r.get("exampaper_id");
            a.ctype = r.get("ctype");
            a.paperType = r.get("paper_type");
            u.attempts.put(a.answerid, a);
        }
        String parameters = r.get("parameters");
        a.answers = parameters.isEmpty() ? new LinkedHashMap<>()
                : new Gson().fromJson(parameters, new TypeToken<LinkedHashMap<String, String>>() { }.getType());
        a.seconds = r.get("times").isEmpty() ? 0 : Integer.parseInt(r.get("times"));
        a.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        a.status = r.get("status");
        if ("0".equals(a.status)) {
            for (Map<String, Object> part : list(paper, "parts")) {
                for (Object id : (List<?>) part.get("questions")) {
                    String answer = answer(a, part, (String) id);
                    String g = grade(questions.get((String) id), answer);
                    a.grades.put((String) id, g);
                    if (!"0".equals(g)) {
                        u.wrong.put((String) id, answer);
                    }
                }
            }
        }
        return reply("1", "0".equals(a.status) ? "交卷成功" : "保存成功",
                map("exampaper_id", Integer.parseInt(a.paperId), "answerid", Integer.parseInt(a.answerid)));
    }

    /** The answer given to a question of the attempt's paper ("" when none). */
    static String answer(Attempt a, Map<String, Object> part, String questionId) {
        for (Map.Entry<String, String> e : a.answers.entrySet()) {
            String[] key = e.getKey().split("_");
            if (key.length == 4 && key[0].equals(part.get("part_id")) && key[2].equals(questionId)) {
                return e.getValue() == null ? "" : e.getValue();
            }
        }
        return "";
    }

    /** "0" right, "1" wrong, "2" unanswered; a short answer counts as right once it is written. */
    static String grade(Map<String, Object> question, String answer) {
        if (answer.isEmpty()) {
            return "2";
        }
        return "6".equals(question.get("model")) || answer.equals(question.get("answer")) ? "0" : "1";
    }
}
