/*
 * Decides, as a "true" or "false" routing key, whether the PNR's future-ticketing entry must be
 * rewritten. With no such entry in the context it answers "true". Otherwise it builds the
 * ticketing block from the context and answers "true" unless that block matches the existing entry
 * by TAW code, pseudo city code, date and time.
 */
package com.evtavan.xtrip.server.gds.sabre.repriceReservation;

import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.passengerDetails.PassengerDetailsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;
import com.zendanix.webservices.pnrbuilder.v119.FutureTicketingPNRB;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.Locale;

public class HasToUpdate7TAWProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        FutureTicketingPNRB ticketTimeLimit = (FutureTicketingPNRB) ctx.getObject(IBusGdsSabreContextKeys.FUTURE_TICKETING);
        if (ticketTimeLimit == null) {
            return Boolean.toString(true);
        }

        PassengerDetailsRQ.TravelItineraryAddInfoRQ.AgencyInfo.Ticketing ticketing = PassengerDetailsHelper.build7TAWBlock(ctx);
        return Boolean.toString(!matches(ticketing, ticketTimeLimit));
    }

    /**
     * Response times lack the trailing M of AM or PM, so it is appended before parsing. hh needs
     * two digits, so "0230P" becomes "0230PM", which is 14:30.
     */
    private static final DateTimeFormatter DTF_hhmma = DateTimeFormatter.ofPattern("hhmma", Locale.ENGLISH);
    private static final DateTimeFormatter DTF_HHmm = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter DTF_ddMMMyyyy = new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("ddMMMyyyy").toFormatter(Locale.ENGLISH);
    private static final DateTimeFormatter DTF_yyyyMMdd = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /**
     * Checks run in order; when neither side has a time, the entries match without comparing
     * dates. The requested limit must hold month and day in its first five characters and HH:mm
     * from index 6.
     */
    private static boolean matches(PassengerDetailsRQ.TravelItineraryAddInfoRQ.AgencyInfo.Ticketing ticketing, FutureTicketingPNRB ticketTimeLimit) {
        try {
            if (!ticketTimeLimit.getCode().equals("TAW")) {
                return false;
            }
            if (!ticketTimeLimit.getBranchPCC().equals(ticketing.getPseudoCityCode())) {
                return false;
            }
            if (ticketTimeLimit.getTime() == null && ticketing.getTicketTimeLimit() != null) {
                return false;
            }
            if (ticketTimeLimit.getTime() != null && ticketing.getTicketTimeLimit() == null) {
                return false;
            }

            if (ticketTimeLimit.getTime() == null && ticketing.getTicketTimeLimit() == null) {
                return true;
            }

            // Both dates get the current year, so only day and month are in effect compared.
            String year = Integer.toString(LocalDate.now().getYear());

            if (!LocalDate.parse(year + "-" + ticketing.getTicketTimeLimit().substring(0, 5), DTF_yyyyMMdd).equals(LocalDate.parse(ticketTimeLimit.getDate() + year, DTF_ddMMMyyyy))) {
                return false;
            }

            if (LocalTime.parse(ticketing.getTicketTimeLimit().substring(6), DTF_HHmm).equals(LocalTime.parse(ticketTimeLimit.getTime() + "M", DTF_hhmma))) {
                return true;
            }

            return false;
        } catch (IndexOutOfBoundsException ex) {
            // Only index errors are caught here; a parse failure or a null field leaves the method
            // with its exception.
            IncidentsLog.reportException("unexpected RS.ticketTimeLimit=" + ticketTimeLimit + ", RQ.ticketTimeLimit=" + ticketing.getTicketTimeLimit(), ex);
            return false;
        }
    }
}
