/*
 * Replaces the travellers of the shipment export in EXPORTED_OBJECT with the
 * FinanceTravellerExport list stored under FINANCE_TRAVELLERS_EXPORT. That list must already be in
 * the context, because getMandatoryObject is used.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.export.finance.v2.FinanceTravellerExport;
import com.evtavan.xtrip.common.model.export.finance.v2.ShipmentExport;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class PutTravellersToShipmentProcessor extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        ShipmentExport shipmentExport = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        @SuppressWarnings("unchecked")
        List<FinanceTravellerExport> travellers = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_TRAVELLERS_EXPORT);
        // Clearing first means the export holds only the given travellers, and an empty list
        // leaves the shipment with no travellers.
        shipmentExport.getTravellers().clear();
        shipmentExport.getTravellers().addAll(travellers);
    }
}
