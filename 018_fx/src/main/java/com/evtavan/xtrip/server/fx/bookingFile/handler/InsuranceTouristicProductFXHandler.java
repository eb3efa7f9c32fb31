/*
 * Supplies the travel-insurance behaviour for booking-file product operations: FOP recalculation,
 * subagency access, refund, voiding and four cloning routes. Each clone method passes a fresh
 * ProductCloneFXHandler from createCloneHandler to the matching BaseProductFXHandler routine,
 * which calls back into it to create, copy and stamp products. Refund and void work on the chain
 * of products linked through getPreviousProduct and getNextProduct. Problems are reported as
 * Message entries rather than thrown.
 */
package com.evtavan.xtrip.server.fx.bookingFile.handler;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.fx.rpc.ProductExchangeRefundProperties;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicHelper;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.FormattedNumberUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.model.helpers.clone.InsuranceTouristicCloneHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InsuranceTouristicProductFXHandler extends BaseProductFXHandler<InsuranceTouristic> {

    static final Logger log = LoggerFactory.getLogger(InsuranceTouristicProductFXHandler.class);


    @Override
    public Class<InsuranceTouristic> getProductClass() {
        return InsuranceTouristic.class;
    }


    @Override
    public List<Message> recalculateFOP(InsuranceTouristic insuranceTouristic, ProductStatus[] appropriateStatusArray, EntityContainer<BookingFile> ctr) {
        // Passes the product's current status and GeneralProductHelper::updateFops as the update
        // step to the shared routine and returns its messages unchanged.
        return BookingFileHelper.recalculateFop(insuranceTouristic, appropriateStatusArray, GeneralProductHelper::updateFops, insuranceTouristic.getStatus(), ctr);
    }

    @Override
    public void setSubAgency(InsuranceTouristic product, EntityReference<Organization> subagency) {
        // Overrides the interface default, which ignores the call, so insurance products really
        // store a subagency.
        InsuranceTouristicHelper.setSubagency(product, subagency);
    }

    @Override
    public EntityReference<Organization> getSubAgency(InsuranceTouristic baseProduct) {
        // Overrides the interface default of null with the value kept by InsuranceTouristicHelper.
        return InsuranceTouristicHelper.getSubagency(baseProduct);
    }

    /**
     * Builds a copy of srcProduct and attaches it to reservation. Copy failures are appended to
     * result, and the copy is still returned, but it is neither stamped nor attached. Because the
     * test is on result being empty, a message already in result on entry also stops the attach
     * step.
     */
    private InsuranceTouristic copyProduct(InsuranceTouristic srcProduct, Reservation reservation, String ticketNum, List<Message> result) {
        InsuranceTouristic destProduct = new InsuranceTouristic();
        try {
            InsuranceTouristicHelper.copy(srcProduct, destProduct);
        } catch (Exception e) {
            result.add(Messages.getExceptionCannotCopyProduct(e));
        }
        if (result.isEmpty()) {
            // A blank ticketNum leaves the system number as the copy step set it.
            if (!TextUtil.isBlank(ticketNum)) {
                destProduct.setSystemNumber(ticketNum);
            }
            // The copy always gets the current time as issue date, not the source's date.
            destProduct.setIssueDate(new Date());
            if (!TextUtil.isBlank(srcProduct.getScn())) {
                // The SCN is advanced by one through FormattedNumberUtil, and only when the source
                // has one.
                destProduct.setScn(FormattedNumberUtil.add(srcProduct.getScn(), 1L));
            }
            // Both sides of the link are set: the product points at the reservation and the
            // reservation lists the product.
            destProduct.setReservation(reservation);
            reservation.getProducts().add(destProduct);
        }
        return destProduct;
    }

    @Override
    public BookingFileService.ProductRPCResult refundProduct(InsuranceTouristic productToRefund, EntityContainer<BookingFile> ctr, ProductExchangeRefundProperties exchangeProperties) {
        String productName = BookingHelper.generateShortProductName(productToRefund);
        List<Message> messages = new ArrayList<>();
        String newProductUid = null;
        // Status is checked first, so a non-SELL product that also has a next product reports only
        // the status problem.
        if (productToRefund.getStatus() != ProductStatus.SELL) {
            messages.add(Messages.getExceptionTicketReturnCannot(productName, ProductStatus.SELL.toString()));
        } else if (productToRefund.getNextProduct() != null) {
            // A product that already has a successor in its chain is rejected.
            messages.add(Messages.getExceptionProductReturnCannot(productName));
        } else {
            try {
                // Any exception from createRefund becomes a message, and no uid is returned.
                InsuranceTouristic refundProduct = InsuranceTouristicHelper.createRefund(productToRefund);
                newProductUid = refundProduct.getUid();
            } catch (Exception e) {
                messages.add(Messages.getExceptionTicketReturn(productName, e));
            }
        }
        return new BookingFileService.ProductRPCResult(messages, newProductUid);
    }

    @Override
    public List<Message> voidProduct(InsuranceTouristic productToVoid) {
        List<Message> errorList = new ArrayList<>();
        // The previous product is read once here, because the link is cleared further down.
        final InsuranceTouristic previousProduct = productToVoid.getPreviousProduct();
        productToVoid.setStatus(productToVoid.getStatus() == ProductStatus.BOOKING ? ProductStatus.VOID_BOOKING : ProductStatus.VOID);
        if (previousProduct != null && previousProduct.getStatus() == ProductStatus.EXCHANGE) {
            // The removal below works on the collection that BookingHelper.getProducts returns for
            // the reservation's booking file.
            final Collection<BaseProduct> bookingFileProducts = BookingHelper.getProducts(productToVoid.getReservation().getBookingFile());
            final InsuranceTouristic previousPreviousProduct = previousProduct.getPreviousProduct();
            // With the EXCHANGE product gone, its own predecessor must no longer point forward to
            // it. When there is no such predecessor, nothing needs relinking.
            if (previousPreviousProduct != null) {
                previousPreviousProduct.setNextProduct(null);
            }
            // Matching is by uid rather than object identity, so any instance with the exchanged
            // product's uid is removed.
            bookingFileProducts.removeIf(bfProduct -> bfProduct.getUid().equals(previousProduct.getUid()));
            productToVoid.setPreviousProduct(null);
        }
        return errorList;
    }

    @Override
    public List<Message> cloneProductToSameReservation(InsuranceTouristic source, EntityContainer<BookingFile> bookingFileContainer, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        // Each call builds its own clone handler, so the issue date that handler captures is the
        // time of this call.
        return BaseProductFXHandler.cloneProductToSameReservation(source, bookingFileContainer, recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewReservation(InsuranceTouristic source, EntityContainer<BookingFile> bookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        return BaseProductFXHandler.cloneProductToNewReservation(source, bookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(InsuranceTouristic source, EntityContainer<BookingFile> sourceBookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, EntityContainer<BookingFile> targetBookingFileContainer, int amount, boolean forwardAgencyMemo, EntityReference<Organization> targetClient, boolean changeRetailPayer) {
        return BaseProductFXHandler.cloneProductToNewBookingFile(source, sourceBookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber, targetBookingFileContainer, amount, forwardAgencyMemo, targetClient, changeRetailPayer, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductForCorrection(InsuranceTouristic source, EntityContainer<BookingFile> targetBookingFileContainer, EntityReference<Organization> targetClient, EntityReference<Organization> targetPayer, Map<String, String> uidsMapping) {
        // Delegates to the inherited overload that takes a clone handler.
        return cloneProductForCorrection(source, targetBookingFileContainer, targetClient, targetPayer, uidsMapping, createCloneHandler());
    }

    /**
     * Returns the insurance callbacks used by the shared clone routines.
     */
    private ProductCloneFXHandler<InsuranceTouristic> createCloneHandler() {
        return new ProductCloneFXHandler<InsuranceTouristic>() {
            // Captured once per handler, so all copies stamped during one clone call (for example
            // amount = 3) get the same issue date.
            final Date date = new Date();
            @Override
            public InsuranceTouristic createProduct() {
                return new InsuranceTouristic();
            }

            @Override
            public void cloneProduct(InsuranceTouristic source, InsuranceTouristic target) throws Exception {
                InsuranceTouristicCloneHelper.clone(source, target);
            }

            @Override
            public void cloneProduct(InsuranceTouristic source, InsuranceTouristic target, Map<String, String> uidsMapping) throws Exception {
                InsuranceTouristicCloneHelper.clone(source, target, uidsMapping);
            }

            @Override
            public void updateProduct(InsuranceTouristic target, String systemNumber) {
                // Unlike the MCO fees handler, the system number passed in is written to the
                // target.
                target.setSystemNumber(systemNumber);
                target.setIssueDate(date);
            }

            @Override
            public void updateProductsForCorrection(InsuranceTouristic source, InsuranceTouristic target, Map<String, String> uidsMapping) {
                // The source is marked as a correction at the current time. The target keeps the
                // source's issue date but loses its contract-rule, completion and shipment state,
                // its prepayment documents and its FOP detalizations.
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
            public void resetTraveller(InsuranceTouristic target) {
                // Insurance holds a list of traveller uids, so resetting clears the whole list.
                target.getTravellersUids().clear();
            }
        };
    }
}
