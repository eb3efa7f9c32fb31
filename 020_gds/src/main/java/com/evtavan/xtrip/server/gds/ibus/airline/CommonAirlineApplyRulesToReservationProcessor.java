/*
 * Applies the results of airline business rules to a reservation's air products as one
 * message-processing step. process reads the rule proxies, the reservation and an optional tracing
 * builder from the MessageContext, then walks the proxies in order. Real products get ticket-level
 * penalties and visa requirements, plus first-segment fare details when no virtual segment is
 * present. Virtual segment products feed updateSegmentData, and virtual segment-tariff products
 * have their penalties gathered under the real product named in their uid. After the walk,
 * PenaltiesInfoComparator ranks each real product's gathered penalties, and the first-ranked one
 * replaces the product's own; uid prefixes decide which branch each proxy takes.
 */
package com.evtavan.xtrip.server.gds.ibus.airline;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PenaltiesInfoHelper;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FarePricingParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineActionSet;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.gds.PenaltiesInfo;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.rules.proxy.GdsProductPropertySet;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.EntityOperationTracingPartBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields, so every input comes from the context passed to process.
 */
public class CommonAirlineApplyRulesToReservationProcessor extends BaseProcessor {


    /**
     * The rule proxies and the reservation are fetched as mandatory objects, while the tracing
     * builder may be null. When it is null, every step inside the trace block is skipped,
     * including removing virtual products from the reservation.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        List<RuleProxy<GdsProductPropertySet, CommonAirlineActionSet>> rp = (List<RuleProxy<GdsProductPropertySet, CommonAirlineActionSet>>) ctx.getMandatoryObject(IBusGdsContextKeys.RULE_PROXIES);
        EntityOperationTracingPartBuilder builder = (EntityOperationTracingPartBuilder) ctx.getObject(IBusStandardContextKeys.ENTITY_OPERATION_TRACING_PART_BUILDER);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Maps each real product to the penalties of the virtual segment-tariff products that
        // point to it. The main loop fills it and the final loop resolves it.
        Map<Product, List<PenaltiesInfo>> pm = new HashMap<>();
        // Scanned in a separate pass before the main loop because the answer changes how real
        // products are handled. When any virtual segment exists, segment data comes only from
        // virtual-seg proxies and real products leave their segments alone.
        boolean hasVirtualSegment = false;
        for (RuleProxy<GdsProductPropertySet, CommonAirlineActionSet> proxy : rp) {
            Product product = proxy.getPropertySet().getProduct();
            if (product.getUid().startsWith("virtual-seg")) {
                hasVirtualSegment = true;
                break;
            }
        }
        // These counters only number virtual products in the trace. A real product resets both, so
        // the sequence real, seg, seg, real, seg traces seg 1, seg 2, then seg 1 again.
        int segmentsCount = 0;
        int segmentTariffsCount = 0;
        for (RuleProxy<GdsProductPropertySet, CommonAirlineActionSet> proxy : rp) {
            Product product = proxy.getPropertySet().getProduct();
            CommonAirlineActionSet as = proxy.getActionSet();
            if (builder != null) {
                if (product.getUid().startsWith("virtual-st")) {
                    builder.traceLogic(String.format("\nAnalizing %s virtual segment tariff product", segmentTariffsCount + 1));
                    // The proxy still holds the removed product, so the branches below keep
                    // working on it. The realUid lookup further down searches this list, which is
                    // now reduced.
                    reservation.getProducts().remove(product);
                    segmentTariffsCount++;
                } else if (product.getUid().startsWith("virtual-seg")) {
                    builder.traceLogic(String.format("\nAnalyzing %s virtual segment product", segmentsCount + 1));
                    reservation.getProducts().remove(product);
                    segmentsCount++;
                } else {
                    builder.traceLogic(String.format("\nAnalizing product %s", AirProductHelper.getProductTitle(product)));
                    segmentsCount = 0;
                    segmentTariffsCount = 0;
                }

                // The rule set is read here only for tracing. The logged number is the rule's
                // 1-based position in the set, and an applied uid with no matching rule is skipped
                // without a trace line.
                RuleSet rules = ctx.getMandatoryObject(IBusGdsContextKeys.RULES);
                for (String ruleUid : proxy.getAppliedRules()) {
                    RuleSettings rs = CollectionUtil.find(rules.getRules(), ruleUid);
                    if (rs != null) {
                        builder.traceLogic(String.format("\nrule %s \"%s\" was applied: %s", Integer.toString(rules.getRules().indexOf(rs) + 1), rs.getName(), rs.getRestrictionsInfoNoHtml()));
                    }
                }
            }

            // get(0) needs at least one segment tariff with at least one segment here, whereas the
            // real-product branch checks the sizes first.
            if (product.getUid().startsWith("virtual-seg")) {
                Segment segment = product.getSegmentTariffs().get(0).getSegments().get(0);
                updateSegmentData(segment, as);
            }
            // Real products only, so virtual uids never pick up ticket-level penalties or touch
            // visa requirements.
            if ((!product.getUid().startsWith("virtual-seg"))
                    && (!product.getUid().startsWith("virtual-st-"))
            ) {
                // A missing PenaltiesInfo is created first so the setters have a target. After
                // that, each non-null ticket-level action value overwrites the matching field, and
                // null values keep what the product already had.
                PenaltiesInfo penaltiesInfo = product.getPenaltiesInfo();
                if (penaltiesInfo == null) {
                    penaltiesInfo = new PenaltiesInfo();
                    product.setPenaltiesInfo(penaltiesInfo);
                }

                if (as.getRefundableBeforeDepartureTicket() != null)
                    penaltiesInfo.setRefundableBeforeDeparture(as.getRefundableBeforeDepartureTicket());
                if (as.getRefundableAfterDepartureTicket() != null)
                    penaltiesInfo.setRefundableAfterDeparture(as.getRefundableAfterDepartureTicket());

                if (as.getExchangableBeforeDepartureTicket() != null)
                    penaltiesInfo.setExchangableBeforeDeparture(as.getExchangableBeforeDepartureTicket());
                if (as.getExchangableAfterDepartureTicket() != null)
                    penaltiesInfo.setExchangableAfterDeparture(as.getExchangableAfterDepartureTicket());

                if (as.getRefundBeforeDepartureTicket() != null)
                    penaltiesInfo.setRefundBeforeDeparture(as.getRefundBeforeDepartureTicket());
                if (as.getRefundAfterDepartureTicket() != null)
                    penaltiesInfo.setRefundAfterDeparture(as.getRefundAfterDepartureTicket());

                if (as.getRefundBeforeDepartureTicketFarePercent() != null)
                    penaltiesInfo.setRefundBeforeDepartureFarePercent(as.getRefundBeforeDepartureTicketFarePercent());
                if (as.getRefundAfterDepartureTicketFarePercent() != null)
                    penaltiesInfo.setRefundAfterDepartureFarePercent(as.getRefundAfterDepartureTicketFarePercent());

                if (as.getExchangeBeforeDepartureTicket() != null)
                    penaltiesInfo.setExchangeBeforeDeparture(as.getExchangeBeforeDepartureTicket());
                if (as.getExchangeAfterDepartureTicket() != null)
                    penaltiesInfo.setExchangeAfterDeparture(as.getExchangeAfterDepartureTicket());

                if (as.getExchangeBeforeDepartureTicketFarePercent() != null)
                    penaltiesInfo.setExchangeBeforeDepartureFarePercent(as.getExchangeBeforeDepartureTicketFarePercent());
                if (as.getExchangeAfterDepartureTicketFarePercent() != null)
                    penaltiesInfo.setExchangeAfterDepartureFarePercent(as.getExchangeAfterDepartureTicketFarePercent());

                // Visa requirements are replaced, not merged: the list is cleared and refilled
                // from this action set. If several real products share a reservation, the last one
                // processed decides.
                product.getReservation().getVisaRequirements().clear();
                product.getReservation().getVisaRequirements().addAll(as.getVisaRequirements());

                // Skipped when any virtual segment exists, so that segment data is written only
                // from the virtual-seg proxies. The size checks keep products without tariffs or
                // segments from failing on get(0).
                if (!hasVirtualSegment) {
                    if (product.getSegmentTariffs().size() > 0 && product.getSegmentTariffs().get(0).getSegments().size() > 0) {
                        Segment segment = product.getSegmentTariffs().get(0).getSegments().get(0);
                        updateSegmentData(segment, as);
                    }
                }
            }
            if (product.getUid().startsWith("virtual-st-")) {
                // Only segment-tariff products that already carry penalties take part, because
                // this processor never writes penalties onto them.
                if (product.getPenaltiesInfo() != null) {
                    // the real product uid sits between the prefix and "||"
                    String realUid = product.getUid().substring("virtual-st-".length(), product.getUid().indexOf("||"));
                    Product realProduct = CollectionUtil.find(reservation.getProducts(), realUid);
                    if (realProduct != null) {
                        List<PenaltiesInfo> penaltiesInfos = pm.get(realProduct);
                        if (penaltiesInfos == null){
                            penaltiesInfos = new ArrayList<>();
                            pm.put(realProduct,penaltiesInfos);
                        }
                        penaltiesInfos.add(product.getPenaltiesInfo());
                    }
                }
            }
        }
        // Each list holds at least one entry, since a list is created only when a penalty is added
        // to it, so get(0) always finds one. The sorted copy leaves entry.getValue() in collection
        // order, which the trace uses to report the winner's 1-based position. The winner replaces
        // the product's penalties wholesale, so the ticket-level values set in the main loop are
        // discarded.
        for (Map.Entry<Product, List<PenaltiesInfo>> entry : pm.entrySet()) {
            Product product = entry.getKey();
            List<PenaltiesInfo> penaltiesInfos = new ArrayList<PenaltiesInfo>(entry.getValue());
            CollectionUtil.sort(penaltiesInfos, new PenaltiesInfoComparator(product));
            product.setPenaltiesInfo(penaltiesInfos.get(0));
            if (builder != null) {
                builder.traceLogic(String.format("\nstrictest conditions are from segment tariff %s", Integer.toString(entry.getValue().indexOf(penaltiesInfos.get(0)) + 1)));
            }
        }

    }

    /**
     * Copies segment-level rule results onto one segment: non-null action values overwrite and
     * null ones keep existing data. Cabin luggage info is the exception and only fills an empty
     * slot, so a value already on the segment wins over the rule. FareDetails and PenaltiesInfo
     * are created when missing so the setters have a target.
     */
    private void updateSegmentData(Segment segment, CommonAirlineActionSet as) {
        if (segment.getFareDetails() == null)
            segment.setFareDetails(new FareDetails());
        if (as.getLuggageInfo() != null)
            segment.getFareDetails().setLuggageInfo(as.getLuggageInfo());
        if (as.getPaidLuggageInfo() != null)
            segment.getFareDetails().setPaidLuggageInfo(as.getPaidLuggageInfo());
        if (as.getPaidLuggagePrice() != null)
            segment.getFareDetails().setPaidLuggagePrice(as.getPaidLuggagePrice());

        if (as.getCabinLuggageInfo() != null && segment.getFareDetails().getCabinLuggageInfo() == null) {
            segment.getFareDetails().setCabinLuggageInfo(as.getCabinLuggageInfo());
        }
        if (as.getPaidCabinLuggageInfo() != null)
            segment.getFareDetails().setPaidCabinLuggageInfo(as.getPaidCabinLuggageInfo());
        if (as.getPaidCabinLuggagePrice() != null)
            segment.getFareDetails().setPaidCabinLuggagePrice(as.getPaidCabinLuggagePrice());

        if (as.getMealService() != null)
            segment.getFareDetails().setMealService(as.getMealService());
        if (as.getBusinessLoungeAccess() != null)
            segment.getFareDetails().setBusinessLoungeAccess(as.getBusinessLoungeAccess());
        if (as.getClassUpgradeAvailable() != null)
            segment.getFareDetails().setClassUpgradeAvailable(as.getClassUpgradeAvailable());
        if (as.getExtraMileageBonus() != null)
            segment.getFareDetails().setExtraMileageBonus(as.getExtraMileageBonus());
        if (as.getPriorityBoarding() != null)
            segment.getFareDetails().setPriorityBoarding(as.getPriorityBoarding());
        if (as.getSeatChoice() != null)
            segment.getFareDetails().setSeatChoice(as.getSeatChoice());
        if (as.getTransferIncluded() != null)
            segment.getFareDetails().setTransferIncluded(as.getTransferIncluded());
        if (as.getPricingParameters() != null) {
            if (segment.getFareDetails().getPricingParameters() == null)
                segment.getFareDetails().setPricingParameters(new FarePricingParameters());
            // Once the action set has pricing parameters, all three fields are copied as they are,
            // nulls included, unlike the guarded fields above.
            segment.getFareDetails().getPricingParameters().setDefaultPricing(as.getPricingParameters().isDefaultPricing());
            segment.getFareDetails().getPricingParameters().setPublicFare(as.getPricingParameters().getPublicFare());
            segment.getFareDetails().getPricingParameters().setRefundableAny(as.getPricingParameters().getRefundableAny());
        }

        // Only the segment-level flags and fixed amounts are written here; the segment's
        // fare-percent fields are not touched.
        if (segment.getPenaltiesInfo() == null)
            segment.setPenaltiesInfo(new PenaltiesInfo());
        if (as.getRefundableBeforeDepartureSegment() != null)
            segment.getPenaltiesInfo().setRefundableBeforeDeparture(as.getRefundableBeforeDepartureSegment());
        if (as.getRefundableAfterDepartureSegment() != null)
            segment.getPenaltiesInfo().setRefundableAfterDeparture(as.getRefundableAfterDepartureSegment());
        if (as.getExchangableBeforeDepartureSegment() != null)
            segment.getPenaltiesInfo().setExchangableBeforeDeparture(as.getExchangableBeforeDepartureSegment());
        if (as.getExchangableAfterDepartureSegment() != null)
            segment.getPenaltiesInfo().setExchangableAfterDeparture(as.getExchangableAfterDepartureSegment());

        if (as.getRefundBeforeDepartureSegment() != null)
            segment.getPenaltiesInfo().setRefundBeforeDeparture(as.getRefundBeforeDepartureSegment());
        if (as.getRefundAfterDepartureSegment() != null)
            segment.getPenaltiesInfo().setRefundAfterDeparture(as.getRefundAfterDepartureSegment());
        if (as.getExchangeBeforeDepartureSegment() != null)
            segment.getPenaltiesInfo().setExchangeBeforeDeparture(as.getExchangeBeforeDepartureSegment());
        if (as.getExchangeAfterDepartureSegment() != null)
            segment.getPenaltiesInfo().setExchangeAfterDeparture(as.getExchangeAfterDepartureSegment());
        // The name is copied into the segment's existing display brand name object, not set as a
        // new one.
        if (as.getDisplayName() != null) {
            L10nStringHelper.copy(as.getDisplayName(),segment.getFareDetails().getDisplayBrandName());
        }

    }

