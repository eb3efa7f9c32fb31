/*
 * Builds the skeleton of an IATA OrderChangeRQ for an existing order and stores it in the message
 * context under the SU NDC request key. process reads the GDS account and the reservation from the
 * context. It then fills the four top-level parts from small static builders: the sender agency
 * and point-of-sale country come from the account, and the order ID comes from the reservation's
 * record locator. The change block holds only an empty UpdateOrderItem, and nothing in this class
 * adds items to it.
 */
package com.evtavan.xtrip.server.gds.sundc;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.iata.iata._2015._00._2018_2.iata_orderchangerq.ChangeOrderType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.CountryType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.IATAOrderChangeRQ;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.IATAPayloadStandardAttributesType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.OrderType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.POSType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PartyType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.RequestType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.SenderType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.TravelAgencyType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.UpdateOrderItemType;

public class SuNdcOrderChangeRQPreBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The account container is read once, and its entity is passed to both the party builder
        // and the point-of-sale builder.
        EntityContainer<SuNdcGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The record locator is used as the Order's OrderID inside buildRequest.
        String recordLocator = SuNdcHelper.getRecordLocator(reservation);
        IATAOrderChangeRQ orderChangeRQ = new IATAOrderChangeRQ();
        orderChangeRQ.setParty(buildParty(gdsAccountCtr.getEntity()));
        orderChangeRQ.setPayloadAttributes(buildPayloadAttributes());
        orderChangeRQ.setPointOfSale(buildPointOfSale(gdsAccountCtr.getEntity()));
        orderChangeRQ.setRequest(buildRequest(recordLocator));
        // process returns nothing, so the built request reaches later steps only through this
        // context entry.
        ctx.putObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST, orderChangeRQ);
    }

    /**
     * Nests the account's agency ID as Party > Sender > TravelAgency > AgencyID, and sets no other
     * sender details.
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

    /**
     * The language is fixed to "en", and the version comes from the SuNdcHelper constant, as in
     * the other builders shown here.
     */
    private static IATAPayloadStandardAttributesType buildPayloadAttributes() {
        IATAPayloadStandardAttributesType payloadAttributes = new IATAPayloadStandardAttributesType();
        payloadAttributes.setPrimaryLangID("en");
        payloadAttributes.setVersionNumber(SuNdcHelper.VERSION_NUMBER);
        return payloadAttributes;
    }

    /**
     * Only the code of the account's country is sent, so getCountry() must not return null or this
     * throws a NullPointerException.
     */
    private static POSType buildPointOfSale(SuNdcGdsAccount gdsAccount) {
        POSType pointOfSale = new POSType();
        CountryType country = new CountryType();
        country.setCountryCode(gdsAccount.getCountry().getCode());
        pointOfSale.setCountry(country);
        return pointOfSale;
    }

    /**
     * Creates the Request element with an empty DataLists, the Order identified by the record
     * locator, and a ChangeOrder whose UpdateOrderItem is created but left empty.
     */
    private static RequestType buildRequest(String recordLocator) {
        RequestType request = new RequestType();
        DataListsType dataLists = new DataListsType();
        request.setDataLists(dataLists);

        OrderType order = new OrderType();
        order.setOrderID(recordLocator);
        // The owner code is a fixed value and does not depend on the account or the reservation.
        order.setOwnerCode("SU");
        request.setOrder(order);

        ChangeOrderType changeOrder = new ChangeOrderType();
        request.setChangeOrder(changeOrder);

        UpdateOrderItemType updateOrderItem = new UpdateOrderItemType();
        changeOrder.setUpdateOrderItem(updateOrderItem);


        return request;
    }
}
