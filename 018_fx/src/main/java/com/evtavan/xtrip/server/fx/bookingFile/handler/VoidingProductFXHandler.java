/*
 * Adapts the generic booking-file product operations to ProductVoiding: form-of-payment
 * recalculation and four kinds of cloning. Each clone method passes a clone handler, built by
 * createCloneHandler, to the shared algorithms in BaseProductFXHandler, which call back into it to
 * create and copy the product. That handler's system-number update and traveller reset do nothing,
 * so they change no fields of the target.
 */
package com.evtavan.xtrip.server.fx.bookingFile.handler;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.model.helpers.clone.ProductVoidingCloneHelper;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class VoidingProductFXHandler extends BaseProductFXHandler<ProductVoiding> {

    @Override
    public Class<ProductVoiding> getProductClass() {
        return ProductVoiding.class;
    }

    /**
     * The status given to the shared helper is always SELL, whatever status the product itself
     * has.
     */
    @Override
    public List<Message> recalculateFOP(ProductVoiding product, ProductStatus[] appropriateStatusArray, EntityContainer<BookingFile> ctr) {
        return BookingFileHelper.recalculateFop(product, appropriateStatusArray, GeneralProductHelper::updateFops, ProductStatus.SELL, ctr);
    }

    /**
     * Each clone variant builds its own handler and relies on the shared algorithm in
     * BaseProductFXHandler for all other steps.
     */
    @Override
    public List<Message> cloneProductToSameReservation(ProductVoiding source, EntityContainer<BookingFile> bookingFileContainer,
                                                String recordLocator, String systemNumber,
                                                int amount, boolean forwardAgencyMemo) {
        return BaseProductFXHandler.cloneProductToSameReservation(source, bookingFileContainer, recordLocator, systemNumber,
                amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewReservation(ProductVoiding source, EntityContainer<BookingFile> bookingFileContainer,
                                               GdsName gdsName, RecordLocatorType recordLocatorType,
                                               String recordLocator,
                                               String systemNumber, int amount, boolean forwardAgencyMemo) {
        return BaseProductFXHandler.cloneProductToNewReservation(source, bookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber, amount,
                forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(ProductVoiding source, EntityContainer<BookingFile> sourceBookingFileContainer,
                                               GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator,
                                               String systemNumber, EntityContainer<BookingFile> targetBookingFileContainer,
                                               int amount, boolean forwardAgencyMemo,
                                               EntityReference<Organization> targetClient, boolean changeRetailPayer) {
        return BaseProductFXHandler.cloneProductToNewBookingFile(source, sourceBookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber,
                targetBookingFileContainer, amount, forwardAgencyMemo,
                targetClient, changeRetailPayer, createCloneHandler());
    }

    /**
     * Uses the inherited overload taking a clone handler; the uid mapping passes through
     * unchanged.
     */
    @Override
    public List<Message> cloneProductForCorrection(ProductVoiding source, EntityContainer<BookingFile> targetBookingFileContainer,
                                                   EntityReference<Organization> targetClient, EntityReference<Organization> targetPayer,
                                                   Map<String, String> uidsMapping) {
        return cloneProductForCorrection(source, targetBookingFileContainer, targetClient, targetPayer, uidsMapping,
                createCloneHandler());
    }

    /**
     * Creates empty ProductVoiding instances and copies fields through ProductVoidingCloneHelper,
     * with or without a uid mapping. Unlike the other handlers in this package it keeps no
     * issue-date field, so cloned voidings get no issue date from the handler.
     */
    private ProductFXHandler.ProductCloneFXHandler<ProductVoiding> createCloneHandler() {
        return new ProductFXHandler.ProductCloneFXHandler<ProductVoiding>() {
            @Override
            public ProductVoiding createProduct() {
                return new ProductVoiding();
            }

            @Override
            public void cloneProduct(ProductVoiding source, ProductVoiding target) throws Exception {
                ProductVoidingCloneHelper.clone(source, target);
            }

            @Override
            public void cloneProduct(ProductVoiding source, ProductVoiding target, Map<String, String> uidsMapping) throws Exception {
                ProductVoidingCloneHelper.clone(source, target, uidsMapping);
            }

            @Override
            public void updateProduct(ProductVoiding target, String systemNumber) {
            }

            // Marks the source as a correction dated now, then clears the target's shipment dates,
            // prepayment documents and form-of-payment detail lines. The target's issue date and
            // flags are not touched here.
            @Override
            public void updateProductsForCorrection(ProductVoiding source, ProductVoiding target, Map<String, String> uidsMapping) {
                source.setCorrectionDate(new Date());
                source.setTicketType(TicketType.CORRECTION);
                target.setShipmentsDate(null);
                target.setShipmentsDateSubagent(null);
                target.getPrepaymentDocuments().clear();
                target.getFopDetalizations().clear();
            }

            @Override
            public void resetTraveller(ProductVoiding target) {
            }
        };
    }
}
