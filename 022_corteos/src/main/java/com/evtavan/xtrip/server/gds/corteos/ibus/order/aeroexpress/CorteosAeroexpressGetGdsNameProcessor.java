/*
 * Sets the record-locator kind and GDS name from the request's system id for the reservation
 * processor that runs after it. The locator kind is always DEFAULT. System id 2 maps to INMOB; a
 * null or any other id maps to UNKNOWN.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.aeroexpress;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.aeroexpress.CorteosAeroexpressRequest;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosAeroexpressGetGdsNameProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosAeroexpressRequest aeroexpressRequest = ctx.getMandatoryObject(IbusCorteosContextKeys.AEROEXPRESS_REQUEST);
        // Set before the null check so that both return paths leave a locator kind in the context.
        ctx.putObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE, RecordLocatorType.DEFAULT);
        Integer id_system = aeroexpressRequest.getIdSystem();
        if (id_system == null) {
            ctx.putObject(IbusCorteosContextKeys.GDS_NAME, GdsName.UNKNOWN);
            return;
        }
        GdsName gds = GdsName.UNKNOWN;
        switch (id_system) {
            case 2:
                gds = GdsName.INMOB;
                break;
        }
        ctx.putObject(IbusCorteosContextKeys.GDS_NAME, gds);
    }
}
