/*
 * Static helpers for additional-service products that cover contract relations, forms of payment,
 * commissions and sales-chain contractors, mostly by forwarding to GeneralProductHelper, and that
 * also build new products. The subagency accessors share one rule: with create false nothing on
 * the product changes, and with create true a missing subagency relation is added first.
 * createCertificateOfCompletedFlight builds a product from an air product's traveller and tariffs,
 * then registers it in that product's reservation through BookingHelper.addProduct.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceCategory;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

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
        // The new relation gets only the subagency description. It is appended to the product's
        // relations and returned, so callers can add forms of payment to it at once.
        GeneralProductContractRelationData result = GeneralProductHelper.getSubagentContractRelation(product);
        if (result == null && create) {
            result = new GeneralProductContractRelationData();
            result.setDescription(GeneralProductHelper.findSubagencyRelationDescription());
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
        // With no subagency relation and create false, this is Collections.emptyList(), which is
        // immutable, so adding a form of payment to it throws UnsupportedOperationException; pass
        // create true to get a list held by the product.
        return relation == null ? Collections.emptyList() : relation.getFops();
    }

    public static List<GeneralProductCommission> getUnmodifiableCommissions(AdditionalServiceProduct product, ContractType type) {
        return GeneralProductHelper.getUnmodifiableCommissions(product, type);
    }

    public static EntityReference<Organization> getSupplier(AdditionalServiceProduct product) {
        return GeneralProductHelper.getSupplier(product);
    }

    public static void setSupplier(AdditionalServiceProduct product, EntityReference<Organization> value) {
        // The setters write into product.getSalesChain() with each role's contractor type and 0 as
        // the last argument.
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

    /**
     * A refund of the product: a copy of it that follows it in its reservation.
     */
    public static AdditionalServiceProduct createRefund(AdditionalServiceProduct product) throws Exception {
        return GeneralProductHelper.createFollowingProduct(product, ProductStatus.REFUND);
    }

    /**
     * A certificate of the completed flight of an air product, added to its reservation: sold now,
     * related to the air product, for its traveller and agency, over the fare components holding
     * the segments given (by their uids) with only those segments.
     */
    public static AdditionalServiceProduct createCertificateOfCompletedFlight(Product product, List<String> usedSegments) {
        // The certificate starts as a sale issued at the moment of the call, and it keeps the air
        // product among its related products.
        AdditionalServiceProduct result = new AdditionalServiceProduct();
        result.setCategory(AdditionalServiceCategory.CERTIFICATE_OF_COMPLETED_FLIGHT);
        result.setStatus(ProductStatus.SELL);
        result.setIssueDate(new Date());
        result.getRelatedProducts().add(product);
        try {
            // The traveller is copied into a new Traveller rather than shared with the air
            // product; an air product without a traveller leaves the list empty.
            if (product.getTraveller() != null) {
                Traveller traveller = new Traveller();
                XCloneModelHelper.copy(product.getTraveller(), traveller, true);
                result.getTravellers().add(traveller);
            }
            for (SegmentTariff tariff : product.getSegmentTariffs()) {
                // Tariffs holding none of the used segments are skipped: for used segments [s2], a
                // tariff over s1 and s2 is kept and a tariff over s3 alone is not.
                if (tariff.getSegments().stream().noneMatch(item -> usedSegments.contains(item.getUid()))) {
                    continue;
                }
                Map<String, String> uids = new HashMap<>();
                SegmentTariff copy = new SegmentTariff();
                // The copy fills uids, which is then read as a map from each source segment uid to
                // the uid of its copy; that is why used is built from uids.get values and not from
                // usedSegments. For example, a tariff over s1 and s2 copied as c1 and c2, with s2
                // used, gives used = {c2}, and the copy keeps only c2.
                XCloneModelHelper.copy(tariff, copy, true, uids);
                Set<String> used = tariff.getSegments().stream().filter(item -> usedSegments.contains(item.getUid()))
                        .map(item -> uids.get(item.getUid())).collect(Collectors.toSet());
                copy.getSegments().removeIf(item -> !used.contains(item.getUid()));
                result.getSegments().add(copy);
            }
        } catch (Exception e) {
            // Checked exceptions from copying are wrapped in IllegalStateException, so the method
            // declares none, and on such a failure the certificate is never added to the
            // reservation.
            throw new IllegalStateException(e);
        }
        // Only the agency is carried over from the air product; supplier and subagency stay unset
        // here.
        setAgency(result, AirProductHelper.getAgency(product));
        BookingHelper.addProduct(product.getReservation(), result);
        return result;
    }
}
