/*
 * Resolves booking-file product references through EntityStorage and hands the resulting products
 * to FinanceDocumentHelper, which builds the finance-document, prepayment and correction data.
 * Each public method checks the invocation context inside a try, renames the thread, and restores
 * the name in finally. The product-data methods share getProducts, which expands each product with
 * its connected and related products. getProducts also records booking file numbers in a
 * caller-owned set. When anything fails, those numbers are attached to the rethrown Xeption. The
 * remaining methods delegate property and billing-item lookups, and group finance documents
 * through the shipments they relate to.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.rpc.FinanceDocumentsService;
import com.evtavan.xtrip.common.incidents.IncidentsHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.ShipmentProperties;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FinanceDocumentsServiceImpl extends BaseSecureServiceImpl implements FinanceDocumentsService {


    @Override
    public List<String> getInvalidFinanceDocumentProducts(ServiceInvocationContext context, Collection<NestedEntityReference<BookingFile, BaseProduct>> productReferences) throws ServiceException {
        DebugUtil.setThreadName("FinanceDocumentsServiceImpl-getInavlidFinanceDocumentProducts");
        // Declared before the try so the catch block can still report the booking files resolved
        // before a failure.
        Set<String> bookingFileNumbers = new HashSet<>();
        try {
            // Runs inside the try, so a rejected context is also caught and rethrown as an
            // Xeption, with an empty booking set at that point.
            checkContext(context);
            List<String> result = new ArrayList<>();
            for (NestedEntityReference<BookingFile, BaseProduct> productRef : productReferences) {
                EntityContainer<BookingFile> bookingCtr = EntityStorage.get().resolve(productRef);
                // References whose booking file does not resolve are skipped, so they are neither
                // validated nor reported.
                if (bookingCtr != null) {
                    BookingFile bookingFile = bookingCtr.getEntity();
                    bookingFileNumbers.add(bookingFile.getNumber());
                    BaseProduct product = BookingHelper.findProductByUid(productRef.getNestedEntityUid(), bookingFile);
                    if (!FinanceDocumentsHelper.isValidProductForFinanceDocument(product)) {
                        // One short name is added per invalid reference; the same reference given
                        // twice yields its name twice, since the list is not deduplicated.
                        result.add(BookingHelper.generateShortProductName(product));
                    }
                }
            }
            return result;
        } catch (Exception e) {
            // Any exception, including a ServiceException, is rewrapped as a developer-level
            // Xeption. Each distinct booking number then becomes a context stack element so the
            // incident shows which bookings were involved. HashSet order makes the element order
            // unspecified.
            Xeption xe = Xeption.forDeveloper(e.getMessage(), e);
            for (String bookingNumber : bookingFileNumbers) {
                IncidentsHelper.addStackTraceElement(xe, IncidentsHelper.getContextStackTraceElement("bookingFileNumber", bookingNumber));
            }
            throw xe;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public Map<NestedEntityReference<BookingFile, BaseProduct>, Set<FinanceDocumentsHelper.FinanceDocumentProductData>> getFinanceDocumentProductDatas(
            ServiceInvocationContext context, Collection<NestedEntityReference<BookingFile, BaseProduct>> productReferences,
            EntityReference<Organization> contextSubagency, Date date) throws ServiceException {
        DebugUtil.setThreadName("FinanceDocumentsServiceImpl-getFinanceDocumentDatas");
        Set<String> bookingFileNumbers = new HashSet<>();
        try {
            checkContext(context);
            // The map holds the requested products plus their connected and related products, so
            // the helper sees more entries than were requested.
            Map<NestedEntityReference<BookingFile, BaseProduct>, BaseProduct> products = getProducts(productReferences, bookingFileNumbers);
            return FinanceDocumentHelper.getShipmentFinanceDocumentProductDatas(products, contextSubagency, date);
        } catch (Exception e) {
            // Of the three wrapping methods, only this one logs before rethrowing, and the log
            // line includes the booking numbers gathered so far.
            log.error("unable to get finance data for bookings " + bookingFileNumbers, e);
            Xeption xe = Xeption.forDeveloper(e.getMessage(), e);
            for (String bookingNumber : bookingFileNumbers) {
                IncidentsHelper.addStackTraceElement(xe, IncidentsHelper.getContextStackTraceElement("bookingFileNumber", bookingNumber));
            }
            throw xe;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public Map<NestedEntityReference<BookingFile, BaseProduct>, Set<FinanceDocumentsHelper.FinanceDocumentProductData>> getFinancePrepaymentDocumentProductDatas(
            ServiceInvocationContext context, Collection<NestedEntityReference<BookingFile, BaseProduct>> productReferences) throws ServiceException {
        DebugUtil.setThreadName("FinanceDocumentsServiceImpl-getFinancePrepaymentDocumentProductDatas");
        Set<String> bookingFileNumbers = new HashSet<>();
        try {
            checkContext(context);
            // Uses the same expanded product map as the other data methods; no subagency or date
            // is involved here.
            Map<NestedEntityReference<BookingFile, BaseProduct>, BaseProduct> products = getProducts(productReferences, bookingFileNumbers);
            return FinanceDocumentHelper.getFinancePrepaymentDocumentProductDatas(products);
        } catch (Exception e) {
            Xeption xe = Xeption.forDeveloper(e.getMessage(), e);
            for (String bookingNumber : bookingFileNumbers) {
                IncidentsHelper.addStackTraceElement(xe, IncidentsHelper.getContextStackTraceElement("bookingFileNumber", bookingNumber));
            }
            throw xe;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public Map<EntityReference<Shipment>, Map<NestedEntityReference<BookingFile, BaseProduct>, FinanceDocumentsHelper.FinanceDocumentProductData>> getCorrectionShipmentFinanceDocumentProductDatas(
            ServiceInvocationContext context, Collection<NestedEntityReference<BookingFile, BaseProduct>> productReferences) throws ServiceException {
        DebugUtil.setThreadName("FinanceDocumentsServiceImpl-getCorrectionShipmentFinanceDocumentProductDatas");
        Set<String> bookingFileNumbers = new HashSet<>();
        try {
            checkContext(context);
            // The helper groups the results per shipment, so one product reference can appear
            // under several shipment keys.
            Map<NestedEntityReference<BookingFile, BaseProduct>, BaseProduct> products = getProducts(productReferences, bookingFileNumbers);
            return FinanceDocumentHelper.getCorrectionShipmentFinanceDocumentProductDatas(products);
        } catch (Exception e) {
            Xeption xe = Xeption.forDeveloper(e.getMessage(), e);
            for (String bookingNumber : bookingFileNumbers) {
                IncidentsHelper.addStackTraceElement(xe, IncidentsHelper.getContextStackTraceElement("bookingFileNumber", bookingNumber));
            }
            throw xe;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Fills bookingFileNumbers as an out-parameter while resolving, so a caller's catch can report
     * numbers gathered up to a mid-loop failure. For a product P with connected product C and
     * related product R, the map gets three entries, each keyed by a reference built from P's
     * booking container and the product's short name. Across input references, putAll overwrites
     * earlier entries that have an equal key, so shared connected products appear once. HashMap
     * gives no iteration order.
     */
    private Map<NestedEntityReference<BookingFile, BaseProduct>, BaseProduct> getProducts(
            Collection<NestedEntityReference<BookingFile, BaseProduct>> productReferences,
            Set<String> bookingFileNumbers) {
        Map<NestedEntityReference<BookingFile, BaseProduct>, BaseProduct> products = new HashMap<>();
        for (NestedEntityReference<BookingFile, BaseProduct> productReference : productReferences) {
            EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().resolve(productReference);

            if (bookingFileContainer != null) {
                BookingFile bookingFile = bookingFileContainer.getEntity();
                bookingFileNumbers.add(bookingFile.getNumber());
                BaseProduct product = BookingHelper.findProductByUid(productReference.getNestedEntityUid(), bookingFile);
                // A product uid not found in its booking is skipped here, so such a reference
                // contributes nothing to the map.
                if (product != null) {
                    // the product itself plus its connected and related products, keyed by nested reference
                    products.putAll(Stream.of(
                                    Stream.of(product),
                                    BookingHelper.getConnectedProducts(product).stream(),
                                    GeneralProductHelper.getHandler(product).getRelatedProducts(product).stream())
                            .flatMap(item -> item)
                            .distinct()
                            .collect(Collectors.toMap(item -> new NestedEntityReference<>(bookingFileContainer, item, BookingHelper.generateShortProductName(item)), item -> item))
                    );
                }
            }
        }
        return products;
    }


    @Override
    public ShipmentProperties getShipmentProperties(ServiceInvocationContext context, EntityReference<Organization> organization, boolean strict) throws ServiceException {
        DebugUtil.setThreadName("FinanceDocumentsServiceImpl-getShipmentProperties");
        try {
            checkContext(context);
            // No catch block here, so exceptions from the check or the helper propagate unwrapped;
            // strict is passed straight through.
            return FinanceDocumentHelper.getShipmentProperties(organization, strict);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public FinanceDocumentsProperties getFinanceDocumentProperties(ServiceInvocationContext context, EntityReference<Organization> organization, boolean strict) throws ServiceException {
        DebugUtil.setThreadName("FinanceDocumentsServiceImpl-getFinanceDocumentProperties");
        try {
            checkContext(context);
            // Same pattern as getShipmentProperties, but reads finance-document properties
            // instead.
            return FinanceDocumentHelper.getFinanceDocumentsProperties(organization, strict);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public FinanceDocumentsHelper.FinanceConsolidatedDocumentsShipmentsData getFinanceConsolidatedDocumentsShipmentsData(
            ServiceInvocationContext context, List<MiscUtil.Pair<EntityReference<Shipment>, Boolean>> shipmentReferences) throws ServiceException {
        DebugUtil.setThreadName("FinanceDocumentsServiceImpl-getFinanceConsolidatedDocumentsShipmentsData");
        try {
            checkContext(context);
            // Each pair couples a shipment reference with a flag; interpreting the flag is left
            // entirely to the helper.
            return FinanceDocumentHelper.getFinanceConsolidatedDocumentsShipmentsData(shipmentReferences);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public Map<EntityReference<FinanceDocument>, List<EntityReference<FinanceDocument>>> getGroupedDocuments(ServiceInvocationContext context, List<EntityReference<FinanceDocument>> financeDocuments) throws ServiceException {
        DebugUtil.setThreadName("FinanceDocumentsServiceImpl-getGroupFinanceDocuments");
        try {
            checkContext(context);
            // One storage context is shared by every resolve call in this request, covering both
            // documents and shipments.
            EntityStorageContext esc = EntityStorageHelper.createContext();
            // LinkedHashMap keeps the keys in the order of the input list.
            Map<EntityReference<FinanceDocument>, List<EntityReference<FinanceDocument>>> result = new LinkedHashMap<>();
            for (EntityReference<FinanceDocument> financeDocument : financeDocuments) {
                EntityContainer<FinanceDocument> financeDocumentCtr = EntityStorageHelper.resolve(financeDocument, esc);
                // Documents that do not resolve are left out of the result, rather than mapped to
                // an empty list.
                if (financeDocumentCtr != null) {
                    List<EntityReference<FinanceDocument>> relatedDocuments = new ArrayList<>();
                    // Prepayment documents still get an entry, but with an empty list, because
                    // their shipments are never followed.
                    if (!FinanceDocumentsHelper.isPrepayment(financeDocumentCtr.getEntity().getType())) {
                        for (EntityReference<Shipment> relatedShipment : financeDocumentCtr.getEntity().getRelatedShipments()) {
                            EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.resolve(relatedShipment, esc);
                            if (shipmentContainer != null) {
                                // Documents from all related shipments are concatenated without
                                // deduplication. A document attached to two related shipments is
                                // listed twice.
                                relatedDocuments.addAll(shipmentContainer.getEntity().getFinanceDocuments());
                            }
                        }
                    }
                    result.put(financeDocument, relatedDocuments);
                }
            }
            return result;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<BillingItem> getBillingItems(ServiceInvocationContext context, List<NestedEntityReference<BillingItemsList, BillingItem>> billingItems) throws ServiceException {
        DebugUtil.setThreadName("FinanceDocumentsServiceImpl-getBillingItems");
        try {
            checkContext(context);
            // A new storage context is created for this call and passed to the helper for
            // resolving the billing items.
            return FinanceDocumentHelper.getBillingItems(billingItems, new EntityStorageContext());
        } finally {
            DebugUtil.restoreThreadName();
        }
    }
}
