/*
 * Copies the text of the GDS remark in the context into a new remark dated now and appends it to
 * the reservation's remark list. The reservation object is changed in place, nothing new is put
 * into the context, and both objects must be present.
 */
package com.evtavan.xtrip.server.gds.sabre.addReservationRemark;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationRemark;
import com.evtavan.xtrip.common.model.gds.GdsRemark;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class AddReservationRemarkProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        GdsRemark gdsRemark = (GdsRemark) ctx.getMandatoryObject(IBusGdsContextKeys.GDS_REMARK);
        ReservationRemark rr = new ReservationRemark();
        rr.setRemarkDate(new Date());
        rr.setRemarkText(gdsRemark.getText());
        reservation.getReservationRemarks().add(rr);
    }
}
