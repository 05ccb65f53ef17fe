/*
 * Records one user's progress on one exam paper, with every value except the id stored as a
 * String, including numeric codes and the accuracy figure.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * 表格：我的答案
 * id：主键id
 * phone:用户手机用户id
 * answer_id:回答的id
 * exampaper_id:卷id
 * parameters:当前答到的第几道了/1/3/et/userbudy
 * status:试卷的选择的状态（是真题1，直播专区2，模拟题3等）
 * completion:答题的正确率
 * paper_type;试卷种类：1是单选模式，2是背题模式
 * starttime：答卷开始的时间
 * commit_complete:是否提交的状态:1:答完了就是提交了，2：没答完，没有提交
 * usetime:考试时长
 */


public class TableOfMyAnswerBean {


    private Long id;//主键id
    private String phone;//用户手机用户id
    private String answer_id;//回答的id
    private String exampaper_id;//卷id
    /**
     * The value is a single slash-separated string, so readers must split it themselves.
     */
    private String parameters;//当前答到的第几道了和时间/1/3/et/userbudy
    private String status;//试卷的选择的状态（是真题1，直播专区2，模拟题3等）
    private String completion;//答题的正确率
    /**
     * Numeric codes such as "1" or "2" are Strings here, so compare them with equals rather than
     * ==.
     */
    private String paper_type;//试卷种类：1是单选模式，2是背题模式
    private String starttime;//答卷开始的时间
    /**
     * "1" means answered and submitted; "2" means unfinished and not submitted.
     */
    private String commit_complete;//是否提交的状态:1:答完了就是提交了，2：没答完，没有提交
    /**
     * The "00:00" default applies only when the no-arg constructor is used; the full constructor
     * overwrites it, even with null.
     */
    private String usetime="00:00";//考试时长

    /**
     * The no-arg constructor leaves id and every String field null except usetime, which keeps
     * "00:00".
     */
    public TableOfMyAnswerBean() {
    }

    //构造方法
    public TableOfMyAnswerBean(Long id, String phone, String answer_id, String exampaper_id, String parameters, String status, String completion, String paper_type, String starttime, String commit_complete, String usetime) {
        // Arguments are stored as given, with no checks, so null or malformed strings pass
        // through.
        this.id = id;
        this.phone = phone;
        this.answer_id = answer_id;
        this.exampaper_id = exampaper_id;
        this.parameters = parameters;
        this.status = status;
        this.completion = completion;
        this.paper_type = paper_type;
        this.starttime = starttime;
        this.commit_complete = commit_complete;
        this.usetime = usetime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(String exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCompletion() {
        return completion;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getCommit_complete() {
        return commit_complete;
    }

    public void setCommit_complete(String commit_complete) {
        this.commit_complete = commit_complete;
    }

    public String getUsetime() {
        return usetime;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }
}
