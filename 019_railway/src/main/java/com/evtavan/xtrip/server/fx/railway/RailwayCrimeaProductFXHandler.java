/*
 * Adapts the generic booking-file product operations to RailwayCrimeaMco products. FOP
 * recalculation and subagency access delegate to RailwayCrimeaMcoHelper. Each cloning request goes
 * to the matching inherited generic clone method, together with a new callback object from
 * createCloneHandler that creates, copies, stamps and resets products of this type. copyProduct
 * builds a stamped copy attached to a given reservation and reports copy failures through the
 * caller's message list.
 */
package com.evtavan.xtrip.server.fx.railway;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayCrimeaMcoHelper;
import com.evtavan.xtrip.common.util.FormattedNumberUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.fx.bookingFile.handler.BaseProductFXHandler;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandler;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.railway.model.helpers.clone.RailwayCrimeaMcoCloneHelper;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class RailwayCrimeaProductFXHandler extends  BaseProductFXHandler<RailwayCrimeaMco> {
    public Class<RailwayCrimeaMco> getProductClass() {
        return RailwayCrimeaMco.class;
    }

    @Override
    public List<Message> recalculateFOP(RailwayCrimeaMco railwayProduct, ProductStatus[] appropriateStatusArray, EntityContainer<BookingFile> ctr) {
        // The product's current status is passed along with the allowed statuses, and the lambda
        // casts the callback argument back to RailwayCrimeaMco so the type-specific helper can
        // rebuild its FOPs.
        return BookingFileHelper.recalculateFop(railwayProduct, appropriateStatusArray, product -> RailwayCrimeaMcoHelper.updateFops((RailwayCrimeaMco) product), railwayProduct.getStatus(), ctr);
    }

    @Override
    public EntityReference<Organization> getSubAgency(RailwayCrimeaMco baseProduct) {
        return RailwayCrimeaMcoHelper.getSubagency(baseProduct);
    }


    /**
     * The copy is attached only when the result list is still empty afterwards. A caller passing a
     * list that already holds messages gets a detached copy even if copying succeeded. On a copy
     * exception the partly filled product is still returned, but it is not attached to the
     * reservation.
     */
    private RailwayCrimeaMco copyProduct(RailwayCrimeaMco srcProduct, Reservation reservation, String ticketNum, List<Message> result) {
        RailwayCrimeaMco destProduct = new RailwayCrimeaMco();
        try {
            RailwayCrimeaMcoHelper.copy(srcProduct, destProduct);
            // The copy never inherits the source's penalty, even when copying succeeded.
            destProduct.setPenalty(null);
        } catch (Exception e) {
            result.add(SystemHelper.createMessage(MessageType.ERROR, "Не удалось скопировать продукт", e));
        }
        if (result.isEmpty()) {
            // A blank ticket number leaves the system number that was copied from the source.
            if (!TextUtil.isBlank(ticketNum)) {
                destProduct.setSystemNumber(ticketNum);
            }
            destProduct.setIssueDate(new Date());
            // The SCN is advanced by one through FormattedNumberUtil only when the source has a
            // non-blank SCN; otherwise the copied value stays.
            if (!TextUtil.isBlank(srcProduct.getScn())) {
                destProduct.setScn(FormattedNumberUtil.add(srcProduct.getScn(), 1L));
            }
            // Both sides of the link are set, so the product points to the reservation and the
            // reservation's product list contains it.
            destProduct.setReservation(reservation);
            reservation.getProducts().add(destProduct);
        }
        return destProduct;
    }

    @Override
    public List<Message> cloneProductToSameReservation(RailwayCrimeaMco source, EntityContainer<BookingFile> bookingFileContainer, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        return cloneProductToSameReservation(source,bookingFileContainer,recordLocator,systemNumber,
                amount,forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewReservation(RailwayCrimeaMco source, EntityContainer<BookingFile> bookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        return cloneProductToNewReservation(source,bookingFileContainer,gdsName,recordLocatorType,recordLocator,
                systemNumber,amount,forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(RailwayCrimeaMco source, EntityContainer<BookingFile> sourceBookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, EntityContainer<BookingFile> targetBookingFileContainer, int amount, boolean forwardAgencyMemo, EntityReference<Organization> targetClient, boolean changeRetailPayer) {
        return cloneProductToNewBookingFile(source,sourceBookingFileContainer,gdsName,recordLocatorType,recordLocator,
                systemNumber, targetBookingFileContainer,amount,forwardAgencyMemo,targetClient,changeRetailPayer, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductForCorrection(RailwayCrimeaMco source, EntityContainer<BookingFile> targetBookingFileContainer, EntityReference<Organization> targetClient, EntityReference<Organization> targetPayer, Map<String, String> uidsMapping) {
        return cloneProductForCorrection(source,targetBookingFileContainer,targetClient,targetPayer,uidsMapping,createCloneHandler());
    }

    @Override
    public void setSubAgency(RailwayCrimeaMco product, EntityReference<Organization> subagency) {
        RailwayCrimeaMcoHelper.setSubagency(product, subagency);
    }


    /**
     * A fresh handler is built for every clone request, so the date captured below belongs to that
     * request only.
     */
    private  ProductFXHandler.ProductCloneFXHandler<RailwayCrimeaMco> createCloneHandler() {
        return new ProductCloneFXHandler<RailwayCrimeaMco>() {
            // Captured once when the handler is built, so every product stamped by one handler in
            // a multi-amount clone gets the same issue date.
            final Date date = new Date();

            @Override
            public RailwayCrimeaMco createProduct() {
                return new RailwayCrimeaMco();
            }

            @Override
            public void cloneProduct(RailwayCrimeaMco source, RailwayCrimeaMco target) throws Exception {
                RailwayCrimeaMcoCloneHelper.clone(source, target);
            }

            @Override
            public void cloneProduct(RailwayCrimeaMco source, RailwayCrimeaMco target, Map<String, String> uids) throws Exception {
                RailwayCrimeaMcoCloneHelper.clone(source, target, uids);
            }

            @Override
            public void updateProduct(RailwayCrimeaMco target, String systemNumber) {
                target.setSystemNumber(systemNumber);
                target.setIssueDate(date);
            }

            @Override
            public void updateProductsForCorrection(RailwayCrimeaMco source, RailwayCrimeaMco target, Map<String, String> subProductUids) {
                // The source itself is changed here and marked as a correction ticket, not just
                // the target.
                source.setTicketType(TicketType.CORRECTION);
                // The correction keeps the source's issue date instead of the handler's captured
                // date.
                target.setIssueDate(source.getIssueDate());
                target.setContractRulesApplied(false);
                target.setCompleted(false);
                target.setShipmentsDate(null);
                target.setShipmentsDateSubagent(null);
                // Prepayment documents and FOP detalizations are emptied so the correction starts
                // with no payment breakdown carried over from the source.
                target.getPrepaymentDocuments().clear();
                target.getFopDetalizations().clear();
            }

            @Override
            public void resetTraveller(RailwayCrimeaMco target) {
                // Clearing passengers lets the generic clone code attach different travellers to
                // the copy.
                target.getPassengers().clear();
            }
        };
    }
}
