/*
 * Static helpers for a taxi product. Most of them pass the product on to GeneralProductHelper to
 * reach its contract relations, forms of payment, commissions and sales-chain contractors. The
 * rest join the product's source and destination into a route line, create a refund product and
 * load the stored taxi product settings. The subagent lookups share one path: getSubagentFops
 * calls getSubagentContractRelation, which appends a new relation to the product's own contract
 * list when create is true. getSettings searches the system settings indexes by entity type and
 * returns the first one that resolves to a container.
 */
package com.evtavan.xtrip.common.model.booking.taxi;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import java.util.Collections;
import java.util.List;

public class TaxiHelper {

    /**
     * Private constructor, so no instances can be created outside the class.
     */
    private TaxiHelper() {
    }

    /**
     * Returns the product's own list, not a copy, so adding or removing entries here changes the
     * product.
     */
    public static List<GeneralProductContractRelationData> getContractRelations(TaxiProduct product) {
        return product.getContractRelations();
    }

    public static GeneralProductContractRelationData getClientContractRelation(TaxiProduct product) {
        return GeneralProductHelper.getClientContractRelation(product);
    }

    public static GeneralProductContractRelationData getVendorContractRelation(TaxiProduct product) {
        return GeneralProductHelper.getVendorContractRelation(product);
    }

    /**
     * The subagency relation of the product; with create a missing one is added to the product.
     */
    public static GeneralProductContractRelationData getSubagentContractRelation(TaxiProduct product, boolean create) {
        // The lookup comes first. A new relation is built only when none exists and create is
        // true, so with create false the result may be null.
        GeneralProductContractRelationData result = GeneralProductHelper.getSubagentContractRelation(product);
        if (result == null && create) {
            result = new GeneralProductContractRelationData();
            result.setDescription(GeneralProductHelper.findSubagencyRelationDescription());
            // The new relation is stored on the product here, so a call with create true changes
            // the product even when the caller only reads the result.
            product.getContractRelations().add(result);
        }
        return result;
    }

    public static List<GeneralProductFop> getClientFops(TaxiProduct product) {
        return GeneralProductHelper.getClientFops(product);
    }

    public static List<GeneralProductFop> getVendorFops(TaxiProduct product) {
        return GeneralProductHelper.getVendorFops(product);
    }

    public static List<GeneralProductFop> getSubagentFops(TaxiProduct product, boolean create) {
        GeneralProductContractRelationData relation = getSubagentContractRelation(product, create);
        // With no relation (create false and none present) the result is the immutable empty list
        // from Collections, so a caller that adds forms of payment must pass create true.
        // Otherwise the relation's own list comes back.
        return relation == null ? Collections.emptyList() : relation.getFops();
    }

    public static List<GeneralProductCommission> getUnmodifiableCommissions(TaxiProduct product, ContractType type) {
        return GeneralProductHelper.getUnmodifiableCommissions(product, type);
    }

    public static EntityReference<Organization> getSupplier(TaxiProduct product) {
        return GeneralProductHelper.getSupplier(product);
    }

    public static void setSupplier(TaxiProduct product, EntityReference<Organization> value) {
        // Each contractor setter writes into the product's sales chain with its own contractor
        // type and the same trailing 0 argument.
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUPPLIER, value, 0);
    }

    public static EntityReference<Organization> getAgency(TaxiProduct product) {
        return GeneralProductHelper.getAgency(product);
    }

    public static void setAgency(TaxiProduct product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.AGENCY, value, 0);
    }

    public static EntityReference<Organization> getSubagency(TaxiProduct product) {
        return GeneralProductHelper.getSubagency(product);
    }

    public static void setSubagency(TaxiProduct product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUBAGENCY, value, 0);
    }

    public static Traveller getTraveller(TaxiProduct product) {
        // Only the first traveller is used, and an empty list gives null rather than an exception.
        return product.getTravellers().isEmpty() ? null : product.getTravellers().get(0);
    }

    public static String getRouteLine(TaxiProduct product) {
        // Example: source "Airport" and destination "Hotel" give "Airport - Hotel". A null or
        // empty destination gives just "Airport", and if both are missing the result is an empty
        // string.
        return join(product.getSource(), product.getDestination());
    }

    /**
     * Null and empty parts are skipped. The separator is added only once a part is already in the
     * builder, so no leading or trailing dash appears.
     */
    private static String join(String... parts) {
        StringBuilder result = new StringBuilder();
        for (String item : parts) {
            if (item != null && !item.isEmpty()) {
                if (result.length() > 0) {
                    result.append(" - ");
                }
                result.append(item);
            }
        }
        return result.toString();
    }

    /**
     * A refund of the product: a copy of it that follows it in its reservation.
     */
    public static TaxiProduct createRefund(TaxiProduct product) throws Exception {
        // Any exception from the helper passes through to the caller unchanged.
        return GeneralProductHelper.createFollowingProduct(product, ProductStatus.REFUND);
    }

    /**
     * The stored settings of taxi products; new empty settings where none are stored.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static EntityContainer<TaxiProductSettings> getSettings() {
        // Matches settings indexes whose entityType equals this settings class's full name.
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq("entityType", TaxiProductSettings.class.getName()));
        try {
            // Indexes are tried in search order, and one whose source does not resolve is skipped.
            // Example: if the first resolves to null and the second to a container, the second is
            // returned.
            for (BasicSystemSettingsIndex index : EntityStorage.get().search(BasicSystemSettingsIndex.class, query).getData()) {
                // Raw cast of the index source, which is why the method suppresses unchecked and
                // rawtypes warnings.
                EntityContainer<TaxiProductSettings> result = EntityStorage.get().resolve((EntityReference) index.getSource());
                if (result != null) {
                    return result;
                }
            }
        } catch (StorageException e) {
            // Storage failures are rethrown unchecked, so callers need not declare
            // StorageException but can still reach it as the cause.
            throw new IllegalStateException(e);
        }
        // When nothing resolves, the result is a fresh empty container that this method does not
        // save.
        return new EntityContainer<>(TaxiProductSettings.class);
    }
}
