/*
 * Declares an empty class with no fields or methods.
 */
package com.pelvavex.yidongzixishi.bean;

public class XiangqingBean{
}
