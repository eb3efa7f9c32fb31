/*
 * Splits an air ticket, or a PTA-category MCO, into one virtual product per airline when its
 * carrier number is one of two marker values and its segments span at least two airlines. Each
 * copy is cut down to that airline's segment tariffs, fares, taxes and vendor forms of payment.
 * deVirtualize later finds those copies by their "TCH_VIRTUAL:" uid prefix, moves their
 * commissions and rules messages back onto the original ticket, and drops them from the
 * reservation. correctFops checks how taxes, fares and penalty are spread over a product's
 * non-zero vendor fops and rebuilds that spread when it is inconsistent. Problems found along the
 * way become validation messages, not exceptions.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.AirProductTaxHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import static com.evtavan.xtrip.common.model.validation.StandartValidationMessageType.TRH_AIRLINE_NOT_DEFINED;
import static com.evtavan.xtrip.common.model.validation.StandartValidationMessageType.TRH_CANT_ASSIGN_COMMISSION_TO_SEGMENT;
import static com.evtavan.xtrip.common.model.validation.StandartValidationMessageType.TRH_CANT_LOAD_AIRLINE;
import static com.evtavan.xtrip.common.model.validation.StandartValidationMessageType.TRH_FARE_NOT_ASSIGNED_TO_SEGMENT;
import static com.evtavan.xtrip.common.model.validation.StandartValidationMessageType.TRH_FARE_NOT_ASSIGNED_TO_SEGMENT_TARIFF;
import static com.evtavan.xtrip.common.model.validation.StandartValidationMessageType.TRH_FOP_LINKING_FAILED;
import static com.evtavan.xtrip.common.model.validation.StandartValidationMessageType.TRH_FOP_NOT_ASSIGNED_TO_FARE_AND_TAX;
import static com.evtavan.xtrip.common.model.validation.StandartValidationMessageType.TRH_TAX_NOT_ASSIGNED_TO_SEGMENT;
import static com.evtavan.xtrip.common.model.validation.StandartValidationMessageType.TRH_TAX_NOT_ASSIGNED_TO_SEGMENT_TARIFF;
import static com.evtavan.xtrip.common.util.CollectionUtil.combinations;
import static com.evtavan.xtrip.common.util.MiscUtil.guarded;
import static com.evtavan.xtrip.common.util.MiscUtil.negate;
import static com.evtavan.xtrip.common.util.MiscUtil.sum;
import static com.evtavan.xtrip.common.util.TextUtil.isSame;
import static com.evtavan.xtrip.server.model.handlers.rules.AirRulesHelper.log;

/**
 * Holds static helpers only; the private constructor keeps it from being instantiated.
 */
public final class TchRulesHelper {

