/*
 * Converts a booking file's air, EMD and baggage products into AirProductUIData for the UI, and
 * writes edited UI data back onto those same products. populateSupplement builds one UI object per
 * product, filling fares, taxes, segments, forms of payment, commission handlers, agency banks,
 * destinations and contracts. populateEntity matches each UI object to its product by related
 * product uid and calls saveAirProductData. That save updates supplier roles, carrier and blank
 * owner numbers and fares, then rebuilds each contract relation's commissions and forms of
 * payment. The product's BSP commission rate and value travel through the UI as a synthetic
 * commission with uid "fake_bsp", which is built on read and written back into product fields
 * rather than stored as a commission.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.TchCreditCardAccompanyingDocumentType;
import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.air.uidata.AirProductUIData;
import com.evtavan.xtrip.common.model.booking.air.uidata.SegmentUIData;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.booking.uidata.CommissionsDiscountsFeesUIDataHandler;
import com.evtavan.xtrip.common.model.booking.uidata.CommissionsUIData;
import com.evtavan.xtrip.common.model.booking.uidata.FeesUIData;
import com.evtavan.xtrip.common.model.booking.uidata.ProductFopUIData;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.BankAccount;
import com.evtavan.xtrip.common.model.profile.BaseContractAppendix;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SUBlockCharterAppendix;
import com.evtavan.xtrip.common.model.profile.SUBlockCharterQuotaReference;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.rate.RateHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.fx.supplements.helpers.AirProductSupplementHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AirProductSupplementHandler extends GeneralProductSupplementHandler {

    private static final Logger log = LoggerFactory.getLogger(AirProductSupplementHandler.class);
    /**
     * Uid of the synthetic commission made by createFakeBSPCommission. Both updateBspCommission
     * and getCommissionsFromHandlers recognise it by this uid, so it must not collide with a real
     * commission uid.
     */
    private static final String FAKE_BSP_COMMISSION_UID ="fake_bsp";

    AirProductSupplementHandler() {
    }

    /**
     * Fixed priority of this handler among the supplement handlers.
     */
    public double getPriority() {
        return 30;
    }

    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        // Uses the same product filter as populateEntity, so every UI object built here can be
        // matched back on save.
        List<BaseProductUIData> products = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(AirProductHelper::isAirProductOrEMDOrBagage)
                .map(prod -> createProductUIData(ctr.getEntity(), (Product) prod))
                .collect(Collectors.toList());
        supplement.getProducts().addAll(products);
    }

    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        // Indexes the model products by uid. Collectors.toMap without a merge function throws
        // IllegalStateException if two products share a uid.
        Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(AirProductHelper::isAirProductOrEMDOrBagage)
                .collect(Collectors.toMap(BaseIdentity::getUid, p -> p));
        // UI entries that are not air products, or whose related product uid matches no model
        // product, are skipped silently, so nothing is created or deleted here.
        supplement.getProducts().forEach(productData -> {
            if (!(productData instanceof AirProductUIData)) return;
            if (modelProducts.containsKey(productData.getRelatedProductUID())) {
                saveAirProductData((Product) modelProducts.get(productData.getRelatedProductUID()), ((AirProductUIData) productData));
            }
        });
    }

    /**
     * Builds the full UI view of one air product. The agency lookup comes after
     * addAirProductFields because that method sets the agency that the lookup reads.
     */
    private AirProductUIData createProductUIData(BookingFile bookingFile, Product product) {
        AirProductUIData airProductData = new AirProductUIData();
        NestedEntityReference<SalesPoint, Validator> validatorRef = product.getValidatorRef();
        airProductData.setTCHTicket(isTCHTicket(product));
        if (validatorRef != null) {
            // The validator reference is given the product's validator code as its caption for
            // display; this changes the reference held by the product itself.
            validatorRef.setCaption(product.getValidatorCode());
        }
        addBaseProductFields(airProductData, product, bookingFile);
        if (product.getPassengerType() != null) {
            PassengerType pt = DictionaryCache.get().resolveReference(product.getPassengerType());
            if (pt != null) {
                // Exposes the passenger type by its IATA code variant. If the reference does not
                // resolve, the field stays unset.
                airProductData.setPassengerType(pt.getCodeVariants().get(CodeSystem.IATA.name()));
            }
        }
        addAirProductFields(airProductData, product);
        List<SegmentUIData> segmentUIData = buildSegmentUIData(product);
        airProductData.getSegmentsUIDataList().addAll(segmentUIData);
        addCommissionsAndFops(airProductData, product);
        // Prefers the product's own agency and falls back to the booking file's agency. If neither
        // resolves to an organization, the bank list stays empty.
        EntityReference<Organization> organizationReference = airProductData.getAgency() != null ? airProductData.getAgency() : bookingFile.getAgency();
        EntityContainer<Organization> organizationContainer = EntityStorage.get().resolve(organizationReference);
        List<String> bankNames = organizationContainer == null
                ? Collections.emptyList()
                : organizationContainer.getEntity().getBankAccounts().stream().map(BankAccount::getBankName).collect(Collectors.toList());
        airProductData.getAgencyBanks().addAll(bankNames);
        airProductData.getOverallDestinations().addAll(AirProductSupplementHelper.buildSegmentsLocations(product));
        addContracts(airProductData, product);
        return airProductData;
    }

    /**
     * True only when the helper marks the product as a TCH ticket and the vendor relation has at
     * least one form of payment of type TICKET. This assumes getVendorContractRelation returns a
     * relation rather than null.
     */
    private boolean isTCHTicket(Product product) {
        if (!AirProductHelper.isTCHTicket(product)) return false;
        List<ProductFop> productFops = AirProductHelper.getVendorContractRelation(product).getFops();
        if (productFops.isEmpty()) return false;
        return productFops.stream().anyMatch(pf -> PaymentType.TICKET == pf.getType());
    }

    /**
     * Copies the read-only air values into the UI object: blank owner airline, validating carrier
     * number, supplier roles, tariff and tax equivalents, totals, transportation type, validation
     * flags and the charter quota appendices.
     */
    private void addAirProductFields(AirProductUIData airProductData, Product product) {
        if (product.getBlankOwnerRef() != null) {
            EntityContainer<Organization> entityContainer = EntityStorage.get().resolve(product.getBlankOwnerRef());
            if (entityContainer != null && entityContainer.getEntity().getAirline() != null) {
                Airline airline = DictionaryCache.get().resolveReference(entityContainer.getEntity().getAirline());
                if (airline != null) {
                    airProductData.setBlankOwnerAirlineNumber(airline.getAirlineNumber());
                    airProductData.setBlankOwnerAirlineCode(airline.getCode());
                    if (!TextUtil.isBlank(airline.getCode()) &&
                            !airline.getCode().equals("BSP")
                            && !airline.getCode().equals("ARC")
                            && !airline.getCode().equals("\u04281")) ;
                }
            }
        }
        // A carrier that does not resolve leaves the validating carrier number unset.
        Airline carrier = DictionaryCache.get().resolveReference(product.getCarrier());
        if (carrier != null) {
            airProductData.setValidatingCarrierAirlineNumber(carrier.getAirlineNumber());
        }
        airProductData.setSupplier(AirProductHelper.getSupplier(product));
        airProductData.setAgency(AirProductHelper.getAgency(product));
        airProductData.setSubagency(AirProductHelper.getSubagency(product));
        airProductData.setTechnicalProvider(AirProductHelper.getTechnicalProvider(product));
        airProductData.setTariffBaseFare(AirProductHelper.getBaseFare(product));
        airProductData.setTariffEquivalentFare(AirProductHelper.getEquivalentFare(product));
        // The fare rate depends on the base fare already stored on the UI object, so it must be
        // set after setTariffBaseFare.
        airProductData.setTariffFareRate(loadTariffFareRate(product, airProductData.getTariffBaseFare()));
        airProductData.setTariffEquivalentVat(AirProductHelper.calculateTariffEquivalentVat(product));
        // When the product has no GDS currency, the equivalent currency falls back to the
        // dictionary default.
        airProductData.setTariffEquiveFareCurrency(product.getGdsCurrency() == null ? DictHelper.getEquivCurrency() : product.getGdsCurrency());
        airProductData.setTaxEquivalentAmount(AirProductHelper.calculateTaxesEquivalentAmount(product));
        airProductData.setTaxEquivalentAddCollect(AirProductHelper.calculateTaxesEquivalentAddCollect(product));
        airProductData.setTaxEquivalentVat(AirProductHelper.calculateTaxesVatAmount(product));
        airProductData.setTotalEquivalentAmount(AirProductHelper.calculateTotalEquivalentFare(product));
        airProductData.setTotalAdditionalAmount(AirProductHelper.calculateTotalAdditionalAmount(product));
        airProductData.setTransportationType(getAirTicketTransportationTypeTitle(product));
        airProductData.setPenaltyVat(AirProductHelper.getPenaltyVatAmount(product));
        airProductData.setHasErrors(isHavingErrors(product.getValidationMessages(), product));
        airProductData.setHasWarnings(isHavingWarnings(product.getValidationMessages(), product));
        // Assumes getCharterQuotaBinding returns a binding and that both quota references are
        // present, because loadContractAppendix dereferences them directly.
        SUBlockCharterAppendix forwardAppendix = loadContractAppendix(product.getCharterQuotaBinding().getForwardQuota());
        airProductData.setForwardAppendix(forwardAppendix);
        SUBlockCharterAppendix backwardAppendix = loadContractAppendix(product.getCharterQuotaBinding().getBackwardQuota());
        airProductData.setBackwardAppendix(backwardAppendix);
    }

    /**
     * Resolves the quota's contract and searches the appendices of all its customers for the first
     * one whose uid equals the quota's appendix uid. Returns null if the contract does not resolve
     * or no appendix matches. A match of another appendix type would fail the cast with
     * ClassCastException.
     */
    private SUBlockCharterAppendix loadContractAppendix(SUBlockCharterQuotaReference quotaReference) {
        EntityContainer<Contract> contractContainer = EntityStorage.get().resolve(quotaReference.getContract());
        if (contractContainer != null) {
            String appendixUid = quotaReference.getAppendixUid();
            Optional<BaseContractAppendix> appendix = contractContainer.getEntity().getCustomers().stream().flatMap(c -> c.getAppendices().stream())
                    .filter(a -> a.getUid().equals(appendixUid)).findFirst();
            if (appendix.isPresent()) {
                return (SUBlockCharterAppendix) appendix.get();
            }
        }
        return null;
    }

    private List<SegmentUIData> buildSegmentUIData(Product product) {
        return AirProductSupplementHelper.buildSegmentUIData(product.getSegmentTariffs());
    }

    /**
     * Looks up the IATA rate from the base fare currency into the GDS currency, or into the
     * default target when there is no GDS currency. Returns null when the base fare or its
     * currency is missing, when the product yields no rate date, or when no rate is found.
     */
    private Double loadTariffFareRate(Product product, Money baseFare) {
        if (baseFare == null || baseFare.getCurrency() == null) return null;
        Date date = AirProductHelper.getCurrencyRateDate(product);
        if (date == null) return null;
        CurrencyRate currencyRate;
        if (product.getGdsCurrency() != null) {
            currencyRate = BookingHelper.findCurrencyRateWithIndirectChecking(baseFare.getCurrency(),
                    product.getGdsCurrency(), date, CurrencyRateType.IATA, product.getTariffType(),
                    product.getBlankOwnerRef(), GeneralProductHelper.getSupplier(product));
        } else {
            currencyRate = BookingHelper.findCurrencyRateWithIndirectChecking(baseFare.getCurrency(),
                    date, CurrencyRateType.IATA, product.getTariffType(),
                    product.getBlankOwnerRef(), GeneralProductHelper.getSupplier(product));
        }
        if (currencyRate != null) {
            return currencyRate.getRate();
        }
        return null;
    }

    /**
     * A single fake BSP commission is built up front and passed to updateHandlers for every
     * contract relation. The isBspTicket flag is true only for the vendor relation of a BSP
     * ticket.
     */
    private void addCommissionsAndFops(AirProductUIData airProductData, Product product) {
        Commission fakeBSPCommission = createFakeBSPCommission(product);
        List<CommissionsDiscountsFeesUIDataHandler> handlers = new ArrayList<>();
        List<AirProductContractRelationData> relations = AirProductHelper.getContractRelations(product);
        for (AirProductContractRelationData relation : relations) {
            // Collects the uids of all commissions linked to any form of payment of this relation.
            // buildProductFopUIDataList receives them together with the product status.
            List<String> commissionsUidList = relation.getFops().stream()
                    .flatMap(fop -> ((List<Commission>) fop.getValue("commissions")).stream())
                    .map(BaseIdentity::getUid)
                    .collect(Collectors.toList());
            List<ProductFopUIData> fopData = buildProductFopUIDataList(relation, product.getStatus(), commissionsUidList);
            airProductData.getFopsList().addAll(fopData);
            // A relation without a description gets a null contract type, so it can never be
            // treated as the BSP vendor relation.
            ContractType contractType = (relation.getDescription() != null) ? GeneralProductHelper.getContractType(relation.getDescription()) : null;
            boolean isBspTicket = contractType == ContractType.VENDOR && AirProductHelper.isBSPTicket(product);
            updateHandlers(product, handlers, relation, relation.getCommissions(), isBspTicket, fakeBSPCommission);
        }
        airProductData.getCommissionDiscountFeeHandlers().addAll(handlers);
    }

    @Override
    List<String> getFopCommissionUids(Fop productFop) {
        // Reads the commissions stored under the generic "commissions" key of the form of payment
        // and returns their uids in list order.
        List<Commission> commissions = (List<Commission>) productFop.getValue("commissions");
        return commissions.stream().map(BaseIdentity::getUid).collect(Collectors.toList());
    }

    @Override
    protected ProductFopUIData buildBaseProductFopUIData(Fop productFop) {
        ProductFopUIData fopUiData = super.buildBaseProductFopUIData(productFop);
        fopUiData.setCategory(AirProductHelper.getProductFopCategory((ProductFop) productFop));
        Money amount = (Money) productFop.getValue("amount");
        EntityReference<Person> agent = (EntityReference<Person>) productFop.getValue("agent");
        Date operationDate = (Date) productFop.getValue("operationDate");
        Boolean refused = (Boolean) productFop.getValue("refused");
        String bankName = (String) productFop.getValue("bankName");
        String relatedTicketNumber = (String) productFop.getValue("relatedTicketNumber");
        PassengerStatus passengerStatus = (PassengerStatus) productFop.getValue("passengerStatus");
        EntityReference<Organization> payer = (EntityReference<Organization>) productFop.getValue("payer");
        TchCreditCardAccompanyingDocumentType tchCreditCardAccompanyingDocumentType =
                (TchCreditCardAccompanyingDocumentType) productFop.getValue("tchCCAccompanyingDocumentType");
        // The Money amount is split into a plain value and a currency; a missing amount leaves
        // both null.
        fopUiData.setAmount(amount == null ? null : amount.getValue());
        fopUiData.setCurrency(amount == null ? null : amount.getCurrency());
        fopUiData.setAgent(agent);
        fopUiData.setOperationDate(operationDate);
        fopUiData.setRefused(refused);
        fopUiData.setBankName(bankName);
        fopUiData.setNumber(relatedTicketNumber);
        fopUiData.setPassengerStatus(passengerStatus);
        fopUiData.setPayer(payer);
        fopUiData.setTchCCAccompanyingDocumentType(tchCreditCardAccompanyingDocumentType);
        return fopUiData;
    }

    /**
     * Order matters here. Supplier roles and carrier or blank owner numbers come first, then
     * fares, then relations. Relations must be rebuilt before saveContracts and the vendor finance
     * documents, which run last.
     */
    private void saveAirProductData(Product product, AirProductUIData productData) {
        AirProductHelper.setSupplier(product, productData.getSupplier());
        AirProductHelper.setAgency(product, productData.getAgency());
        AirProductHelper.setSubagency(product, productData.getSubagency());
        AirProductHelper.setTechnicalProvider(product, productData.getTechnicalProvider());
        setAirProductFields(product, productData);
        AirProductHelper.setBaseFare(product, productData.getTariffBaseFare());
        AirProductHelper.setEquivalentFare(product, productData.getTariffEquivalentFare());
        setAirProductRelations(product, productData.getFopsList(), productData.getCommissionDiscountFeeHandlers());
        saveContracts(product, productData);
        saveVendorFinanceDocumentsData(product, productData);
    }

    /**
     * Sets the stored carrier number and blank owner number from the dictionary. Each number is
     * cleared when its reference is null, and left unchanged when a reference is set but does not
     * resolve.
     */
    private void setAirProductFields(Product product, AirProductUIData productData) {
        Airline carrier = DictionaryCache.get().resolveReference(product.getCarrier());
        if (carrier != null) {
            product.setCarrierNumber(carrier.getAirlineNumber());
        } else if (product.getCarrier() == null) {
            product.setCarrierNumber(null);
        }
        EntityContainer<Organization> blankOwner = EntityStorage.get().resolve(product.getBlankOwnerRef());
        if (blankOwner != null) {
            Airline blankOwnerAirline = DictionaryCache.get().resolveReference(blankOwner.getEntity().getAirline());
            if (blankOwnerAirline != null) {
                product.setBlankOwnerNumber(blankOwnerAirline.getAirlineNumber());
            } else {
                product.setBlankOwnerNumber(null);
            }
        } else if (product.getBlankOwnerRef() == null) {
            product.setBlankOwnerNumber(null);
        }
    }

    /**
     * Rebuilds each contract relation from the UI. BSP commissions are taken from the old list,
     * and the handler commissions are read against the old list, both before it is cleared. The
     * new list is BSP commissions first, then the UI commissions and fees. Forms of payment are
     * rebuilt last so they can link to the new commission objects.
     */
    private void setAirProductRelations(Product product, List<ProductFopUIData> allUiFops, List<CommissionsDiscountsFeesUIDataHandler> commissionHandlers) {
        List<AirProductContractRelationData> relations = AirProductHelper.getContractRelations(product);
        for (AirProductContractRelationData relation : relations) {
            ContractType contractType = GeneralProductHelper.getContractType(relation.getDescription());
            List<Commission> bspCommissions = new ArrayList<>();
            // Only the vendor relation of a BSP ticket keeps its BSP-type commissions and
            // discounts and copies the fake BSP values back into the product fields.
            if (contractType == ContractType.VENDOR && AirProductHelper.isBSPTicket(product)) {
                bspCommissions.addAll(GeneralProductHelper.filterCommissions(relation.getCommissions(),
                        GeneralProductHelper.commissionPropertyTypes, GeneralProductHelper.bspCommissionTypes, null));
                bspCommissions.addAll(GeneralProductHelper.filterCommissions(relation.getCommissions(),
                        GeneralProductHelper.discountPropertyTypes, GeneralProductHelper.bspCommissionTypes, null));
                updateBspCommission(product, commissionHandlers);
            }
            List<Commission> relationCommissions = getCommissionsFromHandlers(commissionHandlers, relation.getCommissions(), contractType);
            relation.getCommissions().clear();
            relation.getCommissions().addAll(bspCommissions);
            relation.getCommissions().addAll(relationCommissions);
            // Only UI forms of payment whose contract type matches this relation are kept. Any
            // existing one not present in the UI list is dropped.
            List<ProductFop> relationFops = toProductFops(relation.getFops(), filterFops(allUiFops, contractType), relation.getCommissions());
            relation.getFops().clear();
            relation.getFops().addAll(relationFops);
        }
    }

    /**
     * Writes the first fake BSP commission found in any handler back into the product. The rate is
     * always overwritten, even with null. An amount with a currency updates the existing Money or
     * a new one. Failing that, an equivalent amount becomes a new Money in the GDS currency, with
     * no currency when none is set. With neither, the stored value is kept.
     */
    private void updateBspCommission(Product product, List<CommissionsDiscountsFeesUIDataHandler> commissionHandlers) {
        List<CommissionsUIData> fakeBspCommissions = commissionHandlers.stream()
                .flatMap(h -> h.getCommissions().stream())
                .filter(c -> FAKE_BSP_COMMISSION_UID.equals(c.getUid()))
                .collect(Collectors.toList());
        if (!fakeBspCommissions.isEmpty()) {
            CommissionsUIData fakeBsp = fakeBspCommissions.get(0);
            product.setBspCommissionRate(fakeBsp.getRate());
            if (fakeBsp.getAmount() != null && fakeBsp.getCurrency() != null) {
                Money money = product.getBspCommissionValue() != null ? product.getBspCommissionValue() : new Money();
                money.setValue(fakeBsp.getAmount());
                money.setCurrency(fakeBsp.getCurrency());
                product.setBspCommissionValue(money);
            } else if (fakeBsp.getEquivalentAmount() != null) {
                Money money = new Money();
                money.setValue(fakeBsp.getEquivalentAmount());
                if (product.getGdsCurrency() != null) {
                    money.setCurrency(product.getGdsCurrency());
                }
                product.setBspCommissionValue(money);
            }
        }
    }

    private List<ProductFopUIData> filterFops(List<ProductFopUIData> allFops, ContractType contractType) {
        return allFops.stream().filter(fop -> fop.getContractType() == contractType).collect(Collectors.toList());
    }

    /**
     * Turns the UI commissions and fees of handlers with this contract type into Commission
     * objects, reusing an existing object when its uid matches. Duplicate uids in the old list
     * resolve to the later entry. The fake BSP commission is excluded.
     */
    private List<Commission> getCommissionsFromHandlers(List<CommissionsDiscountsFeesUIDataHandler> commissionHandlers, List<Commission> relationCommissions, ContractType contractType) {
        List<Commission> commissions = new ArrayList<>();
        Map<String, Commission> oldCommissions = relationCommissions.stream().collect(Collectors.toMap(BaseIdentity::getUid, c -> c, (oc, nc) -> nc));
        List<CommissionsUIData> uiCommissions = commissionHandlers.stream().filter(h -> h.getContractType() == contractType)
                .flatMap(h -> h.getCommissions().stream()).collect(Collectors.toList());
        List<FeesUIData> uiFees = commissionHandlers.stream().filter(h -> h.getContractType() == contractType)
                .flatMap(h -> h.getFees().stream()).collect(Collectors.toList());
        for (CommissionsUIData uiCommission : uiCommissions) {
            if (FAKE_BSP_COMMISSION_UID.equals(uiCommission.getUid())) continue;
            Commission commission = oldCommissions.get(uiCommission.getUid());
            if (commission == null) {
                commission = new Commission();
            }
            commission.setContractType(contractType);
            commission.setSegmentTariff(uiCommission.getSegmentTariff());
            // A commission holds either an amount or a rate, never both. For example, amount 15
            // with a currency gives Money 15 and a null rate, while a null amount with rate 3
            // gives rate 3 and a null amount.
            if (uiCommission.getAmount() != null) {
                Money money = new Money();
                money.setValue(uiCommission.getAmount());
                money.setCurrency(uiCommission.getCurrency());
                commission.setAmount(money);
                commission.setRate(null);
            } else {
                commission.setAmount(null);
                commission.setRate(uiCommission.getRate());
            }
            commission.setEquivalentAmount(uiCommission.getEquivalentAmount());
            commission.setCommissionProperties(uiCommission.getCommissionProperty());
            commissions.add(commission);
        }
        for (FeesUIData uiFee : uiFees) {
            Commission commission = oldCommissions.get(uiFee.getUid());
            if (commission == null) {
                commission = new Commission();
            }
            commission.setContractType(contractType);
            commission.setSegmentTariff(uiFee.getSegmentTariff());
            // Unlike commissions, a fee keeps its old amount when the UI amount is null, and its
            // rate is always copied, so a fee may hold both.
            if (uiFee.getAmount() != null) {
                Money money = new Money();
                money.setValue(uiFee.getAmount());
                money.setCurrency(uiFee.getCurrency());
                commission.setAmount(money);
            }
            commission.setRate(uiFee.getRate());
            commission.setEquivalentAmount(uiFee.getEquivalentAmount());
            commission.setCommissionProperties(uiFee.getFeeProperty());
            commissions.add(commission);
        }
        return commissions;
    }

    /**
     * Rebuilds the forms of payment in UI order, updating the existing object with the same uid or
     * creating one. Duplicate uids among the existing forms of payment make toMap throw
     * IllegalStateException.
     */
    private List<ProductFop> toProductFops(List<ProductFop> fops, List<ProductFopUIData> list, List<Commission> allCommissions) {
        Map<String, ProductFop> oldProductFops = fops.stream().collect(Collectors.toMap(BaseIdentity::getUid, fop -> fop));
        List<ProductFop> updatedFops = new ArrayList<>();
        for (ProductFopUIData uiData : list) {
            ProductFop productFop = oldProductFops.get(uiData.getUid());
            if (productFop == null) {
                productFop = new ProductFop();
            }
            productFop.setUid(uiData.getUid());
            // The stored Money is only touched when the UI supplies an amount or a currency; if
            // both are null, the previous amount is kept.
            if (uiData.getAmount() != null || uiData.getCurrency() != null) {
                Money money = productFop.getAmount();
                if (money == null) {
                    money = new Money();
                }
                money.setValue(uiData.getAmount());
                money.setCurrency(uiData.getCurrency());
                productFop.setAmount(money);
            }
            productFop.setAgent(uiData.getAgent());
            productFop.setBankName(uiData.getBankName());
            productFop.setOperationDate(uiData.getOperationDate());
            productFop.setPassengerStatus(uiData.getPassengerStatus());
            productFop.setPayer(uiData.getPayer());
            productFop.setRefused(uiData.isRefused());
            productFop.setRelatedTicketNumber(uiData.getNumber());
            productFop.setType(uiData.getPaymentType());
            productFop.setTchCCAccompanyingDocumentType(uiData.getTchCCAccompanyingDocumentType());
            // A new card is taken as given. An existing card is updated in place through copyFrom;
            // a failed copy is only logged and leaves the card as it was. A null UI card removes
            // the card.
            Card card = productFop.getCard();
            if (card == null) {
                productFop.setCard(uiData.getCard());
            } else if (uiData.getCard() != null) {
                try {
                    card.copyFrom(uiData.getCard(), false, new HashMap<>());
                } catch (Exception e) {
                    log.error("unable to copy card", e);
                }
            } else {
                productFop.setCard(null);
            }
            // Links the form of payment to the commissions whose uids the UI lists for it. Uids
            // that match no commission in the rebuilt list are ignored.
            List<Commission> fopCommissions = allCommissions.stream().filter(c -> uiData.getCommissionUids().contains(c.getUid())).collect(Collectors.toList());
            productFop.getCommissions().clear();
            productFop.getCommissions().addAll(fopCommissions);
            updatedFops.add(productFop);
        }
        return updatedFops;
    }

    /**
     * Presents the product's BSP commission as a vendor commission, using a rate if one is set and
     * otherwise the value. The rate wins when both exist, but the equivalent amount is still
     * derived from the value.
     */
    private Commission createFakeBSPCommission(Product product) {
        Commission fakeBSPCommission = new Commission();
        fakeBSPCommission.setContractType(ContractType.VENDOR);
        fakeBSPCommission.setUid(FAKE_BSP_COMMISSION_UID);
        fakeBSPCommission.setCommissionProperties(new EntityReference<>("bsp_commission", CommissionProperties.class, "BSP Commission"));
        fakeBSPCommission.setRate(null);
        fakeBSPCommission.setAmount(null);
        fakeBSPCommission.setEquivalentAmount(null);
        Double rate = product.getBspCommissionRate();
        Money value = product.getBspCommissionValue();
        // Due to && binding tighter than ||, this holds when a rate exists, or when the value has
        // both an amount and a currency. Without either, the commission keeps null rate, amount
        // and equivalent.
        if (rate != null || value != null && value.getValue() != null && value.getCurrency() != null) {
            if (rate != null) {
                fakeBSPCommission.setRate(rate);
            } else {
                fakeBSPCommission.setAmount(value);
            }
            if (value != null && value.getValue() != null) {
                BigDecimal equivalentAmount = value.getValue();
                AirProductContractRelationData vendorContractRelation = AirProductHelper.getVendorContractRelation(product);
                String prefCurrencyCode = DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB");
                // The equivalent currency is the vendor relation's currency code, falling back to
                // the configured preference and its default when none is set.
                String eqvCurrencyCode = vendorContractRelation.getGeneralData().getCurrency() == null ? prefCurrencyCode :
                        Optional.ofNullable(vendorContractRelation.getGeneralData().getCurrency()).map(DictionaryReference::getCode).orElse(prefCurrencyCode);
                // check if need to convert value to different currency and multiply by rate
                if (!MiscUtil.equals(value.getCurrency(), eqvCurrencyCode)) {
                    // Converts when the value's currency differs from the equivalent currency. For
                    // example, a value of 100 with a rate of 2.5 gives 250. The result is rounded
                    // by the BSP commission's rounding rule only when exactly one BSP commission
                    // exists.
                    BigDecimal currencyRate = RateHelper.getCurrencyRate(eqvCurrencyCode, value.getCurrency(), product, false, new ArrayList<>());
                    equivalentAmount = equivalentAmount.multiply(currencyRate);
                    Collection<Commission> bspCommissions = GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), null, GeneralProductHelper.bspCommissionTypes, null);
                    if (bspCommissions.size() == 1) {
                        Commission bspCommission = bspCommissions.iterator().next();
                        equivalentAmount = RulesHelper.roundDouble(equivalentAmount, bspCommission.getRoundingMode(), bspCommission.getRoundingValue());
                    }
                }
                fakeBSPCommission.setEquivalentAmount(equivalentAmount);
            }
        }
        return fakeBSPCommission;
    }

    /**
     * Returns the product's transportation type, or NONE when the helper finds none, so the UI
     * never receives null.
     */
    private TransportationType getAirTicketTransportationTypeTitle(Product product) {
        TransportationType type = AirProductHelper.getTransportationType(product);
        if (type == null) {
            return TransportationType.NONE;
        }
        return type;
    }
}
