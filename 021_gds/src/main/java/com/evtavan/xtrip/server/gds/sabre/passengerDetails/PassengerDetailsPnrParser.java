/*
 * Reads the PassengerDetails response payload and, only when it is of that type, puts a fresh
 * Reservation into the context. That reservation carries the online GDS account and, when the
 * response has one, the Sabre default record locator.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRS;

import org.apache.commons.lang.StringUtils;

public class PassengerDetailsPnrParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<SabreGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        Object payload = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // Any other payload type leaves the context untouched, so no RESERVATION is put for it.
        if (payload instanceof PassengerDetailsRS) {
            PassengerDetailsRS response = (PassengerDetailsRS) payload;
            Reservation reservation = new Reservation();
            reservation.getGdsNameInfo().setOnlineGdsAccount(gdsAccountCtr.toReference());
            // A missing ItineraryRef or a blank ID leaves the record locator unset, and the
            // reservation then holds only the account reference.
            if (response.getItineraryRef() != null && !StringUtils.isBlank(response.getItineraryRef().getID())) {
                CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.SABRE, RecordLocatorType.DEFAULT,
                        response.getItineraryRef().getID());
            }
            // Replaces any RESERVATION already stored under this key.
            ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
        }
    }
}
