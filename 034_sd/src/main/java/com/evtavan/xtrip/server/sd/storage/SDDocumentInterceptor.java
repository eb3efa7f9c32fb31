/*
 * Notifies the service desk when a voucher, receipt, travel document or filled template document
 * is added to or removed from a booking file. onSave and onDelete first run the shared
 * isApplicable filter; a save counts only when the storage context holds no previous version of
 * the entity. addRemoveDocument then starts a background thread that waits, resolves each owning
 * booking file and sends one localized event per file. Product details are filled in only when the
 * document's navigation key matches a product or reservation in that file.
 */
package com.evtavan.xtrip.server.sd.storage;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ExternalSystem;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.model.system.FilledTemplateDocument;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.sd.SDHelper;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SDDocumentInterceptor implements EntityInterceptor {
    private static final Logger log = LoggerFactory.getLogger(SDDocumentInterceptor.class);
    /**
     * Only Document entities need a type check; FilledTemplateDocument entities are accepted
     * whatever their type.
     */
    private static final Set<DocumentType> acceptableTypes = EnumSet.of(DocumentType.VOUCHER, DocumentType.RECEIPT,DocumentType.TRAVELDOCUMENT,DocumentType.SPECIAL_TRAVELDOCUMENT);

    @Override
    public double getPriority() {
        // Double.MIN_VALUE is the smallest positive double, not the most negative value.
        return Double.MIN_VALUE;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if (!isApplicable(data)) {
            return;
        }

        // A non-null old container means the entity already existed, so edits to existing
        // documents send nothing and only first saves do.
        final EntityContainer<BaseFileDocument> oldDocCtr = LogicalStorage.get().getEntityStorage()
                .getLocalOperationContext(data.toReference()).getOldCtr();
        if(oldDocCtr != null) {
            return;
        }

        addRemoveDocument(data, "DOCUMENT_ADD");
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if (!isApplicable(data)) {
            return;
        }
        // Deletions need no old-version check, so every applicable delete sends a removal event.
        addRemoveDocument(data, "DOCUMENT_REMOVE");
    }



    private boolean isApplicable(EntityContainer<?> data) {
        if (data == null) {
            return false;
        }

        // Exact class equality is used, so subclasses do not match, and the cast to Document runs
        // only after its class check succeeds.
        if(!FilledTemplateDocument.class.equals(data.getEntityType()) &&
           !(Document.class.equals(data.getEntityType()) &&
            acceptableTypes.contains(((Document)data.getEntity()).getType()))) {
            return false;
        }

        // The checks run in this order: a disabled service desk is skipped silently, while
        // incomplete settings or a missing external system are skipped with a warning.
        if (SDHelper.isDisabled()) {
            return false;
        }
        if (SDHelper.isInvalid()) {
            log.warn("Service desk settings are not filled");
            return false;
        }
        DictionaryReference<ExternalSystem> settingSystem = SDHelper.getExternalSystem();
        if (settingSystem == null) {
            log.warn("Service desk settings are enabled but external system is not set");
            return false;
        }

        return true;
    }

    // Sends the service desk event from a separate thread after a delay
    private void addRemoveDocument(EntityContainer<?> data, String message) {
        // The thread sleeps 10 seconds before doing anything; if interrupted it skips the rest of
        // the wait and proceeds anyway.
        Thread thread = new Thread(()->{
            try {
                Thread.sleep(10000);
            } catch (InterruptedException ignored) {
            }

            EntityContainer<BaseFileDocument> docCtr = (EntityContainer<BaseFileDocument>) data;
            SDHelper.getExternalSystem();
            // The second clause reads as "owners contains at least one booking file"; the double
            // negation of noneMatch is anyMatch.
            if((docCtr.getEntity().getOwner()!= null && docCtr.getEntity().getOwner().getType().equals(BookingFile.class)) ||
                    (!docCtr.getEntity().getOwners().isEmpty() && !docCtr.getEntity().getOwners().stream().noneMatch(r-> r.getType().equals(BookingFile.class)))) {
                // A booking-file single owner takes precedence; otherwise every booking-file
                // reference in owners is used, giving one event per file.
                List<EntityReference<BookingFile>> list = (docCtr.getEntity().getOwner()!= null && docCtr.getEntity().getOwner().getType().equals(BookingFile.class)) ?
                        Collections.singletonList((EntityReference<BookingFile>) docCtr.getEntity().getOwner()) :
                        docCtr.getEntity().getOwners().stream().filter(r -> r.getType().equals(BookingFile.class)).map(r->(EntityReference<BookingFile>) r).collect(Collectors.toList());

                list.forEach(ref -> {
                    EntityContainer<BookingFile> bookingFileCtr = EntityStorage.get().resolve(ref);
                    // Returning from the lambda skips only this booking file; the remaining
                    // references are still processed.
                    if (bookingFileCtr == null) {
                        log.warn("Failed to resolve booking file " + ref.getUid());
                        return;
                    }

                    String orderNumber = bookingFileCtr.getEntity().getNumber();
                    // Unknown fields default to empty strings so the message always receives all
                    // eight arguments.
                    String productNumber = "";
                    String recordLocator = "";
                    String type = docCtr.getEntity() instanceof Document ? ((Document) docCtr.getEntity()).getType().toString() : "";
                    String name = docCtr.getEntity().getTitle();
                    String description = "";
                    // The creation date is formatted as day.month.year with two-digit day and
                    // month, for example "07.03.2021".
                    String date = new SimpleDateFormat("dd.MM.yyyy").format(docCtr.getEntity().getCreated());
                    String fio = "";

                    // The navigation key is first looked up as a product uid and, if no product
                    // matches, as a reservation uid, which yields only the record locator.
                    if (docCtr.getEntity().getNavigationKey() != null) {
                        BaseProduct product = BookingHelper.findProductByUid(docCtr.getEntity().getNavigationKey(),
                                bookingFileCtr.getEntity());
                        if (product != null) {
                            ProductHandler<BaseProduct>  handler = ProductHandler.of(product);
                            // Product numbers are comma-joined, so ["A1","B2"] becomes "A1,B2".
                            productNumber = String.join(",",handler.getProductNumbers(product));
                            recordLocator = CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(product.getReservation());
                            description = handler.getDefaultTravelSubject().toString();

                            // Traveller names that are null are dropped before joining, so no
                            // "null" entries appear.
                            fio = handler.getTravellers(product).stream().map(Traveller::getName).filter(Objects::nonNull).collect(Collectors.joining(","));

                        } else {
                            Reservation reservation = BookingHelper.findReservationByUid(bookingFileCtr.getEntity(),
                                    docCtr.getEntity().getNavigationKey());
                            if (reservation != null) {
                                recordLocator = CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation);
                            }
                        }
                    }
                    // The message key chosen by the caller selects the add or remove text; the
                    // arguments follow the order listed here.
                    SDHelper.sendEvent("201", bookingFileCtr,
                            L10nResourcesManager.getStr(message, orderNumber,
                                    productNumber, recordLocator, type, name, description,date,fio));
                });
            }

        });
        // The thread is not joined, so the save or delete call returns at once and does not see
        // any failures inside the thread.
        thread.start();
    }

}
