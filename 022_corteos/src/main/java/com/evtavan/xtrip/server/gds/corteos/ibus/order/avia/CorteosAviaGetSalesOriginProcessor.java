/*
 * Derives the sales origin provider and the sales origin content for the current avia itinerary
 * from its Corteos system id, and stores both in the message context. The two private mappers
 * follow one rule: ids 7, 11, 12, 13 and 14 give DIRECT_CHANNEL, while any other id or a null id
 * gives null. Unlike the GDS-name processor, both keys are put on every run, null values included.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.SalesOriginContent;
import com.evtavan.xtrip.common.model.booking.SalesOriginProvider;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosItinerary;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosAviaGetSalesOriginProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosItinerary itinerary = (CorteosItinerary) ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_ITINERARY);
        SalesOriginProvider provider = getSalesOriginProvider(itinerary.getIdSystem());
        SalesOriginContent content = getSalesOriginContent(itinerary.getIdSystem());
        ctx.putObject(IbusCorteosContextKeys.SALES_ORIGIN_PROVIDER, provider);
        ctx.putObject(IbusCorteosContextKeys.SALES_ORIGIN_CONTENT, content);
    }

    /**
     * Returns DIRECT_CHANNEL for the five ids marked ndc and null otherwise; for example, id 3
     * gives null. Keep its case list in step with getSalesOriginContent.
     */
    private static SalesOriginProvider getSalesOriginProvider(Integer idSystem) {
        if (idSystem == null) {
            return null;
        }
        switch (idSystem) {
            case 7: //ndc - S7
            case 11: //ndc - OAA3
            case 12: //ndc - British Airways
            case 13: //ndc - LHG
            case 14: //ndc - SU
                return SalesOriginProvider.DIRECT_CHANNEL;
            default:
                return null;
        }
    }

    /**
     * Mirrors getSalesOriginProvider with the content enum, so the two values are either both
     * DIRECT_CHANNEL or both null.
     */
    private static SalesOriginContent getSalesOriginContent(Integer idSystem) {
        if (idSystem == null) {
            return null;
        }
        switch (idSystem) {
            case 7: //ndc - S7
            case 11: //ndc - OAA3
            case 12: //ndc - British Airways
            case 13: //ndc - LHG
            case 14: //ndc - SU
                return SalesOriginContent.DIRECT_CHANNEL;
            default:
                return null;
        }
    }

}
