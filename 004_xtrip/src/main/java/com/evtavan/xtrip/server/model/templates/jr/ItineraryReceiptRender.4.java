package com.evtavan.xtrip.server.model.templates.jr;

import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ItineraryReceiptRender {

    private static final Set<FopType> fopTypes = new HashSet<>();

    /**
     * Sets every surcharge parameter to null so the template shows no exchange block. Use it for
     * products that are not exchanges.
     */
    private void fillExchangeProductParametersAsNull(Map<String, Object> parameters) {
        parameters.put("SUPPLIER_FEES_EQUIVALENT_AMOUNT_SURCHARGE", null);
        parameters.put("AGENCY_FEES_EQUIVALENT_AMOUNT_SURCHARGE", null);
        parameters.put("AGENCY_FEES_EQUIVALENT_AMOUNT_SURCHARGE_DETALIZATION", null);
        parameters.put("AGENCY_FEES_EQUIVALENT_VAT_SURCHARGE", null);
        parameters.put("AGENCY_FEES_EQUIVALENT_VAT_SURCHARGE_DETALIZATION", null);
        parameters.put("AGENCY_FEES_EQUIVALENT_RATE_SURCHARGE", null);
        parameters.put("TOTAL_EQUIVALENT_AMOUNT_SURCHARGE", null);
        parameters.put("TOTAL_EQUIVALENT_VAT_SURCHARGE", null);
        parameters.put("TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_SUPPLIER_FEES", null);
        parameters.put("TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_SUPPLIER_FEES", null);
        parameters.put("TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_AGENCY_FEES", null);
        parameters.put("TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_AGENCY_FEES", null);
        parameters.put("TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_ALL_FEES", null);
        parameters.put("TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_ALL_FEES", null);
        parameters.put("PAYMENTS_FEES_EQUIVALENT_AMOUNT_SURCHARGE", null);
        parameters.put("TAXES_AND_FEES_EQUIVALENT_AMOUNT_SURCHARGE", null);
    }

    /**
     * Fills the surcharge parameters for an exchanged ticket: each amount is this product's value
     * minus that of its previous product. The previous product is dereferenced directly when the
     * totals and VAT are computed, so callers must only pass a product that has one. Amounts are
     * formatted with two decimals in usedLocale, followed by the currency name, or by nothing when
     * that name is null.
     */
    private void fillExchangeProductParameters(Product product, Map<String, Object> parameters, Locale usedLocale, Organization agency, boolean itTariff, boolean usePayer,
            String equivalentCurrencyNameTmp, boolean useAgencyFees, boolean includeAgencyFeesIntoTaxes, boolean useVendorFees, boolean includeVendorFeesIntoTaxes) {
        BigDecimal totalEquivalentAmountSurcharge;
        VatAmount vatAmount;
        BigDecimal agencyFeesEquivalentVat;
        String equivalentCurrencyName;
        equivalentCurrencyName = equivalentCurrencyNameTmp;
        //supplier fees amount
        BigDecimal supplierFeesEquivalentAmountSurcharge = MiscUtil.sum(AirProductHelper.calculateOBFeesEquivalentAmount(product),
                AirProductHelper.calculateOBFeesEquivalentAmount(product.getPreviousProduct()));
        if (supplierFeesEquivalentAmountSurcharge != null) {
            parameters.put("SUPPLIER_FEES_EQUIVALENT_AMOUNT_SURCHARGE",
                    String.format("%s%s", String.format(usedLocale, "%.2f", supplierFeesEquivalentAmountSurcharge), equivalentCurrencyName != null ? equivalentCurrencyName : ""));
        }

        //hidden fees with client as amount, VAT not supported
        BigDecimal hiddenFeesEquivalentAmount = GeneralProductHelper.calculateCommissionsEquivalentValue(
                GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                        GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.hiddenCommissionCategories));
        BigDecimal hiddenFeesEquivalentVat = null;
        BigDecimal supplierFeesEquivalentVat = null;
        //agency fees amount and VAT
        Collection<Commission> agencyFeesCommissions = GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.standardCommissionCategories);
        Collection<Commission> agencyFeesCommissionsSurchargeCollection = new ArrayList<>(agencyFeesCommissions);
        // Only fee commissions not already present on the previous product are kept, so fees
        // carried over from the original ticket are not charged again in the surcharge. The match
        // relies on Commission equality.
        agencyFeesCommissionsSurchargeCollection.removeAll(GeneralProductHelper.filterCommissions(
                AirProductHelper.getUnmodifiableCommissions(product.getPreviousProduct(), ContractType.CLIENT),
                GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.standardCommissionCategories));
        BigDecimal agencyFeesEquivalentAmountSurcharge = AirProductHelper.calculateCommissionsEquivalentValue(agencyFeesCommissionsSurchargeCollection);
        agencyFeesEquivalentVat = null;
        if (agencyFeesEquivalentAmountSurcharge != null) {
            parameters.put("AGENCY_FEES_EQUIVALENT_AMOUNT_SURCHARGE",
                    String.format("%s%s", String.format(usedLocale, "%.2f", agencyFeesEquivalentAmountSurcharge), equivalentCurrencyName != null ? equivalentCurrencyName : ""));
            parameters.put("AGENCY_FEES_EQUIVALENT_AMOUNT_SURCHARGE_DETALIZATION", agencyFeesEquivalentAmountSurcharge.toString());
            // VAT on agency fees is computed only for an agency that is not simple-taxed. With no
            // default VAT rate, a 0.0 rate is used and the VAT and rate parameters stay unset.
            if (agency != null && !agency.isSimpleTaxed()) {
                BigDecimal defaultVat = DictHelper.getDefaultVat(product);
                vatAmount = new VatAmount();
                vatAmount.setTotalVat(agencyFeesEquivalentAmountSurcharge, (defaultVat != null ? defaultVat.doubleValue() : 0.0));
                agencyFeesEquivalentVat = vatAmount.getVatAmount();
                // A zero VAT is not shown, so the template does not print an empty VAT line.
                if (agencyFeesEquivalentVat != null && agencyFeesEquivalentVat.compareTo(BigDecimal.ZERO) != 0) {
                    parameters.put("AGENCY_FEES_EQUIVALENT_VAT_SURCHARGE",
                            String.format("%s%s", String.format(usedLocale, "%.2f", agencyFeesEquivalentVat), equivalentCurrencyName != null ? equivalentCurrencyName : ""));
                    parameters.put("AGENCY_FEES_EQUIVALENT_VAT_SURCHARGE_DETALIZATION", agencyFeesEquivalentVat.toString());
                }
                if (defaultVat != null) {
                    parameters.put("AGENCY_FEES_EQUIVALENT_RATE_SURCHARGE", defaultVat + "%");
                }
            }
        }

        //ticket amount surcharge without supplier fees, with hidden fees
        totalEquivalentAmountSurcharge = MiscUtil.sum(
                (AirProductHelper.getClientContractRelation(product)).getServiceData().getTotalPrice(),
                MiscUtil.negate(AirProductHelper.getClientContractRelation(product.getPreviousProduct()).getServiceData().getTotalPrice()),
                MiscUtil.negate(supplierFeesEquivalentAmountSurcharge), hiddenFeesEquivalentAmount);

        if (totalEquivalentAmountSurcharge != null) {
            // For an IT fare the literal "IT" replaces the amount, so the fare stays hidden, while
            // the currency name is still appended.
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_SURCHARGE", String.format("%s%s", itTariff ? "IT" : String.format(usedLocale, "%.2f", totalEquivalentAmountSurcharge),
                    equivalentCurrencyName != null ? equivalentCurrencyName : ""));
        }

        //ticket VAT
        BigDecimal totalEquivalentVatSurcharge = MiscUtil.sum(product.getTotalVendorEquivalentVatAmount(),
                MiscUtil.negate(product.getPreviousProduct().getTotalVendorEquivalentVatAmount()),
                hiddenFeesEquivalentVat);
        // VAT parameters are never set for IT fares. They are also skipped when the VAT is zero,
        // as with the agency fee VAT.
        if (!itTariff && totalEquivalentVatSurcharge != null && totalEquivalentVatSurcharge.compareTo(BigDecimal.ZERO) != 0) {
            parameters.put("TOTAL_EQUIVALENT_VAT_SURCHARGE",
                    String.format("%s%s", String.format(usedLocale, "%.2f", totalEquivalentVatSurcharge), equivalentCurrencyName != null ? equivalentCurrencyName : ""));
        }
        //ticket amount with supplier fees
        BigDecimal totalEquivalentAmountSurchargeIncludingSupplierFees = MiscUtil.sum(totalEquivalentAmountSurcharge,
                supplierFeesEquivalentAmountSurcharge);
        if (totalEquivalentAmountSurchargeIncludingSupplierFees != null) {
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_SUPPLIER_FEES",
                    String.format("%s%s", itTariff ? "IT" : String.format(usedLocale, "%.2f", totalEquivalentAmountSurchargeIncludingSupplierFees),
                            equivalentCurrencyName != null ? equivalentCurrencyName : ""));
        }
        //ticket VAT with supplier fees
        BigDecimal totalEquivalentVatSurchargeIncludingSupplierFees = MiscUtil.sum(totalEquivalentVatSurcharge,
                supplierFeesEquivalentVat);
        if (!itTariff && totalEquivalentVatSurchargeIncludingSupplierFees != null && totalEquivalentVatSurchargeIncludingSupplierFees.compareTo(BigDecimal.ZERO) != 0) {
            parameters.put("TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_SUPPLIER_FEES",
                    String.format("%s%s", String.format(usedLocale, "%.2f", totalEquivalentVatSurchargeIncludingSupplierFees),
                            equivalentCurrencyName != null ? equivalentCurrencyName : ""));
        }

        //ticket amount with agency fees
        BigDecimal totalEquivalentAmountSurchargeIncludingAgencyFees = MiscUtil.sum(totalEquivalentAmountSurcharge,
                agencyFeesEquivalentAmountSurcharge);
        if (totalEquivalentAmountSurchargeIncludingAgencyFees != null) {
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_AGENCY_FEES",
                    String.format("%s%s", itTariff ? "IT" : String.format(usedLocale, "%.2f", totalEquivalentAmountSurchargeIncludingAgencyFees),
                            equivalentCurrencyName != null ? equivalentCurrencyName : ""));
        }

        //ticket VAT with agency fees
        BigDecimal totalEquivalentVatSurchargeIncludingAgencyFees = MiscUtil.sum(totalEquivalentVatSurcharge, agencyFeesEquivalentVat);
        if (!itTariff && totalEquivalentVatSurchargeIncludingAgencyFees != null && totalEquivalentVatSurchargeIncludingAgencyFees.compareTo(BigDecimal.ZERO) != 0) {
            parameters.put("TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_AGENCY_FEES",
                    String.format("%s%s", String.format(usedLocale, "%.2f", totalEquivalentVatSurchargeIncludingAgencyFees),
                            equivalentCurrencyName != null ? equivalentCurrencyName : ""));
        }

        //ticket amount with supplier and agency fees
        BigDecimal totalEquivalentAmountSurchargeIncludingAllFees = MiscUtil.sum(totalEquivalentAmountSurcharge, supplierFeesEquivalentAmountSurcharge, agencyFeesEquivalentAmountSurcharge);
        if (totalEquivalentAmountSurchargeIncludingAllFees != null) {
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_ALL_FEES",
                    String.format("%s%s", itTariff ? "IT" : String.format(usedLocale, "%.2f", totalEquivalentAmountSurchargeIncludingAllFees),
                            equivalentCurrencyName != null ? equivalentCurrencyName : ""));
        }

        //ticket VAT with supplier and agency fees
        BigDecimal totalEquivalentVatSurchargeIncludingAllFees = MiscUtil.sum(totalEquivalentVatSurcharge, supplierFeesEquivalentVat, agencyFeesEquivalentVat);
        if (!itTariff && totalEquivalentVatSurchargeIncludingAllFees != null && totalEquivalentVatSurchargeIncludingAllFees.compareTo(BigDecimal.ZERO) != 0) {
            parameters.put("TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_ALL_FEES",
                    String.format("%s%s", String.format(usedLocale, "%.2f", totalEquivalentVatSurchargeIncludingAllFees),
                            equivalentCurrencyName != null ? equivalentCurrencyName : ""));
        }

        //payments of all types except TICKET
        Set<PaymentType> typesToPaymentSum = new HashSet<>(Arrays.asList(PaymentType.values()));
        typesToPaymentSum.remove(PaymentType.TICKET);
        // Both payment parameters are put even when their value may be null. This differs from the
        // amount parameters above, which are left unset when null.
        parameters.put("PAYMENTS_EQUIVALENT_AMOUNT_SURCHARGE",
                getPaymentsEquivalentAmountParamater(product, fopTypes, typesToPaymentSum, useAgencyFees,
                        includeAgencyFeesIntoTaxes, useVendorFees, includeVendorFeesIntoTaxes, false, itTariff, usePayer, usedLocale));

        // This uses the same payment types as above but the product forms of payment from
        // GeneralProductHelper instead of the class-level fopTypes set.
        parameters.put("PAYMENTS_PRODUCT_EQUIVALENT_AMOUNT_SURCHARGE",
                getPaymentsEquivalentAmountParamater(product, GeneralProductHelper.productFopTypes, typesToPaymentSum, useAgencyFees,
                        includeAgencyFeesIntoTaxes, useVendorFees, includeVendorFeesIntoTaxes, false, itTariff, usePayer, usedLocale));
    }

    /**
     * Masks all but the last four characters of a passport number with '*'. For example,
     * "123456789" becomes "*****6789". Numbers of four characters or fewer are returned unchanged,
     * and a blank or null input gives null.
     */
    private static String hidePassport(String passportNumber) {
        String safePassportNumber = null;
        if (TextUtil.nonBlank(passportNumber)) {
            StringBuilder str = new StringBuilder();
            if (passportNumber.length() > 4) {
                for (int i = 0; i < passportNumber.length() - 4; i++) {
                    str.append("*");
                }
                str.append(passportNumber.substring(passportNumber.length() - 4, passportNumber.length()));
            }
            // When nothing was masked, the builder is empty, so the original number is returned as
            // is.
            safePassportNumber = TextUtil.nonBlank(str.toString()) ? str.toString() : passportNumber;
        }
        return safePassportNumber;
    }
}
