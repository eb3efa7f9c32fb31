/*
 * Server-side RPC handlers that place booked products or finance documents into a delivery inside
 * a booking file, creating the booking file, reservation and delivery when none is named. Each
 * public method renames the thread for debugging, checks the call context, resolves entities
 * through EntityStorage, edits the booking file graph in memory and saves the whole container once
 * at the end. The thread name is restored in a finally block. Adding products first drops those
 * already listed in some delivery, then adds one item per product and a client form of payment
 * based on the items' payment types.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.DeliveryService;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.delivery.DeliveryItem;
import com.evtavan.xtrip.common.model.delivery.DeliveryItemIndex;
import com.evtavan.xtrip.common.model.delivery.DeliveryItemType;
import com.evtavan.xtrip.common.model.delivery.DeliveryStatus;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DeliveryHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class DeliveryServiceImpl extends BaseSecureServiceImpl implements DeliveryService {


    /**
     * Returns null when the organization reference cannot be resolved; otherwise the contact data
     * is built from the resolved entity.
     */
    @Override
    public DeliveryHelper.OrganizationContactData getOrganizationContactData(ServiceInvocationContext context, EntityReference<Organization> organization) throws ServiceException {
        DebugUtil.setThreadName("DeliveryServiceImpl-getContactData");
        try {
            checkContext(context);
            return Optional.ofNullable(EntityStorage.get().resolve(organization))
                    .map(item -> DeliveryHelper.getOrganizationContactData(item.getEntity()))
                    .orElse(null);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * The product map goes from product UID to the booking file holding that product, and it is
     * changed in place: products already in a delivery are removed from the caller's map. The two
     * UIDs select the setup: both blank creates a new reservation and delivery, only a reservation
     * UID adds a new delivery to that reservation, and a delivery UID takes that delivery and its
     * own reservation whatever reservation UID was passed.
     */
    @Override
    public NestedEntityReference<BookingFile, BaseProduct> addProductToDelivery(ServiceInvocationContext context, Map<String, EntityReference<BookingFile>> productMap, EntityReference<BookingFile> bookingFileReference, String reservationUid, String deliveryUid) throws ServiceException {
        DebugUtil.setThreadName("DeliveryServiceImpl-deliveryProductAdd");
        NestedEntityReference<BookingFile, BaseProduct> result = null;
        try {
            checkContext(context);
            removeProductsExistingInDeliveries(productMap);
            //no one is suitable
            if (productMap.isEmpty()) {
                return null;
            }
            Reservation reservation = new Reservation();
            Delivery delivery = new Delivery();
            EntityContainer<BookingFile> ctr;
            // Without a booking file reference a new, unsaved booking file is created, so the
            // reservation and delivery below go into a fresh file.
            if (bookingFileReference == null) {
                ctr = EntityContainer.create(new BookingFile());
            } else {
                ctr = EntityStorage.get().resolve(bookingFileReference);
            }
            if (ctr == null) {
                throw new ServiceException(String.format("Booking file %s (%s) load failed", bookingFileReference, bookingFileReference.getUid()));
            }
            // With both UIDs blank, the new reservation is dated now, linked to the booking file
            // and given the new delivery as its product.
            if (TextUtil.isBlank(reservationUid) && TextUtil.isBlank(deliveryUid)) {
                //no reservation, no delivery
                reservation.setResDate(new Date());
                reservation.setBookingFile(ctr.getEntity());
                reservation.getProducts().add(delivery);
                ctr.getEntity().getReservations().add(reservation);
            }
            if (!TextUtil.isBlank(reservationUid) && TextUtil.isBlank(deliveryUid)) {
                // reservation exist, no delivery
                Optional<Reservation> reservationOptional = ctr.getEntity().getReservations().stream().filter(r -> TextUtil.isSame(r.getUid(), reservationUid)).findFirst();
                if (!reservationOptional.isPresent()) {
                    throw new ServiceException(String.format("Reservation %s search failed", reservationUid));
                }
                reservation = reservationOptional.get();
                reservation.getProducts().add(delivery);

            }

            // A delivery UID overrides the reservation UID: the reservation becomes the one the
            // found delivery points to. The cast expects the product under that UID to be a
            // Delivery; any other product type fails with a ClassCastException.
            if (!TextUtil.isBlank(deliveryUid)) {
                //delivery exist
                delivery = (Delivery) BookingHelper.findProductByUid(deliveryUid, ctr.getEntity());
                if (delivery == null) {
                    throw new ServiceException(String.format("Delivery %s search failed", deliveryUid));
                }
                reservation = delivery.getReservation();
            }

            if (!TextUtil.isBlank(deliveryUid)) {
                updateExistingDelivery(productMap, ctr, delivery);
            } else {
                updateDelivery(productMap, ctr, delivery, reservation);
            }
            ctr.getVersionInfo().setDataSource("fx-addProductToDelivery");
            EntityStorage.get().save(ctr, true);
            result = new NestedEntityReference<>(ctr, delivery);
        } finally {
            DebugUtil.restoreThreadName();
        }
        // Every path that gets here sets it; null comes back only when no product is suitable.
        return result;
    }

    /**
     * Uses only finance documents that resolve and are not yet linked to a delivery; if none
     * qualify it returns null and saves nothing. A new booking file takes its agency from the
     * first qualifying document's supplier, and a new reservation takes its booking agent from
     * that document's agent, so list order decides these values.
     */
    @Override
    public NestedEntityReference<BookingFile, BaseProduct> addFinanceDocumentsToDelivery(ServiceInvocationContext context, List<EntityReference<FinanceDocument>> financeDocumentReferences, EntityReference<BookingFile> bookingFileReference, String reservationUid, String deliveryUid) throws ServiceException {
        DebugUtil.setThreadName("DeliveryServiceImpl-deliveryFinanceDocumentsAdd");
        try {
            checkContext(context);
            List<EntityContainer<FinanceDocument>> includeFinanceDocumentContainers = new ArrayList<>();
            for (EntityReference<FinanceDocument> financeDocumentReference : financeDocumentReferences) {
                EntityContainer<FinanceDocument> financeDocumentEntityContainer = EntityStorage.get().resolve(financeDocumentReference);
                FinanceDocument financeDocument = Optional.ofNullable(financeDocumentEntityContainer).map(EntityContainer::getEntity).orElse(null);
                //add if finance document not attached to any other delivery
                if (financeDocument != null && financeDocument.getDelivery() == null) {
                    includeFinanceDocumentContainers.add(financeDocumentEntityContainer);
                }
            }
            //no one is suitable
            if (includeFinanceDocumentContainers.size() == 0) {
                return null;
            }
            //search or create new booking file
            EntityContainer<BookingFile> bookingFileContainer;
            if (bookingFileReference != null) {
                bookingFileContainer = EntityStorage.get().resolve(bookingFileReference);
                if (bookingFileContainer == null) {
                    throw new ServiceException(String.format("Booking file %s (%s) load failed", bookingFileReference, bookingFileReference.getUid()));
                }
            } else {
                bookingFileContainer = new EntityContainer<>(BookingFile.class);
                bookingFileContainer.getEntity().setCreateDate(new Date());
                bookingFileContainer.getEntity().setAgency(includeFinanceDocumentContainers.get(0).getEntity().getSupplier());
            }
            //search or create new reservation
            Reservation reservation;
            BookingFile bookingFile = bookingFileContainer.getEntity();
            if (!TextUtil.isBlank(reservationUid)) {
                //reservation exist
                reservation = bookingFile.getReservations().stream().filter(item -> MiscUtil.equals(item.getUid(), reservationUid)).findFirst().orElse(null);
                if (reservation == null) {
                    throw new ServiceException(String.format("Reservation %s search failed", reservationUid));
                }
            } else {
                reservation = new Reservation();
                reservation.setBookingAgent(includeFinanceDocumentContainers.get(0).getEntity().getAgent());
                bookingFile.getReservations().add(reservation);
                reservation.setBookingFile(bookingFile);
            }
            //search or create new delivery
            Delivery product;
            // An existing delivery is searched only among the chosen reservation's products. A
            // product with that UID that is not a Delivery counts as not found.
            if (!TextUtil.isBlank(deliveryUid)) {
                //delivery exist
                product = reservation.getProducts().stream().filter(item -> MiscUtil.equals(item.getUid(), deliveryUid) && item instanceof Delivery).map(item -> (Delivery) item).findFirst().orElse(null);
                if (product == null) {
                    throw new ServiceException(String.format("Delivery %s search failed", deliveryUid));
                }
            } else {
                // A new delivery copies agency, agent and sales point from the booking file and
                // reservation, then is linked both ways to the reservation.
                product = new Delivery();
                product.setAgency(bookingFile.getAgency());
                product.setAgent(reservation.getBookingAgent());
                product.setSalesPoint(reservation.getSalesPoint());
                reservation.getProducts().add(product);
                product.setReservation(reservation);
            }
            //add all finance documents to delivery
            for (EntityContainer<FinanceDocument> includeFinanceDocumentContainer : includeFinanceDocumentContainers) {
                // Each document becomes one FINANCE_DOCUMENT item whose cost is the sum of its
                // billing item totals starting from zero. For example, totals of 100 and 20.50
                // give 120.50, and a document with no billing items costs 0. Currency is set only
                // when the document has one.
                DeliveryItem deliveryItem = new DeliveryItem();
                deliveryItem.setType(DeliveryItemType.FINANCE_DOCUMENT);
                deliveryItem.setObject(includeFinanceDocumentContainer.toReference());
                //set finance document total
                deliveryItem
                        .setCost(FinanceDocumentHelper.getBillingItems(includeFinanceDocumentContainer.getEntity().getBillingItems(), new EntityStorageContext())
                        .stream()
                        .map(billingItem -> billingItem.getAmount().getTotal())
                        .reduce(BigDecimal.ZERO, BigDecimal::add));
                //set currency
                Optional.ofNullable(includeFinanceDocumentContainer.getEntity().getCurrency()).ifPresent(currency -> deliveryItem.setCurrency(currency.getCode()));
                product.getDeliveryItems().add(deliveryItem);
            }
            bookingFileContainer.getVersionInfo().setDataSource("delivery-finance-documents-add");
            EntityStorage.get().save(bookingFileContainer, true);
            return new NestedEntityReference<>(bookingFileContainer, product);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }


    /**
     * Removes through the map's key set view, so the caller's map loses the products that are
     * already in a delivery.
     */
    private void removeProductsExistingInDeliveries(Map<String, EntityReference<BookingFile>> productMap) {
        Map<String, String> productsInExistingDeliveries = getProductsInExistingDeliveries(new ArrayList<String>(productMap.keySet()));
        productMap.keySet().removeAll(productsInExistingDeliveries.keySet());
    }

    /**
     * Queries the delivery item index, bypassing the cache, for PRODUCT items whose nested entity
     * UID is in the list, and maps each such UID to its delivery's system number. Collectors.toMap
     * throws IllegalStateException if the search returns the same product UID twice.
     */
    private static Map<String, String> getProductsInExistingDeliveries(List<String> productUidList) {
        SearchQuery query = new SearchQuery();
        Object[] uids = productUidList.toArray(new Object[productUidList.size()]);
        query.getPreferredProperties().add(DeliveryItemIndex.Property.nestedEntityUid.name());
        query.getPreferredProperties().add(DeliveryItemIndex.Property.deliverySystemNumber.name());
        query.getCriteria().getCriterions().add(SearchCriterion.eq(DeliveryItemIndex.Property.type.name(), DeliveryItemType.PRODUCT));
        query.getCriteria().getCriterions().add(SearchCriterion.in(DeliveryItemIndex.Property.nestedEntityUid.name(), uids));
        return EntityStorage.get().search(DeliveryItemIndex.class, query, new EntityStorageSearchParameters().noCache(true)).getData().stream().collect(Collectors.toMap(DeliveryItemIndex::getNestedEntityUid, DeliveryItemIndex::getDeliverySystemNumber));
    }

    /**
     * Puts a new delivery into an unchecked PLANNED state, with contract rules not applied and
     * validation messages cleared, keeping any agency or issue date already set. It then adds one
     * item per product, sets the client form of payment and imports data from the customer profile
     * of the booking file reached through the reservation.
     */
    private void updateDelivery(Map<String, EntityReference<BookingFile>> productMap, EntityContainer<BookingFile> ctr, Delivery delivery, Reservation reservation) {
        Set<PaymentType> paymentTypes = new HashSet<>();
        if (delivery.getAgency() == null) {
            delivery.setAgency(ctr.getEntity().getAgency());
        }
        delivery.setChecked(false);
        delivery.setContractRulesApplied(false);
        if (delivery.getIssueDate() == null) {
            delivery.setIssueDate(new Date());
        }
        delivery.setStatus(DeliveryStatus.PLANNED);
        delivery.getValidationMessages().clear();
        delivery.setReservation(reservation);

        // Items are added in the map's iteration order, and each call also records the item's
        // payment type in paymentTypes for the form of payment step.
        for (Map.Entry<String, EntityReference<BookingFile>> entry : productMap.entrySet()) {
            createDeliveryItems(productMap, delivery, paymentTypes, entry.getKey(), entry.getValue());
        }
        updateDeliveryFOPs(delivery, paymentTypes);
        DeliveryHelper.importDataFromProfile(delivery, delivery.getReservation().getBookingFile().getCustomerProfile());
    }

    /**
     * Extends an existing delivery. Unlike updateDelivery, it leaves status, checked flag and
     * reservation as they are and does no profile import; it only fills a missing agency and issue
     * date, clears the contract rules flag and validation messages, and appends items.
     */
    private void updateExistingDelivery(Map<String, EntityReference<BookingFile>> productMap, EntityContainer<BookingFile> ctr, Delivery delivery) {
        Set<PaymentType> paymentTypes = new HashSet<>();
        if (delivery.getAgency() == null) {
            delivery.setAgency(ctr.getEntity().getAgency());
        }
        delivery.setContractRulesApplied(false);
        if (delivery.getIssueDate() == null) {
            delivery.setIssueDate(new Date());
        }
        delivery.getValidationMessages().clear();

        for (Map.Entry<String, EntityReference<BookingFile>> entry : productMap.entrySet()) {
            createDeliveryItems(productMap, delivery, paymentTypes, entry.getKey(), entry.getValue());
        }
        updateDeliveryFOPs(delivery, paymentTypes);
    }

    /**
     * Each product is looked up in its own booking file from the map, which need not be the file
     * the delivery is saved in. The item refers to it through a nested reference labelled with the
     * handler's short product name.
     */
    private void createDeliveryItems(Map<String, EntityReference<BookingFile>> productMap, Delivery delivery, Set<PaymentType> paymentTypes, String productUid, EntityReference<BookingFile> bookingFileEntityReference) {
        EntityContainer<BookingFile> container = EntityStorage.get().resolve(bookingFileEntityReference);

        BaseProduct product = BookingHelper.findProductByUid(productUid, container.getEntity());
        DeliveryItem item = new DeliveryItem();

        final ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
        Fop fop = GeneralProductHelper.findFop(product);
        item.setType(DeliveryItemType.PRODUCT);
        item.setObject(new NestedEntityReference<>(productMap.get(product.getUid()), product, ProductHandler.of(product).generateShortProductName(product)));
        // A product with no form of payment counts as CASH.
        item.setPaymentType(fop == null ? PaymentType.CASH : fop.getType());
        paymentTypes.add(item.getPaymentType());

        // Cost is the client fee plus the client price total, with a missing fee read as zero and
        // a missing price skipped. For example, a null fee and a price of 250 give 250, while a
        // fee of 10 gives 260.
        BigDecimal cost = GeneralProductHelper.calculateFee(product, ContractType.CLIENT);
        if (cost == null) {
            cost = BigDecimal.ZERO;
        }
        VatAmount productPrice = handler.calculateProductPrice(product, ContractType.CLIENT);
        if (productPrice != null) {
            cost = cost.add(productPrice.getTotal());
        }

        item.setCost(cost);
        delivery.getDeliveryItems().add(item);

    }

    /**
     * Adds a client form of payment only when items recorded payment types and the delivery has
     * none yet, so an existing one is never replaced. CASH is chosen whenever any item pays in
     * cash; otherwise one type is taken from the set, and because a HashSet has no fixed order the
     * pick among several non-cash types can vary. Only the non-cash case copies the delivery's
     * agent and issue date.
     */
    private void updateDeliveryFOPs(Delivery delivery, Set<PaymentType> paymentTypes) {
        if (!paymentTypes.isEmpty() && delivery.getClientFops().isEmpty()) {
            //create new client fop if delivery has none
            GeneralProductFop fop = new GeneralProductFop();
            delivery.getClientFops().add(fop);
            if (paymentTypes.contains(PaymentType.CASH)) {
                //if cash present in payment types
                fop.setType(PaymentType.CASH);
            } else {
                fop.setType(paymentTypes.iterator().next());
                fop.setAgent(delivery.getAgent());
                fop.setOperationDate(delivery.getIssueDate());
            }
        }
    }

    private void addProductResolveErrorMessage(Collection<Message> errorList, String productUID) {
        errorList.add(Messages.getExceptionCannotFindProductInDB(productUID));
    }

    private void addContainerResolveErrorMessage(Collection<Message> errorList, String productUID) {
        errorList.add(SystemHelper.createMessage(MessageType.ERROR, String.format("Error resolving booking file container for product with UID: %s", productUID)));
    }


}
