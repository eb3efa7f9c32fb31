/*
 * Looks up the local operation context of the entity reference held in the context, then stores
 * its getOldCtr or getNewCtr result under the target key; the old parameter chooses which.
 */
package com.evtavan.xtrip.server.model.ibus;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class PutEntityVersionFromLocalContextProcessor extends BaseProcessor {
    private String TARGET_CONTEXT_KEY;
    private String REFERENCE_CONTEXT_KEY;
    private boolean old = false;


    @Override
    public void configure(Map<String, String> parameters) {
        TARGET_CONTEXT_KEY = getKey(parameters, "target-key", IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
        REFERENCE_CONTEXT_KEY = getKey(parameters, "reference-key", IBusBookingContextKeys.BOOKING_REFERENCE);
        // parseBoolean gives true only for "true" in any letter case, so a missing value selects
        // getNewCtr.
        old = Boolean.parseBoolean(parameters.get("old"));
    }

    private String getKey(Map<String, String> parameters, String key, Enum<?> defaultValue) {
        // Because containsKey is checked, a key present with a null value yields null rather than
        // the enum default.
        return parameters.containsKey(key) ? parameters.get(key) : defaultValue.name();
    }

    @Override
    public void process(MessageContext context) throws Exception {
        EntityReference<?> ref = (EntityReference<?>) context.getMandatoryObject(REFERENCE_CONTEXT_KEY);
        // Both branches repeat the same lookup and differ only in the getter.
        context.putObject(TARGET_CONTEXT_KEY, old ?
                LogicalStorage.get().getEntityStorage().getLocalOperationContext(ref).getOldCtr() :
                LogicalStorage.get().getEntityStorage().getLocalOperationContext(ref).getNewCtr());
    }
}
