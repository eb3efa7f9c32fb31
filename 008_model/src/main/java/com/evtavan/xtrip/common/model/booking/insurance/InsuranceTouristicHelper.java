/*
 * Static helper for tourist insurance products that mostly forwards to the shared
 * GeneralProductHelper routines with an InsuranceTouristic argument. It reads the client, vendor
 * and subagent contract relations and their forms of payment. It reads and sets the supplier,
 * agency and subagency in the product's sales chain, builds a route line from the country name,
 * copies products and builds refunds. Only the subagent relation can be created here:
 * getSubagentContractRelation adds a missing one to the product's contractRelations list on
 * request, and getSubagentFops goes through it.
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

public class InsuranceTouristicHelper {

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private InsuranceTouristicHelper() {
    }

    /**
     * The same live list as product.getContractRelations(), so changes made through it change the
     * product.
     */
    public static List<GeneralProductContractRelationData> getContractRelations(InsuranceTouristic product) {
        return product.getContractRelations();
    }

    public static GeneralProductContractRelationData getClientContractRelation(InsuranceTouristic product) {
        return GeneralProductHelper.getClientContractRelation(product);
    }

    public static GeneralProductContractRelationData getVendorContractRelation(InsuranceTouristic product) {
        return GeneralProductHelper.getVendorContractRelation(product);
    }

    /**
     * The subagency relation of the product; with create a missing one is added to the product.
     */
    public static GeneralProductContractRelationData getSubagentContractRelation(InsuranceTouristic product, boolean create) {
        // With create false and no relation found, null is returned and the product is left
        // untouched.
        GeneralProductContractRelationData result = GeneralProductHelper.getSubagentContractRelation(product);
        if (result == null && create) {
            result = new GeneralProductContractRelationData();
            // The new relation gets its description before it is added to the product's own list,
            // so the product holds it after the call.
            result.setDescription(GeneralProductHelper.findSubagencyRelationDescription());
            product.getContractRelations().add(result);
        }
        return result;
    }

    public static List<GeneralProductFop> getClientFops(InsuranceTouristic product) {
        return GeneralProductHelper.getClientFops(product);
    }

    public static List<GeneralProductFop> getVendorFops(InsuranceTouristic product) {
        return GeneralProductHelper.getVendorFops(product);
    }

    public static List<GeneralProductFop> getSubagentFops(InsuranceTouristic product, boolean create) {
        GeneralProductContractRelationData relation = getSubagentContractRelation(product, create);
        // Without a relation the result is Collections.emptyList(), which throws
        // UnsupportedOperationException on any addition. Passing create true makes the relation
        // exist first, but that changes the product.
        return relation == null ? Collections.emptyList() : relation.getFops();
    }

    public static List<GeneralProductCommission> getUnmodifiableCommissions(InsuranceTouristic product, ContractType type) {
        return GeneralProductHelper.getUnmodifiableCommissions(product, type);
    }

    public static EntityReference<Organization> getSupplier(InsuranceTouristic product) {
        return GeneralProductHelper.getSupplier(product);
    }

    public static void setSupplier(InsuranceTouristic product, EntityReference<Organization> value) {
        // The three setters differ only in the contractor type. Each writes into the product's
        // sales chain rather than into a field of the product, and each passes 0 as the last
        // argument.
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUPPLIER, value, 0);
    }

    public static EntityReference<Organization> getAgency(InsuranceTouristic product) {
        return GeneralProductHelper.getAgency(product);
    }

    public static void setAgency(InsuranceTouristic product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.AGENCY, value, 0);
    }

    public static EntityReference<Organization> getSubagency(InsuranceTouristic product) {
        return GeneralProductHelper.getSubagency(product);
    }

    public static void setSubagency(InsuranceTouristic product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUBAGENCY, value, 0);
    }

    /**
     * The route is just the country name, so it is null when no country is set.
     */
    public static String getRouteLine(InsuranceTouristic product) {
        return product.getCountryName();
    }

    public static String getLocalizedRouteLine(InsuranceTouristic product) {
        // No translation happens; the localized form is the same string that getRouteLine returns.
        return getRouteLine(product);
    }

    /**
     * Copies the source product into the target one with new uids of what it holds; the target
     * keeps its uid.
     */
    public static void copy(InsuranceTouristic source, InsuranceTouristic target) throws Exception {
        GeneralProductHelper.copyProduct(source, target);
    }

    /**
     * A refund of the product: a copy of it that follows it in its reservation.
     */
    public static InsuranceTouristic createRefund(InsuranceTouristic product) throws Exception {
        // The new product gets ProductStatus.REFUND as its status.
        return GeneralProductHelper.createFollowingProduct(product, ProductStatus.REFUND);
    }
}
