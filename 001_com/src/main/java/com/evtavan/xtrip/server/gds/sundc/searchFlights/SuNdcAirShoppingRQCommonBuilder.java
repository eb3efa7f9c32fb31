/*
 * Creates a new IATA AirShoppingRQ and fills its header parts from the GDS account in the context:
 * the sending travel agency, the payload attributes and the point of sale. The result is stored
 * under SU_NDC_REQUEST, where the flight search and fare request builders read it and add their
 * Request element, so this processor has to run before them.
 */
package com.evtavan.xtrip.server.gds.sundc.searchFlights;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.CountryType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.IATAAirShoppingRQ;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.IATAPayloadStandardAttributesType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.POSType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.PartyType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.SenderType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.TravelAgencyType;

public class SuNdcAirShoppingRQCommonBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        EntityContainer<SuNdcGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        IATAAirShoppingRQ iataAirShoppingRQ = new IATAAirShoppingRQ();
        iataAirShoppingRQ.setParty(buildParty(gdsAccountCtr.getEntity()));
        iataAirShoppingRQ.setPayloadAttributes(buildPayloadAttributes());
        iataAirShoppingRQ.setPointOfSale(buildPointOfSale(gdsAccountCtr.getEntity()));

        ctx.putObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST, iataAirShoppingRQ);
    }

    private static PartyType buildParty(SuNdcGdsAccount gdsAccount) {
        PartyType party = new PartyType();
        SenderType sender = new SenderType();
        TravelAgencyType travelAgency = new TravelAgencyType();
        // The sender is identified only by the account's agency id, set on a travel agency
        // element.
        travelAgency.setAgencyID(gdsAccount.getAgencyId());
        sender.setTravelAgency(travelAgency);
        party.setSender(sender);
        return party;
    }

    private static IATAPayloadStandardAttributesType buildPayloadAttributes() {
        IATAPayloadStandardAttributesType payloadAttributes = new IATAPayloadStandardAttributesType();
        // The language is fixed to English and the version comes from SuNdcHelper.VERSION_NUMBER,
        // so every request built here carries the same payload attributes whatever the account.
        payloadAttributes.setPrimaryLangID("en");
        payloadAttributes.setVersionNumber(SuNdcHelper.VERSION_NUMBER);
        return payloadAttributes;
    }

    private static POSType buildPointOfSale(SuNdcGdsAccount gdsAccount) {
        POSType pointOfSale = new POSType();
        CountryType country = new CountryType();
        // The account must have a country, since getCountry() is dereferenced; the point of sale
        // carries only its country code.
        country.setCountryCode(gdsAccount.getCountry().getCode());
        pointOfSale.setCountry(country);
        return pointOfSale;
    }
}
