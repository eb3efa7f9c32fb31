/*
 * Gathers static helpers that work on a VisaProduct, mostly by passing the product or its sales
 * chain to GeneralProductHelper. The readers return relations, forms of payment, commissions and
 * contractors. The three contractor setters write into the sales chain with a predefined
 * contractor type. The total price and refund helpers build on these. Only the subagent relation
 * and its forms of payment can be created on demand, when create is true.
 */
package com.evtavan.xtrip.common.model.booking.visa;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class VisaProductHelper {

    private VisaProductHelper() {
    }

    /**
     * Returns the product's own live list, so changes to it change the product.
     */
    public static List<GeneralProductContractRelationData> getContractRelations(VisaProduct product) {
        return product.getContractRelations();
    }

    public static GeneralProductContractRelationData getClientContractRelation(VisaProduct product) {
        return GeneralProductHelper.getClientContractRelation(product);
    }

    public static GeneralProductContractRelationData getVendorContractRelation(VisaProduct product) {
        return GeneralProductHelper.getVendorContractRelation(product);
    }

    /**
     * The subagency relation of the product; with create a missing one is added to the product.
     */
    public static GeneralProductContractRelationData getSubagentContractRelation(VisaProduct product, boolean create) {
        GeneralProductContractRelationData result = GeneralProductHelper.getSubagentContractRelation(product);
        // Creates a relation only when none is found and the caller asked for one. The new
        // relation gets its description from findSubagencyRelationDescription and is added to the
        // product's list, so it belongs to the product from then on.
        if (result == null && create) {
            result = new GeneralProductContractRelationData();
            result.setDescription(GeneralProductHelper.findSubagencyRelationDescription());
            product.getContractRelations().add(result);
        }
        return result;
    }

    public static List<GeneralProductFop> getClientFops(VisaProduct product) {
        return GeneralProductHelper.getClientFops(product);
    }

    public static List<GeneralProductFop> getVendorFops(VisaProduct product) {
        return GeneralProductHelper.getVendorFops(product);
    }

    public static List<GeneralProductFop> getSubagentFops(VisaProduct product, boolean create) {
        GeneralProductContractRelationData relation = getSubagentContractRelation(product, create);
        // With create false and no relation, returns Collections.emptyList(), which is immutable;
        // adding to it throws UnsupportedOperationException, so a caller that needs to add must
        // pass true.
        return relation == null ? Collections.emptyList() : relation.getFops();
    }

    public static List<GeneralProductCommission> getUnmodifiableCommissions(VisaProduct product, ContractType type) {
        return GeneralProductHelper.getUnmodifiableCommissions(product, type);
    }

    public static EntityReference<Organization> getSupplier(VisaProduct product) {
        return GeneralProductHelper.getSupplier(product);
    }

    public static void setSupplier(VisaProduct product, EntityReference<Organization> value) {
        // The setters go through the sales chain, not the contract relations. Each passes its own
        // contractor type and the same last argument 0.
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUPPLIER, value, 0);
    }

    public static EntityReference<Organization> getAgency(VisaProduct product) {
        return GeneralProductHelper.getAgency(product);
    }

    public static void setAgency(VisaProduct product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.AGENCY, value, 0);
    }

    public static EntityReference<Organization> getSubagency(VisaProduct product) {
        return GeneralProductHelper.getSubagency(product);
    }

    public static void setSubagency(VisaProduct product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUBAGENCY, value, 0);
    }

    /**
     * The price the client pays: the forms of payment of the client relation.
     */
    public static BigDecimal getTotalPrice(VisaProduct product) {
        // Built on getClientFops alone, so vendor and subagent forms of payment do not enter this
        // value.
        return GeneralProductHelper.calculateFopsEquivalentValue(getClientFops(product));
    }

    /**
     * A refund of the product: a copy of it that follows it in its reservation.
     */
    public static VisaProduct createRefund(VisaProduct product) throws Exception {
        return GeneralProductHelper.createFollowingProduct(product, ProductStatus.REFUND);
    }
}
