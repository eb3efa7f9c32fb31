/*
 * Builds a Farelogix ticket issue request for every air passenger of a reservation and stores it
 * in the context under the Farelogix request key. The processor takes the required reservation and
 * an optional form of payment. buildRequest lists each air product as a ticketed traveler with the
 * flight segments to ticket. buildQualifierGroup then adds one payment form covering all those
 * travelers. A card on the FOP is sent as credit card data; otherwise the payment form carries
 * CASH.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.TicketIssueRQ;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Request: TicketIssueRQ
 */
public class FarelogixTicketIssueRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Fop fop = (Fop) ctx.getObject(IBusMidofficeContextKeys.FOP);
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST, buildRequest(reservation, fop));
    }

    private TicketIssueRQ buildRequest(Reservation reservation, Fop fop) {
        TicketIssueRQ result = new TicketIssueRQ();
        result.setReValidate(true);
        result.setRecordLocator(FarelogixHelper.getRecordLocator(reservation));
        TicketIssueRQ.TravelerReq travellerReq = new TicketIssueRQ.TravelerReq();
        List<String> productGdsIds = new ArrayList<>();
        // Flights are built once, from the first air product, and the same element numbers are
        // attached to every traveler. All products are therefore taken to fly the same segments.
        List<TicketIssueRQ.TktFlight> tktFlights = null;
        for (Product product : AirProductHelper.getProducts(reservation)) {
            TicketIssueRQ.TktTraveler tt = new TicketIssueRQ.TktTraveler();
            tt.setElementNumber(product.getGdsId());
            // The GDS ids gathered here, in product order, become the traveler list of the payment
            // form.
            productGdsIds.add(product.getGdsId());
            if (tktFlights == null)
                tktFlights = buildTktFlights(product);
            tt.getTktFlights().addAll(tktFlights);
            travellerReq.getTktTravelers().add(tt);
        }
        result.setTravelerReq(travellerReq);
        result.setQualifierGroup(buildQualifierGroup(fop, productGdsIds));
        return result;
    }

    /**
     * Element numbers come from the GDS ids of the segments reached through the product's segment
     * tariffs, in the order AirProductHelper returns them.
     */
    private List<TicketIssueRQ.TktFlight> buildTktFlights(Product product) {
        List<TicketIssueRQ.TktFlight> result = new ArrayList<>();
        for (Segment segment : AirProductHelper.getSegments(product.getSegmentTariffs())) {
            TicketIssueRQ.TktFlight tf = new TicketIssueRQ.TktFlight();
            tf.setElementNumber(segment.getGdsId());
            result.add(tf);
        }
        return result;
    }

    private TicketIssueRQ.QualifierGroup buildQualifierGroup(Fop fop, List<String> productGdsIds) {
        // A missing FOP counts as INVOICE. Any FOP without a card, whatever its type, ends up with
        // the others entry CASH.
        PaymentType paymentType = fop == null ? PaymentType.INVOICE : fop.getType();
        TicketIssueRQ.QualifierGroup result = new TicketIssueRQ.QualifierGroup();
        TicketIssueRQ.FormOfPayment pf = new TicketIssueRQ.FormOfPayment();
        if (fop != null && fop.getCard() != null) {
            pf.getCreditCards().add(buildCredicCard(fop.getCard()));
        } else if (paymentType == PaymentType.CASH) {
            pf.getOthers().add("CASH");
        } else {
            pf.getOthers().add("CASH");
        }
        pf.getTravelers().addAll(buildTravelers(productGdsIds));
        result.getPaymentForms().add(pf);
        return result;
    }

    private TicketIssueRQ.CreditCard buildCredicCard(Card card) {
        TicketIssueRQ.CreditCard result = new TicketIssueRQ.CreditCard();
        result.setCcCode(getCardVendorCode(card.getVendor()));
        result.setCcNumber(card.getNumber());
        result.setSecurityID(card.getSecurityCode());
        result.setCardholderLastName(card.getNameOnCard());
        result.setCcExpiration(buildCcExpiration(card.getExpiration()));
        return result;
    }

    /**
     * Maps the card vendor to a two-letter card code, e.g. VISA gives VI and MASTERCARD gives CA.
     * A null vendor or any unlisted vendor gives null.
     */
    private String getCardVendorCode(CardVendor vendor) {
        if (vendor == null)
            return null;
        switch (vendor) {
            case VISA:
                return "VI";
            case MASTERCARD:
                return "CA";
            case AMEX:
                return "AX";
            case DINERS_CLUB:
                return "DC";
            default:
                return null;
        }
    }

    /**
     * Calendar months run from 0, so one is added, and only the last two digits of the year are
     * kept. For example, month index 11 in a year ending in 29 gives month 12 and year 29.
     */
    private TicketIssueRQ.CCExpiration buildCcExpiration(Date expiration) {
        TicketIssueRQ.CCExpiration result = new TicketIssueRQ.CCExpiration();
        Calendar cal = Calendar.getInstance();
        cal.setTime(expiration);
        result.setMonth(cal.get(Calendar.MONTH) + 1);
        result.setYear(cal.get(Calendar.YEAR) % 100);
        return result;
    }

    private List<TicketIssueRQ.Traveler> buildTravelers(List<String> productGdsIds) {
        List<TicketIssueRQ.Traveler> result = new ArrayList<>();
        for (String gdsId : productGdsIds) {
            TicketIssueRQ.Traveler tr = new TicketIssueRQ.Traveler();
            tr.setTravelerElementNumber(gdsId);
            result.add(tr);
        }
        return result;
    }
}
