/*
 * Copies the order ID from an OrderView response onto the reservation in the context as its
 * default record locator for SU NDC. Both the response and the reservation are read as mandatory
 * context objects, and the order is taken from the response's order list through
 * CollectionUtil.single.
 */
package com.evtavan.xtrip.server.gds.sundc.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderType;

public class SuNdcOrderViewRSUpdateOrderIDProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        IATAOrderViewRS iataOrderViewRS = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.SU_NDC, RecordLocatorType.DEFAULT, CollectionUtil.single(iataOrderViewRS.getResponse().getOrder()).getOrderID());
    }
}
