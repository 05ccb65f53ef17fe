/*
 * Models an order-submission reply: an int flag, a SubmitOrderBeanData payload and an infos text,
 * which in the sample is a multi-line check report.
 */
package com.pelvavex.yidongzixishi.bean;

public class SubmitOrderBean {

    /**
     * flag : 0
     * data : {"uid":"124","order_num":"100008244603","paytype_id":"1","paymethod":"0","amount":"0.00"}
     * infos : 订单检验结果\r\n订单1:优惠券(2627312303521721138124)已使用\r\n
     */
    private int flag;
    private SubmitOrderBeanData data;
    /**
     * infos may contain \r\n separators between report lines, as in the sample, so it needs
     * splitting or multi-line display.
     */
    private String infos;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public SubmitOrderBeanData getData() {
        return data;
    }

    public void setData(SubmitOrderBeanData data) {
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
        return "SubmitOrderBean{" +
                "flag=" + flag +
                ", data=" + data +
                ", infos='" + infos + '\'' +
                '}';
    }
}