    /**
     * Sorts penalties so the strictest come first, using the product to turn amounts and fare
     * percents into comparable sums. The criteria run in this order: refundable before departure,
     * refund fee before, refundable after, refund fee after, then the same four for exchange. The
     * first difference decides the order, and a null PenaltiesInfo sorts ahead of any other.
     */
    static class PenaltiesInfoComparator implements Comparator<PenaltiesInfo> {

        /**
         * The product whose fare the percent penalties are measured against. Each comparator holds
         * one product, and process builds a new comparator per product.
         */
        private Product product;

        PenaltiesInfoComparator(Product product) {
            this.product = product;
        }

        @Override
        public int compare(PenaltiesInfo p1, PenaltiesInfo p2) {
            if (p1 == null) return p2 == null ? 0 : -1;
            if (p2 == null) return 1;
            // A flag that is false or null scores 0 and true scores 1, so the one that does not
            // permit the action sorts first. For example, p1 non-refundable and p2 refundable give
            // 0 - 1 = -1, and p1 leads.
            int res = getRefundableExchangableIndex(p1.getRefundableBeforeDeparture()) - getRefundableExchangableIndex(p2.getRefundableBeforeDeparture());
            if (res != 0) return res;
            // The fee comparison puts p2 before p1 on purpose, which reverses the order so the
            // larger sum leads. For example, a sum of 50 for p1 and 100 for p2 gives a positive
            // result, and p2 comes first. Both sums must be non-null for compareTo.
            res = getRefundExchangeSubSum(product, p2.getRefundBeforeDeparture(), p2.getRefundBeforeDepartureFarePercent())
                    .compareTo(getRefundExchangeSubSum(product, p1.getRefundBeforeDeparture(), p1.getRefundBeforeDepartureFarePercent()));
            if (res != 0) return res;
            res = getRefundableExchangableIndex(p1.getRefundableAfterDeparture()) - getRefundableExchangableIndex(p2.getRefundableAfterDeparture());
            if (res != 0) return res;
            res = getRefundExchangeSubSum(product, p2.getRefundAfterDeparture(), p2.getRefundAfterDepartureFarePercent())
                    .compareTo(getRefundExchangeSubSum(product, p1.getRefundAfterDeparture(), p1.getRefundAfterDepartureFarePercent()));
            if (res != 0) return res;
            res = getRefundableExchangableIndex(p1.getExchangableBeforeDeparture()) - getRefundableExchangableIndex(p2.getExchangableBeforeDeparture());
            if (res != 0) return res;
            res = getRefundExchangeSubSum(product, p2.getExchangeBeforeDeparture(), p2.getExchangeBeforeDepartureFarePercent())
                    .compareTo(getRefundExchangeSubSum(product, p1.getExchangeBeforeDeparture(), p1.getExchangeBeforeDepartureFarePercent()));
            if (res != 0) return res;
            res = getRefundableExchangableIndex(p1.getExchangableAfterDeparture()) - getRefundableExchangableIndex(p2.getExchangableAfterDeparture());
            if (res != 0) return res;
            res = getRefundExchangeSubSum(product, p2.getExchangeAfterDeparture(), p2.getExchangeAfterDepartureFarePercent())
                    .compareTo(getRefundExchangeSubSum(product, p1.getExchangeAfterDeparture(), p1.getExchangeAfterDepartureFarePercent()));
            if (res != 0) return res;
            return 0;
        }

