/*
 * Copies a context value from one configured key to another, or in list mode appends it to a list
 * under the target key, creating and storing that list first if the key holds none.
 */
package com.evtavan.xtrip.server.model.ibus;

import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CopyValueProcessor extends BaseProcessor {
    /**
     * configure replaces both defaults with whatever the parameter map returns for each key.
     */
    private String SOURCE_CONTEXT_KEY = IBusBookingContextKeys.BOOKING_FILE_CONTAINER.name();
    private String TARGET_CONTEXT_KEY = IBusBookingContextKeys.BOOKING_FILE_CONTAINER.name();
    private boolean isTargetList = false;

    @Override
    public void configure(Map<String, String> parameters) {
        SOURCE_CONTEXT_KEY = parameters.get("source-context-key");
        TARGET_CONTEXT_KEY = parameters.get("target-context-key");
        // Boolean.valueOf yields true only for the text "true" in any letter case, so a missing or
        // other value leaves list mode off.
        isTargetList = Boolean.TRUE.equals(Boolean.valueOf(parameters.get("target-list")));
    }

    @Override
    public void process(MessageContext context) throws Exception {
        if (isTargetList) {
            List<Object> list = (List<Object>) context.getObject(TARGET_CONTEXT_KEY);
            if (list == null) {
                list = new ArrayList<>();
                // The list is stored before the add, so later calls append to this same list.
                context.putObject(TARGET_CONTEXT_KEY, list);
            }
            list.add(context.getMandatoryObject(SOURCE_CONTEXT_KEY));
            return;
        }
        context.putObject(TARGET_CONTEXT_KEY, context.getMandatoryObject(SOURCE_CONTEXT_KEY));
    }

}
