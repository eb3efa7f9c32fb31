/*
 * Adapts BaseProductFXHandler to RailwayReferenceMCO. The subagency is not read from the MCO
 * itself but derived from its related product, by one of two routes depending on that product's
 * type. FOP recalculation is refused with a single notification and no change. The clone
 * operations pass a new callback to the base class overloads, as RailwayProductFXHandler does, but
 * with a lighter correction reset and nothing to clear for travellers.
 */
package com.evtavan.xtrip.server.fx.railway;

import com.evtavan.xtrip.common.fx.railway.model.l10n.Messages;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.bookingFile.handler.BaseProductFXHandler;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandler;
import com.evtavan.xtrip.server.fx.railway.helper.RailwayFXHelper;
import com.evtavan.xtrip.server.railway.model.helpers.clone.RailwayReferenceMcoCloneHelper;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RailwayReferenceMCOFXHandler extends BaseProductFXHandler<RailwayReferenceMCO>{

    public Class<RailwayReferenceMCO> getProductClass(){
        return RailwayReferenceMCO.class;
    }

    @Override
    public List<Message> recalculateFOP(RailwayReferenceMCO railwayProduct, ProductStatus[] appropriateStatusArray, EntityContainer<BookingFile> ctr) {
        // Returns a one-element list with a notification that names the MCO's system number and
        // the RAILWAY_REFERENCE_MCO product type, and leaves the MCO unchanged.
        return Collections.singletonList(Messages.getNotificationProductDontHaveThisOperation(railwayProduct.getSystemNumber(), ProductType.RAILWAY_REFERENCE_MCO));
    }

    @Override
    public EntityReference<Organization> getSubAgency(RailwayReferenceMCO baseProduct) {
        BaseProduct relatedProduct = baseProduct.getRelatedProduct();
        // For a related RailwayProduct, the subagency is looked up under SUBAGENCY in the
        // contractor map computed by RailwayFXHelper.calculateSupplement, so a missing entry
        // yields null.
        if(relatedProduct instanceof RailwayProduct) {
            Map<PredefinedContractorType, EntityReference<Organization>> referenceMap =
                    RailwayFXHelper.calculateSupplement((RailwayProduct) baseProduct.getRelatedProduct());
            return  referenceMap.get(PredefinedContractorType.SUBAGENCY);
        } else if(relatedProduct instanceof RailwayCrimeaMco){
            return GeneralProductHelper.getContractor(
                    GeneralProductHelper.getSalesChainByReflection(relatedProduct),
                    PredefinedContractorType.SUBAGENCY);
        }
        // Reached when there is no related product (instanceof is false for null) or when it is of
        // any other type, so callers must accept a null subagency.
        return null;
    }

    @Override
    public List<Message> cloneProductToSameReservation(RailwayReferenceMCO source, EntityContainer<BookingFile> bookingFileContainer, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        return cloneProductToSameReservation(source, bookingFileContainer, recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewReservation(RailwayReferenceMCO source, EntityContainer<BookingFile> bookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        return cloneProductToNewReservation(source, bookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(RailwayReferenceMCO source,
                                                      EntityContainer<BookingFile> sourceBookingFileContainer,
                                                      GdsName gdsName, RecordLocatorType recordLocatorType,
                                                      String recordLocator, String systemNumber,
                                                      EntityContainer<BookingFile> targetBookingFileContainer,
                                                      int amount, boolean forwardAgencyMemo,
                                                      EntityReference<Organization> targetClient, boolean changeRetailPayer) {
        return cloneProductToNewBookingFile(source, sourceBookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber,
                targetBookingFileContainer, amount, forwardAgencyMemo, targetClient, changeRetailPayer, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductForCorrection(RailwayReferenceMCO source, EntityContainer<BookingFile> targetBookingFileContainer, EntityReference<Organization> targetClient, EntityReference<Organization> targetPayer, Map<String, String> uidsMapping) {
        return cloneProductForCorrection(source, targetBookingFileContainer, targetClient, targetPayer, uidsMapping, createCloneHandler());
    }

    /**
     * Builds a new callback for each clone call, supplying MCO creation, copying through
     * RailwayReferenceMcoCloneHelper, and the field resets below.
     */
    private ProductFXHandler.ProductCloneFXHandler<RailwayReferenceMCO> createCloneHandler(){
        return new ProductFXHandler.ProductCloneFXHandler<RailwayReferenceMCO>() {
            // Fixed when the handler is built, so every MCO updated through one handler shares
            // this issue date.
            final Date date = new Date();

            @Override
            public RailwayReferenceMCO createProduct() {
                return new RailwayReferenceMCO();
            }

            @Override
            public void cloneProduct(RailwayReferenceMCO source, RailwayReferenceMCO target) throws Exception {
                RailwayReferenceMcoCloneHelper.clone(source, target);
            }

            @Override
            public void cloneProduct(RailwayReferenceMCO source, RailwayReferenceMCO target, Map<String, String> uidsMapping) throws Exception {
                RailwayReferenceMcoCloneHelper.clone(source, target, uidsMapping);
            }

            @Override
            public void updateProduct(RailwayReferenceMCO target, String systemNumber) {
                target.setSystemNumber(systemNumber);
                target.setIssueDate(date);
            }

            // Marks the source CORRECTION and resets the target's completion flag, shipment dates,
            // prepayment documents and FOP details. Unlike the railway product variant, it does
            // not reset the contract-rules flag or remap VAT tax uids.
            @Override
            public void updateProductsForCorrection(RailwayReferenceMCO source, RailwayReferenceMCO target, Map<String, String> uidsMapping) {
                source.setTicketType(TicketType.CORRECTION);

                target.setIssueDate(source.getIssueDate());
                target.setCompleted(false);
                target.setShipmentsDate(null);
                target.setShipmentsDateSubagent(null);
                target.getPrepaymentDocuments().clear();
                target.getFopDetalizations().clear();
            }

            // Leaves the target unchanged; no passenger lists are cleared for an MCO.
            @Override
            public void resetTraveller(RailwayReferenceMCO target) {

            }
        };
    }
}
