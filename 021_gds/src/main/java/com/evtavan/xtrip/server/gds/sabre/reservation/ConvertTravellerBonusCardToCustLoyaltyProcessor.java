/*
 * Builds a Sabre PassengerDetails CustLoyalty element for one airline bonus card and one passenger
 * name number, then stores it in the context. It first finds which carriers in the itinerary can
 * credit the card. A carrier counts if it is the card's airline or the receiving carrier of a
 * frequent-traveller agreement owned by that airline. The itinerary comes from a Flight in the
 * context when one is present, else from the reservation's first product, so each helper has a
 * Flight and a Product form with the same logic. Depending on that carrier set and two configured
 * flags, the element gets a carrier-code list or segment numbers, or the step returns early or
 * throws.
 */
package com.evtavan.xtrip.server.gds.sabre.reservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.FrequentTravellerAgreements;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ConvertTravellerBonusCardToCustLoyaltyProcessor extends BaseProcessor {


    /**
     * When true, a card with no compatible carrier in the itinerary yields no loyalty element at
     * all.
     */
    private boolean skipIncompatible;
    /**
     * When true, more than four compatible carriers lead to segment numbers being sent instead of
     * an error being thrown.
     */
    private boolean trySegmentNumbers;


    @Override
    public void configure(Map<String, String> parameters) {
        super.configure(parameters);
        // Boolean.parseBoolean returns false for a missing parameter or any text other than "true"
        // in any case, so both flags are off by default.
        skipIncompatible = Boolean.parseBoolean(parameters.get("skip_incompatible"));
        trySegmentNumbers = Boolean.parseBoolean(parameters.get("try_segment_numbers"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        BookingAirlineBonusCard card = ctx.getMandatoryObject(IBusGdsContextKeys.BOOKING_AIRLINE_BONUS_CARD);
        String nameNumber = ctx.getMandatoryObject(IBusGdsSabreContextKeys.NAME_NUMBER);
        PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.CustLoyalty loyalty =
                new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.CustLoyalty();
        loyalty.setMembershipID(card.getNumber());
        loyalty.setNameNumber(nameNumber);
        loyalty.setProgramID(SabreHelper.getNativeCode(card.getAirline()));
        Collection<DictionaryReference<Airline>> compatibleAirlines =null;
        Flight flight=null;
        Product product=null;
        if (ctx.hasObject(IBusGdsContextKeys.FLIGHT)){
            flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
            compatibleAirlines = getCompatibleAirlinesForFFCard(flight, card.getAirline());
        }else {
            // Without a flight, only the reservation's first product is examined; get(0) throws if
            // the reservation has no products.
            Reservation reservation =  ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
            product=GDSHelper.getProducts(reservation).get(0);
            compatibleAirlines = getCompatibleAirlinesForFFCard(product, card.getAirline());
        }
        // With no compatible carrier and skipIncompatible off, execution falls through and the
        // element is stored with only membership, name number and program id.
        if (compatibleAirlines.isEmpty()) {
            if (skipIncompatible) {
                return;
            }
        } else if (compatibleAirlines.size() > 1 || !compatibleAirlines.contains(card.getAirline())) {
            // The limit of four matches the end-user message; above it, the step either fails or
            // restricts by segment numbers.
            if (compatibleAirlines.size() > 4) {
                if (!trySegmentNumbers) {
                    throw Xeption.forEndUser("Unable to add FF card to more than 4 airlines, try to book without " +
                            "FF info and ask the agent to add it manually later");
                } else {
                    String segmentNumbers = flight!=null?getApplicableSegmentsString(flight, card.getAirline())
                            :getApplicableSegmentsString(product, card.getAirline());
                    // A null result means no partner segment was found, and the element is then
                    // stored without segment numbers.
                    if (segmentNumbers != null) {
                        loyalty.setSegmentNumber(segmentNumbers);
                    }
                }
            } else {
                // For example, compatible carriers with native codes A and B build "A,B," and the
                // trim below leaves "A,B".
                StringBuilder sb = new StringBuilder(12);
                for (DictionaryReference<Airline> airline : compatibleAirlines) {
                    sb.append(SabreHelper.getNativeCode(airline));
                    sb.append(',');
                }
                // The set is non-empty on this branch, so cutting one character always drops the
                // trailing comma.
                sb.setLength(sb.length() - 1);
                loyalty.setTravelingCarrierCode(sb.toString());
            }
        }
        ctx.putObject(IBusGdsSabreContextKeys.CUST_LOYALTY, loyalty);
    }


    /**
     * Walks every segment of every tariff in order and uses contains to keep each carrier once, in
     * the order it first appears. A carrier is kept if it is the card's airline or matches any
     * agreement's receiving carrier.
     */
    private static List<DictionaryReference<Airline>> getCompatibleAirlinesForFFCard(Flight flight, DictionaryReference<Airline> cardOwnerAirline) {
        Collection<FrequentTravellerAgreements> agreements =
                SabreServerHelper.getFrequentTravellerAgreementsByOwningCarrier(cardOwnerAirline);
        List<DictionaryReference<Airline>> compatibleAirlines = new ArrayList<>(4);
        for (FlightSegmentTariff fst : flight.getSegmentTariffs()) {
            for (FlightSegment fs : fst.getSegments()) {
                DictionaryReference<Airline> airline = fs.getAirline();
                if (!compatibleAirlines.contains(airline)) {
                    if (airline.equals(cardOwnerAirline)) {
                        compatibleAirlines.add(airline);
                    } else {
                        for (FrequentTravellerAgreements agreement : agreements) {
                            if (airline.equals(agreement.getReceivingCarrier())) {
                                compatibleAirlines.add(airline);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return compatibleAirlines;
    }

    /**
     * Same rule as the Flight form, but it reads the booked product's segment tariffs.
     */
    private static List<DictionaryReference<Airline>> getCompatibleAirlinesForFFCard(Product product, DictionaryReference<Airline> cardOwnerAirline) {
        Collection<FrequentTravellerAgreements> agreements =
                SabreServerHelper.getFrequentTravellerAgreementsByOwningCarrier(cardOwnerAirline);
        List<DictionaryReference<Airline>> compatibleAirlines = new ArrayList<>(4);
        for (SegmentTariff fst : product.getSegmentTariffs()) {
            for (Segment fs : fst.getSegments()) {
                DictionaryReference<Airline> airline = fs.getAirline();
                if (!compatibleAirlines.contains(airline)) {
                    if (airline.equals(cardOwnerAirline)) {
                        compatibleAirlines.add(airline);
                    } else {
                        for (FrequentTravellerAgreements agreement : agreements) {
                            if (airline.equals(agreement.getReceivingCarrier())) {
                                compatibleAirlines.add(airline);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return compatibleAirlines;
    }


    /**
     * Numbers segments from 1 across all tariffs and lists those flown by the card's airline or by
     * a partner. It returns null unless at least one partner segment exists. For example, segments
     * on the card airline, an unrelated carrier and a partner give "1,3"; segments only on the
     * card airline give null.
     */
    private static String getApplicableSegmentsString(Flight flight, DictionaryReference<Airline> cardOwnerAirline) {
        Collection<FrequentTravellerAgreements> agreements =
                SabreServerHelper.getFrequentTravellerAgreementsByOwningCarrier(cardOwnerAirline);
        StringBuilder sb = new StringBuilder();
        int segmentNumber = 1;
        boolean hasPartnerSegments = false;
        for (FlightSegmentTariff fst : flight.getSegmentTariffs()) {
            for (FlightSegment fs : fst.getSegments()) {
                DictionaryReference<Airline> airline = fs.getAirline();
                if (!airline.equals(cardOwnerAirline)) {
                    for (FrequentTravellerAgreements agreement : agreements) {
                        if (airline.equals(agreement.getReceivingCarrier())) {
                            sb.append(segmentNumber);
                            sb.append(',');
                            hasPartnerSegments = true;
                            break;
                        }
                    }
                } else {
                    sb.append(segmentNumber);
                    sb.append(',');
                }
                // The counter advances for every segment, including those left out, so the numbers
                // match positions in the whole itinerary.
                segmentNumber++;
            }
        }
        if (hasPartnerSegments && sb.length() > 0) {
            sb.setLength(sb.length() - 1);
            return sb.toString();
        } else {
            return null;
        }
    }

    /**
     * Same numbering and null rule as the Flight form, applied to the product's segments.
     */
    private static String getApplicableSegmentsString(Product product, DictionaryReference<Airline> cardOwnerAirline) {
        Collection<FrequentTravellerAgreements> agreements =
                SabreServerHelper.getFrequentTravellerAgreementsByOwningCarrier(cardOwnerAirline);
        StringBuilder sb = new StringBuilder();
        int segmentNumber = 1;
        boolean hasPartnerSegments = false;
        for (SegmentTariff fst : product.getSegmentTariffs()) {
            for (Segment fs : fst.getSegments()) {
                DictionaryReference<Airline> airline = fs.getAirline();
                if (!airline.equals(cardOwnerAirline)) {
                    for (FrequentTravellerAgreements agreement : agreements) {
                        if (airline.equals(agreement.getReceivingCarrier())) {
                            sb.append(segmentNumber);
                            sb.append(',');
                            hasPartnerSegments = true;
                            break;
                        }
                    }
                } else {
                    sb.append(segmentNumber);
                    sb.append(',');
                }
                segmentNumber++;
            }
        }
        if (hasPartnerSegments && sb.length() > 0) {
            sb.setLength(sb.length() - 1);
            return sb.toString();
        } else {
            return null;
        }
    }

}
