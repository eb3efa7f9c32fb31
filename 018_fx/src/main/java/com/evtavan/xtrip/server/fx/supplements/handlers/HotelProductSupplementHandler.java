/*
 * Converts each hotel product of a booking file into a HotelProductUIData for editing, then writes
 * the edited data back into that same product. populateSupplement walks the products of every
 * reservation and appends one UI object per HotelProduct. populateEntity matches UI objects back
 * to model products by related product uid and calls saveData. Reading works per contract
 * relation, turning stored FOPs and commissions into FOP rows and commission/fee handlers. Saving
 * rebuilds each relation's commission and FOP lists from those rows and handlers, and reuses
 * commission objects by uid so that FOPs can link to them again. Helpers such as
 * addBaseProductFields, updateHandlers and convertUiAmount come from
 * GeneralProductSupplementHandler.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.air.uidata.HotelProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.booking.uidata.CommissionsDiscountsFeesUIDataHandler;
import com.evtavan.xtrip.common.model.booking.uidata.CommissionsUIData;
import com.evtavan.xtrip.common.model.booking.uidata.FeesUIData;
import com.evtavan.xtrip.common.model.booking.uidata.ProductFopUIData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Money;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

public class HotelProductSupplementHandler extends GeneralProductSupplementHandler {
    @Override
    public double getPriority() {
        return 30;
    }

    /**
     * The products of all reservations are flattened and only HotelProduct instances are
     * converted. Each conversion gets the whole booking file for its base fields, and the results
     * are added to the supplement in one step.
     */
    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        List<BaseProductUIData> products = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(product -> product instanceof HotelProduct)
                .map(prod -> createProductUIData(ctr.getEntity(), (HotelProduct) prod))
                .collect(Collectors.toList());
        supplement.getProducts().addAll(products);
    }

    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        // Indexes the file's hotel products by uid. If two hotel products share a uid,
        // Collectors.toMap throws IllegalStateException before anything is saved.
        Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(product -> product instanceof HotelProduct)
                .collect(Collectors.toMap(BaseIdentity::getUid, product -> product));
        supplement.getProducts().forEach(product -> {
            // A UI entry is skipped without error when it is of another type or when its related
            // uid matches no hotel product in this file.
            if (product instanceof HotelProductUIData && modelProducts.containsKey(product.getRelatedProductUID())) {
                saveData((HotelProduct) modelProducts.get(product.getRelatedProductUID()), (HotelProductUIData) product);
            }
        });
    }

    /**
     * Builds the UI view of one hotel product in this order: parties, validation flags, an
     * optional currency rate, base fields, FOP rows with commission handlers, and contracts.
     */
    private HotelProductUIData createProductUIData(BookingFile bookingFile, HotelProduct product) {
        HotelProductUIData uiData = new HotelProductUIData();
        uiData.setRelatedProductUID(product.getUid());
        uiData.setSupplier(HotelProductHelper.getSupplier(product));
        uiData.setAgency(HotelProductHelper.getAgency(product));
        uiData.setSubagency(HotelProductHelper.getSubagency(product));
        uiData.setHasErrors(isHavingErrors(product.getValidationMessages(), product));
        uiData.setHasWarnings(isHavingWarnings(product.getValidationMessages(), product));
        Money basePrice = HotelProductHelper.calcBasePrice(product);
        // A rate is looked for only when a base price with a currency exists. The sources are
        // tried in this order: the GDS rate, the vendor rate, the vendor contract relation's rate
        // with coefficient, and finally the CBR regular-tariff dictionary rate for the price
        // currency, issue date and supplier. For example, with no GDS rate and a vendor rate of
        // 92.5, currencyRate becomes 92.5 and the later sources are never read.
        Double currencyRate = null;
        if (basePrice != null && basePrice.getCurrency() != null) {
            if (product.getGdsCurrencyRate() != null) {
                currencyRate = product.getGdsCurrencyRate();
            } else if (product.getVendorCurrencyRate() != null) {
                currencyRate = product.getVendorCurrencyRate();
            } else {
                ExchangeRateData rate = GeneralProductHelper.getVendorContractRelation(product).getGeneralData().getRate();
                if (rate != null) {
                    currencyRate = rate.getRateWithCoefficient();
                } else {
                    CurrencyRate currencyRateDict = DictHelper.findCurrencyRate(basePrice.getCurrency(),
                            product.getIssueDate(),
                            CurrencyRateType.CBR,
                            TariffType.REGULAR,
                            GeneralProductHelper.getSupplier(product));
                    if (currencyRateDict != null)
                        currencyRate = currencyRateDict.getRate();
                }
            }
        }
        // When no source yields a rate, setCurrencyRate is not called, so the UI object keeps
        // whatever rate it was constructed with.
        if (currencyRate != null) {
            uiData.setCurrencyRate(currencyRate);
        }
        uiData.setStatus(product.getStatus());
        addBaseProductFields(uiData, product, bookingFile);
        addCommissionsAndFops(uiData, product);
        addContracts(uiData, product);

        return uiData;
    }

    /**
     * One handler list is shared across all contract relations and passed to updateHandlers for
     * each relation. It is attached to the UI object only after the loop ends.
     */
    private void addCommissionsAndFops(HotelProductUIData uiData, HotelProduct product) {
        List<CommissionsDiscountsFeesUIDataHandler> handlers = new ArrayList<>();
        List<HotelProductContractRelationData> relations = HotelProductHelper.getContractRelations(product);
        for (HotelProductContractRelationData relation : relations) {
            // Collects the uids of every commission linked from any FOP of this relation, read
            // through the FOP's generic "commissions" value. These uids go, together with the
            // product status, to buildProductFopUIDataList.
            List<String> commissionsUidList = relation.getFops().stream()
                    .flatMap(fop -> fop.<List<GeneralProductCommission>>getValue("commissions").stream())
                    .map(BaseIdentity::getUid)
                    .collect(Collectors.toList());
            List<ProductFopUIData> fopData = buildProductFopUIDataList(relation, product.getStatus(), commissionsUidList);
            uiData.getFopsList().addAll(fopData);
            updateHandlers(product, handlers, relation, relation.getCommissions(), false, null);
        }
        uiData.getCommissionDiscountFeeHandlers().addAll(handlers);
    }

    /**
     * Requires fop to be a HotelProductFop; any other Fop makes the cast throw ClassCastException.
     * Extends the base FOP row with category, agent, operation date, refusal flag, related ticket
     * number and payer. Apart from category, these are read by key from the FOP's generic values.
     */
    @Override
    protected ProductFopUIData buildBaseProductFopUIData(Fop fop) {
        HotelProductFop productFop = (HotelProductFop) fop;
        ProductFopUIData fopUiData = super.buildBaseProductFopUIData(productFop);
        fopUiData.setCategory(categoryFor(productFop));
        EntityReference<Person> agent = productFop.getValue("agent");
        Date operationDate = productFop.getValue("operationDate");
        Boolean refused = productFop.getValue("refused");
        String relatedTicketNumber = productFop.getValue("relatedTicketNumber");
        EntityReference<Organization> payer = productFop.getValue("payer");
        // Amount and currency are copied only when the FOP has an amount. Otherwise they keep
        // whatever the base row set.
        if (productFop.getAmount() != null) {
            fopUiData.setAmount(productFop.getAmount().getValue());
            fopUiData.setCurrency(productFop.getAmount().getCurrency());
        }
        fopUiData.setAgent(agent);
        fopUiData.setOperationDate(operationDate);
        fopUiData.setRefused(refused);
        fopUiData.setNumber(relatedTicketNumber);
        fopUiData.setPayer(payer);
        return fopUiData;

    }

    /**
     * Writes one UI object back in this order: agency, subagency and supplier, then each contract
     * relation's commissions and FOPs, contracts, the blank owner code, and vendor finance
     * document data.
     */
    private void saveData(HotelProduct product, HotelProductUIData uiData) {
        HotelProductHelper.setAgency(product, uiData.getAgency());
        HotelProductHelper.setSubagency(product, uiData.getSubagency());
        HotelProductHelper.setSupplier(product, uiData.getSupplier());
        convertUIFops(product, uiData);
        saveContracts(product, uiData);
        saveBlankOwnerCode(product);
        saveVendorFinanceDocumentsData(product, uiData);
    }

    /**
     * Recomputed on every save from the blank owner reference, so clearing the reference also
     * clears the stored code.
     */
    private void saveBlankOwnerCode(HotelProduct product) {
        if (product.getBlankOwnerRef() == null) {
            product.setBlankOwnerCode(null);
            return;
        }
        // Any failure of the lookup is rethrown unchecked with its cause. This stops saveData
        // before the vendor finance document step.
        try {
            product.setBlankOwnerCode(HotelProductHelper.getBlankOwnerCode(product.getBlankOwnerRef()));
        } catch (Exception e) {
            throw new RuntimeException("Failed to get blank owner code", e);
        }
    }

    /**
     * Each contract relation is rebuilt on its own, matched to UI handlers and FOP rows by its
     * contract type.
     */
    private void convertUIFops(HotelProduct product, HotelProductUIData uiData) {
        List<HotelProductContractRelationData> relations = HotelProductHelper.getContractRelations(product);
        relations.forEach(relation -> saveCommissionsAndFeesAndFops(relation, uiData, product));
    }

    private void saveCommissionsAndFeesAndFops(HotelProductContractRelationData relation,
                                               HotelProductUIData supplement,
                                               HotelProduct product) {
        // The contract type, derived from the relation description, is the only key tying UI
        // handlers and FOP rows to this relation.
        ContractType relationContractType = GeneralProductHelper.getContractType(relation.getDescription());
        List<HotelProductFop> fops = relation.getFops();
        // Existing commissions are indexed by uid before the lists are cleared, so saveCommissions
        // and saveFees can update the same objects instead of creating new ones. Duplicate uids
        // make toMap throw here.
        Map<String, GeneralProductCommission> oldCommissions = relation.getCommissions().stream()
                .collect(Collectors.toMap(BaseIdentity::getUid, UnaryOperator.identity()));
        // Both lists are cleared and refilled in place, so the same list instances stay attached
        // to the relation. Without the clear, each save would append duplicates of the kept
        // entries.
        fops.clear();
        relation.getCommissions().clear();
        // Appends the commissions and then the fees of every handler whose contract type equals
        // the relation's, handler by handler.
        supplement.getCommissionDiscountFeeHandlers().stream()
                .filter(handler -> handler.getContractType().equals(relationContractType))
                .forEach(
                        handler -> {
                            saveCommissions(handler.getCommissions(), oldCommissions, handler, relation);
                            saveFees(handler.getFees(), oldCommissions, handler, relation);
                        }
                );
        // Commissions dropped in this save leave the map, so no FOP links to them.
        oldCommissions.values().retainAll(relation.getCommissions());
        // Each FOP row with this contract type becomes a new HotelProductFop, appended to the
        // relation's own fops list. The map now holds only reused commission objects, so a FOP can
        // link only to commissions that existed before this save and were kept.
        supplement.getFopsList().stream()
                .filter(productFopUIData -> productFopUIData.getContractType().equals(relationContractType))
                .map(uiFop -> toFop(uiFop, oldCommissions))
                .collect(Collectors.toCollection(() -> fops));
    }


    /**
     * Turns each UI commission into a GeneralProductCommission and appends it to the relation's
     * live commission list. The old object with the same uid is reused and updated when it exists;
     * otherwise a new commission is created.
     */
    private void saveCommissions(List<CommissionsUIData> uiCommissions,
                                 Map<String, GeneralProductCommission> oldCommissions,
                                 CommissionsDiscountsFeesUIDataHandler handler,
                                 HotelProductContractRelationData relation) {
        uiCommissions.stream()
                .map(uiCommission -> {
                            GeneralProductCommission result = oldCommissions.get(uiCommission.getUid());
                            if (result == null) {
                                result = new GeneralProductCommission();
                            }
                            // Amount and currency go through convertUiAmount. The contract type is
                            // taken from the handler, which was filtered on the relation's type,
                            // so it always matches the relation being saved.
                            convertUiAmount(result, uiCommission.getAmount(), uiCommission.getCurrency());
                            result.setRate(uiCommission.getRate());
                            result.setEquivalentAmount(uiCommission.getEquivalentAmount());
                            result.setCommissionProperties(uiCommission.getCommissionProperty());
                            result.setContractType(handler.getContractType());
                            return result;
                        }
                )
                .collect(Collectors.toCollection(relation::getCommissions));
    }

    /**
     * Works like saveCommissions but for fees, which are stored as GeneralProductCommission in the
     * same relation list and carry fee properties. A fee whose uid matches an old commission
     * reuses that object.
     */
    private void saveFees(List<FeesUIData> uiFees,
                          Map<String, GeneralProductCommission> oldCommissions,
                          CommissionsDiscountsFeesUIDataHandler handler,
                          HotelProductContractRelationData relation) {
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
     * Builds a new FOP from the UI row on each save. Commissions are linked when a remaining map
     * value's uid appears in the row's commission uids; for example, row uids [a, b], with only a
     * kept, link just commission a.
     */
    private HotelProductFop toFop(ProductFopUIData productFopUIData, Map<String, GeneralProductCommission> commissions) {
        List<GeneralProductCommission> fopCommissions = commissions.values().stream()
                .filter(commission -> productFopUIData.getCommissionUids().contains(commission.getUid()))
                .collect(Collectors.toList());
        HotelProductFop result = new HotelProductFop();
        result.setUid(productFopUIData.getUid());
        result.setAgent(productFopUIData.getAgent());
        result.setOperationDate(productFopUIData.getOperationDate());
        result.setPayer(productFopUIData.getPayer());
        result.setRefused(productFopUIData.isRefused());
        result.setType(productFopUIData.getPaymentType());
        result.getCommissions().addAll(fopCommissions);
        // Creates a Money when the FOP has none, so that value and currency can be set on it.
        if (result.getAmount() == null)
            result.setAmount(new Money());
        result.getAmount().setValue(productFopUIData.getAmount());
        // The equivalent amount gets the same UI amount as the Money value. For example, 1500
        // becomes both value 1500 and equivalent 1500, and the currency is set only on the Money.
        result.setEquivalentAmount(productFopUIData.getAmount());
        result.getAmount().setCurrency(productFopUIData.getCurrency());
        result.setCard(productFopUIData.getCard());
        result.setRelatedTicketNumber(productFopUIData.getNumber());
        return result;
    }

}
