package com.pelvavex.yidongzixishi.bean;

/**
 * One question of a report card part: q_id its number in the paper, q_type 0 right, 1 wrong,
 * 2 not answered.
 */
public class QListBean {

    private String q_id;
    /**
     * The question's own id, which is separate from q_id, its position in this paper.
     */
    private String question_id;
    /**
     * q_type is a string code, so compare it as text with "0", "1" or "2".
     */
    private String q_type;

    public String getQ_id() {
        return q_id;
    }

    public void setQ_id(String q_id) {
        this.q_id = q_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQ_type() {
        return q_type;
    }

    public void setQ_type(String q_type) {
        this.q_type = q_type;
    }
}
