/*
 * Checks the OrderViewRS returned after the ancillary cancellation and updates the requested
 * products. It reads the products and the response from the context, takes the single order
 * through CollectionUtil.single, and collects the IDs of that order's items. A product whose GDS
 * ID still appears among those items raises a developer-facing Xeption. Each other product gets
 * the REJECTED request status.
 */
package com.evtavan.xtrip.server.gds.sundc.cancelAncillaryFees;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.air.MCOReservationRequestStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderItemType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.ResponseType;

public class SuNdcCancelAncillaryFeesOrderViewRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<Product> products = ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCTS);
        IATAOrderViewRS iataOrderViewRS =
                (IATAOrderViewRS)ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        ResponseType response=iataOrderViewRS.getResponse();
        OrderType order=CollectionUtil.single(response.getOrder());
        // The IDs go into a List, which contains searches linearly once per product.
        List<String> orderItemIDs=order.getOrderItem()
                .stream()
                .map(OrderItemType::getOrderItemID)
                .collect(Collectors.toList());
        // Products are handled in iteration order, so products before a failing one already have
        // their status set when the exception is thrown.
        for(Product mco:products) {
            if(orderItemIDs.contains(mco.getGdsId())) {
                throw Xeption.forDeveloper("mco with gdsId {0} wasn't cancelled", mco.getGdsId());
            }
            mco.setMcoReservationRequestStatus(MCOReservationRequestStatus.REJECTED);
        }
    }
}
