package com.evtavan.xtrip.common.gds.trace;

import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;

/**
 * The tracing settings of GDS operations are kept one per agent: their compound key in the system
 * settings index is made from the agent's login.
 */
public final class GdsTracingHelper {

    private GdsTracingHelper() {
    }

    /**
     * The compound key of the tracing settings of the agent with the login.
     */
    public static String getCompoundKey(String login) {
        // For login "agent1" this gives
        // "com.evtavan.xtrip.common.gds.model.GdsTracingSettings|agent1". Moving or renaming the
        // settings class changes every key.
        return String.format("%s|%s", GdsTracingSettings.class.getName(), login);
    }
}
