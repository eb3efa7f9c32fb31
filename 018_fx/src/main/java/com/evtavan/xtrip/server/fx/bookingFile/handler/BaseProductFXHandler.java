/*
 * Supplies the shared product operations for booking-file handlers: un-voiding a product and four
 * ways of copying one. Un-voiding checks the status and the related voidings, collects warnings,
 * and changes the model only when no warning was raised. The copy methods are static and take a
 * ProductCloneFXHandler that creates, clones and adjusts the concrete product. Each copy is
 * attached to a reservation, found or built, and then the booking file is saved (except for
 * correction copies), success messages are built and an audit entry is written. Any exception from
 * a copy method becomes a single error message instead of propagating.
 */
package com.evtavan.xtrip.server.fx.bookingFile.handler;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorInfo;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationSystemInfo;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProductVoidingHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.FormattedNumberUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Generic over the concrete product type P; subclasses supply the type-specific ProductFXHandler
 * operations and pass their own clone handler to the static copy methods below.
 */
public abstract class BaseProductFXHandler<P extends BaseProduct> implements ProductFXHandler<P> {
    static final Logger log = LoggerFactory.getLogger(BaseProductFXHandler.class);

    /**
     * Reverses a void. The product must be in VOID_BOOKING or VOID, and none of its related
     * voidings may have a shipment. Both checks run in full, so every problem is reported at once.
     * On success VOID_BOOKING returns to BOOKING and VOID to SELL; for example, a VOID product
     * becomes SELL. When any warning is raised nothing is changed, so an empty returned list means
     * the un-void happened.
     */
    @Override
    public List<Message> unVoidProduct(BaseProduct product) {
        List<Message> messages = new ArrayList<>();
        // AtomicBoolean is used because the flag is set inside the forEach lambda, where a plain
        // local boolean could not be reassigned.
        AtomicBoolean hasErrors = new AtomicBoolean(false);
        // Fetched once and reused for both the shipment check and the removal, so both steps work
        // on the same list of voidings.
        List<ProductVoiding> relatedVoidings = ProductVoidingHelper.getRelatedVoidings(product);
        ProductStatus status = GeneralProductHelper.getStatus(product);
        if (status != ProductStatus.VOID_BOOKING && status != ProductStatus.VOID) {
            messages.add(Messages.getWarningProductStatusOther(GeneralProductHelper.getSystemNumber(product), ProductStatus.VOID_BOOKING, ProductStatus.VOID));
            hasErrors.set(true);
        }
        relatedVoidings.forEach(pv -> {
            if (ShipmentHelper.hasRelatedShipment(pv)) {
                messages.add(SystemHelper.createMessage(MessageType.WARNING, com.evtavan.xtrip.common.model.l10n.Messages.AirRulesHelper_productHasShimpent, new Object[]{GeneralProductHelper.getProductTitle(pv)}));
                log.debug(String.format("product %s has related shipment, skipping", GeneralProductHelper.getProductTitle(pv)));
                hasErrors.set(true);
            }
        });
        // Status and voidings are changed only here, after all checks, so a rejected request
        // leaves the product untouched.
        if (!hasErrors.get()) {
            GeneralProductHelper.setStatus(product, status == ProductStatus.VOID_BOOKING ? ProductStatus.BOOKING : ProductStatus.SELL);
            relatedVoidings.forEach(ProductVoidingHelper::removeProduct);
        }

        return messages;
    }

