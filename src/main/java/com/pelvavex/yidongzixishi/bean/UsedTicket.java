/*
 * Describes one coupon: its code, quota, face value, validity start and end, and scope, all kept
 * as Strings.
 */
package com.pelvavex.yidongzixishi.bean;

import java.io.Serializable;

/**
 * The class is Serializable, so a ticket can be stored or passed whole.
 */
public class UsedTicket implements Serializable {
    /**
     * code : 2618172769810872009138
     * quota : 0.00
     * parvalue : 2015.00
     * validity_s : 2015-11-05
     * validity_e : 2015-11-29
     * scope : courseid:700000146
     */
    private static final long serialVersionUID = 5955015733834624549L;
    private String code;
    /**
     * Amounts are decimal text such as "0.00", so they must be parsed before any arithmetic.
     */
    private String quota;//0.00
    private String parvalue;//2015.00
    /**
     * Dates are plain yyyy-MM-dd text; comparing two of them needs parsing or same-format string
     * comparison.
     */
    private String validity_s;//”2015-11-05”
    private String validity_e;//”2015-11-29”
    /**
     * In the sample, scope is key:value text naming a course id.
     */
    private String scope;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getParvalue() {
        return parvalue;
    }

    public void setParvalue(String parvalue) {
        this.parvalue = parvalue;
    }

    public String getValidity_s() {
        return validity_s;
    }

    public void setValidity_s(String validity_s) {
        this.validity_s = validity_s;
    }

    public String getValidity_e() {
        return validity_e;
    }

    public void setValidity_e(String validity_e) {
        this.validity_e = validity_e;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    @Override
    public String toString() {
        // Prints all six String fields in quotes.
        return "UsedTicket{" +
                "code='" + code + '\'' +
                ", quota='" + quota + '\'' +
                ", parvalue='" + parvalue + '\'' +
                ", validity_s='" + validity_s + '\'' +
                ", validity_e='" + validity_e + '\'' +
                ", scope='" + scope + '\'' +
                '}';
    }
}
