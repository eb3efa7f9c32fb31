/*
 * Replies to a migration availability check with a successful MigrationOperationResponse, without
 * reading the request or touching storage.
 */
package com.evtavan.xtrip.server.model.rest.migration;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

public class MigrationCheckAvailabilityProcessor extends BaseProcessor{

    @Override
    public void process(MessageContext ctx) throws Exception {
        MigrationOperationResponse result = new MigrationOperationResponse();
        result.setSuccessfull(true);
        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
    }
}
