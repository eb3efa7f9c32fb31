/*
 * Picks the routing branch for an OrderView response: the key is "true" when the response carries
 * at least one ticket document, and "false" when that list is null or empty.
 */
package com.evtavan.xtrip.server.gds.sundc.exchange;

import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;

public class SuNdcOrderViewRSExchangeTicketsReissuedProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) {
        IATAOrderViewRS iataOrderViewRS = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        return Boolean.toString(iataOrderViewRS.getResponse().getTicketDocInfo() != null && !iataOrderViewRS.getResponse().getTicketDocInfo().isEmpty());
    }
}
