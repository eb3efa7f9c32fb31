package com.evtavan.xtrip.common.model.validation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Validation message types known to the application, by code; filled by the connected
 * ValidationMessagesEnvironmentConfigurator extensions.
 */
public class ValidationMessagesResourcesEnvironment {

    private final Map<String, ValidationMessageType> messageTypes = new LinkedHashMap<>();

    /**
     * A later type with the same code replaces the earlier one but keeps the earlier one's place
     * in iteration order.
     */
    public synchronized void register(ValidationMessageType... types) {
        for (ValidationMessageType type : types) {
            messageTypes.put(type.getCode(), type);
        }
    }

    public synchronized Map<String, ValidationMessageType> getMessageTypes() {
        // Returns a snapshot that cannot be changed; types registered later do not show in it.
        return Collections.unmodifiableMap(new LinkedHashMap<>(messageTypes));
    }
}
