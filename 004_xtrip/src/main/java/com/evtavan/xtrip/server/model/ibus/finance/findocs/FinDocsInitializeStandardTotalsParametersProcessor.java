/*
 * Sums the document's billing items into price, VAT and commission totals and writes them to the
 * rendering parameter map as numbers and as localized money text, together with a payment-type
 * label. Each billing item reference is resolved through the storage context from the message, and
 * items lacking an amount or total are skipped. The payment type comes from the first counted item
 * that has a form of payment with a type. Commissions are summed per form of payment of ticket
 * items through the product handler of each product.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.meta.EnumItem;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentParametersKey;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.BillingItemSettings;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FinDocsInitializeStandardTotalsParametersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        FinanceDocument financeDocument = (FinanceDocument) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT);
        Locale locale = (Locale) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_LOCALE);
        boolean isSimpleTaxed = (Boolean) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SIMPLE_TAXES_FLAG);
        FinanceDocumentSettings fds = (FinanceDocumentSettings) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT_SETTINGS);
        @SuppressWarnings("unchecked")
        EntityReference<ContractRelationDescription> relationDescriptionRef = (EntityReference<ContractRelationDescription>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_CONTRACT_RELATION_DESCRIPTION_REFERENCE);

        @SuppressWarnings("unchecked")
        Map<String, Object> parameters = (Map<String, Object>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_RENDERING_PARAMETERS_MAP);
        // The currency code comes from the EQUIVE_CURRENCY preference, with RUB as the default
        // passed to the lookup, and is used for all six money strings.
        String moneyCode = DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB");
        String currency = moneyCode;
        BigDecimal totalPrice = BigDecimal.ZERO;
        BigDecimal totalVat = BigDecimal.ZERO;
        BigDecimal totalCommission = BigDecimal.ZERO;
        // Stays null until a counted item yields a typed form of payment; if none does, the
        // PAYMENT_TYPE entry is null.
        PaymentType paymentType = null;
        for (NestedEntityReference<BillingItemsList, BillingItem> itemRef : financeDocument.getBillingItems()) {
            BillingItem item = EntityStorageHelper.resolve(itemRef, sc);
            // An item with no amount or no total adds nothing to any total, VAT and commission
            // included.
            if ((item.getAmount() != null) && (item.getAmount().getTotal() != null)) {
                if (null == paymentType) {
                    paymentType = getPaymentType(item, sc);
                }
                // Settings for the item's service type; null when fds is null or the helper
                // returns none, which makes the item's VAT count below.
                BillingItemSettings bis = fds != null ? FinanceDocumentsHelper.getBillingItemSettings(fds.getBillingItemsSettings(), item.getServiceType()) : null;
                totalPrice = totalPrice.add(item.getAmount().getTotal());
                // Commission is collected only from ticket items.
                if (item.getServiceType() == ServiceType.TICKET) {
                    totalCommission = totalCommission.add(getTotalCommission(item, relationDescriptionRef, sc));
                }
                // VAT counts when present and either the item is a FEE on a document that is not
                // simple-taxed, no settings apply, or the settings include VAT. For example, a FEE
                // on a simple-taxed document whose settings exclude VAT adds nothing, while the
                // same FEE with simple taxes off adds its VAT.
                if ((item.getAmount().getVatAmount() != null)
                        && (((item.getServiceType() == ServiceType.FEE) && !isSimpleTaxed) || (bis == null) || bis.isIncludeVat())) {
                    totalVat = totalVat.add(item.getAmount().getVatAmount());
                }
            }
        }
        // Numeric totals keep their sign, while the strings below are built from absolute values,
        // so a total of -150.00 prints as 150.00.
        parameters.put(FinanceDocumentParametersKey.TOTAL_PRICE.name(), totalPrice);
        parameters.put(FinanceDocumentParametersKey.TOTAL_VAT.name(), totalVat);
        parameters.put(FinanceDocumentParametersKey.TOTAL_PRICE_STRING.name(), FinDocsHelper.getMoneyStr(totalPrice.abs(), locale, currency, false));
        parameters.put(FinanceDocumentParametersKey.TOTAL_PRICE_STRING_SHORT.name(), FinDocsHelper.getMoneyStr(totalPrice.abs(), locale, currency, true));
        parameters.put(FinanceDocumentParametersKey.TOTAL_VAT_STRING.name(), FinDocsHelper.getMoneyStr(totalVat.abs(), locale, currency, false));
        parameters.put(FinanceDocumentParametersKey.TOTAL_VAT_STRING_SHORT.name(), FinDocsHelper.getMoneyStr(totalVat.abs(), locale, currency, true));
        parameters.put(FinanceDocumentParametersKey.TOTAL_COMMISSION_STRING.name(), FinDocsHelper.getMoneyStr(totalCommission.abs(), locale, currency, false));
        parameters.put(FinanceDocumentParametersKey.TOTAL_COMMISSION_STRING_SHORT.name(), FinDocsHelper.getMoneyStr(totalCommission.abs(), locale, currency, true));
        // Localized label of the payment type, or null when none was found.
        parameters.put(FinanceDocumentParametersKey.PAYMENT_TYPE.name(), getEnumDisplayName(paymentType, locale));
    }

    /**
     * Looks up the enum's localized display name in the published meta registry by class name and
     * constant name. A null enum gives null, a null locale gives toString(), and a missing enum
     * type or item falls back to name().
     */
    private String getEnumDisplayName(Enum<?> e, Locale locale) {
        if (null == e) {
            return null;
        }
        if (null == locale) {
            return e.toString();
        }
        EnumType et = Environment.getPublished(MetaRegistry.class).getEnums().get(e.getClass().getName());
        if (et == null) {
            return e.name();
        }
        EnumItem ei = et.getItems().get(e.name());
        return ei == null ? e.name() : ei.getDisplayName(locale);
    }

    /**
     * Returns the type of the first form of payment that resolves and has a non-null type,
     * skipping the rest; null if none qualifies, including for an empty list.
     */
    private PaymentType getPaymentType(BillingItem item, EntityStorageContext sc) {
        for (NestedEntityReference<BookingFile, Fop> fopRef : item.getFops()) {
            Fop fop = EntityStorageHelper.resolve(fopRef, sc);
            if (null == fop)
                continue;
            if (fop.getType() == null)
                continue;
            return fop.getType();
        }
        return null;
    }

    /**
     * Adds up commission over each form of payment of the item: the product behind the fop is
     * found, its handler supplies contract relations, the relation matching descr is picked, and
     * its commissions are filtered to commission property types and converted to an equivalent
     * value.
     */
    private BigDecimal getTotalCommission(BillingItem item, EntityReference<ContractRelationDescription> descr, EntityStorageContext sc) throws Exception {
        BigDecimal result = BigDecimal.ZERO;
        for (NestedEntityReference<BookingFile, Fop> fopRef : item.getFops()) {
            BaseProduct baseProduct = BookingHelper.getProductByFop(fopRef, sc);
            ProductHandler<BaseProduct> productHandler = HandlersRegistry.get().findProductHandler(baseProduct.getClass());
            List<GeneralProductContractRelationData> data = productHandler.getUnmodifiableContractRelations(baseProduct);
            BigDecimal commissionValue = GeneralProductHelper.calculateCommissionsEquivalentValue(
                    GeneralProductHelper.filterCommissions(
                            GeneralProductHelper.findContractRelation(data, descr).getCommissions(),
                            GeneralProductHelper.commissionCommissionPropertyTypes,
                            null,
                            null));
            // Rounded to cents per product before summing, e.g. 10.005 becomes 10.01, so the total
            // is a sum of rounded values.
            commissionValue = commissionValue.setScale(2, RoundingMode.HALF_UP);
            ProductStatus status = productHandler.getStatus(baseProduct);
            // Refunded or exchanged products reduce the total: with 10.01 on a sold product and
            // 4.00 on a refunded one, the result is 6.01.
            result = (ProductStatus.REFUND == status)
                    || (ProductStatus.EXCHANGE == status) ? result.subtract(commissionValue) : result.add(commissionValue);
        }
        return result;
    }
}
