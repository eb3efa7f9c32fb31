/*
 * Decides whether a booking file qualifies for a booking XML export and builds that export's XML
 * bytes. The accept path turns the settings' enabled export elements into a list of product
 * classes. It then checks the booking's client, product subagencies, product suppliers and
 * products against the settings' ONLY/EXCEPT restrictions, stopping at the first failing check.
 * The content path filters the booking's products by the same rules plus status and validation
 * checks, and pairs each product with its counterpart in the previous booking version. It then
 * passes a context map to an integration bus route that fills the export object, which is rendered
 * to XML with the settings' root export tree and encoded as UTF-8.
 */
package com.evtavan.xtrip.server.model.export.standard.booking;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.meta.export.ExportMetadataProvider;
import com.evtavan.xtrip.common.meta.export.ExportedObjectsMetadataHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.VersionInfo;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingExportRestrictionType;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.misc.AgentTouch;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.visa.VisaProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.DictionaryCompressedData;
import com.evtavan.xtrip.common.model.export.ElementExportSettings;
import com.evtavan.xtrip.common.model.export.EntityCompressedData;
import com.evtavan.xtrip.common.model.export.ExportCategory;
import com.evtavan.xtrip.common.model.export.booking.v2.AdditionalServiceProductExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AeroexpressTicketExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AgencyMemoProductExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AgentTouchExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AirProductExport;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.CarRentalProductExport;
import com.evtavan.xtrip.common.model.export.booking.v2.DeliveryExport;
import com.evtavan.xtrip.common.model.export.booking.v2.HotelExport;
import com.evtavan.xtrip.common.model.export.booking.v2.InsuranceAccidentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.InsuranceTouristicExport;
import com.evtavan.xtrip.common.model.export.booking.v2.MCOFeesExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ProductVoidingExport;
import com.evtavan.xtrip.common.model.export.booking.v2.RailwayCrimeaMcoExport;
import com.evtavan.xtrip.common.model.export.booking.v2.RailwayProductExport;
import com.evtavan.xtrip.common.model.export.booking.v2.RailwayReferenceMCOExport;
import com.evtavan.xtrip.common.model.export.booking.v2.TransferExport;
import com.evtavan.xtrip.common.model.export.booking.v2.UniversalProductExport;
import com.evtavan.xtrip.common.model.export.booking.v2.VisaProductExport;
import com.evtavan.xtrip.common.model.export.xml.MetadataBasedExportObjectsXmlHelper;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.export.RootEntityExportHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class BookingXmlExportHandler implements RootEntityExportHandler<BookingFile, BookingXmlExportSettings> {

    /**
     * Maps each export element class to the booking product class it represents, so getClasses can
     * translate enabled element class names into product classes. It is static and shared by all
     * instances, and each getClasses call also lets every registered product export handler fill
     * it further.
     */
    private static final Map<Class<? extends BaseEntityExport>, Class<? extends BaseProduct>> classMap = new HashMap<>();

    static {
        classMap.put(AirProductExport.class, Product.class);
        classMap.put(RailwayProductExport.class, RailwayProduct.class);
        classMap.put(RailwayReferenceMCOExport.class, RailwayReferenceMCO.class);
        classMap.put(RailwayCrimeaMcoExport.class, RailwayCrimeaMco.class);
        classMap.put(HotelExport.class, HotelProduct.class);
        classMap.put(AeroexpressTicketExport.class, AeroexpressTicket.class);
        classMap.put(VisaProductExport.class, VisaProduct.class);
        classMap.put(DeliveryExport.class, Delivery.class);
        classMap.put(MCOFeesExport.class, MCOFees.class);
        classMap.put(InsuranceAccidentExport.class, InsuranceAccident.class);
        classMap.put(TransferExport.class, Transfer.class);
        classMap.put(InsuranceTouristicExport.class, InsuranceTouristic.class);
        classMap.put(UniversalProductExport.class, UniversalProduct.class);
        classMap.put(CarRentalProductExport.class, CarRentalProduct.class);
        classMap.put(AgencyMemoProductExport.class, AgencyMemoProduct.class);
        classMap.put(AgentTouchExport.class, AgentTouch.class);
        classMap.put(ProductVoidingExport.class, ProductVoiding.class);
        classMap.put(AdditionalServiceProductExport.class, AdditionalServiceProduct.class);
    }

    @Override
    public byte[] export(EntityCompressedData object, EntityCompressedData previousVersion,
                         List<EntityCompressedData> referencedEntities, List<DictionaryCompressedData> referencedDictionaries,
                         EntityContainer<BookingXmlExportSettings> settings, List<Message> messages) throws Exception {
        return new byte[0];
    }

    @Override
    public boolean accept(BookingFile entity, BookingXmlExportSettings settings) throws Exception {
        // The class list is computed once and shared by the subagency, supplier and product
        // checks; the && chain stops at the first rejecting check, so later checks run only when
        // earlier ones pass.
        List<Class<? extends BaseProduct>> classes = getClasses(settings);
        return (acceptClients(entity, settings) && acceptSubagency(entity, settings, classes) &&
                acceptSuppliers(entity, settings, classes) && acceptProducts(entity, settings, classes));
    }

    // Resolves the product classes whose export elements are enabled in the settings
    private List<Class<? extends BaseProduct>> getClasses(BookingXmlExportSettings settings) {
        // Handlers are fetched from the published registry on every call, so their entries are
        // placed in classMap before the lookup below.
        ServerHandlersRegistry registry = Environment.<ServerHandlersRegistry>getPublished(ServerHandlersRegistry.class);
        Collection<ProductExportHandler> handlers = registry.getAllProductExportHandlers();
        for (ProductExportHandler handler : handlers) {
            handler.fillProductExportClassMap(classMap);
        }
        // Each exported element name is matched against the possible elements of every collection
        // in the BookingFileExport metadata, and the value of the first matching key is treated as
        // a class name, loaded, and mapped through classMap to a product class. Only descendants
        // of the root settings node are considered. Names without a metadata match, classes that
        // fail to load and export classes absent from classMap are dropped, so the result can be
        // empty but is never null.
        return getAllChildren(settings.getRootExportSettings().getChildren().stream())
                .filter(ElementExportSettings::isExported)
                .map(ElementExportSettings::getName)
                .map(n -> ExportedObjectsMetadataHelper
                        .getAllCollections(Environment.<ExportMetadataProvider>getPublished(ExportMetadataProvider.class)
                                .getEntity(BookingFileExport.class.getName()))
                        .values().stream().flatMap(ect -> ect.getPossibleElements().entrySet().stream())
                        .filter(e -> TextUtil.equals(e.getKey(), n, false))
                        .map(Map.Entry::getValue)
                        .findFirst().orElse(null))
                .filter(Objects::nonNull)
                .map(n -> {
                    // A class that cannot be loaded yields null instead of failing the whole
                    // export; the following nonNull filter drops it.
                    try {
                        return Class.forName(n);
                    } catch (ClassNotFoundException e) {
                        return null;
                    }
                })
                .filter(Objects::nonNull)
                .map(classMap::get)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    // Flattens the settings tree, children before their parent
    private Stream<ElementExportSettings> getAllChildren(Stream<ElementExportSettings> children) {
        // Depth-first recursion emits each node after all its descendants: for A with children B
        // and C, where C has child D, the order is B, D, C, A. A parent stays in the stream, so a
        // parent element marked exported contributes its own name too.
        return children.flatMap(e -> {
            if (e.getChildren() != null && !e.getChildren().isEmpty()) {
                return Stream.concat(getAllChildren(e.getChildren().stream()), Stream.of(e));
            } else {
                return Stream.of(e);
            }
        });
    }


    @Override
    public byte[] createContent(EntityContainer<BookingFile> objectCtr, EntityContainer<BookingFile> oldObjectCtr, boolean deleted, EntityContainer<BookingXmlExportSettings> settings,
                                List<Message> messages, EntityStorageContext storageContext) throws Exception {
        // The context map is the only channel to the route: the route reads the booking, settings
        // and valid products from it and writes into exportEtt, which is serialised afterwards.
        Map<String, Object> ctx = new HashMap<>();
        BookingFileExport exportEtt = new BookingFileExport();
        List<? extends BaseProduct> validProducts = getValidProducts(settings.getEntity(), objectCtr);
        EntityContainer<BookingXmlExportSettings> previousSettings = null;
        // Without a previous booking version there is no modification time to compare, so
        // previousSettings stays null and the current settings fill both settings keys below.
        if (oldObjectCtr != null) {
            previousSettings = getPreviousBookingXmlExportSettings(settings, oldObjectCtr.getVersionInfo().getModified());
        }
        ctx.put(IBusStandardContextKeys.EXPORTED_OBJECT.name(), exportEtt);
        ctx.put(IBusBookingContextKeys.BOOKING_FILE_CONTAINER.name(), objectCtr);
        ctx.put(IBusBookingContextKeys.BOOKING_FILE.name(), objectCtr.getEntity());
        ctx.put(IBusStandardContextKeys.EXPORT_SETTINGS.name(), settings.getEntity());
        // Falls back to the current settings when no settings version older than the previous
        // booking's modification time exists.
        ctx.put(IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS.name(), (previousSettings != null) ? previousSettings.getEntity() : settings.getEntity());
        // Valid products always come from the current booking; the old container only supplies the
        // counterpart for each one.
        ctx.put(IBusBookingContextKeys.VALID_PRODUCTS.name(), getProductMap(validProducts, oldObjectCtr));
        ctx.put(IBusBookingContextKeys.BOOKING_FILE_DELETED.name(), deleted);
        // The route runs synchronously, so exportEtt is fully populated before generateXml reads
        // it on the next line; swapping these steps would serialise an empty export object.
        IntegrationBusFacade.get().processRouteSync("export:booking:export", ctx);
        String result = MetadataBasedExportObjectsXmlHelper.generateXml(exportEtt, settings.getEntity().getRootExportSettings());
        return result.getBytes(StandardCharsets.UTF_8);
    }

    private List<? extends BaseProduct> getValidProducts(BookingXmlExportSettings settings, EntityContainer<BookingFile> bookingFile) {
        List<Class<? extends BaseProduct>> classes = getClasses(settings);
        // A product must pass every filter. With onlyWithoutValidationErrors set, it is dropped if
        // it or any related product has an ERROR message. The class test uses the exact runtime
        // class, so subclasses of a listed class do not match, and an empty class list drops every
        // product. A non-null subagency or supplier restriction keeps only products whose value is
        // listed (ONLY) or not listed (EXCEPT).
        return BookingHelper.getBaseProductsStream(bookingFile.getEntity())
                .filter(p -> !settings.isOnlyWithoutValidationErrors() || (!hasErrors(p) && (!relatedProductHasError(p))))
                .filter(p -> classes == null || classes.contains(p.getClass()))
                .filter(p -> settings.getSubagencyRestrictionType() == null
                        || (settings.getSubagencyRestrictionType() == BookingExportRestrictionType.ONLY
                        && settings.getSubagency().contains(GeneralProductHelper.getSubagency(p)))
                        || (settings.getSubagencyRestrictionType() == BookingExportRestrictionType.EXCEPT
                        && !settings.getSubagency().contains(GeneralProductHelper.getSubagency(p))))
                .filter(p -> settings.getSupplierRestrictionType() == null
                        || (settings.getSupplierRestrictionType() == BookingExportRestrictionType.ONLY
                        && settings.getSuppliers().contains(GeneralProductHelper.getSupplier(p)))
                        || (settings.getSupplierRestrictionType() == BookingExportRestrictionType.EXCEPT
                        && !settings.getSuppliers().contains(GeneralProductHelper.getSupplier(p))))
                .filter(p -> {
                    // A product without a handler passes unchecked; otherwise it must not be a
                    // FAKE ticket, must be in status SELL, EXCHANGE, REFUND or VOID, and must have
                    // an issue date, so an unissued SELL product is excluded.
                    ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(p);
                    return handler == null ||
                            (handler.getTicketType(p) != TicketType.FAKE
                                    && (handler.getStatus(p) == ProductStatus.SELL || handler.getStatus(p) == ProductStatus.EXCHANGE
                                    || handler.getStatus(p) == ProductStatus.REFUND || handler.getStatus(p) == ProductStatus.VOID)
                                    && (handler.findIssueDate(p) != null));
                })
                .collect(Collectors.toList());
    }

    private EntityContainer<BookingXmlExportSettings> getPreviousBookingXmlExportSettings(EntityContainer<BookingXmlExportSettings> settings, Date date) {
        // Picks the newest settings version saved strictly before the given time: with versions 1,
        // 2 and 3 modified at times 10, 20 and 30 and a date of 25, versions 1 and 2 qualify and
        // version 2 is loaded. A version modified exactly at the date is excluded because after is
        // strict.
        Integer versionNumber = LogicalStorage.get().getEntityStorage().getVersionInfos(settings.toReference())
                .stream()
                .filter(item -> date.after(item.getModified()))
                .map(VersionInfo::getVersionNumber)
                .max(Comparator.naturalOrder())
                .orElse(null);
        // When no version qualifies, for example because the settings were first saved after the
        // previous booking change, null is returned and the caller substitutes the current
        // settings.
        if (versionNumber != null) {
            return EntityStorage.get().load(settings.getEntityType(), settings.getUid(), versionNumber);
        }
        return null;
    }

    private Map<BaseProduct, BaseProduct> getProductMap(List<? extends BaseProduct> products, EntityContainer<BookingFile> bookingFile) {
        // Keys are the current valid products; each value is the product with the same uid in the
        // previous booking version, or null for every key when no previous version is given.
        Map<BaseProduct, BaseProduct> result = new HashMap<>();
        for (BaseProduct product : products) {
            if (bookingFile == null) {
                result.put(product, null);
            } else {
                result.put(product, BookingHelper.findProduct(bookingFile, product.getUid()));
            }
        }
        return result;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    @Override
    public ExportCategory getExportCategory() {
        return ExportCategory.BOOKING_XML;
    }

    @Override
    public Class<BookingXmlExportSettings> getSettingsClass() {
        return BookingXmlExportSettings.class;
    }

    @Override
    public boolean isExportDeletedObjects(BookingXmlExportSettings settings) {
        // The same flag decides the outcome in acceptProducts when a booking has no products of
        // the enabled classes.
        return settings.isCreateDocumentsOnDeleting();
    }

    /**
     * A booking without a customer profile passes only under EXCEPT with an empty client list;
     * under ONLY it is always rejected. Otherwise the customer profile reference is compared by
     * equals against the configured clients: ONLY accepts a match and EXCEPT accepts a non-match.
     */
    private boolean acceptClients(BookingFile entity, BookingXmlExportSettings settings) {
        if (settings.getClientRestrictionType() == null) {
            return true;
        }
        if (entity.getCustomerProfile() == null) {
            return settings.getClients().isEmpty() && settings.getClientRestrictionType() == BookingExportRestrictionType.EXCEPT;
        }
        boolean found = settings.getClients().stream().anyMatch(ref -> ref.equals(entity.getCustomerProfile()));
        if (found) {
            return settings.getClientRestrictionType() == BookingExportRestrictionType.ONLY;
        }
        return settings.getClientRestrictionType() == BookingExportRestrictionType.EXCEPT;
    }

    private boolean acceptSubagency(BookingFile bookingFile, BookingXmlExportSettings settings, List<Class<? extends BaseProduct>> classes) {
        if (settings.getSubagencyRestrictionType() == null) {
            return true;
        }

        // Only products of the enabled classes count, and products without a subagency are
        // ignored, so a booking whose relevant products all lack one is treated as having no
        // subagencies.
        List<EntityReference<Organization>> bookingFileSubagencies = BookingHelper.getBaseProductsStream(bookingFile)
                .filter(p -> classes == null || classes.contains(p.getClass()))
                .map(GeneralProductHelper::getSubagency)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        if (bookingFileSubagencies.isEmpty()) {
            // With no subagencies to test, only an EXCEPT restriction with an empty list accepts;
            // ONLY always rejects here.
            return settings.getSubagency().isEmpty() && settings.getSubagencyRestrictionType() == BookingExportRestrictionType.EXCEPT;
        }
        // One satisfying subagency is enough: products with subagencies S1 and S2 against a list
        // of S2 pass under ONLY, and against a list of S1 they also pass under EXCEPT because S2
        // is not listed.
        return (settings.getSubagencyRestrictionType() == BookingExportRestrictionType.ONLY
                && bookingFileSubagencies.stream().anyMatch(s -> settings.getSubagency().contains(s)))
                || (settings.getSubagencyRestrictionType() == BookingExportRestrictionType.EXCEPT
                && bookingFileSubagencies.stream().anyMatch(s -> !settings.getSubagency().contains(s)));
    }

    private boolean acceptSuppliers(BookingFile bookingFile, BookingXmlExportSettings settings, List<Class<? extends BaseProduct>> classes) {
        if (settings.getSupplierRestrictionType() == null) {
            return true;
        }

        // Mirrors acceptSubagency with suppliers in place of subagencies, including the handling
        // of missing values and of a booking with no suppliers.
        List<EntityReference<Organization>> bookingFileSuppliers = BookingHelper.getBaseProductsStream(bookingFile)
                .filter(p -> classes == null || classes.contains(p.getClass()))
                .map(GeneralProductHelper::getSupplier)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        if (bookingFileSuppliers.isEmpty()) {
            return settings.getSuppliers().isEmpty() && settings.getSupplierRestrictionType() == BookingExportRestrictionType.EXCEPT;
        }
        // A booking with suppliers X and Y and an EXCEPT list of X and Y is rejected, since no
        // supplier is left unlisted.
        return (settings.getSupplierRestrictionType() == BookingExportRestrictionType.ONLY
                && bookingFileSuppliers.stream().anyMatch(s -> settings.getSuppliers().contains(s)))
                ||
                (settings.getSupplierRestrictionType() == BookingExportRestrictionType.EXCEPT
                        && bookingFileSuppliers.stream().anyMatch(s -> !settings.getSuppliers().contains(s)));
    }

    private boolean acceptProducts(BookingFile entity, BookingXmlExportSettings settings, List<Class<? extends BaseProduct>> classes) {
        List<BaseProduct> products = BookingHelper.getProducts(entity);
        // Here a null or empty class list leaves all products in rather than filtering them out.
        if (classes != null && !classes.isEmpty()) {
            products = products.stream().filter(p -> classes.contains(p.getClass())).collect(Collectors.toList());
        }
        if (products.size() == 0) {
            return settings.isCreateDocumentsOnDeleting();
        }
        if (!settings.isOnlyWithoutValidationErrors()) {
            return true;
        }
        // One error-free product is enough to accept the whole booking; products are filtered one
        // by one later in getValidProducts.
        for (BaseProduct product : products) {
            if (!hasErrors(product)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null entries in the message list are skipped and only ERROR severity counts, so a product
     * whose messages all have another severity is treated as error-free.
     */
    static boolean hasErrors(BaseProduct product) {
        return GeneralProductHelper.getValidationMessages(product)
                .stream()
                .filter(Objects::nonNull)
                .map(ValidationMessage::getSeverity)
                .anyMatch(ValidationMessageSeverity.ERROR::equals);
    }

    private boolean relatedProductHasError(BaseProduct product) {
        // Related products come from the product's handler, and a null or empty list means none
        // can block the export. Only one level is checked: hasErrors is applied to each related
        // product, not to their own related products.
        List<BaseProduct> relatedProducts = ProductHandler.of(product).getRelatedProducts(product);
        if (relatedProducts != null && !relatedProducts.isEmpty()) {
            return relatedProducts.stream()
                    .anyMatch(BookingXmlExportHandler::hasErrors);
        }
        return false;
    }
}
