/*
 * Builds an IATA order cancel request from the reservation and GDS account in the message context,
 * then stores it under SU_NDC_REQUEST for a later step to send. The party, payload attributes and
 * point of sale are built by static helpers from the account alone. The request body also needs
 * the configured reason code, so its builder is an instance method.
 */
package com.evtavan.xtrip.server.gds.sundc;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

import org.iata.iata._2015._00._2018_2.iata_ordercancelrq.CountryType;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrq.IATAOrderCancelRQ;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrq.IATAPayloadStandardAttributesType;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrq.OrderType;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrq.PartyType;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrq.PointofSaleType;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrq.RequestType;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrq.ResponseParametersType;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrq.SenderType;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrq.TravelAgencyType;

public class OrderCancelRQBuilder extends BaseProcessor {
    /**
     * Comes from the "reason-code" parameter and is copied as-is into every request; it stays null
     * when the parameter is absent.
     */
    private String reasonCode;

    @Override
    public void configure(Map<String, String> parameters) {
        reasonCode = parameters.get("reason-code");
    }

    @Override
    public void process(MessageContext ctx) {
        // Both inputs are mandatory, and the account container is expected to hold an SU NDC
        // account.
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        EntityContainer<SuNdcGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        IATAOrderCancelRQ orderCancelRQ = new IATAOrderCancelRQ();
        orderCancelRQ.setParty(buildParty(gdsAccountCtr.getEntity()));
        orderCancelRQ.setPayloadAttributes(buildPayloadAttributes());
        orderCancelRQ.setPointOfSale(buildPointOfSale(gdsAccountCtr.getEntity()));
        orderCancelRQ.setRequest(buildRequest(reservation));
        // Any request already stored under this key is replaced.
        ctx.putObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST, orderCancelRQ);
    }

    private static PartyType buildParty(SuNdcGdsAccount gdsAccount) {
        PartyType party = new PartyType();
        SenderType sender = new SenderType();
        TravelAgencyType travelAgency = new TravelAgencyType();
        // The agency is identified only by the account's agency ID; no other sender details are
        // set.
        travelAgency.setAgencyID(gdsAccount.getAgencyId());
        sender.setTravelAgency(travelAgency);
        party.setSender(sender);
        return party;
    }

    private static IATAPayloadStandardAttributesType buildPayloadAttributes() {
        IATAPayloadStandardAttributesType payloadAttributes = new IATAPayloadStandardAttributesType();
        // The language is fixed to "en", and the version comes from the shared SuNdcHelper
        // constant, so all SU NDC requests carry the same version.
        payloadAttributes.setPrimaryLangID("en");
        payloadAttributes.setVersionNumber(SuNdcHelper.VERSION_NUMBER);
        return payloadAttributes;
    }

    private static PointofSaleType buildPointOfSale(SuNdcGdsAccount gdsAccount) {
        PointofSaleType pointOfSale = new PointofSaleType();
        CountryType country = new CountryType();
        // The point-of-sale country is the account's country code, so the account must have a
        // country.
        country.setCountryCode(gdsAccount.getCountry().getCode());
        pointOfSale.setCountry(country);
        return pointOfSale;
    }

    private RequestType buildRequest(Reservation reservation) {
        RequestType request = new RequestType();
        OrderType order = new OrderType();
        // The order is identified by the reservation's record locator, with the owner code fixed
        // to "SU"; exactly one order is added to the request.
        order.setOrderID(SuNdcHelper.getRecordLocator(reservation));
        order.setOwnerCode("SU");
        request.getOrder().add(order);
        ResponseParametersType orderCancelProcessing = new ResponseParametersType();
        orderCancelProcessing.setReasonCode(reasonCode);
        request.setOrderCancelProcessing(orderCancelProcessing);
        return request;
    }
}
