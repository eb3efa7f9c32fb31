/*
 * Fills the same subaddress validation parameters as the booking variant, but for the price search
 * flow. Place ids come from the search response collection and the language from the search
 * request. The result is stored under the key that CheckLocationRQBuilder reads.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.checkLocation;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.IwaySubaddressValidationParameters;
import com.evtavan.xtrip.server.transfers.SearchGdsRequest;
import com.evtavan.xtrip.server.transfers.SearchGdsResponse;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;

import java.util.Collection;

public class PricesPutSubaddressValidationParams extends BaseProcessor{
    public void process(MessageContext messageContext) throws Exception {
        SearchGdsRequest rq = (SearchGdsRequest) messageContext.getMandatoryObject(IBusTransfersContextKeys.TRANSFERS_GDS_SEARCH_REQUEST);
        Collection<SearchGdsResponse> rs = (Collection<SearchGdsResponse>) messageContext.getMandatoryObject(IBusTransfersContextKeys.TRANSFERS_GDS_SEARCH_RESPONSE);
        // Only the first response is used; an empty collection makes next() throw
        // NoSuchElementException.
        SearchGdsResponse resp = rs.iterator().next();
        IwaySubaddressValidationParameters p2 = new IwaySubaddressValidationParameters();
        p2.setStartPlaceId(resp.getStartPlace().getId());
        p2.setEndPlaceId(resp.getEndPlace().getId());
        p2.setLang(rq.getLang());
        messageContext.putObject(IBusGdsIwayContextKeys.IWAY_SUBADDRESS_VALIDATION_PARAMS, p2);
    }
}
