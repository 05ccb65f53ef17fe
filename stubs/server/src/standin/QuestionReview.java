package standin;

import static standin.Backend.map;
import static standin.QuestionBank.list;
import static standin.QuestionBank.reply;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's question bank review endpoints (see QuestionBank): the report and
 * analysis of an attempt, the wrong book and favourites by subject and knowledge point, and the
 * user's practice records.
 */
final class QuestionReview {
    private static final int BROWSE_PAGE = 10;
    private static final int RECORDS_PER_PAGE = 10;

    private QuestionReview() {
    }

    static void register(QuestionBank q) {
        q.on("/publicApp/Report", (r, u) -> {
            QuestionBank.Attempt a = submitted(u, r.get("answerid"));
            return a == null ? reply("0", "暂无报告", null) : report(q, a);
        });
        q.on("/publicApp/ShowAnalysis", (r, u) -> {
            QuestionBank.Attempt a = submitted(u, r.get("answerid"));
            if (a == null) {
                return reply("0", "暂无解析", null);
            }
            List<Object> shown = new ArrayList<>();
            List<Object> parts = new ArrayList<>();
            for (Map<String, Object> part : list(q.paper(a.paperId), "parts")) {
                parts.add(map("part_id", part.get("part_id"), "part_name", part.get("part_name")));
                for (Object id : (List<?>) part.get("questions")) {
                    String g = a.grades.get((String) id);
                    if ("2".equals(r.get("exampaper_type")) || !"0".equals(g)) {
                        shown.add(wrongTopic(q, (String) id, part, shown.size() + 1, QuestionBank.answer(a, part, (String) id), g));
                    }
                }
            }
            return topics(shown.size(), parts, u, shown);
        });
        q.on("/publicApp/ShowErrorkm", (r, u) -> subjects(q, r.get("ctype"), u.wrong.keySet()));
        q.on("/publicApp/showcollectkm", (r, u) -> subjects(q, r.get("ctype"), u.favourites.keySet()));
        q.on("/publicApp/BrowseError", (r, u) -> browse(q, u, u.wrong, r.get("pid_id"), r.get("question_start_id")));
        q.on("/publicApp/BrowseCollect", (r, u) -> browse(q, u, u.favourites, r.get("pid_id"), r.get("question_start_id")));
        q.on("/publicApp/DelError", (r, u) -> u.wrong.remove(r.get("id")) == null
                ? reply("0", "错题不存在", null) : reply("1", "删除成功", null));
        q.on("/problemsApp/showError", (r, u) -> reply("1", "", map("data", q.tree(r.get("pid_id"), u.wrong::containsKey))));
        q.on("/problemsApp/showCollect", (r, u) -> reply("1", "", map("data", q.tree(r.get("pid_id"), u.favourites::containsKey))));
        q.on("/publicApp/practiceRecords", (r, u) -> {
            List<Object> rows = new ArrayList<>();
            for (QuestionBank.Attempt a : u.attempts.values()) {
                Map<String, Object> paper = q.paper(a.paperId);
                if (a.ctype.equals(r.get("ctype"))) {
                    int right = count(a.grades.values(), "0");
                    rows.add(0, map("testanswerid", a.answerid, "paper_type", a.paperType, "testpaperid", a.paperId, "status", a.status,
                            "endtime", a.time, "datetime", a.time, "name", paper.get("exampaper_name"),
                            "qtotal", String.valueOf(questionCount(paper)),
                            "rate", a.grades.isEmpty() ? "0" : String.valueOf(right * 100 / a.grades.size())));
                }
            }
            int page = Math.max(1, Integer.parseInt(r.get("p").isEmpty() ? "1" : r.get("p")));
            int from = Math.min(rows.size(), (page - 1) * RECORDS_PER_PAGE);
            return reply("1", "", map("total", String.valueOf((rows.size() + RECORDS_PER_PAGE - 1) / RECORDS_PER_PAGE),
                    "data", rows.subList(from, Math.min(rows.size(), from + RECORDS_PER_PAGE))));
        });
    }

    private static QuestionBank.Attempt submitted(QuestionBank.User u, String answerid) {
        QuestionBank.Attempt a = u.attempts.get(answerid);
        return a != null && "0".equals(a.status) ? a : null;
    }

    private static int count(Collection<String> grades, String grade) {
        int n = 0;
        for (String g : grades) {
            n += grade.equals(g) ? 1 : 0;
        }
        return n;
    }

    private static int questionCount(Map<String, Object> paper) {
        int n = 0;
        for (Map<String, Object> part : list(paper, "parts")) {
            n += ((List<?>) part.get("questions")).size();
        }
        return n;
    }