    /**
     * Makes amount copies of source inside the source's own reservation. For each copy the handler
     * creates, clones and updates the product, the copy is linked to the reservation in both
     * directions, and its traveller is reset. An amount of zero or less adds no product but still
     * saves and audits with an empty message list.
     */
    public static <P extends BaseProduct> List<Message> cloneProductToSameReservation(
            P source, EntityContainer<BookingFile> bookingFileContainer,
            String recordLocator, String systemNumber,
            int amount, boolean forwardAgencyMemo, ProductFXHandler.ProductCloneFXHandler<P> handler) {
        try {
            List<Message> messages = new ArrayList<>();
            for (int i = 0; i < amount; i++) {
                P target = handler.createProduct();
                handler.cloneProduct(source, target);
                // A blank systemNumber gives null for every copy. Otherwise the first copy keeps
                // systemNumber as given and copy i gets FormattedNumberUtil.add(systemNumber, i).
                // With amount 3, the copies get the given number and then the given number plus
                // offsets 1 and 2.
                String targetSystemNumber = !TextUtil.isBlank(systemNumber) ? i != 0 ? FormattedNumberUtil.add(systemNumber, i) : systemNumber : null;
                handler.updateProduct(target, targetSystemNumber);
                Reservation targetReservation = source.getReservation();
                // Both sides of the link are set: the copy is added to the reservation's product
                // list, and the next line points the copy back to the reservation.
                targetReservation.getProducts().add(target);
                target.setReservation(targetReservation);
                handler.resetTraveller(target);
                messages.add(BookingFileHelper.createSuccessMessage(target, source, bookingFileContainer));
            }
            // The data source tag marks this change as a same-reservation clone in the version
            // info; it is set before the save so the saved version carries it.
            bookingFileContainer.getVersionInfo().setDataSource("clone-product-same-reservation");
            EntityStorage.get().save(bookingFileContainer, true);
            // The audit entry carries every success message gathered in the loop.
            SysLogHelper.audit(bookingFileContainer.toReference(), "entity-modification", messages);
            return messages;
        } catch (Exception e) {
            return Collections.singletonList(Messages.getExceptionCannotCopyProduct(e));
        }
    }

    /**
     * Works like the same-reservation copy, but each copy goes to the reservation that contains
     * recordLocator in the source's booking file, reached through source.getReservation(). If no
     * reservation there contains it, a new one is created with one system info holding gdsName and
     * a record locator of recordLocatorType with value recordLocator.
     */
    public static <P extends BaseProduct> List<Message> cloneProductToNewReservation(P source, EntityContainer<BookingFile> bookingFileContainer,
                                                                                     GdsName gdsName, RecordLocatorType recordLocatorType,
                                                                                     String recordLocator, String systemNumber, int amount,
                                                                                     boolean forwardAgencyMemo, ProductCloneFXHandler<P> handler) {
        try {
            List<Message> messages = new ArrayList<>();
            for (int i = 0; i < amount; i++) {
                P target = handler.createProduct();
                handler.cloneProduct(source, target);
                String targetSystemNumber = !TextUtil.isBlank(systemNumber) ? i != 0 ? FormattedNumberUtil.add(systemNumber, i) : systemNumber : null;
                handler.updateProduct(target, targetSystemNumber);
                // The lookup is repeated for every copy, so later iterations also search any
                // reservation created by an earlier iteration.
                Reservation targetReservation = source.getReservation().getBookingFile().getReservations().stream()
                        .filter(item -> CommonReservationGdsNameInfoHelper.containsRecordLocator(item, recordLocator))
                        .findFirst()
                        .orElse(null);
                if (targetReservation == null) {
                    targetReservation = new Reservation();
                    // The new reservation is added to the booking file and pointed back at it
                    // before any product is attached.
                    source.getReservation().getBookingFile().getReservations().add(targetReservation);
                    targetReservation.setBookingFile(source.getReservation().getBookingFile());
                    ReservationSystemInfo systemInfo = new ReservationSystemInfo();
                    systemInfo.setGdsName(gdsName);
                    RecordLocatorInfo recordLocatorInfo = new RecordLocatorInfo();
                    recordLocatorInfo.setType(recordLocatorType);
                    recordLocatorInfo.setRecordLocator(recordLocator);
                    systemInfo.getRecordLocators().add(recordLocatorInfo);
                    targetReservation.getGdsNameInfo().getSystemInfos().add(systemInfo);
                }
                targetReservation.getProducts().add(target);
                target.setReservation(targetReservation);
                handler.resetTraveller(target);
                messages.add(BookingFileHelper.createSuccessMessage(target, source, bookingFileContainer));
            }
            bookingFileContainer.getVersionInfo().setDataSource("clone-product-new-reservation");
            EntityStorage.get().save(bookingFileContainer, true);
            SysLogHelper.audit(bookingFileContainer.toReference(), "entity-modification", messages);
            return messages;
        } catch (Exception e) {
            return Collections.singletonList(Messages.getExceptionCannotCopyProduct(e));
        }
    }


