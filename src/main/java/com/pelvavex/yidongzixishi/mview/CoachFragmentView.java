/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package com.pelvavex.yidongzixishi.mview;

public interface CoachFragmentView {
}
