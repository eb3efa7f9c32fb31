/*
 * Adapts the generic booking-file product operations to RailwayMcoProduct railway MCO products.
 * FOP recalculation uses the general product helper, and subagency access uses
 * RailwayMcoProductHelper. Each cloning request goes to the matching inherited generic clone
 * method, together with a new callback object from createCloneHandler. refundProduct builds a
 * refund product through RailwayMCOProductRefundHelper and returns its uid together with any
 * messages. copyProduct builds a stamped copy attached to a given reservation.
 */
package com.evtavan.xtrip.server.fx.railway;

import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.fx.rpc.ProductExchangeRefundProperties;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayMcoProductHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.fx.bookingFile.handler.BaseProductFXHandler;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandler;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.fx.railway.helper.RailwayMCOProductRefundHelper;
import com.evtavan.xtrip.server.railway.model.helpers.clone.RailwayMcoCloneHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RailwayMcoProductFXHandler extends BaseProductFXHandler<RailwayMcoProduct> {

    public Class<RailwayMcoProduct> getProductClass() {
        return RailwayMcoProduct.class;
    }

    @Override
    public List<Message> recalculateFOP(RailwayMcoProduct railwayProduct, ProductStatus[] appropriateStatusArray, EntityContainer<BookingFile> ctr) {
        // FOPs for this type are rebuilt by the general GeneralProductHelper.updateFops, and the
        // lambda casts the callback argument back to RailwayMcoProduct.
        return BookingFileHelper.recalculateFop(railwayProduct, appropriateStatusArray,
                product -> GeneralProductHelper.updateFops((RailwayMcoProduct) product), railwayProduct.getStatus(), ctr);
    }

    @Override
    public EntityReference<Organization> getSubAgency(RailwayMcoProduct baseProduct) {
        return RailwayMcoProductHelper.getSubagency(baseProduct);
    }


    /**
     * Unlike the Crimea variant, this copy keeps the source's penalty and SCN. The copy is
     * attached only if the result list is empty after copying. A list that already holds messages
     * therefore leaves the copy detached. A copy exception adds an error and returns the
     * unattached, partly filled product.
     */
    private RailwayMcoProduct copyProduct(RailwayMcoProduct srcProduct, Reservation reservation, String ticketNum, List<Message> result) {
        RailwayMcoProduct destProduct = new RailwayMcoProduct();
        try {
            RailwayMcoProductHelper.copy(srcProduct, destProduct);
        } catch (Exception e) {
            result.add(SystemHelper.createMessage(MessageType.ERROR, "Не удалось скопировать продукт", e));
        }
        if (result.isEmpty()) {
            // A blank ticket number keeps the system number that was copied from the source.
            if (!TextUtil.isBlank(ticketNum)) {
                destProduct.setSystemNumber(ticketNum);
            }
            destProduct.setIssueDate(new Date());
            // Both sides of the link are set, so the product refers to the reservation and appears
            // in its product list.
            destProduct.setReservation(reservation);
            reservation.getProducts().add(destProduct);
        }
        return destProduct;
    }

    @Override
    public List<Message> cloneProductToSameReservation(RailwayMcoProduct source, EntityContainer<BookingFile> bookingFileContainer, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        return cloneProductToSameReservation(source,bookingFileContainer,recordLocator,systemNumber,
                amount,forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewReservation(RailwayMcoProduct source, EntityContainer<BookingFile> bookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        return cloneProductToNewReservation(source,bookingFileContainer,gdsName,recordLocatorType,recordLocator,
                systemNumber,amount,forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(RailwayMcoProduct source, EntityContainer<BookingFile> sourceBookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, EntityContainer<BookingFile> targetBookingFileContainer, int amount, boolean forwardAgencyMemo, EntityReference<Organization> targetClient, boolean changeRetailPayer) {
        return cloneProductToNewBookingFile(source,sourceBookingFileContainer,gdsName,recordLocatorType,recordLocator,
                systemNumber, targetBookingFileContainer,amount,forwardAgencyMemo,targetClient,changeRetailPayer, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductForCorrection(RailwayMcoProduct source, EntityContainer<BookingFile> targetBookingFileContainer, EntityReference<Organization> targetClient, EntityReference<Organization> targetPayer, Map<String, String> uidsMapping) {
        return cloneProductForCorrection(source,targetBookingFileContainer,targetClient,targetPayer,uidsMapping,createCloneHandler());
    }

    @Override
    public void setSubAgency(RailwayMcoProduct product, EntityReference<Organization> subagency) {
        RailwayMcoProductHelper.setSubagency(product, subagency);
    }


    @Override
    public BookingFileService.ProductRPCResult refundProduct(RailwayMcoProduct product, EntityContainer<BookingFile> ctr, ProductExchangeRefundProperties refundProperties) {
        List<Message> messages = new ArrayList<>();
        // The short name is computed before the try block so the error message can name the
        // product even when refund creation fails.
        String productName = BookingHelper.generateShortProductName(product);
        // Stays null when createRefundProduct throws, so the result then carries only the error.
        // If createRefundProduct succeeds and addSummaryMessages throws, the new uid is returned
        // together with the error message.
        String newProductUid = null;
        try {
            RailwayMcoProduct refundProduct = RailwayMCOProductRefundHelper.createRefundProduct(product,refundProperties);
            newProductUid = refundProduct.getUid();
            // Summary messages are written against a reference to the booking-file container
            // rather than the container itself.
            RailwayMCOProductRefundHelper.addSummaryMessages(refundProduct, ctr.toReference(), messages);
        } catch (Exception e) {
            messages.add(MessagesHelper.createMessage(MessageType.ERROR, String.format("Ошибка при возврате билета %s", productName), e));
        }
        return new BookingFileService.ProductRPCResult(messages, newProductUid);
    }

    /**
     * A fresh handler is built per clone request, so each request gets its own captured issue
     * date.
     */
    private ProductFXHandler.ProductCloneFXHandler<RailwayMcoProduct> createCloneHandler() {
        return new ProductCloneFXHandler<RailwayMcoProduct>() {
            // Captured once per handler, so all copies made in one multi-amount clone share an
            // identical issue date.
            final Date date = new Date();

            @Override
            public RailwayMcoProduct createProduct() {
                return new RailwayMcoProduct();
            }

            @Override
            public void cloneProduct(RailwayMcoProduct source, RailwayMcoProduct target) throws Exception {
                RailwayMcoCloneHelper.clone(source, target);
            }

            @Override
            public void cloneProduct(RailwayMcoProduct source, RailwayMcoProduct target, Map<String, String> uids) throws Exception {
                RailwayMcoCloneHelper.clone(source, target, uids);
            }

            @Override
            public void updateProduct(RailwayMcoProduct target, String systemNumber) {
                target.setSystemNumber(systemNumber);
                target.setIssueDate(date);
            }

            @Override
            public void updateProductsForCorrection(RailwayMcoProduct source, RailwayMcoProduct target, Map<String, String> subProductUids) {
                // The source is changed here as well and marked as a correction ticket.
                source.setTicketType(TicketType.CORRECTION);
                // The correction inherits the source's issue date instead of the handler's
                // captured date.
                target.setIssueDate(source.getIssueDate());
                // Contract rules and completion are reset so the corrected copy is treated as
                // unprocessed, and both shipment dates are cleared.
                target.setContractRulesApplied(false);
                target.setCompleted(false);
                target.setShipmentsDate(null);
                target.setShipmentsDateSubagent(null);
                // Prepayment documents and FOP detalizations are emptied so no payment breakdown
                // is carried over from the source.
                target.getPrepaymentDocuments().clear();
                target.getFopDetalizations().clear();
            }

            @Override
            public void resetTraveller(RailwayMcoProduct target) {
                // Clearing passengers lets the generic clone code assign different travellers to
                // the copy.
                target.getPassengers().clear();
            }
        };
    }
}
