package com.evtavan.xtrip.server.fx.rpc;
import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.MCOFeesSource;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsSettings;
import com.evtavan.xtrip.common.model.delivery.MetroLine;
import com.evtavan.xtrip.common.model.delivery.MetroStation;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.SabrePassiveSegmentsConnectionSettings;
import com.evtavan.xtrip.common.model.gds.sabre.passivesegments.SabrePassiveSegmentsUtil;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.handlers.ProductPassiveSegmentsHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.BaseContractAppendix;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SUBlockCharterAppendix;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandler;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandlersRegistry;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class BookingFileServiceImpl extends BaseSecureServiceImpl implements BookingFileService {

    @Override
    public List<MCOFeesSource> findMCOFeesSources(ServiceInvocationContext ctx, EntityReference<BookingFile> ref) throws ServiceException {
        // The thread name is set for diagnostics and restored in finally so it is reset even when
        // the call throws.
        DebugUtil.setThreadName("BookingFileServiceImpl-findMCOFeesSources");
        List<MCOFeesSource> result = new ArrayList<>();
        try {
            checkContext(ctx);
            EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(ref);
            // An unresolvable booking file yields an empty list, not an error.
            if (ctr != null) {
                ctr.getEntity().getReservations().stream()
                        .flatMap(el -> el.getProducts().stream())
                        .filter(el -> !(el instanceof MCOFees))
                        .forEach(bp -> {
                            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(bp.getClass());
                            if (handler.includeInFinanceDocuments(bp)) {
                                result.addAll(handler.getMcoFeesSources(bp));
                            }
                        });
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

    @Override
    public List<SabreProfilesPccSettings> getSabreProfilesPccSettings(ServiceInvocationContext ctx, EntityReference<Person> ref) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-get-sabre-profiles-pcc-settings-create-pas-segments");
        try {
            checkContext(ctx);

            List<SabreProfilesPccSettings> result = new ArrayList<>();
            EntityContainer<Person> userContainer = EntityStorage.get().resolve(ref);

            if (userContainer != null && userContainer.getEntity() != null)
                result.addAll(userContainer.getEntity().getSabrePassiveSegmentsAllowedPCCs());

            // The global passive segments settings are a fallback used only when the person has no
            // allowed PCCs of their own or cannot be resolved.
            if (result.isEmpty()) {
                SabrePassiveSegmentsConnectionSettings spcs = SabrePassiveSegmentsUtil.getSabrePassiveSegmentsSettings();
                if (spcs != null)
                    result.addAll(spcs.getAllowedPCCs());
            }
            return result;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public Set<EntityReference<Organization>> getProductSubAgency(ServiceInvocationContext ctx, EntityReference<BookingFile> ref) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-get-product-subagency");
        try {
            checkContext(ctx);
            Set<EntityReference<Organization>> result = new HashSet<>();
            EntityContainer<BookingFile> bfContainer = EntityStorage.get().resolve(ref);
            if (bfContainer == null) {
                return result;
            } else {
                bfContainer.getEntity().getReservations()
                        .stream()
                        .flatMap(res -> res.getProducts().stream())
                        .forEach(prod -> result.add(ProductFXHandlersRegistry.get().getForProduct(prod).getSubAgency(prod)));
            }
            return result;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<Message> validatePassiveSegmentsParameters(ServiceInvocationContext ctx, EntityReference<BookingFile> ref,
                                                           SabrePassiveSegmentsSettings settings) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-validate-passive-segments-parameters");
        try {
            checkContext(ctx);
            return validatePassiveSegmentsParameters(settings, ref);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    private static List<Message> validatePassiveSegmentsParameters(SabrePassiveSegmentsSettings settings, EntityReference<BookingFile> ref) {
        List<Message> result = new ArrayList<>();

        EntityContainer<BookingFile> bfContainer = EntityStorage.get().resolve(ref);
        // A missing booking file is reported as a message rather than an exception, so the caller
        // always gets a list.
        if (bfContainer == null) {
            result.add(Messages.getExceptionFailedToLoadBaseEntity(ref));
            return result;
        }

        // selected products grouped by their passive segments handler
        Map<ProductPassiveSegmentsHandler, List<BaseProduct>> productMap = new HashMap<>();

        // Products of all reservations are grouped by their passive segments handler so each
        // handler validates its products in one call.
        for (Reservation res : bfContainer.getEntity().getReservations()) {
            for (BaseProduct bp : res.getProducts())
                if (settings.getProductUids().contains(bp.getUid())) {
                    ProductPassiveSegmentsHandler handler = HandlersRegistry.get().findProductPassiveSegmentsHandler(bp.getClass());
                    if (!productMap.containsKey(handler))
                        productMap.put(handler, new ArrayList<>());
                    List<BaseProduct> list = productMap.get(handler);
                    list.add(bp);
                }
        }

        for (Map.Entry<ProductPassiveSegmentsHandler, List<BaseProduct>> entry : productMap.entrySet()) {
            // Each handler validates its own group and appends to the shared list; the first
            // handler returning false stops the loop, so later groups are not validated. HashMap
            // order means which groups run before the stop is not fixed.
            boolean validationResult = entry.getKey().validateProducts(entry.getValue(), result);
            if (!validationResult)
                return result;
        }
        return result;
    }

    @Override
    public List<Message> voidProduct(ServiceInvocationContext ctx, Map<String, EntityReference<BookingFile>> productMap)
            throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-voidProduct");
        List<Message> result = new ArrayList<>();
        try {
            checkContext(ctx);
            // Each map entry is processed on its own, so failure for one product does not stop the
            // others; all messages end up in one combined list.
            productMap.forEach((productUID, value) -> {
                List<Message> errorList = new ArrayList<>();
                BaseProduct productToVoid = null;
                EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(value);
                if (ctr == null) {
                    addContainerResolveErrorMessage(errorList, productUID);
                }
                // Only a resolved container with a found product reaches the handler and save; a
                // missing booking file or product adds one error message and skips the rest for
                // that entry.
                if (errorList.isEmpty() && ctr != null) {
                    productToVoid = (BaseProduct) BookingHelper.findProductByUid(productUID, ctr.getEntity());
                    if (productToVoid == null) {
                        addProductResolveErrorMessage(errorList, productUID);
                    }
                }
                if (errorList.isEmpty()) {
                    ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(productToVoid);
                    if (fxHandler != null) {
                        List<Message> messages = fxHandler.voidProduct(productToVoid);
                        errorList.addAll(messages);
                    } else
                        errorList.addAll(getNoSuchHandlerMessage(productToVoid));
                    // The booking file is saved even when the handler returned messages, so
                    // partial changes the handler made are persisted; the success notice and audit
                    // below are still skipped in that case.
                    try {
                        ctr.getVersionInfo().setDataSource("fx-voidProduct");
                        EntityStorage.get().save(ctr, true);
                    } catch (Exception e) {
                        errorList.add(SystemHelper.createMessage(MessageType.ERROR, "Error saving booking file"));
                        updateErrorListWithXeption(errorList, e);
                    }
                }
                // Success is reported and audited only when no handler, save or lookup message was
                // collected; any message at all counts as a failure for this product.
                if (errorList.isEmpty() && ctr != null) {
                    String productName = BookingHelper.generateShortProductName(productToVoid);
                    Message successMes = Messages.getNotificationSuccessfullyCancelled(productName, ctr.getEntity().getNumber());
                    result.add(successMes);
                    audit(ctr.toReference(), "entity-modification", successMes, errorList);
                }

                result.addAll(errorList);
            });
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

    @Override
    public List<Message> unvoidBaseProduct(ServiceInvocationContext ctx, Map<String, EntityReference<BookingFile>> productMap)
            throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-unvoidBaseProduct");
        List<Message> messages = new ArrayList<>();
        try {
            checkContext(ctx);
            productMap.forEach((key, value) -> {

                Collection<Message> errorList = new ArrayList<>();
                EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(value);

                if (ctr == null) {
                    errorList.add(SystemHelper.createMessage(MessageType.ERROR,
                            String.format("Error resolving booking file container for product with UID: %s", key)));
                }

                if (errorList.isEmpty()) {
                    BaseProduct productToUnvoid = (BaseProduct) BookingHelper.findProductByUid(key, ctr.getEntity());
                    if (productToUnvoid == null) {
                        errorList.add(SystemHelper.createMessage(MessageType.ERROR,
                                String.format("Error finding product in booking file with product UID: %s", key)));
                    }

                    if (errorList.isEmpty()) {
                        ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(productToUnvoid);
                        if (fxHandler != null) {
                            errorList.addAll(fxHandler.unVoidProduct(productToUnvoid));
                        } else
                            errorList.addAll(getNoSuchHandlerMessage(productToUnvoid));
                    }

                    // Unlike voidProduct, the save here runs only when the handler produced no
                    // messages, so a rejected unvoid leaves the stored booking file untouched.
                    if (errorList.isEmpty()) {
                        try {
                            ctr.getVersionInfo().setDataSource("fx-unvoidBaseProduct");
                            EntityStorage.get().save(ctr, true);
                        } catch (Exception e) {
                            errorList.add(MessagesHelper.createMessage(MessageType.ERROR,
                                    "Error saving booking file", e));
                            updateErrorListWithXeption(errorList, e);
                        }
                    }

                    // The success notice carries only the booking file number, not the product
                    // name, and this path writes no audit record.
                    if (errorList.isEmpty())
                        messages.add(Messages.getNotificationSuccessfullyCancellationForOrder(ctr.getEntity().getNumber()));
                }

                messages.addAll(errorList);
            });
        } finally {
            DebugUtil.restoreThreadName();
        }
        return messages;
    }

    @Override
    public List<Message> unvoidProduct(ServiceInvocationContext ctx, Map<String, EntityReference<BookingFile>> productMap)
            throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-unvoidProduct");
        List<Message> messages = new ArrayList<>();
        try {
            checkContext(ctx);
            productMap.forEach((key, value) -> {
                List<Message> errorList = new ArrayList<>();
                EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(value);

                if (ctr == null) {
                    errorList.add(SystemHelper.createMessage(MessageType.ERROR,
                            String.format("Error resolving booking file container for product with UID: %s", key)));
                }
                if (errorList.isEmpty()) {
                    BaseProduct productToUnvoid = (BaseProduct) BookingHelper.findProductByUid(key, ctr.getEntity());
                    if (productToUnvoid == null) {
                        errorList.add(SystemHelper.createMessage(MessageType.ERROR,
                                String.format("Error finding product in booking file with product UID: %s", key)));
                    }

                    // This runs before the null check below takes effect, so the short name is
                    // generated even when the product was not found; only the later steps are
                    // guarded by the error list.
                    String productName = BookingHelper.generateShortProductName(productToUnvoid);

                    // Status is checked before the handler is called, so a product in a
                    // non-unvoidable status is never passed to unVoidProduct and the booking file
                    // is not saved.
                    if (errorList.isEmpty()) errorList.addAll(checkUnvoidableStatus(productToUnvoid));

                    if (errorList.isEmpty()) {
                        ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(productToUnvoid);
                        if (fxHandler != null) {
                            errorList.addAll(fxHandler.unVoidProduct(productToUnvoid));
                        } else
                            errorList.addAll(getNoSuchHandlerMessage(productToUnvoid));
                    }

                    if (errorList.isEmpty()) {
                        try {
                            ctr.getVersionInfo().setDataSource("fx-unvoidProduct");
                            EntityStorage.get().save(ctr, true);
                        } catch (Exception e) {
                            errorList.add(SystemHelper.createMessage(MessageType.ERROR, "Error saving booking file"));
                            updateErrorListWithXeption(errorList, e);
                        }
                    }

                    if (errorList.isEmpty()) {
                        Message successMes = Messages.getNotificationSuccessfullyCancellationForOrderN(productName, ctr.getEntity().getNumber());
                        messages.add(successMes);
                        audit(ctr.toReference(), "entity-modification", successMes, errorList);
                    }
                }

                messages.addAll(errorList);
            });

        } finally {
            DebugUtil.restoreThreadName();
        }
        return messages;
    }

    @Override
    public List<String> loadAppendixNumbers(ServiceInvocationContext ctx, EntityReference<BookingFile> bookingFileRef,
                                            String productUid, EntityReference<Contract> contractRef) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-load-appendix-numbers");
        List<String> result = new ArrayList<>();
        try {
            checkContext(ctx);
            EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().resolve(bookingFileRef);

            // The booking file and contract are resolved without null checks, so both references
            // must point to existing entities; the product uid must belong to an air product for
            // the cast to succeed.
            Product product = (Product) BookingHelper.findProductByUid(productUid, bookingFileContainer.getEntity());
            Contract contract = EntityStorage.get().resolve(contractRef).getEntity();

            // When the product is not found the result stays empty.
            if (product != null) {
                List<Segment> segments = product.getSegmentTariffs().stream()
                        .flatMap(st -> st.getSegments().stream())
                        .collect(Collectors.toList());

                DictionaryCache dictCache = DictionaryCache.get();

                // The travel period spans from the earliest to the latest segment date across all
                // segment tariffs of the product.
                LocalDate startDate = findMinDate(segments);
                LocalDate endDate = findMaxDate(segments);

                List<SUBlockCharterAppendix> contractAppendices = contract.getCustomers().stream()
                        .flatMap(info -> info.getAppendices().stream())
                        .filter(a -> a instanceof SUBlockCharterAppendix)
                        .map(a -> (SUBlockCharterAppendix) a)
                        .collect(Collectors.toList());

                // Locations that cannot be resolved from the dictionary are dropped, so they never
                // match an appendix.
                List<GeoLocation> depLocations = segments.stream()
                        .map(Segment::getDepartureLocation)
                        .map(dictCache::resolveReference)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());

                List<GeoLocation> arrLocations = segments.stream()
                        .map(Segment::getArriveLocation)
                        .map(dictCache::resolveReference)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());

                // Departure and arrival locations are merged into one set, so a location used by
                // several segments is checked once.
                Collection<GeoLocation> locations = new HashSet<>();
                locations.addAll(depLocations);
                locations.addAll(arrLocations);

                // An appendix qualifies only when its dates cover the travel period, its itinerary
                // is not blank and the itinerary contains one of the segment locations.
                result = contractAppendices.stream()
                        .filter(a -> datesInRange(a, startDate, endDate))
                        .filter(a -> !TextUtil.isBlank(a.getItinerary()))
                        .filter(a -> containsLocation(a, locations))
                        .map(BaseContractAppendix::getNumber)
                        .collect(Collectors.toList());
            }
        } finally {
            DebugUtil.restoreThreadName();
        }

        return result;
    }

    @Override
    public DictionaryReference<MetroLine> getMetroLine(ServiceInvocationContext ctx,
                                                       DictionaryReference<MetroStation> metroStationDictionaryReference) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-get-metroLine");
        try {
            checkContext(ctx);
            MetroStation metroStation = DictionaryCache.get().resolveReference(metroStationDictionaryReference);
            // An unknown station gives a null line rather than an error.
            return metroStation != null ? metroStation.getLine() : null;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<ProductFopsResult> getClientFops(ServiceInvocationContext ctx, EntityReference<BookingFile> bfReference,
                                                 List<String> productUids) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-get-client-fops");
        try {
            checkContext(ctx);
            EntityContainer<BookingFile> bfContainer = EntityStorage.get().resolve(bfReference);
            // A missing booking file or product fails the whole call instead of being skipped, so
            // the result always has one entry per requested uid, in request order.
            Objects.requireNonNull(bfContainer, () -> String.format("Booking file %s not found", bfReference));
            List<ProductFopsResult> result = new ArrayList<>();
            for (String productUid : productUids) {
                BaseProduct product = BookingHelper.findProduct(bfContainer.getEntity(), productUid);
                Objects.requireNonNull(product, () -> String.format("Product with uid %s not found in booking file %s", productUid, bfReference));
                // Only client contract forms of payment are returned.
                List<GeneralProductFop> fops = GeneralProductHelper.getUnmodifiableFops(product, ContractType.CLIENT);
                ProductStatus status = GeneralProductHelper.getStatus(product);
                String productName = GeneralProductHelper.getHandler(product).generateShortProductName(product);
                result.add(new ProductFopsResult(productUid, productName, status, fops));
            }
            return result;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<Message> recalculateFOP(ServiceInvocationContext ctx,
                                        Map<String, EntityReference<BookingFile>> productMap, ProductStatus[] appropriateStatusArray)
            throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-recalculateFOP");
        List<Message> result = new ArrayList<>();
        try {
            checkContext(ctx);
            productMap.forEach((productUid, value) -> {
                Collection<Message> errorList = new ArrayList<>();
                BaseProduct product = null;

                EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(value);

                // A booking file that cannot be resolved is reported as needing to be saved first.
                if (ctr == null) {
                    addBookingShouldBeSavedErrorMessage(errorList);
                }

                if (errorList.isEmpty() && ctr != null) {
                    product = (BaseProduct) BookingHelper.findProductByUid(productUid, ctr.getEntity());
                    if (product == null) {
                        addProductResolveErrorMessage(errorList, productUid);
                    }
                }

                if (errorList.isEmpty() && product != null) {
                    ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(product);
                    if (fxHandler != null) {
                        // The handler receives the container and the allowed statuses; this method
                        // does not save the booking file, so any persistence is left to the
                        // handler.
                        List<Message> messages = fxHandler.recalculateFOP(product, appropriateStatusArray, ctr);
                        errorList.addAll(messages);
                    } else
                        errorList.addAll(getNoSuchHandlerMessage(product));
                }

                // The booking file number is taken through the product's reservation rather than
                // from the container.
                if (errorList.isEmpty() && product != null)
                    result.add(Messages.getNotificationFopRecalculated(
                            BookingHelper.generateShortProductName(product), product.getReservation().getBookingFile().getNumber()));

                result.addAll(errorList);
            });
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

}
