/*
 * Builds an IATA OrderReshopRQ holding only the header parts and stores it in the message context
 * under the SU NDC request key. The sender agency ID and point-of-sale country code come from the
 * GDS account taken from the context. The payload attributes use the fixed language "en" and the
 * version from SuNdcHelper. Unlike the order-change builders, it reads no reservation and sets no
 * Request element.
 */
package com.evtavan.xtrip.server.gds.sundc;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.CountryType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.IATAOrderReshopRQ;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.IATAPayloadStandardAttributesType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.POSType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.PartyType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.SenderType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.TravelAgencyType;

public class SuNdcOrderReshopRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        // Only the account is needed here, and its entity feeds both the party builder and the
        // point-of-sale builder.
        EntityContainer<SuNdcGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        IATAOrderReshopRQ orderReshopRQ = new IATAOrderReshopRQ();
        orderReshopRQ.setParty(buildParty(gdsAccountCtr.getEntity()));
        orderReshopRQ.setPayloadAttributes(buildPayloadAttributes());
        orderReshopRQ.setPointOfSale(buildPointOfSale(gdsAccountCtr.getEntity()));
        // The result is published only through this context entry, since process returns nothing.
        ctx.putObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST, orderReshopRQ);
    }

    /**
     * Uses the same Party > Sender > TravelAgency nesting as the order-change builders, but with
     * the reshop schema's own classes, which are separate types from the order-change ones.
     */
    private static PartyType buildParty(SuNdcGdsAccount gdsAccount) {
        PartyType party = new PartyType();
        SenderType sender = new SenderType();
        TravelAgencyType travelAgency = new TravelAgencyType();
        travelAgency.setAgencyID(gdsAccount.getAgencyId());
        sender.setTravelAgency(travelAgency);
        party.setSender(sender);
        return party;
    }

    private static IATAPayloadStandardAttributesType buildPayloadAttributes() {
        IATAPayloadStandardAttributesType payloadAttributes = new IATAPayloadStandardAttributesType();
        payloadAttributes.setPrimaryLangID("en");
        payloadAttributes.setVersionNumber(SuNdcHelper.VERSION_NUMBER);
        return payloadAttributes;
    }

    private static POSType buildPointOfSale(SuNdcGdsAccount gdsAccount) {
        POSType pointOfSale = new POSType();
        CountryType country = new CountryType();
        // Throws a NullPointerException if the account has no country.
        country.setCountryCode(gdsAccount.getCountry().getCode());
        pointOfSale.setCountry(country);
        return pointOfSale;
    }
}
