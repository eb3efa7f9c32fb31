/*
 * Adapts taxi products to the generic booking-file handler contract: it recalculates forms of
 * payment, reads and writes the subagency, refunds, and clones. All four clone entry points pass
 * to the inherited base-class routines, each with a fresh ProductCloneFXHandler from
 * createCloneHandler. That handler supplies the taxi-specific steps: building an empty
 * TaxiProduct, copying fields through TaxiCloneHelper, and adjusting the copies afterwards.
 * Refunds go through TaxiHelper.createRefund, and the outcome is reported as a list of messages
 * plus the new product's uid instead of an exception.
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
import com.evtavan.xtrip.common.model.booking.taxi.TaxiHelper;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.model.helpers.clone.TaxiCloneHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class TaxiProductFXHandler extends BaseProductFXHandler<TaxiProduct> {
    @Override
    public Class<TaxiProduct> getProductClass() {
        return TaxiProduct.class;
    }

    @Override
    public List<Message> recalculateFOP(TaxiProduct taxiProduct, ProductStatus[] appropriateStatusArray, EntityContainer<BookingFile> ctr) {
        // The shared helper receives GeneralProductHelper::updateFops as the update step and the
        // product's current status next to the accepted statuses, so the status check is decided
        // there.
        return BookingFileHelper.recalculateFop(taxiProduct, appropriateStatusArray, GeneralProductHelper::updateFops, taxiProduct.getStatus(), ctr);
    }

    @Override
    public EntityReference<Organization> getSubAgency(TaxiProduct baseProduct) {
        return TaxiHelper.getSubagency(baseProduct);
    }

    @Override
    public BookingFileService.ProductRPCResult refundProduct(TaxiProduct productToRefund, EntityContainer<BookingFile> ctr, ProductExchangeRefundProperties exchangeProperties) {
        String productName = BookingHelper.generateShortProductName(productToRefund);
        List<Message> messages = new ArrayList<>();
        String newProductUid = null;
        // Only a product in SELL status is refunded. For any other status, one message naming SELL
        // as the required status is returned with a null uid.
        if (productToRefund.getStatus() != ProductStatus.SELL) {
            messages.add(Messages.getExceptionTicketReturnCannot(productName, ProductStatus.SELL.toString()));
        } else if (productToRefund.getNextProduct() != null) {
            messages.add(Messages.getExceptionProductReturnCannot(productName));
        } else {
            // Any exception from building the refund becomes a message instead of propagating, so
            // the caller always gets a ProductRPCResult, and newProductUid stays null on failure.
            try {
                TaxiProduct refundProduct = TaxiHelper.createRefund(productToRefund);
                newProductUid = refundProduct.getUid();
            } catch (Exception e) {
                messages.add(Messages.getExceptionTicketReturn(productName, e));
            }
        }
        // Each rejection or failure yields exactly one message and a null uid. Success yields an
        // empty message list and the uid of the refund product.
        return new BookingFileService.ProductRPCResult(messages, newProductUid);
    }

    @Override
    public List<Message> cloneProductToSameReservation(TaxiProduct source, EntityContainer<BookingFile> bookingFileContainer, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        // Each clone call builds its own clone handler, so the issue date it stamps is taken when
        // this method is called.
        return cloneProductToSameReservation(source, bookingFileContainer, recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewReservation(TaxiProduct source, EntityContainer<BookingFile> bookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        return cloneProductToNewReservation(source, bookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(TaxiProduct source, EntityContainer<BookingFile> sourceBookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, EntityContainer<BookingFile> targetBookingFileContainer, int amount, boolean forwardAgencyMemo, EntityReference<Organization> targetClient, boolean changeRetailPayer) {
        return cloneProductToNewBookingFile(source, sourceBookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber, targetBookingFileContainer, amount, forwardAgencyMemo, targetClient, changeRetailPayer, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductForCorrection(TaxiProduct source, EntityContainer<BookingFile> targetBookingFileContainer, EntityReference<Organization> targetClient, EntityReference<Organization> targetPayer, Map<String, String> uidsMapping) {
        return cloneProductForCorrection(source, targetBookingFileContainer, targetClient, targetPayer, uidsMapping, createCloneHandler());
    }

    @Override
    public void setSubAgency(TaxiProduct product, EntityReference<Organization> subagency) {
        TaxiHelper.setSubagency(product, subagency);
    }

    /**
     * Returns a new anonymous handler per call. Its date field is fixed at creation, so every copy
     * updated through one handler gets the same issue date; for example, cloning with amount 3
     * stamps all three copies alike.
     */
    private ProductCloneFXHandler<TaxiProduct> createCloneHandler() {
        return new ProductCloneFXHandler<>() {
            final Date date = new Date();

            public TaxiProduct createProduct() {
                return new TaxiProduct();
            }

            public void cloneProduct(TaxiProduct source, TaxiProduct target) throws Exception {
                TaxiCloneHelper.clone(source, target);
            }

            // Same field copy as the two-argument overload, but the uid mapping is also handed to
            // TaxiCloneHelper.
            public void cloneProduct(TaxiProduct source, TaxiProduct target, Map<String, String> uidsMapping) throws Exception {
                TaxiCloneHelper.clone(source, target, uidsMapping);
            }

            // Gives a copy the requested system number and the handler's shared creation date as
            // its issue date.
            public void updateProduct(TaxiProduct target, String systemNumber) {
                target.setSystemNumber(systemNumber);
                target.setIssueDate(date);
            }

            // Changes both products: the source is marked as a correction, dated now rather than
            // with the handler's date, and the target keeps the source's issue date while losing
            // contract-rule, completion, shipment-date, prepayment and FOP-detail state.
            public void updateProductsForCorrection(TaxiProduct source, TaxiProduct target, Map<String, String> uidsMapping) {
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

            // Empties the traveller list in place instead of replacing it.
            public void resetTraveller(TaxiProduct target) {
                target.getTravellers().clear();
            }
        };
    }
}
