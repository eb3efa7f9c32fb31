/*
 * Adapts the shared product handling of BaseProductFXHandler to hotel products. FOP recalculation,
 * sub-agency reads and sub-agency writes go through HotelProductHelper. The four clone operations
 * hand their arguments to shared routines together with a clone handler built fresh for each call.
 * That handler copies fields through HotelProductCloneHelper, stamps the system number and issue
 * date, resets correction-related state and clears travellers. sellProduct and rejectProduct move
 * a product into SELL or REJECT and record the supplied number, or return a localized message when
 * the product already has that status.
 */
package com.evtavan.xtrip.server.fx.bookingFile.handler;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.FOPHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.model.helpers.clone.HotelProductCloneHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HotelProductFXHandler extends BaseProductFXHandler<HotelProduct> {

    private static final String NAVIGATION_KEY = "navigationKey";
    private static final String TEST_NOT_UNIQ_UID_MSG = "testNotUniqUidMsg";

    @Override
    public Class<HotelProduct> getProductClass() {
        return HotelProduct.class;
    }

    /**
     * Uses the hotel's current status as the status argument. The cast inside the lambda is needed
     * because the updater callback receives the product as a wider type than HotelProduct, while
     * HotelProductHelper.updateFops takes a HotelProduct.
     */
    @Override
    public List<Message> recalculateFOP(HotelProduct hotelProduct, ProductStatus[] appropriateStatusArray,
                                        EntityContainer<BookingFile> ctr) {
        return BookingFileHelper.recalculateFop(hotelProduct, appropriateStatusArray,
                product -> HotelProductHelper.updateFops((HotelProduct) product),
                hotelProduct.getStatus(), ctr);
    }

    /**
     * The sub-agency lives on the hotel product itself; reads here and writes in setSubAgency both
     * go through HotelProductHelper.
     */
    @Override
    public EntityReference<Organization> getSubAgency(HotelProduct baseProduct) {
        return HotelProductHelper.getSubagency(baseProduct);
    }

    @Override
    public void setSubAgency(HotelProduct product, EntityReference<Organization> subagency) {
        HotelProductHelper.setSubagency(product, subagency);
    }

    /**
     * A fresh clone handler is built for this call, so its copies share the issue date captured at
     * that moment.
     */
    @Override
    public List<Message> cloneProductToSameReservation(HotelProduct source,
                                                       EntityContainer<BookingFile> bookingFileContainer,
                                                       String recordLocator, String systemNumber,
                                                       int amount, boolean forwardAgencyMemo) {
        return BaseProductFXHandler.cloneProductToSameReservation(source, bookingFileContainer,
                recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewReservation(HotelProduct source,
                                                      EntityContainer<BookingFile> bookingFileContainer,
                                                      GdsName gdsName, RecordLocatorType recordLocatorType,
                                                      String recordLocator, String systemNumber,
                                                      int amount, boolean forwardAgencyMemo) {

        return BaseProductFXHandler.cloneProductToNewReservation(source, bookingFileContainer,
                gdsName, recordLocatorType, recordLocator, systemNumber, amount,
                forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(HotelProduct source,
                                                      EntityContainer<BookingFile> sourceBookingFileContainer,
                                                      GdsName gdsName, RecordLocatorType recordLocatorType,
                                                      String recordLocator, String systemNumber,
                                                      EntityContainer<BookingFile> targetBookingFileContainer,
                                                      int amount, boolean forwardAgencyMemo,
                                                      EntityReference<Organization> targetClient,
                                                      boolean changeRetailPayer) {

        return BaseProductFXHandler.cloneProductToNewBookingFile(source, sourceBookingFileContainer,
                gdsName, recordLocatorType, recordLocator, systemNumber,
                targetBookingFileContainer, amount, forwardAgencyMemo, targetClient,
                changeRetailPayer, createCloneHandler());
    }

    /**
     * Delegates to the overload that takes a clone handler, supplying the hotel-specific copy and
     * correction steps.
     */
    @Override
    public List<Message> cloneProductForCorrection(HotelProduct source,
                                                   EntityContainer<BookingFile> targetBookingFileContainer,
                                                   EntityReference<Organization> targetClient,
                                                   EntityReference<Organization> targetPayer,
                                                   Map<String, String> uidsMapping) {

        return cloneProductForCorrection(source, targetBookingFileContainer, targetClient, targetPayer,
                uidsMapping, createCloneHandler());
    }

    /**
     * Builds a new anonymous ProductCloneFXHandler on each call. Its date field is captured once
     * at creation, so every copy stamped by updateProduct within one clone operation gets the same
     * issue date.
     */
    private ProductFXHandler.ProductCloneFXHandler<HotelProduct> createCloneHandler() {
        return new ProductFXHandler.ProductCloneFXHandler<HotelProduct>() {

            final Date date = new Date();

            @Override
            public HotelProduct createProduct() {
                return new HotelProduct();
            }

            @Override
            public void cloneProduct(HotelProduct source, HotelProduct target) throws Exception {
                HotelProductCloneHelper.clone(source, target);
            }

            @Override
            public void cloneProduct(HotelProduct source, HotelProduct target, Map<String, String> uidsMapping)
                    throws Exception {
                HotelProductCloneHelper.clone(source, target, uidsMapping);
            }

            @Override
            public void updateProduct(HotelProduct target, String systemNumber) {
                target.setSystemNumber(systemNumber);
                target.setIssueDate(date);
            }

            @Override
            public void updateProductsForCorrection(HotelProduct source, HotelProduct target,
                                                    Map<String, String> uidsMapping) {

                // The original is the one marked as corrected: it gets the current time as its
                // correction date and the CORRECTION ticket type.
                source.setCorrectionDate(new Date());
                source.setTicketType(TicketType.CORRECTION);

                // The copy inherits the original's issue date and is reset to an unapplied,
                // uncompleted state. It has no shipment dates, and its prepayment documents and
                // FOP detalizations are emptied.
                target.setIssueDate(source.getIssueDate());
                target.setContractRulesApplied(false);
                target.setCompleted(false);
                target.setShipmentsDate(null);
                target.setShipmentsDateSubagent(null);
                target.getPrepaymentDocuments().clear();
                target.getFopDetalizations().clear();
                // The vendor VAT detalization is optional. Only when it is present are its
                // components passed with uidsMapping to FOPHelper.updateTaxesUids. The delivery
                // and insurance handlers have no step like this.
                if (target.getVendorVatDetalization() != null) {
                    FOPHelper.updateTaxesUids(target.getVendorVatDetalization().getComponents(), uidsMapping);
                }
            }

            @Override
            public void resetTraveller(HotelProduct target) {
                // Empties the whole traveller list, so a copy with its traveller reset carries no
                // travellers at all.
                target.getTravellers().clear();
            }
        };
    }

    /**
     * Example: a product in BOOKING becomes SELL, its system number is set to number, and an empty
     * list comes back. A product already in SELL is left as it is, keeping its old system number,
     * and the list holds one message.
     */
    @Override
    public Collection<? extends Message> sellProduct(HotelProduct product, String number) {
        List<Message> errorList = new ArrayList<>();
        if (product.getStatus() != ProductStatus.SELL) {
            product.setStatus(ProductStatus.SELL);
            product.setSystemNumber(number);
        } else {
            errorList.add(Messages.getExceptionProductSalesCannot());
        }
        return errorList;
    }

    /**
     * Same pattern as sellProduct with REJECT: any other status is switched to REJECT and takes
     * the number. A product already rejected keeps its state and yields one message.
     */
    @Override
    public Collection<? extends Message> rejectProduct(HotelProduct product, String number) {
        List<Message> errorList = new ArrayList<>();
        if (product.getStatus() != ProductStatus.REJECT) {
            product.setStatus(ProductStatus.REJECT);
            product.setSystemNumber(number);
        } else {
            errorList.add(Messages.getExceptionRejectRequestCannot());
        }
        return errorList;
    }
}
