/*
 * Wraps the list of Order_list entries; toString prints that list through its own toString, or
 * "null" when no list was set.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * 旧订单接口（/problemsApp/OrderList）的数据部分。
 */
public class OrderData {

    private List<Order_list> order_list;

    public List<Order_list> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<Order_list> order_list) {
        this.order_list = order_list;
    }

    @Override
    public String toString() {
        return "OrderData{" +
                "order_list=" + order_list +
                '}';
    }
}
