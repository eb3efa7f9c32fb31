/*
 * Fills missing cost codes on the products of a booking file each time the file is saved. onSave
 * collects the products that carry statistical data and feeds that one list through up to three
 * steps. Common cost codes that have a single value across products are copied into new products.
 * Then, if the matching preferences are on, defaults come from traveller profiles, and codes are
 * copied from the same traveller's other products. All steps change the statistical data in place
 * and share the client organization through one LazyValueHolder. They also share the previous
 * stored container, which tells new products from existing ones by uid.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.TravellerCostCodes;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCostCode;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.LazyValueHolder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Save-time interceptor for booking files; it works only on the containers passed to onSave, and
 * onDelete does nothing.
 */
public class DefaultCostCodesInterceptor implements EntityInterceptor {

    @Override
    public double getPriority() {
        return 100;
    }

    /**
     * Returns at once for any entity other than a BookingFile, or when the file has no customer
     * profile, because every later step needs the client organization's cost code properties.
     */
    public void onSave(SessionCallback ss, EntityContainer<?> data) {
        if (!BookingFile.class.equals(data.getEntityType())) return;
        // The unchecked cast depends on the entity-type check on the line above.
        EntityContainer<BookingFile> currentBookingFile = (EntityContainer<BookingFile>) data;
        if(currentBookingFile.getEntity().getCustomerProfile()==null) return;
        // May be null. Each helper checks for null and then treats every product as new, so
        // new-only logic applies to the whole file.
        EntityContainer<BookingFile> oldBookingFile =
                LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();
        // Resolution is deferred until a step calls get(). Each step returns early when the client
        // is null or has no cost code properties.
        LazyValueHolder<EntityContainer<Organization>> clientHolder =
                new LazyValueHolder<>(() -> EntityStorage.get().resolve(currentBookingFile.getEntity().getCustomerProfile()));

        // Only products whose handler reports statistical data as available are collected.
        // Products filtered out here never receive codes, though updateProductFromOtherProducts
        // still reads them as sources.
        List<BaseProduct> currentProducts = currentBookingFile.getEntity().getReservations().stream()
                .flatMap(res -> res.getProducts().stream())
                .filter(p -> ProductHandler.of(p).isStatisticalDataAvailable(p))
                .collect(Collectors.toList());

        // Runs regardless of preferences and before the profile step. Common codes are therefore
        // already present when profile defaults are merged into new products, where existing codes
        // take precedence.
        fillCommonCostCodes(currentProducts, clientHolder, oldBookingFile);

        // The preference defaults to false, so profile defaults are applied only when it is
        // explicitly enabled.
        if(DictHelper.getPreferenceValue(PreferenceKey.FILL_DEFAULT_COST_CODES, false)){
            for (BaseProduct currentProduct : currentProducts) {
                updateProductFromProfile(currentProduct, ProductHandler.of(currentProduct), clientHolder, oldBookingFile);
            }
        }
        // Runs after the profile step, so codes copied from other products can include defaults
        // that step has just filled in.
        if(DictHelper.getPreferenceValue(PreferenceKey.FILL_DEFAULT_COST_CODES_FROM_PRODUCTS, false)){
            for (BaseProduct currentProduct : currentProducts) {
                updateProductFromOtherProducts(currentProduct, ProductHandler.of(currentProduct),
                        clientHolder, currentBookingFile, oldBookingFile);
            }
        }
    }

