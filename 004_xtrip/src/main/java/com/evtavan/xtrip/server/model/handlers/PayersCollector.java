/*
 * Gathers the organizations that pay for a product. It looks up the product handler registered for
 * the product's runtime class and reads that handler's contract relations. It then takes the payer
 * of every form of payment across all relations. Null payers are dropped and duplicates collapse
 * into one set entry, which is logged at trace level and returned.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayersCollector {
    private static Logger log = LoggerFactory.getLogger(PayersCollector.class);

    /**
     * collect origins of payments for data object
     * @param baseProduct data object
     * @param <P> data object type
     * @return collection of payers - orgs that pay for contracts of data object
     */
    public static <P extends BaseProduct> Collection<EntityReference<Organization>> collect(P baseProduct) {
        ProductHandler handler = HandlersRegistry.get().findProductHandler(baseProduct.getClass());
        List<GeneralProductContractRelationData> relations = handler.getUnmodifiableContractRelations(baseProduct);

        // A product with no relations or no payers gives an empty set. The result has no defined
        // order, since it comes from Collectors.toSet.
        Set<EntityReference<Organization>> payers = relations.stream()
                .flatMap(gr -> gr.getFops().stream())
                .map(GeneralProductFop::getPayer)
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());

        log.trace("Payers collected " + payers.stream().map(EntityReference::getUid).collect(Collectors.joining(",", "[", "]")));

        return payers;
    }
}
