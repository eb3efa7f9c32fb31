/*
 * Builds one finance export record for one billing item and appends it to the export collection
 * held in the message context. process resolves the item's product and, when a contract container
 * is present, the product's contract relation for that contract type and its exchange rate. Each
 * fop component is then converted with a per-adult base amount from getBaseAmount and a supplier
 * VAT rate from getSupplierVatRate, which reads the contract relation preceding the current one.
 * The product part comes from convertProduct; for agency memos it first walks the supplier memo
 * chain to the vendor memo, then sums the vendor commission, fee and discount equivalents through
 * getVendorEquivalentAmount.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CategoryFopComponent;
import com.evtavan.xtrip.common.model.booking.ContractRelationVatDetalization;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopComponentType;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductTax;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.TaxesFopComponent;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.DiscountProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.dict.CommissionCategory;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.export.booking.v2.DecimalItemExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;
import com.evtavan.xtrip.common.model.export.finance.v2.BillingItemComponentExport;
import com.evtavan.xtrip.common.model.export.finance.v2.BillingItemExport;
import com.evtavan.xtrip.common.model.export.finance.v2.BillingItemFopComponentExport;
import com.evtavan.xtrip.common.model.export.finance.v2.FinanceBookingExport;
import com.evtavan.xtrip.common.model.export.finance.v2.FinanceContractExport;
import com.evtavan.xtrip.common.model.export.finance.v2.FinanceFopExport;
import com.evtavan.xtrip.common.model.export.finance.v2.FinanceProductExport;
import com.evtavan.xtrip.common.model.export.finance.v2.FinanceReservationExport;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemComponent;
import com.evtavan.xtrip.common.model.finance.BillingItemComponentType;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

/**
 * Keeps no state of its own: all inputs are read from the MessageContext, the result is added to a
 * collection taken from it, and the log used below is not declared here, so it comes from
 * BaseProcessor.
 */