    /**
     * Copies a traveller's cost codes from the file's other products into a new product. Products
     * with no travellers, or already present in the old file, are left alone. Other products are
     * visited in reservation order, and for each property the first code found is kept.
     */
    private void updateProductFromOtherProducts(BaseProduct currentProduct, ProductHandler<BaseProduct> handler,
                                                LazyValueHolder<EntityContainer<Organization>> clientHolder,
                                                EntityContainer<BookingFile> currentBookingFile,
                                                EntityContainer<BookingFile> oldBookingFile) {
        Collection<Traveller> currentTravellers = handler.getTravellers(currentProduct);
        if (currentTravellers.isEmpty()) return;
        if (oldBookingFile != null) {
            BaseProduct previousProduct = BookingHelper.findProductByUid(currentProduct.getUid(), oldBookingFile.getEntity());
            if (previousProduct != null) return;
        }
        // This creates statistical data when it is missing, before the client check below. A new
        // product can therefore be left with an empty statistical data object when the method
        // returns at the client check.
        StatisticalData currentStatisticalData = getStatisticalData(handler, currentProduct);
        // Sources come from every reservation, including products excluded from currentProducts.
        // Only the current product, matched by uid, is skipped.
        List<BaseProduct> products = currentBookingFile.getEntity().getReservations().stream()
                .flatMap(res -> res.getProducts().stream())
                .filter(p -> !currentProduct.getUid().equals(p.getUid()))
                .collect(Collectors.toList());
        EntityContainer<Organization> client = clientHolder.get();
        if (client == null || client.getEntity().getCostCodeProperties().isEmpty()) return;
        for (Traveller currentTraveller : currentTravellers) {
            // A placeholder entry is added to the list right away so merges can fill it. If it is
            // still empty at the end, it is removed again.
            TravellerCostCodes currentTravellerCostCodes =
                    currentStatisticalData.getTravellerCostCodes().stream()
                            .filter(tcc -> currentTraveller.equals(tcc.getTraveller())).findFirst().orElseGet(() -> {
                                TravellerCostCodes newTravellerCostCodes =
                                        new TravellerCostCodes();
                                newTravellerCostCodes.setTraveller(currentTraveller);
                                currentStatisticalData.getTravellerCostCodes().add(newTravellerCostCodes);
                                return newTravellerCostCodes;
                            });
            // найти данные пассажира в других продуктах и скопировать если пустые
            for (BaseProduct product : products) {
                // Read on every pass, so each merge builds on the codes already gathered. Codes
                // from an earlier product win over later ones for the same property.
                List<CostCode> costCodes = currentTravellerCostCodes.getCostCodes();
                ProductHandler<BaseProduct> productHandler = ProductHandler.of(product);
                StatisticalData statisticalData = productHandler.getStatisticalData(product);
                if (statisticalData == null || statisticalData.getTravellerCostCodes().isEmpty()) continue;
                Collection<Traveller> travellers = productHandler.getTravellers(product);
                // An exact traveller match is preferred. Otherwise the first traveller whose
                // passenger reference matches by MiscUtil.equals is used. The fallback stream is
                // built eagerly, but it changes the result only when no exact match exists.
                Traveller traveller = travellers.stream()
                        .filter(t -> t.equals(currentTraveller)).findFirst()
                        .orElse(travellers.stream()
                                .filter(t -> MiscUtil.equals(t.getPassenger(), currentTraveller.getPassenger(), false))
                                .findFirst().orElse(null));
                if(traveller==null) continue;
                TravellerCostCodes travellerCostCodes = statisticalData.getTravellerCostCodes().stream()
                        .filter(tcc -> traveller.equals(tcc.getTraveller())).findFirst().orElse(null);
                if(travellerCostCodes == null || travellerCostCodes.getCostCodes().isEmpty()) continue;
                // The current codes are the main list. The other product adds only properties that
                // are missing and belong to the client, and fills values that are blank.
                List<CostCode> mergedCostCodes = mergeCostCodes(costCodes, travellerCostCodes.getCostCodes(), client);
                currentTravellerCostCodes.getCostCodes().clear();
                currentTravellerCostCodes.getCostCodes().addAll(mergedCostCodes);
            }
        }
        // Removes placeholders that gained nothing, along with any entry that was already empty.
        currentStatisticalData.getTravellerCostCodes().removeIf(tcc -> tcc.getCostCodes().isEmpty());
    }

