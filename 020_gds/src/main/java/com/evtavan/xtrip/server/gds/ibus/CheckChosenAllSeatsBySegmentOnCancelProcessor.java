/*
 * Rejects a seat-reservation cancellation that would cancel only some of the seats on a segment,
 * unless the airline unsell rules allow partial ancillary cancellation. process picks out the seat
 * MCO products being cancelled and runs the common airline rule set against the first of them. It
 * then either records the permission in the context or compares, segment by segment, how many seat
 * products are cancelled against how many the reservation holds. getProductsBySegmentMap and
 * findEntryBySegment group products by segment using SegmentHelper.equals, so distinct Segment
 * objects that this helper treats as equal share one group.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineActionSet;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineRulesHelper;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineTargets;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.BookingStreamHelper;
import com.evtavan.xtrip.common.model.helpers.SegmentHelper;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.exception.NumberOfSeatsDoesNotEqualNumberOfPartiesInSegmentException;
import com.evtavan.xtrip.server.gds.rules.proxy.GdsProductPropertySet;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * при аннулировании мест проверяет, что по каждому сегменту аннулируется столько же мест, сколько их в бронировании,
 * если правила не разрешают частичную отмену услуг
 */
public class CheckChosenAllSeatsBySegmentOnCancelProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<BaseProduct> products = ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCTS);
        Collection<Product> refundProducts = BookingStreamHelper.getProductsStream(products.stream(), Product.class).collect(Collectors.toList());
        List<Product> seatsRefundProducts = refundProducts.stream().filter(product -> product.getMcoCategory() == MCOCategory.SEAT_RESERVATION).collect(Collectors.toList());
        // If no seat product is being cancelled, there is nothing to compare, so the check passes.
        if (seatsRefundProducts.size() == 0) {
            return;
        }
        RuleSet ruleSet = CommonAirlineRulesHelper.getCommonAirlineSettings().getRuleSet();
        // With no configured airline rules, no partial-cancel decision can be made, so the check
        // is skipped entirely rather than enforced.
        if (ruleSet == null || ruleSet.isEmpty()) {
            return;
        }
        RuleProxy<GdsProductPropertySet, CommonAirlineActionSet> proxy = new RuleProxy<>();
        proxy.setProxyType(CommonAirlineTargets.UNSELL_RULES.getId());
        proxy.setProxyDate(new Date());
        proxy.setPropertySet(new GdsProductPropertySet(proxy));
        // The property set is initialised from the first seat product only, so rules see that
        // product's properties even when several products are cancelled.
        proxy.getPropertySet().init(seatsRefundProducts.get(0));
        proxy.setActionSet(new CommonAirlineActionSet());
        RuleEngine.applyRules(Collections.singletonList(proxy), ruleSet);
        // The Boolean is null when no rule sets it; null counts as not allowed and falls through
        // to the strict per-segment comparison. When allowed, the flag is stored for later steps
        // and no counts are checked.
        if (proxy.getActionSet().isPartialAncillaryCancelAllowed() != null && proxy.getActionSet().isPartialAncillaryCancelAllowed()) {
            ctx.putObject(IBusMidofficeContextKeys.PARTIAL_ANCILLARY_CANCEL_ALLOWED, true);
            return;
        }
        Reservation res = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // All seat-reservation MCO products on the reservation form the reference count per
        // segment.
        List<Product> resProducts = GDSHelper.getProducts(res, ProductCategory.MCO).stream()
                .filter(product -> product.getMcoCategory() == MCOCategory.SEAT_RESERVATION)
                .collect(Collectors.toList());
        Map<Segment, List<Product>> reservedProductsBySegment = getProductsBySegmentMap(resProducts);
        // Only refunded seat-reservation products are grouped here. Segments are matched
        // by SegmentHelper.equals, not by Segment.equals.
        Map<Segment, List<Product>> refundProductsBySegment = getProductsBySegmentMap(seatsRefundProducts);
        // Each refunded segment is compared with every matching reserved segment; a refunded
        // segment with no reserved match is not checked. Example: a segment with 3 seat products
        // in the reservation and 2 in the refund gives 2 != 3 and throws; refunding all 3 passes.
        for (Map.Entry<Segment, List<Product>> refundEntry : refundProductsBySegment.entrySet()) {
            for (Map.Entry<Segment, List<Product>> reservedEntry : reservedProductsBySegment.entrySet()) {
                if (SegmentHelper.equals(refundEntry.getKey(), reservedEntry.getKey(), false)) {
                    if (refundEntry.getValue().size() != reservedEntry.getValue().size()) {
                        throw new NumberOfSeatsDoesNotEqualNumberOfPartiesInSegmentException();
                    }
                }
            }
        }
    }

    /**
     * Puts each product under every segment of every one of its segment tariffs, so a product
     * spanning two segments lands in both groups. The key is the first Segment object seen for a
     * match; a linear search replaces hash lookup because matching goes through
     * SegmentHelper.equals.
     */
    private Map<Segment, List<Product>> getProductsBySegmentMap(Collection<Product> products) {
        Map<Segment, List<Product>> result = new HashMap<>();
        for (Product product : products) {
            for (SegmentTariff segmentTariff : product.getSegmentTariffs()) {
                for (Segment segment : segmentTariff.getSegments()) {
                    Map.Entry<Segment, List<Product>> entry = findEntryBySegment(result, segment);
                    if (entry == null) {
                        ArrayList<Product> productList = new ArrayList<>();
                        productList.add(product);
                        result.put(segment, productList);
                    } else {
                        entry.getValue().add(product);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the first entry whose key matches the segment under SegmentHelper.equals with the
     * false flag, or null when none does.
     */
    private Map.Entry<Segment, List<Product>> findEntryBySegment(Map<Segment, List<Product>> map, Segment segment) {
        for (Map.Entry<Segment, List<Product>> entry : map.entrySet()) {
            if (SegmentHelper.equals(entry.getKey(), segment, false)) {
                return entry;
            }
        }
        return null;
    }
}