    /**
     * The original ticket is always added to result first, so result ends up as the original
     * followed by zero or more virtual copies. Any early return therefore leaves the ticket to be
     * processed unsplit.
     */
    public static void virtualize(Product ticket, List<Product> result) throws Exception {
        result.add(ticket);
        if (!(ticket.getProductCategory() == ProductCategory.AIR || (ticket.getProductCategory() == ProductCategory.MCO && ticket.getMcoCategory() == MCOCategory.PTA))) {
            return;
        }
        // Both literals are accepted as the marker carrier number; any other carrier number means
        // the ticket is never split.
        if (!("99A".equals(ticket.getCarrierNumber())||"99\u0410".equals(ticket.getCarrierNumber()))) {
            return;
        }
        // LinkedHashSet removes duplicate airlines and keeps first-seen order. For example,
        // segments on A, B, A give {A, B}, which yields two virtual tickets in itinerary order.
        Set<DictionaryReference<Airline>> airlines = new LinkedHashSet<>();
        for (SegmentTariff st : ticket.getSegmentTariffs()) {
            for (Segment seg : st.getSegments()) {
                if (seg.getAirline() == null) {
                    // A single segment without an airline stops the whole split, and the message
                    // is recorded on the original ticket.
                    ticket.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(TRH_AIRLINE_NOT_DEFINED, ticket.getSystemNumber(), seg.getRecordNumber()));
                    return;
                } else {
                    airlines.add(seg.getAirline());
                }
            }
        }
        // With only one airline there is nothing to split, so the original ticket stays alone in
        // result.
        if (airlines.size() < 2) {
            return;
        }
        // one virtual ticket per airline, holding only that airline's tariffs, fares, taxes and fops
        loop:
        for (DictionaryReference<Airline> aref : airlines) {
            // The copy is added to result before it is trimmed. A later continue loop moves on to
            // the next airline but leaves this copy in result, trimmed only as far as it got.
            Product vTicket = new Product();
            AirProductHelper.copy(ticket, vTicket, false);
            // The uid has the form "TCH_VIRTUAL:<copy uid>|<original uid>". deVirtualize relies on
            // the prefix and reads the original uid from the text after the first '|'.
            vTicket.setUid("TCH_VIRTUAL:" + vTicket.getUid() + '|' + ticket.getUid());
            result.add(vTicket);
            // Messages copied from the original are cleared so they do not appear twice. Problems
            // found during the split are written to the original ticket, not to this copy.
            vTicket.getValidationMessages().clear();
            List<SegmentTariff> tariffs = new ArrayList<>();
            // A tariff is assigned to an airline by its first segment only, and empty tariffs are
            // dropped. A tariff whose segments run on A then B lands only in A's virtual ticket.
            for (SegmentTariff st : vTicket.getSegmentTariffs()) {
                if (st.getSegments().isEmpty()) {
                    continue;
                }
                Segment seg = st.getSegments().iterator().next();
                if (aref.equals(seg.getAirline())) {
                    tariffs.add(st);
                }
            }
            // If the airline cannot be resolved, the carrier number becomes null, but the carrier
            // reference is still set to this airline.
            Airline airline = DictionaryCache.get().resolveReference(aref);
            if (airline == null) {
                ticket.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(TRH_CANT_LOAD_AIRLINE, ticket.getSystemNumber(), aref));
            }
            vTicket.setCarrierNumber(airline != null ? airline.getAirlineNumber() : null);
            vTicket.setCarrier(aref);
            vTicket.getSegmentTariffs().clear();
            vTicket.getSegmentTariffs().addAll(tariffs);

