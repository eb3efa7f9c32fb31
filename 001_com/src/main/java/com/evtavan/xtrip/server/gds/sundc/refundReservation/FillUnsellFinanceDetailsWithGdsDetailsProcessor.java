/*
 * Fills in the equivalent fare of each product being refunded, using the NDC reshop response. Only
 * products whose uid is a key in the unsell request are handled. For each one, the single reshop
 * offer must hold one delete-order-item whose reference ID equals the product's GDS id. The
 * negated differential amount due of that item is written into the product's GDS finance details.
 * Those details are kept in the shared unsell finance details under the product's uid.
 */
package com.evtavan.xtrip.server.gds.sundc.refundReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.DeleteOrderItemType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.IATAOrderReshopRS;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.Offer1Type;

public class FillUnsellFinanceDetailsWithGdsDetailsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<String, ProductStatus> unsellRequest = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
        UnsellFinanceDetails unsellFinanceDetails = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);
        IATAOrderReshopRS orderReshopRS = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        List<Product> productsToRefund = AirProductHelper.getAirProductsStream(reservation)
                .filter(p -> unsellRequest.containsKey(p.getUid()))
                .collect(Collectors.toList());
        // The reshop results must contain exactly one offer. All refunded products are matched
        // against the delete items of that one offer.
        Offer1Type offer = CollectionUtil.single(orderReshopRS.getResponse().getReshopResults().getReshopOffers().getOffer());
        for (Product product : productsToRefund) {
            // Each refunded product needs a finance details entry under its uid. The value is set
            // on that stored object in place.
            GdsProductRefexFinanceDetails gdsProductRefexFinanceDetails = unsellFinanceDetails.getGdsDetails().get(product.getUid());
            DeleteOrderItemType deleteOrderItem = Streams.single(offer.getDeleteOrderItem().stream().filter(item -> item.getOrderItemRefID().equals(product.getGdsId())));
            // The amount due is negated, so a differential amount due of 1500 is stored as an
            // equivalent fare of -1500.
            gdsProductRefexFinanceDetails.setEquivalentFare(deleteOrderItem.getDifferentialAmountDue().getAmount().getValue().negate());
        }
    }
}
