/*
 * Keeps delivery products inside booking files consistent with the records they point to whenever
 * a booking file is saved or deleted; containers of any other type are ignored. On save each
 * delivery gets defaults (branch, system number, status) and may fill the booking file's agency
 * and customer profile, while on delete only the index and link cleanup runs. For items that point
 * at products, the booking files whose product search index mentions that product are collected at
 * once and re-indexed later in a session callback. For items that point at finance documents, the
 * links in the new and old booking file states are diffed into SET and CLEAR changes that write or
 * remove the document's delivery reference and save it. Shipments of touched finance documents
 * accumulate in a set shared through the global operation context, and one callback per global
 * operation rebuilds their shipment index asynchronously.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.async.AsyncCommand;
import com.evtavan.xtrip.common.async.AsyncCommandOption;
import com.evtavan.xtrip.common.async.AsyncExecutor;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductSearchIndex;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.delivery.DeliveryItem;
import com.evtavan.xtrip.common.model.delivery.DeliveryItemType;
import com.evtavan.xtrip.common.model.delivery.DeliveryStatus;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentIndex;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.Callback;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.LogicalStorageHelper;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberHelper;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The interceptor has no instance state, so anything shared between calls goes through session
 * callbacks and the global operation context parameters.
 */
public class DeliveryInterceptor implements EntityInterceptor {

    private static final Logger log = LoggerFactory.getLogger(DeliveryInterceptor.class);
    /**
     * Global operation parameter key that marks the shipment index rebuild callback as already
     * registered, so later saves in the same operation do not register it again.
     */
    private static final String KEY_UPDATE_SHIPMENT_INDEX_CALLBACK_ADDED = "key_update_shipment_index_callback_added";
    /**
     * Global operation parameter key for the set of shipment references to re-index; every call
     * within one global operation adds to this same set.
     */
    private static final String KEY_UPDATE_SHIPMENT_INDEX_SHIPMENT_LIST = "key_update_shipment_index_shipment_list";

