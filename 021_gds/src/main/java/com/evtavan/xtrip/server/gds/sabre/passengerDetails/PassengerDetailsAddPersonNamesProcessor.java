/*
 * Fills the request's person-name list from the reservation's GDS travellers and records the name
 * number each traveller receives. Travellers are numbered in iteration order. Each GDS traveller
 * is matched by uid to its full Traveller, whose passport supplies the given name and surname. The
 * uid-to-name-number map is stored under NAME_NUMBERS for processors that run later, such as the
 * price-quote linking step.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class PassengerDetailsAddPersonNamesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception{
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        Map<String, String> nameNumbers = new HashMap<>();
        int i = 1;
        for(GdsTraveller gdsTraveller: parameters.getGdsTravellers()){
            // The counter starts at 1, so the first traveller is 1.1, the second 2.1 and so on;
            // the suffix is always .1.
            String nameNumber = String.format("%s.1", Integer.toString(i));
            // A repeated traveller uid overwrites the earlier map entry, while both names stay in
            // the request.
            nameNumbers.put(gdsTraveller.getTravellerUid(), nameNumber);
            // The found traveller is dereferenced below, so every GDS traveller uid must match one
            // in TRAVELLERS.
            Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
            String passengerType = SabreHelper.getNativeCode(gdsTraveller.getPassengerType());
            PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.PersonName pn = new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.PersonName();
            pn.setGivenName(SabreHelper.buildGivenName(traveller.getPassport(), gdsTraveller.getPassengerType(), new SabreHelper.FlightParametersProvider(flight, traveller.getPassport())));
            pn.setInfant(DictHelper.isInfantPassengerType(gdsTraveller.getPassengerType()));
            pn.setNameNumber(nameNumber);
            pn.setPassengerType(passengerType);
            pn.setSurname(SabreHelper.buildSurname(traveller.getPassport(), true));
            request.getTravelItineraryAddInfoRQ().getCustomerInfo().getPersonNameList().add(pn);
            i++;
        }
        // The map is stored even when there are no travellers, which leaves an empty map for later
        // readers.
        ctx.putObject(IBusGdsSabreContextKeys.NAME_NUMBERS, nameNumbers);
    }
}
