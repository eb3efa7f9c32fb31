/*
 * Attaches the shipment export found under SHIPMENT_EXPORT to the finance document export being
 * built in EXPORTED_OBJECT. It is the reverse of PutFinanceDocumentToShipmentProcessor.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.export.finance.v2.FinanceDocumentExport;
import com.evtavan.xtrip.common.model.export.finance.v2.ShipmentExport;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PutShipmentToFinanceDocumentProcessor extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        FinanceDocumentExport financeDocumentExport = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        ShipmentExport shipmentExport = ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_EXPORT);
        // The list is not cleared, so each run appends one more shipment entry to the finance
        // document export.
        financeDocumentExport.getShipments().add(shipmentExport);
    }
}
