/*
 * Adapts the generic booking-file product operations to UniversalProduct: form-of-payment
 * recalculation, sub-agency access, refund, exchange, void, and four kinds of cloning. The cloning
 * entry points pass a product-specific clone handler, built by createCloneHandler, into the shared
 * algorithms in BaseProductFXHandler, which call back into it to create, copy and adjust the new
 * product. Refund and void also write audit entries to AssetsStorage through the private logging
 * method. Every failure or refusal comes back as Message objects in the returned list or result
 * rather than as a thrown exception, so callers must inspect the messages to learn the outcome.
 */
package com.evtavan.xtrip.server.fx.bookingFile.handler;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.fx.rpc.ProductExchangeRefundProperties;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.SysLogItem;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.UniversalProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.standard.helpers.SysLogHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.model.helpers.clone.UniversalProductCloneHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UniversalProductFXHandler extends BaseProductFXHandler<UniversalProduct> {

    private static final Logger log = LoggerFactory.getLogger(SysLogHelper.class);

    @Override
    public Class<UniversalProduct> getProductClass() {
        return UniversalProduct.class;
    }

    /**
     * Delegates to the shared helper, passing GeneralProductHelper::updateFops as the update
     * routine and the product's own current status, so the helper sees whatever status the product
     * has at call time.
     */
    @Override
    public List<Message> recalculateFOP(UniversalProduct universalProduct, ProductStatus[] appropriateStatusArray, EntityContainer<BookingFile> ctr) {
        return BookingFileHelper.recalculateFop(universalProduct, appropriateStatusArray, GeneralProductHelper::updateFops, universalProduct.getStatus(), ctr);
    }

    @Override
    public EntityReference<Organization> getSubAgency(UniversalProduct baseProduct) {
        return UniversalProductHelper.getSubagency(baseProduct);
    }

    /**
     * Only a product in SELL status with no next product in its chain can be refunded; for example
     * a BOOKING product yields one "cannot return" message naming SELL, and the result carries a
     * null uid.
     */
    @Override
    public BookingFileService.ProductRPCResult refundProduct(UniversalProduct productToRefund, EntityContainer<BookingFile> ctr, ProductExchangeRefundProperties exchangeProperties) {
        List<Message> messages = new ArrayList<>();
        String newProductUid = null;
        if (productToRefund.getStatus() != ProductStatus.SELL) {
            messages.add(Messages.getExceptionTicketReturnCannot(productToRefund.getSystemNumber(), ProductStatus.SELL.toString()));
        } else if (productToRefund.getNextProduct() != null) {
            messages.add(Messages.getExceptionProductReturnCannot(productToRefund.getSystemNumber()));
        } else {
            try {
                // The refund product is created by the helper; only its uid leaves this method, so
                // the caller must look the new product up by that uid.
                UniversalProduct refundProduct = UniversalProductHelper.createRefund(productToRefund);
                newProductUid = refundProduct.getUid();
                Message msg = Messages.getNotificationAddedInOrder(refundProduct);
                // The audit entry is tied to the booking file taken from the container; a failure
                // while saving it is swallowed inside logging and does not turn into a refund
                // error.
                logging(ctr.toReference(), msg);
            } catch (Exception e) {
                messages.add(Messages.getExceptionTicketReturn(productToRefund.getSystemNumber(), e));
            }
        }
        return new BookingFileService.ProductRPCResult(messages, newProductUid);
    }

    /**
     * Each clone call builds a fresh clone handler, so the issue date stamped on the clones is the
     * time of this call, not a time shared across calls.
     */
    @Override
    public List<Message> cloneProductToSameReservation(UniversalProduct source, EntityContainer<BookingFile> bookingFileContainer, String recordLocator, String systemNumber,
                                                       int amount, boolean forwardAgencyMemo) {
        return BaseProductFXHandler.cloneProductToSameReservation(source, bookingFileContainer, recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewReservation(UniversalProduct source, EntityContainer<BookingFile> bookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType,
                                                      String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        return BaseProductFXHandler.cloneProductToNewReservation(source, bookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber, amount,
                forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(UniversalProduct source, EntityContainer<BookingFile> sourceBookingFileContainer, GdsName gdsName,
                                               RecordLocatorType recordLocatorType, String recordLocator,
                                               String systemNumber, EntityContainer<BookingFile> targetBookingFileContainer,
                                               int amount, boolean forwardAgencyMemo,
                                               EntityReference<Organization> targetClient, boolean changeRetailPayer) {
        return BaseProductFXHandler.cloneProductToNewBookingFile(source, sourceBookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber,
                targetBookingFileContainer, amount, forwardAgencyMemo,
                targetClient, changeRetailPayer, createCloneHandler());
    }

    /**
     * Uses the inherited instance overload that takes a clone handler; uidsMapping is passed
     * through to the shared correction algorithm.
     */
    @Override
    public List<Message> cloneProductForCorrection(UniversalProduct source, EntityContainer<BookingFile> targetBookingFileContainer, EntityReference<Organization> targetClient, EntityReference<Organization> targetPayer, Map<String, String> uidsMapping) {
        return cloneProductForCorrection(source, targetBookingFileContainer, targetClient, targetPayer, uidsMapping, createCloneHandler());
    }

    /**
     * Unlike refund, exchange checks neither status nor next product; any Throwable from the
     * helper, including errors, is turned into a message and leaves the returned uid null.
     */
    @Override
    public BookingFileService.ProductRPCResult exchangeProduct(UniversalProduct productToExchange, EntityContainer<BookingFile> ctr, ProductExchangeRefundProperties exchangeProperties) {
        List<Message> messages = new ArrayList<>();
        String newProductUid = null;
        try {
            UniversalProduct exchange = UniversalProductHelper.createExchange(productToExchange);
            newProductUid = exchange.getUid();
        } catch (Throwable e) {
            messages.add(Messages.getExceptionExchange(productToExchange.getSystemNumber(), e));
        }
        return new BookingFileService.ProductRPCResult(messages, newProductUid);
    }

    /**
     * Voids a SELL or BOOKING product that has no successor, returning one status-changed message:
     * BOOKING becomes VOID_BOOKING and SELL becomes VOID.
     */
    @Override
    public List<Message> voidProduct(UniversalProduct productToVoid) {
        List<Message> messages = new ArrayList<>();
        // The booking-file reference is built by hand from the product's reservation, because this
        // method receives no container; the caption is the booking file's toString value.
        BookingFile bf = productToVoid.getReservation().getBookingFile();
        EntityReference<BookingFile> ref = new EntityReference<>();
        ref.setType(BookingFile.class);
        ref.setUid(bf.getUid());
        ref.setCaption(bf.toString());
        if (productToVoid.getStatus() == ProductStatus.SELL || productToVoid.getStatus() == ProductStatus.BOOKING) {
            // A product that already has a successor is left unchanged; this branch adds a
            // not-changed message and then falls through to the final message, so the caller gets
            // two messages in that case.
            if (productToVoid.getNextProduct() != null) {
                Message msg = Messages.getNotificationStatusNotChanged(productToVoid.getSystemNumber(), productToVoid.getNextProduct().getSystemNumber());
                logging(ref, msg);
                messages.add(msg);
            } else {
                if (productToVoid.getStatus() == ProductStatus.BOOKING) {
                    productToVoid.setStatus(ProductStatus.VOID_BOOKING);
                    Message msg = Messages.getNotificationStatusChanged(productToVoid.getSystemNumber(), ProductStatus.VOID_BOOKING);
                    logging(ref, msg);
                    messages.add(msg);
                    return messages;
                } else if (productToVoid.getStatus() == ProductStatus.SELL) {
                    productToVoid.setStatus(ProductStatus.VOID);
                    Message msg = Messages.getNotificationStatusChanged(productToVoid.getSystemNumber(), ProductStatus.VOID);
                    logging(ref, msg);
                    messages.add(msg);
                    return messages;
                }
            }
        }
        // Reached for any status other than SELL or BOOKING, and after the successor branch above;
        // the status is not modified on this path.
        Message msg = Messages.getNotificationCancellationCannotBeMade(productToVoid.getSystemNumber(), productToVoid.getNextProduct());
        messages.add(msg);
        return messages;
    }

    /**
     * Writes one audit item of kind "entity-modification" for the given booking file; save
     * failures are only logged, so the product changes already made by the caller stay in place.
     */
    private static void logging(EntityReference<BookingFile> ref, Message msg) {
        List<SysLogItem> lst = Collections.singletonList(SysLogHelper.newAuditItem(ref, "entity-modification", msg));
        try {
            log.debug("saveMultiple() BEGIN");
            AssetsStorage.get().save(lst);
            log.debug("saveMultiple() END");
        } catch (Exception e) {
            log.error("unable to create log  item for object " + ref, e);
        }
    }

    @Override
    public void setSubAgency(UniversalProduct product, EntityReference<Organization> subagency) {
        UniversalProductHelper.setSubagency(product, subagency);
    }

    /**
     * Supplies the UniversalProduct-specific steps that the shared clone algorithms call: create
     * an empty product, copy fields, set the new system number, adjust for correction, and drop
     * travellers.
     */
    private ProductFXHandler.ProductCloneFXHandler<UniversalProduct> createCloneHandler() {
        return new ProductFXHandler.ProductCloneFXHandler<UniversalProduct>() {
            // Captured once when the handler is created, so every product cloned through the same
            // handler gets the same issue date.
            final Date date = new Date();

            @Override
            public UniversalProduct createProduct() {
                return new UniversalProduct();
            }

            @Override
            public void cloneProduct(UniversalProduct source, UniversalProduct target) throws Exception {
                UniversalProductCloneHelper.clone(source, target);
            }

            @Override
            public void cloneProduct(UniversalProduct source, UniversalProduct target, Map<String, String> uidsMapping) throws Exception {
                UniversalProductCloneHelper.clone(source, target, uidsMapping);
            }

            @Override
            public void updateProduct(UniversalProduct target, String systemNumber) {
                target.setSystemNumber(systemNumber);
                target.setIssueDate(date);
            }

            // Marks the source as a correction dated now, and gives the target the source's issue
            // date. It also clears the target's contract-rule and completed flags, both shipment
            // dates, prepayment documents and form-of-payment detail lines, so those are rebuilt
            // for the corrected copy.
            @Override
            public void updateProductsForCorrection(UniversalProduct source, UniversalProduct target, Map<String, String> uidsMapping) {
                source.setCorrectionDate(new Date());
                source.setTicketType(TicketType.CORRECTION);
                target.setIssueDate(source.getIssueDate());
                target.setContractRulesApplied(false);
                target.setCompleted(false);
                target.setShipmentsDate(null);
                target.setShipmentsDateSubagent(null);
                target.getPrepaymentDocuments().clear();
                target.getFopDetalizations().clear();
            }

            // Empties the traveller uid list of the target so the clone is not linked to the
            // source's travellers.
            @Override
            public void resetTraveller(UniversalProduct target) {
                target.getTravellersUids().clear();
            }
        };
    }
}