    private static String minutes(int seconds) {
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Right and total per part, with each question's grade, from the graded attempt. */
    private static Object report(QuestionBank q, QuestionBank.Attempt a) {
        List<Object> bodys = new ArrayList<>();
        int num = 0;
        for (Map<String, Object> part : list(q.paper(a.paperId), "parts")) {
            List<Object> qList = new ArrayList<>();
            List<String> grades = new ArrayList<>();
            for (Object id : (List<?>) part.get("questions")) {
                grades.add(a.grades.get((String) id));
                qList.add(map("q_id", String.valueOf(++num), "question_id", id, "q_type", a.grades.get((String) id)));
            }
            int right = count(grades, "0");
            bodys.add(map("bodyid", part.get("part_id"), "bodyname", part.get("part_name"), "right", String.valueOf(right),
                    "total", String.valueOf(grades.size()), "q_percent", right * 100 / grades.size(), "q_list", qList));
        }
        int right = count(a.grades.values(), "0");
        return reply("1", "", map("info", map("total", String.valueOf(a.grades.size()), "right", String.valueOf(right),
                "commit_time", a.time, "times", minutes(a.seconds), "paper_type", a.paperType,
                "q_percent", String.valueOf(right * 100 / a.grades.size())), "bodys", bodys));
    }

    /** A question as the analysis screen reads it, with the user's answer and its grade. */
    private static Map<String, Object> wrongTopic(QuestionBank q, String id, Map<String, Object> part, int num, String answer, String grade) {
        Map<String, Object> question = q.question(id);
        List<Object> options = new ArrayList<>();
        for (Map<String, Object> o : list(question, "options")) {
            options.add(map("wrongtopic_selectname", o.get("name"), "wrongtopic_selecttitle", o.get("text"), "wrongtopic_selecttitleimg", ""));
        }
        return map("wrongtopic_questionid", id, "wrongtopic_typename", QuestionBank.TYPE_NAMES.get(question.get("model")),
                "wrongtopic_title", question.get("title"), "wrongtopic_model", question.get("model"), "wrongtopic_titleimg", "",
                "wrongtopic_correctanswer", question.get("answer"), "wrongtopic_parsing", question.get("parsing"),
                "wrongtopic_parsing_img", "", "wrongtopic_paperid", part.get("part_id"), "wrongtopic_papername", part.get("part_name"),
                "user_correctanswer", answer, "flag", grade, "wrongtopic_site", "", "wrongtopic_material", "",
                "wrongtopic_material_img", "", "wrongtopic_currentnum", String.valueOf(num), "wrongtopic_content", options);
    }

    private static Object topics(int total, List<Object> parts, QuestionBank.User u, List<Object> shown) {
        if (shown.isEmpty()) {
            return reply("0", "暂无试题", null);
        }
        return reply("1", "", map("total", String.valueOf(total), "part", parts, "collected", new ArrayList<>(u.favourites.keySet()),
                "exampaper_img", new ArrayList<>(), "data", shown));
    }

    /** The exam's subjects with the number of the user's questions (wrong or favourite) in each. */
    private static Object subjects(QuestionBank q, String ctype, Collection<String> mine) throws IOException {
        Map<String, Object> exam = q.exam(ctype);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> c : exam == null ? new ArrayList<Map<String, Object>>() : list(exam, "categories")) {
            int n = 0;
            for (String id : mine) {
                n += q.under(id, (String) c.get("pid_id")) ? 1 : 0;
            }
            rows.add(map("id", c.get("id"), "pid_id", c.get("pid_id"), "name", c.get("name"), "total", String.valueOf(n)));
        }
        return rows.isEmpty() ? reply("0", "暂无数据", null) : reply("1", "", map("data", rows));
    }

    /** A page of the user's wrong or favourite questions under a subject or knowledge point. */
    private static Object browse(QuestionBank q, QuestionBank.User u, Map<String, String> book, String key, String start) {
        List<String> ids = new ArrayList<>();
        for (String id : book.keySet()) {
            if (q.under(id, key)) {
                ids.add(id);
            }
        }
        int from = Math.min(ids.size(), start.isEmpty() ? 0 : Integer.parseInt(start));
        Map<String, Object> part = map("part_id", key, "part_name", "");
        List<Object> shown = new ArrayList<>();
        for (String id : ids.subList(from, Math.min(ids.size(), from + BROWSE_PAGE))) {
            String answer = book.get(id) == null ? "" : book.get(id);
            shown.add(wrongTopic(q, id, part, from + shown.size() + 1, answer, QuestionBank.grade(q.question(id), answer)));
        }
        return topics(ids.size(), new ArrayList<>(), u, shown);
    }
}
