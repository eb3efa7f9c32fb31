package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.aggregator.HotelAggregatorHelper;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductReplaceDetailsType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.delivery.DeliveryIndex;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.Hotel;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.model.dict.RemoteDictionaryResolver;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.restriction.resource.ModelRestrictionEntityResources;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndex;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.model.templates.jr.DeliveryBlankRenderer;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourceProxy;
import com.evtavan.xtrip.common.restriction.resource.standard.StandardRestrictionResourceOperations;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;
import com.evtavan.xtrip.server.restriction.helper.RestrictionsHelper;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;
import com.evtavan.xtrip.server.security.acl.helper.AclHelper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class BookingFileServiceImpl extends BaseSecureServiceImpl  implements BookingFileService{

    /**
     * Searches hotels by code, location, brand and name. ServiceException is rethrown as is, and
     * any other failure is logged and wrapped.
     */
    @Override
    public List<Hotel> searchSabreHotels(ServiceInvocationContext ctx, String code, DictionaryReference<Country> country,
                                         DictionaryReference<GeoLocation> city, DictionaryReference<HotelsBrand> brand,
                                         String nameFilter) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-searchHotels");
        try {
            checkContext(ctx);
            // Caps the number of hotels returned by either search path.
            int limit = 50;

            // With the aggregator enabled, a non-blank code means an exact provider-code lookup
            // returning zero or one hotel. The brand is ignored on this path.
            if (HotelAggregatorHelper.isHotelAggregatorEnabled()) {
                if (!TextUtil.isBlank(code)) {
                    Hotel hotel = HotelAggregatorHelper.searchHotelByProviderCode(code, HotelProvider.SABRE);
                    return hotel == null ? Collections.emptyList() : Collections.singletonList(hotel);
                } else {
                    return HotelAggregatorHelper.searchHotels(HotelProvider.SABRE, country, city, nameFilter, limit, null);
                }
            } else {
                // The remote resolver takes empty strings instead of nulls for every filter that
                // is not set.
                return Environment.<RemoteDictionaryResolver>getPublished(RemoteDictionaryResolver.class).getHotel(
                        TextUtil.isBlank(code) ? "" : code,
                        country == null ? "" : country.getCode(),
                        city == null ? "" : city.getCode(),
                        brand == null ? "" : brand.getCode(),
                        TextUtil.isBlank(nameFilter) ? "" : nameFilter,
                        limit);

            }
        } catch (ServiceException se) {
            throw se;
        } catch (Throwable t) {
            String errorText = "failed searching sabre hotels";
            log.error(errorText, t);
            throw new ServiceException(errorText, t);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Makes the retail profile the payer of every client-contract FOP in the booking. The result
     * is false when there is no retail profile, the booking cannot be loaded, or nothing changed.
     */
    @Override
    public SetPayerToRetailClientResult setPayerToRetailClient(ServiceInvocationContext ctx, EntityReference<BookingFile> bookingRef) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-setPayerToRetailClient");
        try {
            checkContext(ctx);
            List<Message> result = new ArrayList<>();
            EntityReference<Organization> retailProfileRef = ProfileHelper.findRetailProfileReference();
            if (retailProfileRef == null) {
                result.add(Messages.getNoRetailProfileFound());
                return new SetPayerToRetailClientResult(false, result);
            }
            EntityContainer<BookingFile> bookingCtr = EntityStorage.get().resolve(bookingRef);
            if (bookingCtr == null) {
                result.add(Messages.getUnableToLoadBooking());
                return new SetPayerToRetailClientResult(false, result);
            }
            boolean changed = false;
            // Only products whose CLIENT contract relation has at least one FOP not yet paid by
            // the retail profile are changed. The others are reported in messages and left as they
            // are.
            for (Reservation res : bookingCtr.getEntity().getReservations()) {
                for (BaseProduct bp : res.getProducts()) {
                    // The relations are changed on a copy and written back through the product
                    // handler. That call is what applies the new payer to the product.
                    List<GeneralProductContractRelationData> relations = GeneralProductHelper.copyContractRelations(bp);
                    GeneralProductContractRelationData relation = GeneralProductHelper.findContractRelation(relations, ContractType.CLIENT);
                    if (relation == null) {
                        result.add(Messages.getUnableToFindClientRelationsInProduct(GeneralProductHelper.getProductTitle(bp)));
                        continue;
                    }
                    //проверяем, что все фопы уже назначены плательщиком Retail
                    if (relation.getFops().stream().allMatch(fop -> retailProfileRef.equals(fop.getPayer()))){
                        result.add(Messages.getProductAlreadyPayedByRetail(GeneralProductHelper.getProductTitle(bp)));
                        continue;
                    }
                    relation.getFops().forEach(it -> {
                        it.setPayer(retailProfileRef);
                    });
                    GeneralProductHelper.getHandler(bp).updateContractRelations(bp, relations);
                    changed = true;
                }
            }
            // The booking is saved only when at least one product changed. Otherwise the result is
            // false, with per-product messages explaining why.
            if (changed) {
                bookingCtr.getVersionInfo().setDataSource("fx-setPayerToRetailClient");
                EntityStorage.get().save(bookingCtr, true);
                result.add(Messages.getPayerSuccessfullySet());
                return new SetPayerToRetailClientResult(true, result);
            } else {
                result.add(Messages.getBookingIsNotChanged());
                return new SetPayerToRetailClientResult(false, result);
            }
        } catch (ServiceException se) {
            throw se;
        } catch (Throwable t) {
            String errorText = "failed setting payer to retail client in booking " + bookingRef;
            log.error(errorText, t);
            throw new ServiceException("failed setting payer to retail client in booking", t);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Renders a route list for the given deliveries with the given template and stores it as a
     * document. Errors come back in the result, with a null document reference.
     */
    @Override
    public DeliveryRPCResult renderDeliveryRouteList(ServiceInvocationContext ctx, List<DeliveryIndex> list, EntityReference<TemplateDocument> templateReference) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-render-delivery-route-list");
        try {
            checkContext(ctx);
            EntityReference<Document> resultRef = null;
            List<Message> errorList = new ArrayList<>();
            EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(templateReference);
            if (templateCtr == null) {
                addContainerResolveErrorMessage(errorList, null);
            } else {
                List<Delivery> deliveries = new ArrayList<>();
                // Each index points to a booking and to a product uid in its navigation key. The
                // matching product is cast to Delivery, so a match of another type throws and
                // fails the whole call.
                for (DeliveryIndex deliveryIndex : list) {
                    EntityContainer<BookingFile> bookingCtr = EntityStorage.get().resolve(deliveryIndex.getSource());
                    if (bookingCtr != null) {
                        BookingFile booking = bookingCtr.getEntity();
                        BookingHelper.getProducts(booking).stream()
                                .filter(product -> MiscUtil.equals(product.getUid(), deliveryIndex.getNavigationKey()))
                                .findFirst()
                                .map(Delivery.class::cast)
                                .ifPresent(deliveries::add);
                    }

                }
                Document document = DeliveryBlankRenderer.renderRouteBlank(deliveries, templateCtr, errorList);
                // The document is stored only when rendering produced no errors. When it is
                // stored, any existing documents with the same name are deleted first, so one
                // route list per name remains.
                if (errorList.isEmpty()) {
                    //удаляем старый документ - маршрутный лист, если есть
                    SearchQuery query = new SearchQuery();
                    query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicDocumentIndex.Property.name.name(), document.getName()));
                    // The cache is bypassed so that documents saved just before are also found and
                    // replaced.
                    List<BasicDocumentIndex> data = EntityStorage.get().search(BasicDocumentIndex.class, query, new EntityStorageSearchParameters().noCache(true)).getData();
                    for (BasicDocumentIndex index : data) {
                        EntityStorage.get().delete(EntityStorage.get().resolve(index.getSource()));
                    }
                    //сохранение
                    EntityContainer<Document> docCtr = EntityContainer.create(document);
                    docCtr.getVersionInfo().setDataSource("fx-createDeliveryRouteList");
                    EntityStorage.get().save(docCtr, true);
                    resultRef = docCtr.toReference();
                }
            }
            return new DeliveryRPCResult(errorList, resultRef, null);
        } catch (Exception e) {
            log.error("Failed to render delivery route list for deliveries: "
                    + list.stream()
                    .map(DeliveryIndex::getSystemNumber)
                    .collect(Collectors.joining(", ")), e);
            throw new ServiceException("Failed to render delivery route list", e);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Works out which product replace-detail types the current user may apply to all the given
     * products at once. It also returns the candidate payers, the common customer and subagency,
     * and the common hotel provider.
     */
    @Override
    public ProductReplaceDetailsPrepareResult prepareProductReplaceDetails(
            ServiceInvocationContext ctx,
            Map<EntityReference<BookingFile>, List<String>> entityReferenceToUidMap) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-prepareProductReplaceDetails");
        try {
            checkContext(ctx);

            List<String> payerUids = new ArrayList<>();
            Set<ProductReplaceDetailsType> allowedTypes = EnumSet.allOf(ProductReplaceDetailsType.class);
            Set<EntityReference<Organization>> processedOrgs = new HashSet<>();
            Set<EntityReference<Organization>> subagencies = new HashSet<>();
            Set<HotelProvider> hotelProviders = new HashSet<>();

            // Scan every selected booking and its selected products, narrowing allowedTypes to the
            // replace-detail types permitted for all of them. The set only shrinks, so one product
            // that forbids a type removes it for the whole selection.
            boobyTrap:
            for (EntityReference<BookingFile> bookingReference : entityReferenceToUidMap.keySet()) {
                EntityContainer<BookingFile> bookingContainer = EntityStorage.get().resolve(bookingReference);
                EntityReference<Organization> customerProfile = bookingContainer.getEntity().getCustomerProfile();
                // Each customer profile is loaded once, but every distinct one is recorded. The
                // size of processedOrgs later drives the CLIENT_CONTRACT rule.
                if (customerProfile != null && !processedOrgs.contains(customerProfile)) {
                    processedOrgs.add(customerProfile);
                    EntityContainer<Organization> customerProfileContainer = EntityStorage.get().resolve(customerProfile);
                    if (EntityStorageHelper.nonEmpty(customerProfileContainer)) {
                        payerUids.addAll(BookingFileHelper.getAvailablePayersUids(customerProfileContainer, true));
                    }
                }
                // Restriction proxies are keyed by product uid, FOP uid or a compound id of
                // product uid and sub-resource. They are built once per booking and reused for
                // every product in it.
                Map<String, RestrictionResourceProxy> proxyMap = RestrictionsHelper.buildProxies(bookingContainer, ModelRestrictionEntityResources.ENTITY_BOOKING_FILE.getId());
                for (String productUid : entityReferenceToUidMap.get(bookingReference)) {
                    BaseProduct product = BookingHelper.findProductByUid(productUid, bookingContainer.getEntity());
                    ProductHandler handler = ProductHandler.of(product);
                    boolean productEditGranted = AclHelper.isGranted(
                            proxyMap.get(productUid),
                            ModelRestrictionEntityResources.ENTITY_PRODUCT.getId(),
                            UserData.get().getCurrentUser(),
                            StandardRestrictionResourceOperations.EDIT.getId(),
                            Collections.emptyList());

                    // Without EDIT on the product itself, nothing may be replaced. Clearing the
                    // set empties it, so the check at the bottom of this loop stops the whole
                    // scan.
                    if (!productEditGranted) {
                        allowedTypes.clear();
                    }

                    // Hotel replacement is allowed only if every selected product is a
                    // HotelProduct. The providers are collected so a single common provider can be
                    // returned at the end.
                    if (allowedTypes.contains(ProductReplaceDetailsType.HOTEL)) {
                        if (product instanceof HotelProduct) {
                            HotelProduct hotelProduct = (HotelProduct) product;
                            hotelProviders.add(hotelProduct.getProvider());
                        } else {
                            allowedTypes.remove(ProductReplaceDetailsType.HOTEL);
                        }
                    }

                    if (allowedTypes.contains(ProductReplaceDetailsType.AGENT)) {
                        boolean agentEditGranted = AclHelper.isGranted(
                                proxyMap.get(com.evtavan.xtrip.common.security.acl.helper.AclHelper.createCompoundId(productUid, ModelRestrictionEntityResources.ENTITY_PRODUCT_AGENT.getId())),
                                ModelRestrictionEntityResources.ENTITY_PRODUCT_AGENT.getId(),
                                UserData.get().getCurrentUser(),
                                StandardRestrictionResourceOperations.EDIT.getId(),
                                Collections.emptyList());
                        if (!agentEditGranted) {
                            allowedTypes.remove(ProductReplaceDetailsType.AGENT);
                        }
                    }

                    if (allowedTypes.contains(ProductReplaceDetailsType.CLIENT_CONTRACT)) {
                        EntityReference<Organization> subagency = GeneralProductHelper.getSubagency(product);
                        subagencies.add(subagency);
                        // Client contract replacement needs one customer and one subagency across
                        // the selection. processedOrgs holds every customer seen so far, including
                        // bookings whose products were not yet reached. So for example two
                        // bookings of different customers drop this type even if each has one
                        // product.
                        if (processedOrgs.stream().filter(Objects::nonNull).count() > 1 || subagencies.stream().filter(Objects::nonNull).count() > 1) {
                            allowedTypes.remove(ProductReplaceDetailsType.CLIENT_CONTRACT);
                        }
                    }

                    // Agency and subagency cannot be replaced once a subagent-related shipment
                    // exists for the product.
                    if ((allowedTypes.contains(ProductReplaceDetailsType.AGENCY) || allowedTypes.contains(ProductReplaceDetailsType.SUBAGENCY))
                            && ShipmentHelper.hasSubagentRelatedShipment(product)) {
                        allowedTypes.remove(ProductReplaceDetailsType.AGENCY);
                        allowedTypes.remove(ProductReplaceDetailsType.SUBAGENCY);
                    }

                    // In the same way, a client-related shipment blocks replacing the subagency or
                    // the client.
                    if ((allowedTypes.contains(ProductReplaceDetailsType.SUBAGENCY) || allowedTypes.contains(ProductReplaceDetailsType.CLIENT))
                            && ShipmentHelper.hasClientRelatedShipment(product)) {
                        allowedTypes.remove(ProductReplaceDetailsType.SUBAGENCY);
                        allowedTypes.remove(ProductReplaceDetailsType.CLIENT);
                    }

                    // Every vendor FOP of the product must be editable. The first denied one
                    // removes the type, and the loop stops early because the answer cannot change.
                    if (allowedTypes.contains(ProductReplaceDetailsType.VENDOR_FOP_AGENT)) {
                        List<String> fopsUids = handler.getFopsUids(product, ContractType.VENDOR);
                        for (String fopUid : fopsUids) {
                            boolean fopEditGranted = AclHelper.isGranted(
                                    proxyMap.get(fopUid),
                                    ModelRestrictionEntityResources.ENTITY_FOP.getId(),
                                    UserData.get().getCurrentUser(),
                                    StandardRestrictionResourceOperations.EDIT.getId(),
                                    Collections.emptyList());
                            if (!fopEditGranted) {
                                allowedTypes.remove(ProductReplaceDetailsType.VENDOR_FOP_AGENT);
                                break;
                            }
                        }
                    }

                    if (allowedTypes.contains(ProductReplaceDetailsType.SUBAGENCY_FOP_AGENT)) {
                        // A subagent-related shipment removes this type. The FOP loop below then
                        // still runs, but its removal has no further effect.
                        if (ShipmentHelper.hasSubagentRelatedShipment(product)) {
                            allowedTypes.remove(ProductReplaceDetailsType.SUBAGENCY_FOP_AGENT);
                        }
                        List<String> fopsUids = handler.getFopsUids(product, ContractType.SUBAGENCY);
                        for (String fopUid : fopsUids) {
                            boolean fopEditGranted = AclHelper.isGranted(
                                    proxyMap.get(fopUid),
                                    ModelRestrictionEntityResources.ENTITY_FOP.getId(),
                                    UserData.get().getCurrentUser(),
                                    StandardRestrictionResourceOperations.EDIT.getId(),
                                    Collections.emptyList());
                            if (!fopEditGranted) {
                                allowedTypes.remove(ProductReplaceDetailsType.SUBAGENCY_FOP_AGENT);
                                break;
                            }
                        }
                    }

                    if (allowedTypes.contains(ProductReplaceDetailsType.CLIENT_FOP_AGENT)) {
                        // A client-related shipment removes this type, and the FOP checks below
                        // add nothing more in that case.
                        if (ShipmentHelper.hasClientRelatedShipment(product)) {
                            allowedTypes.remove(ProductReplaceDetailsType.CLIENT_FOP_AGENT);
                        }
                        List<String> fopsUids = handler.getFopsUids(product, ContractType.CLIENT);
                        for (String fopUid : fopsUids) {
                            boolean fopEditGranted = AclHelper.isGranted(
                                    proxyMap.get(fopUid),
                                    ModelRestrictionEntityResources.ENTITY_FOP.getId(),
                                    UserData.get().getCurrentUser(),
                                    StandardRestrictionResourceOperations.EDIT.getId(),
                                    Collections.emptyList());
                            if (!fopEditGranted) {
                                allowedTypes.remove(ProductReplaceDetailsType.CLIENT_FOP_AGENT);
                                break;
                            }
                        }
                    }

                    if (allowedTypes.contains(ProductReplaceDetailsType.CLIENT_SHIPMENTS_DATE)) {
                        boolean clientShipmentsDateEditGranted = AclHelper.isGranted(
                                proxyMap.get(com.evtavan.xtrip.common.security.acl.helper.AclHelper.createCompoundId(productUid, ModelRestrictionEntityResources.ENTITY_PRODUCT_CLIENT_SHIPMENTS_DATE.getId())),
                                ModelRestrictionEntityResources.ENTITY_PRODUCT_CLIENT_SHIPMENTS_DATE.getId(),
                                UserData.get().getCurrentUser(),
                                StandardRestrictionResourceOperations.EDIT.getId(),
                                Collections.emptyList());
                        if (!clientShipmentsDateEditGranted) {
                            allowedTypes.remove(ProductReplaceDetailsType.CLIENT_SHIPMENTS_DATE);
                        }
                    }

                    if (allowedTypes.contains(ProductReplaceDetailsType.SUBAGENT_SHIPMENTS_DATE)) {
                        boolean subagentShipmentsDateEditGranted = AclHelper.isGranted(
                                proxyMap.get(com.evtavan.xtrip.common.security.acl.helper.AclHelper.createCompoundId(productUid, ModelRestrictionEntityResources.ENTITY_PRODUCT_SUBAGENT_SHIPMENTS_DATE.getId())),
                                ModelRestrictionEntityResources.ENTITY_PRODUCT_SUBAGENT_SHIPMENTS_DATE.getId(),
                                UserData.get().getCurrentUser(),
                                StandardRestrictionResourceOperations.EDIT.getId(),
                                Collections.emptyList());
                        if (!subagentShipmentsDateEditGranted) {
                            allowedTypes.remove(ProductReplaceDetailsType.SUBAGENT_SHIPMENTS_DATE);
                        }
                    }

                    // nothing is left to allow, so the remaining bookings are skipped
                    if (allowedTypes.isEmpty()) {
                        break boobyTrap;
                    }
                }
            }

            HotelProvider provider = null;
            // A provider is returned only when every hotel product shares one non-null provider. A
            // mix of providers, or a null provider, gives null.
            if (hotelProviders.size() == 1 && !hotelProviders.contains(null)) {
                provider = hotelProviders.stream().findFirst().get();
            }

            // Several customers can offer the same payer, so duplicates are dropped while keeping
            // the order of first appearance.
            payerUids = payerUids.stream().distinct().collect(Collectors.toList());
            // Processing stops early once allowedTypes is empty, so customer and subagency come
            // from the bookings and products actually visited. HashSet iteration order decides
            // which one is picked when there are several.
            EntityReference<Organization> customer = processedOrgs.stream().filter(Objects::nonNull).findFirst().orElse(null);
            EntityReference<Organization> subagency = subagencies.stream().filter(Objects::nonNull).findFirst().orElse(null);
            return new ProductReplaceDetailsPrepareResult(payerUids, allowedTypes, customer, subagency, provider);
        } catch (Exception e) {
            log.error("Failed to prepare product replace", e);
            throw new ServiceException("Failed to prepare product replace", e);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

}
