/*
 * Universal products are mostly handled by passing each call on to GeneralProductHelper. That
 * helper covers contract relations, forms of payment, commissions and the supplier, agency and
 * subagency roles in the sales chain. Travel dates, the route line and the service details line
 * are taken from the product's custom parameters, chosen by the runtime type of each value: Date,
 * DictionaryReference or non-empty String. The class also keeps the VAT flag consistent with the
 * total VAT. It creates refunds and exchanges as following products carrying the matching status.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductCustomParameter;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * All members are static and the constructor is private, so the class only groups functions and is
 * never instantiated.
 */
public class UniversalProductHelper {

    private UniversalProductHelper() {
    }

    public static List<GeneralProductContractRelationData> getContractRelations(UniversalProduct product) {
        return product.getContractRelations();
    }

    public static GeneralProductContractRelationData getClientContractRelation(UniversalProduct product) {
        return GeneralProductHelper.getClientContractRelation(product);
    }

    public static GeneralProductContractRelationData getVendorContractRelation(UniversalProduct product) {
        return GeneralProductHelper.getVendorContractRelation(product);
    }

    /**
     * The subagency relation of the product; with create a missing one is added to the product.
     */
    public static GeneralProductContractRelationData getSubagentContractRelation(UniversalProduct product, boolean create) {
        // When create is set and no relation exists, a new relation is added to the product's own
        // relation list, so it stays with the product after the call.
        GeneralProductContractRelationData result = GeneralProductHelper.getSubagentContractRelation(product);
        if (result == null && create) {
            result = new GeneralProductContractRelationData();
            result.setDescription(GeneralProductHelper.findSubagencyRelationDescription());
            product.getContractRelations().add(result);
        }
        return result;
    }

    public static List<GeneralProductFop> getClientFops(UniversalProduct product) {
        return GeneralProductHelper.getClientFops(product);
    }

    public static List<GeneralProductFop> getVendorFops(UniversalProduct product) {
        return GeneralProductHelper.getVendorFops(product);
    }

    public static List<GeneralProductFop> getSubagentFops(UniversalProduct product, boolean create) {
        GeneralProductContractRelationData relation = getSubagentContractRelation(product, create);
        // Without a relation the empty list is immutable, so a caller that means to add forms of
        // payment must pass create as true.
        return relation == null ? Collections.emptyList() : relation.getFops();
    }

    public static List<GeneralProductCommission> getUnmodifiableCommissions(UniversalProduct product, ContractType type) {
        return GeneralProductHelper.getUnmodifiableCommissions(product, type);
    }

    public static EntityReference<Organization> getSupplier(UniversalProduct product) {
        return GeneralProductHelper.getSupplier(product);
    }

    public static void setSupplier(UniversalProduct product, EntityReference<Organization> value) {
        // The supplier, agency and subagency setters all write into the product's sales chain
        // under their own predefined contractor type.
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUPPLIER, value, 0);
    }

    public static EntityReference<Organization> getAgency(UniversalProduct product) {
        return GeneralProductHelper.getAgency(product);
    }

    public static void setAgency(UniversalProduct product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.AGENCY, value, 0);
    }

    public static EntityReference<Organization> getSubagency(UniversalProduct product) {
        return GeneralProductHelper.getSubagency(product);
    }

    public static void setSubagency(UniversalProduct product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUBAGENCY, value, 0);
    }

    /**
     * Rule target of the universal products of one description.
     */
    public static String getRuleTargetId(EntityReference<UniversalProductDescription> description) {
        // For example, a description with uid "abc" gives "universal-product-abc"; a null
        // description gives null.
        return description == null ? null : "universal-product-" + description.getUid();
    }

    /**
     * Keeps the VAT flag in line with the total VAT, unless the VAT is not to be recalculated.
     */
    public static void updateVat(UniversalProduct product) {
        // A null flag counts as "recalculate", and only an explicit true leaves the flag
        // untouched.
        if (Boolean.TRUE.equals(product.isDontRecalcVat())) {
            return;
        }
        // signum ignores scale, so a total of 0.00 clears the flag, while a negative total, such
        // as -5, sets it just like a positive one.
        product.setHasVat(product.getTotalVat() != null && product.getTotalVat().signum() != 0);
    }

    public static Date getFirstTravelDate(UniversalProduct product) {
        Date result = null;
        for (Date item : getDates(product)) {
            // Picks the earliest of the Date-valued custom parameters, or null when the product
            // has none.
            result = result == null || item.before(result) ? item : result;
        }
        return result;
    }

    public static Date getLastTravelDate(UniversalProduct product) {
        Date result = null;
        for (Date item : getDates(product)) {
            // Picks the latest of the Date-valued custom parameters, or null when there are none.
            result = result == null || item.after(result) ? item : result;
        }
        return result;
    }

    /**
     * The places of the custom parameters in their order, joined with dashes.
     */
    public static String getRouteLine(UniversalProduct product) {
        List<String> parts = new ArrayList<>();
        for (UniversalProductCustomParameter item : product.getCustomParameters()) {
            Object value = item.getValue();
            // Only dictionary references add to the route, and they keep the parameters' order.
            // For example, codes "MOW" and "LED" give "MOW - LED", and null or empty codes are
            // dropped by join.
            if (value instanceof DictionaryReference) {
                parts.add(((DictionaryReference<?>) value).getCode());
            }
        }
        return join(parts.toArray(new String[0]));
    }

    /**
     * The text values of the custom parameters, comma separated.
     */
    public static String getServiceDetailsLine(UniversalProduct product) {
        List<String> parts = new ArrayList<>();
        for (UniversalProductCustomParameter item : product.getCustomParameters()) {
            Object value = item.getValue();
            // Only non-empty text values are kept. For example, "Transfer" and "VIP" give
            // "Transfer, VIP", and no text values give an empty string.
            if (value instanceof String && !((String) value).isEmpty()) {
                parts.add((String) value);
            }
        }
        return String.join(", ", parts);
    }

    private static List<Date> getDates(UniversalProduct product) {
        List<Date> result = new ArrayList<>();
        for (UniversalProductCustomParameter item : product.getCustomParameters()) {
            Object value = item.getValue();
            // Parameters of any other value type are ignored, so they never affect the first or
            // last travel date.
            if (value instanceof Date) {
                result.add((Date) value);
            }
        }
        return result;
    }

    private static String join(String... parts) {
        List<String> result = new ArrayList<>();
        for (String item : parts) {
            if (item != null && !item.isEmpty()) {
                result.add(item);
            }
        }
        // With no usable parts the result is an empty string rather than null.
        return String.join(" - ", result);
    }

    /**
     * A refund of the product: a copy of it that follows it in its reservation.
     */
    public static UniversalProduct createRefund(UniversalProduct product) throws Exception {
        // Any exception from creating the following product reaches the caller unchanged.
        return GeneralProductHelper.createFollowingProduct(product, ProductStatus.REFUND);
    }

    /**
     * An exchange of the product: a copy of it that follows it in its reservation.
     */
    public static UniversalProduct createExchange(UniversalProduct product) throws Exception {
        return GeneralProductHelper.createFollowingProduct(product, ProductStatus.EXCHANGE);
    }
}
