/*
 * Moves railway products of a booking file between the model and the booking-file UI data.
 * populateSupplement turns each RailwayProduct found in the reservations into a
 * RailwayProductUIData with parties, transportation type, validation flags, FOP rows, commission
 * handlers and contracts, and appends it to the supplement's product list. populateEntity matches
 * UI entries back to model products by related product UID. It rewrites parties first, then each
 * contract relation's commissions, fees and FOPs, then contracts and vendor finance data. During
 * the rewrite a relation keeps its discount rows, reuses earlier commission objects by UID, and
 * gets new RailwayProductFop objects linked only to earlier commissions still present. FOP amounts
 * travel as a Money value with its currency in both directions.
 */
package com.evtavan.xtrip.server.fx.railway.handler.supplement;

import com.evtavan.xtrip.common.fx.railway.model.uidata.RailwayProductUIData;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.booking.uidata.CommissionsDiscountsFeesUIDataHandler;
import com.evtavan.xtrip.common.model.booking.uidata.CommissionsUIData;
import com.evtavan.xtrip.common.model.booking.uidata.FeesUIData;
import com.evtavan.xtrip.common.model.booking.uidata.ProductFopUIData;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.server.fx.supplements.SupplementHandler;
import com.evtavan.xtrip.server.fx.supplements.handlers.GeneralProductSupplementHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

