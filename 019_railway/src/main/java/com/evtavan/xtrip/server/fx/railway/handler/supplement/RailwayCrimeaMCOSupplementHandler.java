/*
 * Converts the railway Crimea MCO products of a booking file to their UI data form and writes
 * edited UI data back into the same products. populateSupplement walks every reservation's
 * products, keeps the RailwayCrimeaMco ones, and builds a RailwayCrimeaMCOUIData for each, with
 * fop entries and commission, discount and fee handlers per contract relation. populateEntity goes
 * the other way. It matches UI entries to model products by related product uid and writes back
 * agency, subagency, supplier, fops, commissions, contracts and vendor finance documents. Within
 * each contract relation, commissions are rebuilt before fops, so that the new fops can link to
 * the rebuilt commission objects.
 */
package com.evtavan.xtrip.server.fx.railway.handler.supplement;

import com.evtavan.xtrip.common.fx.railway.model.uidata.RailwayCrimeaMCOUIData;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.booking.uidata.CommissionsDiscountsFeesUIDataHandler;
import com.evtavan.xtrip.common.model.booking.uidata.CommissionsUIData;
import com.evtavan.xtrip.common.model.booking.uidata.FeesUIData;
import com.evtavan.xtrip.common.model.booking.uidata.ProductFopUIData;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.ProductFopCategory;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayCrimeaMcoHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.fx.supplements.SupplementHandler;
import com.evtavan.xtrip.server.fx.supplements.handlers.GeneralProductSupplementHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

/**
 * Registered as a supplement handler pairing BookingFile entities with BookingFileUIData, and
 * reusing the base product, fop and handler building of GeneralProductSupplementHandler.
 */
class RailwayCrimeaMCOSupplementHandler extends GeneralProductSupplementHandler implements SupplementHandler<BookingFile, BookingFileUIData> {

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

