/*
 * A running checksum that can be reset, fed byte ranges, read and copied.
 */
package com.pelvavex.yidongzixishi.jzlib;

interface Checksum {

    void reset(long init);

    void reset();

    void update(byte[] buf, int index, int len);

    long getValue();

    Checksum copy();
}
