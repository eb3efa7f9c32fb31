/*
 * Static helpers that read and change a CarRentalProduct, mostly by forwarding to
 * GeneralProductHelper for contract relations, forms of payment, commissions and the supplier,
 * agency and subagency entries of the sales chain. A few add logic of their own:
 * getSubagentContractRelation can append a new subagency relation to the product, getSubagentFops
 * builds on it, getTraveller picks the first traveller, and getRouteLine joins the start and end
 * location codes. Any call that passes create as true may change the product.
 */
package com.evtavan.xtrip.common.model.booking.carrental;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class CarRentalProductHelper {

    /**
     * Private, so the class cannot be instantiated from outside and is used only through its
     * static methods.
     */
    private CarRentalProductHelper() {
    }

    public static List<GeneralProductContractRelationData> getContractRelations(CarRentalProduct product) {
        return product.getContractRelations();
    }

    public static GeneralProductContractRelationData getClientContractRelation(CarRentalProduct product) {
        return GeneralProductHelper.getClientContractRelation(product);
    }

    public static GeneralProductContractRelationData getVendorContractRelation(CarRentalProduct product) {
        return GeneralProductHelper.getVendorContractRelation(product);
    }

    /**
     * The subagency relation of the product; with create a missing one is added to the product.
     */
    public static GeneralProductContractRelationData getSubagentContractRelation(CarRentalProduct product, boolean create) {
        GeneralProductContractRelationData result = GeneralProductHelper.getSubagentContractRelation(product);
        // A relation is created only when none exists and create is true; with create false a
        // missing relation gives null, and an existing one is returned as found whatever create
        // is.
        if (result == null && create) {
            result = new GeneralProductContractRelationData();
            // The new relation gets the subagency relation description before it is appended, so
            // each call that creates adds exactly one relation.
            result.setDescription(GeneralProductHelper.findSubagencyRelationDescription());
            product.getContractRelations().add(result);
        }
        return result;
    }

    public static List<GeneralProductFop> getClientFops(CarRentalProduct product) {
        return GeneralProductHelper.getClientFops(product);
    }

    public static List<GeneralProductFop> getVendorFops(CarRentalProduct product) {
        return GeneralProductHelper.getVendorFops(product);
    }

    public static List<GeneralProductFop> getSubagentFops(CarRentalProduct product, boolean create) {
        // With create true this read can add a subagency relation to the product; with create
        // false and no relation the result is the immutable Collections.emptyList(), so forms of
        // payment cannot be added through it.
        GeneralProductContractRelationData relation = getSubagentContractRelation(product, create);
        return relation == null ? Collections.emptyList() : relation.getFops();
    }

    public static List<GeneralProductCommission> getUnmodifiableCommissions(CarRentalProduct product, ContractType type) {
        return GeneralProductHelper.getUnmodifiableCommissions(product, type);
    }

    public static EntityReference<Organization> getSupplier(CarRentalProduct product) {
        return GeneralProductHelper.getSupplier(product);
    }

    public static void setSupplier(CarRentalProduct product, EntityReference<Organization> value) {
        // The supplier is written into the product's sales chain under
        // PredefinedContractorType.SUPPLIER; setAgency and setSubagency do the same with their own
        // types and the same final argument 0.
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUPPLIER, value, 0);
    }

    public static EntityReference<Organization> getAgency(CarRentalProduct product) {
        return GeneralProductHelper.getAgency(product);
    }

    public static void setAgency(CarRentalProduct product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.AGENCY, value, 0);
    }

    public static EntityReference<Organization> getSubagency(CarRentalProduct product) {
        return GeneralProductHelper.getSubagency(product);
    }

    public static void setSubagency(CarRentalProduct product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUBAGENCY, value, 0);
    }

    public static Traveller getTraveller(CarRentalProduct product) {
        // With no travellers the result is null, and any travellers after the first are ignored.
        return product.getTravellers().isEmpty() ? null : product.getTravellers().get(0);
    }

    /**
     * The price the client pays: the forms of payment of the client relation.
     */
    public static BigDecimal getTotalPrice(CarRentalProduct product) {
        // Worked out from the client forms of payment on each call, not read from a stored field.
        return GeneralProductHelper.calculateFopsEquivalentValue(getClientFops(product));
    }

    public static String getRouteLine(CarRentalProduct product) {
        // Start code "A" and end code "B" give "A - B"; only a start gives "A"; neither gives the
        // empty string.
        return join(code(product.getStartLocation()), code(product.getEndLocation()));
    }

    private static String join(String... parts) {
        StringBuilder result = new StringBuilder();
        for (String item : parts) {
            // Null and empty parts are skipped and the separator goes only before a part that
            // follows an earlier one, so no leading, trailing or doubled separators appear.
            if (item != null && !item.isEmpty()) {
                if (result.length() > 0) {
                    result.append(" - ");
                }
                result.append(item);
            }
        }
        return result.toString();
    }

    private static String code(DictionaryReference<?> value) {
        return value == null ? null : value.getCode();
    }

    /**
     * A refund of the product: a copy of it that follows it in its reservation.
     */
    public static CarRentalProduct createRefund(CarRentalProduct product) throws Exception {
        // Any exception from creating the following product reaches the caller as thrown.
        return GeneralProductHelper.createFollowingProduct(product, ProductStatus.REFUND);
    }

    /**
     * Copies the source product into the target one with new uids of what it holds; the target
     * keeps its uid.
     */
    public static void copy(CarRentalProduct source, CarRentalProduct target) throws Exception {
        GeneralProductHelper.copyProduct(source, target);
    }
}
