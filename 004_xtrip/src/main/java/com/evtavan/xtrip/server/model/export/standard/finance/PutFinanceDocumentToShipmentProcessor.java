/*
 * Attaches the finance document export found under FINANCE_DOCUMENT_EXPORT to the shipment export
 * being built in EXPORTED_OBJECT.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.export.finance.v2.FinanceDocumentExport;
import com.evtavan.xtrip.common.model.export.finance.v2.ShipmentExport;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PutFinanceDocumentToShipmentProcessor extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        ShipmentExport shipmentExport = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        FinanceDocumentExport financeDocumentExport = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_EXPORT);
        // Unlike the billing and payment steps, this one adds without clearing, so the shipment
        // gains one more finance document entry on each run.
        shipmentExport.getFinanceDocuments().add(financeDocumentExport);
    }
}
