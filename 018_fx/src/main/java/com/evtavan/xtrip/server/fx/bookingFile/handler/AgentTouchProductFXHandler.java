/*
 * Supplies the booking-file operations for agent-touch products by delegating to shared helpers
 * and to the clone methods inherited from the base handler. Form-of-payment recalculation and
 * sub-agency lookup go straight to static helpers. Each of the four clone operations builds a
 * fresh clone handler and passes it down together with the caller's arguments. That clone handler
 * creates empty AgentTouch instances, copies fields through AgentTouchCloneHelper, and then
 * adjusts the copy or the source.
 */
package com.evtavan.xtrip.server.fx.bookingFile.handler;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.misc.AgentTouch;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.handlers.standard.AgentTouchProductHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.model.helpers.clone.AgentTouchCloneHelper;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class AgentTouchProductFXHandler extends BaseProductFXHandler<AgentTouch> {
    @Override
    public Class<AgentTouch> getProductClass() {
        return AgentTouch.class;
    }

    @Override
    public List<Message> recalculateFOP(AgentTouch product, ProductStatus[] appropriateStatusArray, EntityContainer<BookingFile> ctr) {
        // Unlike the air handler, which passes the product's own current status, this always
        // passes SELL as the status argument; GeneralProductHelper::updateFops is the callback
        // applied to the product.
        return BookingFileHelper.recalculateFop(product, appropriateStatusArray, GeneralProductHelper::updateFops, ProductStatus.SELL, ctr);
    }

    @Override
    public EntityReference<Organization> getSubAgency(AgentTouch baseProduct) {
        return AgentTouchProductHelper.getSubagency(baseProduct);
    }

    @Override
    public List<Message> cloneProductToSameReservation(AgentTouch source, EntityContainer<BookingFile> bookingFileContainer, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        // Each clone operation hands the inherited method a new clone handler, so no handler state
        // is shared between operations.
        return cloneProductToSameReservation(source, bookingFileContainer, recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewReservation(AgentTouch source, EntityContainer<BookingFile> bookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        return cloneProductToNewReservation(source, bookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(AgentTouch source, EntityContainer<BookingFile> sourceBookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, EntityContainer<BookingFile> targetBookingFileContainer, int amount, boolean forwardAgencyMemo, EntityReference<Organization> targetClient,  boolean changeRetailPayer) {
        return cloneProductToNewBookingFile(source, sourceBookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber,
                targetBookingFileContainer, amount, forwardAgencyMemo, targetClient, changeRetailPayer, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductForCorrection(AgentTouch source, EntityContainer<BookingFile> targetBookingFileContainer, EntityReference<Organization> targetClient, EntityReference<Organization> targetPayer, Map<String, String> uidsMapping) {
        return cloneProductForCorrection(source, targetBookingFileContainer, targetClient, targetPayer, uidsMapping, createCloneHandler());
    }

    /**
     * Builds a new anonymous handler on every call; its date field is fixed when the handler is
     * built, so every product updated through one clone operation gets the same issue date rather
     * than one per copy.
     */
    private ProductCloneFXHandler<AgentTouch> createCloneHandler() {
        return new ProductCloneFXHandler<AgentTouch>() {
            final Date date = new Date();

            @Override
            public AgentTouch createProduct() {
                return new AgentTouch();
            }

            @Override
            public void cloneProduct(AgentTouch source, AgentTouch target) throws Exception {
                AgentTouchCloneHelper.clone(source, target);
            }

            @Override
            public void cloneProduct(AgentTouch source, AgentTouch target, Map<String, String> uidsMapping) throws Exception {
                AgentTouchCloneHelper.clone(source, target, uidsMapping);
            }

            @Override
            public void updateProduct(AgentTouch target, String systemNumber) {
                // Only the issue date changes here; the systemNumber argument is ignored, whereas
                // the air handler also stores it.
                target.setIssueDate(date);
            }

            @Override
            public void updateProductsForCorrection(AgentTouch source, AgentTouch target, Map<String, String> uidsMapping) {
                // The source is stamped as a correction dated now, while the target keeps the
                // source's original issue date and starts over: contract rules not applied, not
                // completed, no shipment dates, and no prepayment documents or FOP detalizations
                // carried across.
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

            // Agent-touch copies have no traveller to clear, so this does nothing.
            @Override
            public void resetTraveller(AgentTouch target) {
            }
        };
    }

}
