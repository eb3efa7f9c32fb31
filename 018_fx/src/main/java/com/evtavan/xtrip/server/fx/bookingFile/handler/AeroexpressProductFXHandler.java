/*
 * Adapts Aeroexpress tickets to the generic product operations of BaseProductFXHandler. Void only
 * changes status, while refund and exchange create a new product through AeroexpressTicketHelper,
 * and form-of-payment recalculation goes through BookingFileHelper. Each clone entry point passes
 * its arguments, plus a fresh handler from createCloneHandler, to the overload of the same name
 * that takes a clone handler. That handler says how to create, copy, renumber, correct and reset a
 * ticket. Refund and exchange report failures as messages instead of throwing, so the caller
 * always gets a ProductRPCResult, whose uid stays null when nothing was created.
 */
package com.evtavan.xtrip.server.fx.bookingFile.handler;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.fx.rpc.ProductExchangeRefundProperties;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.AeroExpressHelper;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.model.helpers.clone.AeroexpressTicketCloneHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AeroexpressProductFXHandler extends BaseProductFXHandler<AeroexpressTicket> {
    @Override
    public Class<AeroexpressTicket> getProductClass() {
        return AeroexpressTicket.class;
    }

    @Override
    public EntityReference<Organization> getSubAgency(AeroexpressTicket product) {
        return AeroExpressHelper.getSubagency(product);
    }

    @Override
    public List<Message> recalculateFOP(AeroexpressTicket product, ProductStatus[] suitableStatuses, EntityContainer<BookingFile> bookingFileContainer) {
        // The ticket's own current status is passed here, where the agency-memo handler passes a
        // fixed SELL.
        return BookingFileHelper.recalculateFop(product, suitableStatuses,
                GeneralProductHelper::updateFops, product.getStatus(), bookingFileContainer);
    }

    @Override
    public List<Message> voidProduct(AeroexpressTicket productToVoid) {
        List<Message> errorList = new ArrayList<>();
        // A ticket that already has a next product is left unchanged, and the only outcome is a
        // warning naming both system numbers.
        if (productToVoid.getNextProduct() != null) {
            errorList.add(Messages.getWarningProductStatusNotChanged(productToVoid.getSystemNumber(),
                    productToVoid.getNextProduct().getSystemNumber()));
        } else {
            // BOOKING becomes VOID_BOOKING and SELL becomes VOID; any other status is left as it
            // is with no message, so an empty list does not prove the status changed.
            if (productToVoid.getStatus() == ProductStatus.BOOKING) {
                productToVoid.setStatus(ProductStatus.VOID_BOOKING);
            } else if (productToVoid.getStatus() == ProductStatus.SELL) {
                productToVoid.setStatus(ProductStatus.VOID);
            }
        }
        return errorList;
    }

    @Override
    public BookingFileService.ProductRPCResult refundProduct(AeroexpressTicket productToRefund,
                                                             EntityContainer<BookingFile> bookingFileContainer,
                                                             ProductExchangeRefundProperties refundProperties) {
        List<Message> messages = new ArrayList<>();
        String newProductUid = null;
        // Only SELL tickets can be refunded: a BOOKING ticket, for example, yields one error
        // message and a null uid, and createRefund is never called.
        if (productToRefund.getStatus() != ProductStatus.SELL) {
            messages.add(Messages.getExceptionTicketReturnCannot(productToRefund.getSystemNumber(), ProductStatus.SELL.toString()));
        } else {
            // A ticket that already has a next product cannot be refunded again, so no refund
            // product is created.
            if (productToRefund.getNextProduct() != null) {
                messages.add(Messages.getExceptionProductReturnCannot(productToRefund.getSystemNumber()));
            } else {
                // An exception from createRefund becomes an error message, leaving newProductUid
                // null, so the caller still receives a result object.
                try {
                    AeroexpressTicket refundProduct = AeroexpressTicketHelper.createRefund(productToRefund);
                    newProductUid = refundProduct.getUid();
                } catch (Exception e) {
                    messages.add(Messages.getExceptionTicketReturn(productToRefund.getSystemNumber(), e));
                }
            }
        }
        return new BookingFileService.ProductRPCResult(messages, newProductUid);
    }

    @Override
    public BookingFileService.ProductRPCResult exchangeProduct(AeroexpressTicket  productToExchange,
                                                               EntityContainer<BookingFile> bookingFileContainer,
                                                               ProductExchangeRefundProperties exchangeProperties) {
        List<Message> messages = new ArrayList<>();
        String newProductUid = null;
        // Unlike refund, no status or next-product check is made before createExchange; catching
        // Throwable turns errors as well as exceptions into a message.
        try {
            AeroexpressTicket exchange = AeroexpressTicketHelper.createExchange(productToExchange);
            newProductUid = exchange.getUid();
        } catch (Throwable e) {
            messages.add(Messages.getExceptionTicketExchange(productToExchange.getSystemNumber(), e));
        }
        return new BookingFileService.ProductRPCResult(messages, newProductUid);
    }

    @Override
    public List<Message> cloneProductToSameReservation(AeroexpressTicket source, EntityContainer<BookingFile> bookingFileContainer,
                                                       String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        // Pure delegation: the handler built here decides how each of the amount copies is created
        // and numbered.
        return cloneProductToSameReservation(source, bookingFileContainer, recordLocator, systemNumber,
                            amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewReservation(AeroexpressTicket source, EntityContainer<BookingFile> bookingFileContainer,
                                                      GdsName gdsName, RecordLocatorType recordLocatorType,
                                                      String recordLocator, String systemNumber, int amount,
                                                      boolean forwardAgencyMemo) {
        return cloneProductToNewReservation(source, bookingFileContainer, gdsName,
                recordLocatorType, recordLocator, systemNumber, amount,
                forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(AeroexpressTicket source, EntityContainer<BookingFile> sourceBookingFileContainer,
                                                      GdsName gdsName, RecordLocatorType recordLocatorType,
                                                      String recordLocator, String systemNumber,
                                                      EntityContainer<BookingFile> targetBookingFileContainer, int amount, boolean forwardAgencyMemo,
                                                      EntityReference<Organization> targetClient, boolean changeRetailPayer) {
        return cloneProductToNewBookingFile(source, sourceBookingFileContainer, gdsName,
                recordLocatorType, recordLocator, systemNumber,
                targetBookingFileContainer, amount, forwardAgencyMemo, targetClient,
                changeRetailPayer, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductForCorrection(AeroexpressTicket source,
                                                   EntityContainer<BookingFile> targetBookingFileContainer,
                                                   EntityReference<Organization> targetClient,
                                                   EntityReference<Organization> targetPayer,
                                                   Map<String, String> uidsMapping) {
        return cloneProductForCorrection(source, targetBookingFileContainer, targetClient, targetPayer, uidsMapping,  createCloneHandler());
    }

    @Override
    public void setSubAgency(AeroexpressTicket product, EntityReference<Organization> subagency) {
            // Subagency writes go through AeroexpressTicketHelper, matching getSubAgency, which
            // reads it through AeroExpressHelper.
            AeroexpressTicketHelper.setSubagency(product, subagency);
    }

    /**
     * A new anonymous handler is built on every call, so its date field is fixed per clone
     * operation rather than per copy.
     */
    private ProductFXHandler.ProductCloneFXHandler<AeroexpressTicket> createCloneHandler() {
        return (new ProductFXHandler.ProductCloneFXHandler<AeroexpressTicket>() {
            // Captured once when the handler is built; every updateProduct call on the same
            // handler stamps this same issue date on its target.
            final Date date = new Date();

            @Override
            public AeroexpressTicket createProduct() {
                return new AeroexpressTicket();
            }

            @Override
            public void cloneProduct(AeroexpressTicket source, AeroexpressTicket target) throws Exception {
                AeroexpressTicketCloneHelper.clone(source, target);
            }

            @Override
            public void cloneProduct(AeroexpressTicket source, AeroexpressTicket target, Map<String, String> uidsMapping) throws Exception {
                AeroexpressTicketCloneHelper.clone(source, target, uidsMapping);
            }

            @Override
            public void updateProduct(AeroexpressTicket target, String ticketNumber) {
                // The cloned ticket gets the caller-supplied number in place of the number copied
                // from the source.
                target.setSystemNumber(ticketNumber);
                target.setIssueDate(date);
            }

            // The source is marked as a correction with the current time, while the target keeps
            // the source's issue date. The target's contract-rules flag, completion flag, both
            // shipment dates, prepayment documents and FOP detalizations are cleared, so these are
            // rebuilt for the corrected copy.
            @Override
            public void updateProductsForCorrection(AeroexpressTicket source, AeroexpressTicket target, Map<String, String> uidsMapping) {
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
            @Override
            public void resetTraveller(AeroexpressTicket target) {
                // Aeroexpress copies drop the traveller, whereas the agency-memo handler's
                // resetTraveller leaves it untouched.
                target.setTraveller(null);
            }
        });
    }

}
