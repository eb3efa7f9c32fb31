/*
 * Converts each Delivery product in a booking file's reservations into a DeliveryUIData entry, and
 * writes edited entries back onto the matching Delivery. populateSupplement walks all reservation
 * products, keeps Delivery instances and builds one UI item per delivery. Each UI item holds the
 * metro line, the base product fields, the client FOPs, the commission handlers and the contracts.
 * populateEntity finds the model delivery by the UI item's related product UID and hands both to
 * saveData. saveData rebuilds the client commissions, fees and FOPs and then saves the contract
 * and vendor finance document data.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.booking.uidata.CommissionsDiscountsFeesUIDataHandler;
import com.evtavan.xtrip.common.model.booking.uidata.DeliveryUIData;
import com.evtavan.xtrip.common.model.booking.uidata.ProductFopUIData;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.delivery.MetroStation;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.DeliveryHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

class DeliveryProductSupplementHandler extends GeneralProductSupplementHandler {

    @Override
    public double getPriority() {
        return 30;
    }

    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr,
                                   BookingFileUIData supplement) {
        // toCollection uses the list returned by supplement.getProducts() as its target, so the
        // delivery items are appended after any products already there rather than replacing them.
        ctr.getEntity().getReservations().stream()
                .flatMap(reservation -> reservation.getProducts().stream())
                .filter(product -> product instanceof Delivery)
                .map(prod -> createDeliveryUIData(ctr.getEntity(), (Delivery) prod))
                .collect(Collectors.toCollection(supplement::getProducts));
    }

    @Override
    public void populateEntity(BookingFileUIData supplement,
                               EntityContainer<BookingFile> ctr) {
        // Only deliveries are keyed, by UID; two products with the same UID make toMap throw
        // IllegalStateException.
        Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(product -> product instanceof Delivery)
                .collect(Collectors.toMap(BaseIdentity::getUid, product -> product));
        // UI items that are not DeliveryUIData, or whose related UID matches no model delivery,
        // are skipped, so this path never creates or deletes a delivery.
        supplement.getProducts().forEach(product -> {
            if (product instanceof DeliveryUIData) {
                if (modelProducts.containsKey(product.getRelatedProductUID())) {
                    saveData((Delivery) modelProducts.get(product.getRelatedProductUID()), (DeliveryUIData) product);
                }
            }
        });
    }

    private DeliveryUIData createDeliveryUIData(BookingFile entity, Delivery product) {
        DeliveryUIData result = new DeliveryUIData();
        // The related UID is the key populateEntity later uses to find the model delivery again.
        result.setRelatedProductUID(product.getUid());
        DictionaryReference<MetroStation> metroStationReference = product.getMetroStation();
        // The metro line stays null when the delivery has no station reference or the cache cannot
        // resolve it.
        MetroStation metroStation = metroStationReference != null ? DictionaryCache.get().resolveReference(metroStationReference) : null;
        result.setMetroLine(metroStation != null ? metroStation.getLine() : null);
        addBaseProductFields(result, product, entity);
        addCommissionsAndFops(result, product);
        addContracts(result, product);
        return result;
    }

    private void addCommissionsAndFops(DeliveryUIData result, Delivery product) {
        ProductHandler<Delivery> productHandler = HandlersRegistry.get().findProductHandler(Delivery.class);
        List<GeneralProductContractRelationData> contractRelations = productHandler.getUnmodifiableContractRelations(product);
        List<CommissionsDiscountsFeesUIDataHandler> handlers = new ArrayList<>();
        // The first contract relation is taken as the client relation, so the product must have at
        // least one relation; get(0) on an empty list throws IndexOutOfBoundsException.
        GeneralProductContractRelationData clientRelation = contractRelations.get(0);
        // The FOP UI rows are built from the client relation, the delivery's status and the UIDs
        // of that relation's commissions.
        List<ProductFopUIData> fopData = buildProductFopUIDataList(clientRelation, DeliveryHelper.getProductStatus(product),
                clientRelation.getCommissions().stream().map(BaseIdentity::getUid).collect(Collectors.toList()));
        result.getFopsList().addAll(fopData);
        // The empty handlers list is filled by updateHandlers from the client commissions before
        // being copied onto the result.
        updateHandlers(product, handlers, clientRelation, clientRelation.getCommissions(), false, null);
        result.getCommissionDiscountFeeHandlers().addAll(handlers);
    }


    @Override
    protected ProductFopUIData buildBaseProductFopUIData(Fop productFop) {
        ProductFopUIData fopUiData = super.buildBaseProductFopUIData(productFop);
        fopUiData.setCategory(categoryFor((GeneralProductFop) productFop));
        EntityReference<Person> agent = (EntityReference<Person>) productFop.getValue("agent");
        Date operationDate = (Date) productFop.getValue("operationDate");
        Boolean refused = (Boolean) productFop.getValue("refused");
        String relatedTicketNumber = (String) productFop.getValue("relatedTicketNumber");
        EntityReference<Organization> payer = (EntityReference<Organization>) productFop.getValue("payer");
        // The shown amount is overwritten with the equivalent amount rather than the one set by
        // the base method.
        fopUiData.setAmount(((GeneralProductFop) productFop).getEquivalentAmount());
        fopUiData.setAgent(agent);
        fopUiData.setOperationDate(operationDate);
        fopUiData.setRefused(refused);
        // The related ticket number is shown in the FOP's number field.
        fopUiData.setNumber(relatedTicketNumber);
        fopUiData.setPayer(payer);
        return fopUiData;
    }


    private void saveData(Delivery product, DeliveryUIData supplement) {
        // Existing commissions are indexed by UID so a UI row carrying a known UID updates the
        // same object instead of creating a new one; duplicate UIDs make toMap throw.
        Map<String, GeneralProductCommission> oldCommissions = product.getCommissions()
                .stream().collect(Collectors.toMap(BaseIdentity::getUid, UnaryOperator.identity()));
        // Client FOPs and commissions are rebuilt wholly from the UI data; anything the UI does
        // not send is dropped, except the discount rows, which are not taken from the UI data.
        List<GeneralProductCommission> discounts = new ArrayList<>(GeneralProductHelper.filterCommissions(product.getCommissions(),
                GeneralProductHelper.discountPropertyTypes, null, null));
        // The discounts must be copied before the clear, or they would be lost with the rest of
        // the list.
        product.getClientFops().clear();
        product.getCommissions().clear();
        product.getCommissions().addAll(discounts);
        // Every commission row from every handler becomes a CLIENT commission; a row whose UID is
        // unknown gets a fresh GeneralProductCommission.
        supplement.getCommissionDiscountFeeHandlers().stream()
                .flatMap(handler -> handler.getCommissions().stream())
                .map(uiCommission -> {
                    GeneralProductCommission result = oldCommissions.get(uiCommission.getUid());
                    if (result == null) {
                        result = new GeneralProductCommission();
                    }
                    BigDecimal amount = uiCommission.getAmount();
                    convertUiAmount(result, amount, uiCommission.getCurrency());
                    result.setRate(uiCommission.getRate());
                    result.setEquivalentAmount(uiCommission.getEquivalentAmount());
                    result.setCommissionProperties(uiCommission.getCommissionProperty());
                    result.setContractType(ContractType.CLIENT);
                    return result;
                }).collect(Collectors.toCollection(product::getCommissions));
        // Fees are appended to the same commission list as commissions, differing only in taking
        // the fee property.
        supplement.getCommissionDiscountFeeHandlers()
                .stream()
                .flatMap(handler -> handler.getFees().stream())
                .map(uiCommission -> {
                    GeneralProductCommission result = oldCommissions.get(uiCommission.getUid());
                    if (result == null) {
                        result = new GeneralProductCommission();
                    }
                    BigDecimal amount = uiCommission.getAmount();
                    convertUiAmount(result, amount, uiCommission.getCurrency());
                    result.setRate(uiCommission.getRate());
                    result.setEquivalentAmount(uiCommission.getEquivalentAmount());
                    result.setContractType(ContractType.CLIENT);
                    result.setCommissionProperties(uiCommission.getFeeProperty());
                    return result;
                }).collect(Collectors.toCollection(product::getCommissions));
        // This must run after both passes because each FOP is converted against the rebuilt
        // commission list; UI FOPs of any other contract type are not written to the client FOPs.
        supplement.getFopsList().stream()
                .filter(fop -> fop.getContractType().equals(ContractType.CLIENT))
                .map(fop -> convertUiDataToGeneralFop(fop, product.getCommissions()))
                .collect(Collectors.toCollection(product::getClientFops));
        // Contracts and vendor finance documents are saved after the commissions and FOPs are
        // rebuilt.
        saveContracts(product, supplement);
        saveVendorFinanceDocumentsData(product, supplement);
    }
}
