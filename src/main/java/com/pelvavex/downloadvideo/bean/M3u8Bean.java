/*
 * Groups a flag, an info string and one M3u8BeanData payload as a plain mutable bean with no
 * validation; toString nests the payload's own toString and prints null when the payload is unset.
 */
package com.pelvavex.downloadvideo.bean;

public class M3u8Bean {
    private String flag;
    private M3u8BeanData data;
    private String infos;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public M3u8BeanData getData() {
        return data;
    }

    public void setData(M3u8BeanData data) {
        this.data = data;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    @Override
    public String toString() {
        return "M3u8Bean{" +
                "flag='" + flag + '\'' +
                ", data=" + data +
                ", infos='" + infos + '\'' +
                '}';
    }
}
