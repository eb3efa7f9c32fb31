/*
 * Builds an IATA OrderChangeRQ that deletes the given products from an existing order, and stores
 * it under the SU NDC request key. process takes the GDS account, the reservation and the products
 * to cancel from the context. It builds the same header and order skeleton as the pre-builder. On
 * top of that it adds the reason code "Additional Services", a DeleteOrderItem listing each
 * product's GDS ID, and one payment entry. The payment amount is the sum of the products' base
 * fares, in the currency of the reservation's first air product.
 */
package com.evtavan.xtrip.server.gds.sundc.cancelAncillaryFees;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_orderchangerq.AmountType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.BankTransferType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.ChangeOrderType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.CountryType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.DeleteOrderItemType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.IATAOrderChangeRQ;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.IATAPayloadStandardAttributesType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.OrderType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.POSType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PartyType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaymentInfoType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaymentMethodType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.RequestType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.ResponseParametersType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.SenderType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.TravelAgencyType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.UpdateOrderItemType;

public class SuNdcCancelAncillaryFeesOrderChangeRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<SuNdcGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        // Needs at least one air product in the reservation, because get(0) on an empty list
        // throws. The first product's GDS currency is used for the whole payment amount.
        String gdsCurrency = AirProductHelper.getProducts(reservation).get(0).getGdsCurrency();
        // The context value is taken as a collection of air Products. buildTotalAmount and
        // buildRefsToDeleteList both iterate it, so the payment and the delete list cover the same
        // products.
        Collection<Product> prodsToCancel=ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCTS);
        String recordLocator = SuNdcHelper.getRecordLocator(reservation);
        IATAOrderChangeRQ orderChangeRQ = new IATAOrderChangeRQ();
        orderChangeRQ.setParty(buildParty(gdsAccountCtr.getEntity()));
        orderChangeRQ.setPayloadAttributes(buildPayloadAttributes());
        orderChangeRQ.setPointOfSale(buildPointOfSale(gdsAccountCtr.getEntity()));
        // buildRequest must run before the following lines, because they read the request, its
        // change block and its update item back out through getters.
        orderChangeRQ.setRequest(buildRequest(recordLocator));

        ResponseParametersType responseParameters=new ResponseParametersType();
        responseParameters.setReasonCode("Additional Services");

        // The reason code is set on the request's order-change parameters, not on the delete item.
        orderChangeRQ.getRequest().setOrderChangeParameters(responseParameters);

        DeleteOrderItemType deleteOrderItem = new DeleteOrderItemType();
        // The delete item is attached to the update item created by buildRequest before its
        // references are filled. Filling it afterwards still works because the same object is
        // referenced.
        orderChangeRQ.getRequest().getChangeOrder().getUpdateOrderItem().setDeleteOrderItem(deleteOrderItem);


        // Adds to the list returned by getPaymentInfo(), and buildPaymentInfo always yields
        // exactly one entry.
        orderChangeRQ.getRequest().getPaymentInfo().addAll(buildPaymentInfo(prodsToCancel,gdsCurrency));

        // For products with GDS IDs "A1" and "A2", the delete list becomes ["A1", "A2"]. Duplicate
        // IDs are kept as given.
        deleteOrderItem.getOrderItemRefID().addAll(buildRefsToDeleteList(prodsToCancel));

        ctx.putObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST, orderChangeRQ);
    }



    /**
     * Returns a one-element list with a single payment: ID "PAY1", type code "EF", the summed
     * amount, and a bank-transfer method whose BankTransferType has no fields set.
     */
    private static List<PaymentInfoType> buildPaymentInfo(Collection<Product> prodsToCancel,String gdsCurrencyCode) {
        List<PaymentInfoType>payments=new ArrayList<>();
        PaymentInfoType paymentInfo=new PaymentInfoType();

        paymentInfo.setAmount(buildTotalAmount(prodsToCancel,gdsCurrencyCode));
        paymentInfo.setPaymentInfoID("PAY1");
        paymentInfo.setTypeCode("EF");

        PaymentMethodType paymentMethod=new PaymentMethodType();
        BankTransferType bankTransfer=new BankTransferType();
        paymentMethod.setBankTransfer(bankTransfer);

        paymentInfo.setPaymentMethod(paymentMethod);

        payments.add(paymentInfo);
        return payments;

    }

    /**
     * Sums the base fare of every fare in every product into one amount. The BigDecimal values are
     * summed in decimal, e.g. 0.1 + 0.2 gives 0.3. Each fare's base fare and its value must be
     * non-null.
     */
    private static AmountType buildTotalAmount(Collection<Product> prodsToCancel,String gdsCurrencyCode) {
        BigDecimal value=BigDecimal.ZERO;
        // An empty collection leaves value at zero, so the payment amount becomes 0 in the given
        // currency.
        for(BaseProduct product:prodsToCancel) {
            Product prod=(Product)product;
            // For example, if one product has base fares 100 and 50 and another has 30, the inner
            // reduce gives 150 and then 30, and value ends at 180. A product with no fares adds 0.
            value=value.add(prod.getFares().stream().map(pf-> pf.getBaseFare().getValue()).reduce(BigDecimal.ZERO,BigDecimal::add));
        }
        AmountType amount=new AmountType();
        // The currency code is the one passed in, and the fares' own currencies are not read.
        amount.setCurCode(gdsCurrencyCode);
        amount.setValue(value);
        return amount;

    }

    private static Collection<String> buildRefsToDeleteList(Collection<Product> prodsToCancel) {
        // Produces one reference per product, in the collection's iteration order.
        return prodsToCancel.stream().map(Product::getGdsId).collect(Collectors.toList());
    }

    /**
     * The header builders below match those in the other builders, but use the order-change schema
     * classes.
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
        country.setCountryCode(gdsAccount.getCountry().getCode());
        pointOfSale.setCountry(country);
        return pointOfSale;
    }

    /**
     * Builds the same order skeleton as the pre-builder: owner code "SU", the record locator as
     * OrderID, and an empty UpdateOrderItem that process fills with the delete item.
     */
    private static RequestType buildRequest(String recordLocator) {
        RequestType request = new RequestType();
        DataListsType dataLists = new DataListsType();
        request.setDataLists(dataLists);

        OrderType order = new OrderType();
        order.setOrderID(recordLocator);
        order.setOwnerCode("SU");
        request.setOrder(order);

        ChangeOrderType changeOrder = new ChangeOrderType();
        request.setChangeOrder(changeOrder);

        UpdateOrderItemType updateOrderItem = new UpdateOrderItemType();
        changeOrder.setUpdateOrderItem(updateOrderItem);


        return request;
    }
}
