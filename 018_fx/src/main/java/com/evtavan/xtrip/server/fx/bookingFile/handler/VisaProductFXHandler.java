/*
 * Adapts the generic booking-file product operations to VisaProduct: form-of-payment
 * recalculation, sub-agency access, refund, and four kinds of cloning. The cloning methods hand a
 * visa-specific clone handler, built by createCloneHandler, to the shared algorithms in
 * BaseProductFXHandler, which call back into it to create, copy and adjust the new product.
 * Refusals and failures come back as Message objects rather than exceptions.
 */
package com.evtavan.xtrip.server.fx.bookingFile.handler;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.fx.rpc.ProductExchangeRefundProperties;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.visa.VisaProduct;
import com.evtavan.xtrip.common.model.booking.visa.VisaProductHelper;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.model.helpers.clone.VisaProductCloneHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class VisaProductFXHandler extends BaseProductFXHandler<VisaProduct> {

    @Override
    public Class<VisaProduct> getProductClass() {
        return VisaProduct.class;
    }

    /**
     * Passes the product's current status and GeneralProductHelper::updateFops to the shared
     * recalculation helper.
     */
    @Override
    public List<Message> recalculateFOP(VisaProduct visaProduct, ProductStatus[] appropriateStatusArray, EntityContainer<BookingFile> ctr) {
        return BookingFileHelper.recalculateFop(visaProduct, appropriateStatusArray, GeneralProductHelper::updateFops, visaProduct.getStatus(), ctr);
    }

    @Override
    public EntityReference<Organization> getSubAgency(VisaProduct baseProduct) {
        return VisaProductHelper.getSubagency(baseProduct);
    }

    /**
     * Refund is allowed only for a product in SELL status with no next product. Any other status
     * yields a message naming SELL; a product with a successor yields a "cannot return" message;
     * the returned uid is then null.
     */
    @Override
    public BookingFileService.ProductRPCResult refundProduct(VisaProduct productToRefund, EntityContainer<BookingFile> ctr, ProductExchangeRefundProperties exchangeProperties) {
        List<Message> messages = new ArrayList<>();
        String newProductUid =null;
        if (productToRefund.getStatus() != ProductStatus.SELL) {
            messages.add(Messages.getExceptionTicketReturnCannot(productToRefund.getSystemNumber(), ProductStatus.SELL.toString()));
        } else if (productToRefund.getNextProduct() != null) {
            messages.add(Messages.getExceptionProductReturnCannot(productToRefund.getSystemNumber()));
        } else {
            try {
                // Only the new refund product's uid is returned; no audit entry is written here.
                VisaProduct refundProduct = VisaProductHelper.createRefund(productToRefund);
                newProductUid = refundProduct.getUid();
            } catch (Exception e) {
                messages.add(Messages.getExceptionTicketReturn(productToRefund.getSystemNumber(), e));
            }
        }
        return new BookingFileService.ProductRPCResult(messages, newProductUid);
    }

    /**
     * Every clone variant builds a new clone handler, so the issue date it stamps is fixed per
     * call.
     */
    @Override
    public List<Message> cloneProductToSameReservation(VisaProduct source, EntityContainer<BookingFile> bookingFileContainer,
                                                String recordLocator, String systemNumber,
                                                int amount, boolean forwardAgencyMemo) {
        return BaseProductFXHandler.cloneProductToSameReservation(source, bookingFileContainer, recordLocator, systemNumber,
                amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewReservation(VisaProduct source, EntityContainer<BookingFile> bookingFileContainer,
                                               GdsName gdsName, RecordLocatorType recordLocatorType,
                                               String recordLocator,
                                               String systemNumber, int amount, boolean forwardAgencyMemo) {
        return BaseProductFXHandler.cloneProductToNewReservation(source, bookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber, amount,
                forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(VisaProduct source, EntityContainer<BookingFile> sourceBookingFileContainer,
                                               GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator,
                                               String systemNumber, EntityContainer<BookingFile> targetBookingFileContainer,
                                               int amount, boolean forwardAgencyMemo,
                                               EntityReference<Organization> targetClient, boolean changeRetailPayer) {
        return BaseProductFXHandler.cloneProductToNewBookingFile(source, sourceBookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber,
                targetBookingFileContainer, amount, forwardAgencyMemo,
                targetClient, changeRetailPayer, createCloneHandler());
    }

    /**
     * Calls the inherited overload that accepts a clone handler; the uid mapping goes through
     * unchanged.
     */
    @Override
    public List<Message> cloneProductForCorrection(VisaProduct source, EntityContainer<BookingFile> targetBookingFileContainer,
                                                   EntityReference<Organization> targetClient, EntityReference<Organization> targetPayer,
                                                   Map<String, String> uidsMapping) {
        return cloneProductForCorrection(source, targetBookingFileContainer, targetClient, targetPayer, uidsMapping, createCloneHandler());
    }

    @Override
    public void setSubAgency(VisaProduct product, EntityReference<Organization> subagency) {
        VisaProductHelper.setSubagency(product, subagency);
    }

    /**
     * Supplies the visa-specific callbacks for the shared clone algorithms: create an empty
     * VisaProduct, copy fields through VisaProductCloneHelper, set the system number, adjust for
     * correction and remove travellers.
     */
    private ProductFXHandler.ProductCloneFXHandler<VisaProduct> createCloneHandler() {
        return new ProductFXHandler.ProductCloneFXHandler<VisaProduct>() {
            // Taken once per handler, so all clones produced through one handler share this issue
            // date.
            final Date date = new Date();

            @Override
            public VisaProduct createProduct() {
                return new VisaProduct();
            }

            @Override
            public void cloneProduct(VisaProduct source, VisaProduct target) throws Exception {
                VisaProductCloneHelper.clone(source, target);
            }

            @Override
            public void cloneProduct(VisaProduct source, VisaProduct target, Map<String, String> uidsMapping) throws Exception {
                VisaProductCloneHelper.clone(source, target, uidsMapping);
            }

            @Override
            public void updateProduct(VisaProduct target, String systemNumber) {
                target.setSystemNumber(systemNumber);
                target.setIssueDate(date);
            }

            // Marks the source as a correction dated now, and copies the source's issue date to
            // the target. It resets the target's contract-rule and completed flags and clears both
            // shipment dates, prepayment documents and form-of-payment detail lines.
            @Override
            public void updateProductsForCorrection(VisaProduct source, VisaProduct target, Map<String, String> uidsMapping) {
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

            // Clears the target's traveller collection itself, so the clone carries no travellers
            // from the source.
            @Override
            public void resetTraveller(VisaProduct target) {
                target.getTravellers().clear();
            }
        };
    }
}