    /**
     * Adds a traveller's profile defaults to a product. Existing products are reprocessed only
     * when their set of passenger profiles has changed. isNewProduct decides whether the current
     * codes or the defaults take precedence in the merge.
     */
    private void updateProductFromProfile(BaseProduct currentProduct,
                                          ProductHandler<BaseProduct> handler,
                                          LazyValueHolder<EntityContainer<Organization>> clientHolder,
                                          EntityContainer<BookingFile> oldBookingFile) {
        Collection<Traveller> currentTravellers = handler.getTravellers(currentProduct);
        List<EntityReference<Person>> currentPassengerProfiles = currentTravellers.stream()
                .map(Traveller::getPassenger).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        // Travellers without a passenger profile cannot yield defaults, so a product with none of
        // them is left untouched, and no statistical data is created for it.
        if (currentPassengerProfiles.isEmpty()) return;
        StatisticalData statisticalData = handler.getStatisticalData(currentProduct);
        // Stays true when there is no old file or the uid is not found in it.
        boolean isNewProduct = true;
        if (oldBookingFile != null) {
            BaseProduct previousProduct = BookingHelper.findProductByUid(currentProduct.getUid(), oldBookingFile.getEntity());
            if (previousProduct != null) {
                isNewProduct = false;
                Collection<Traveller> previousTravellers = handler.getTravellers(previousProduct);
                List<EntityReference<Person>> previousPassengerProfiles = previousTravellers.stream()
                        .map(Traveller::getPassenger).filter(Objects::nonNull).distinct().collect(Collectors.toList());
                // Same passenger profiles as before, compared by CollectionUtil.equals, means the
                // codes stay as the user left them.
                if (CollectionUtil.equals(currentPassengerProfiles, previousPassengerProfiles, true)) return;
            }
        }
        // Statistical data is created only after the early returns above, so unchanged products
        // are not altered.
        if (statisticalData == null) {
            handler.newStatisticalData(currentProduct);
            statisticalData = handler.getStatisticalData(currentProduct);
        }
        for (Traveller currentTraveller : currentTravellers) {
            if (currentTraveller.getPassenger() == null) continue;
            // Uses return rather than continue, because without client properties no traveller can
            // receive defaults.
            EntityContainer<Organization> client = clientHolder.get();
            if (client == null || client.getEntity().getCostCodeProperties().isEmpty()) return;
            EntityContainer<Person> person = EntityStorage.get().resolve(currentTraveller.getPassenger());
            if (person == null) continue;
            // Codes from a refunded product's predecessor, or from the products related to a sold
            // air MCO, give values for properties that have no sabre value.
            List<CostCode> costCodes = getCostCodesRelatedProduct(currentProduct, handler, currentTraveller);
            TravellerCostCodes defaultCostCodes =
                    getDefaultCostCodes(client, person, currentTraveller, costCodes);
            if (defaultCostCodes.getCostCodes().isEmpty()) continue;
            TravellerCostCodes currentTravellerCostCodes =
                    statisticalData.getTravellerCostCodes().stream()
                            .filter(tcc -> currentTraveller.equals(tcc.getTraveller())).findFirst().orElse(null);
            // For a new product, existing codes win and the defaults fill gaps. For an existing
            // product whose passengers changed, the defaults win and the old codes only fill
            // properties the defaults lack.
            if (currentTravellerCostCodes != null) {
                List<CostCode> mergedCostCodes =
                        mergeCostCodes(
                                currentTravellerCostCodes.getCostCodes(), defaultCostCodes.getCostCodes(), client,
                                isNewProduct);
                currentTravellerCostCodes.getCostCodes().clear();
                currentTravellerCostCodes.getCostCodes().addAll(mergedCostCodes);
            } else {
                // The freshly built TravellerCostCodes is attached as is, because
                // getDefaultCostCodes already set its traveller.
                statisticalData.getTravellerCostCodes().add(defaultCostCodes);
            }
        }
    }

