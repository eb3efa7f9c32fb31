/*
 * Builds a stateless Sabre UpdateReservationRQ that writes the reservation's auto-cancel
 * time-limit remark. It puts the request in the context as the web-service payload along with its
 * action code. If TIME_LIMIT_REMARK holds a remark, the request updates that remark by its id;
 * otherwise it creates a new interface remark. The text is "IBE AUTO CANCEL/" followed by the time
 * limit and the JVM default time-zone id, which is the prefix
 * SaveFutureTicketingAndTimeLimitRemarkProcessor searches for. The locator comes from the
 * reservation, and the received-from agent name comes from the GDS account's transaction executor.
 */
package com.evtavan.xtrip.server.gds.sabre.repriceReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.passengerDetails.PassengerDetailsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.LocatorWithPartitionType;
import com.zendanix.webservices.pnrbuilder.v119.OperationTypePNRB;
import com.zendanix.webservices.pnrbuilder.v119.ReceivedFromPNRB;
import com.zendanix.webservices.pnrbuilder.v119.RemarkPNRB;
import com.zendanix.webservices.pnrbuilder.v119.RemarkTypePNRB;
import com.zendanix.webservices.pnrbuilder.v119.RemarkUpdatePNRB;
import com.zendanix.webservices.pnrbuilder.v119.RequestEnumerationType;
import com.zendanix.webservices.pnrbuilder.v119.RequestType;
import com.zendanix.webservices.pnrbuilder.v119.ReservationUpdateItemType;
import com.zendanix.webservices.pnrbuilder.v119.ReservationUpdateListType;
import com.zendanix.webservices.pnrbuilder.v119.UpdateReservationRQ;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang.time.FastDateFormat;

public class UpdateTimeLimitRemarkBuilder extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<SabreGdsAccount> gdsAccountCtr =
                ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // This key is optional here; it is null when no earlier step found an existing remark.
        RemarkPNRB remark = ctx.getObject(IBusGdsSabreContextKeys.TIME_LIMIT_REMARK);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // PassengerDetailsHelper works out the time limit from the context; it is only formatted
        // here.
        Date newTimeLimit = PassengerDetailsHelper.getTimelimitForRemark(ctx);
        UpdateReservationRQ request = new UpdateReservationRQ();
        request.setVersion("1.19.11");
        RequestType requestType = new RequestType();
        requestType.setRequestEnumerationType(RequestEnumerationType.STATELESS);
        request.setRequestType(requestType);
        ReservationUpdateListType reservationUpdateList = new ReservationUpdateListType();
        LocatorWithPartitionType locator = new LocatorWithPartitionType();
        // The record locator selects which reservation Sabre updates.
        locator.setString(SabreHelper.getRecordLocator(reservation));
        reservationUpdateList.setLocator(locator);
        ReservationUpdateListType.Choice choice = new ReservationUpdateListType.Choice();
        ReservationUpdateItemType reservationUpdateItem = new ReservationUpdateItemType();
        RemarkUpdatePNRB remarkUpdate = new RemarkUpdatePNRB();
        // With a found remark, operation U and its id change that remark in place; without one,
        // operation C with a null id adds a new remark. A reprice therefore replaces the old limit
        // only if TIME_LIMIT_REMARK was filled from a current read of the reservation.
        remarkUpdate.setId(remark != null ? remark.getId() : null);
        remarkUpdate.setOp(remark != null ? OperationTypePNRB.U : OperationTypePNRB.C);
        remarkUpdate.setType(RemarkTypePNRB.INTERFACE);
        remarkUpdate.setRemarkText(buildText(newTimeLimit));
        reservationUpdateItem.getRemarkUpdateList().add(remarkUpdate);
        choice.getReservationUpdateItemList().add(reservationUpdateItem);
        reservationUpdateList.setChoice(choice);
        ReceivedFromPNRB receivedFrom = new ReceivedFromPNRB();
        // The received-from field carries the account's transaction executor as the agent name.
        receivedFrom.setAgentName(gdsAccountCtr.getEntity().getTransactionExecutor());
        reservationUpdateList.setReceivedFrom(receivedFrom);
        request.setReservationUpdateList(reservationUpdateList);
        // The payload and the action code are put together and must name the same request type,
        // here UpdateReservationRQ.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "UpdateReservationRQ");
    }


    /**
     * FastDateFormat is thread-safe, so one static instance serves every call. The English locale
     * keeps the three-letter month names fixed whatever the server locale is. The pattern gives a
     * two-digit day, month abbreviation, two-digit year, a space, then 24-hour hours and minutes.
     */
    private static final FastDateFormat DF =
            FastDateFormat.getInstance("ddMMMyy HHmm", Locale.ENGLISH);

    /**
     * getInstance without a zone formats in the default time zone, so the default zone id appended
     * here names the zone the time is shown in. The whole text is upper-cased; for example, the
     * zone id Europe/Berlin is appended as EUROPE/BERLIN.
     */
    private static String buildText(Date timeLimit) {
        StringBuilder sb = new StringBuilder();
        sb.append("IBE AUTO CANCEL/");
        sb.append(DF.format(timeLimit).toUpperCase());
        sb.append(" ");
        sb.append(TimeZone.getDefault().getID().toUpperCase());
        return sb.toString();
    }

}
