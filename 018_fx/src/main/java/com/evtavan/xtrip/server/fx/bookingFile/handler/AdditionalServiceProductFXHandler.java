/*
 * Supplies the booking-file operations for additional service products: payment recalculation,
 * sub-agency access, refunds and four kinds of cloning. Most operations delegate to
 * AdditionalServiceProductHelper, BookingFileHelper or the static routines of
 * BaseProductFXHandler. Every clone operation builds a new clone handler, which tells the shared
 * routine how to create, copy and adjust an AdditionalServiceProduct. A successful refund writes
 * an audit entry for the booking file through AssetsStorage.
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
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.AdditionalServiceProductHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.standard.helpers.SysLogHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.model.helpers.clone.AdditionalServiceProductCloneHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdditionalServiceProductFXHandler extends BaseProductFXHandler<AdditionalServiceProduct> {
    /**
     * Used only by logging; its output is recorded under SysLogHelper's logger name.
     */
    private static final Logger log = LoggerFactory.getLogger(SysLogHelper.class);

    @Override
    public Class<AdditionalServiceProduct> getProductClass() {
        return AdditionalServiceProduct.class;
    }

    @Override
    public List<Message> recalculateFOP(AdditionalServiceProduct product, ProductStatus[] appropriateStatusArray,
                                        EntityContainer<BookingFile> ctr) {
        // Passes GeneralProductHelper::updateFops as the update step and the product's current
        // status alongside the accepted statuses; how these combine is up to BookingFileHelper.
        return BookingFileHelper.recalculateFop(product, appropriateStatusArray, GeneralProductHelper::updateFops,
                product.getStatus(), ctr);
    }

    @Override
    public EntityReference<Organization> getSubAgency(AdditionalServiceProduct baseProduct) {
        return AdditionalServiceProductHelper.getSubagency(baseProduct);
    }

    @Override
    public BookingFileService.ProductRPCResult refundProduct(AdditionalServiceProduct productToRefund,
                                             EntityContainer<BookingFile> ctr, ProductExchangeRefundProperties exchangeProperties) {
        // Errors come back in the result's message list rather than as exceptions; newProductUid
        // stays null unless a refund object was created.
        List<Message> messages = new ArrayList<>();
        String newProductUid = null;
        // Only a product in SELL status with no next product can be refunded. For example, a SELL
        // product whose next product is already set yields the product-return error. Any non-SELL
        // product yields the ticket-return error naming SELL as the required status.
        if (productToRefund.getStatus() != ProductStatus.SELL) {
            messages.add(Messages.getExceptionTicketReturnCannot(productToRefund.getSystemNumber(), ProductStatus.SELL.toString()));
        } else if (productToRefund.getNextProduct() != null) {
            messages.add(Messages.getExceptionProductReturnCannot(productToRefund.getSystemNumber()));
        } else {
            try {
                AdditionalServiceProduct refundProduct = AdditionalServiceProductHelper.createRefund(productToRefund);
                // Assigned before the notification and audit steps, so a later failure while
                // building the notification still returns this uid along with an error message.
                newProductUid = refundProduct.getUid();
                Message msg = Messages.getNotificationAddedInOrder(refundProduct);
                // The audit write swallows its own failures, so it cannot turn a created refund
                // into an error.
                logging(ctr.toReference(), msg);
            } catch (Exception e) {
                messages.add(Messages.getExceptionTicketReturn(productToRefund.getSystemNumber(), e));
            }
        }
        return new BookingFileService.ProductRPCResult(messages, newProductUid);
    }

    @Override
    public List<Message> cloneProductToSameReservation(AdditionalServiceProduct source,
                                                          EntityContainer<BookingFile> bookingFileContainer, String recordLocator, String systemNumber,
                                                          int amount, boolean forwardAgencyMemo) {
        // Each clone call gets its own handler and therefore its own captured issue date.
        return BaseProductFXHandler.cloneProductToSameReservation(source, bookingFileContainer, recordLocator, systemNumber,
                amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewReservation(AdditionalServiceProduct source,
                                                         EntityContainer<BookingFile> bookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType,
                                                         String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        return BaseProductFXHandler.cloneProductToNewReservation(source, bookingFileContainer, gdsName, recordLocatorType,
                recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(AdditionalServiceProduct source,
                                                         EntityContainer<BookingFile> sourceBookingFileContainer, GdsName gdsName,
                                                         RecordLocatorType recordLocatorType, String recordLocator, String systemNumber,
                                                         EntityContainer<BookingFile> targetBookingFileContainer, int amount, boolean forwardAgencyMemo,
                                                         EntityReference<Organization> targetClient, boolean changeRetailPayer) {
        return BaseProductFXHandler.cloneProductToNewBookingFile(source, sourceBookingFileContainer, gdsName,
                recordLocatorType, recordLocator, systemNumber, targetBookingFileContainer, amount, forwardAgencyMemo,
                targetClient, changeRetailPayer, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductForCorrection(AdditionalServiceProduct source,
                                                      EntityContainer<BookingFile> targetBookingFileContainer, EntityReference<Organization> targetClient,
                                                      EntityReference<Organization> targetPayer, Map<String, String> uidsMapping) {
        // Resolves to the overload that also takes a clone handler.
        return cloneProductForCorrection(source, targetBookingFileContainer, targetClient, targetPayer, uidsMapping,
                createCloneHandler());

    }

    @Override
    public void setSubAgency(AdditionalServiceProduct product, EntityReference<Organization> subagency) {
        AdditionalServiceProductHelper.setSubagency(product, subagency);
    }

    /**
     * Adapts AdditionalServiceProduct to the generic clone routines. The routines decide when each
     * callback runs, while this handler supplies product creation, field copying through
     * AdditionalServiceProductCloneHelper and the adjustments made after copying.
     */
    private ProductFXHandler.ProductCloneFXHandler<AdditionalServiceProduct> createCloneHandler() {
        return new ProductFXHandler.ProductCloneFXHandler<AdditionalServiceProduct>() {
            // Taken once when the handler is built, so every product that updateProduct touches
            // through this handler gets the same issue date, even when several copies are made.
            final Date date = new Date();

            @Override
            public AdditionalServiceProduct createProduct() {
                return new AdditionalServiceProduct();
            }

            @Override
            public void cloneProduct(AdditionalServiceProduct source, AdditionalServiceProduct target) throws Exception {
                AdditionalServiceProductCloneHelper.clone(source, target);
            }

            @Override
            public void cloneProduct(AdditionalServiceProduct source, AdditionalServiceProduct target,
                                     Map<String, String> uidsMapping) throws Exception {
                AdditionalServiceProductCloneHelper.clone(source, target, uidsMapping);
            }

            @Override
            public void updateProduct(AdditionalServiceProduct target, String systemNumber) {
                // Gives the copy the caller's system number and the handler's creation date as its
                // issue date, overwriting whatever the copy step set.
                target.setSystemNumber(systemNumber);
                target.setIssueDate(date);
            }

            @Override
            public void updateProductsForCorrection(AdditionalServiceProduct source, AdditionalServiceProduct target,
                                                    Map<String, String> uidsMapping) {
                // Changes the source as well as the target: the source is stamped with the current
                // time and marked as a correction.
                source.setCorrectionDate(new Date());
                source.setTicketType(TicketType.CORRECTION);
                // The corrected copy keeps the source's issue date but starts with contract rules
                // unapplied, not completed, no shipment dates, and empty prepayment documents and
                // payment detalizations.
                target.setIssueDate(source.getIssueDate());
                target.setContractRulesApplied(false);
                target.setCompleted(false);
                target.setShipmentsDate(null);
                target.setShipmentsDateSubagent(null);
                target.getPrepaymentDocuments().clear();
                target.getFopDetalizations().clear();
            }

            @Override
            public void resetTraveller(AdditionalServiceProduct target) {
                // Empties the travellers list in place rather than replacing it.
                target.getTravellers().clear();

            }
        };
    }


    /**
     * Saves a single entity-modification audit item for the booking file. Any storage exception is
     * logged at error level and swallowed, so callers never see it.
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

}
