package com.pelvavex.yidongzixishi.bean;

/**
 * The data object of the get_session_id response: the session id that is kept in SP "sid".
 */
public class DataSidBean {

    private String sid;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    @Override
    public String toString() {
        // The output contains the sid itself, so any log of this object carries the session id.
        return "DataSidBean{" +
                "sid='" + sid + '\'' +
                '}';
    }
}
