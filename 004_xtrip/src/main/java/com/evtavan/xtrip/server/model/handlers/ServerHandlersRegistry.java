/*
 * Keeps lookup tables for server-side handlers, one per kind of handler. Each table maps a
 * product, document, settings or index class, a class name, or a string id to the handler or
 * handlers registered for it. ServerHandlersRegistryPublisher creates the instance, calls
 * executeStandardConfigurators so each plugin configurator can register its handlers, and then
 * publishes it in Environment, where get() finds it. Most register methods keep the first handler
 * for a key and log a warning on duplicates. The nomenclature, delete, product-references and
 * commission tables overwrite instead, and the task and common-index tables collect lists. Lookups
 * compare exact Class objects or class names, so a subclass never inherits its parent's handler.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.export.BaseCommonConnectionSettings;
import com.evtavan.xtrip.common.model.export.BaseCommonExportSettings;
import com.evtavan.xtrip.common.model.export.BaseConnectionSettings;
import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.server.model.export.BaseExportSettingsWithCommonSettingsRootEntityExportHandler;
import com.evtavan.xtrip.server.model.export.ConnectionHandler;
import com.evtavan.xtrip.server.model.export.ExportHandler;
import com.evtavan.xtrip.server.model.export.standard.booking.ProductExportHandler;
import com.evtavan.xtrip.server.model.handlers.clone.HotelProductUpdateHandler;
import com.evtavan.xtrip.server.model.handlers.finance.PaymentDocumentBillingTransactionsHandler;
import com.evtavan.xtrip.server.model.handlers.finance.ProductBillingTransactionsHandler;
import com.evtavan.xtrip.server.model.handlers.index.CommonIndexHandler;
import com.evtavan.xtrip.server.model.handlers.stockcontrol.StockControlProductHandler;
import com.evtavan.xtrip.server.model.handlers.validation.ProductValidationHandler;
import com.evtavan.xtrip.server.model.tasks.TaskProcessHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.java.plugin.registry.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerHandlersRegistry implements Disposable {
    private final transient Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Keyed by handler id; several handlers may share one id and stay in registration order.
     */
    private final Map<String, List<TaskProcessHandler<?>>> taskProcessHandlers = new HashMap<>();
    /**
     * Keyed by the exact product Class; holds at most one handler per class, and the first
     * registration wins.
     */
    private final Map<Class<?>, ProductBillingTransactionsHandler<?>> productBillingTransactionsHandlers = new HashMap<>();
    private final Map<Class<?>, PaymentDocumentBillingTransactionsHandler<?>> paymentDocumentBillingTransactionsHandlers = new HashMap<>();
    private final Map<String, RulesHandler> rulesHandlers = new HashMap<>();
    private final Map<Class<?>, StockControlProductHandler<?, ?, ?>> stockControlHandlers = new HashMap<>();
    /**
     * Filled only for handlers of the common-settings export subtype, indexed by their common
     * settings class, next to their entry in settingsToExportHandlerMap.
     */
    private final Map<Class<?>, ExportHandler<?>> commonSettingsToExportHandlerMap = new LinkedHashMap<>();
    private final Map<Class<?>, ExportHandler<?>> settingsToExportHandlerMap = new LinkedHashMap<>();
    /**
     * A registered connection handler goes into both this map and
     * commonSettingsToConnectionHandlersMap, keyed by its settings class and its common settings
     * class.
     */
    private final Map<Class<?>, ConnectionHandler<?, ?>> settingsToConnectionHandlersMap = new LinkedHashMap<>();
    private final Map<Class<?>, ConnectionHandler<?, ?>> commonSettingsToConnectionHandlersMap = new LinkedHashMap<>();
    /**
     * Keyed by product class name rather than Class, as are the nomenclature, delete and
     * commission tables.
     */
    private final Map<String, ProductValidationHandler<?>> productValidationHandlers = new HashMap<>();
    private final Map<String, CommissionProxyHandler<?, ?, ?>> rulesCommissionProxyHandlers = new HashMap<>();
    private final Map<String, NomeclatureRulesHandler<?>> nomenclatureRulesHandlers = new HashMap<>();
    private final Map<String, ProductReferencesHandler> productReferencesHandler = new HashMap<>();
    private final Map<String, DeleteEntityHandler<?>> deleteEntitiesHandlers = new HashMap<>();
    /**
     * One list per common index class, because several handlers can serve the same index.
     */
    private final Map<Class<?>, List<CommonIndexHandler<?, ?, ?>>> commonIndexHandlers = new HashMap<>();
    private final Map<Class<?>, ProductExportHandler> productExportHandlers = new HashMap<>();
    private final Map<String, HotelProductUpdateHandler> hotelProductUpdateHandlers = new HashMap<>();

    /**
     * Returns the instance published in Environment; a registry built with the constructor alone
     * has no configurators applied.
     */
    public static ServerHandlersRegistry get() {
        return Environment.getPublished(ServerHandlersRegistry.class);
    }

    @Override
    public void dispose() {
        taskProcessHandlers.clear();
        productBillingTransactionsHandlers.clear();
        paymentDocumentBillingTransactionsHandlers.clear();
        rulesHandlers.clear();
        stockControlHandlers.clear();
        commonSettingsToExportHandlerMap.clear();
        settingsToExportHandlerMap.clear();
        settingsToConnectionHandlersMap.clear();
        commonSettingsToConnectionHandlersMap.clear();
        nomenclatureRulesHandlers.clear();
        productReferencesHandler.clear();
        deleteEntitiesHandlers.clear();
        commonIndexHandlers.clear();
    }

    /**
     * Appends rather than replaces: a second handler with the same id joins the list, and
     * registering one instance twice lists it twice.
     */
    public <E extends BaseEntity, H extends TaskProcessHandler<E>> void registerTaskProcessHandler(H handler) {
        List<TaskProcessHandler<?>> registeredHandlers = taskProcessHandlers.get(handler.getId());
        if (registeredHandlers == null) {
            registeredHandlers = new ArrayList<>();
            taskProcessHandlers.put(handler.getId(), registeredHandlers);
        }
        registeredHandlers.add(handler);
        log.info(String.format("task process handler %s with id %s was successfully registered", handler.getClass(), handler.getId()));
    }

    /**
     * Builds a fresh list, empty for an unknown id, so callers can change it without touching the
     * registry; each element is cast unchecked to TaskProcessHandler<E>.
     */
    public <E extends BaseEntity> List<TaskProcessHandler<E>> findTaskProcessHandler(String id) {
        List<TaskProcessHandler<E>> handlers = new ArrayList<>();
        if (taskProcessHandlers.containsKey(id)) {
            for (TaskProcessHandler<?> handler : taskProcessHandlers.get(id)) {
                handlers.add((TaskProcessHandler<E>) handler);
            }
        }
        return handlers;
    }

    @SuppressWarnings("unchecked")
    public <P extends BaseProduct, H extends NomeclatureRulesHandler<P>> void registerNomenclatureRulesHandler(H handler) {
        nomenclatureRulesHandlers.put(handler.getProductClass().getName(), handler);
        log.info(String.format("nomeclature rules handler handler %s fro class %s was successfully registered",
                handler.getClass(), handler.getProductClass().getName()));
    }

    @SuppressWarnings("unchecked")
    public <P extends BaseProduct> NomeclatureRulesHandler<P> findNomenclatureRulesHandler(Class<? extends BaseProduct> clazz) {
        return (NomeclatureRulesHandler<P>) nomenclatureRulesHandlers.get(clazz.getName());
    }

    @SuppressWarnings("unchecked")
    public <E extends BaseEntity> DeleteEntityHandler<E> findDeleteEntitiesHandler(Class<E> type) {
        return (DeleteEntityHandler<E>) deleteEntitiesHandlers.get(type.getName());
    }

    /**
     * Replaces any handler already stored for the same entity class name.
     */
    public void register(DeleteEntityHandler<?> handler) {
        deleteEntitiesHandlers.put(handler.getEntityClass().getName(), handler);
        log.info(String.format("registered delete entity handler %s for class %s", handler.getClass(), handler.getEntityClass().getName()));
    }

    /**
     * Keyed by getUid(); a handler with a uid already present replaces the previous one.
     */
    public void register(ProductReferencesHandler handler) {
        productReferencesHandler.put(handler.getUid(), handler);
        log.info(String.format("registered handler %s with id %s", handler.getClass(), handler.getUid()));
    }

    /**
     * Returns the HashMap's live values view, not a copy, so iteration order is unspecified.
     */
    public Collection<ProductReferencesHandler> getAllProductReferencesHandlers() {
        return productReferencesHandler.values();
    }

    @SuppressWarnings("unchecked")
    public <P extends BaseProduct, H extends ProductBillingTransactionsHandler<P>> void registerProductBillingTransactionHandler(H handler) {
        ProductBillingTransactionsHandler<?> registeredHandler = productBillingTransactionsHandlers.get(handler.getProductClass());
        if (registeredHandler != null) {
            log.warn(String.format("product billing transaction handler for product of type %s was already registered", handler.getProductClass()));
            return;
        }
        productBillingTransactionsHandlers.put(handler.getProductClass(), handler);
        log.info(String.format("product billing transaction handler for product of type %s was successfully registered", handler.getProductClass()));
    }

    @SuppressWarnings("unchecked")
    public <P extends BaseProduct> ProductBillingTransactionsHandler<P> findProductBillingTransactionHandler(Class<? extends P> productCls) {
        return (ProductBillingTransactionsHandler<P>) productBillingTransactionsHandlers.get(productCls);
    }

    public Collection<ProductBillingTransactionsHandler<?>> getAllProductBillingTransactionHandlers() {
        return productBillingTransactionsHandlers.values();
    }

    /**
     * Logs a warning and leaves the map unchanged when the class has no handler.
     */
    public <P extends BaseProduct> void unregisterProductBillingTransactionHandler(Class<P> productCls) {
        ProductBillingTransactionsHandler<?> registeredHandler = productBillingTransactionsHandlers.get(productCls);
        if (registeredHandler == null) {
            log.warn(String.format("product billing transaction handler for product of type %s is not yet registered", productCls));
            return;
        }
        productBillingTransactionsHandlers.remove(productCls);
        log.info(String.format("product billing transaction handler for product of type %s was successfully unregistered", productCls));
    }

    @SuppressWarnings("unchecked")
    public <P extends BasePaymentDocument, H extends PaymentDocumentBillingTransactionsHandler<P>> void registerPaymentDocumentBillingTransactionHandler(H handler) {
        PaymentDocumentBillingTransactionsHandler<?> registeredHandler = paymentDocumentBillingTransactionsHandlers.get(handler.getDocumentClass());
        if (registeredHandler != null) {
            log.warn(String.format("payment document billing transaction handler for document of type %s was already registered", handler.getDocumentClass()));
            return;
        }
        paymentDocumentBillingTransactionsHandlers.put(handler.getDocumentClass(), handler);
        log.info(String.format("payment document billing transaction handler for document of type %s was successfully registered", handler.getDocumentClass()));
    }

    @SuppressWarnings("unchecked")
    public <P extends BasePaymentDocument> PaymentDocumentBillingTransactionsHandler<P> findPaymentDocumentBillingTransactionHandler(Class<P> documentCls) {
        return (PaymentDocumentBillingTransactionsHandler<P>) paymentDocumentBillingTransactionsHandlers.get(documentCls);
    }

    public Collection<PaymentDocumentBillingTransactionsHandler<?>> getAllPaymentDocumentBillingTransactionHandlers() {
        return paymentDocumentBillingTransactionsHandlers.values();
    }

    public <P extends BasePaymentDocument> void unregisterPaymentDocumentBillingTransactionHandler(Class<P> documentCls) {
        PaymentDocumentBillingTransactionsHandler<?> registeredHandler = paymentDocumentBillingTransactionsHandlers.get(documentCls);
        if (registeredHandler == null) {
            log.warn(String.format("payment document billing transaction handler for document of type %s is not yet registered", documentCls));
            return;
        }
        paymentDocumentBillingTransactionsHandlers.remove(documentCls);
        log.info(String.format("payment document billing transaction handler for document of type %s was successfully unregistered", documentCls));
    }

    /**
     * The first registration for an id wins; later ones with that id are logged and ignored.
     */
    public void registerRulesHandler(RulesHandler handler) {
        RulesHandler registeredHandler = rulesHandlers.get(handler.getId());
        if (registeredHandler != null) {
            log.warn(String.format("rules handler with id %s was already registered", handler.getId()));
            return;
        }
        rulesHandlers.put(handler.getId(), handler);
        log.info(String.format("rules handler with id %s was successfully registered", handler.getId()));
    }

    /**
     * Does nothing for an unknown id; only an actual removal is logged.
     */
    public void unregisterRulesHandler(String id) {
        RulesHandler registeredHandler = rulesHandlers.remove(id);
        if (registeredHandler != null) {
            log.info(String.format("rules handler with id %s was successfully unregistered", id));
        }
    }

    /**
     * Read-only but live: handlers registered later appear in it, and attempts to modify it throw
     * UnsupportedOperationException.
     */
    public Collection<RulesHandler> getAllRulesHandlers() {
        return Collections.unmodifiableCollection(rulesHandlers.values());
    }

    @SuppressWarnings("unchecked")
    public <P extends BaseProduct, I extends EntityIndex<BookingFile>, F extends Fop, H extends StockControlProductHandler<P, I, F>> void registerStockControlHandler(H handler) {
        StockControlProductHandler<?, ?, ?> registeredHandler = stockControlHandlers.get(handler.getProductClass());
        if (registeredHandler != null) {
            log.warn(String.format("stock control handler for product of type %s was already registered", handler.getProductClass()));
            return;
        }
        stockControlHandlers.put(handler.getProductClass(), handler);
        log.info(String.format("stock control handler for product of type %s was successfully registered", handler.getProductClass()));
    }

    public <P extends BaseProduct, I extends EntityIndex<BookingFile>, F extends Fop> StockControlProductHandler<P, I, F> findStockControlHandler(Class<P> productCls) {
        return (StockControlProductHandler<P, I, F>) stockControlHandlers.get(productCls);
    }

    public <P extends BaseProduct> void unregisterStockControlHandler(Class<P> productCls) {
        StockControlProductHandler<?, ?, ?> registeredHandler = stockControlHandlers.get(productCls);
        if (registeredHandler == null) {
            log.warn(String.format("stock control handler for product of type %s is not yet registered", productCls));
            return;
        }
        stockControlHandlers.remove(productCls);
        log.info(String.format("stock control handler for product of type %s was successfully unregistered", productCls));
    }

    public Collection<StockControlProductHandler<?, ?, ?>> getAllStockControlHandlers() {
        return Collections.unmodifiableCollection(stockControlHandlers.values());
    }

    @SuppressWarnings("unchecked")
    public <S extends BaseExportSettings> void registerExportHandler(ExportHandler<S> handler) {
        ExportHandler<?> registeredHandler = settingsToExportHandlerMap.get(handler.getSettingsClass());
        if (registeredHandler != null) {
            log.warn(String.format("export handler for settings %s was already registered", handler.getSettingsClass()));
            return;
        }
        settingsToExportHandlerMap.put(handler.getSettingsClass(), handler);
        if (handler instanceof BaseExportSettingsWithCommonSettingsRootEntityExportHandler) {
            commonSettingsToExportHandlerMap.put(((BaseExportSettingsWithCommonSettingsRootEntityExportHandler) handler).getCommonSettingsClass(), handler);
        }
        log.info(String.format("export handler for settings of type %s was successfully registered", handler.getSettingsClass()));
    }

    @SuppressWarnings("unchecked")
    public <S extends BaseExportSettings> ExportHandler<S> findExportHandlerBySettings(Class<S> cls) {
        return (ExportHandler<S>) settingsToExportHandlerMap.get(cls);
    }

    @SuppressWarnings("unchecked")
    public <S extends BaseExportSettings, C extends BaseCommonExportSettings> ExportHandler<S> findExportHandlerByCommonSettings(Class<C> cls) {
        return (ExportHandler<S>) commonSettingsToExportHandlerMap.get(cls);
    }

    /**
     * Removes the handler from both indexes, using the stored handler's own common settings class
     * for the second one.
     */
    public <E extends BaseExportSettings> void unregisterExportHandler(Class<E> cls) {
        ExportHandler<?> registeredHandler = settingsToExportHandlerMap.get(cls);
        if (registeredHandler == null) {
            log.warn(String.format("export handler for settings of type %s is not registered yet", cls));
            return;
        }
        settingsToExportHandlerMap.remove(cls);
        if (registeredHandler instanceof BaseExportSettingsWithCommonSettingsRootEntityExportHandler) {
            commonSettingsToExportHandlerMap.remove(((BaseExportSettingsWithCommonSettingsRootEntityExportHandler) registeredHandler).getCommonSettingsClass());
        }
        log.info(String.format("export handler for settings of type %s was successfully unregistered", cls));
    }

    @SuppressWarnings("unchecked")
    public <S extends BaseConnectionSettings, C extends BaseCommonConnectionSettings> ConnectionHandler<S, C> findConnectionHandlerBySettings(Class<S> cls) {
        return (ConnectionHandler<S, C>) settingsToConnectionHandlersMap.get(cls);
    }

    @SuppressWarnings("unchecked")
    public <S extends BaseConnectionSettings, C extends BaseCommonConnectionSettings> ConnectionHandler<S, C> findConnectionHandlerByCommonSettings(Class<C> cls) {
        return (ConnectionHandler<S, C>) commonSettingsToConnectionHandlersMap.get(cls);
    }

    /**
     * Drops both index entries of the handler registered for cls, or logs a warning if there is
     * none.
     */
    public <E extends BaseConnectionSettings> void unregisterConnectionHandler(Class<E> cls) {
        ConnectionHandler<?, ?> registeredHandler = settingsToConnectionHandlersMap.get(cls);
        if (registeredHandler == null) {
            log.warn(String.format("connection handler for settings of type %s is not registered yet", cls));
            return;
        }
        settingsToConnectionHandlersMap.remove(cls);
        commonSettingsToConnectionHandlersMap.remove(registeredHandler.getCommonSettingsClass());
        log.info(String.format("connection handler for settings of type %s was successfully unregistered", cls));
    }

    /**
     * The first handler per settings class wins. On success the handler is also indexed by
     * getCommonSettingsClass() so findConnectionHandlerByCommonSettings can find it.
     */
    public <S extends BaseConnectionSettings, C extends BaseCommonConnectionSettings> void registerConnectiontHandler(ConnectionHandler<S, C> handler) {
        ConnectionHandler<?, ?> registeredHandler = settingsToConnectionHandlersMap.get(handler.getSettingsClass());
        if (registeredHandler != null) {
            log.warn(String.format("connection handler for settings %s was already registered", handler.getSettingsClass()));
            return;
        }
        settingsToConnectionHandlersMap.put(handler.getSettingsClass(), handler);
        commonSettingsToConnectionHandlersMap.put(handler.getCommonSettingsClass(), handler);
        log.info(String.format("connection handler for settings of type %s was successfully registered", handler.getSettingsClass()));
    }

    /**
     * Applies each configurator extension to this registry. The extension's class is resolved
     * through JpfUtil and built with its no-argument constructor. Any exception is logged,
     * including a cast failure when the class is not a ServerHandlersRegistryConfigurator, and the
     * loop moves on, so one broken extension does not stop the rest.
     */
    public void executeStandardConfigurators() {
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server.model", "ServerHandlersRegistryConfigurator")) {
            try {
                ServerHandlersRegistryConfigurator configurator = (ServerHandlersRegistryConfigurator) JpfUtil.getClass(ext).newInstance();
                configurator.configure(this);
            } catch (Exception e) {
                log.error("failed executing registry configurator from extension " + ext, e);
            }
        }
    }

    /**
     * Keyed by product class name; the first handler wins and later ones produce a warning.
     */
    public void register(ProductValidationHandler<?> handler) {
        if (productValidationHandlers.containsKey(handler.getProductClass().getName())) {
            log.warn(String.format("validation handler %s with id %s already registered", handler, handler.getProductClass().getName()));
            return;
        }
        productValidationHandlers.put(handler.getProductClass().getName(), handler);
        log.info(String.format("registered validation handler %s with id %s", handler, handler.getProductClass().getName()));
    }

    /**
     * Removes whatever handler is stored under the product class name, which need not be this
     * instance, and logs even when nothing was stored.
     */
    public void unregister(ProductValidationHandler<?> handler) {
        productValidationHandlers.remove(handler.getProductClass().getName());
        log.info(String.format("unregistered validation handler %s with id %s", handler, handler.getProductClass().getName()));
    }

    @SuppressWarnings("unchecked")
    public <P extends BaseProduct> ProductValidationHandler<P> findProductValidationHandler(Class<? extends P> cls) {
        return (ProductValidationHandler<P>) productValidationHandlers.get(cls.getName());
    }

    public Collection<ProductValidationHandler<?>> getAllProductValidationHandlers() {
        return productValidationHandlers.values();
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseProduct, P, A> CommissionProxyHandler<T, P, A> getCommissionProxyHandler(Class<T> clazz) {
        return (CommissionProxyHandler<T, P, A>) rulesCommissionProxyHandlers.get(clazz.getName());
    }

    /**
     * Overwrites silently, with no duplicate check and no log.
     */
    public <T extends BaseProduct, P, A> void register(CommissionProxyHandler<T, P, A> handler) {
        rulesCommissionProxyHandlers.put(handler.getProductClass().getName(), handler);
    }

    @SuppressWarnings("unchecked")
    public void unregisterCommissionProxyHandler(Class<?> handlerClass) {
        rulesCommissionProxyHandlers.entrySet().removeIf(e -> handlerClass.getName().equals(e.getValue().getClass().getName()));
    }

    @SuppressWarnings("unchecked")
    public <E extends BaseEntity, R extends BaseEntity, I extends EntityIndex<R>,
            H extends CommonIndexHandler<E, R, I>> void registerCommonIndexHandler(H handler) {
        commonIndexHandlers.computeIfAbsent(handler.getCommonIndexClass(), key -> new ArrayList<>()).add(handler);
        log.info(String.format("common product index handler %s with index class %s was successfully registered",
                handler.getClass(), handler.getCommonIndexClass()));
    }

    @SuppressWarnings("unchecked")
    public <E extends BaseEntity, R extends BaseEntity, I extends EntityIndex<R>> List<CommonIndexHandler<E, R, I>> findCommonIndexHandlers(Class<I> type) {
        List<CommonIndexHandler<E, R, I>> handlers = new ArrayList<>();
        if (commonIndexHandlers.containsKey(type)) {
            for (CommonIndexHandler<?, ?, ?> handler : commonIndexHandlers.get(type)) {
                handlers.add((CommonIndexHandler<E, R, I>) handler);
            }
        }
        return handlers;
    }

    /**
     * Keyed by getProductExportClass(); the first handler wins and a duplicate is logged and
     * ignored.
     */
    public void register(ProductExportHandler handler) {
        ProductExportHandler registeredHandler = productExportHandlers.get(handler.getProductExportClass());
        if (registeredHandler != null) {
            log.warn(String.format("product export handler for class %s was already registered", handler.getProductExportClass()));
            return;
        }
        productExportHandlers.put(handler.getProductExportClass(), handler);
        log.info(String.format("product export handler for class %s was successfully registered", handler.getProductExportClass()));
    }

    /**
     * Logs a warning and returns when cls has no handler.
     */
    public void unregisterProductExportHandler(Class<? extends BaseEntityExport> cls) {
        ProductExportHandler registeredHandler = productExportHandlers.get(cls);
        if (registeredHandler == null) {
            log.warn(String.format("product export handler for class %s is not registered yet", cls));
            return;
        }
        productExportHandlers.remove(cls);
        log.info(String.format("product export handler for class %s was successfully unregistered", cls));
    }

    public Collection<ProductExportHandler> getAllProductExportHandlers() {
        return productExportHandlers.values();
    }

    /**
     * Keyed by getId(); a handler whose id is already present is ignored with a warning.
     */
    public void register(HotelProductUpdateHandler handler) {
        HotelProductUpdateHandler registeredHandler = hotelProductUpdateHandlers.get(handler.getId());
        if (registeredHandler != null) {
            log.warn(String.format("hotel product update handler with id %s was already registered", handler.getId()));
            return;
        }
        hotelProductUpdateHandlers.put(handler.getId(), handler);
        log.info(String.format("hotel product update handler with id %s was successfully registered", handler.getId()));
    }

    /**
     * Removes by id alone, so whichever handler is stored under that id is dropped, and the
     * message is logged either way.
     */
    public void unregister(HotelProductUpdateHandler handler) {
        hotelProductUpdateHandlers.remove(handler.getId());
        log.info(String.format("unregistered handler %s with id %s", handler, handler.getId()));
    }

    /**
     * Returns a live values view of the HashMap, whose order does not follow registration order.
     */
    public Collection<HotelProductUpdateHandler> getAllHotelProductUpdateHandlers() {
        return hotelProductUpdateHandlers.values();
    }
}
