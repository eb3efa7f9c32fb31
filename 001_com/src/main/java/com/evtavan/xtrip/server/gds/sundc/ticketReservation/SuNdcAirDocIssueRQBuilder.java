/*
 * Builds an IATA AirDocIssueRQ ticket-issue request from the GDS account and the reservation found
 * in the message context. It stores the request under SU_NDC_REQUEST instead of sending it.
 * process reads both mandatory objects, then fills in three parts: the party (the agency id), the
 * payload attributes (language "en" and the helper's version number), and the request (one
 * CreateTicket carrying the order and its payment). buildIdType wraps every plain ID string in an
 * IDType.
 */
package com.evtavan.xtrip.server.gds.sundc.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

import org.iata.iata._2015._00._2018_2.iata_airdocissuerq.AmountType;
import org.iata.iata._2015._00._2018_2.iata_airdocissuerq.BankTransferType;
import org.iata.iata._2015._00._2018_2.iata_airdocissuerq.CreateTicketType;
import org.iata.iata._2015._00._2018_2.iata_airdocissuerq.IATAAirDocIssueRQ;
import org.iata.iata._2015._00._2018_2.iata_airdocissuerq.IATAPayloadStandardAttributesType;
import org.iata.iata._2015._00._2018_2.iata_airdocissuerq.IDType;
import org.iata.iata._2015._00._2018_2.iata_airdocissuerq.OrderType;
import org.iata.iata._2015._00._2018_2.iata_airdocissuerq.PartyType;
import org.iata.iata._2015._00._2018_2.iata_airdocissuerq.PaymentInfoType;
import org.iata.iata._2015._00._2018_2.iata_airdocissuerq.PaymentMethodType;
import org.iata.iata._2015._00._2018_2.iata_airdocissuerq.RequestType;
import org.iata.iata._2015._00._2018_2.iata_airdocissuerq.SenderType;
import org.iata.iata._2015._00._2018_2.iata_airdocissuerq.TravelAgencyType;

public class SuNdcAirDocIssueRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        EntityContainer<SuNdcGdsAccount> gdsAccountCtr = (EntityContainer<SuNdcGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        IATAAirDocIssueRQ airDocIssueRQ = new IATAAirDocIssueRQ();

        // The sender is a travel agency identified only by the account's agency id.
        airDocIssueRQ.setParty(buildParty(gdsAccountCtr.getEntity()));

        airDocIssueRQ.setPayloadAttributes(buildPayloadAttributes());

        airDocIssueRQ.setRequest(buildRequest(reservation));

        // The request is only put into the context, so a later step in the flow must pick it up
        // under this key.
        ctx.putObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST, airDocIssueRQ);

    }

    /**
     * Nests the agency ID inside a TravelAgency, the TravelAgency inside a Sender, and the Sender
     * inside the Party.
     */
    private static PartyType buildParty(SuNdcGdsAccount gdsAccount) {
        PartyType party = new PartyType();
        SenderType sender = new SenderType();
        TravelAgencyType travelAgency = new TravelAgencyType();
        travelAgency.setAgencyID(buildIdType(gdsAccount.getAgencyId()));
        sender.setTravelAgency(travelAgency);
        party.setSender(sender);
        return party;
    }

    private static IATAPayloadStandardAttributesType buildPayloadAttributes() {
        IATAPayloadStandardAttributesType payloadAttributes = new IATAPayloadStandardAttributesType();
        payloadAttributes.setPrimaryLangID(buildIdType("en"));
        payloadAttributes.setVersionNumber(SuNdcHelper.VERSION_NUMBER);
        return payloadAttributes;
    }

    private static IDType buildIdType(String value) {
        IDType result = new IDType();
        result.setValue(value);
        return result;
    }

    private static RequestType buildRequest(Reservation reservation) {
        RequestType request = new RequestType();

        CreateTicketType createTicket = new CreateTicketType();

        OrderType order = new OrderType();
        // The same record locator serves as both the order id and the payment's order reference,
        // so both point to one order.
        String recordLocator = SuNdcHelper.getRecordLocator(reservation);
        order.setOrderID(buildIdType(recordLocator));
        order.setOwnerCode("SU");

        PaymentInfoType paymentInfo = new PaymentInfoType();
        AmountType amount = new AmountType();
        // Sums the total equivalent fare of every product, starting from zero, so a reservation
        // with no products yields 0. For example, fares of 100.00 and 50.50 give 150.50.
        amount.setValue(AirProductHelper.getProducts(reservation).stream().map(AirProductHelper::getTotalEquivalentFare).reduce(BigDecimal.ZERO, BigDecimal::add));
        // Collapses the products' GDS currencies to their distinct values and takes the single
        // one, so all air products are expected to share one currency.
        amount.setCurCode(Streams.single(AirProductHelper.getAirProductsStream(reservation).map(Product::getGdsCurrency).distinct()));
        paymentInfo.setAmount(amount);
        paymentInfo.setOrderRefID(buildIdType(recordLocator));
        PaymentMethodType paymentMethod = new PaymentMethodType();
        // The payment method is an empty bank-transfer element, and the type code is fixed to
        // "EF".
        paymentMethod.setBankTransfer(new BankTransferType());
        paymentInfo.setPaymentMethod(paymentMethod);
        paymentInfo.setTypeCode("EF");
        order.getPaymentInfo().add(paymentInfo);

        createTicket.setOrder(order);
        // The passenger reference is the literal "None" rather than a traveller id.
        createTicket.setPaxRefID(buildIdType("None"));

        request.getCreateTicket().add(createTicket);


        return request;
    }


}
