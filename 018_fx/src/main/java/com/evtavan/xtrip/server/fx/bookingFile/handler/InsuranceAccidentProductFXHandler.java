/*
 * Adapts the shared product handling of BaseProductFXHandler to accident insurance policies,
 * including refund and void support. Refund checks that the policy is sold and has no next
 * product, then asks InsuranceAccidentHelper to create the refund product and returns its uid with
 * any messages. Void sets a void status. When the preceding product has status EXCHANGE, void also
 * unlinks that product from the chain and removes it by uid from the booking file's product
 * collection. Cloning works through a clone handler built for each call, and resetting the
 * traveller clears the single traveller uid.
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
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentHelper;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.FormattedNumberUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.model.helpers.clone.InsuranceAccidentCloneHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class InsuranceAccidentProductFXHandler extends BaseProductFXHandler<InsuranceAccident> {
    @Override
    public Class<InsuranceAccident> getProductClass() {
        return InsuranceAccident.class;
    }

    /**
     * Uses the policy's own current status as the status argument, with the general FOP updater.
     */
    @Override
    public List<Message> recalculateFOP(InsuranceAccident insuranceAccident, ProductStatus[] appropriateStatusArray,
                                        EntityContainer<BookingFile> ctr) {
        return BookingFileHelper.recalculateFop(insuranceAccident, appropriateStatusArray,
                GeneralProductHelper::updateFops, insuranceAccident.getStatus(), ctr);
    }

    /**
     * The sub-agency is stored on the policy and written here, and read in getSubAgency, through
     * InsuranceAccidentHelper.
     */
    @Override
    public void setSubAgency(InsuranceAccident product, EntityReference<Organization> subagency) {
        InsuranceAccidentHelper.setSubagency(product, subagency);
    }

    @Override
    public EntityReference<Organization> getSubAgency(InsuranceAccident baseProduct) {
        return InsuranceAccidentHelper.getSubagency(baseProduct);
    }

    /**
     * Copies srcProduct into a new policy and attaches it to reservation. A copy failure is added
     * to result instead of being thrown. The remaining steps run only when result is empty, and
     * that includes messages already in the list on entry. A caller passing a non-empty list
     * therefore gets back a detached, unnumbered copy. The returned object is never null.
     */
    private InsuranceAccident copyProduct(InsuranceAccident srcProduct, Reservation reservation,
                                          String ticketNum, List<Message> result) {
        InsuranceAccident destProduct = new InsuranceAccident();
        try {
            InsuranceAccidentHelper.copy(srcProduct, destProduct);
        } catch (Exception e) {
            result.add(Messages.getExceptionCannotCopyProduct(e));
        }
        if (result.isEmpty()) {
            // A blank ticket number leaves whatever system number the copy already holds.
            if (!TextUtil.isBlank(ticketNum)) {
                destProduct.setSystemNumber(ticketNum);
            }
            destProduct.setIssueDate(new Date());
            // The copy's SCN is the source's SCN plus one, computed by FormattedNumberUtil.add. A
            // blank SCN is left as copied.
            if (!TextUtil.isBlank(srcProduct.getScn())) {
                destProduct.setScn(FormattedNumberUtil.add(srcProduct.getScn(), 1L));
            }
            // Both sides of the link are set: the copy points to the reservation, and the
            // reservation's product list gains the copy.
            destProduct.setReservation(reservation);
            reservation.getProducts().add(destProduct);
        }
        return destProduct;
    }

    /**
     * Checks run in order. A status other than SELL gives a ticket-return message naming SELL. A
     * sold policy that already has a next product gives a product-return message. Otherwise a
     * refund product is created. newProductUid stays null on every failure path, so a null uid in
     * the result means no refund product came out of this call.
     */
    @Override
    public BookingFileService.ProductRPCResult refundProduct(InsuranceAccident productToRefund,
                                                             EntityContainer<BookingFile> ctr,
                                                             ProductExchangeRefundProperties exchangeProperties) {
        // Computed up front so every message can name the policy.
        String productName = BookingHelper.generateShortProductName(productToRefund);
        List<Message> messages = new ArrayList<>();
        String newProductUid = null;
        if (productToRefund.getStatus() != ProductStatus.SELL) {
            messages.add(Messages.getExceptionTicketReturnCannot(productName, ProductStatus.SELL.toString()));
        } else if (productToRefund.getNextProduct() != null) {
            messages.add(Messages.getExceptionProductReturnCannot(productName));
        } else {
            try {
                InsuranceAccident refundProduct = InsuranceAccidentHelper
                        .createRefundProduct(productToRefund);
                newProductUid = refundProduct.getUid();
            } catch (Exception e) {
                messages.add(Messages.getExceptionTicketReturn(productName, e));
            }
        }
        return new BookingFileService.ProductRPCResult(messages, newProductUid);
    }

    @Override
    public List<Message> voidProduct(InsuranceAccident productToVoid) {
        List<Message> errorList = new ArrayList<>();
        InsuranceAccident previousProduct = productToVoid.getPreviousProduct();
        // BOOKING becomes VOID_BOOKING; every other status, including SELL or one already void,
        // becomes VOID. The new status is set before the chain is examined.
        productToVoid.setStatus(productToVoid.getStatus() == ProductStatus.BOOKING ? ProductStatus.VOID_BOOKING
                : ProductStatus.VOID);
        // Applies only when the predecessor has status EXCHANGE. In that case the predecessor is
        // removed from the collection returned for the booking file, and the chain links around it
        // are cut on both sides.
        if (previousProduct != null && previousProduct.getStatus() == ProductStatus.EXCHANGE) {
            Collection<BaseProduct> bookingFileProducts = BookingHelper
                    .getProducts(productToVoid.getReservation().getBookingFile());
            // The predecessor's own predecessor drops its nextProduct link first, so it no longer
            // points at the product being removed.
            InsuranceAccident previousPreviousProduct = previousProduct.getPreviousProduct();
            if (previousPreviousProduct != null) {
                previousPreviousProduct.setNextProduct(null);
            }
            // Matching is by uid, so every entry with that uid goes, not only the same object
            // instance.
            bookingFileProducts.removeIf(bfProduct -> bfProduct.getUid().equals(previousProduct.getUid()));
            productToVoid.setPreviousProduct(null);
        }
        // Nothing in this method adds a message, so the returned list is always empty.
        return errorList;
    }

    /**
     * A fresh clone handler is built for this call, so its copies share one issue date.
     */
    @Override
    public List<Message> cloneProductToSameReservation(InsuranceAccident source,
                                                       EntityContainer<BookingFile> bookingFileContainer,
                                                       String recordLocator, String systemNumber,
                                                       int amount, boolean forwardAgencyMemo) {
        return BaseProductFXHandler.cloneProductToSameReservation(source, bookingFileContainer,
                recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewReservation(InsuranceAccident source,
                                                      EntityContainer<BookingFile> bookingFileContainer,
                                                      GdsName gdsName, RecordLocatorType recordLocatorType,
                                                      String recordLocator, String systemNumber,
                                                      int amount, boolean forwardAgencyMemo) {
        return BaseProductFXHandler.cloneProductToNewReservation(source, bookingFileContainer,
                gdsName, recordLocatorType, recordLocator, systemNumber, amount,
                forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(InsuranceAccident source,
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
     * Delegates to the overload that takes a clone handler, supplying the insurance-specific copy
     * and correction steps.
     */
    @Override
    public List<Message> cloneProductForCorrection(InsuranceAccident source,
                                                   EntityContainer<BookingFile> targetBookingFileContainer,
                                                   EntityReference<Organization> targetClient,
                                                   EntityReference<Organization> targetPayer,
                                                   Map<String, String> uidsMapping) {

        return cloneProductForCorrection(source, targetBookingFileContainer, targetClient, targetPayer,
                uidsMapping, createCloneHandler());
    }

    /**
     * Builds a new anonymous ProductCloneFXHandler on each call. Its date field is fixed at
     * creation, so all copies stamped by updateProduct in one operation share the same issue date.
     */
    private ProductFXHandler.ProductCloneFXHandler<InsuranceAccident> createCloneHandler() {
        return new ProductFXHandler.ProductCloneFXHandler<InsuranceAccident>() {

            final Date date = new Date();

            @Override
            public InsuranceAccident createProduct() {
                return new InsuranceAccident();
            }

            @Override
            public void cloneProduct(InsuranceAccident source, InsuranceAccident target) throws Exception {
                InsuranceAccidentCloneHelper.clone(source, target);
            }

            @Override
            public void cloneProduct(InsuranceAccident source, InsuranceAccident target, Map<String, String> uidsMapping)
                    throws Exception {
                InsuranceAccidentCloneHelper.clone(source, target, uidsMapping);
            }

            @Override
            public void updateProduct(InsuranceAccident target, String systemNumber) {
                target.setSystemNumber(systemNumber);
                target.setIssueDate(date);
            }

            @Override
            public void updateProductsForCorrection(InsuranceAccident source, InsuranceAccident target,
                                                    Map<String, String> uidsMapping) {
                // The original gets the current time as its correction date and the CORRECTION
                // ticket type. The copy is left unmarked.
                source.setCorrectionDate(new Date());
                source.setTicketType(TicketType.CORRECTION);

                // The copy keeps the original's issue date and is reset to an unapplied,
                // uncompleted state without shipment dates. Its prepayment documents and FOP
                // detalizations are emptied.
                target.setIssueDate(source.getIssueDate());
                target.setContractRulesApplied(false);
                target.setCompleted(false);
                target.setShipmentsDate(null);
                target.setShipmentsDateSubagent(null);
                target.getPrepaymentDocuments().clear();
                target.getFopDetalizations().clear();
            }

            @Override
            public void resetTraveller(InsuranceAccident target) {
                // A policy holds a single traveller uid rather than a list, so resetting sets it
                // to null instead of clearing a collection.
                target.setTravellerUid(null);
            }
        };
    }
}
