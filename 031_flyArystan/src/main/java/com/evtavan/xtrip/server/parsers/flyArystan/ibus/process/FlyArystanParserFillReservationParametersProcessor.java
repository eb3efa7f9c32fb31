/*
 * Copies booking-level data from the parsed booking node onto the reservation and its booking
 * file, taking agency, subagency, agent, sales point and GDS account from the message context. It
 * needs the booking node and a reservation in the context; the find-booking processor stores such
 * a reservation when it creates a new booking file. Agency and customer profile already on the
 * booking file are kept, while the reservation fields are overwritten on each run.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.gds.flyArystan.FlyArystanGdsAccount;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.IBusProfileContextKeys;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.hititcs.crane.ws.main.AirBookingType;

public class FlyArystanParserFillReservationParametersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        AirBookingType bookingNode = ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_BOOKING_NODE);
        Reservation reservation = ctx.getMandatoryObject(IBusParsersContextKeys.RESERVATION);
        BookingFile bookingFile = reservation.getBookingFile();
        // The booking file creation date and the reservation date both come from the same
        // reservation creation timestamp, converted without time zone.
        bookingFile.setCreateDate(MiscUtil.toDateWithoutTimeZone(bookingNode.getAirReservation().getDateCreated()));
        // These use getObject rather than getMandatoryObject, so any of them may be null and is
        // then written onto the reservation as null.
        EntityReference<Organization> agencyRef = ctx.getObject(IBusProfileContextKeys.AGENCY);
        EntityReference<Organization> subagencyRef = ctx.getObject(IBusProfileContextKeys.SUBAGENCY);
        EntityReference<Person> agentRef = ctx.getObject(IBusProfileContextKeys.AGENT);
        String agentCode = bookingNode.getAirReservation().getArrangerInfo().getUserCode();
        EntityReference<SalesPoint> salesPointRef = ctx.getObject(IBusProfileContextKeys.SALES_POINT);
        EntityContainer<FlyArystanGdsAccount> gdsAccountCtr = ctx.getObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        if (bookingFile.getAgency() == null) {
            bookingFile.setAgency(agencyRef);
        }
        if (bookingFile.getCustomerProfile() == null) {
            // A booking file without a customer gets the retail profile; if there is none, the
            // customer stays null.
            EntityContainer<Organization> clientCtr = ProfileHelper.getRetailProfileContainer();
            bookingFile.setCustomerProfile(clientCtr == null ? null : clientCtr.toReference());
        }
        reservation.setBookingAgent(agentRef);
        CommonReservationGdsNameInfoHelper.setBookingAgentDutyCode(reservation, GdsName.FLY_ARYSTAN, agentCode);
        // getPnr joins the ID and reference ID with a slash, and setRecordLocator splits them
        // again into two separate locator entries.
        String recordLocator = FlyArystanParserHelper.getPnr(bookingNode);
        FlyArystanParserHelper.setRecordLocator(reservation, recordLocator);
        // The online account is linked only when one is in the context; otherwise any earlier
        // value is left as it is.
        if (gdsAccountCtr != null) {
            reservation.getGdsNameInfo().setOnlineGdsAccount(gdsAccountCtr.toReference());
        }
        reservation.setResDate(MiscUtil.toDateWithoutTimeZone(bookingNode.getAirReservation().getDateCreated()));
        reservation.setSalesPoint(salesPointRef);
        reservation.setSubagency(subagencyRef);
        reservation.setType(ReservationType.OFFLINE);
    }
}
