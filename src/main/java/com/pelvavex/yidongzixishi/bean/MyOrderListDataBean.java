/*
 * Holds one page of orders with the counts as ints, which read 0 until set.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * 订单列表的一页：number 是总条数，limit 是每页条数，page 是当前页。
 */
public class MyOrderListDataBean {

    /**
     * With number 25 and limit 10 the orders span ceil(25 / 10) = 3 pages, the last holding 5.
     */
    private int number;
    private int limit;
    private int page;
    private List<OrderListBean> order_list;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }
}
