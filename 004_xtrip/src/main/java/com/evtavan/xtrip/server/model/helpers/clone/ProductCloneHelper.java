/*
 * Provides the shared clone flows that the per-product helpers call. A source handler prepares the
 * source in before, and the copy goes through XCloneModelHelper.copy. Then after restores the
 * source in a finally block, so the source is put back even if the copy or the target update
 * throws. The plain flow passes cloneTraveller false, builds an excluded-uid set from statistical
 * data and runs the target handler. The mapped flow passes true and a caller-supplied uid map, and
 * it skips the target handler.
 */
package com.evtavan.xtrip.server.model.helpers.clone;

import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class ProductCloneHelper {

    /**
     * before runs outside the try block. If it throws, after is not called and the source may be
     * left partly detached.
     */
    public interface ProductCloneSourceHandler<P extends BaseProduct> {
        void before(P product, boolean cloneTraveller);

        void after(P product);
    }

    public interface ProductCloneTargetHandler<P extends BaseProduct> {
        void update(P product);
    }

    /**
     * The order is: detach the source, compute the excluded uids, copy, reset the target, and
     * finally restore the source.
     */
    public static <P extends BaseProduct> void clone(P source, P target, ProductCloneSourceHandler<P> sourceHandler, ProductCloneTargetHandler<P> targetHandler) throws Exception {
        sourceHandler.before(source, false);
        try {
            var sourceProductHandler = ProductHandler.of(source);
            // uids of cost code properties and travellers referenced by the statistical data are excluded from the copy
            Set<String> excludedUids = new HashSet<>();
            // For example, a traveller cost code with traveller T1 and cost codes with properties
            // P1 and P2, plus one cost code with null properties, gives {P1, P2, T1}. Null
            // statistical data leaves the set empty.
            if (sourceProductHandler.getStatisticalData(source) != null) {
                excludedUids.addAll(sourceProductHandler.getStatisticalData(source).getTravellerCostCodes().stream().flatMap(travellerCostCodes -> travellerCostCodes.getCostCodes().stream()).filter(costCode -> costCode.getCostCodeProperties() != null).map(costCode -> costCode.getCostCodeProperties().getUid()).collect(Collectors.toSet()));
                excludedUids.addAll(sourceProductHandler.getStatisticalData(source).getTravellerCostCodes().stream().filter(travellerCostCode -> travellerCostCode.getTraveller() != null).map(travellerCostCodes -> travellerCostCodes.getTraveller().getUid()).collect(Collectors.toSet()));
            }
            XCloneModelHelper.copy(source, target, true, excludedUids);
            targetHandler.update(target);
        } finally {
            sourceHandler.after(source);
        }
    }

    /**
     * The uid map goes to the copy in place of an exclusion set. No target reset runs, so the copy
     * keeps the source's completion and document state.
     */
    public static <P extends BaseProduct> void clone(P source, P target, Map<String, String> uidsMapping, ProductCloneSourceHandler<P> sourceHandler) throws Exception {
        sourceHandler.before(source, true);
        try {
            XCloneModelHelper.copy(source, target, true, uidsMapping);
        } finally {
            sourceHandler.after(source);
        }
    }

}
