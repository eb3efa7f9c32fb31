package com.evtavan.xtrip.common.model.helpers.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Log texts that tell where a change came from.
 */
public final class LogUtil {

    private LogUtil() {
    }

    /**
     * The message followed by the stack trace of the calling thread.
     */
    public static String getStackTrace(String message) {
        StringWriter result = new StringWriter();
        // The Throwable is never thrown. It only captures the current stack, whose top frame is
        // this method, under the message.
        new Throwable(message).printStackTrace(new PrintWriter(result));
        return result.toString();
    }
}
