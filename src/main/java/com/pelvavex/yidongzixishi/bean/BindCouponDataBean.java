package com.pelvavex.yidongzixishi.bean;

/**
 * 新绑定的优惠券：字段与 UsedTicket 相同（金额、日期都是文本）。
 */
public class BindCouponDataBean extends UsedTicket {
}
