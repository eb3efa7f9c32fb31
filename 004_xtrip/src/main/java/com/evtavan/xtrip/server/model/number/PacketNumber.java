/*
 * Per-thread Long holder: each thread reads only its own value, null until set.
 */
package com.evtavan.xtrip.server.model.number;

public class PacketNumber {

    private static final ThreadLocal<Long> number = new ThreadLocal<>();

    public static Long get() {
        return number.get();
    }

    public static void set(Long i) {
        number.set(i);
    }
}
