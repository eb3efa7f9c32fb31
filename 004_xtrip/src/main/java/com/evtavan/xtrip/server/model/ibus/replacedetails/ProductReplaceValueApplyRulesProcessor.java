/*
 * Reapplies rules to the whole booking file after a product value change, but only when the
 * context carries an UPDATE_CONTRACT_RULES object.
 */
package com.evtavan.xtrip.server.model.ibus.replacedetails;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.profile.IbusReplaceDetailsContextKey;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.rules.RulesHelper;

import java.util.ArrayList;

public class ProductReplaceValueApplyRulesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Object updateContractRules = ctx.getObject(IbusReplaceDetailsContextKey.UPDATE_CONTRACT_RULES);
        // Only the presence of the key counts, not its value: even Boolean.FALSE stored under the
        // key would trigger the rules. A fresh list is passed and is not kept afterwards.
        if (updateContractRules != null) {
            EntityContainer<BookingFile> bookingFileContainer = ctx.getMandatoryObject(IbusReplaceDetailsContextKey.BOOKING_FILE_CONTAINER);
            RulesHelper.applyRules(bookingFileContainer, true, false, new ArrayList<>());
        }
    }
}
