/*
 * Supplies the MCO fees behaviour for booking-file operations: voiding and unvoiding, plus the
 * four clone routes. Void and unvoid move the status between SELL and VOID. Unvoiding also
 * consults the ProductVoiding records linked to the product and removes them once the product is
 * restored. Cloning follows the same callback pattern as the other handlers, through a fresh
 * ProductCloneFXHandler from createCloneHandler.
 */
package com.evtavan.xtrip.server.fx.bookingFile.handler;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProductVoidingHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;
import com.evtavan.xtrip.server.model.helpers.clone.McoFeesCloneHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MCOFeesProductFXHandler extends BaseProductFXHandler<MCOFees> {

    static final Logger log = LoggerFactory.getLogger(MCOFeesProductFXHandler.class);


    @Override
    public Class<MCOFees> getProductClass() {
        return MCOFees.class;
    }

    @Override
    public List<Message> voidProduct(MCOFees productToVoid) {
        List<Message> errorList = new ArrayList<>();
        // Only SELL may be voided. Any other status yields an ERROR message and leaves the status
        // unchanged.
        if (productToVoid.getStatus() != ProductStatus.SELL)
            errorList.add(SystemHelper.createMessage(MessageType.ERROR, "Error setting MCO Fees status - not SELL"));
        else
            productToVoid.setStatus(ProductStatus.VOID);
        return errorList;
    }


    @Override
    public List<Message> unVoidProduct(MCOFees product) {
        List<Message> messages = new ArrayList<>();
        // An AtomicBoolean is used because the flag is set inside a lambda, which can only capture
        // effectively final variables.
        AtomicBoolean hasErrors = new AtomicBoolean(false);
        // The voidings are fetched before the status check, so shipment warnings are reported even
        // when the status is already wrong.
        List<ProductVoiding> relatedVoidings = ProductVoidingHelper.getRelatedVoidings(product);
        if (product.getStatus() != ProductStatus.VOID) {
            messages.add(SystemHelper.createMessage(MessageType.ERROR, "Error setting MCO Fees status - not VOID"));
            hasErrors.set(true);
        }
        relatedVoidings.forEach(pv -> {
            // A shipment produces only a WARNING message, but it still blocks the unvoid through
            // hasErrors.
            if (ShipmentHelper.hasRelatedShipment(pv)) {
                messages.add(SystemHelper.createMessage(MessageType.WARNING, Messages.AirRulesHelper_productHasShimpent, GeneralProductHelper.getProductTitle(pv)));
                log.debug(String.format("product %s has related shipment, skipping", GeneralProductHelper.getProductTitle(pv)));
                hasErrors.set(true);
            }
        });
        // The status and the voiding records change together or not at all. For example, with
        // status VOID and two voidings of which one has a shipment, nothing is modified and one
        // warning is returned.
        if (!hasErrors.get()) {
            product.setStatus(ProductStatus.SELL);
            relatedVoidings.forEach(ProductVoidingHelper::removeProduct);
        }
        return messages;
    }

    @Override
    public List<Message> cloneProductToSameReservation(MCOFees source, EntityContainer<BookingFile> bookingFileContainer, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        // Each call builds its own clone handler and with it a fresh shared issue date.
        return BaseProductFXHandler.cloneProductToSameReservation(source, bookingFileContainer, recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewReservation(MCOFees source, EntityContainer<BookingFile> bookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        return BaseProductFXHandler.cloneProductToNewReservation(source, bookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(MCOFees source, EntityContainer<BookingFile> sourceBookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, EntityContainer<BookingFile> targetBookingFileContainer, int amount, boolean forwardAgencyMemo, EntityReference<Organization> targetClient, boolean changeRetailPayer) {
        return BaseProductFXHandler.cloneProductToNewBookingFile(source, sourceBookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber, targetBookingFileContainer, amount, forwardAgencyMemo, targetClient, changeRetailPayer, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductForCorrection(MCOFees source, EntityContainer<BookingFile> targetBookingFileContainer, EntityReference<Organization> targetClient, EntityReference<Organization> targetPayer, Map<String, String> uidsMapping) {
        // Delegates to the inherited overload that takes a clone handler.
        return cloneProductForCorrection(source, targetBookingFileContainer, targetClient, targetPayer, uidsMapping, createCloneHandler());
    }

    private ProductCloneFXHandler<MCOFees> createCloneHandler() {
        return new ProductCloneFXHandler<MCOFees>() {
            // Captured once per handler, so every copy made in one clone call shares this issue
            // date.
            final Date date = new Date();

            @Override
            public MCOFees createProduct() {
                return new MCOFees();
            }

            @Override
            public void cloneProduct(MCOFees source, MCOFees target) throws Exception {
                McoFeesCloneHelper.clone(source, target);
            }

            @Override
            public void cloneProduct(MCOFees source, MCOFees target, Map<String, String> uidsMapping) throws Exception {
                McoFeesCloneHelper.clone(source, target, uidsMapping);
            }

            @Override
            public void updateProduct(MCOFees target, String systemNumber) {
                // Only the issue date is stamped; the systemNumber argument is not written to MCO
                // fees targets.
                target.setIssueDate(date);
            }

            @Override
            public void updateProductsForCorrection(MCOFees source, MCOFees target, Map<String, String> uidsMapping) {
                // Same correction handling as insurance, except that there is no contract-rules
                // flag to reset here.
                source.setCorrectionDate(new Date());
                source.setTicketType(TicketType.CORRECTION);
                target.setIssueDate(source.getIssueDate());
                target.setCompleted(false);
                target.setShipmentsDate(null);
                target.setShipmentsDateSubagent(null);
                target.getPrepaymentDocuments().clear();
                target.getFopDetalizations().clear();
            }

            @Override
            public void resetTraveller(MCOFees target) {
                // MCO fees hold a single traveller uid, so resetting sets it to null.
                target.setTravellerUid(null);
            }
        };

    }
}
