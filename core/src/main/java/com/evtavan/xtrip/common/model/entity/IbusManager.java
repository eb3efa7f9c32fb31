package com.evtavan.xtrip.common.model.entity;

import java.util.Map;

/**
 * Entry to the integration bus published in the environment: runs a request-reply processor
 * synchronously or sends it a message.
 */
public interface IbusManager {

    void sendAsync(String processorId, Map<String, Object> parameters) throws Exception;

    /**
     * Parameters and the reply are name-value maps; any failure comes back as a checked Exception.
     */
    Map<String, Object> processSync(String processorId, Map<String, Object> parameters) throws Exception;
}
