/*
 * Computes the Adler-32 checksum. Two running sums modulo 65521 are packed into one long: s1 is
 * one plus the sum of the bytes, and s2 is the sum of every intermediate s1. update reduces the
 * sums only once per block. copy snapshots the state, and the static combine merges the checksums
 * of two consecutive pieces without rereading their bytes.
 */
package com.pelvavex.yidongzixishi.jzlib;

final class Adler32 implements Checksum {

    private static final int BASE = 65521;
    /**
     * The longest run of bytes summed before reducing; zlib picks it so that s2 stays within 32
     * bits when starting from reduced sums.
     */
    private static final int NMAX = 5552;

    /**
     * Packed state: s2 in bits 16-31 and s1 in bits 0-15, so the initial 1 means s1 = 1 and s2 =
     * 0.
     */
    private long adler = 1L;

    public void reset(long init) {
        adler = init;
    }

    public void reset() {
        adler = 1L;
    }

    public long getValue() {
        return adler;
    }

    /**
     * Reads buf[index] through buf[index+len-1] with no bounds check, and a len of zero or less
     * leaves the value unchanged. Example after reset, with the single byte 0x61: s1 = 1 + 97 = 98
     * and s2 = 0 + 98 = 98, giving 0x00620062.
     */
    public void update(byte[] buf, int index, int len) {
        long s1 = adler & 0xffffL;
        long s2 = (adler >> 16) & 0xffffL;

        while (len > 0) {

            int k = len < NMAX ? len : NMAX;
            len -= k;
            // Sixteen bytes per pass; the do-while below handles the remaining 1 to 15.
            while (k >= 16) {
                int val = buf[index++] & 0xff;
                s1 += val;
                s2 += s1;
                val = buf[index++] & 0xff;
                s1 += val;
                s2 += s1;
                val = buf[index++] & 0xff;
                s1 += val;
                s2 += s1;
                val = buf[index++] & 0xff;
                s1 += val;
                s2 += s1;
                val = buf[index++] & 0xff;
                s1 += val;
                s2 += s1;
                val = buf[index++] & 0xff;
                s1 += val;
                s2 += s1;
                val = buf[index++] & 0xff;
                s1 += val;
                s2 += s1;
                val = buf[index++] & 0xff;
                s1 += val;
                s2 += s1;
                val = buf[index++] & 0xff;
                s1 += val;
                s2 += s1;
                val = buf[index++] & 0xff;
                s1 += val;
                s2 += s1;
                val = buf[index++] & 0xff;
                s1 += val;
                s2 += s1;
                val = buf[index++] & 0xff;
                s1 += val;
                s2 += s1;
                val = buf[index++] & 0xff;
                s1 += val;
                s2 += s1;
                val = buf[index++] & 0xff;
                s1 += val;
                s2 += s1;
                val = buf[index++] & 0xff;
                s1 += val;
                s2 += s1;
                val = buf[index++] & 0xff;
                s1 += val;
                s2 += s1;
                k -= 16;
            }
            if (k != 0) {
                do {
                    int val = buf[index++] & 0xff;
                    s1 += val;
                    s2 += s1;
                } while (--k != 0);
            }
            s1 %= BASE;
            s2 %= BASE;
        }
        adler = (s2 << 16) | s1;
    }

    public Adler32 copy() {
        Adler32 foo = new Adler32();
        foo.adler = this.adler;
        return foo;
    }

    /**
     * Returns the checksum of piece 1 followed by piece 2 using s1 = s1a + s1b - 1 and s2 = s2a +
     * s2b + len2*s1a - len2, all taken mod BASE; the added BASE terms keep the sums non-negative.
     * Example: adler1 = 1 (an empty piece) gives sum1 = s1b + BASE and sum2 = s2b + BASE, both
     * reduced back, so adler2 is returned.
     */
    static long combine(long adler1, long adler2, long len2) {
        final long BASEL = 65521L;
        long sum1;
        long sum2;
        long rem;

        rem = len2 % BASEL;
        sum1 = adler1 & 0xffffL;
        sum2 = rem * sum1;
        sum2 %= BASEL;
        sum1 += (adler2 & 0xffffL) + BASEL - 1;
        sum2 += ((adler1 >> 16) & 0xffffL) + ((adler2 >> 16) & 0xffffL) + BASEL - rem;
        // For reduced inputs sum1 is at most 3*BASE-3, so two subtractions suffice; sum2 is at
        // most 4*BASE-3, so 2*BASE and then BASE are taken off.
        if (sum1 >= BASEL) sum1 -= BASEL;
        if (sum1 >= BASEL) sum1 -= BASEL;
        if (sum2 >= (BASEL << 1)) sum2 -= (BASEL << 1);
        if (sum2 >= BASEL) sum2 -= BASEL;
        return sum1 | (sum2 << 16);
    }
}
