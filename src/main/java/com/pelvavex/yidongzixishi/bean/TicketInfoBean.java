/*
 * Groups a user's coupons into five lists by state: used, expired, unused, available and not
 * available. Every list holds the same UsedTicket type, so one ticket model serves all states. Any
 * list is null until set, because none is initialised here.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

public class TicketInfoBean {

    private List<UsedTicket> used;//已使用优惠券

    private List<UsedTicket> expire;//已经过期优惠券

    private List<UsedTicket> unused;//未使用优惠券

    private List<UsedTicket> available;//可使用优惠券

    /**
     * This list and available sit alongside used, expire and unused, and nothing here prevents one
     * ticket from appearing in more than one list.
     */
    private List<UsedTicket> not_available;//不可使用优惠券

    public List<UsedTicket> getUsed() {
        return used;
    }

    public void setUsed(List<UsedTicket> used) {
        this.used = used;
    }

    public List<UsedTicket> getExpire() {
        return expire;
    }

    public void setExpire(List<UsedTicket> expire) {
        this.expire = expire;
    }

    public List<UsedTicket> getUnused() {
        return unused;
    }

    public void setUnused(List<UsedTicket> unused) {
        this.unused = unused;
    }

    public List<UsedTicket> getAvailable() {
        return available;
    }

    public void setAvailable(List<UsedTicket> available) {
        this.available = available;
    }

    public List<UsedTicket> getNot_available() {
        return not_available;
    }

    public void setNot_available(List<UsedTicket> not_available) {
        this.not_available = not_available;
    }

    @Override
    public String toString() {
        // Each list prints through UsedTicket.toString, so every ticket shows all six of its
        // fields.
        return "TicketInfoBean{" +
                "used=" + used +
                ", expire=" + expire +
                ", unused=" + unused +
                ", available=" + available +
                ", not_available=" + not_available +
                '}';
    }
}
