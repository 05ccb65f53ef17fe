/*
 * Mutable pair of two strings, num and pid_id, set together by the constructor and changeable one
 * at a time by the setters.
 */
package com.pelvavex.yidongzixishi.event;

public class DeleteErrorKnowledgeEvent {
    private String num;
    private String pid_id;
    public DeleteErrorKnowledgeEvent(String num,String pid_id) {
        this.num = num;
        this.pid_id =pid_id;
    }
    public String getPid_id() {
        return pid_id;
    }

    public void setPid_id(String  pid_id) {
        this. pid_id =  pid_id;
    }

    public String getNum() {
        return num;
    }


    public void setNum(String num) {
        this.num = num;
    }
}
