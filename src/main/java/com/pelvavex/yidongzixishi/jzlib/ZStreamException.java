/*
 * An IOException subtype with a no-argument constructor and a message constructor.
 */
package com.pelvavex.yidongzixishi.jzlib;

import java.io.IOException;

public class ZStreamException extends IOException {

    public ZStreamException() {
        super();
    }

    public ZStreamException(String s) {
        super(s);
    }
}
