/*
 * Handles car rental products by binding the generic base handler to CarRentalProduct. Status
 * recalculation, subagency access and refunds are passed to car-rental and booking-file helpers.
 * The four copy operations pass through to the static base methods together with a clone handler
 * built here. That clone handler creates, clones and adjusts car rental products; it gives every
 * copy made in one request the same issue date and, for corrections, marks the source as a
 * correction.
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
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductHelper;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.model.helpers.clone.CarRentalProductCloneHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CarRentalProductFXHandler extends BaseProductFXHandler<CarRentalProduct> {

    @Override
    public Class<CarRentalProduct> getProductClass() {
        return CarRentalProduct.class;
    }

    /**
     * Delegates to the shared booking-file routine and passes the product's current status, the
     * allowed statuses, and GeneralProductHelper::updateFops as the update callback.
     */
    @Override
    public List<Message> recalculateFOP(CarRentalProduct carRentalProduct, ProductStatus[] appropriateStatusArray, EntityContainer<BookingFile> ctr) {
        return BookingFileHelper.recalculateFop(carRentalProduct, appropriateStatusArray, GeneralProductHelper::updateFops, carRentalProduct.getStatus(), ctr);
    }

    @Override
    public EntityReference<Organization> getSubAgency(CarRentalProduct baseProduct) {
        return CarRentalProductHelper.getSubagency(baseProduct);
    }

    /**
     * A refund is allowed only for a SELL product that has no next product; otherwise the reason
     * is returned as a message and the uid stays null. On success
     * CarRentalProductHelper.createRefund builds the refund, and its uid is returned with an empty
     * message list. If createRefund throws, the error is the only message and the uid stays null.
     */
    @Override
    public BookingFileService.ProductRPCResult refundProduct(CarRentalProduct productToRefund, EntityContainer<BookingFile> ctr,
                                                                     ProductExchangeRefundProperties exchangeProperties) {
        String productName = BookingHelper.generateShortProductName(productToRefund);
        List<Message> messages = new ArrayList<>();
        String newProductUid = null;
        // Status is checked first, so a product that is not SELL is rejected for its status even
        // if it also has a next product.
        if (productToRefund.getStatus() != ProductStatus.SELL) {
            messages.add(Messages.getExceptionTicketReturnCannot(productName, ProductStatus.SELL.toString()));
        } else if (productToRefund.getNextProduct() != null) {
            messages.add(Messages.getExceptionProductReturnCannot(productName));
        } else {
            try {
                CarRentalProduct refundProduct = CarRentalProductHelper.createRefund(productToRefund);
                newProductUid = refundProduct.getUid();
            } catch (Exception e) {
                messages.add(Messages.getExceptionTicketReturn(productName, e));
            }
        }
        return new BookingFileService.ProductRPCResult(messages, newProductUid);
    }

    /**
     * Each copy operation builds a fresh clone handler, so the shared issue date is taken when
     * that operation starts.
     */
    @Override
    public List<Message> cloneProductToSameReservation(CarRentalProduct source, EntityContainer<BookingFile> bookingFileContainer, String recordLocator,
                                                       String systemNumber, int amount, boolean forwardAgencyMemo) {
        return BaseProductFXHandler.cloneProductToSameReservation(source, bookingFileContainer, recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewReservation(CarRentalProduct source, EntityContainer<BookingFile> bookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        return BaseProductFXHandler.cloneProductToNewReservation(source, bookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(CarRentalProduct source, EntityContainer<BookingFile> sourceBookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, EntityContainer<BookingFile> targetBookingFileContainer, int amount, boolean forwardAgencyMemo, EntityReference<Organization> targetClient, boolean changeRetailPayer) {
        return BaseProductFXHandler.cloneProductToNewBookingFile(source, sourceBookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber, targetBookingFileContainer, amount, forwardAgencyMemo, targetClient, changeRetailPayer, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductForCorrection(CarRentalProduct source, EntityContainer<BookingFile> targetBookingFileContainer, EntityReference<Organization> targetClient, EntityReference<Organization> targetPayer, Map<String, String> uidsMapping) {
        // The extra clone-handler argument selects the inherited static six-argument overload, so
        // this call does not recurse into the method itself.
        return cloneProductForCorrection(source, targetBookingFileContainer, targetClient, targetPayer, uidsMapping, createCloneHandler());
    }

    @Override
    public void setSubAgency(CarRentalProduct product, EntityReference<Organization> subagency) {
        CarRentalProductHelper.setSubagency(product, subagency);
    }

    private CarRentalProduct copyProduct(CarRentalProduct srcProduct, Reservation reservation, String ticketNum, List<Message> result) {
        CarRentalProduct destProduct = new CarRentalProduct();
        try {
            CarRentalProductHelper.copy(srcProduct, destProduct);
            destProduct.setPenalty(null);
        } catch (Exception e) {
            result.add(Messages.getExceptionCannotCopyProduct(e));
        }
        if (result.isEmpty()) {
            if (!TextUtil.isBlank(ticketNum)) {
                destProduct.setSystemNumber(ticketNum);
            }
            destProduct.setIssueDate(new Date());
            destProduct.setReservation(reservation);
            reservation.getProducts().add(destProduct);
        }
        return destProduct;
    }

    /**
     * Adapts the car rental cloning helpers to the ProductCloneFXHandler callbacks that the base
     * copy methods call for each copy.
     */
    private ProductCloneFXHandler<CarRentalProduct> createCloneHandler() {
        return new ProductCloneFXHandler<CarRentalProduct>() {

            // Fixed when the handler is created, so every copy made through one handler gets the
            // same issue date, even with an amount above one.
            final Date date = new Date();

            @Override
            public CarRentalProduct createProduct() {
                return new CarRentalProduct();
            }

            @Override
            public void cloneProduct(CarRentalProduct source, CarRentalProduct target) throws Exception {
                CarRentalProductCloneHelper.clone(source, target);
            }

            // This uid-mapping overload is the one cloneProductForCorrection calls; the plain
            // overload above serves the other three copy methods.
            @Override
            public void cloneProduct(CarRentalProduct source, CarRentalProduct target, Map<String, String> uidsMapping) throws Exception {
                CarRentalProductCloneHelper.clone(source, target, uidsMapping);
            }

            // systemNumber is null when the caller gave a blank one, and in that case the copy's
            // system number is set to null.
            @Override
            public void updateProduct(CarRentalProduct target, String systemNumber) {
                target.setSystemNumber(systemNumber);
                target.setIssueDate(date);
            }

            // Changes both products. The source is stamped as a correction with the current time
            // and given TicketType.CORRECTION. The target keeps the source's issue date, its
            // contract-rules and completion flags are set to false, its shipment dates are set to
            // null, and its prepayment documents and fop detalizations are emptied.
            @Override
            public void updateProductsForCorrection(CarRentalProduct source, CarRentalProduct target, Map<String, String> uidsMapping) {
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
            public void resetTraveller(CarRentalProduct target) {

            }
        };
    }

}
