/*
 * Carries no data; only its type means anything.
 */
package com.pelvavex.yidongzixishi.event;

public class SignUpEvent {
}