            // A fare is kept only if its tariff is in this airline's kept list. Fares with no
            // tariff at all are reported on the original and dropped from every copy.
            Iterator<ProductFare> it = vTicket.getFares().iterator();
            while (it.hasNext()) {
                ProductFare fare = it.next();
                if (fare.getSegmentTariff() == null) {
                    ticket.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(TRH_FARE_NOT_ASSIGNED_TO_SEGMENT, ticket.getSystemNumber()));
                    it.remove();
                } else if (!tariffs.contains(fare.getSegmentTariff())) {
                    it.remove();
                }
            }
            // Taxes are filtered the same way as fares: unlinked taxes are reported and removed,
            // and taxes of other airlines' tariffs are removed silently.
            Iterator<Tax> taxIt = vTicket.getTaxes().iterator();
            while (taxIt.hasNext()) {
                Tax tax = taxIt.next();
                if (tax.getSegmentTariff() == null) {
                    ticket.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(TRH_TAX_NOT_ASSIGNED_TO_SEGMENT, ticket.getSystemNumber(), tax.getCode()));
                    taxIt.remove();
                } else if (!tariffs.contains(tax.getSegmentTariff())) {
                    taxIt.remove();
                }
            }
            // Each vendor fop of the copy is recomputed so that its amount covers only what this
            // airline's tariffs keep.
            List<ProductFop> vendorFops = AirProductHelper.getVendorContractRelation(vTicket).getFops();
            Iterator<ProductFop> fopIt = vendorFops.iterator();
            while (fopIt.hasNext()) {
                ProductFop fop = fopIt.next();
                BigDecimal total = BigDecimal.ZERO;
                // A fop with no fare or tax links can only be apportioned when it is the sole fop.
                // With several such fops the split is ambiguous, so it is reported and fop
                // processing stops, leaving the remaining fops untouched.
                if (fop.getTaxes().isEmpty() && fop.getFares().isEmpty()) {
                    if (vendorFops.size() > 1) {
                        ticket.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(TRH_FOP_NOT_ASSIGNED_TO_FARE_AND_TAX, ticket.getSystemNumber(), vendorFops.size()));
                        break;
                    } else {
                        // A sole unlinked fop takes the copy's whole equivalent fare, with null
                        // counting as zero, plus its equivalent taxes.
                        BigDecimal ef = AirProductHelper.getEquivalentFare(vTicket);
                        if (ef == null) {
                            ef = BigDecimal.ZERO;
                        }
                        fop.getAmount().setValue(ef.add(AirProductTaxHelper.getEquivalentTaxesAmount(vTicket)));
                    }
                } else {
                    // A linked fop's new amount is the sum of the equivalent fares and tax amounts
                    // it still holds, skipping nulls. Example: fare 100 and tax 20 on kept tariffs
                    // plus tax 15 on another airline's tariff gives the amount 120, and the tax of
                    // 15 is unlinked.
                    Iterator<ProductFare> fareIt = fop.getFares().iterator();
                    while (fareIt.hasNext()) {
                        ProductFare fare = fareIt.next();
                        if (fare.getSegmentTariff() == null) {
                            ticket.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(TRH_FARE_NOT_ASSIGNED_TO_SEGMENT_TARIFF, ticket.getSystemNumber(), fare.getEquivalentFare()));
                            // A fop fare with no tariff abandons the rest of this airline's fop
                            // work, and processing jumps to the next airline.
                            continue loop;
                        } else if (!tariffs.contains(fare.getSegmentTariff())) {
                            fareIt.remove();
                        } else {
                            BigDecimal equivalentFare = fare.getEquivalentFare();
                            if (equivalentFare != null) {
                                total = total.add(equivalentFare);
                            }
                        }
                    }
                    Iterator<Tax> fopTaxIt = fop.getTaxes().iterator();
                    while (fopTaxIt.hasNext()) {
                        Tax tax = fopTaxIt.next();
                        if (tax.getSegmentTariff() == null) {
                            ticket.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(TRH_TAX_NOT_ASSIGNED_TO_SEGMENT_TARIFF, ticket.getSystemNumber(), tax.getCode()));
                            // Same as for fares: an unlinked fop tax ends processing for this
                            // airline.
                            continue loop;
                        } else if (!tariffs.contains(tax.getSegmentTariff())) {
                            fopTaxIt.remove();
                        } else {
                            BigDecimal amount = tax.getEquivalentAmount();
                            if (amount != null) {
                                total = total.add(amount);
                            }
                        }
                    }
                    // A fop left with no fares and no taxes belongs to other airlines only, so it
                    // is removed. Otherwise its amount is overwritten with the recomputed total.
                    if (fop.getTaxes().isEmpty() && fop.getFares().isEmpty()) {
                        fopIt.remove();
                    } else {
                        fop.getAmount().setValue(total);
                    }
                }
            }
        }
    }

    /**
     * Runs the special-scheme de-virtualization first. Then, for each virtual product, it finds
     * the original in the booking file by the uid after the first '|'. It moves commissions whose
     * properties are absent or of the CommissionProperties kind, and RULES messages, onto the
     * original, then removes the virtual product from the original's reservation.
     */
    static void deVirtualize(List<Product> products) {
        TchSpecialSchemeVirtualizationHelper.deVirtualize(products);
        // Several virtual products point to the same original. Clearing its commissions only once
        // keeps commissions already moved in from an earlier virtual product from being wiped by a
        // later one.
        HashSet<String> clearedProductUids = new HashSet<>();
        for (Product product : products) {
            if (!product.getUid().startsWith("TCH_VIRTUAL:")) {
                continue;
            }
            Product ticket = BookingHelper.findProduct(product.getReservation().getBookingFile(), product.getUid().substring(product.getUid().indexOf('|') + 1));
            if (ticket == null) {
                log.warn("can't find original product for virtual one");
                continue;
            }
            if (!clearedProductUids.contains(ticket.getUid())) {
                // Removes the same kind of commission that is later copied in from the virtual
                // products, so earlier results are replaced rather than duplicated.
                for (AirProductContractRelationData item : AirProductHelper.getContractRelations(ticket)) {
                    Iterator<Commission> it = item.getCommissions().iterator();
                    while (it.hasNext()) {
                        Commission comm = it.next();
                        if (comm.getCommissionProperties() == null || CommissionProperties.class.isAssignableFrom(comm.getCommissionProperties().getType())) {
                            it.remove();
                        }
                    }
                }
                clearedProductUids.add(ticket.getUid());
            }
            // The virtual product's airline is taken from the first segment that has one. All its
            // segments share it when virtualize produced it.
            DictionaryReference<Airline> airlineRef = null;
            loop1:
            for (SegmentTariff st : product.getSegmentTariffs()) {
                for (Segment seg : st.getSegments()) {
                    DictionaryReference<Airline> rf = seg.getAirline();
                    if (rf != null) {
                        airlineRef = rf;
                        break loop1;
                    }
                }
            }
            // Picks the first tariff of the original that has any segment on that airline.
            // Example: tariffs T1 (A) and T2 (B, A) give T1 for A and T2 for B.
            SegmentTariff tariff = null;
            if (airlineRef != null) {
                loop1:
                for (SegmentTariff st : ticket.getSegmentTariffs()) {
                    for (Segment seg : st.getSegments()) {
                        if (airlineRef.equals(seg.getAirline())) {
                            tariff = st;
                            break loop1;
                        }
                    }
                }
            }

            // Without a matching tariff, the failure is reported, but the commissions are still
            // moved below with a null segment tariff.
            if (tariff == null) {
                ticket.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(TRH_CANT_ASSIGN_COMMISSION_TO_SEGMENT));
            }
            // Each matching commission is bound to the tariff found above. It is then appended to
            // the original's contract relation that has the same description as the virtual
            // product's relation.
            for (AirProductContractRelationData item : AirProductHelper.getContractRelations(product)) {
                for (Commission comm : item.getCommissions()) {
                    if (comm.getCommissionProperties() != null && !CommissionProperties.class.isAssignableFrom(comm.getCommissionProperties().getType())) {
                        continue;
                    }
                    comm.setSegmentTariff(tariff);
                    AirProductHelper.findContractRelation(AirProductHelper.getContractRelations(ticket), item.getDescription()).getCommissions().add(comm);
                }
            }
            // Only RULES-category messages are carried back; any other messages die with the
            // virtual product.
            for (ValidationMessage message : product.getValidationMessages()) {
                if (message.getCategory() == ValidationMessageCategory.RULES) {
                    ticket.getValidationMessages().add(message);
                }
            }
            // Marking the original as rules-applied records that its commissions now come from the
            // per-airline results.
            ticket.getReservation().getProducts().remove(product);
            ticket.setContractRulesApplied(true);
        }
    }

    private TchRulesHelper() {
    }

    /**
     * Works only on vendor fops of productFopTypes with a non-zero amount. The first phase checks
     * the current tax, fare and penalty spread and returns if it is correct. Otherwise the second
     * phase reassigns everything in this order: an exchange TICKET fop, then either a single fop,
     * or a tax fop followed by fare and penalty fops.
     */
    public static void correctFops(Product product) {
        Collection<ProductFop> fops = AirProductHelper.filterFops(AirProductHelper.getVendorFops(product), GeneralProductHelper.productFopTypes, null, null, null)
                .stream().filter(item -> item.getAmount() != null && item.getAmount().getValue() != null &&
                        item.getAmount().getValue().compareTo(BigDecimal.ZERO) != 0)
                .collect(Collectors.toList());
        log.debug(String.format("%s -> checking taxes, penalties and fares to fops distribution", AirProductHelper.getProductTitle(product)));
        boolean correct = true;
        Collection<Tax> taxes = new ArrayList<>(product.getTaxes());
        BigDecimal penaltyAmount = product.getPenalty();
        boolean penaltyFopFound = false;

        for (ProductFop fop : fops) {
            // taxes shrinks as each fop is checked, so a tax already claimed by an earlier fop
            // fails here. This means no tax may sit on two fops.
            if (!taxes.containsAll(fop.getTaxes())) {
                correct = false;
                break;
            }
            // Only one fop may carry the penalty, and a TICKET-type fop never may.
            if (fop.isHasPenaltyComponent() && (penaltyFopFound || fop.getType() == PaymentType.TICKET)) {
                correct = false;
                break;
            }
            if (fop.isHasPenaltyComponent()) {
                penaltyFopFound = true;
            }
            BigDecimal fopAmount = Optional.ofNullable(fop.getAmount()).map(fopAmountData -> fopAmountData.getValue()).orElse(null);
            BigDecimal taxAmount = fop.getTaxes().stream().map(tax -> tax.getEquivalentAmount()).reduce((left, right) -> sum(left, right)).orElse(null);
            // Example: fop amount 150, taxes 30, and the fop carries a penalty of 20, which gives
            // 100. This remainder is the part that must be fare.
            BigDecimal difference = sum(fopAmount, negate(taxAmount), (fop.isHasPenaltyComponent() ? negate(penaltyAmount) : null));

            // The spread is wrong if the remainder is negative, if it is positive but the fop has
            // no fares, or if it is zero while the fop still lists fares.
            if ((difference != null) && (difference.compareTo(BigDecimal.ZERO) < 0 || (difference.compareTo(BigDecimal.ZERO) > 0 && fop.getFares().size() == 0) ||
                    (difference.compareTo(BigDecimal.ZERO) == 0 && fop.getFares().size() > 0))) {
                correct = false;
                break;
            }
            taxes.removeAll(fop.getTaxes());
        }
        // Every product tax must end up on some fop.
        if (taxes.size() > 0) {
            correct = false;
        }
        // A penalty fop must exist exactly when the product has a non-zero penalty.
        if ((!penaltyFopFound && (penaltyAmount != null && penaltyAmount.compareTo(BigDecimal.ZERO) != 0)) ||
                (penaltyFopFound && (penaltyAmount == null || penaltyAmount.compareTo(BigDecimal.ZERO) == 0))) {
            correct = false;
        }
        log.debug(String.format("%s -> taxes, penalties and fares to fops distribution correct = %s", AirProductHelper.getProductTitle(product), String.valueOf(correct)));
        if (correct) {
            return;
        }
        // Repair starts again from the full tax list, because the check above consumed its copy.
        taxes = new ArrayList<>(product.getTaxes());

        // A sale that replaces an exchanged ticket may be paid partly by the old ticket. That
        // TICKET fop gets the new taxes that match the previous ticket's taxes, and a payment type
        // traced back through the previous products.
        if (product.getStatus() == ProductStatus.SELL && product.getPreviousProduct() != null &&
                product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE) {
            ProductFop ticketFop = fops.stream().filter(item -> item.getType() == PaymentType.TICKET).findFirst().orElse(null);
            if (ticketFop != null) {
                Product previousProduct = product.getPreviousProduct();
                PaymentType paymentType = getTicketFopPaymentType(previousProduct);
                if (paymentType == null) {
                    log.error(String.format("%s -> unable to determine ticket fop payment type", AirProductHelper.getProductTitle(product)));
                    product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(TRH_FOP_LINKING_FAILED));
                    return;
                }
                Collection<Tax> ticketFopTaxes = new ArrayList<>();
                Collection<Tax> previousProductTaxes = new ArrayList<>(previousProduct.getTaxes());

                try {
                    // Matching is greedy by tax code. It takes the code of the first unmatched
                    // previous tax, builds the non-empty groups that combinations returns for
                    // current and previous taxes of that code, and claims the first pair with
                    // equal summed amounts. Example: current YQ 10 and YQ 5 match previous YQ 15.
                    while (previousProductTaxes.size() > 0) {
                        String code = previousProductTaxes.iterator().next().getCode();
                        Collection<Set<Tax>> taxesCombinations = combinations(taxes.stream().filter(item -> isSame(item.getCode(), code)).collect(Collectors.toSet())).stream()
                                .filter(item -> item.size() > 0).collect(Collectors.toList());
                        Collection<Set<Tax>> previousProductTaxesCombinations = combinations(previousProductTaxes.stream().filter(item -> isSame(item.getCode(), code))
                                .collect(Collectors.toSet())).stream().filter(item -> item.size() > 0).collect(Collectors.toList());
                        boolean found = false;
                        for (Set<Tax> taxesCombination : taxesCombinations) {
                            for (Set<Tax> previousProductTaxesCombination : previousProductTaxesCombinations) {
                                if (MiscUtil.equals(taxesCombination.stream().map(item -> item.getEquivalentAmount()).reduce((left, right) -> sum(left, right)).orElse(null),
                                        previousProductTaxesCombination.stream().map(item -> item.getEquivalentAmount()).reduce((left, right) -> sum(left, right)).orElse(null))) {
                                    ticketFopTaxes.addAll(taxesCombination);
                                    taxes.removeAll(taxesCombination);
                                    previousProductTaxes.removeAll(previousProductTaxesCombination);
                                    found = true;
                                    break;
                                }
                            }
                            if (found) {
                                break;
                            }
                        }
                        // When no pair matches, previousProductTaxes does not shrink, so returning
                        // here is what ends the while loop.
                        if (!found) {
                            log.error(String.format("%s -> unable to determine ticket fop taxes", AirProductHelper.getProductTitle(product)));
                            product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(TRH_FOP_LINKING_FAILED));
                            return;
                        }
                    }
                } catch (OutOfMemoryError e) {
                    log.error(String.format("%s -> too many taxes", AirProductHelper.getProductTitle(product)));
                    product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(TRH_FOP_LINKING_FAILED));
                    return;
                }
                // The ticket fop must cover at least its matched taxes. Any surplus means it also
                // pays fare, so it gets all product fares.
                BigDecimal fopAmount = Optional.ofNullable(ticketFop.getAmount()).map(item -> item.getValue()).orElse(null);
                BigDecimal taxAmount = ticketFopTaxes.stream().map(item -> item.getEquivalentAmount()).reduce((left, right) -> sum(left, right)).orElse(null);
                BigDecimal difference = sum(fopAmount, negate(taxAmount));
                if ((difference != null) && (difference.compareTo(BigDecimal.ZERO) < 0)) {
                    log.error(String.format("%s -> unable to distribute taxes, penalties and fares to ticket fop", AirProductHelper.getProductTitle(product)));
                    product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(TRH_FOP_LINKING_FAILED));
                    return;
                }
                ticketFop.getFares().clear();
                if ((difference != null) && (difference.compareTo(BigDecimal.ZERO) > 0)) {
                    ticketFop.getFares().addAll(product.getFares());
                }
                ticketFop.getTaxes().clear();
                if (ticketFopTaxes.size() > 0) {
                    ticketFop.getTaxes().addAll(ticketFopTaxes);
                }
                ticketFop.setExchangePaymentType(paymentType);
                ticketFop.setHasPenaltyComponent(false);
                // Removing the ticket fop means the steps below only distribute what is left among
                // the other fops.
                fops.remove(ticketFop);
            }
        }

        // A single remaining fop takes all remaining taxes and the penalty flag when the penalty
        // is non-zero. It gets fares only if money is left. For a REFUND the penalty is added
        // back: amount 80, taxes 30, penalty 50 gives 100, so fares are attached.
        if (fops.size() == 1) {
            ProductFop fop = fops.iterator().next();
            BigDecimal fopAmount = Optional.ofNullable(fop.getAmount()).map(item -> item.getValue()).orElse(null);
            BigDecimal taxAmount = taxes.stream().map(item -> item.getEquivalentAmount()).reduce((left, right) -> sum(left, right)).orElse(null);
            BigDecimal difference = sum(fopAmount, negate(taxAmount),
                    (product.getStatus() == ProductStatus.REFUND ? penaltyAmount : negate(penaltyAmount)));
            if ((difference != null) && (difference.compareTo(BigDecimal.ZERO) < 0)) {
                log.error(String.format("%s -> unable to distribute taxes, penalties and fares to fop", AirProductHelper.getProductTitle(product)));
                product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(TRH_FOP_LINKING_FAILED));
                return;
            }
            fop.getFares().clear();
            if ((difference != null) && (difference.compareTo(BigDecimal.ZERO) > 0)) {
                fop.getFares().addAll(product.getFares());
            }
            fop.getTaxes().clear();
            if (taxes.size() > 0) {
                fop.getTaxes().addAll(taxes);
            }
            fop.setHasPenaltyComponent((penaltyAmount != null && penaltyAmount.compareTo(BigDecimal.ZERO) != 0));
        } else if (fops.size() > 1) {
            if (taxes.size() > 0) {
                BigDecimal taxAmount = taxes.stream().map(item -> item.getEquivalentAmount()).reduce((left, right) -> sum(left, right)).orElse(null);
                ProductFop taxesFop = fops.stream().filter(item -> MiscUtil.equals(taxAmount, item.getAmount() != null ? item.getAmount().getValue() : null)).findFirst().orElse(null);
                if (taxesFop == null) {
                    log.error(String.format("%s -> unable to distribute taxes, penalties and fares to fop", AirProductHelper.getProductTitle(product)));
                    product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(TRH_FOP_LINKING_FAILED));
                    return;
                } else {
                    taxesFop.getFares().clear();
                    taxesFop.getTaxes().clear();
                    taxesFop.getTaxes().addAll(taxes);
                    taxesFop.setHasPenaltyComponent(false);
                    fops.remove(taxesFop);
                }
            }

            // The penalty counts as already placed when it is null or zero.
            boolean penaltyDistributed = (penaltyAmount == null || penaltyAmount.compareTo(BigDecimal.ZERO) == 0);
            // The first fop whose amount covers the pending penalty carries it. Example: penalty
            // 20 with fops 20 and 100: the 20 fop has difference 0, so its fares are not
            // reassigned and it gets the penalty flag. The 100 fop then gets all fares without the
            // flag.
            for (ProductFop fop : fops) {
                BigDecimal fopAmount = Optional.ofNullable(fop.getAmount()).map(item -> item.getValue()).orElse(null);
                BigDecimal difference = sum(fopAmount, (!penaltyDistributed ? negate(penaltyAmount) : null));
                if ((difference != null) && (difference.compareTo(BigDecimal.ZERO) != 0)) {
                    fop.getFares().clear();
                    fop.getFares().addAll(product.getFares());
                }
                fop.getTaxes().clear();
                if (!penaltyDistributed && (difference != null) && (difference.compareTo(BigDecimal.ZERO) >= 0)) {
                    fop.setHasPenaltyComponent(true);
                    penaltyDistributed = true;
                } else {
                    fop.setHasPenaltyComponent(false);
                }
            }
            if (!penaltyDistributed) {
                log.error(String.format("%s -> unable to distribute taxes, penalties and fares to fop", AirProductHelper.getProductTitle(product)));
                product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(TRH_FOP_LINKING_FAILED));
                return;
            }
        }
        log.debug(String.format("%s -> finish taxes and fares to fops distribution", AirProductHelper.getProductTitle(product)));
    }

    /**
     * Follows the chain of previous products. A product with exactly one non-zero vendor fop
     * yields that fop's type, unless the fop is TICKET, in which case the search moves to its own
     * previous product. Example: A paid by card, exchanged into B paid by TICKET, gives card for
     * B. Returns null when the chain ends or the fop count is not one.
     */
    private static PaymentType getTicketFopPaymentType(Product product) {
        if (product != null) {
            Collection<ProductFop> fops = AirProductHelper.filterFops(AirProductHelper.getVendorFops(product), GeneralProductHelper.productFopTypes, null, null, null)
                    .stream().filter(item -> (item.getAmount() != null && item.getAmount().getValue() != null && item.getAmount().getValue().compareTo(BigDecimal.ZERO) != 0))
                    .collect(Collectors.toList());
            if (fops.size() != 1) {
                return null;
            }
            if (fops.size() == 1) {
                ProductFop fop = fops.iterator().next();
                return (fop.getType() != PaymentType.TICKET ? fop.getType() : getTicketFopPaymentType(product.getPreviousProduct()));
            }
        }
        return null;
    }

    /**
     * True only for a TCH ticket, as judged by isTCHTicket, that is not a PENALTY, REBOOKING or
     * PTA MCO, and whose vendor contract relation is missing or has a zero total price.
     */
    public static boolean isEmdWithZeroPrice(Product product) {
        if (!AirProductHelper.isTCHTicket(product)) {
            return false;
        } else {
            if (product.getMcoCategory() == MCOCategory.PENALTY || product.getMcoCategory() == MCOCategory.REBOOKING || product.getMcoCategory() == MCOCategory.PTA) {
                return false;
            }
            AirProductContractRelationData vendorContractRelation = AirProductHelper.getVendorContractRelation(product);
            if (vendorContractRelation == null) {
                return true;
            }
            // compareTo ignores scale, so a total of 0.00 counts as zero just like 0.
            return (BigDecimal.ZERO.compareTo(guarded(vendorContractRelation.getServiceData().getTotalPrice())) == 0);
        }
    }


}
