/*
 * Builds an IATA order retrieve request from the reservation and GDS account in the message
 * context, then stores it under SU_NDC_REQUEST for a later step to send. Its party, payload
 * attributes and point of sale match those of the cancel request. It takes no configuration, and
 * it places the order inside filter criteria rather than in an order list.
 */
package com.evtavan.xtrip.server.gds.sundc;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.iata.iata._2015._00._2018_2.iata_orderretrieverq.CountryType;
import org.iata.iata._2015._00._2018_2.iata_orderretrieverq.IATAOrderRetrieveRQ;
import org.iata.iata._2015._00._2018_2.iata_orderretrieverq.IATAPayloadStandardAttributesType;
import org.iata.iata._2015._00._2018_2.iata_orderretrieverq.OrderFilterCriteriaType;
import org.iata.iata._2015._00._2018_2.iata_orderretrieverq.OrderType;
import org.iata.iata._2015._00._2018_2.iata_orderretrieverq.POSType;
import org.iata.iata._2015._00._2018_2.iata_orderretrieverq.PartyType;
import org.iata.iata._2015._00._2018_2.iata_orderretrieverq.RequestType;
import org.iata.iata._2015._00._2018_2.iata_orderretrieverq.SenderType;
import org.iata.iata._2015._00._2018_2.iata_orderretrieverq.TravelAgencyType;

public class OrderRetrieveRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        // The reservation supplies the record locator, and the account supplies the agency ID and
        // country.
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        EntityContainer<SuNdcGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        IATAOrderRetrieveRQ orderRetrieveRQ = new IATAOrderRetrieveRQ();
        orderRetrieveRQ.setParty(buildParty(gdsAccountCtr.getEntity()));
        orderRetrieveRQ.setPayloadAttributes(buildPayloadAttributes());
        orderRetrieveRQ.setPointOfSale(buildPointOfSale(gdsAccountCtr.getEntity()));
        orderRetrieveRQ.setRequest(buildRequest(reservation));
        // Any request already stored under this key is replaced.
        ctx.putObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST, orderRetrieveRQ);
    }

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
        // The language is fixed to "en", with the version shared through SuNdcHelper.
        payloadAttributes.setPrimaryLangID("en");
        payloadAttributes.setVersionNumber(SuNdcHelper.VERSION_NUMBER);
        return payloadAttributes;
    }

    /**
     * The retrieve schema names this type POSType, although it fills the same country field as the
     * cancel request's PointofSaleType.
     */
    private static POSType buildPointOfSale(SuNdcGdsAccount gdsAccount) {
        POSType pointOfSale = new POSType();
        CountryType country = new CountryType();
        // The account must have a country, or this call fails.
        country.setCountryCode(gdsAccount.getCountry().getCode());
        pointOfSale.setCountry(country);
        return pointOfSale;
    }

    /**
     * The record locator and the fixed "SU" owner code form the single order filter, so a retrieve
     * looks up exactly one order.
     */
    private static RequestType buildRequest(Reservation reservation) {
        RequestType request = new RequestType();
        OrderFilterCriteriaType orderFilterCriteria = new OrderFilterCriteriaType();
        OrderType order = new OrderType();
        order.setOrderID(SuNdcHelper.getRecordLocator(reservation));
        order.setOwnerCode("SU");
        orderFilterCriteria.setOrder(order);
        request.setOrderFilterCriteria(orderFilterCriteria);
        return request;
    }
}
