/*
 * Adapts the shared product handling of BaseProductFXHandler to Delivery products. FOP
 * recalculation is handed to BookingFileHelper with GeneralProductHelper.updateFops as the
 * updater. Each of the four clone operations passes its arguments unchanged to a shared routine,
 * adding a clone handler that createCloneHandler builds fresh for that call. That handler holds
 * the Delivery-specific steps: creating an empty Delivery, copying fields through
 * DeliveryCloneHelper, stamping the system number and issue date, and resetting billing state on a
 * correction copy. Refund, exchange, void and unvoid throw a developer Xeption, and a delivery
 * never reports a sub-agency.
 */
package com.evtavan.xtrip.server.fx.bookingFile.handler;

import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.fx.rpc.ProductExchangeRefundProperties;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.standard.helpers.SysLogHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.model.helpers.clone.DeliveryCloneHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeliveryProductFXHandler extends BaseProductFXHandler<Delivery> {

    private static final Logger log = LoggerFactory.getLogger(SysLogHelper.class);

    @Override
    public Class<Delivery> getProductClass() {
        return Delivery.class;
    }

    /**
     * Passes the fixed status ProductStatus.SELL as the status argument, whereas the hotel and
     * insurance handlers pass the product's own current status.
     */
    @Override
    public List<Message> recalculateFOP(Delivery delivery, ProductStatus[] appropriateStatusArray,
                                        EntityContainer<BookingFile> ctr) {
        return BookingFileHelper.recalculateFop(delivery, appropriateStatusArray,
                GeneralProductHelper::updateFops, ProductStatus.SELL, ctr);
    }

    /**
     * Deliveries carry no sub-agency, so every delivery yields null here and callers must handle a
     * null reference.
     */
    @Override
    public EntityReference<Organization> getSubAgency(Delivery baseProduct) {
        return null;
    }

    /**
     * Refund is not available for deliveries: every call throws a developer Xeption instead of
     * returning a ProductRPCResult.
     */
    @Override
    public BookingFileService.ProductRPCResult refundProduct(Delivery productToRefund,
                                                             EntityContainer<BookingFile> ctr,
                                                             ProductExchangeRefundProperties exchangeProperties) {
        throw Xeption.forDeveloper("not implemented");
    }

    /**
     * A new clone handler is built for this call, so every copy it stamps gets the issue date
     * captured when the handler was created.
     */
    @Override
    public List<Message> cloneProductToSameReservation(Delivery source,
                                                       EntityContainer<BookingFile> bookingFileContainer,
                                                       String recordLocator, String systemNumber,
                                                       int amount, boolean forwardAgencyMemo) {
        return BaseProductFXHandler.cloneProductToSameReservation(source, bookingFileContainer,
                recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewReservation(Delivery source,
                                                      EntityContainer<BookingFile> bookingFileContainer,
                                                      GdsName gdsName, RecordLocatorType recordLocatorType,
                                                      String recordLocator, String systemNumber,
                                                      int amount, boolean forwardAgencyMemo) {
        return BaseProductFXHandler.cloneProductToNewReservation(source, bookingFileContainer,
                gdsName, recordLocatorType, recordLocator, systemNumber, amount,
                forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(Delivery source,
                                                      EntityContainer<BookingFile> sourceBookingFileContainer,
                                                      GdsName gdsName, RecordLocatorType recordLocatorType,
                                                      String recordLocator, String systemNumber,
                                                      EntityContainer<BookingFile> targetBookingFileContainer, int amount,
                                                      boolean forwardAgencyMemo,
                                                      EntityReference<Organization> targetClient,
                                                      boolean changeRetailPayer) {
        return BaseProductFXHandler.cloneProductToNewBookingFile(source, sourceBookingFileContainer,
                gdsName, recordLocatorType, recordLocator, systemNumber,
                targetBookingFileContainer, amount, forwardAgencyMemo, targetClient,
                changeRetailPayer, createCloneHandler());
    }

    /**
     * Delegates to the overload that takes a clone handler, supplying the Delivery-specific copy
     * and correction steps.
     */
    @Override
    public List<Message> cloneProductForCorrection(Delivery source,
                                                   EntityContainer<BookingFile> targetBookingFileContainer,
                                                   EntityReference<Organization> targetClient,
                                                   EntityReference<Organization> targetPayer,
                                                   Map<String, String> uidsMapping) {
        return cloneProductForCorrection(source, targetBookingFileContainer, targetClient, targetPayer,
                uidsMapping, createCloneHandler());
    }

    /**
     * Exchange is not available for deliveries either; every call throws before anything is read
     * or changed.
     */
    @Override
    public BookingFileService.ProductRPCResult exchangeProduct(Delivery productToExchange,
                                                               EntityContainer<BookingFile> ctr,
                                                               ProductExchangeRefundProperties exchangeProperties) {
        throw Xeption.forDeveloper("not implemented");
    }

    /**
     * Voiding a delivery always ends in a developer Xeption, and the delivery's status is not
     * touched.
     */
    @Override
    public List<Message> voidProduct(Delivery productToVoid) {
        List<Message> errorList = new ArrayList<>();
        throw Xeption.forDeveloper("not implemented");
    }

    /**
     * Like voidProduct, this always throws and changes nothing.
     */
    @Override
    public List<Message> unVoidProduct(Delivery productToVoid) {
        throw Xeption.forDeveloper("not implemented");
    }

    /**
     * Ignores the given reference, which keeps it consistent with getSubAgency always returning
     * null.
     */
    @Override
    public void setSubAgency(Delivery product, EntityReference<Organization> subagency) {
        // deliveries have no sub-agency
    }

    /**
     * Builds a new anonymous ProductCloneFXHandler on each call. Its date field is fixed when the
     * handler is created, so all copies stamped by updateProduct during one clone operation share
     * one issue date. The correction path instead reads the clock at the moment it runs.
     */
    private ProductFXHandler.ProductCloneFXHandler<Delivery> createCloneHandler() {
        return new ProductFXHandler.ProductCloneFXHandler<Delivery>() {

            final Date date = new Date();

            @Override
            public Delivery createProduct() {
                return new Delivery();
            }

            @Override
            public void cloneProduct(Delivery source, Delivery target) throws Exception {
                DeliveryCloneHelper.clone(source, target);
            }

            @Override
            public void cloneProduct(Delivery source, Delivery target, Map<String, String> uidsMapping)
                    throws Exception {
                DeliveryCloneHelper.clone(source, target, uidsMapping);
            }

            @Override
            public void updateProduct(Delivery target, String systemNumber) {
                target.setSystemNumber(systemNumber);
                target.setIssueDate(date);
            }

            @Override
            public void updateProductsForCorrection(Delivery source, Delivery target,
                                                    Map<String, String> uidsMapping) {
                // The original, not the copy, is the one marked: it receives the current time as
                // its correction date and the CORRECTION ticket type.
                source.setCorrectionDate(new Date());
                source.setTicketType(TicketType.CORRECTION);

                // The copy keeps the original's issue date rather than the handler's date. It
                // starts with contract rules unapplied, not completed and without shipment dates.
                // Its prepayment documents and FOP detalizations are emptied, so none of the
                // copied payment breakdown remains on it.
                target.setIssueDate(source.getIssueDate());
                target.setContractRulesApplied(false);
                target.setCompleted(false);
                target.setShipmentsDate(null);
                target.setShipmentsDateSubagent(null);
                target.getPrepaymentDocuments().clear();
                target.getFopDetalizations().clear();
            }

            // Left empty: when a clone operation resets the traveller, a Delivery comes through
            // unchanged.
            @Override
            public void resetTraveller(Delivery target) {

            }
        };
    }
}