    /**
     * Finds cost codes whose properties are flagged common and on which every product agrees, then
     * merges them into the travellers of new products. Codes with all three values blank are
     * ignored, so an empty code on one product does not block agreement.
     */
    private void fillCommonCostCodes(List<BaseProduct> currentProducts,
                                     LazyValueHolder<EntityContainer<Organization>> clientHolder,
                                     EntityContainer<BookingFile> oldBookingFile){
        EntityContainer<Organization> client = clientHolder.get();
        if (client == null || client.getEntity().getCostCodeProperties().isEmpty()) return;
        List<CostCode> commonCostCodes = new ArrayList<>();
        // Grouping relies on the equals and hashCode of CostCodeProperties, and codes from all
        // travellers of all products fall into one group per property.
        Map<CostCodeProperties, List<CostCode>> groupedCommonCostCodes
                = currentProducts.stream()
                .map(p -> ProductHandler.of(p).getStatisticalData(p))
                .filter(Objects::nonNull)
                .map(StatisticsHelper::getAllCostCodes)
                .flatMap(Collection::stream)
                .filter(cc -> cc.getCostCodeProperties() != null && cc.getCostCodeProperties().isCommon()
                        && (TextUtil.nonBlank(cc.getValue()) || TextUtil.nonBlank(cc.getLocalValue())
                        || TextUtil.nonBlank(cc.getEnglishValue()))
                )
                .collect(Collectors.groupingBy(CostCode::getCostCodeProperties, Collectors.toList()));
        for (Map.Entry<CostCodeProperties, List<CostCode>> entry : groupedCommonCostCodes.entrySet()) {
            // Keeps one code per distinct value as judged by equalsCostCodeValues with argument 1.
            // If two products hold "A" and "A", the size is 1 and the code is common. If they hold
            // "A" and "B", the size is 2 and the property is skipped.
            List<CostCode> costCodes = new ArrayList<>();
            entry.getValue().forEach(cc -> {
                if(costCodes.stream().noneMatch(c -> StatisticsHelper.equalsCostCodeValues(c, cc, 1))) {
                    costCodes.add(cc);
                }
            });
            if (costCodes.size() == 1) {
                // The values are taken from the whole group by getFulfilledCostCode, not from the
                // deduplicated list. They are copied into a new CostCode so products do not share
                // one instance.
                CostCode fulfilledCostCode = StatisticsHelper.getFulfilledCostCode(entry.getValue());
                CostCode costCode = new CostCode();
                costCode.setCostCodeProperties(entry.getKey());
                costCode.setValue(fulfilledCostCode.getValue());
                costCode.setLocalValue(fulfilledCostCode.getLocalValue());
                costCode.setEnglishValue(fulfilledCostCode.getEnglishValue());
                commonCostCodes.add(costCode);
            }
        }
        if(commonCostCodes.isEmpty()) return;
        for (BaseProduct currentProduct : currentProducts) {
            // пропускаем старые продукты
            if (oldBookingFile != null) {
                BaseProduct previousProduct = BookingHelper.findProductByUid(currentProduct.getUid(), oldBookingFile.getEntity());
                if (previousProduct != null) continue;
            }
            ProductHandler<BaseProduct> handler = ProductHandler.of(currentProduct);
            // Statistical data is created if it is missing, and every traveller gets an entry,
            // created on demand like the placeholders in updateProductFromOtherProducts.
            StatisticalData statisticalData = getStatisticalData(handler, currentProduct);
            Collection<Traveller> travellers = handler.getTravellers(currentProduct);
            for (Traveller traveller : travellers) {
                TravellerCostCodes travellerCostCodes = statisticalData.getTravellerCostCodes().stream()
                        .filter(tcc -> traveller.equals(tcc.getTraveller()))
                        .findFirst().orElseGet(() -> {
                            TravellerCostCodes newTravellerCostCodes =
                                    new TravellerCostCodes();
                            newTravellerCostCodes.setTraveller(traveller);
                            statisticalData.getTravellerCostCodes().add(newTravellerCostCodes);
                            return newTravellerCostCodes;
                        });
                List<CostCode> costCodes = travellerCostCodes.getCostCodes();
                // The traveller's existing codes are the main list. Common codes are added only
                // for properties that are absent and belong to the client, and they fill blank
                // values of existing codes.
                List<CostCode> mergeCostCodes = mergeCostCodes(costCodes, commonCostCodes, client);
                travellerCostCodes.getCostCodes().clear();
                travellerCostCodes.getCostCodes().addAll(mergeCostCodes);
            }
        }
    }

