/*
 * Optional extension point for air product rule handling, looked up from the services published in
 * the environment. get returns the published implementation or null, and ifPresent and
 * ifPresentCall run a callback only when one exists. The default methods act neutrally: no travel
 * policy change, the base property and action sets, and no basis computed.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.commission.CalculationBasis;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.ValueHolder;

import java.math.BigDecimal;
import java.util.List;

@SuppressWarnings("StaticInitializerReferencesSubClass")
public interface AirRulesProductHandler {

    /**
     * Resolved once, when the holder is first used, and reused afterwards; it is null if nothing
     * was published at that moment.
     */
    class Holder {
        public static final AirRulesProductHandler INSTANCE = Environment.isPublished(AirRulesProductHandler.class)
                ? Environment.getPublished(AirRulesProductHandler.class) : null;
    }

    static AirRulesProductHandler get() {
        // Outside tests the cached instance is used. In tests the lookup is repeated on every
        // call, so an implementation published later is picked up.
        if (!Environment.isTest()) {
            return Holder.INSTANCE;
        }
        return Environment.isPublished(AirRulesProductHandler.class)
                ? Environment.getPublished(AirRulesProductHandler.class) : null;
    }

    static <E extends Exception> void ifPresent(LockUtil.RunnableWithParameterAndException<AirRulesProductHandler,E> consumer) throws E {
        var h = get();
        if (h!=null) {
            consumer.run(h);
        }
    }

    static <V,E extends Exception> V ifPresentCall(LockUtil.CallableWithParameterAndException<AirRulesProductHandler,V,E> consumer) throws E {
        var h = get();
        // Returns null when no handler is published, and callers cannot tell that apart from a
        // callback that itself returned null.
        return h!=null ? consumer.call(h) : null;
    }

    default void applyTravelPolicy(Product product, AirProductContractRelationData data, boolean forTheWholeItinerary) throws Exception {

    }

    default ProductPropertySet createPropertySet(RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy) {
        return new ProductPropertySet(proxy);
    }

    default ProductCommissionActionSet createActionSet(RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy) {
        return new ProductCommissionActionSet(proxy, proxy.getPropertySet());
    }

    /**
     * The default does nothing with the fee list or the total and returns false.
     */
    default boolean getBasis(Product product, EntityReference<ContractRelationDescription> entityReference, CalculationBasis basis, List<Commission> feeList, boolean updateMarkups, ValueHolder<BigDecimal> totalFeeAmount) {
        return false;
    }

}
