/*
 * Reads an order-list response and copies the start and finish cities, with their countries, onto
 * the first Transfer product of the reservation held in the context. Only the first order of the
 * result is read, and resolving each city id is left to IwayHelper.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.orders;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.GetOrderListRS;

/**
 * Message processor to parse response from the GDS system, containing information about order.
 */
public class GetOrderListRSParser extends BaseProcessor {

    /**
     * Method to parse response from the GDS system, containing information about order.
     */
    @Override
    public void process(MessageContext ctx) {
        GetOrderListRS response = (GetOrderListRS) ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_NG_RESPONSE);
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Transfer product = (Transfer) reservation.getProducts().get(0);
        // An empty order list throws IndexOutOfBoundsException here, before the product is
        // touched.
        GetOrderListRS.Result.Order order = response.getResult().getOrders().get(0);
        // Each call passes a city id plus two setter references, so the helper can fill both city
        // and country on the product through them.
        IwayHelper.setCityWithCountry(order.getStartPlace().getCityId(), product::setStartCity, product::setStartCountry);
        IwayHelper.setCityWithCountry(order.getFinishPlace().getCityId(), product::setEndCity, product::setEndCountry);
    }
}
