package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import java.util.Collections;
import java.util.List;

public class AdditionalServiceProductHelper {

    private AdditionalServiceProductHelper() {
    }

    public static List<GeneralProductContractRelationData> getContractRelations(AdditionalServiceProduct product) {
        return product.getContractRelations();
    }

    public static GeneralProductContractRelationData getClientContractRelation(AdditionalServiceProduct product) {
        return GeneralProductHelper.getClientContractRelation(product);
    }

    public static GeneralProductContractRelationData getVendorContractRelation(AdditionalServiceProduct product) {
        return GeneralProductHelper.getVendorContractRelation(product);
    }

    /**
     * The subagency relation of the product; with create a missing one is added to the product.
     */
    public static GeneralProductContractRelationData getSubagentContractRelation(AdditionalServiceProduct product, boolean create) {
        GeneralProductContractRelationData result = GeneralProductHelper.getSubagentContractRelation(product);
        if (result == null && create) {
            result = new GeneralProductContractRelationData();
            product.getContractRelations().add(result);
        }
        return result;
    }

    public static List<GeneralProductFop> getClientFops(AdditionalServiceProduct product) {
        return GeneralProductHelper.getClientFops(product);
    }

    public static List<GeneralProductFop> getVendorFops(AdditionalServiceProduct product) {
        return GeneralProductHelper.getVendorFops(product);
    }

    public static List<GeneralProductFop> getSubagentFops(AdditionalServiceProduct product, boolean create) {
        GeneralProductContractRelationData relation = getSubagentContractRelation(product, create);
        return relation == null ? Collections.emptyList() : relation.getFops();
    }

    public static List<GeneralProductCommission> getUnmodifiableCommissions(AdditionalServiceProduct product, ContractType type) {
        return GeneralProductHelper.getUnmodifiableCommissions(product, type);
    }

    public static EntityReference<Organization> getSupplier(AdditionalServiceProduct product) {
        return GeneralProductHelper.getSupplier(product);
    }

    public static void setSupplier(AdditionalServiceProduct product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUPPLIER, value, 0);
    }

    public static EntityReference<Organization> getAgency(AdditionalServiceProduct product) {
        return GeneralProductHelper.getAgency(product);
    }

    public static void setAgency(AdditionalServiceProduct product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.AGENCY, value, 0);
    }

    public static EntityReference<Organization> getSubagency(AdditionalServiceProduct product) {
        return GeneralProductHelper.getSubagency(product);
    }

    public static void setSubagency(AdditionalServiceProduct product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUBAGENCY, value, 0);
    }

}