        /**
         * Serves all four fee kinds, whatever the parameter names say. It passes the fare percent
         * and the money amount to PenaltiesInfoHelper.getProductEquivalentSum for this product and
         * returns that one BigDecimal.
         */
        private BigDecimal getRefundExchangeSubSum(Product product, Money refundBeforeDeparture, Integer refundAfterDepartureFarePercent) {
            return PenaltiesInfoHelper.getProductEquivalentSum(product, refundAfterDepartureFarePercent, refundBeforeDeparture);
        }

        private int getRefundableExchangableIndex(Boolean val) {
            if (!Boolean.TRUE.equals(val)) return 0;
            return 1;
        }

        /**
         * Fares are compared by their guarded equivalent amount. A fare becomes the pick when none
         * is held yet or when its amount is strictly greater, so on ties the earlier fare wins.
         * With no fares the result is null.
         */
        private DictionaryReference<PassengerType> getMostExpensivePassengerType(Flight flight) {
            DictionaryReference<PassengerType> result = null;
            BigDecimal mostExpensiveFare = null;
            for (FlightFare fare : flight.getFares()) {
                BigDecimal ef = MiscUtil.guarded(fare.getEquivalentAmount());
                if (result == null || ef.compareTo(mostExpensiveFare) > 0) {
                    result = fare.getPassengerType();
                    mostExpensiveFare = MiscUtil.guarded(ef);
                }
            }
            return result;
        }
    }

}
