/*
 * Holds the shared debug logger for the emulator processors, which prefix each message with the
 * session's conversation id.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator.log;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmulatorLog {

    private static final Logger log = LoggerFactory.getLogger(EmulatorLog.class);

    /**
     * Callers check this before gathering data, so no context lookups happen when debug is off.
     */
    public static boolean isEnabled() {
        return log.isDebugEnabled();
    }

    public static void log(String message, SabreSession session) {
        // The output has the form "[conversationId] message".
        log.debug("[" + session.getConversationId() + "] " + message);
    }

}
