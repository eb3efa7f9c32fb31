/*
 * Defines the per-product-type contract that booking-file operations call. The optional operations
 * have defaults that return one ERROR message naming the product's runtime class, so a type
 * without support yields a message instead of an exception. The four clone routes have no default
 * and must be supplied by every implementation. The nested ProductCloneFXHandler gathers the
 * type-specific steps that implementations hand to the shared clone routines.
 */
package com.evtavan.xtrip.server.fx.bookingFile.handler;

import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.fx.rpc.ProductExchangeRefundProperties;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface ProductFXHandler<P extends BaseEntity> {

    /**
     * Its name is the key under which ProductFXHandlersRegistry stores the handler, so it must
     * match the runtime class of the products handled.
     */
    Class<P> getProductClass();

    /**
     * The defaults return Collections.singletonList, which cannot be modified, so a caller that
     * adds messages to the returned list gets UnsupportedOperationException.
     */
    default List<Message> recalculateFOP(P product, ProductStatus[] appropriateStatusArray, EntityContainer<BookingFile> ctr) {
        return Collections.singletonList(SystemHelper.createMessage(MessageType.ERROR, String.format("FOP recalculation not implemented for %s", product.getClass().getCanonicalName())));
    }


    /**
     * Implementations return their messages, and an empty list means the void succeeded.
     */
    default List<Message> voidProduct(P product) {
        return Collections.singletonList(SystemHelper.createMessage(MessageType.ERROR, String.format("Voiding not implemented for %s", product.getClass().getCanonicalName())));
    }

    default List<Message> unVoidProduct(P product) {
        return Collections.singletonList(SystemHelper.createMessage(MessageType.ERROR, String.format("Unvoiding not implemented for %s", product.getClass().getCanonicalName())));
    }

    /**
     * The default names the product class only; autoTicketNumber is ignored.
     */
    default Collection<? extends Message> sellProduct(P product, String autoTicketNumber) {
        return Collections.singletonList(SystemHelper.createMessage(MessageType.ERROR, String.format("Selling not implemented for %s", product.getClass().getCanonicalName())));

    }

    default Collection<? extends Message> unsellProduct(P product) {
        return Collections.singletonList(SystemHelper.createMessage(MessageType.ERROR, String.format("Unselling not implemented for %s", product.getClass().getCanonicalName())));
    }

    default Collection<? extends Message> rejectProduct(P product, String rejectionMessage) {
        return Collections.singletonList(SystemHelper.createMessage(MessageType.ERROR, String.format("Reject product not implemented for %s", product.getClass().getCanonicalName())));
    }

    /**
     * Implementations in this package pass every argument through to the matching
     * BaseProductFXHandler routine together with their own clone handler.
     */
    List<Message> cloneProductToNewBookingFile(P source, EntityContainer<BookingFile> sourceBookingFileContainer, GdsName gdsName,
                                               RecordLocatorType recordLocatorType, String recordLocator, String systemNumber,
                                               EntityContainer<BookingFile> targetBookingFileContainer, int amount, boolean forwardAgencyMemo,
                                               EntityReference<Organization> targetClient, boolean changeRetailPayer);

    /**
     * uidsMapping is handed on to the three-argument cloneProduct and updateProductsForCorrection
     * of the clone handler.
     */
    List<Message> cloneProductForCorrection(P source, EntityContainer<BookingFile> targetBookingFileContainer,
                                            EntityReference<Organization> targetClient, EntityReference<Organization> targetPayer, Map<String, String> uidsMapping);

    List<Message> cloneProductToNewReservation(P source, EntityContainer<BookingFile> bookingFileContainer,
                                               GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo);

    List<Message> cloneProductToSameReservation(P source, EntityContainer<BookingFile> bookingFileContainer,
                                                String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo);

    /**
     * A failed operation is represented by a result with messages and a null product uid, the same
     * shape the insurance refund returns on failure.
     */
    default BookingFileService.ProductRPCResult exchangeProduct(P productToExchange, EntityContainer<BookingFile> ctr,
                                                                ProductExchangeRefundProperties exchangeProperties) {
        return new BookingFileService.ProductRPCResult(Collections.singletonList(SystemHelper.createMessage(MessageType.ERROR, String.format("Exchange not implemented for %s", productToExchange.getClass().getCanonicalName()))), null);
    }

    default BookingFileService.ProductRPCResult exchangeProductToVoucher(P productToExchange, EntityContainer<BookingFile> ctr,
                                                                         ProductExchangeRefundProperties exchangeProperties) {
        return new BookingFileService.ProductRPCResult(Collections.singletonList(SystemHelper.createMessage(MessageType.ERROR, String.format("Exchange to voucher not implemented for %s", productToExchange.getClass().getCanonicalName()))), null);
    }

    default BookingFileService.ProductRPCResult refundProduct(P productToExchange, EntityContainer<BookingFile> ctr,
                                                              ProductExchangeRefundProperties exchangeProperties) {
        return new BookingFileService.ProductRPCResult(Collections.singletonList(SystemHelper.createMessage(MessageType.ERROR, String.format("Refund not implemented for %s", productToExchange.getClass().getCanonicalName()))), null);
    }

    default BookingFileService.ProductRPCResult addCertificateOfCompletedFlight(P product, List<String> usedSegments) {
        return new BookingFileService.ProductRPCResult(Collections.singletonList(SystemHelper.createMessage(MessageType.ERROR, String.format("Certificate not implemented for %s", product.getClass().getCanonicalName()))), null);
    }

    /**
     * No-op by default; handlers for types that carry a subagency override both accessors.
     */
    default void setSubAgency(P baseProduct, EntityReference<Organization> subagency) {
    }

    /**
     * Null means the type has no subagency, not that it is unset.
     */
    default EntityReference<Organization> getSubAgency(P baseProduct) {
        return null;
    }


    /**
     * Callbacks through which a shared clone routine performs the steps that differ per product
     * type. The bound here is BaseProduct, narrower than the BaseEntity bound of the outer
     * interface.
     */
    interface ProductCloneFXHandler<P extends BaseProduct> {
        /**
         * Implementations return a new, empty instance that the clone steps then fill.
         */
        P createProduct();

        /**
         * Copies the source's data into target; exceptions are declared so the caller can turn
         * them into messages.
         */
        void cloneProduct(P source, P target) throws Exception;

        /**
         * Variant for the correction path, passing uidsMapping to the type's clone helper.
         */
        void cloneProduct(P source, P target, Map<String, String> uidsMapping) throws Exception;

        /**
         * Stamps a freshly cloned target; what is written varies by type, since MCO fees ignore
         * the system number.
         */
        void updateProduct(P target, String systemNumber);

        /**
         * May change both products: the shown implementations mark the source as a correction and
         * reset state on the target.
         */
        void updateProductsForCorrection(P source, P target, Map<String, String> uidsMapping);

        /**
         * Clears the target's link to its traveller or travellers.
         */
        void resetTraveller(P target);
    }

}
