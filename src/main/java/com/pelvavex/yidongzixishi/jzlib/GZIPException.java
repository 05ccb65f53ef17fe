/*
 * An IOException subtype with a no-argument constructor and a message constructor.
 */
package com.pelvavex.yidongzixishi.jzlib;

import java.io.IOException;

public class GZIPException extends IOException {

    public GZIPException() {
        super();
    }

    public GZIPException(String s) {
        super(s);
    }
}
