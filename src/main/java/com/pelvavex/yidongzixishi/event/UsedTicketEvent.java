/*
 * Holds a coupon code and its face-value text, both set once in the constructor and exposed only
 * through getters.
 */
package com.pelvavex.yidongzixishi.event;

/**
 * 选中的优惠券（粘性事件）：code 随订单提交，parvalue 是面值文本，如 "20.00"。
 */
public class UsedTicketEvent {

    private String code;
    private String parvalue;

    public UsedTicketEvent(String code, String parvalue) {
        this.code = code;
        this.parvalue = parvalue;
    }

    public String getCode() {
        return code;
    }

    public String getParvalue() {
        return parvalue;
    }
}
