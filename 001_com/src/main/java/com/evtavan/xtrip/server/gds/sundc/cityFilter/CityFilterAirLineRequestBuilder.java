/*
 * Builds the airline profile request used by the city filter and stores it in the context under
 * the request key. It needs the GDS account in the context. It first checks the account's search
 * city filter airline. It then assembles the request from three parts: filter criteria naming that
 * airline as owner, a party identifying the agency, and payload attributes carrying language and
 * version. Nothing is sent here; the request only lands in the context.
 */
package com.evtavan.xtrip.server.gds.sundc.cityFilter;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.iata.iata._2015._00._2018_2.iata_airlineprofilerq.AirlineProfileFilterCriteriaType;
import org.iata.iata._2015._00._2018_2.iata_airlineprofilerq.AirlineProfileType;
import org.iata.iata._2015._00._2018_2.iata_airlineprofilerq.CodeType;
import org.iata.iata._2015._00._2018_2.iata_airlineprofilerq.IATAAirlineProfileRQ;
import org.iata.iata._2015._00._2018_2.iata_airlineprofilerq.IATAPayloadStandardAttributesType;
import org.iata.iata._2015._00._2018_2.iata_airlineprofilerq.IDType;
import org.iata.iata._2015._00._2018_2.iata_airlineprofilerq.PartyType;
import org.iata.iata._2015._00._2018_2.iata_airlineprofilerq.RequestType;
import org.iata.iata._2015._00._2018_2.iata_airlineprofilerq.SenderType;
import org.iata.iata._2015._00._2018_2.iata_airlineprofilerq.TravelAgencyType;

public class CityFilterAirLineRequestBuilder  extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        EntityContainer<SuNdcGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // Only the native code "SU" passes. Any other value, including a null returned by the
        // helper, throws an admin-facing error before anything is put in the context.
        if (!"SU".equals(SuNdcHelper.getNativeCode(gdsAccountCtr.getEntity().getSearchCityFilterAirline()))) {
            throw Xeption.forAdmin("SuNdc для поля Search city filter airline поддерживает только значение SU");
        }
        SuNdcGdsAccount gdsAccount = gdsAccountCtr.getEntity();
        // createRequest reads the airline from the container again, so the owner code it sets is
        // the value just checked, which can only be "SU" at this point.
        RequestType requestType = createRequest(gdsAccountCtr);
        IATAAirlineProfileRQ iataAirlineProfileRQ = new IATAAirlineProfileRQ();
        iataAirlineProfileRQ.setParty(buildParty(gdsAccount));
        iataAirlineProfileRQ.setPayloadAttributes(buildPayloadAttributes());
        iataAirlineProfileRQ.setRequest(requestType);
        ctx.putObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST, iataAirlineProfileRQ);
    }

    /**
     * Adds a single airline profile holding the owner code to the list returned by the criteria
     * getter, then attaches the criteria to a new request.
     */
    private RequestType createRequest(EntityContainer<SuNdcGdsAccount> gdsAccountCtr) {
        RequestType request = new RequestType();
        AirlineProfileFilterCriteriaType airlineProfileFilterCriteriaType = new AirlineProfileFilterCriteriaType();
        AirlineProfileType airlineProfileType = new AirlineProfileType();
        airlineProfileType.setOwnerCode(SuNdcHelper.getNativeCode(gdsAccountCtr.getEntity().getSearchCityFilterAirline()));
        airlineProfileFilterCriteriaType.getAirlineProfile().add(airlineProfileType);
        request.setAirlineProfileFilterCriteria(airlineProfileFilterCriteriaType);
        return request;
    }

    /**
     * The sender is a travel agency identified only by the account's agency ID. No other party
     * fields are set.
     */
    private static PartyType buildParty(SuNdcGdsAccount gdsAccount) {
        PartyType party = new PartyType();
        SenderType sender = new SenderType();
        TravelAgencyType travelAgency = new TravelAgencyType();
        IDType agencyId = new IDType();
        agencyId.setValue(gdsAccount.getAgencyId());
        travelAgency.setAgencyID(agencyId);
        sender.setTravelAgency(travelAgency);
        party.setSender(sender);
        return party;
    }

    /**
     * The language code is fixed to "en". The version number comes from SuNdcHelper.VERSION_NUMBER
     * rather than being set here.
     */
    private static IATAPayloadStandardAttributesType buildPayloadAttributes() {
        IATAPayloadStandardAttributesType payloadAttributes = new IATAPayloadStandardAttributesType();
        CodeType primaryLangCode = new CodeType();
        primaryLangCode.setValue("en");
        payloadAttributes.setPrimaryLangCode(primaryLangCode);
        payloadAttributes.setVersionNumber(SuNdcHelper.VERSION_NUMBER);
        return payloadAttributes;
    }
}