class RailwayProductSupplementHandler extends GeneralProductSupplementHandler
        implements SupplementHandler<BookingFile, BookingFileUIData> {
    @Override
    public double getPriority() {
        return 30.0;
    }

    @Override
    public Class<BookingFile> getEntityClass() {
        return BookingFile.class;
    }

    @Override
    public Class<BookingFileUIData> getSupplementClass() {
        return BookingFileUIData.class;
    }

    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        // The supplier is the supplement's existing product list, so the new entries are appended
        // and earlier entries stay.
        ctr.getEntity().getReservations().stream().
                flatMap(reservation -> reservation.getProducts().stream()).
                filter(product -> product instanceof RailwayProduct).
                map(prod -> createProductUIData((RailwayProduct) prod, ctr.getEntity())).
                collect(Collectors.toCollection(supplement::getProducts));
    }

    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        // Two railway products with the same UID make Collectors.toMap throw
        // IllegalStateException, so nothing is saved.
        Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream().
                flatMap(r -> r.getProducts().stream()).
                filter(product -> product instanceof RailwayProduct).
                collect(Collectors.toMap(BaseIdentity::getUid, product -> product));
        // Entries of other UI types, and entries whose related UID names no model railway product,
        // are ignored.
        supplement.getProducts().forEach(product -> {
            if (product instanceof RailwayProductUIData) {
                if (modelProducts.containsKey(product.getRelatedProductUID())) {
                    saveData((RailwayProduct) modelProducts.get(product.getRelatedProductUID()), (RailwayProductUIData) product);
                }
            }
        });
    }

    /**
     * The transportation type shown in the UI data is not written back here. Commission and FOP
     * rebuilding runs before the inherited contract and vendor finance saves.
     */
    private void saveData(RailwayProduct product, RailwayProductUIData productData) {
        RailwayProductHelper.setAgency(product, productData.getAgency());
        RailwayProductHelper.setSubagency(product, productData.getSubagency());
        RailwayProductHelper.setSupplier(product, productData.getSupplier());
        convertUIFops(product, productData);
        saveContracts(product, productData);
        saveVendorFinanceDocumentsData(product, productData);
    }

    private void convertUIFops(RailwayProduct product, RailwayProductUIData productData) {
        List<RailwayProductContractRelationData> contractRelations = RailwayProductHelper.getContractRelations(product);
        contractRelations.forEach(relation -> saveCommissionsAndFeesAndFops(relation, productData, product));
    }

    /**
     * Rebuilds each relation's commissions and FOPs from the UI data, filtered by the contract
     * type derived from the relation description. The relation's discount rows, which are not
     * taken from the UI data, are kept.
     */
    private void saveCommissionsAndFeesAndFops(RailwayProductContractRelationData relation, RailwayProductUIData supplement, RailwayProduct product) {
        // Only UI handlers and UI FOPs with this contract type are written into this relation.
        ContractType relationContractType = GeneralProductHelper.getContractType(relation.getDescription());
        relation.getFops();
        //old saved Commissions to search with UID
        Map<String, GeneralProductCommission> oldCommissions = relation.getCommissions().stream().
                collect(Collectors.toMap(BaseIdentity::getUid, UnaryOperator.identity()));
        // Discounts are copied before the clear and re-added first, so the rebuilt list reads
        // discounts, then handler commissions, then handler fees.
        List<GeneralProductCommission> discounts = new ArrayList<>(GeneralProductHelper.filterCommissions(relation.getCommissions(),
                GeneralProductHelper.discountPropertyTypes, null, null));
        relation.getFops().clear();
        relation.getCommissions().clear();
        relation.getCommissions().addAll(discounts);
        // A null handler contract type throws a NullPointerException on equals.
        supplement.getCommissionDiscountFeeHandlers().stream().
                filter(handler -> handler.getContractType().equals(relationContractType)).
                forEach(handler -> {

                    saveCommissions(handler.getCommissions(), oldCommissions, handler, relation);
                    saveFees(handler.getFees(), oldCommissions, handler, relation);
                });
        // FOPs link only to commissions present in the map taken before clearing that are still
        // in the relation. A null UI contract type throws on equals.
        oldCommissions.values().retainAll(relation.getCommissions());
        supplement.getFopsList().stream().
                filter(productFopUIData -> productFopUIData.getContractType().equals(relationContractType)).
                map(uiFop -> toFop(uiFop, oldCommissions)).
                collect(Collectors.toCollection(relation::getFops));
    }

    /**
     * A new FOP is built on each save, with the amount and currency as a Money value and no
     * equivalent amount. Commissions come in the map's iteration order, and UIDs without a
     * surviving commission are skipped.
     */
    private RailwayProductFop toFop(ProductFopUIData productFopUIData, Map<String, GeneralProductCommission> commissions) {
        List<GeneralProductCommission> fopCommissions = commissions.values().stream().
                filter(commission -> productFopUIData.getCommissionUids().contains(commission.getUid())).
                collect(Collectors.toList());

        RailwayProductFop result = new RailwayProductFop();
        result.setUid(productFopUIData.getUid());
        result.setAgent(productFopUIData.getAgent());
        result.setOperationDate(productFopUIData.getOperationDate());
        result.setPayer(productFopUIData.getPayer());
        result.setRefused(productFopUIData.isRefused());
        result.setRelatedTicketNumber(productFopUIData.getNumber());
        result.setType(productFopUIData.getPaymentType());
        Money money = new Money();
        money.setValue(productFopUIData.getAmount());
        money.setCurrency(productFopUIData.getCurrency());
        result.setAmount(money);
        result.getCommissions().addAll(fopCommissions);
        result.setCard(productFopUIData.getCard());
        return result;
    }

    /**
     * Appends one commission row per UI fee. The earlier object with a matching UID is reused and
     * overwritten, otherwise a new one is created. Its properties come from the fee property, and
     * its contract type comes from the handler.
     */
    private void saveFees(List<FeesUIData> uiFees, Map<String, GeneralProductCommission> oldCommissions,
                          CommissionsDiscountsFeesUIDataHandler handler, RailwayProductContractRelationData relation) {
        uiFees.stream()
                .map(uiCommission -> {
                    GeneralProductCommission result = oldCommissions.get(uiCommission.getUid());
                    if (result == null) {
                        result = new GeneralProductCommission();
                    }
                    BigDecimal amount = uiCommission.getAmount();
                    convertUiAmount(result, amount, uiCommission.getCurrency());
                    result.setRate(uiCommission.getRate());
                    result.setEquivalentAmount(uiCommission.getEquivalentAmount());
                    result.setContractType(handler.getContractType());
                    result.setCommissionProperties(uiCommission.getFeeProperty());
                    return result;
                })
                .collect(Collectors.toCollection(relation::getCommissions));
    }

    /**
     * Uses the same reuse-or-create rule as saveFees for the handler's commission rows, with the
     * commission property as their properties. It runs before saveFees for each handler.
     */
    private void saveCommissions(List<CommissionsUIData> commissions, Map<String, GeneralProductCommission> oldCommissions,
                                 CommissionsDiscountsFeesUIDataHandler handler,
                                 RailwayProductContractRelationData relation) {
        commissions.stream().
                map(uiCommission -> {

                    GeneralProductCommission result = oldCommissions.get(uiCommission.getUid());

                    if (result == null) {
                        result = new GeneralProductCommission();
                    }
                    BigDecimal amount = uiCommission.getAmount();
                    convertUiAmount(result, amount, uiCommission.getCurrency());
                    result.setRate(uiCommission.getRate());
                    result.setEquivalentAmount(uiCommission.getEquivalentAmount());
                    result.setCommissionProperties(uiCommission.getCommissionProperty());
                    result.setContractType(handler.getContractType());
                    return result;
                }).
                collect(Collectors.toCollection(relation::getCommissions));
    }

    /**
     * The related product UID links this UI entry back to the model product when populateEntity
     * runs.
     */
    private BaseProductUIData createProductUIData(RailwayProduct product, BookingFile entity) {
        RailwayProductUIData result = new RailwayProductUIData();
        result.setRelatedProductUID(product.getUid());
        result.setSupplier(RailwayProductHelper.getSupplier(product));
        result.setTransportationType(RailwayProductHelper.getTransportationType(product));
        result.setAgency(RailwayProductHelper.getAgency(product));
        result.setSubagency(RailwayProductHelper.getSubagency(product));
        result.setHasErrors(isHavingErrors(product.getValidationMessages(), product));
        result.setHasWarnings(isHavingWarnings(product.getValidationMessages(), product));
        addBaseProductFields(result, product, entity);
        addCommissionsAndFops(result, product);
        addContracts(result, product);
        return result;
    }

    /**
     * Adds FOP rows for each contract relation, and accumulates every relation's commissions into
     * one shared handler list that is attached to the UI data after the loop.
     */
    private void addCommissionsAndFops(BaseProductUIData uiData, RailwayProduct product) {
        List<RailwayProductContractRelationData> relations = RailwayProductHelper.getContractRelations(product);
        List<CommissionsDiscountsFeesUIDataHandler> handlers = new ArrayList<>();
        for (RailwayProductContractRelationData relation : relations) {
            // The commission UIDs of all FOPs in the relation, read through getValue and cast. A
            // commission shared by two FOPs is listed twice.
            List<String> commissionsUidList = relation.getFops().stream()
                    .flatMap(fop -> ((List<GeneralProductCommission>) fop.getValue("commissions")).stream())
                    .map(BaseIdentity::getUid)
                    .collect(Collectors.toList());
            List<ProductFopUIData> fopData = buildProductFopUIDataList(relation, product.getStatus(), commissionsUidList);
            uiData.getFopsList().addAll(fopData);
            updateHandlers(product, handlers, relation, relation.getCommissions(), false, null);
        }
        uiData.getCommissionDiscountFeeHandlers().addAll(handlers);
    }

    /**
     * The cast throws ClassCastException for any FOP that is not a RailwayProductFop. The category
     * comes from the railway helper rather than from commission properties.
     */
    @Override
    protected ProductFopUIData buildBaseProductFopUIData(Fop productFop) {
        ProductFopUIData fopUiData = super.buildBaseProductFopUIData(productFop);
        fopUiData.setCategory(RailwayProductHelper.getProductFopCategory((RailwayProductFop) productFop));

        EntityReference<Person> agent = productFop.getValue("agent");
        Date operationDate = productFop.getValue("operationDate");
        Boolean refused = productFop.getValue("refused");
        String relatedTicketNumber = productFop.getValue("relatedTicketNumber");
        EntityReference<Organization> payer = productFop.getValue("payer");

        // Amount and currency are read from the Money value that toFop builds. With no Money set,
        // both stay as the base row left them.
        Money amount = ((RailwayProductFop)productFop).getAmount();
        if (amount != null) {
            fopUiData.setAmount(amount.getValue());
            fopUiData.setCurrency(amount.getCurrency());
        }
        fopUiData.setAgent(agent);
        fopUiData.setOperationDate(operationDate);
        fopUiData.setRefused(refused);
        fopUiData.setNumber(relatedTicketNumber);
        fopUiData.setPayer(payer);
        return fopUiData;
    }
}
