/*
 * Keeps the handlers that the common model looks up by class or id, one map per kind, as a single
 * instance that get() publishes in Environment. The constructor registers handlers for four
 * payment document classes, and register calls add more; for keyed kinds, a later registration for
 * the same class or id replaces the earlier one. Payment document and passive segment lookups walk
 * up the superclass chain to the nearest registered class. Product and dictionary lookups take the
 * exact class and create and cache a default handler when none is present. Itinerary receipt
 * handlers are kept as a list in registration order.
 */
package com.evtavan.xtrip.common.model.handlers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.CreditBankTransferOrder;
import com.evtavan.xtrip.common.model.finance.CreditSlip;
import com.evtavan.xtrip.common.model.finance.DebitBankTransferOrder;
import com.evtavan.xtrip.common.model.finance.DebitSlip;
import com.evtavan.xtrip.common.model.finance.PaymentDocumentType;
import com.evtavan.xtrip.common.model.handlers.standard.XtripHotelProductHandler;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry of the common model handlers: product handlers by product class and template
 * descriptors by id. A product class without a registered handler gets a handler that reads
 * the properties of the product itself.
 */
public class HandlersRegistry {

    /**
     * Concurrent maps let lookups, registrations and the computeIfAbsent defaults run from several
     * threads on the one published registry. Each key is an exact class, with no inheritance
     * applied when storing.
     */
    private final Map<Class<?>, ProductHandler<?>> productHandlers = new ConcurrentHashMap<>();
    private final Map<String, TemplateDescriptor> templates = new ConcurrentHashMap<>();
    private final Map<Class<?>, PaymentDocumentHandler<?>> paymentDocumentHandlers = new ConcurrentHashMap<>();
    /**
     * A copy-on-write list: registering the same handler twice keeps it twice, and an iteration
     * works on a snapshot that later registrations do not change.
     */
    private final List<ItineraryReceiptHandler> itineraryReceiptHandlers = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, DictionaryHandler<?>> dictionaryHandlers = new ConcurrentHashMap<>();
    private final Map<Class<?>, ProductPassiveSegmentsHandler> passiveSegmentsHandlers = new ConcurrentHashMap<>();

    public HandlersRegistry() {
        // Slips are paid in cash and bank transfer orders by invoice. Subclasses of these four
        // classes reach these handlers through the superclass walk of findPaymentDocumentHandler.
        register(new PaymentDocumentHandler<>(DebitSlip.class, PaymentDocumentType.DEBIT_SLIP, PaymentType.CASH));
        register(new PaymentDocumentHandler<>(CreditSlip.class, PaymentDocumentType.CREDIT_SLIP, PaymentType.CASH));
        register(new PaymentDocumentHandler<>(DebitBankTransferOrder.class, PaymentDocumentType.DEBIT_BANK_TRANSFER_ORDER, PaymentType.INVOICE));
        register(new PaymentDocumentHandler<>(CreditBankTransferOrder.class, PaymentDocumentType.CREDIT_BANK_TRANSFER_ORDER, PaymentType.INVOICE));
    }

    public static HandlersRegistry get() {
        // Double-checked publication: the unlocked read serves the usual case, and the second read
        // under the lock keeps two first callers from each creating and publishing a registry.
        HandlersRegistry result = Environment.getPublished(HandlersRegistry.class);
        if (result == null) {
            synchronized (Environment.class) {
                result = Environment.getPublished(HandlersRegistry.class);
                if (result == null) {
                    result = new HandlersRegistry();
                    Environment.publish(result);
                }
            }
        }
        return result;
    }

    public void register(ProductHandler<?> handler) {
        // Replaces any handler stored for the same class, including a default that
        // findProductHandler created and cached earlier.
        productHandlers.put(handler.getProductClass(), handler);
    }

    public void register(PaymentDocumentHandler<?> handler) {
        paymentDocumentHandlers.put(handler.getDocumentClass(), handler);
    }

    /**
     * The handler of the class of payment documents or of its nearest superclass that has one.
     */
    @SuppressWarnings("unchecked")
    public <T extends BasePaymentDocument> PaymentDocumentHandler<T> findPaymentDocumentHandler(Class<? extends BasePaymentDocument> cls) {
        // Starts at the class itself and goes upwards. For example, a subclass of DebitSlip with
        // no handler of its own gets the DebitSlip cash handler. A null class, or a chain with no
        // registered class, yields null.
        for (Class<?> item = cls; item != null; item = item.getSuperclass()) {
            PaymentDocumentHandler<?> result = paymentDocumentHandlers.get(item);
            if (result != null) {
                return (PaymentDocumentHandler<T>) result;
            }
        }
        return null;
    }

    public void register(DictionaryHandler<?> handler) {
        dictionaryHandlers.put(handler.getDictionaryClass(), handler);
    }

    /**
     * The handler of the dictionary class; one taking the elements by their codes where none is registered.
     */
    @SuppressWarnings("unchecked")
    public <D extends BaseDictionary> DictionaryHandler<D> findDictionaryHandler(Class<? extends BaseDictionary> cls) {
        // ConcurrentHashMap rejects null keys, so a null class must return before computeIfAbsent.
        if (cls == null) {
            return null;
        }
        // The default is stored under the exact class, so it is created once and reused. There is
        // no superclass walk, so a subclass of a class with a registered handler gets its own
        // default handler.
        return (DictionaryHandler<D>) dictionaryHandlers.computeIfAbsent(cls, item -> new DictionaryHandler<>((Class<D>) item));
    }

    public void register(ProductPassiveSegmentsHandler handler) {
        passiveSegmentsHandlers.put(handler.getProductClass(), handler);
    }

    /**
     * The passive segments handler of the product class or of its nearest superclass that has one.
     */
    public ProductPassiveSegmentsHandler findProductPassiveSegmentsHandler(Class<? extends BaseProduct> cls) {
        // Same upward walk as for payment documents; null when no class of the chain has a
        // handler.
        for (Class<?> item = cls; item != null; item = item.getSuperclass()) {
            ProductPassiveSegmentsHandler result = passiveSegmentsHandlers.get(item);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public void register(ItineraryReceiptHandler handler) {
        itineraryReceiptHandlers.add(handler);
    }

    public Collection<ItineraryReceiptHandler> getAllItineraryReceiptHandlers() {
        // A read-only view of the live list, so handlers registered later still show up through
        // it.
        return Collections.unmodifiableList(itineraryReceiptHandlers);
    }

    public void register(TemplateDescriptor descriptor) {
        templates.put(descriptor.getId(), descriptor);
    }

    public TemplateDescriptor findTemplateHandler(String id) {
        // A null id is answered here because ConcurrentHashMap.get throws on a null key.
        return id == null ? null : templates.get(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseProduct> ProductHandler<T> findProductHandler(Class<? extends BaseProduct> cls) {
        if (cls == null) {
            return null;
        }
        // Only the exact class HotelProduct gets XtripHotelProductHandler. Any other class, a
        // subclass of HotelProduct included, gets the reflective ProductHandler. Either handler
        // stays cached until register replaces it.
        return (ProductHandler<T>) productHandlers.computeIfAbsent(cls,
                item -> item == HotelProduct.class ? new XtripHotelProductHandler() : new ProductHandler<>((Class<T>) item));
    }
}
