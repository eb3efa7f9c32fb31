/*
 * Publishes the product's payment data as a single invoice-type form-of-payment item under
 * FOPS_DATA. Its amount is the total equivalent fare of the product at the moment this runs, so it
 * reflects whatever fares are already on the product.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.parsers.model.FopItem;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;

public class CorteosAviaCreateFopsDataProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Product product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);

        FopItem fopItem = new FopItem();
        fopItem.setPaymentType(PaymentType.INVOICE);
        fopItem.setAmount(AirProductHelper.getTotalEquivalentFare(product));

        // The list holds exactly one item and, being a singleton list, cannot be added to by later
        // readers.
        ctx.putObject(IBusParsersContextKeys.FOPS_DATA, Collections.singletonList(fopItem));
    }
}
