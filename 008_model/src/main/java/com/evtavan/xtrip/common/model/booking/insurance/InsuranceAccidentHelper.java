/*
 * Convenience layer over GeneralProductHelper for accident insurance products, so callers pass an
 * InsuranceAccident and get its contract relations, forms of payment, commissions and contractors.
 * Most methods pass the product straight through to the general helper. Three kinds of method add
 * their own logic: creating a missing subagency relation on demand, writing contractors into the
 * product's sales chain, and building a route line from the departure and arrival names. Copying
 * and refund creation rethrow whatever checked exception the general helper throws.
 */
package com.evtavan.xtrip.common.model.booking.insurance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import java.util.Collections;
import java.util.List;

public class InsuranceAccidentHelper {

    /**
     * The private constructor means the class cannot be instantiated, so all access is through its
     * static methods.
     */
    private InsuranceAccidentHelper() {
    }

    public static List<GeneralProductContractRelationData> getContractRelations(InsuranceAccident product) {
        return product.getContractRelations();
    }

    public static GeneralProductContractRelationData getClientContractRelation(InsuranceAccident product) {
        return GeneralProductHelper.getClientContractRelation(product);
    }

    public static GeneralProductContractRelationData getVendorContractRelation(InsuranceAccident product) {
        return GeneralProductHelper.getVendorContractRelation(product);
    }

    /**
     * The subagency relation of the product; with create a missing one is added to the product.
     */
    public static GeneralProductContractRelationData getSubagentContractRelation(InsuranceAccident product, boolean create) {
        GeneralProductContractRelationData result = GeneralProductHelper.getSubagentContractRelation(product);
        // A new relation is built only when none was found and the caller asked for one; with
        // create false, a missing relation gives null.
        if (result == null && create) {
            result = new GeneralProductContractRelationData();
            result.setDescription(GeneralProductHelper.findSubagencyRelationDescription());
            // The new relation goes into the product's own relation list, so this lookup changes
            // the product it was given.
            product.getContractRelations().add(result);
        }
        return result;
    }

    public static List<GeneralProductFop> getClientFops(InsuranceAccident product) {
        return GeneralProductHelper.getClientFops(product);
    }

    public static List<GeneralProductFop> getVendorFops(InsuranceAccident product) {
        return GeneralProductHelper.getVendorFops(product);
    }

    public static List<GeneralProductFop> getSubagentFops(InsuranceAccident product, boolean create) {
        GeneralProductContractRelationData relation = getSubagentContractRelation(product, create);
        // With no relation, the result is Collections.emptyList(), which is immutable: adding to
        // it throws UnsupportedOperationException. Only a list taken from a real relation can be
        // changed.
        return relation == null ? Collections.emptyList() : relation.getFops();
    }

    public static List<GeneralProductCommission> getUnmodifiableCommissions(InsuranceAccident product, ContractType type) {
        return GeneralProductHelper.getUnmodifiableCommissions(product, type);
    }

    public static EntityReference<Organization> getSupplier(InsuranceAccident product) {
        return GeneralProductHelper.getSupplier(product);
    }

    public static void setSupplier(InsuranceAccident product, EntityReference<Organization> value) {
        // Setters write into the product's sales chain, while getSupplier and the other getters
        // read through GeneralProductHelper with the product itself. All three setters pass the
        // same trailing 0.
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUPPLIER, value, 0);
    }

    public static EntityReference<Organization> getAgency(InsuranceAccident product) {
        return GeneralProductHelper.getAgency(product);
    }

    public static void setAgency(InsuranceAccident product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.AGENCY, value, 0);
    }

    public static EntityReference<Organization> getSubagency(InsuranceAccident product) {
        return GeneralProductHelper.getSubagency(product);
    }

    public static void setSubagency(InsuranceAccident product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUBAGENCY, value, 0);
    }

    public static String getRouteLine(InsuranceAccident product) {
        return join(product.getDepartureLocationName(), product.getArrivalLocationName());
    }

    public static String getLocalizedRouteLine(InsuranceAccident product) {
        // Returns exactly what getRouteLine returns; no localization is done here.
        return getRouteLine(product);
    }

    /**
     * Skips null and empty parts and puts " - " only between kept parts. For example, ("A", "B")
     * gives "A - B", (null, "B") gives "B", and (null, "") gives "".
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
     * Copies the source product into the target one with new uids of what it holds; the target
     * keeps its uid.
     */
    public static void copy(InsuranceAccident source, InsuranceAccident target) throws Exception {
        GeneralProductHelper.copyProduct(source, target);
    }

    /**
     * A refund of the product: a copy of it that follows it in its reservation.
     */
    public static InsuranceAccident createRefundProduct(InsuranceAccident product) throws Exception {
        // The new product is given ProductStatus.REFUND; the general helper does the copying and
        // the placement after the source.
        return GeneralProductHelper.createFollowingProduct(product, ProductStatus.REFUND);
    }
}
