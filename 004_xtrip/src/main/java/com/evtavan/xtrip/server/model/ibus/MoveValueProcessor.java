/*
 * Moves a context value: whatever removeObject returns for the source key is stored under the
 * target key.
 */
package com.evtavan.xtrip.server.model.ibus;

import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class MoveValueProcessor extends BaseProcessor {
    private String SOURCE_CONTEXT_KEY = IBusBookingContextKeys.BOOKING_FILE_CONTAINER.name();
    private String TARGET_CONTEXT_KEY = IBusBookingContextKeys.BOOKING_FILE_CONTAINER.name();

    @Override
    public void configure(Map<String, String> parameters) {
        // These assignments replace the field defaults, so a missing parameter leaves the key
        // null.
        SOURCE_CONTEXT_KEY = parameters.get("source-context-key");
        TARGET_CONTEXT_KEY = parameters.get("target-context-key");
    }

    @Override
    public void process(MessageContext context) throws Exception {
        // The removal runs first, so with equal keys the value is taken out and put back.
        context.putObject(TARGET_CONTEXT_KEY, context.removeObject(SOURCE_CONTEXT_KEY));
    }


}
