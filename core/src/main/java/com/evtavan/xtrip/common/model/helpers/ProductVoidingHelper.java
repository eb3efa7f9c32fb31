/*
 * Static helpers for reading and changing a product voiding, which voids another product in the
 * same booking file. Most getters pass straight to GeneralProductHelper, while the setters write
 * the contractor into the voiding's own sales chain. The subagency relation and its forms of
 * payment can be created on demand and added to the voiding. Values of the voided product, such as
 * its sales point and the status it takes, are read through that product and its handler.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

public class ProductVoidingHelper {

    /**
     * Only static members; the class is not meant to be instantiated.
     */
    private ProductVoidingHelper() {
    }

    public static List<GeneralProductContractRelationData> getContractRelations(ProductVoiding product) {
        return product.getContractRelations();
    }

    public static GeneralProductContractRelationData getClientContractRelation(ProductVoiding product) {
        return GeneralProductHelper.getClientContractRelation(product);
    }

    public static GeneralProductContractRelationData getVendorContractRelation(ProductVoiding product) {
        return GeneralProductHelper.getVendorContractRelation(product);
    }

    /**
     * The subagency relation of the product; with create a missing one is added to the product.
     */
    public static GeneralProductContractRelationData getSubagentContractRelation(ProductVoiding product, boolean create) {
        GeneralProductContractRelationData result = GeneralProductHelper.getSubagentContractRelation(product);
        // A missing relation stays null unless create is true; then a new relation, marked with
        // the subagency relation description, is appended to the voiding's relations so later
        // lookups return the same object.
        if (result == null && create) {
            result = new GeneralProductContractRelationData();
            result.setDescription(GeneralProductHelper.findSubagencyRelationDescription());
            product.getContractRelations().add(result);
        }
        return result;
    }

    public static GeneralProductContractRelationData getSubagentContractRelation(ProductVoiding product) {
        return getSubagentContractRelation(product, false);
    }

    public static List<GeneralProductFop> getClientFops(ProductVoiding product) {
        return GeneralProductHelper.getClientFops(product);
    }

    public static List<GeneralProductFop> getVendorFops(ProductVoiding product) {
        return GeneralProductHelper.getVendorFops(product);
    }

    public static List<GeneralProductFop> getSubagentFops(ProductVoiding product, boolean create) {
        GeneralProductContractRelationData relation = getSubagentContractRelation(product, create);
        // Without a relation this is an immutable empty list, so a caller that adds forms of
        // payment must pass create as true.
        return relation == null ? Collections.emptyList() : relation.getFops();
    }

    public static List<GeneralProductCommission> getUnmodifiableCommissions(ProductVoiding product, ContractType type) {
        return GeneralProductHelper.getUnmodifiableCommissions(product, type);
    }

    public static EntityReference<Organization> getSupplier(ProductVoiding product) {
        return GeneralProductHelper.getSupplier(product);
    }

    public static void setSupplier(ProductVoiding product, EntityReference<Organization> value) {
        // Each setter changes only the voiding's sales chain, never that of the voided product.
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUPPLIER, value, 0);
    }

    public static EntityReference<Organization> getAgency(ProductVoiding product) {
        return GeneralProductHelper.getAgency(product);
    }

    public static void setAgency(ProductVoiding product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.AGENCY, value, 0);
    }

    public static EntityReference<Organization> getSubagency(ProductVoiding product) {
        return GeneralProductHelper.getSubagency(product);
    }

    public static void setSubagency(ProductVoiding product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUBAGENCY, value, 0);
    }


    /**
     * A value of the product the voiding voids, read through the handler of that product; null
     * without a related product.
     */
    public static <T> T getRelatedProductValue(ProductVoiding product, BiFunction<BaseProduct, ProductHandler<BaseProduct>, T> getter) {
        BaseProduct related = product.getRelatedProduct();
        // The handler is looked up for the voided product, so the getter reads that product's
        // values with that product's rules.
        return related == null ? null : getter.apply(related, GeneralProductHelper.getHandler(related));
    }

    public static EntityReference<SalesPoint> getSalesPoint(ProductVoiding product) {
        // The sales point belongs to the voided product; the voiding itself is not consulted, and
        // the result is null without one.
        return getRelatedProductValue(product, (related, handler) -> handler.findSalesPoint(related));
    }

    /**
     * The voidings of the booking file that void the product.
     */
    /**
     * Takes the voiding out of its reservation.
     */
    public static void removeProduct(ProductVoiding product) {
        // A voiding that is not attached to a reservation is left as it is.
        if (product.getReservation() != null) {
            product.getReservation().getProducts().remove(product);
        }
    }

    public static List<ProductVoiding> getRelatedVoidings(BaseProduct product) {
        // A product without a reservation has no booking file, so null is passed in its place.
        BookingFile bookingFile = product.getReservation() == null ? null : product.getReservation().getBookingFile();
        return BookingStreamHelper.getProductsStream(bookingFile, ProductVoiding.class)
                .filter(item -> item.getRelatedProduct() == product
                        || (item.getRelatedProduct() != null && item.getRelatedProduct().getUid() != null && item.getRelatedProduct().getUid().equals(product.getUid())))
                .collect(Collectors.toList());
    }

    /**
     * The status the voided product takes: its void status, kept where it has one, else the void
     * status of what it was (a booking, an intention, a request or a sale).
     */
    public static ProductStatus getRelatedProductStatus(ProductVoiding product) {
        BaseProduct related = product.getRelatedProduct();
        ProductStatus status = related == null ? null : GeneralProductHelper.getStatus(related);
        // A null status comes back as null, and a status that is already a void status is kept, so
        // voiding a voided product does not change its status.
        if (status == null || ProductStatusHandler.getAllVoidStatuses().contains(status)) {
            return status;
        }
        // For example BOOKING gives VOID_BOOKING, while any other status that is not a void
        // status, and is not INTENTION or REQUEST, falls to the default and gives VOID.
        switch (status) {
            case BOOKING:
                return ProductStatus.VOID_BOOKING;
            case INTENTION:
                return ProductStatus.VOID_INTENTION;
            case REQUEST:
                return ProductStatus.VOID_REQUEST;
            default:
                return ProductStatus.VOID;
        }
    }
}