    /**
     * Results are collected into the collection returned by supplement.getProducts(), so they are
     * added to whatever that collection already holds rather than replacing it.
     */
    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        ctr.getEntity().getReservations().stream()
                .flatMap(reservation -> reservation.getProducts().stream())
                .filter(product -> product instanceof RailwayCrimeaMco)
                .map(prod -> createProductUIData((RailwayCrimeaMco) prod, ctr.getEntity()))
                .collect(Collectors.toCollection(supplement::getProducts));
    }

    /**
     * Model products are keyed by uid, and Collectors.toMap throws IllegalStateException if two
     * Crimea MCO products share a uid. UI entries that are not RailwayCrimeaMCOUIData, or whose
     * related uid matches no model product, are ignored. Model products missing from the UI data
     * are left unchanged.
     */
    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations()
                .stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(product -> product instanceof RailwayCrimeaMco)
                .collect(Collectors.toMap(BaseIdentity::getUid, p -> p));
        supplement.getProducts()
                .forEach(product -> {
                    if (product instanceof RailwayCrimeaMCOUIData &&
                            modelProducts.containsKey(product.getRelatedProductUID())) {
                        saveData((RailwayCrimeaMco) modelProducts.get(product.getRelatedProductUID()),
                                (RailwayCrimeaMCOUIData) product);
                    }
                });
    }

    /**
     * Plain fields are set first, then fops and commissions per contract relation, then contracts,
     * then vendor finance documents through the inherited savers.
     */
    private void saveData(RailwayCrimeaMco product, RailwayCrimeaMCOUIData productData) {
        RailwayCrimeaMcoHelper.setAgency(product, productData.getAgency());
        RailwayCrimeaMcoHelper.setSubagency(product, productData.getSubagency());
        RailwayCrimeaMcoHelper.setSupplier(product, productData.getSupplier());
        convertUIFops(product, productData);
        saveContracts(product, productData);
        saveVendorFinanceDocumentsData(product, productData);
    }

    /**
     * Only the existing relations of the product are rewritten; no relation is added or removed
     * here.
     */
    private void convertUIFops(RailwayCrimeaMco product, RailwayCrimeaMCOUIData productData) {
        List<RailwayProductContractRelationData> contractRelations = RailwayCrimeaMcoHelper.getContractRelations(product);
        contractRelations.forEach(relation -> saveCommissionsAndFeesAndFops(relation, productData, product));
    }

    private void saveCommissionsAndFeesAndFops(RailwayProductContractRelationData relation,
                                               RailwayCrimeaMCOUIData supplement,
                                               RailwayCrimeaMco product) {
        // The relation's contract type is derived from its description and is the key that selects
        // which UI handlers and UI fops belong to this relation.
        ContractType relationContractType = GeneralProductHelper.getContractType(relation.getDescription());
        relation.getFops();
        // Snapshot taken before the lists are cleared, so that a UI commission or fee carrying a
        // known uid updates the existing object in place instead of creating a new one. Duplicate
        // uids in the relation make toMap throw.
        Map<String, GeneralProductCommission> oldCommissions = relation.getCommissions().stream()
                .collect(Collectors.toMap(BaseIdentity::getUid, UnaryOperator.identity()));
        // Fops and commissions are rebuilt from scratch from the UI data; anything not sent back
        // by the UI for this contract type is removed from the relation, except its discount rows,
        // which are not taken from the UI data.
        List<GeneralProductCommission> discounts = new ArrayList<>(GeneralProductHelper.filterCommissions(relation.getCommissions(),
                GeneralProductHelper.discountPropertyTypes, null, null));
        // The discounts were already copied into their own ArrayList, so clearing the relation's
        // list here cannot lose them before they are re-added.
        relation.getFops().clear();
        relation.getCommissions().clear();
        relation.getCommissions().addAll(discounts);
        // Commissions and then fees are appended after the kept discounts. Example: the relation
        // holds discount D and commission C (uid "a"), and the UI sends a commission "a" and a fee
        // with an unknown uid. The relation ends as [D, C updated in place, a new commission
        // object for the fee].
        supplement.getCommissionDiscountFeeHandlers().stream()
                .filter(handler -> handler.getContractType().equals(relationContractType))
                .forEach(handler -> {
                    saveCommissions(handler.getCommissions(), oldCommissions, handler, relation);
                    saveFees(handler.getFees(), oldCommissions, handler, relation);
                });
        // Fops are converted after commissions are rebuilt and link to the relation's current
        // commission objects.
        Map<String, GeneralProductCommission> savedCommissions = relation.getCommissions().stream()
                .collect(Collectors.toMap(BaseIdentity::getUid, UnaryOperator.identity(), (first, second) -> first));
        // UI fops of this contract type are converted and appended to the fop list cleared above;
        // UI fops of other types go to their own relation.
        supplement.getFopsList().stream()
                .filter(productFopUIData -> productFopUIData.getContractType().equals(relationContractType))
                .map(uiFop -> toFop(uiFop, savedCommissions))
                .collect(Collectors.toCollection(relation::getFops));
    }

    /**
     * Builds a new fop from UI data; its commissions are picked from the given commissions whose
     * uid the UI fop lists, so a uid naming a commission that is not among them is silently
     * dropped.
     */
    private RailwayProductFop toFop(ProductFopUIData productFopUIData, Map<String, GeneralProductCommission> commissions) {
        List<GeneralProductCommission> fopCommissions = commissions.values().stream()
                .filter(commission -> productFopUIData.getCommissionUids().contains(commission.getUid()))
                .collect(Collectors.toList());
        // A new fop object is built every time, even when its uid matches a fop that was in the
        // relation; only the uid is carried over from the UI.
        RailwayProductFop result = new RailwayProductFop();
        result.setUid(productFopUIData.getUid());
        result.setAgent(productFopUIData.getAgent());
        result.setOperationDate(productFopUIData.getOperationDate());
        // A new Money is always set, even when the UI amount or currency is null.
        Money money = new Money();
        money.setValue(productFopUIData.getAmount());
        money.setCurrency(productFopUIData.getCurrency());
        result.setAmount(money);
        result.setPayer(productFopUIData.getPayer());
        result.setRefused(productFopUIData.isRefused());
        // The UI "number" field holds the related ticket number, the reverse of the mapping in
        // buildBaseProductFopUIData.
        result.setRelatedTicketNumber(productFopUIData.getNumber());
        result.setType(productFopUIData.getPaymentType());
        result.getCommissions().addAll(fopCommissions);
        result.setCard(productFopUIData.getCard());
        return result;
    }

    /**
     * Mirrors saveCommissions except that the properties come from the fee property. An old
     * commission found by uid is mutated in place; an unknown uid yields a fresh
     * GeneralProductCommission whose uid is not set here.
     */
    private void saveFees(List<FeesUIData> uiFees, Map<String, GeneralProductCommission> oldCommissions,
                          CommissionsDiscountsFeesUIDataHandler handler, RailwayProductContractRelationData relation) {
        uiFees.stream()
                .map(uiCommission -> {
                    GeneralProductCommission result = oldCommissions.get(uiCommission.getUid());
                    if (result==null){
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
     * Each UI commission is resolved against the pre-clear snapshot, overwritten with the UI
     * amount, rate, equivalent amount, properties and the handler's contract type, and appended to
     * the relation.
     */
    private void saveCommissions(List<CommissionsUIData> commissions,
                                 Map<String, GeneralProductCommission> oldCommissions,
                                 CommissionsDiscountsFeesUIDataHandler handler,
                                 RailwayProductContractRelationData relation) {
        commissions.stream()
                .map(uiCommission -> {
                    GeneralProductCommission result = oldCommissions.get(uiCommission.getUid());
                    if (result==null){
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

    private BaseProductUIData createProductUIData(RailwayCrimeaMco product, BookingFile entity) {
        RailwayCrimeaMCOUIData result = new RailwayCrimeaMCOUIData();
        // When the validator's sales point resolves, the caption of the product's own validator
        // reference is set to the matching validator number, so building UI data also updates the
        // model reference. If it does not resolve, the caption is left as it was.
        EntityContainer<SalesPoint> spCont = EntityStorage.get().resolve(product.getValidator());
        if (spCont != null) {
            spCont.getEntity().getValidators().stream()
                    .filter(validator -> TextUtil.isSame(validator.getUid(), product.getValidator().getNestedEntityUid()))
                    .findFirst()
                    .ifPresent(validator -> product.getValidator().setCaption(validator.getNumber()));
        }
        result.setRelatedProductUID(product.getUid());
        result.setSupplier(RailwayCrimeaMcoHelper.getSupplier(product));
        result.setTransportationType(RailwayCrimeaMcoHelper.getTransportationType(product));
        result.setAgency(RailwayCrimeaMcoHelper.getAgency(product));
        result.setSubagency(RailwayCrimeaMcoHelper.getSubagency(product));
        // Error and warning flags are derived by the inherited checks from the product's
        // validation messages.
        result.setHasErrors(isHavingErrors(product.getValidationMessages(),product));
        result.setHasWarnings(isHavingWarnings(product.getValidationMessages(),product));
        // Base product fields are filled first, then fops and handlers, then contracts.
        addBaseProductFields(result, product, entity);
        addCommissionsAndFops(result, product);
        addContracts(result, product);
        return result;
    }

    /**
     * Handlers accumulate across all relations through updateHandlers and are added to the UI data
     * once, after the loop.
     */
    private void addCommissionsAndFops(BaseProductUIData uiData, RailwayCrimeaMco product) {
        List<RailwayProductContractRelationData> relations = RailwayCrimeaMcoHelper.getContractRelations(product);
        List<CommissionsDiscountsFeesUIDataHandler> handlers = new ArrayList<>();
        for (RailwayProductContractRelationData relation : relations) {
            // Uids of every commission attached to this relation's fops, read through the untyped
            // "commissions" property. A commission shared by two fops appears twice.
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
     * Extends the base fop UI data with a category and the railway-specific fields, read by
     * property name. The cast means every fop passed in must be a RailwayProductFop, or a
     * ClassCastException is thrown.
     */
    @Override
    protected ProductFopUIData buildBaseProductFopUIData(Fop productFop) {
        ProductFopUIData fopUiData = super.buildBaseProductFopUIData(productFop);
        fopUiData.setCategory(categoryFor((RailwayProductFop) productFop));
        EntityReference<Person> agent = (EntityReference<Person>) productFop.getValue("agent");
        Date operationDate = (Date) productFop.getValue("operationDate");
        Boolean refused = (Boolean) productFop.getValue("refused");
        String relatedTicketNumber = (String) productFop.getValue("relatedTicketNumber");
        EntityReference<Organization> payer = (EntityReference<Organization>) productFop.getValue("payer");
        Money amount = ((RailwayProductFop) productFop).getAmount();
        // With no amount on the fop, the amount and currency already set by the base builder are
        // left untouched.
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

    /**
     * A service fop is categorised as PRODUCT. Otherwise the fop's commissions are scanned in
     * order, and the first one whose property type is a payment fee or a discount decides; within
     * a single commission the payment fee set is checked first. Commissions with null properties
     * or other types are skipped, and if none match the category is SERVICE_FEE. Example:
     * commissions [null properties, discount type, payment fee type] give DISCOUNT.
     */
    private ProductFopCategory categoryFor(RailwayProductFop productFop) {
        if (!RailwayProductHelper.isServiceFop(productFop)) {
            for (GeneralProductCommission commission : productFop.getCommissions()) {
                if (commission.getCommissionProperties() != null) {
                    Class<? extends BaseCommissionProperties> type = commission.getCommissionProperties().getType();
                    if (GeneralProductHelper.paymentFeePropertyTypes.contains(type)) {
                        return ProductFopCategory.PAYMENT_FEE;
                    } else if (GeneralProductHelper.discountPropertyTypes.contains(type)) {
                        return ProductFopCategory.DISCOUNT;
                    }
                }
            }
            return ProductFopCategory.SERVICE_FEE;
        } else {
            return ProductFopCategory.PRODUCT;
        }
    }

}
