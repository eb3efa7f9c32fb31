/*
 * Prepares per-traveller Sabre context for the current GDS traveller. It finds the matching
 * booking traveller by uid, looks up that traveller's Sabre name number and stores it under
 * NAME_NUMBER. The communications processor reads NAME_NUMBER as mandatory, so this step must run
 * first. It also stores a flight parameters provider, built from the flight and the traveller's
 * passport, and the flight's marketing carrier codes.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

public class PassengerDetailsGdsTravellerContextProcessor extends BaseProcessor{
    @Override
    public void process(MessageContext ctx) throws Exception {
        GdsTraveller gdsTraveller = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_TRAVELLER);
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
        Map<String, String> nameNumbers = (Map<String, String>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.NAME_NUMBERS);
        // NAME_NUMBERS is keyed by traveller uid, the same key used to pick the traveller above.
        String nameNumber = nameNumbers.get(gdsTraveller.getTravellerUid());
        ctx.putObject(IBusGdsSabreContextKeys.NAME_NUMBER, nameNumber);

        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        ctx.putObject(IBusGdsSabreContextKeys.AVIA_PARAMETERS_PROVIDER, new SabreHelper.FlightParametersProvider(flight, traveller.getPassport()));
        ctx.putObject(IBusGdsSabreContextKeys.MARKETING_CARRIER_CODES, SabreHelper.getMarketingCarrierCodes(flight));
    }
}
