/*
 * Blocks the processing thread for a fixed number of milliseconds on each message, leaving the
 * context untouched.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class SleepProcessor extends BaseProcessor {

    private long duration;

    @Override
    public void configure(Map<String, String> parameters) {
        // "duration" is required: when it is absent, Long.parseLong(null) throws
        // NumberFormatException.
        duration = Long.parseLong(parameters.get("duration"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        Thread.sleep(duration);
    }
}
