/*
 * Clears both the possible flag and the void-possible flag on every entry of the GDS details map
 * held by the mandatory unsell finance details in the message context.
 */
package com.evtavan.xtrip.server.gds.ibus.refex;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class SetAutoRefundGdsDetailsAllImpossibleProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        UnsellFinanceDetails unsellFinanceDetails = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);
        // Entries are changed in place, so nothing is put back into the context, and an empty map
        // leaves nothing to do.
        for (Map.Entry<String, GdsProductRefexFinanceDetails> entry: unsellFinanceDetails.getGdsDetails().entrySet()) {
            entry.getValue().setPossible(false);
            entry.getValue().setVoidPossible(false);
        }

    }
}
