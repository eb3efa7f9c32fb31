/*
 * Builds a bare Reservation from the order-view response and puts it under the RESERVATION key. It
 * holds only the online GDS account reference and the order ID as the default record locator. It
 * has no products, pricing date or time limit.
 */
package com.evtavan.xtrip.server.gds.sundc.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderType;

public class SuNdcOrderViewRSPreParser extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) {
        EntityContainer<SuNdcGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        IATAOrderViewRS orderViewRS = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);

        Reservation reservation = new Reservation();
        reservation.getGdsNameInfo().setOnlineGdsAccount(gdsAccountCtr.toReference());
        OrderType order = CollectionUtil.single(orderViewRS.getResponse().getOrder());
        // The record locator comes from the order ID, the same way the full parser sets it.
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.SU_NDC, RecordLocatorType.DEFAULT, order.getOrderID());
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
    }
}