public class BillingItemExportProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        // The reference is only a key; the billing item itself is looked up in the map read next.
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference = ctx.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM);
        Map<NestedEntityReference<BillingItemsList, BillingItem>, BillingItem> billingItemsMap =
                ctx.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEMS_MAP);
        // This collection is the output: process adds at most one export to it per call and never
        // replaces it.
        Collection<BillingItemExport> billingItemExportDocuments = ctx.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_EXPORT_DOCUMENTS);
        // Optional, unlike the objects above; without it there is no contract relation and no
        // exchange rate, so every base amount below comes out null.
        EntityContainer<Contract> contract = ctx.getObject(IBusFinanceContextKeys.CONTRACT_CONTAINER);
        BillingItem billingItem = billingItemsMap.get(billingItemReference);
        // A reference missing from the map is not an error; the call then adds nothing.
        if (billingItem == null) {
            return;
        }
        BillingItemExport billingItemExport = new BillingItemExport();
        BaseProduct product = null;
        ExchangeRateData exchangeRateData = null;
        GeneralProductContractRelationData contractRelation = null;
        if (billingItem.getProduct() != null) {
            product = MetadataBasedExportHelper.resolve(billingItem.getProduct(), storageContext, log);
            // convertProduct is called even when resolve returned null, and then yields null. The
            // uid passed is that of the product reference, and it ends up as the booking uid in
            // the export.
            billingItemExport.setProduct(convertProduct(billingItem.getProduct().getUid(), product, storageContext));
            if (product != null && contract != null) {
                ContractType contractType = contract.getEntity().getContractType();
                // The relation is chosen by the contract type of the context contract, and its
                // general data supplies the exchange rate for both the item and its components.
                contractRelation = GeneralProductHelper.getContractRelation(product, contractType);
                if (contractRelation != null) {
                    exchangeRateData = contractRelation.getGeneralData().getRate();
                }
            }
        }
        // Stays null when no fop component produces an export.
        BigDecimal totalBaseAmount = null;
        boolean failedCalculateBaseAmount = false;
        List<BigDecimal> supplierVatRates = new ArrayList<>();
        for (NestedEntityReference<BookingFile, FopComponent> fopComponentRef : billingItem.getFopComponents()) {
            FopComponent fopComponent = MetadataBasedExportHelper.resolve(fopComponentRef, storageContext, log);
            BigDecimal baseAmount = null;
            try {
                // getBaseAmount throws for component types it does not handle. The failure is
                // logged and the component is still exported, with a null base amount.
                baseAmount = getBaseAmount(fopComponent, product, contractRelation);
            } catch (Exception e) {
                failedCalculateBaseAmount = true;
                log.error(String.format("failed to calculate baseAmount for billingItem %s when exporting shipment %s (uid %s)",
                        billingItem.getUid(), billingItem.getShipment(), billingItem.getShipment().getUid()), e);
            }

            BillingItemFopComponentExport fopComponentExport = convertFopComponent(fopComponent, product, contractRelation, exchangeRateData, baseAmount);
            // Null only when the component reference did not resolve; such a component adds
            // neither a base amount nor VAT rates to the totals.
            if (fopComponentExport == null)
                continue;
            totalBaseAmount = MiscUtil.sum(totalBaseAmount, baseAmount);
            if (fopComponentExport.getAmount() != null) {
                // The component's supplier VAT rates are summed into a single value, so the list
                // gets at most one entry per component. convertFopComponent passes at most one
                // rate, so the entry is normally that rate.
                fopComponentExport.getAmount().getSupplierVatRates().stream()
                        .map(DecimalItemExport::getValue)
                        .reduce((vat1, vat2) -> MiscUtil.sum(vat1, vat2))
                        .ifPresent(supplierVatRates::add);
            }
            billingItemExport.getFopComponents().add(fopComponentExport);
        }
        // One failed component voids the whole item total rather than leaving a partial sum. Base
        // amounts already computed for the other components stay on those components.
        if (failedCalculateBaseAmount)
            totalBaseAmount = null;

        billingItemExport.setUid(billingItem.getUid());
        billingItemExport.setName(billingItem.getName());
        // The item amount gets the aggregated base amount and the per-component rates, while each
        // component got only its own.
        billingItemExport.setAmount(MetadataBasedExportHelper.convertVatAmount(billingItem.getAmount(), totalBaseAmount, exchangeRateData, supplierVatRates));
        billingItemExport.setServiceType(MetadataBasedExportHelper.convertEnum(billingItem.getServiceType()));
        billingItemExport.setSupplier(MetadataBasedExportHelper.convertBasicOrganization(billingItem.getSupplier(), storageContext));
        for (NestedEntityReference<BookingFile, Fop> fop : billingItem.getFops()) {
            FinanceFopExport fopExport = MetadataBasedExportHelper.convertFop(fop, storageContext, log);
            // Fops that convert to null are left out instead of being added as empty entries.
            if (fopExport != null)
                billingItemExport.getFops().add(fopExport);
        }
        for (BillingItemComponent component : billingItem.getComponents()) {
            BillingItemComponentExport componentExport = convertBillingItemComponent(component);
            if (componentExport != null)
                billingItemExport.getComponents().add(componentExport);
        }
        if (billingItem.getTraveller() != null) {
            // Only the nested uid of the traveller reference is exported.
            billingItemExport.setTravellerUid(billingItem.getTraveller().getNestedEntityUid());
        }
        billingItemExportDocuments.add(billingItemExport);
    }

    /**
     * Returns one component's base amount per adult traveller, taken from the product's equivalent
     * figures. Each figure is divided by the adult count, floored to 2 decimals, and usually
     * passed through getAmount for the refund sign. Returns null when an input is missing, the
     * component amount is zero, or nothing matches. Throws Xeption when the component matches no
     * branch.
     */
    private BigDecimal getBaseAmount(FopComponent fopComponent, BaseProduct product, GeneralProductContractRelationData contractRelation) {
        if (fopComponent == null || product == null || contractRelation == null || MiscUtil.guarded(fopComponent.getAmount()).compareTo(BigDecimal.ZERO) == 0)
            return null;
        ExchangeRateData exchangeRateData = contractRelation.getGeneralData().getRate();
        // A rate with currency rate data is required, although below only its currency code is
        // used, to tell commission currencies apart.
        if (exchangeRateData == null || exchangeRateData.getCurrencyRateData() == null)
            return null;
        String currency = Optional.ofNullable(exchangeRateData.getCurrency()).map(DictionaryReference::getCode).orElse(null);
        ProductHandler<BaseProduct> handler = ProductHandler.of(product);

        Collection<Traveller> travellers = handler.getTravellers(product);
        // A set, so a traveller listed twice is counted once.
        Collection<Traveller> adults = new HashSet<>();
        if (travellers != null) {
            travellers.forEach(tr -> {
                DictionaryReference<PassengerType> passengerType = handler.getPassengerType(product, tr);
                if (DictHelper.isAdultPassengerTypeCategory(passengerType)) {
                    adults.add(tr);
                }
            });
        }
        // The divisor is the number of adult travellers, or 1 when there are none or the traveller
        // list is null. Example: a fare of 300 with 2 adults and 1 child gives 150.00, and 100
        // over 3 adults gives 33.33 because of FLOOR.
        int size = !adults.isEmpty() ? adults.size() : 1;
        ProductStatus status = handler.getStatus(product);
        // Both refunds and exchanges make getAmount negate the result.
        boolean refund = ProductStatus.REFUND == status || ProductStatus.EXCHANGE == status;

        BaseProduct previousProduct = handler.getPreviousProduct(product);
        BaseProduct sellProduct = null;
        // When the previous product was itself an exchange, the product before it is the one
        // originally sold. Its figures are subtracted below so that only the difference is
        // counted.
        if (previousProduct != null && ProductStatus.EXCHANGE == handler.getStatus(previousProduct))
            sellProduct = handler.getPreviousProduct(previousProduct);

        boolean typeDefined = false;
        // The taxes branch always returns, so it can never reach the throw at the end.
        if (fopComponent instanceof TaxesFopComponent) {
            String taxCode = ((TaxesFopComponent) fopComponent).getTaxes();
            // Example: the product has 120 for this code and the sold product has 80; with 1 adult
            // the result is 40.00, or -40.00 for a refund or exchange.
            BigDecimal taxAmount = getTaxAmount(handler.getTaxes(product), taxCode);
            if (taxAmount == null)
                return null;
            // If the sold product has no tax with this code, the full current amount is used
            // instead of a difference.
            if (sellProduct != null) {
                BigDecimal sellTaxAmount = getTaxAmount(handler.getTaxes(sellProduct), taxCode);
                if (sellTaxAmount != null) {
                    return getAmount(taxAmount.subtract(sellTaxAmount).divide(BigDecimal.valueOf(size), 2, RoundingMode.FLOOR), refund);
                }
            }
            return getAmount(taxAmount.divide(BigDecimal.valueOf(size), 2, RoundingMode.FLOOR), refund);
        }

        // The PRODUCT branch always returns, either a value or null at its end, so it never
        // reaches the throw either.
        if (FopComponentType.PRODUCT == fopComponent.getType()) {
            if (fopComponent.isHidden()) {
                // Looks for a hidden fee commission whose amount is in a currency other than the
                // rate currency. It matches when that fee's per-adult equivalent equals the
                // component amount floored to 2 decimals. Example: equivalent 200 with 2 adults
                // gives 100.00, which matches a component amount of 100.004. The commission's own
                // amount value per adult is returned.
                for (GeneralProductCommission commission : contractRelation.getCommissions()) {
                    EntityContainer<? extends BaseCommissionProperties> properties = EntityStorage.get().resolve(commission.getCommissionProperties());
                    if (properties != null && properties.getEntity() instanceof FeeProperties && ((FeeProperties) properties.getEntity()).isHidden() &&
                            commission.getAmount() != null && commission.getAmount().getValue() != null && commission.getEquivalentAmount() != null &&
                            !MiscUtil.equals(commission.getAmount().getCurrency(), currency, false) &&
                            MiscUtil.equals(commission.getEquivalentAmount().divide(BigDecimal.valueOf(size), 2, RoundingMode.FLOOR), fopComponent.getAmount().setScale(2, RoundingMode.FLOOR))) {
                        return getAmount(commission.getAmount().getValue().divide(BigDecimal.valueOf(size), 2, RoundingMode.FLOOR), refund);
                    }
                }
            } else {
                BigDecimal equivalentFare = handler.getEquivalentFare(product);
                if (equivalentFare == null)
                    return null;
                // With no sold product, the whole equivalent fare is split per adult.
                if (sellProduct == null)
                    return getAmount(equivalentFare.divide(BigDecimal.valueOf(size), 2, RoundingMode.FLOOR), refund);
                BigDecimal sellEquivalentFare = handler.getEquivalentFare(sellProduct);
                // If the sold product has no equivalent fare, null is returned, unlike taxes,
                // which fall back to the full amount.
                if (sellEquivalentFare != null) {
                    return getAmount(MiscUtil.sum(equivalentFare, sellEquivalentFare.negate()).divide(BigDecimal.valueOf(size), 2, RoundingMode.FLOOR), refund);
                }
            }
            return null;
        }

        // A category component can also carry the SERVICE or PENALTY type. If no commission
        // matches here, control falls through to those checks.
        if (fopComponent instanceof CategoryFopComponent) {
            typeDefined = true;
            for (GeneralProductCommission commission : contractRelation.getCommissions()) {
                EntityContainer<? extends BaseCommissionProperties> properties = EntityStorage.get().resolve(commission.getCommissionProperties());
                // Commissions in the rate currency are skipped. Only commissions in another
                // currency give a base amount.
                if (properties == null || commission.getAmount() == null || commission.getAmount().getValue() == null ||
                        MiscUtil.equals(commission.getAmount().getCurrency(), currency, false))
                    continue;
                DictionaryReference<CommissionCategory> category = ((CategoryFopComponent) fopComponent).getCategory();
                // A non-hidden fee whose category equals the component's category gives a positive
                // amount.
                if (properties.getEntity() instanceof FeeProperties && !((FeeProperties) properties.getEntity()).isHidden() &&
                        MiscUtil.equals(((FeeProperties) properties.getEntity()).getCategory(), category)) {
                    return getAmount(commission.getAmount().getValue().divide(BigDecimal.valueOf(size), 2, RoundingMode.FLOOR), refund);
                } else if (properties.getEntity() instanceof DiscountProperties &&
                        MiscUtil.equals(((DiscountProperties) properties.getEntity()).getCategory(), category)) {
                    // A discount with the same category gives a negative amount, which getAmount
                    // negates again for refunds and exchanges.
                    return getAmount(commission.getAmount().getValue().divide(BigDecimal.valueOf(size), 2, RoundingMode.FLOOR).negate(), refund);
                }
            }
        }
        if (FopComponentType.SERVICE == fopComponent.getType()) {
            typeDefined = true;
            // Example: an additional fee equivalent of 50 with 2 adults gives 25.00.
            BigDecimal addFeeEquiv = handler.getAdditionalFeeEquivalentAmount(product);
            if (addFeeEquiv != null) {
                return getAmount(addFeeEquiv.divide(BigDecimal.valueOf(size), 2, RoundingMode.FLOOR), refund);
            }
        }
        if (FopComponentType.PENALTY == fopComponent.getType()) {
            typeDefined = true;
            BigDecimal penalty = handler.getPenalty(product);
            if (penalty != null) {
                // Unlike the other branches, the penalty is not passed through getAmount, so it
                // keeps its sign for refunds and exchanges.
                return penalty.divide(BigDecimal.valueOf(size), 2, RoundingMode.FLOOR);
            }
        }

        // Reached only by types outside the branches above, such as DEDUCTION on a component that
        // is not a category component. process catches this and voids the item total.
        if (!typeDefined)
            throw Xeption.forDeveloper(String.format("FopComponent with type %s (uid %s) not taken into account when calculating baseAmount",
                    fopComponent.getType() != null ? fopComponent.getType().toString() : null, fopComponent.getUid()));
        return null;
    }

    /**
     * Picks a VAT rate for the component from the VAT detalization of the contract relation that
     * precedes the current one in the product's ordered list. Returns null when there is no
     * earlier relation, no VAT components, or no rate whose basis matches the component kind.
     */
    private Double getSupplierVatRate(FopComponent fopComponent, BaseProduct product, GeneralProductContractRelationData contractRelation) {
        if (fopComponent == null || product == null || contractRelation == null || MiscUtil.guarded(fopComponent.getAmount())
                .compareTo(BigDecimal.ZERO) == 0)
            return null;

        List<GeneralProductContractRelationData> allRelations = ProductHandler.of(product).getUnmodifiableContractRelations(product);
        int idx = allRelations.indexOf(contractRelation);
        // The first relation has no preceding relation to take a rate from.
        if (idx == 0)
            return null;
        GeneralProductContractRelationData previousRelation = allRelations.get(idx - 1);
        // One technical provider relation is skipped by stepping back one more place; if none is
        // left, there is no rate.
        if (GeneralProductHelper.getContractType(previousRelation.getDescription()) == ContractType.TECHNICAL_PROVIDER) {
            if (idx - 2 < 0)
                return null;
            previousRelation = allRelations.get(idx - 2);
        }
        ContractRelationVatDetalization vat =
                previousRelation.getServiceData().getDetalization().getVat();
        if (vat == null || vat.getComponents().isEmpty())
            return null;
        List<VatComponent> components = vat.getComponents();

        if (fopComponent instanceof CategoryFopComponent) {
            // Для CategoryFopComponent vatRate указываться не будет
            return null;
        }
        // Hidden product components get no supplier VAT rate, just like category components.
        if (FopComponentType.PRODUCT == fopComponent.getType() && fopComponent.isHidden()) {
            return null;
        }
        if (fopComponent instanceof TaxesFopComponent) {
            TaxesFopComponent taxesFopComponent = (TaxesFopComponent) fopComponent;
            // Each VAT component based on TAXES has its tax uids mapped to codes through the
            // preceding relation's tax list. The first code found in the component's tax string
            // wins. The check is a substring test: "YQ" matches a tax string "YQ,YR".
            for (VatComponent component : components) {
                if (component.getBasisTypes().contains(VatBasisType.TAXES)) {
                    for (String uid : component.getTaxesUids()) {
                        String taxCode = previousRelation.getServiceData().getDetalization().getTaxes().stream()
                                .filter(t -> t.getUid().equals(uid))
                                .map(SimpleTax::getCode)
                                .filter(Objects::nonNull)
                                .findFirst().orElse(null);
                        if (taxCode != null && taxesFopComponent.getTaxes().contains(taxCode)) {
                            return component.getRate();
                        }
                    }
                }
            }
            return null;
        }
        if (FopComponentType.PRODUCT == fopComponent.getType() && !fopComponent.isHidden()) {
            // The first non-null rate among components with a FARE basis is used; the SERVICE,
            // PENALTY and DEDUCTION cases below do the same with their own basis.
            return components.stream()
                    .filter(c -> c.getBasisTypes().contains(VatBasisType.FARE))
                    .map(VatComponent::getRate)
                    .filter(Objects::nonNull)
                    .findFirst().orElse(null);
        }
        if (FopComponentType.SERVICE == fopComponent.getType()) {
            return components.stream()
                    .filter(c -> c.getBasisTypes().contains(VatBasisType.SERVICE))
                    .map(VatComponent::getRate)
                    .filter(Objects::nonNull)
                    .findFirst().orElse(null);
        }
        if (FopComponentType.PENALTY == fopComponent.getType()) {
            return components.stream()
                    .filter(c -> c.getBasisTypes().contains(VatBasisType.PENALTY))
                    .map(VatComponent::getRate)
                    .filter(Objects::nonNull)
                    .findFirst().orElse(null);
        }
        if (FopComponentType.DEDUCTION == fopComponent.getType()) {
            return components.stream()
                    .filter(c -> c.getBasisTypes().contains(VatBasisType.DEDUCTION))
                    .map(VatComponent::getRate)
                    .filter(Objects::nonNull)
                    .findFirst().orElse(null);
        }

        // Any other type has no supplier VAT rate.
        return null;
    }

    /**
     * Sums the equivalent amounts of every tax whose code matches. Returns null when no tax
     * matches or all matching amounts are null, so the caller can tell a missing tax from a zero
     * one. The list must not be null.
     */
    private BigDecimal getTaxAmount(List<GeneralProductTax> taxes, String taxCode) {
        return taxes.stream()
                .filter(tax -> TextUtil.isSame(tax.getCode(), taxCode, true))
                .map(GeneralProductTax::getEquivalentAmount)
                .filter(Objects::nonNull)
                .reduce((amount1, amount2) -> MiscUtil.sum(amount1, amount2))
                .orElse(null);

    }

    /**
     * Fills the finance product export: supplier, vendor contract and vendor amounts first, then
     * agent, numbers, dates and the reservation with its booking. Returns null only when the
     * product did not resolve.
     */
    private FinanceProductExport convertProduct(String referenceUid, BaseProduct product, EntityStorageContext storageContext) {
        if (product == null)
            return null;
        ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(product);
        FinanceProductExport result = new FinanceProductExport();
        result.setUid(product.getUid());
        if (product instanceof AgencyMemoProduct) {
            // For agency memos the vendor fields come from the vendor memo found along the
            // supplier chain. If there is none, supplier, vendor contract and vendor amounts all
            // stay unset.
            AgencyMemoProduct vendorAgencyMemo = getVendorAgencyMemo(((AgencyMemoProduct) product), storageContext, new HashSet<>());
            if (vendorAgencyMemo != null) {
                result.setSupplier(MetadataBasedExportHelper.convertBasicOrganization(GeneralProductHelper.getSupplier(vendorAgencyMemo), storageContext));
                result.setVendorContract(convertVendorContract(vendorAgencyMemo, storageContext));
                result.setVendorCommissionEquivalentAmount(getVendorEquivalentAmount(vendorAgencyMemo, GeneralProductHelper.commissionPropertyTypes));
                result.setVendorFeeEquivalentAmount(getVendorEquivalentAmount(vendorAgencyMemo, GeneralProductHelper.feePropertyTypes));
                result.setVendorDiscountEquivalentAmount(getVendorEquivalentAmount(vendorAgencyMemo, GeneralProductHelper.discountPropertyTypes));

            }
        } else {
            result.setSupplier(MetadataBasedExportHelper.convertBasicOrganization(GeneralProductHelper.getSupplier(product), storageContext));
            result.setVendorContract(convertVendorContract(product, storageContext));
            result.setVendorCommissionEquivalentAmount(getVendorEquivalentAmount(product, GeneralProductHelper.commissionPropertyTypes));
            result.setVendorFeeEquivalentAmount(getVendorEquivalentAmount(product, GeneralProductHelper.feePropertyTypes));
            result.setVendorDiscountEquivalentAmount(getVendorEquivalentAmount(product, GeneralProductHelper.discountPropertyTypes));
        }

        result.setIssuingAgent(MetadataBasedExportHelper.convertBasicPerson(handler.findIssuingAgent(product), storageContext));
        result.setPcc(handler.getPCC(product));
        // The type is the product's fully qualified Java class name.
        result.setType(product.getClass().getName());
        result.setCarrierNumber(handler.getCarrierNumber(product));
        // Several product numbers are joined into one comma-separated string.
        result.setNumber(String.join(",", handler.getProductNumbers(product)));
        result.setIssueDate(handler.findIssueDate(product));
        if (product.getReservation() != null) {
            FinanceReservationExport reservation = new FinanceReservationExport();
            result.setReservation(reservation);
            reservation.setUid(product.getReservation().getUid());
            reservation.setNumber(CommonReservationGdsNameInfoHelper.getExport1CRecordLocator(product.getReservation()));
            reservation.setCreateDate(product.getReservation().getResDate());
            if (product.getReservation().getBookingFile() != null) {
                FinanceBookingExport booking = new FinanceBookingExport();
                reservation.setBooking(booking);
                // The uid passed in is used here, not read from the booking file; process passes
                // the product reference uid.
                booking.setUid(referenceUid);
                booking.setNumber(product.getReservation().getBookingFile().getNumber());
                booking.setCreateDate(product.getReservation().getBookingFile().getCreateDate());
                booking.setCustomer(MetadataBasedExportHelper.convertBasicOrganization(product.getReservation().getBookingFile().getCustomerProfile(), storageContext));
            }
        }
        result.setStartDate(handler.getFirstStartDate(product));
        result.setEndDate(handler.getLastEndDate(product));
        return result;
    }


    /**
     * Follows supplier memo links until it finds a memo whose contract type is VENDOR. Visited
     * uids stop the walk on a cycle. Returns null when the chain ends, loops back or a link does
     * not resolve.
     */
    private AgencyMemoProduct getVendorAgencyMemo(AgencyMemoProduct product, EntityStorageContext context, HashSet<String> visitedProducts) {
        visitedProducts.add(product.getUid());
        if (getAgencyMemoType(product, context) == ContractType.VENDOR) {
            return product;
        } else if (product.getSupplierAgencyMemo() != null && !visitedProducts.contains(product.getSupplierAgencyMemo().getNestedEntityUid())) {
            AgencyMemoProduct relatedProduct = EntityStorageHelper.resolve(product.getSupplierAgencyMemo(), context);
            if (relatedProduct != null) {
                return getVendorAgencyMemo(relatedProduct, context, visitedProducts);
            }
        }
        return null;
    }

    private ContractType getAgencyMemoType(AgencyMemoProduct product, EntityStorageContext context) {
        // A memo with no contract, or one that does not resolve, counts as CLIENT and therefore
        // never as the vendor.
        return Optional.ofNullable(product.getContract())
                .map(contractReference -> EntityStorageHelper.resolve((EntityReference<Contract>) contractReference, context))
                .map(EntityContainer::getEntity)
                .map(Contract::getContractType)
                .orElse(ContractType.CLIENT);
    }

    /**
     * Never returns null. Null types are skipped, and each remaining type becomes a reference item
     * holding the enum's exported value.
     */
    private BillingItemComponentExport convertBillingItemComponent(BillingItemComponent component) {
        BillingItemComponentExport result = new BillingItemComponentExport();
        for (BillingItemComponentType type : component.getTypes()) {
            if (type == null)
                continue;
            ReferenceItemExport referenceItemExport = new ReferenceItemExport();
            referenceItemExport.setValue(MetadataBasedExportHelper.convertEnum(type));
            result.getTypes().add(referenceItemExport);
        }
        result.setAmount(MetadataBasedExportHelper.convertVatAmount(component.getAmount()));
        return result;
    }


    /**
     * Returns null when the product has no vendor contract relation or its contract resolves to an
     * empty container. Customer info is looked up only for contracts not on the new model, and
     * only when the product has a reservation with a booking file.
     */
    private FinanceContractExport convertVendorContract(BaseProduct product, EntityStorageContext storageContext) {
        GeneralProductContractRelationData contractRelation = GeneralProductHelper.getVendorContractRelation(product);
        if (contractRelation == null)
            return null;
        EntityReference<Contract> contractReference = contractRelation.getGeneralData().getContractData().getContract();
        EntityContainer<Contract> contractContainer = EntityStorageHelper.resolve(contractReference, storageContext);
        if (EntityStorageHelper.isEmpty(contractContainer))
            return null;
        ContractCustomerInfo contractCustomerInfo = null;
        if (!contractContainer.getEntity().isNewModel() && product.getReservation() != null && product.getReservation().getBookingFile() != null)
            contractCustomerInfo = ProfileHelper.getContractCustomerInfo(contractContainer.toReference(), product.getReservation().getBookingFile().getCustomerProfile());
        return FinanceExportHelper.convertContract(contractContainer, contractCustomerInfo, storageContext);
    }


    private BillingItemFopComponentExport convertFopComponent(FopComponent fopComponent, BaseProduct product,
                                                              GeneralProductContractRelationData contractRelation,
                                                              ExchangeRateData exchangeRateData, BigDecimal baseAmount) {
        if (fopComponent == null)
            return null;
        List<BigDecimal> supplierVatRates = new ArrayList<>();
        VatAmount vatAmount;
        // When the component has its own VAT rate, the VAT amount carries that rate as well as the
        // amounts.
        if (fopComponent.getVatRate() != null) {
            vatAmount = VatAmount.of(fopComponent.getAmount(), fopComponent.getVatAmount(), fopComponent.getVatRate().doubleValue());
        } else {
            vatAmount = VatAmount.of(fopComponent.getAmount(), fopComponent.getVatAmount());
        }
        Double supplierVatRate = getSupplierVatRate(fopComponent, product, contractRelation);
        if (supplierVatRate != null) {
            // The rate is scaled to 2 decimals with HALF_UP: 20.0 becomes 20.00 and 18.125 becomes
            // 18.13.
            supplierVatRates.add(BigDecimal.valueOf(supplierVatRate).setScale(2, RoundingMode.HALF_UP));
        }

        BillingItemFopComponentExport result = new BillingItemFopComponentExport();
        result.setNomenclature(MetadataBasedExportHelper.convertDictionary(fopComponent.getNomenclature()));
        result.setHidden(fopComponent.isHidden());
        result.setAmount(MetadataBasedExportHelper.convertVatAmount(vatAmount, baseAmount, exchangeRateData, supplierVatRates));
        return result;
    }

    /**
     * Sums the equivalent values of the product's vendor commissions whose properties type is in
     * the given set. For air products, when commission properties are requested, it replaces the
     * computed BSP commission with the product's stored BSP value. Example: 500 total including a
     * computed BSP part of 120 and a stored value of 150 gives 500 - 120 + 150 = 530; under
     * subagency with a non-BSP subagency commission it gives 380.
     */
    private BigDecimal getVendorEquivalentAmount(BaseProduct baseProduct, Set<Class<? extends BaseCommissionProperties>> properties) {
        EntityReference<Organization> blankOwner = GeneralProductHelper.getBlankOwner(baseProduct);
        EntityReference<Organization> supplier = GeneralProductHelper.getSupplier(baseProduct);
        // Subagency means the blank owner and the supplier are both known and differ.
        boolean isSubagency = blankOwner != null && supplier != null && !blankOwner.equals(supplier);

        Collection<GeneralProductCommission> commissions = GeneralProductHelper.filterCommissions(GeneralProductHelper.getVendorCommissions(baseProduct), properties, null, null);
        BigDecimal result = MetadataBasedExportHelper.convertSum(GeneralProductHelper.calculateCommissionsEquivalentValue(commissions));
        if (properties.contains(CommissionProperties.class) && baseProduct instanceof Product) {
            Product product = (Product) baseProduct;
            BigDecimal bspCommissionValue = getBSPCommissionValue(product);
            // Non-BSP tickets, or tickets without a stored value, keep the plain sum with no
            // adjustment.
            if (bspCommissionValue == null) {
                return result;
            }

            Collection<Commission> bspCommissions = GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), null, GeneralProductHelper.bspCommissionTypes, null);
            BigDecimal calculateBspCommissionValue = AirProductHelper.calculateCommissionsEquivalentValue(bspCommissions);
            if (calculateBspCommissionValue == null) {
                // Null becomes zero so that the subtraction below changes nothing.
                calculateBspCommissionValue = BigDecimal.ZERO;
            }

            // при субагентстве с субагентской (не bsp) комиссией значение bsp-комиссии не добавляется
            if (isSubagency && containsSubagencyCommission(commissions)) {
                bspCommissionValue = BigDecimal.ZERO;
            }
            return MiscUtil.sum(result, calculateBspCommissionValue.negate(), bspCommissionValue);
        }
        return result;
    }

    /**
     * A stored BSP value counts only for BSP tickets, and only when it has a currency.
     */
    private BigDecimal getBSPCommissionValue(Product product) {
        if (!AirProductHelper.isBSPTicket(product)) {
            return null;
        }

        if (product.getBspCommissionValue() != null && product.getBspCommissionValue().getCurrency() != null) {
            return product.getBspCommissionValue().getValue();
        }
        return null;
    }

    /**
     * True when any commission's properties are CommissionProperties that resolve to a subagency
     * commission that is not a BSP commission; other property types are not resolved at all.
     */
    private boolean containsSubagencyCommission(Collection<GeneralProductCommission> commissions) {
        for (GeneralProductCommission commission : commissions) {
            if (commission.getCommissionProperties() != null && CommissionProperties.class.equals(commission.getCommissionProperties().getType())) {
                EntityContainer<CommissionProperties> commissionPropertiesContainer = EntityStorage.get().resolve((EntityReference<CommissionProperties>) commission.getCommissionProperties());
                if (commissionPropertiesContainer != null && commissionPropertiesContainer.getEntity().isSubagencyCommission() && !commissionPropertiesContainer.getEntity().isBspCommission()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Passes null through, and flips the sign for refunds and exchanges so those base amounts come
     * out negative.
     */
    private BigDecimal getAmount(BigDecimal value, boolean refund) {
        if (value == null)
            return null;
        return refund ? value.negate() : value;
    }

}