    @Override
    public double getPriority() {
        return 2.1;
    }


    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // The type check compares class names as strings, so only containers whose entity type is
        // exactly BookingFile pass.
        if (!BookingFile.class.getName().equals(data.getEntityType().getName()))
            return;
        EntityContainer<BookingFile> bookingFileContainer = (EntityContainer<BookingFile>) data;
        BookingFile bookingFile = bookingFileContainer.getEntity();
        for (Reservation res : bookingFile.getReservations()) {
            for (BaseProduct prod : res.getProducts()) {
                if (prod instanceof Delivery) {
                    Delivery product = (Delivery) prod;
                    for (DeliveryItem item : product.getDeliveryItems()) {
                        if (item.getType() == DeliveryItemType.PRODUCT) {
                            // A PRODUCT item's object is cast to a nested booking-file-to-product
                            // reference; a null object is skipped rather than failing.
                            NestedEntityReference<BookingFile, BaseProduct> itemProductReference = (NestedEntityReference<BookingFile, BaseProduct>) item.getObject();
                            if (itemProductReference != null)
                                updateProductIndex(itemProductReference.getNestedEntityUid(), ss);
                        }
                    }
                }
            }
        }
        // The deleted state goes in as the old side with a null new side, so every finance
        // document linked by its deliveries becomes a CLEAR change.
        updateFinanceDocument(null, bookingFileContainer, ss);
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if (!BookingFile.class.getName().equals(data.getEntityType().getName()))
            return;
        EntityContainer<BookingFile> bookingFileContainer = (EntityContainer<BookingFile>) data;
        // The previous persisted state comes from the local operation context of this reference
        // and is the baseline for the finance document diff; if it is null, every current link is
        // treated as new and becomes a SET change.
        EntityContainer<BookingFile> oldBookingFileContainer = LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference())
                .getOldCtr();
        BookingFile bookingFile = bookingFileContainer.getEntity();
        for (Reservation res : bookingFile.getReservations()) {
            for (BaseProduct prod : res.getProducts()) {
                if (prod instanceof Delivery) {
                    Delivery product = (Delivery) prod;
                    boolean isNewProduct = ProductsHelper.isNewProduct(oldBookingFileContainer, product);
                    updateProduct(product, ss, isNewProduct);
                }
            }
        }
        // An exception from the diff, such as a document already bound to a delivery of another
        // booking file, propagates out of onSave and fails the save.
        updateFinanceDocument(bookingFileContainer, oldBookingFileContainer, ss);
    }


    /**
     * Fills defaults on one delivery in place. The branch is set first, then re-indexing of
     * referenced products is queued, then the system number, status and booking file back-fill
     * follow.
     */
    private void updateProduct(Delivery product, SessionCallback ss, boolean isNewProduct) throws Exception {
        updateBranch(product);
        for (DeliveryItem item : product.getDeliveryItems()) {
            if (item.getType() == DeliveryItemType.PRODUCT) {
                NestedEntityReference<BookingFile, BaseProduct> itemProductReference = (NestedEntityReference<BookingFile, BaseProduct>) item.getObject();
                if (itemProductReference != null)
                    updateProductIndex(itemProductReference.getNestedEntityUid(), ss);
            }
        }
        // A number is generated only while the field is blank, so re-saving a delivery keeps the
        // number it first received.
        if (TextUtil.isBlank(product.getSystemNumber()))
            updateSystemNumber(product);
        // A delivery saved without a status starts as PLANNED.
        if (product.getStatus() == null)
            product.setStatus(DeliveryStatus.PLANNED);
        // The agency and customer profile are only filled while empty, so when several deliveries
        // qualify, the first one processed in reservation and product order supplies the value.
        if (product.getReservation().getBookingFile().getAgency() == null)
            product.getReservation().getBookingFile().setAgency(product.getAgency());
        // Only an addressee whose referenced type is Organization becomes the customer profile;
        // other addressee types leave it unset.
        if (product.getReservation().getBookingFile().getCustomerProfile() == null && product.getAddressee() != null && Organization.class.equals(product.getAddressee().getType()))
            product.getReservation().getBookingFile().setCustomerProfile(product.getAddressee());
    }

    /**
     * Requests the next value from the sequence keyed by the Delivery class name. The adapter
     * passed in maps only the number onto the product's system number: the prefix and suffix
     * setters discard their values and their getters report null.
     */
    private void updateSystemNumber(Delivery product) throws Exception {
        SequenceNumberHelper.get().generateInc(new CompositeNumber() {
            @Override
            public void setNumberSuffix(String value) {

            }

            @Override
            public void setNumberPrefix(String value) {

            }

            @Override
            public void setNumber(String value) {
                product.setSystemNumber(value);
            }

            @Override
            public String getNumberSuffix() {
                return null;
            }

            @Override
            public String getNumberPrefix() {
                return null;
            }

            @Override
            public String getNumber() {
                return product.getSystemNumber();
            }
        }, Delivery.class.getName(), null);
    }

    /**
     * Derives the branch from the delivery's sales point only when no branch is set; an existing
     * branch is never overwritten, and a sales point that does not resolve leaves the branch null.
     */
    private void updateBranch(Delivery product) throws Exception {
        if (product.getBranch() != null)
            return;
        EntityContainer<SalesPoint> salesPointContainer = EntityStorage.get().resolve(product.getSalesPoint());
        if (salesPointContainer != null)
            product.setBranch(salesPointContainer.getEntity().getBranch());
    }

    /**
     * Finds every booking file whose product search index has an entry for this product uid and
     * schedules their indexes to be rebuilt. The search runs immediately, but the rebuild waits
     * for a session callback; the set collapses repeats when one booking file has several index
     * entries for the product.
     */
    private void updateProductIndex(String productUid, SessionCallback ss) throws Exception {
        Set<EntityReference<BookingFile>> relatedBookings = new HashSet<>();
        SearchQuery searchQuery = new SearchQuery();
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(ProductSearchIndex.Property.productUid.name(), productUid));
        List<ProductSearchIndex> relatedProductSearchIndexes = EntityStorage.get().search(ProductSearchIndex.class, searchQuery).getData();
        for (ProductSearchIndex relatedProductSearchIndex : relatedProductSearchIndexes) {
            relatedBookings.add(relatedProductSearchIndex.getSource());
        }
        // The callback runs with its own session; each booking is resolved again when it runs and
        // is indexed with the same container passed as both old and new state.
        ss.addCallback(new Callback() {
            private static final long serialVersionUID = -7864016444896474082L;

            @Override
            public void execute(SessionCallback callbackSession) {
                for (EntityReference<BookingFile> relatedBooking : relatedBookings) {
                    // A failure for one booking is logged and the loop goes on, so one booking
                    // that cannot be indexed does not block the others.
                    try {
                        LoggerFactory.getLogger(getClass()).debug("rebuilding index of " + relatedBooking);
                        EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(relatedBooking);
                        LogicalStorage.get().getEntityStorage().updateIndexes(callbackSession, ctr, ctr);
                    } catch (Exception e) {
                        LoggerFactory.getLogger(getClass()).error("unable to rebuild index of " + relatedBooking, e);
                    }
                }
            }
        });
    }

    /**
     * Either container may be null: a null new state clears every old link, and a null old state
     * sets every current link. Both states are flattened into maps from finance document uid to a
     * pair of owning delivery reference and document reference, then compared uid by uid.
     */
    private void updateFinanceDocument(EntityContainer<BookingFile> bookingFileContainer, EntityContainer<BookingFile> oldBookingFileContainer, SessionCallback ss) throws Exception {
        Map<String, MiscUtil.Pair<NestedEntityReference<BookingFile, BaseProduct>, EntityReference<FinanceDocument>>> financeDocuments = new HashMap<>();
        if (bookingFileContainer != null) {
            financeDocuments.clear();
            // Only FINANCE_DOCUMENT items with a non-null object count, and the product reference
            // carries the generated short product name. Collectors.toMap throws
            // IllegalStateException if one document uid occurs twice, which aborts the operation.
            financeDocuments.putAll(bookingFileContainer.getEntity().getReservations()
                    .stream()
                    .flatMap(item -> item.getProducts().stream())
                    .filter(item -> item instanceof Delivery)
                    .flatMap(item -> ((Delivery) item).getDeliveryItems().stream()
                            .filter(deliveryItem -> deliveryItem.getType() == DeliveryItemType.FINANCE_DOCUMENT && deliveryItem.getObject() != null)
                            .map((Function<DeliveryItem, MiscUtil.Pair<NestedEntityReference<BookingFile, BaseProduct>, EntityReference<FinanceDocument>>>) deliveryItem ->
                                    new MiscUtil.Pair<>(new NestedEntityReference<>(bookingFileContainer, item,
                                            ProductHandler.of(item).generateShortProductName(item)), (EntityReference<FinanceDocument>) deliveryItem.getObject())
                            ))
                    .collect(Collectors.toMap(item -> item.getSecond().getUid(), item -> item)));
        }
        Map<String, MiscUtil.Pair<NestedEntityReference<BookingFile, BaseProduct>, EntityReference<FinanceDocument>>> oldFinanceDocuments = new HashMap<>();
        if (oldBookingFileContainer != null) {
            oldFinanceDocuments.clear();
            // The previous state is flattened the same way, with the product references built
            // against the old container.
            oldFinanceDocuments.putAll(oldBookingFileContainer.getEntity().getReservations()
                    .stream()
                    .flatMap(item -> item.getProducts().stream())
                    .filter(item -> item instanceof Delivery)
                    .flatMap(item -> ((Delivery) item).getDeliveryItems().stream()
                            .filter(deliveryItem -> deliveryItem.getType() == DeliveryItemType.FINANCE_DOCUMENT && deliveryItem.getObject() != null)
                            .map((Function<DeliveryItem, MiscUtil.Pair<NestedEntityReference<BookingFile, BaseProduct>, EntityReference<FinanceDocument>>>) deliveryItem ->
                                    new MiscUtil.Pair<>(new NestedEntityReference<>(oldBookingFileContainer, item,
                                            ProductHandler.of(item).generateShortProductName(item)), (EntityReference<FinanceDocument>) deliveryItem.getObject())
                            ))
                    .collect(Collectors.toMap(item -> item.getSecond().getUid(), item -> item)));
        }

        // Collects pending link changes keyed by finance document reference, with the owning
        // delivery reference as supplement.
        ChangeData<EntityReference<FinanceDocument>, NestedEntityReference<BookingFile, BaseProduct>> changeData = new ChangeData<>();

        // Example: new uids {d1, d2} and old uids {d2, d3} give d1 a SET, d3 a CLEAR, and d2 a
        // change only when its owning delivery differs between the two states.
        Set<String> uids = Stream.concat(financeDocuments.keySet().stream(), oldFinanceDocuments.keySet().stream())
                .collect(Collectors.toSet());
        for (String uid : uids) {
            MiscUtil.Pair<NestedEntityReference<BookingFile, BaseProduct>, EntityReference<FinanceDocument>> financeDocument = financeDocuments.get(uid);
            MiscUtil.Pair<NestedEntityReference<BookingFile, BaseProduct>, EntityReference<FinanceDocument>> oldFinanceDocument = oldFinanceDocuments.get(uid);
            if (financeDocument != null && oldFinanceDocument != null) {
                // Keys are the finance document uid, so both sides of the pair point to the same
                // document. A different delivery product reference means the document was moved
                // to another delivery; SET and CLEAR are queued for the same document and
                // ChangeData then keeps the SET.
                if (!MiscUtil.equals(financeDocument.getFirst(), oldFinanceDocument.getFirst())) {
                    changeData.addChange(financeDocument.getSecond(), financeDocument.getFirst(), ChangeType.SET);
                    changeData.addChange(oldFinanceDocument.getSecond(), oldFinanceDocument.getFirst(), ChangeType.CLEAR);
                }
            } else if (financeDocument != null && oldFinanceDocument == null) {
                changeData.addChange(financeDocument.getSecond(), financeDocument.getFirst(), ChangeType.SET);
            } else if (financeDocument == null && oldFinanceDocument != null) {
                changeData.addChange(oldFinanceDocument.getSecond(), oldFinanceDocument.getFirst(), ChangeType.CLEAR);
            }
        }
        // With nothing to link or unlink, the method returns before the shared shipment set is
        // created and before any callback is registered.
        if (changeData.getChanges().size() == 0) {
            return;
        }
        // The set is created once per global operation and reused by later calls; the callback
        // below captures this same object, so it also sees shipments added by calls made after it
        // was registered.
        Set<EntityReference<Shipment>> shipments = (Set<EntityReference<Shipment>>) LogicalStorage.get().getEntityStorage().getGlobalOperationContext().getParameters()
                .computeIfAbsent(KEY_UPDATE_SHIPMENT_INDEX_SHIPMENT_LIST, key -> new HashSet<>());
        EntityStorageContext storageContext = LogicalStorageHelper.getEntityStorageContext();
        for (Change<EntityReference<FinanceDocument>, NestedEntityReference<BookingFile, BaseProduct>> change : changeData.getChanges()) {
            EntityReference<FinanceDocument> financeDocumentReference = change.getObject();
            NestedEntityReference<BookingFile, BaseProduct> productReference = change.getSupplement();
            ChangeType type = change.getType();
            // The document is resolved through the current storage context; one that cannot be
            // resolved is skipped without an error and without a save.
            EntityContainer<FinanceDocument> financeDocumentContainer = EntityStorageHelper.resolve(financeDocumentReference, storageContext);
            if (financeDocumentContainer != null) {
                FinanceDocument financeDocument = financeDocumentContainer.getEntity();
                if (type == ChangeType.SET) {
                    // A link held by this booking file's previous state may be moved to another of its deliveries.
                    MiscUtil.Pair<NestedEntityReference<BookingFile, BaseProduct>, EntityReference<FinanceDocument>> previousLink = oldFinanceDocuments.get(financeDocumentReference.getUid());
                    // Example: the document currently points to delivery X. If this file's old
                    // state linked it to X, the link belongs to this file and the else branch
                    // moves it. If the old state had no link to it or named another owner, X is
                    // treated as foreign: the check below throws unless the requested delivery is
                    // X itself.
                    if (financeDocument.getDelivery() != null && (previousLink == null || !MiscUtil.equals(financeDocument.getDelivery(), previousLink.getFirst()))) {
                        if (!MiscUtil.equals(financeDocument.getDelivery(), productReference)) {
                            // A finance document can belong to only one delivery product. Linking
                            // it to a delivery of another booking file fails the whole save. Linking it again to the
                            // delivery it already has is a no-op with no save.
                            throw new Exception(String.format("finance document %s already included to delivery %s", financeDocumentReference, productReference));
                        }
                        continue;
                    } else {
                        // Setting the owner, tagging the version data source and recording the
                        // related shipments happen together, so only documents that actually
                        // change feed the shipment rebuild.
                        financeDocument.setDelivery(productReference);
                        financeDocumentContainer.getVersionInfo().setDataSource("delivery-interceptor-set-delivery");
                        shipments.addAll(financeDocument.getRelatedShipments());
                    }
                } else if (type == ChangeType.CLEAR) {
                    // A document with no delivery is already unlinked, so it is skipped with no
                    // save and no shipment rebuild.
                    if (financeDocument.getDelivery() == null) {
                        continue;
                    }
                    financeDocument.setDelivery(null);
                    financeDocumentContainer.getVersionInfo().setDataSource("delivery-interceptor-clear-delivery");
                    shipments.addAll(financeDocument.getRelatedShipments());
                }
                // Reached only after a SET or CLEAR that changed the delivery; both continue
                // branches bypass this save.
                EntityStorage.get().save(financeDocumentContainer, true);
            }
        }

        // the shipment index rebuild callback is registered only once per global operation
        if (Boolean.TRUE.equals(LogicalStorage.get().getEntityStorage().getGlobalOperationContext().getParameters().get(KEY_UPDATE_SHIPMENT_INDEX_CALLBACK_ADDED))) {
            return;
        }
        // The flag is stored before the callback is added, so later calls in this global operation
        // return at the check above and only add to the shared set.
        LogicalStorage.get().getEntityStorage().getGlobalOperationContext().getParameters().put(KEY_UPDATE_SHIPMENT_INDEX_CALLBACK_ADDED, Boolean.TRUE);
        ss.addCallback(new Callback() {
            private static final long serialVersionUID = 4972785354747690919L;

            @Override
            public void execute(SessionCallback callbackSession) {
                // The rebuild is handed to the async executor under this class name, with the
                // lambda cast to AsyncCommand & Serializable so it can be serialized. It refreshes
                // only ShipmentIndex, and a failure on one shipment is logged while the loop
                // continues.
                AsyncExecutor.get().execute(getClass().getName(), (AsyncCommand & Serializable) () -> {
                    for (EntityReference<Shipment> shipment : shipments) {
                        try {
                            EntityContainer<Shipment> shipmentContainer = EntityStorage.get().resolve(shipment);
                            LogicalStorage.get().getEntityStorage().updateIndexes(shipmentContainer, shipmentContainer, Collections.singleton(ShipmentIndex.class), false);
                        } catch (Exception e) {
                            log.error("unable to rebuild shipment index of " + shipment, e);
                        }
                    }
                }, new AsyncCommandOption[0]);
            }
        });
    }

    /**
     * Holds at most one change per object, keyed by the object itself, so references that compare
     * equal share one entry. Example: adding SET with owner B and then CLEAR with owner A for the
     * same document leaves SET with B; in the reverse order the SET overwrites the CLEAR, with the
     * same result.
     */
    static class ChangeData<O, S> implements Serializable {

        private static final long serialVersionUID = -6927654307334766241L;

        private final Map<O, Change<O, S>> changes = new HashMap<>();

        /**
         * Returns the live values view of the map in hash order, so changes are applied in no
         * guaranteed relation to the order they were added.
         */
        public Collection<Change<O, S>> getChanges() {
            return changes.values();
        }

        // a SET change for the same object takes precedence over a CLEAR change
        public void addChange(O object, S supplement, ChangeType type) {
            // A fresh entry starts with a null type, which the CLEAR branch treats as not SET, so
            // a first CLEAR is always recorded.
            Change<O, S> change = changes.computeIfAbsent(object, (key) -> new Change<>());
            if (type == ChangeType.SET) {
                change.setObject(object);
                change.setSupplement(supplement);
                change.setType(type);
            } else if (type == ChangeType.CLEAR) {
                if (change.getType() != ChangeType.SET) {
                    change.setObject(object);
                    change.setSupplement(supplement);
                    change.setType(type);
                }
            }
        }

    }

    /**
     * Mutable holder for one pending change: the object to update, its supplement (here the
     * delivery reference) and the change type, which stays null until addChange fills it.
     */
    static class Change<O, S> implements Serializable {
        private static final long serialVersionUID = 2049911998811487863L;

        private ChangeType type;
        private O object;
        private S supplement;

        public ChangeType getType() {
            return type;
        }

        public void setType(ChangeType type) {
            this.type = type;
        }

        public O getObject() {
            return object;
        }

        public void setObject(O object) {
            this.object = object;
        }

        public S getSupplement() {
            return supplement;
        }

        public void setSupplement(S supplement) {
            this.supplement = supplement;
        }
    }

    /**
     * SET links a finance document to the supplement delivery; CLEAR removes its delivery link.
     */
    enum ChangeType {
        SET,
        CLEAR
    }
}
