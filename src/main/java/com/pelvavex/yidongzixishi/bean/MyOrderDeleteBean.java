/*
 * Holds only the flag of a delete response, compared as text against "1".
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * 删除类请求的响应，只看 flag（"1" 为成功）。
 */
public class MyOrderDeleteBean {

    private String flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
