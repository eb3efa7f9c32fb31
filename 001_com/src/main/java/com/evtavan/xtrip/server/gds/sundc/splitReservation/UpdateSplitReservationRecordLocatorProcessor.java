/*
 * Reads the order reference ID from the SU NDC order view response and stores it on the split
 * reservation as its default SU NDC record locator. The response must already be in the context,
 * next to the split reservation that will receive the locator.
 */
package com.evtavan.xtrip.server.gds.sundc.splitReservation;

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
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.Order1Type;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderType;

/**
 * update split reservation's gds recordLocator
 *
 */
@SuppressWarnings("Duplicates")
public class UpdateSplitReservationRecordLocatorProcessor  extends BaseProcessor{
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation splitReservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.SPLIT_RESERVATION);
        IATAOrderViewRS orderViewRS = (IATAOrderViewRS) ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        // The locator is the order reference of the single order key of the single order in the
        // response, so both levels are read through single.
        String splitLocator = CollectionUtil.single(CollectionUtil.single(orderViewRS.getResponse().getOrder()).getOrderKeys()).getOrderRefID();
        // Stored under GdsName.SU_NDC with the DEFAULT locator type.
        CommonReservationGdsNameInfoHelper.setRecordLocator(splitReservation, GdsName.SU_NDC, RecordLocatorType.DEFAULT, splitLocator);
    }
}