    /**
     * Copies source into the target booking file and creates a reservation there for recordLocator
     * when none matches, as the new-reservation copy does. If targetClient is non-null and differs
     * from the target's customer profile, the profile is replaced and each copy's client-contract
     * payers are moved to the new client. The booking file is saved before the success messages
     * are built.
     */
    public static <P extends BaseProduct> List<Message> cloneProductToNewBookingFile(
            P source, EntityContainer<BookingFile> sourceBookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator,
            String systemNumber, EntityContainer<BookingFile> targetBookingFileContainer, int amount, boolean forwardAgencyMemo, EntityReference<Organization> targetClient,
            boolean changeRetailPayer,
            ProductCloneFXHandler<P> handler) {
        try {
            List<Message> messages = new ArrayList<>();
            // Each success message is deferred as an operation that runs only after the save, so
            // createSuccessMessage receives the container as saved. If the save throws, no success
            // message is built.
            List<Consumer<EntityContainer<BookingFile>>> addMessageOperations = new ArrayList<>();
            BookingFile targetBookingFile = targetBookingFileContainer.getEntity();
            boolean clientChanged = false;
            // clientChanged stays false when targetClient is null or is already the customer
            // profile, and in that case no payer is touched in the loop.
            if (targetClient != null && !targetClient.equals(targetBookingFile.getCustomerProfile())) {
                targetBookingFile.setCustomerProfile(targetClient);
                clientChanged = true;
            }

            for (int i = 0; i < amount; i++) {
                P target = handler.createProduct();
                handler.cloneProduct(source, target);
                String targetSystemNumber = !TextUtil.isBlank(systemNumber) ? i != 0 ? FormattedNumberUtil.add(systemNumber, i) : systemNumber : null;
                handler.updateProduct(target, targetSystemNumber);
                Reservation targetReservation = targetBookingFile.getReservations().stream()
                        .filter(item -> CommonReservationGdsNameInfoHelper.containsRecordLocator(item, recordLocator))
                        .findFirst()
                        .orElse(null);
                if (targetReservation == null) {
                    targetReservation = new Reservation();
                    targetBookingFile.getReservations().add(targetReservation);
                    targetReservation.setBookingFile(targetBookingFile);
                    ReservationSystemInfo systemInfo = new ReservationSystemInfo();
                    systemInfo.setGdsName(gdsName);
                    RecordLocatorInfo recordLocatorInfo = new RecordLocatorInfo();
                    recordLocatorInfo.setType(recordLocatorType);
                    recordLocatorInfo.setRecordLocator(recordLocator);
                    systemInfo.getRecordLocators().add(recordLocatorInfo);
                    targetReservation.getGdsNameInfo().getSystemInfos().add(systemInfo);
                }
                targetReservation.getProducts().add(target);
                target.setReservation(targetReservation);
                handler.resetTraveller(target);

                if (clientChanged) {
                    // Payers are edited on a copy of the contract relations and written back
                    // through the product's handler only if at least one of them changed.
                    List<GeneralProductContractRelationData> contractRelations = GeneralProductHelper.copyContractRelations(target);
                    GeneralProductContractRelationData clientContractRelation = GeneralProductHelper.findContractRelation(contractRelations, ContractType.CLIENT);
                    boolean payerChanged = false;
                    if (clientContractRelation != null) {
                        // A payer is replaced only when it is set, is not already targetClient,
                        // and is either not a retail profile or changeRetailPayer is true. For
                        // example, with changeRetailPayer false a retail payer is kept, while a
                        // non-retail payer that differs from targetClient is replaced.
                        for (GeneralProductFop fop : clientContractRelation.getFops()) {
                            // Розничный плательщик заменяется только при changeRetailPayer.
                            if (fop.getPayer() != null && !fop.getPayer().equals(targetClient) &&
                                    (
                                            (changeRetailPayer && ProfileHelper.isRetailProfile(fop.getPayer()))
                                                    || !ProfileHelper.isRetailProfile(fop.getPayer())
                                    )

                            ) {
                                fop.setPayer(targetClient);
                                payerChanged = true;
                            }
                        }
                    }
                    if (payerChanged) {
                        // updateContractRelations runs at most once per copy, after all of that
                        // copy's forms of payment have been checked.
                        GeneralProductHelper.getHandler(target).updateContractRelations(target, contractRelations);
                    }
                }
                // Each lambda captures its own target, so every deferred message names the right
                // copy.
                addMessageOperations.add(ctr -> messages.add(BookingFileHelper.createSuccessMessage(target, source, ctr)));
            }
            targetBookingFileContainer.getVersionInfo().setDataSource("clone-product-new-booking-file");
            EntityStorage.get().save(targetBookingFileContainer, true);
            // Runs the deferred message builders against the saved target container, which fills
            // messages before the audit below reads it.
            addMessageOperations.forEach(op -> op.accept(targetBookingFileContainer));
            SysLogHelper.audit(targetBookingFileContainer.toReference(), "entity-modification", messages);
            return messages;
        } catch (Exception e) {
            return Collections.singletonList(Messages.getExceptionCannotCopyProduct(e));
        }
    }

