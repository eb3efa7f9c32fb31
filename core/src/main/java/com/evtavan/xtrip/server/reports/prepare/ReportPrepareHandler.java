package com.evtavan.xtrip.server.reports.prepare;

import java.util.Map;

/**
 * Prepares the data of the reports of one template kind. The caller hands in the parameters under
 * "key-report-params" and the format under "KEY_FORMAT"; the handler leaves its messages under
 * "key-messages" and the report (or its rows under "key-batch-data-list") in the data.
 */
public interface ReportPrepareHandler {

    /**
     * Identifies the handler, one for each template kind it prepares.
     */
    String getId();

    /**
     * Reads its input from the map and writes its results back into the same map; any failure goes
     * to the caller.
     */
    void prepareData(Map<String, Object> data) throws Exception;
}
