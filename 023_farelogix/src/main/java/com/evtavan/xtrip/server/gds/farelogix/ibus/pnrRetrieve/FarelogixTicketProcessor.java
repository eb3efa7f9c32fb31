/*
 * Marks each air product in the reservation as ticketed, using the Farelogix PNR view. For each
 * product it finds the ticket info whose traveler element number equals the product's GDS id, so
 * GDS ids must already be set. From that ticket info it splits the ticket number into carrier and
 * system parts and works out the conjunction count from the flight references. It then sets the
 * issue date to now and the status to SELL. A product with no matching ticket info stops the loop
 * with a developer Xeption.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.pnrRetrieve;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.evtavan.xtrip.server.gds.farelogix.model.common.PNRIdentification;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TicketInfo;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class FarelogixTicketProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        PNRViewRS response = ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        updateReservation(reservation, response);
    }

    private void updateReservation(Reservation reservation, PNRViewRS response) throws Exception {
        for (Product prod : AirProductHelper.getProducts(reservation)) {
            TicketInfo ticketInfo = findTicketInfo(prod.getGdsId(), response.getPnrIdentification());
            // Products handled earlier in the loop keep their changes when this throws.
            if (ticketInfo == null) {
                throw Xeption.forDeveloper("can't find ticketInfo by gdsId {0}", prod.getGdsId());
            }
            updateTicketNumber(prod, ticketInfo.getTicketNumber().getValue());
            prod.setConjCount(calcConjCount(ticketInfo));
            prod.setIssueDate(new Date());
            prod.setStatus(ProductStatus.SELL);
        }
    }

    /**
     * Returns the first ticket info whose element number equals gdsId, or null if none does. gdsId
     * must not be null, because equals is called on it.
     */
    private TicketInfo findTicketInfo(String gdsId, PNRIdentification pnrIdentification) {
        for (TicketInfo ticketInfo : pnrIdentification.getTicketInfos()) {
            if (gdsId.equals(ticketInfo.getTravelerElementNumber())) {
                return ticketInfo;
            }
        }
        return null;
    }

    private void updateTicketNumber(Product prod, String gdsTicketNumber) {
        if (TextUtil.isBlank(gdsTicketNumber))
            return;
        // The first 3 characters become the carrier number and characters 3 to 12 the system
        // number, so a non-blank number needs at least 13 characters. For example, "5551234567890"
        // gives "555" and "1234567890". A blank number leaves both fields unchanged.
        prod.setCarrierNumber(gdsTicketNumber.substring(0, 3));
        prod.setSystemNumber(gdsTicketNumber.substring(3, 13));
    }

    /**
     * Keeps only the first 13 characters, so numbers that differ only after that position are
     * treated as one; a blank number becomes null.
     */
    private String getValidTicketNumber(String ticketNumber) {
        if (TextUtil.isBlank(ticketNumber))
            return null;
        return ticketNumber.substring(0, 13);
    }

    private int calcConjCount(TicketInfo ticketInfo) {
        if (ticketInfo.getFlightReferences().isEmpty())
            return 0;
        Set<String> tickeNumbers = new HashSet<>();
        for (PNRViewRS.FlightReferences fr : ticketInfo.getFlightReferences())
            tickeNumbers.add(getValidTicketNumber(fr.getTicketNumber()));
        // The conjunction count is the number of distinct ticket numbers minus one. References
        // spread over 2 distinct tickets give 1, and references all on one ticket give 0. A null
        // from a blank number counts as one more distinct entry.
        return tickeNumbers.size() - 1;
    }
}
