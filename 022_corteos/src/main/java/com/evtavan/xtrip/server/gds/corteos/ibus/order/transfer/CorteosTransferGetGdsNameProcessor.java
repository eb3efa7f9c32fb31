/*
 * Derives the GDS name and record locator type from the selected variant's provider id and stores
 * both in the context for CorteosTransferCreateReservationProcessor. The locator type is first
 * reset to DEFAULT. Provider 1 gives IWAY with IWAY_ORDER_ID, and provider 2 gives BUSFER.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.transfer;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.transfer.CorteosTransferRequest;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosTransferGetGdsNameProcessor extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        CorteosTransferRequest transferData = ctx.getMandatoryObject(IbusCorteosContextKeys.TRANSFER_REQUEST);

        // DEFAULT is written before any check, so every exit leaves a locator type in the context.
        ctx.putObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE, RecordLocatorType.DEFAULT);

        Integer id = null;

        if (transferData.getVariantContainer() != null && transferData.getVariantContainer().getVariant() != null) {
            id = TextUtil.toInteger(transferData.getVariantContainer().getVariant().getProviderId());
        }

        // When there is no variant or toInteger yields no number, the step returns without writing
        // a GDS name.
        if (id == null) {
            return;
        }
        GdsName gdsName = null;
        switch (id) {
            case 1:
                ctx.putObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE, RecordLocatorType.IWAY_ORDER_ID);
                gdsName = GdsName.IWAY;
                break;
            case 2:
                gdsName = GdsName.BUSFER;
                break;
        }
        // Provider ids other than 1 and 2 store a null GDS name.
        ctx.putObject(IbusCorteosContextKeys.GDS_NAME, gdsName);
    }
}
