/*
 * Copies the text of each GDS remark in the context onto a new remark record. Each record is
 * stamped with the current time and appended to the reservation's remark list.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationRemark;
import com.evtavan.xtrip.common.model.gds.GdsRemark;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Date;

/**
 * Добавляет полученную ремарки к резервации
 * Необходимые входящие объекты
 * <ul>
 *     <li>RESERVATION - обрабатываемая резервация - {@link Reservation}</li>
 *     <li>GDS_REMARKS - коллекция ремарок - {@link Collection} of {@link GdsRemark} </li>
 * </ul>
 */
public class AddReservationRemarksProcessor extends BaseProcessor {
    @Override
    @SuppressWarnings("unchecked")
    public void process(final MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Collection<GdsRemark> gdsRemarks = (Collection<GdsRemark>) ctx.getMandatoryObject(IBusGdsContextKeys.GDS_REMARKS);
        // An empty collection adds nothing. Texts are not checked against existing remarks, so
        // running the step twice appends every text twice.
        for (GdsRemark gdsRemark : gdsRemarks) {
            ReservationRemark rr = new ReservationRemark();
            // A new Date is created for each remark, so all records carry the time of this run,
            // not any time from the GDS remark.
            rr.setRemarkDate(new Date());
            rr.setRemarkText(gdsRemark.getText());
            reservation.getReservationRemarks().add(rr);
        }
    }
}
