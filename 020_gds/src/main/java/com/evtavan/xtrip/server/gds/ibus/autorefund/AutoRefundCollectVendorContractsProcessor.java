/*
 * Looks up the vendor contracts for the product in the message context and stores them under
 * AUTOREFUND_VENDOR_CONTRACTS. Later steps then read them from the context rather than resolving
 * them again.
 */
package com.evtavan.xtrip.server.gds.ibus.autorefund;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.List;

public class AutoRefundCollectVendorContractsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Object product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        List<EntityContainer<Contract>> vendorContracts;
        // Only an air Product can be resolved through the helper. Any other object under the
        // PRODUCT key still stores a list, an empty one, so readers of the context key always find
        // a value.
        if (product != null && product instanceof Product)
            vendorContracts = AutoRefundHelper.getVendorContractContainers((Product) product);
        else
            vendorContracts = Collections.emptyList();
        ctx.putObject(IBusGdsContextKeys.AUTOREFUND_VENDOR_CONTRACTS, vendorContracts);
    }
}
