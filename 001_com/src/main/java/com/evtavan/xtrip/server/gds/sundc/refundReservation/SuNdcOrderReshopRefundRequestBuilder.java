/*
 * Fills the order-reshop request in the message context with deletions of the order items of the
 * air products named in the unsell request. process only fetches the context objects and attaches
 * the result. buildRequest creates the whole request, addressed by the reservation's record
 * locator.
 */
package com.evtavan.xtrip.server.gds.sundc.refundReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.DeleteOrderItemType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.IATAOrderReshopRQ;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.RequestType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.ReshopOrderType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.ResponseParametersType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.ServiceOrderType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.UpdateOrderType;

public class SuNdcOrderReshopRefundRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<String, ProductStatus> unsellRequest = (Map<String, ProductStatus>) ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
        IATAOrderReshopRQ orderReshopRQ = (IATAOrderReshopRQ) ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST);
        orderReshopRQ.setRequest(buildRequest(reservation, unsellRequest));
    }

    /**
     * Builds and returns a new request from the reservation and the unsell request keys, writing
     * nothing to the context.
     */
    private static RequestType buildRequest(Reservation reservation, Map<String, ProductStatus> unsellRequest) {
        RequestType request = new RequestType();
        request.setOrderRefID(SuNdcHelper.getRecordLocator(reservation));
        ResponseParametersType reshopParameters = new ResponseParametersType();
        // The reshop parameters are set as an empty object with no fields filled.
        request.setReshopParameters(reshopParameters);
        UpdateOrderType updateOrder = new UpdateOrderType();
        ReshopOrderType reshopOrder = new ReshopOrderType();
        ServiceOrderType serviceOrder = new ServiceOrderType();
        // Each matching product becomes its own DeleteOrderItem holding one GDS ID, unlike the
        // order-change builder, which lists all IDs in one item. With no matching product the list
        // stays empty and no error is raised here.
        serviceOrder.getDeleteOrderItem().addAll(
                AirProductHelper.getAirProductsStream(reservation)
                        .filter(p -> unsellRequest.containsKey(p.getUid()))
                        .map(Product::getGdsId)
                        .map(gdsId -> {
                            DeleteOrderItemType deleteOrderItem = new DeleteOrderItemType();
                            deleteOrderItem.setOrderItemRefID(gdsId);
                            return deleteOrderItem;
                        })
                        .collect(Collectors.toList())
        );
        reshopOrder.setServiceOrder(serviceOrder);
        updateOrder.setReshopOrder(reshopOrder);
        request.setUpdateOrder(updateOrder);
        return request;
    }
}
