/*
 * Links each GDS traveller's name number to a price-quote record and sets the result as the
 * request's price-quote info. It needs NAME_NUMBERS, filled when person names are added, and
 * PQ_NUMBERS, keyed by the native passenger type code, to be in the context already.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.Map;

public class  PassengerDetailsAddPriceQuoteInfoProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception{
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        Map<String, String> nameNumbers = ctx.getMandatoryObject(IBusGdsSabreContextKeys.NAME_NUMBERS);
        Map<String, String> pqNumbers = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PQ_NUMBERS);

        PassengerDetailsRQ.PriceQuoteInfo pqi = new PassengerDetailsRQ.PriceQuoteInfo();
        for(GdsTraveller gdsTraveller: parameters.getGdsTravellers()){
            String passengerType = SabreHelper.getNativeCode(gdsTraveller.getPassengerType());
            PassengerDetailsRQ.PriceQuoteInfo.Link link = new PassengerDetailsRQ.PriceQuoteInfo.Link();
            link.setNameNumber(nameNumbers.get(gdsTraveller.getTravellerUid()));
            // Travellers of the same passenger type share one record; a type or uid missing from
            // the maps leaves a null field in the link.
            link.setRecord(pqNumbers.get(passengerType));
            pqi.getLinkList().add(link);
        }
        // Setting the whole object replaces any price-quote info already on the request instead of
        // appending to it.
        request.setPriceQuoteInfo(pqi);
    }
}
