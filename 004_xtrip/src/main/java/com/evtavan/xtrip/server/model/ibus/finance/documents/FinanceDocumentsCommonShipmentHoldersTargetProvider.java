/*
 * Hands the pipeline the shipment holders stored in the message context under the shipment-holders
 * key. The collection is returned exactly as read, with no filtering or copying here.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.ShipmentHolder;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

/**
 * Поставщик цели, возвращает все данные о накладных
 */
public class FinanceDocumentsCommonShipmentHoldersTargetProvider extends BaseTargetsProvider<ShipmentHolder> {

    @Override
    public Collection<ShipmentHolder> getTargets(MessageContext context) throws Exception {
        // The key must already be filled by an earlier step, because this provider does not build
        // holders itself.
        Collection<ShipmentHolder> shipmentHolders = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_HOLDERS);

        return shipmentHolders;
    }
}