    /**
     * Makes one corrective copy of source in the target booking file and keeps uids consistent
     * through uidsMapping. The map is read and extended in place, so a null map ends in the catch.
     * The copy goes into a reservation whose record locators match the source's, or into a new
     * copy of the source's reservation. Unlike the other copy methods, this one sets no data
     * source and does not save the container; it only builds the success message and writes the
     * audit entry.
     */
    public static <P extends BaseProduct> List<Message> cloneProductForCorrection(P source, EntityContainer<BookingFile> targetBookingFileContainer,
                                                                                  EntityReference<Organization> targetClient, EntityReference<Organization> targetPayer,
                                                                                  Map<String, String> uidsMapping,
                                                                                  ProductCloneFXHandler<P> handler) {
        try {
            List<Message> messages = new ArrayList<>();
            List<Consumer<EntityContainer<BookingFile>>> addMessageOperations = new ArrayList<>();
            BookingFile targetBookingFile = targetBookingFileContainer.getEntity();
            // Unlike the new-booking-file copy, the customer profile is set whenever targetClient
            // is non-null, with no equality check. Payers here follow targetPayer rather than the
            // client.
            if(targetClient != null) {
                targetBookingFile.setCustomerProfile(targetClient);
            }
            P target = handler.createProduct();
            // The first correction of a source records the mapping from the source uid to the new
            // target's uid. A later call with the same map reuses that uid, so repeated
            // corrections of one source produce targets with the same uid.
            if (!uidsMapping.containsKey(source.getUid())) {
                uidsMapping.put(source.getUid(), target.getUid());
            }else {
                target.setUid(uidsMapping.get(source.getUid()));
            }
            // Both the mapping-aware clone and the correction update run after the target uid is
            // fixed, so they see its final value.
            handler.cloneProduct(source, target, uidsMapping);
            handler.updateProductsForCorrection(source, target, uidsMapping);

            ProductHandler.of(source);
            Reservation targetReservation = targetBookingFile.getReservations().stream()
                    .filter(item -> CommonReservationGdsNameInfoHelper.recordLocatorsMatch(item, source.getReservation()))
                    .findFirst()
                    .orElse(null);
            if (targetReservation == null) {
                targetReservation = new Reservation();
                // The source reservation is copied with the uid mapping, and its product list is
                // then cleared, so the new reservation holds only this correction's target.
                XCloneModelHelper.copy(source.getReservation(),targetReservation, true, uidsMapping);
                targetReservation.getProducts().clear();
                targetBookingFile.getReservations().add(targetReservation);
                targetReservation.setBookingFile(targetBookingFile);
            }
            targetReservation.getProducts().add(target);
            target.setReservation(targetReservation);

            if(targetPayer != null) {
                List<GeneralProductContractRelationData> contractRelations = GeneralProductHelper.copyContractRelations(target);
                GeneralProductContractRelationData clientContractRelation = GeneralProductHelper.findContractRelation(contractRelations, ContractType.CLIENT);
                boolean payerChanged = false;
                if (clientContractRelation != null) {
                    for (GeneralProductFop fop : clientContractRelation.getFops()) {
                        // Here every set payer that differs from targetPayer is replaced, whether
                        // it is a retail profile or not.
                        if (fop.getPayer() != null && !fop.getPayer().equals(targetPayer)) {
                            fop.setPayer(targetPayer);
                            payerChanged = true;
                        }
                    }
                }
                if (payerChanged) {
                    GeneralProductHelper.getHandler(target).updateContractRelations(target, contractRelations);
                }
            }
            // A single deferred message is added and run at once, so the message is built against
            // the target container with no save in between.
            addMessageOperations.add(ctr -> messages.add(BookingFileHelper.createSuccessMessage(target, source, ctr)));
            addMessageOperations.forEach(op -> op.accept(targetBookingFileContainer));
            SysLogHelper.audit(targetBookingFileContainer.toReference(), "entity-modification", messages);
            return messages;
        } catch (Exception e) {
            return Collections.singletonList(Messages.getExceptionCannotCopyProduct(e));
        }
    }


}