    /**
     * Deletion needs no cost code work; codes are filled only on save.
     */
    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) {
    }

    /**
     * Builds one traveller's default codes from the client's properties that pass
     * StatisticsHelper.testCostCodeProperties at the current time. A property with a matching
     * person code takes the person's values. Any other property takes its sabre value, or the
     * values of a related product's code; if neither gives a value, it is skipped.
     */
    private TravellerCostCodes getDefaultCostCodes(EntityContainer<Organization> client,
                                                   EntityContainer<Person> person,
                                                   Traveller traveller,
                                                   List<CostCode> costCodes) {
        TravellerCostCodes travellerCostCodes = new TravellerCostCodes();
        travellerCostCodes.setTraveller(traveller);
        EntityReference<Organization> clientReference = client.toReference();
        Date now = new Date();
        List<CostCode> clientCostCodes = client.getEntity().getCostCodes();
        List<PersonCostCode> personCostCodes = person.getEntity().getCostCodes();
        List<CostCodeProperties> clientCostCodeProperties =
                client.getEntity().getCostCodeProperties().stream().filter(ccp ->
                        StatisticsHelper.testCostCodeProperties(ccp, clientCostCodes, personCostCodes, now,
                                (cc, pcc) -> MiscUtil.equals(pcc.getOrganization(), clientReference, false)
                                        && MiscUtil.equals(pcc.getCostCodeProperties(), cc.getCostCodeProperties(), false),
                                (cc, pcc) -> MiscUtil.equals(pcc.getValue(), cc.getValue(), false)
                                        || MiscUtil.equals(pcc.getLocalValue(), cc.getLocalValue(), false)
                                        || MiscUtil.equals(pcc.getEnglishValue(), cc.getEnglishValue(), false)
                        )).collect(Collectors.toList());
        // An explicit iterator allows the removal below. The first person code for this client and
        // property wins, because of the break.
        Iterator<CostCodeProperties> iterator = clientCostCodeProperties.iterator();
        while (iterator.hasNext()) {
            CostCodeProperties costCodeProperties = iterator.next();
            for (PersonCostCode personCostCode : personCostCodes) {
                if (clientReference.equals(personCostCode.getOrganization())
                        && costCodeProperties.equals(personCostCode.getCostCodeProperties())) {
                    String value = personCostCode.getValue();
                    String localValue = personCostCode.getLocalValue();
                    String englishValue = personCostCode.getEnglishValue();
                    // The client's catalogue code with the same value supplies missing
                    // translations. A person code "X" with a blank local value becomes local "Y"
                    // when the client's code "X" has local "Y".
                    CostCode clientCostCode =
                            ProfileHelper.findCostCodeByValue(costCodeProperties, clientCostCodes, value);
                    if(TextUtil.isBlank(localValue) && clientCostCode!=null){
                        localValue = clientCostCode.getLocalValue();
                    }
                    if(TextUtil.isBlank(englishValue) && clientCostCode!=null){
                        englishValue = clientCostCode.getEnglishValue();
                    }
                    CostCode costCode = new CostCode();
                    costCode.setCostCodeProperties(costCodeProperties);
                    costCode.setValue(value);
                    costCode.setLocalValue(localValue);
                    costCode.setEnglishValue(englishValue);
                    travellerCostCodes.getCostCodes().add(costCode);
                    iterator.remove();
                    break;
                }
            }
        }
        // Only properties without a person code for this client remain here.
        for (CostCodeProperties costCodeProperties : clientCostCodeProperties) {
            String sabreValue = costCodeProperties.getSabreValue();
            String localValue = null;
            String englishValue = null;
            // A non-blank sabre value is used as the value, with local and English values left
            // null. A blank sabre value with no related codes still yields a code with a blank
            // value, which a later merge may fill.
            if (TextUtil.isBlank(sabreValue) && CollectionUtil.isNotEmpty(costCodes)) {
                boolean found = false;
                for (CostCode costCode : costCodes) {
                    if ((TextUtil.nonBlank(costCode.getValue())
                            || TextUtil.nonBlank(costCode.getLocalValue())
                            || TextUtil.nonBlank(costCode.getEnglishValue()))
                            && StatisticsHelper.equalsCostCodeProperties(costCode.getCostCodeProperties(), costCodeProperties)) {
                        sabreValue = costCode.getValue();
                        localValue = costCode.getLocalValue();
                        englishValue = costCode.getEnglishValue();
                        found = true;
                        break;
                    }
                }
                // no filled related cost code for these properties: skip them
                if (!found) continue;
            }
            CostCode costCode = new CostCode();
            costCode.setCostCodeProperties(costCodeProperties);
            costCode.setValue(sabreValue);
            costCode.setLocalValue(localValue);
            costCode.setEnglishValue(englishValue);
            travellerCostCodes.getCostCodes().add(costCode);
        }
        return travellerCostCodes;
    }

    /**
     * A refund with a previous product yields that product's codes for the traveller. An air sale
     * with an MCO category yields the first related product with non-empty codes. Every other
     * case, including a refund without a previous product, yields an empty list.
     */
    private static List<CostCode> getCostCodesRelatedProduct(BaseProduct product,
                                                             ProductHandler<BaseProduct> handler,
                                                             Traveller traveller) {
        ProductStatus status = handler.getStatus(product);
        if (MiscUtil.equals(ProductStatus.REFUND, status)) {
            BaseProduct previousProduct = handler.getPreviousProduct(product);
            if (previousProduct != null) {
                return StatisticsHelper.getProductCostCodes(previousProduct, traveller);
            }
        }
        if (ProductStatus.SELL == status && product instanceof Product) {
            Product air = (Product) product;
            if (air.getMcoCategory() != null) {
                return air.getRelatedProducts()
                        .stream()
                        .map(pr -> StatisticsHelper.getProductCostCodes(pr, traveller))
                        .filter(CollectionUtil::isNotEmpty)
                        .findFirst()
                        .orElse(Collections.emptyList());
            }
        }
        return Collections.emptyList();
    }

    /**
     * Swaps which list takes precedence. For a new product the existing codes are the main list;
     * otherwise the defaults are the main list.
     */
    private List<CostCode> mergeCostCodes(List<CostCode> oldCostCodes, List<CostCode> defaultCostCodes,
                                          EntityContainer<Organization> client, boolean isNewProduct) {
        return isNewProduct ? mergeCostCodes(oldCostCodes, defaultCostCodes, client)
                : mergeCostCodes(defaultCostCodes, oldCostCodes, client);
    }

    /**
     * Builds the merged list. Main codes stay first; add codes follow for properties that are
     * missing and belong to the client; blank main values are filled from add codes. Main [P1="A",
     * P2=""] with add [P2="B", P3="C"] gives [P1="A", P2="B", P3="C"].
     */
    private List<CostCode> mergeCostCodes(List<CostCode> mainCostCodes, List<CostCode> addCostCodes,
                                          EntityContainer<Organization> client) {
        // A copy of references only, so the value filling below changes the caller's CostCode
        // objects. Main codes are not filtered by client properties.
        List<CostCode> newCostCodes = new ArrayList<>(mainCostCodes);
        addCostCodes.stream()
                .filter(addCostCode -> client.getEntity().getCostCodeProperties()
                        .contains(addCostCode.getCostCodeProperties())
                        && newCostCodes.stream()
                        .noneMatch(newCostCode -> StatisticsHelper
                                .equalsCostCodeProperties(addCostCode.getCostCodeProperties(), newCostCode.getCostCodeProperties())))
                .forEach(newCostCodes::add);
        // подстановка значений из добавляемых кодов (если значение пустое)
        newCostCodes.stream()
                .filter(newCostCode -> TextUtil.isBlank(newCostCode.getValue()))
                .forEach(newCostCode -> {
                    // A candidate needs at least one non-null value. All three values are copied
                    // together, so a blank local or English value on the candidate replaces the
                    // existing one.
                    CostCode costCode = addCostCodes.stream().filter(addCostCode -> StatisticsHelper
                            .equalsCostCodeProperties(addCostCode.getCostCodeProperties(), newCostCode.getCostCodeProperties()))
                            .filter(cc -> cc.getValue() != null || cc.getLocalValue() != null || cc.getEnglishValue() != null)
                            .findFirst().orElse(null);
                    if (costCode != null) {
                        newCostCode.setValue(costCode.getValue());
                        newCostCode.setLocalValue(costCode.getLocalValue());
                        newCostCode.setEnglishValue(costCode.getEnglishValue());
                    }
                });
        // удаление зависимых (их родитель не присутствует/не заполнен)
        newCostCodes
                .removeIf(costCode -> costCode.getCostCodeProperties().isDependant() && client.getEntity().getCostCodes().stream()
                        .filter(cc -> cc.getRelatedCostCodeProperties().contains(costCode.getCostCodeProperties()))
                        .noneMatch(cc -> newCostCodes.stream().anyMatch(c -> StatisticsHelper.equalsCostCodeValues(cc, c))));
        return newCostCodes;
    }

    /**
     * Returns the product's statistical data, first creating it through the handler when it is
     * missing. The second read relies on newStatisticalData having attached the new object to the
     * product.
     */
    private StatisticalData getStatisticalData(ProductHandler<BaseProduct> handler, BaseProduct product) {
        StatisticalData statisticalData = handler.getStatisticalData(product);
        if (statisticalData == null) {
            handler.newStatisticalData(product);
            statisticalData = handler.getStatisticalData(product);
        }
        return statisticalData;
    }
}
