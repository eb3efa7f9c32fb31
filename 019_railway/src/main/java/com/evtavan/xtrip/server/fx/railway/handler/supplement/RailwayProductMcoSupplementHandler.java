/*
 * Moves railway MCO products of a booking file between the model and the booking-file UI data, in
 * both directions. populateSupplement walks the products of every reservation and turns each
 * RailwayMcoProduct into a RailwayMcoProductUIData carrying parties, validation flags, FOP rows,
 * commission handlers and contracts, then appends it to the supplement's product list.
 * populateEntity goes the other way: it matches UI entries to model products by related product
 * UID and writes parties, commissions, fees, FOPs, contracts and vendor finance data back into
 * each matched product. For each contract relation, the save clears the FOPs and commissions but
 * keeps the discount rows, and rebuilds commissions and fees from the UI handlers of the
 * relation's contract type, reusing earlier objects by UID. It then rebuilds FOPs that link only
 * to surviving earlier commissions. The contract type, parsed from the relation description, is
 * the key that pairs UI handlers and UI FOPs with each relation.
 */
package com.evtavan.xtrip.server.fx.railway.handler.supplement;

import com.evtavan.xtrip.common.fx.railway.model.uidata.RailwayMcoProductUIData;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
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
import com.evtavan.xtrip.common.model.system.ProductFopCategory;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayMcoProductHelper;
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

/** MCO product supplement handler that manages UI data conversion and FOP operations.
 * Extends GeneralProductSupplementHandler to provide MCO-specific supplement handling.
 */
