/*
 * Rewrites each product of a reservation from the Sabre reservation response. Valid price quotes
 * are indexed by passenger type code, and each product takes its fares, GDS currency, taxes, OB
 * fees, endorsement, fare calculation and fare overlay from its quote. PriceComponents captures
 * the product's amounts before they are overwritten, and the quote's amounts, so the two totals
 * can be compared and a change reported as a context message. When segment counts agree, each
 * segment is then refreshed from the itinerary and the quote, and gets luggage details from
 * context maps keyed by passenger type and flight.
 */
package com.evtavan.xtrip.server.gds.sabre.repriceReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.OBFeesInfo;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.GDSRepriceHelper;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.ns.ticketing.pqs.AmountPattern;
import com.zendanix.ns.ticketing.pqs.PriceQuoteDetails;
import com.zendanix.ns.ticketing.pqs.PriceQuoteDetailsSegmentInfo;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.time.FastDateFormat;

public class GetReservationReadUpdateAfterRepriceProcessor extends BaseProcessor {

    /**
     * Formats segment start dates for the flight key of the luggage maps.
     */
    private final static FastDateFormat DF = FastDateFormat.getInstance("yyyy-MM-dd");

    @Override
    public void process(MessageContext ctx) throws Exception {
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<String, String> endorsements = ctx.getMandatoryObject(IBusGdsSabreContextKeys.ENDORSEMENTS);
        Map<String, List<String>> cabinInfo = ctx.getMandatoryObject(IBusGdsSabreContextKeys.CABIN_INFO);
        Map<String, Map<List<String>, ExtendedLuggageInfo>> luggageInfo = ctx.getMandatoryObject(IBusGdsSabreContextKeys.LUGGAGE_INFO);
        Map<String, Map<List<String>, ExtendedLuggageInfo>> cabinLuggageInfo = ctx.getMandatoryObject(IBusGdsSabreContextKeys.CABIN_LUGGAGE_INFO);

        // If two valid quotes give the same type code, the later one wins.
        Map<String, PriceQuoteDetails> pqs = new HashMap<>();
        for (PriceQuoteDetails pq : GetReservationHelper.getValidPriceQuotes(response)) {
            pqs.put(GetReservationHelper.deteminePassengerTypeCode(pq), pq);
        }
        for (Product prod : GDSHelper.getProducts(reservation)) {
            String type = SabreHelper.getNativeCode(prod.getPassengerType());
            // Each product's passenger type needs a quote; a null pq fails in the constructor
            // below.
            PriceQuoteDetails pq = pqs.get(type);

            // Built before the fare and taxes are overwritten below, or the comparison would see
            // the new values. Taxes are copied into new objects, so clearing the product's list
            // leaves them intact.
            PriceComponents oldComponents = new PriceComponents(prod);
            PriceComponents newComponents = new PriceComponents(pq);

            // First fare without a segment tariff; the code expects one to exist, or setBaseFare
            // throws.
            ProductFare theFare = PriceComponents.getTheFare(prod);
            Money baseFare = new Money();
            baseFare.setValue(newComponents.baseFare.getFirst());
            baseFare.setCurrency(newComponents.baseFare.getSecond());
            theFare.setBaseFare(baseFare);

            theFare.setEquivalentFare(newComponents.equivFare.getFirst());
            // Only the amount fits the fare, so its currency becomes the product's GDS currency.
            prod.setGdsCurrency(newComponents.equivFare.getSecond());

            // Taxes are replaced as a whole, not merged with the old ones.
            prod.getTaxes().clear();
            for (GetReservationHelper.TaxAbstraction ta : newComponents.taxes) {
                prod.getTaxes().add(ta.toProductTax());
            }

            OBFeesInfo obFeesInfo = new OBFeesInfo();
            // Otherwise the product keeps its previous OB fees info.
            if (GetReservationHelper.parseObFeesInfo(pq, obFeesInfo)) {
                prod.setObFeesInfo(obFeesInfo);
            }

            // Totals are the equivalent fare plus tax equivalent amounts. An old fare of 10000
            // with taxes 1500 and 500 gives 12000; a new fare of 10500 with the same taxes gives
            // 12500, so a message is added.
            if (!MiscUtil.equals(oldComponents.getTotal(), newComponents.getTotal())) {
                // hidden fee is included in the totals shown in this message
                BigDecimal hiddenFee = GDSRepriceHelper.getHiddenFee(prod);
                // Placeholders: 0 is the short product name, 1 and 2 the old total plus hidden fee
                // with its currency, and 3 and 4 the same for the new total.
                ctx.addMessage(SystemHelper.createMessage(MessageType.MESSAGE, "\u041f\u043e\u043b\u043d\u0430\u044f \u0441\u0442\u043e\u0438\u043c\u043e\u0441\u0442\u044c \u0431\u0438\u043b\u0435\u0442\u0430 {0} \u0431\u044b\u043b\u0430 \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u0430 \u0441 {1} {2} \u043d\u0430 {3} {4}",
                        AirProductHelper.getShortNameString(prod),
                        oldComponents.getTotal().getFirst().add(hiddenFee), oldComponents.getTotal().getSecond(),
                        newComponents.getTotal().getFirst().add(hiddenFee), newComponents.getTotal().getSecond()
                ));
            }

            // A traveller missing from the endorsements map passes null as extra text.
            prod.setEndorsement(GetReservationHelper.buildProductEndorsement(pq, endorsements.get(prod.getTraveller().getUid())));

            prod.setFareCalculationData(pq.getFareInfo().getFareCalculation().getString());

            prod.setFareOverlay(GetReservationHelper.parseFareOverlay(pq));

            // Both maps are keyed by text matching a segment's GDS id: the segment number here and
            // the itinerary sequence below.
            Map<String, PriceQuoteDetailsSegmentInfo> pqSegments = new HashMap<>();
            pq.getSegmentInfoList().forEach(si ->
                pqSegments.put(si.getSegNumber(), si)
            );
            Map<String, AirType> itinSegments = new HashMap<>();
            GetReservationHelper.getAirs(response).forEach(air ->
                itinSegments.put(air.getSequence().toString(), air)
            );
            // Cabins are taken one per segment in tariff order, so this type's list needs one
            // entry per segment. A missing type fails on iterator(), and too few cabins fail in
            // next().
            Iterator<String> cabinsItr = cabinInfo.get(SabreHelper.getNativeCode(prod.getPassengerType())).iterator();

            String passengerTypeCode = SabreHelper.getNativeCode(prod.getPassengerType());
            Map<List<String>, ExtendedLuggageInfo> ptcLuggageInfo = luggageInfo.get(passengerTypeCode);
            Map<List<String>, ExtendedLuggageInfo> ptcCabinLuggageInfo = cabinLuggageInfo.get(passengerTypeCode);

            // segments are updated only when their count matches the price quote segments
            if (prod.getSegmentTariffs().stream().mapToInt(t -> t.getSegments().size()).sum() == pqSegments.size()) {
                // The sum spans all tariffs: tariffs with 2 and 1 segments match 3 quote segments.
                // On a mismatch no segment changes, though the prices above were already
                // rewritten.
                for (SegmentTariff st : prod.getSegmentTariffs()) {
                    if (st.getSegments().isEmpty()) {
                        continue;
                    }
                    for (Segment s : st.getSegments()) {
                        AirType itinSegment = itinSegments.get(s.getGdsId());
                        GetReservationHelper.updateSegmentFromItinSegment(s, itinSegment);

                        // Equal counts do not ensure equal ids; a GDS id missing from the quote
                        // leaves pqSegment null, and the next line throws.
                        PriceQuoteDetailsSegmentInfo pqSegment = pqSegments.get(s.getGdsId());
                        // Set to null when the quote has no allowance, so no earlier value stays.
                        if (pqSegment.getBaggage() != null && pqSegment.getBaggage().getAllowance() != null) {
                            s.setLuggageInfo(GetReservationHelper.prepareLuggageInfo(pqSegment.getBaggage()));
                        } else {
                            s.setLuggageInfo(null);
                        }
                        s.setFareBasis(pqSegment.getFareBasis());
                        if (pqSegment.getNotValidBefore() != null) {
                            s.setNotValidBefore(pqSegment.getNotValidBefore());
                        } else {
                            s.setNotValidBefore(null);
                        }
                        if (pqSegment.getNotValidAfter() != null) {
                            s.setNotValidAfter(pqSegment.getNotValidAfter());
                        } else {
                            s.setNotValidAfter(null);
                        }
                        // Taken before the luggage try block, so a lookup failure does not shift
                        // the cabins of later segments.
                        s.setServiceClass(SabreHelper.cabin2ClassOfService(cabinsItr.next()));
                        if (ptcLuggageInfo != null || ptcCabinLuggageInfo != null) {
                            try {
                                // Lists compare element by element, so all five parts must match a
                                // stored key exactly.
                                List<String> key = Arrays.asList(
                                    SabreHelper.getNativeCode(s.getAirline()),
                                    DF.format(s.getStartDate()),
                                    s.getFlightNo(),
                                    SabreHelper.getNativeCode(s.getDepartureLocation()),
                                    SabreHelper.getNativeCode(s.getArriveLocation())
                                );
                                if (s.getFareDetails() == null) {
                                    s.setFareDetails(new FareDetails());
                                }
                                if (ptcLuggageInfo != null) {
                                    // A flight absent from the map yields null, which clears
                                    // earlier luggage info.
                                    s.getFareDetails().setLuggageInfo(ptcLuggageInfo.get(key));
                                }
                                if (ptcCabinLuggageInfo != null) {
                                    s.getFareDetails().setCabinLuggageInfo(ptcCabinLuggageInfo.get(key));
                                }
                            } catch (Exception ex) {
                                // Failures are only reported; the loop continues with the next
                                // segment.
                                IncidentsLog.reportException("failed populating luggage/cabin luggage info", ex);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Price snapshot of either a product or a quote, totalled the same way for comparison.
     */
    static class PriceComponents {
        final MiscUtil.Pair<BigDecimal, String> baseFare;
        final MiscUtil.Pair<BigDecimal, String> equivFare;
        final List<GetReservationHelper.TaxAbstraction> taxes = new ArrayList<>();
        /**
         * Returns null when every fare has a segment tariff or there are no fares.
         */
        static ProductFare getTheFare(Product product) {
            for (ProductFare pf : product.getFares()) {
                if (pf.getSegmentTariff() == null) {
                    return pf;
                }
            }
            return null;
        }
        /**
         * Without a product-level fare both pairs stay null, and getTotal cannot run on such a
         * snapshot.
         */
        PriceComponents(Product product) {
            ProductFare fare = getTheFare(product);
            if (fare == null) {
                baseFare = null;
                equivFare = null;
            } else {
                baseFare = new MiscUtil.Pair<>(fare.getBaseFare().getValue(), fare.getBaseFare().getCurrency());
                equivFare = new MiscUtil.Pair<>(fare.getEquivalentFare(), product.getGdsCurrency());
            }
            for (Tax tax : product.getTaxes()) {
                GetReservationHelper.TaxAbstraction ta = new GetReservationHelper.TaxAbstraction();
                ta.setBaseAmount(tax.getAmount());
                ta.setCode(tax.getCode());
                ta.setEquivalentAmount(tax.getEquivalentAmount());
                taxes.add(ta);
            }
        }
        /**
         * A non-numeric amount text throws NumberFormatException from BigDecimal.
         */
        PriceComponents(PriceQuoteDetails pq) {
            AmountPattern bf = pq.getFareInfo().getBaseFare();
            AmountPattern ef = GetReservationHelper.getEquivalentFareFromPq(pq);
            baseFare = new MiscUtil.Pair<>(new BigDecimal(bf.getString()), bf.getCurrencyCode());
            equivFare = new MiscUtil.Pair<>(new BigDecimal(ef.getString()), ef.getCurrencyCode());
            taxes.addAll(GetReservationHelper.parseTaxes(pq.getFareInfo().getTaxInfo()));
        }
        /**
         * Base fare and tax currencies are ignored and null amounts skipped: an equivalent fare of
         * 8000 with tax amounts 1200 and null totals 9200 in the fare's currency.
         */
        MiscUtil.Pair<BigDecimal, String> getTotal() {
            BigDecimal result = BigDecimal.ZERO;
            if (equivFare.getFirst() != null) {
                result = result.add(equivFare.getFirst());
            }
            for (GetReservationHelper.TaxAbstraction tax : taxes) {
                if (tax.getEquivalentAmount() != null) {
                    result = result.add(tax.getEquivalentAmount());
                }
            }
            return new MiscUtil.Pair<>(result, equivFare.getSecond());
        }
    }
}
