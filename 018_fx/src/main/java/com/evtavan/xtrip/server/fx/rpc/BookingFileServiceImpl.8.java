package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.fx.rpc.exceptions.BookingFileNotFoundException;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.AirItineraryReceiptData;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.HotelVoucherData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettings;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettingsSynchronizationResult;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.restriction.resource.ModelRestrictionEntityResources;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourceProxy;
import com.evtavan.xtrip.common.restriction.resource.standard.StandardRestrictionResourceOperations;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.handlers.AeroexpressTicketActionSet;
import com.evtavan.xtrip.server.model.handlers.AeroexpressTicketPropertySet;
import com.evtavan.xtrip.server.model.handlers.HotelActionSet;
import com.evtavan.xtrip.server.model.handlers.HotelPropertySet;
import com.evtavan.xtrip.server.model.handlers.ProductCommissionActionSet;
import com.evtavan.xtrip.server.model.handlers.ProductPropertySet;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.TransferActionSet;
import com.evtavan.xtrip.server.model.handlers.TransferPropertySet;
import com.evtavan.xtrip.server.model.handlers.rules.AeroexpressTicketRulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.AirRulesHelper;
import com.evtavan.xtrip.server.model.handlers.rules.GeneralProductRulesHelper;
import com.evtavan.xtrip.server.model.handlers.rules.RulesProductHandler;
import com.evtavan.xtrip.server.model.handlers.rules.TransferRulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.hotel.HotelRulesHelper;
import com.evtavan.xtrip.server.model.helpers.vat.common.CommonVatSynchronizationHelper;
import com.evtavan.xtrip.server.restriction.helper.RestrictionsHelper;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;
import com.evtavan.xtrip.server.security.acl.helper.AclHelper;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class BookingFileServiceImpl extends BaseSecureServiceImpl implements BookingFileService {

    @Override
    public MiscUtil.Pair<List<MiscUtil.Pair<EntityReference<BookingFile>, String>>, List<Message>> checkDeleteProductPermissions(ServiceInvocationContext ctx, List<MiscUtil.Pair<EntityReference<BookingFile>, String>> pairList) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-isProductListDeletable");
        try {
            checkContext(ctx);

            Map<EntityReference<BookingFile>, List<String>> entityReferenceToUidMap = new HashMap<>();
            pairList.forEach(pair -> entityReferenceToUidMap.computeIfAbsent(pair.getFirst(), key -> new ArrayList<>()).add(pair.getSecond()));

            List<MiscUtil.Pair<EntityReference<BookingFile>, String>> grantedPairList = new ArrayList<>();
            List<Message> messages = new ArrayList<>();

            for (EntityReference<BookingFile> bookingReference : entityReferenceToUidMap.keySet()) {
                EntityContainer<BookingFile> bookingContainer = EntityStorage.get().resolve(bookingReference);
                Map<String, RestrictionResourceProxy> proxyMap = RestrictionsHelper.buildProxies(bookingContainer, ModelRestrictionEntityResources.ENTITY_BOOKING_FILE.getId());

                for (String productUid : entityReferenceToUidMap.get(bookingReference)) {
                    boolean productDeleteGranted = AclHelper.isGranted(proxyMap.get(productUid), ModelRestrictionEntityResources.ENTITY_PRODUCT.getId(),
                            UserData.get().getCurrentUser(), StandardRestrictionResourceOperations.DELETE.getId(), Collections.emptyList());
                    if (productDeleteGranted) {
                        grantedPairList.add(new MiscUtil.Pair<>(bookingReference, productUid));
                    } else {
                        BaseProduct product = BookingHelper.findProduct(bookingContainer, productUid);
                        messages.add(Messages.getProductIsNotDeleted(ProductHandler.of(product).generateShortProductName(product)));
                    }
                }

            }
            return new MiscUtil.Pair<>(grantedPairList, messages);
        } catch (Exception ex) {
            log.error("Failed to check products delete permissions", ex);
            throw new ServiceException("Failed to check products delete permissions", ex);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public CopyProductActionParameters getCopyActionParameters(ServiceInvocationContext ctx, EntityReference<BookingFile> bookingRef, String productUid) {
        EntityContainer<BookingFile> bookingCtr = EntityStorage.get().resolve(bookingRef);
        if (bookingCtr == null) {
            return null;
        }
        BaseProduct product = BookingHelper.findProduct(bookingCtr.getEntity(), productUid);
        List<EntityReference<Organization>> payers = GeneralProductHelper.getClientFops(product)
                .stream().map(GeneralProductFop::getPayer)
                .filter(Objects::nonNull)
                .distinct()
                .sorted(Comparator.comparing(EntityReference::getCaption))
                .collect(Collectors.toList());
        return new CopyProductActionParameters(bookingCtr, payers);
    }

    @Override
    public CorrectionCreateActionParameters getCorrectionCreateActionParameters(ServiceInvocationContext ctx, EntityReference<BookingFile> bookingRef) {
        EntityContainer<BookingFile> bookingCtr = EntityStorage.get().resolve(bookingRef);
        List<BaseProduct> products = BookingHelper.getProducts(bookingCtr.getEntity());
        List<EntityReference<Organization>> payers = products.stream()
                .flatMap(baseProduct -> GeneralProductHelper.getClientFops(baseProduct).stream())
                .map(GeneralProductFop::getPayer)
                .filter(Objects::nonNull)
                .distinct()
                .sorted(Comparator.comparing(EntityReference::getCaption))
                .collect(Collectors.toList());

        Map<BaseProduct, List<BaseProduct>> relatedProductsMap = new HashMap<>();
        for (BaseProduct baseProduct : products) {
            for (BaseProduct product : products) {
                if (ProductHandler.of(product).getRelatedProducts(product).contains(baseProduct)) {
                    List<BaseProduct> value = relatedProductsMap.getOrDefault(baseProduct, new ArrayList<>());
                    value.add(product);
                    relatedProductsMap.put(baseProduct, value);
                }
            }
        }

        for (BaseProduct baseProduct : products) {
            BaseProduct nextProduct = ProductHandler.of(baseProduct).getNextProduct(baseProduct);
            while (nextProduct != null) {
                List<BaseProduct> value = relatedProductsMap.getOrDefault(baseProduct, new ArrayList<>());
                value.add(nextProduct);
                relatedProductsMap.put(baseProduct, value);
                nextProduct = ProductHandler.of(nextProduct).getNextProduct(nextProduct);
            }
        }

        return new CorrectionCreateActionParameters(payers, relatedProductsMap);
    }

    @Override
    public VatCalculationSettingsSynchronizationResult synchronizeVatCalculationSettings(ServiceInvocationContext ctx, EntityReference<VatCalculationSettings> settingsRef) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-synchronizeVatCalculationSettings");
        try {
            checkContext(ctx);
            return CommonVatSynchronizationHelper.synchronizeVatCalculationSetting(settingsRef);
        } catch (Exception ex) {
            log.error("Failed to update vat settings", ex);
            throw new ServiceException("Failed to update vat settings", ex);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public Collection<JoinProductData> getJoinProducts(ServiceInvocationContext ctx, Set<EntityReference<BookingFile>> bookings) throws ServiceException {
        List<JoinProductData> result = new ArrayList<>();
        for (EntityReference<BookingFile> bookingRef : bookings) {
            EntityContainer<BookingFile> bookingCtr = EntityStorage.get().resolve(bookingRef);
            if (bookingCtr == null) {
                BookingFileNotFoundException ex = new BookingFileNotFoundException(bookingRef);
                log.error("Booking file not found", ex);
                throw ex;
            }
            bookingCtr.getEntity().getReservations().stream().flatMap(it -> it.getProducts().stream()).forEach(it -> {
                ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(it);
                ProductType productType = handler.getProductType(it);
                TravelSubject travelSubject = handler.findTravelSubject(it);
                StringBuilder sbName = new StringBuilder(productType != null ? productType.toString() : travelSubject.toString()).append(" - ");
                List<String> productNumbers = handler.getProductNumbers(it);
                if (!productNumbers.isEmpty()) {
                    sbName.append(productNumbers.iterator().next()).append(" - ");
                }
                ProductStatus status = handler.getStatus(it);
                if (status != null) {
                    sbName.append(status);
                }

                List<GeneralProductContractRelationData> relations = handler.getUnmodifiableContractRelations(it);
                GeneralProductContractRelationData clientContractRelation = GeneralProductHelper.findContractRelation(relations, ContractType.CLIENT);
                Set<EntityReference<Organization>> payers = new HashSet<>();
                boolean hasClientShipment = false;
                boolean hasSubagencyShipment = false;
                if (clientContractRelation != null) {
                    clientContractRelation.getFops().forEach(fop -> {
                        if (fop.getPayer() != null) {
                            payers.add(fop.getPayer());
                        }
                    });

                    Set<String> fopUids = clientContractRelation.getFops().stream().map(BaseIdentity::getUid).collect(Collectors.toSet());
                    hasClientShipment = it.getFopDetalizations().entrySet().stream()
                            .filter(item -> fopUids.contains(item.getKey()))
                            .flatMap(item -> item.getValue().getComponents().stream())
                            .anyMatch(item -> item.getShipment() != null);
                }

                GeneralProductContractRelationData subagencyContractRelation = GeneralProductHelper.findContractRelation(relations, ContractType.SUBAGENCY);
                if (subagencyContractRelation != null) {
                    Set<String> fopUids = subagencyContractRelation.getFops().stream().map(BaseIdentity::getUid).collect(Collectors.toSet());
                    hasSubagencyShipment = it.getFopDetalizations().entrySet().stream()
                            .filter(item -> fopUids.contains(item.getKey()))
                            .flatMap(item -> item.getValue().getComponents().stream())
                            .anyMatch(item -> item.getShipment() != null);
                }

                String name = handler.getTravellers(it).stream().map(Traveller::getName)
                        .filter(TextUtil::nonBlank).sorted().collect(Collectors.joining(", "));
                result.add(new JoinProductData(bookingRef, it.getUid(), sbName.toString(),
                        bookingCtr.getEntity().getCustomerProfile(), payers,
                        GeneralProductHelper.getAgency(it), GeneralProductHelper.getSubagency(it), name,
                        hasClientShipment, hasSubagencyShipment));
            });
        }
        return result;
    }

    @Override
    public String getBlankOwnerCode(ServiceInvocationContext ctx, EntityReference<Organization> orgRef) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-getBlankOwnerCode");
        try {
            checkContext(ctx);
            if (orgRef == null) {
                return null;
            }
            return HotelProductHelper.getBlankOwnerCode(orgRef);
        } catch (Exception ex) {
            log.error("Failed to get blank owner code", ex);
            throw new ServiceException("Failed to get blank owner code", ex);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public AirItineraryReceiptData getAirItineraryReceiptData(ServiceInvocationContext serviceInvocationContext, NestedEntityReference<BookingFile, Product> productReference) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-getAirItineraryReceiptData");
        try {
            checkContext(serviceInvocationContext);

            Product product = EntityStorageHelper.resolve(productReference);
            if (product == null) {
                return null;
            }

            RuleProxy<ProductPropertySet, ProductCommissionActionSet> ruleProxy = AirRulesHelper.applyContracts(product, new ArrayList<>(), ContractType.CLIENT);
            if (ruleProxy == null || ruleProxy.getActionSet().getItineraryReceiptData() == null) {
                return null;
            }

            return checkedAirItineraryReceiptData(ruleProxy.getActionSet().getItineraryReceiptData());
        } catch (Exception exception) {
            log.error("Failed to get air itinerary receipt data", exception);
            throw new ServiceException("Failed to get air itinerary receipt data");
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    private AirItineraryReceiptData checkedAirItineraryReceiptData(AirItineraryReceiptData itineraryReceiptData) {
        itineraryReceiptData.getTemplates().removeIf(templateRef -> EntityStorage.get().resolve(templateRef) == null);
        return !itineraryReceiptData.getTemplates().isEmpty() ? itineraryReceiptData : null;
    }

    @Override
    public HotelVoucherData getHotelVoucherData(ServiceInvocationContext serviceInvocationContext, NestedEntityReference<BookingFile, HotelProduct> productReference) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-getHotelVoucherData");
        try {
            checkContext(serviceInvocationContext);

            HotelProduct product = EntityStorageHelper.resolve(productReference);
            if (product == null) {
                return null;
            }

            List<Message> messages = new ArrayList<>();
            List<EntityContainer<Contract>> contracts = HotelRulesHelper.getContracts(product, null, messages);
            RuleProxy<HotelPropertySet, HotelActionSet> ruleProxy =
                    HotelRulesHelper.applyContracts(product, contracts, messages);
            if (ruleProxy == null) {
                return null;
            }

            return ruleProxy.getActionSet().getHotelVoucherData();
        } catch (Exception exception) {
            log.error("Failed to get hotel voucher data");
            throw new ServiceException("Failed to get hotel voucher data");
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public Collection<EntityReference<TemplateDocument>> getTemplateDocuments(ServiceInvocationContext serviceInvocationContext, BaseProduct baseProduct, EntityReference<BookingFile> bfReference) throws Exception {
        DebugUtil.setThreadName("BookingFileServiceImpl-getTemplateDocuments");
        try {
            checkContext(serviceInvocationContext);

            EntityContainer<BookingFile> bfContainer = EntityStorage.get().resolve(bfReference);
            if (bfContainer == null) {
                return Collections.emptyList();
            }
            if (baseProduct instanceof Transfer) {
                Transfer product = (Transfer) baseProduct;
                RulesProductHandler<Transfer, TransferPropertySet, TransferActionSet> transferHandler =
                        TransferRulesHandler.get().createRulesHandler();
                RuleProxy<TransferPropertySet, TransferActionSet> ruleProxy =
                        GeneralProductRulesHelper.applyRules(product, bfContainer, transferHandler,
                                new ArrayList<>(), null, null, true, false, true);

                if (ruleProxy != null) {
                    return ruleProxy.getActionSet().getReceiptTemplates();
                }
            }

            if (baseProduct instanceof AeroexpressTicket) {
                AeroexpressTicket product = (AeroexpressTicket) baseProduct;
                AeroexpressTicketRulesHandler aeroexpressRulesHandler = Environment.getPublished(ServerHandlersRegistry.class)
                        .getAllRulesHandlers().stream()
                        .filter(rulesHandler -> AeroexpressTicketRulesHandler.ID.equals(rulesHandler.getId()))
                        .map(AeroexpressTicketRulesHandler.class::cast)
                        .findFirst().orElseThrow(() -> new Exception("AeroexpressTicketRulesHandler not found in registry"));
                RulesProductHandler<AeroexpressTicket, AeroexpressTicketPropertySet, AeroexpressTicketActionSet> aeroexpressHandler =
                        aeroexpressRulesHandler.createRulesHandler();
                RuleProxy<AeroexpressTicketPropertySet, AeroexpressTicketActionSet> ruleProxy =
                        GeneralProductRulesHelper.applyRules(product, bfContainer, aeroexpressHandler,
                                new ArrayList<>(), null, null, true, false, true);

                if (ruleProxy != null) {
                    return ruleProxy.getActionSet().getReceiptTemplates();
                }
            }

            return Collections.emptyList();
        } catch (Exception exception) {
            log.error("Failed to get template document");
            throw new ServiceException("Failed to get template document");
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public BaseProduct getProductByUid(ServiceInvocationContext serviceInvocationContext, String uid) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-getProductByUid");
        try {
            checkContext(serviceInvocationContext);

            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq("navigationKey", uid));
            List<CommonProductIndex> indices = EntityStorage.get().search(
                    CommonProductIndex.class, query).getData();
            for (CommonProductIndex index : indices) {
                EntityReference<BookingFile> bfRef = index.getSource();
                EntityContainer<BookingFile> bfCtr = EntityStorage.get().resolve(bfRef);
                if (bfCtr != null) {
                    BaseProduct product = bfCtr.getEntity().getReservations().stream()
                            .flatMap(item -> item.getProducts().stream())
                            .filter(item -> uid.equals(item.getUid()))
                            .findFirst()
                            .orElse(null);
                    if (product != null) {
                        return product;
                    }
                }
            }
            return null;
        } catch (Exception exception) {
            log.error("Failed to get product by id");
            throw new ServiceException("Failed to get product by id");
        } finally {
            DebugUtil.restoreThreadName();
        }
    }
}