public class RailwayProductMcoSupplementHandler extends GeneralProductSupplementHandler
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
        // The supplement's own list getter is used as the collection supplier, so the new UI
        // entries are appended to that list and anything already in it stays.
        ctr.getEntity().getReservations().stream()
                .flatMap(reservation -> reservation.getProducts().stream())
                .filter(product -> product instanceof RailwayMcoProduct)
                .map(prod -> createProductUIData((RailwayMcoProduct) prod, ctr.getEntity()))
                .collect(Collectors.toCollection(supplement::getProducts));
    }

    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        // Collectors.toMap throws IllegalStateException if two MCO products share a UID, which
        // aborts the whole save before anything is written.
        Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(product -> product instanceof RailwayMcoProduct)
                .collect(Collectors.toMap(BaseIdentity::getUid, product -> product));
        // UI entries of other product types are skipped without error, and so are MCO entries
        // whose related product UID matches no model product.
        supplement.getProducts().forEach(product -> {
            if (product instanceof RailwayMcoProductUIData) {
                if (modelProducts.containsKey(product.getRelatedProductUID())) {
                    saveData((RailwayMcoProduct) modelProducts.get(product.getRelatedProductUID()),
                            (RailwayMcoProductUIData) product);
                }
            }
        });
    }

    /**
     * Parties are set first, then each contract relation's commissions, fees and FOPs are rebuilt,
     * and only then do the inherited helpers save contracts and vendor finance documents.
     */
    private void saveData(RailwayMcoProduct product, RailwayMcoProductUIData productData) {
        RailwayMcoProductHelper.setAgency(product, productData.getAgency());
        RailwayMcoProductHelper.setSubagency(product, productData.getSubagency());
        RailwayMcoProductHelper.setSupplier(product, productData.getSupplier());
        convertUIFops(product, productData);
        saveContracts(product, productData);
        saveVendorFinanceDocumentsData(product, productData);
    }

    private void convertUIFops(RailwayMcoProduct product, RailwayMcoProductUIData productData) {
        List<GeneralProductContractRelationData> contractRelations = RailwayMcoProductHelper.getContractRelations(product);
        contractRelations.forEach(relation -> saveCommissionsAndFeesAndFops(relation, productData));
    }

    /**
     * Replaces the relation's commissions and FOPs with those in the UI data, keeping its discount
     * rows, which are not taken from the UI data. Previously saved commission objects are reused
     * when the UI still carries their UID.
     */
    private void saveCommissionsAndFeesAndFops(GeneralProductContractRelationData relation, RailwayMcoProductUIData supplement) {
        // Only UI handlers and UI FOPs whose contract type equals this parsed type are written
        // into this relation; UI items of other types are left for the relations they match.
        ContractType relationContractType = GeneralProductHelper.getContractType(relation.getDescription());
        //old saved Commissions to search with UID
        Map<String, GeneralProductCommission> oldCommissions = relation.getCommissions().stream()
                .collect(Collectors.toMap(BaseIdentity::getUid, UnaryOperator.identity()));
        // Discount rows are copied out before the clear and put back first. After the save, the
        // list reads discounts, then each matching handler's commissions, then that handler's
        // fees.
        List<GeneralProductCommission> discounts = new ArrayList<>(GeneralProductHelper.filterCommissions(relation.getCommissions(),
                GeneralProductHelper.discountPropertyTypes, null, null));
        relation.getFops().clear();
        relation.getCommissions().clear();
        relation.getCommissions().addAll(discounts);
        // A handler whose contract type is null throws a NullPointerException on equals.
        supplement.getCommissionDiscountFeeHandlers().stream()
                .filter(handler -> handler.getContractType().equals(relationContractType))
                .forEach(handler -> {
                    saveCommissions(handler.getCommissions(), oldCommissions, handler, relation);
                    saveFees(handler.getFees(), oldCommissions, handler, relation);
                });
        // FOP commissions are resolved from the map of commissions that existed before this save
        // and are still in the relation. A reused entry is the same object that was placed back
        // into the relation's list above.
        oldCommissions.values().retainAll(relation.getCommissions());
        // A UI FOP with a null contract type throws a NullPointerException here.
        supplement.getFopsList().stream()
                .filter(productFopUIData -> productFopUIData.getContractType().equals(relationContractType))
                .map(uiFop -> toFop(uiFop, oldCommissions))
                .collect(Collectors.toCollection(relation::getFops));
    }

    /**
     * Builds a fresh FOP on every save. Its commissions are picked from the map by the UI's UID
     * list, so their order follows the map's iteration rather than the UI list, and a UID with no
     * surviving commission is dropped silently.
     */
    private GeneralProductFop toFop(ProductFopUIData productFopUIData, Map<String, GeneralProductCommission> commissions) {
        List<GeneralProductCommission> fopCommissions = commissions.values().stream()
                .filter(commission -> productFopUIData.getCommissionUids().contains(commission.getUid()))
                .collect(Collectors.toList());

        GeneralProductFop result = new GeneralProductFop();
        result.setUid(productFopUIData.getUid());
        result.setAgent(productFopUIData.getAgent());
        result.setOperationDate(productFopUIData.getOperationDate());
        // The Money value and the equivalent amount both take the UI amount.
        // buildBaseProductFopUIData reads the equivalent amount back as the UI amount, so the
        // figure round-trips.
        Money money = new Money();
        money.setValue(productFopUIData.getAmount());
        money.setCurrency(productFopUIData.getCurrency());
        result.setAmount(money);
        result.setPayer(productFopUIData.getPayer());
        result.setRefused(productFopUIData.isRefused());
        result.setRelatedTicketNumber(productFopUIData.getNumber());
        result.setType(productFopUIData.getPaymentType());
        result.getCommissions().addAll(fopCommissions);
        result.setCard(productFopUIData.getCard());
        result.setEquivalentAmount(productFopUIData.getAmount());
        return result;
    }

    /**
     * Each UI fee becomes a commission row appended to the relation. The earlier object with the
     * same UID is updated in place, or a new one is created when the UID has no entry. The
     * handler's contract type is stamped on every row, so the row matches the relation it was
     * written into.
     */
    private void saveFees(List<FeesUIData> uiFees, Map<String, GeneralProductCommission> oldCommissions,
                          CommissionsDiscountsFeesUIDataHandler handler, GeneralProductContractRelationData relation) {
        uiFees.stream()
                .map(uiCommission -> {

                    GeneralProductCommission result = oldCommissions.get(uiCommission.getUid());

                    if (result == null) {
                        result = new GeneralProductCommission();
                    }
                    convertUiAmount(result, uiCommission.getAmount(), uiCommission.getCurrency());
                    result.setRate(uiCommission.getRate());
                    result.setEquivalentAmount(uiCommission.getEquivalentAmount());
                    result.setContractType(handler.getContractType());
                    result.setCommissionProperties(uiCommission.getFeeProperty());
                    return result;
                })
                .collect(Collectors.toCollection(relation::getCommissions));
    }

    /**
     * Applies the same reuse-or-create rule as saveFees, but to the handler's commission rows and
     * with their commission property. It runs before saveFees, so commissions precede fees in the
     * relation.
     */
    private void saveCommissions(List<CommissionsUIData> commissions, Map<String, GeneralProductCommission> oldCommissions,
                                 CommissionsDiscountsFeesUIDataHandler handler,
                                 GeneralProductContractRelationData relation) {
        commissions.stream()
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
                    result.setContractType(handler.getContractType());
                    return result;
                })
                .collect(Collectors.toCollection(relation::getCommissions));
    }

    /**
     * The related product UID set here is the key populateEntity later uses to find this model
     * product again.
     */
    private BaseProductUIData createProductUIData(RailwayMcoProduct product, BookingFile entity) {
        RailwayMcoProductUIData result = new RailwayMcoProductUIData();
        result.setRelatedProductUID(product.getUid());
        result.setSupplier(RailwayMcoProductHelper.getSupplier(product));
        result.setAgency(RailwayMcoProductHelper.getAgency(product));
        result.setSubagency(RailwayMcoProductHelper.getSubagency(product));
        result.setHasErrors(isHavingErrors(product.getValidationMessages(), product));
        result.setHasWarnings(isHavingWarnings(product.getValidationMessages(), product));
        addBaseProductFields(result, product, entity);
        addCommissionsAndFops(result, product);
        addContracts(result, product);
        return result;
    }

    /**
     * Walks every contract relation and adds its FOP rows to the UI data. The relation's
     * commissions go into one handler list shared across all relations, which is attached to the
     * UI data only once, after the loop.
     */
    private void addCommissionsAndFops(BaseProductUIData uiData, RailwayMcoProduct product) {
        List<GeneralProductContractRelationData> relations = RailwayMcoProductHelper.getContractRelations(product);
        List<CommissionsDiscountsFeesUIDataHandler> handlers = new ArrayList<>();
        for (GeneralProductContractRelationData relation : relations) {
            // FOP commissions are read through the generic getValue accessor and cast. A
            // commission linked to two FOPs appears twice in this UID list.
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
     * Adds category, agent, operation date, refusal flag, ticket number and payer to the base FOP
     * row. The cast throws ClassCastException for a FOP that is not a GeneralProductFop.
     */
    @Override
    protected ProductFopUIData buildBaseProductFopUIData(Fop productFop) {
        ProductFopUIData fopUiData = super.buildBaseProductFopUIData(productFop);
        fopUiData.setCategory(categoryFor((GeneralProductFop) productFop));

        EntityReference<Person> agent = productFop.getValue("agent");
        Date operationDate = productFop.getValue("operationDate");
        Boolean refused = productFop.getValue("refused");
        String relatedTicketNumber = productFop.getValue("relatedTicketNumber");
        EntityReference<Organization> payer = productFop.getValue("payer");

        // The amount shown is the equivalent amount, which mirrors toFop writing the UI amount
        // there.
        fopUiData.setAmount(((GeneralProductFop) productFop).getEquivalentAmount());
        fopUiData.setAgent(agent);
        fopUiData.setOperationDate(operationDate);
        fopUiData.setRefused(refused);
        fopUiData.setNumber(relatedTicketNumber);
        fopUiData.setPayer(payer);
        return fopUiData;
    }

    /**
     * Service FOPs are products; otherwise the commission properties decide between payment fee,
     * discount and service fee.
     */
    private ProductFopCategory categoryFor(RailwayProductFop productFop) {
        if (RailwayProductHelper.isServiceFop(productFop)) {
            return ProductFopCategory.PRODUCT;
        }
        // The first commission whose properties fall in either set decides. Within one commission
        // a payment-fee type wins over a discount type, and commissions with no properties or
        // another type are skipped. Example: a null-property commission followed by a
        // discount-type one gives DISCOUNT, and no commissions at all gives SERVICE_FEE.
        for (GeneralProductCommission commission : productFop.getCommissions()) {
            if (commission.getCommissionProperties() != null) {
                Class<? extends BaseCommissionProperties> type = commission.getCommissionProperties().getType();
                if (GeneralProductHelper.paymentFeePropertyTypes.contains(type)) {
                    return ProductFopCategory.PAYMENT_FEE;
                }
                if (GeneralProductHelper.discountPropertyTypes.contains(type)) {
                    return ProductFopCategory.DISCOUNT;
                }
            }
        }
        return ProductFopCategory.SERVICE_FEE;
    }
}
