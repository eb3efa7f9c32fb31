/*
 * Static helpers that turn booking and payment data into fiscal receipt values. They load the
 * stored fiscal settings, build printable line names through the Format pattern engine, and map
 * payment types, VAT rates, component types, line types and amounts onto fiscal enums. The
 * mappings form a chain: a FOP component type becomes a receipt line type, and that line type
 * becomes a receipt data type. getPaymentMethod picks the payment method from the same component
 * type and the receipt service type. getFiscalSettings reads the stored "fiscal-settings" entity
 * on every call, so convertPaymentType always sees the currently saved settings.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal;

import com.evtavan.xtrip.common.fiscal.model.FiscalSettings;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.FopComponentType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.fiscal.PaymentMethod;
import com.evtavan.xtrip.common.model.fiscal.PaymentType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptDataType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLine;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLineType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptServiceType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptVatType;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectProductProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectReceiptLineProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjects;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.format.object.Format;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch.ReceiptLineValueHolder;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Objects;

public class IbusFiscalReceiptHelper {

    /**
     * Fallback pattern for PRODUCT lines that have no pattern of their own. It refers to three
     * properties of the PRODUCT format object: type, carrier number and number. The last two sit
     * inside bracketed blocks that carry a single-space padding.
     */
    private static final String DEFAULT_PRODUCT_NAME_PATTERN = String.format(
            "{id=%s:%s}[padding= |value={id=%s:%s}][padding= |value={id=%s:%s}]",
            ModelFormatObjects.PRODUCT.getId(),
            ModelFormatObjectProductProperties.TYPE.getId(),
            ModelFormatObjects.PRODUCT.getId(),
            ModelFormatObjectProductProperties.CARRIER_NUMBER.getId(),
            ModelFormatObjects.PRODUCT.getId(),
            ModelFormatObjectProductProperties.NUMBER.getId());


    /**
     * Loads the settings under a fixed key and throws a developer Xeption when no container
     * exists. ReceiptTestBase stores an empty FiscalSettings under this key so that tests get past
     * this check.
     */
    public static FiscalSettings getFiscalSettings() {
        EntityContainer<FiscalSettings> loadCtr = EntityStorage.get().load(FiscalSettings.class, "fiscal-settings");
        if (loadCtr == null) {
            throw Xeption.forDeveloper("Missing fiscal-settings!");
        }
        return loadCtr.getEntity();
    }

    /**
     * lineType must be non-null, because a switch on a null enum throws NullPointerException. A
     * PRODUCT line with a blank pattern falls back to DEFAULT_PRODUCT_NAME_PATTERN. The other
     * format-driven types pass their pattern through even when it is blank, and the private
     * overload then uses the receipt line's own pattern. TAX lines get a fixed label followed by
     * the tax code from the holder's FOP value holder. Any other type, such as TECHNICAL_FEE,
     * prints the line type's Russian-locale text.
     */
    public static String getPrintName(ReceiptLineValueHolder holder, String pattern, EntityStorageContext storageContext) {
        ReceiptLine receiptLine = holder.getReceiptLine();
        ReceiptLineType lineType = receiptLine.getLineType();
        switch (lineType) {
            case PRODUCT:
                return TextUtil.isBlank(pattern)
                        ? getPrintName(receiptLine, DEFAULT_PRODUCT_NAME_PATTERN, storageContext)
                        : getPrintName(receiptLine, pattern, storageContext);
            case PENALTY:
            case FEES:
            case VENDOR_FEES:
            case SERVICE:
                return getPrintName(receiptLine, pattern, storageContext);
            case TAX:
                return "Такса " + holder.getFopValueHolder().getTaxCode();
            default:
                return lineType.toString(LocaleUtil.LOCALE_RU);
        }
    }

    /**
     * A non-blank pattern is wrapped as the PRODUCT property of the RECEIPT_LINE object, as
     * "{id=<receipt line>:<product>|pattern=<pattern>}". That applies the pattern to the line's
     * product rather than to the line itself. Only the receipt line is registered as data, under
     * the RECEIPT_LINE id. Output uses the current locale, unlike the Russian-locale default
     * branch in the public overload.
     */
    private static String getPrintName(ReceiptLine receiptLine, String pattern, EntityStorageContext storageContext) {
        return Format.of(
                TextUtil.nonBlank(pattern)
                        ? String.format("{id=%s:%s|pattern=%s}", ModelFormatObjects.RECEIPT_LINE.getId(), ModelFormatObjectReceiptLineProperties.PRODUCT.getId(), pattern)
                        : ModelFormatObjects.RECEIPT_LINE.getPattern())
                .format(Format.FormatObjectDataBuilder.get()
                                .object(receiptLine, ModelFormatObjects.RECEIPT_LINE.getId())
                                .build()
                        , storageContext, LocaleHelper.getCurrentLocale());
    }

    /**
     * The order matters here. CASH and TICKET are fixed mappings that ignore the settings. Any
     * other type goes through the settings map, and a type the map lacks becomes ELECTRONIC. For
     * example, a card type with no map entry yields ELECTRONIC. The settings are loaded before any
     * check, so missing fiscal-settings makes even a CASH call throw.
     */
    public static PaymentType convertPaymentType(com.evtavan.xtrip.common.model.system.PaymentType payment) {
        Map<com.evtavan.xtrip.common.model.system.PaymentType, PaymentType> availablePaymentTypes =
                getFiscalSettings().getAvailablePaymentTypes();
        if (payment == com.evtavan.xtrip.common.model.system.PaymentType.CASH) {
            return PaymentType.CASH;
        } else if (payment == com.evtavan.xtrip.common.model.system.PaymentType.TICKET) {
            return PaymentType.OTHER;
        } else if (availablePaymentTypes.get(payment) != null) {
            return availablePaymentTypes.get(payment);
        } else {
            return PaymentType.ELECTRONIC;
        }
    }

    /**
     * Each rate is compared through MiscUtil.equals against exactly 0, 5, 7, 10 and 20. A null
     * rate yields NONE. Any other rate, such as 18, yields null, so callers must handle a null
     * result.
     */
    public static ReceiptVatType getReceiptVatType(Double rate) {
        if (rate == null) {
            return ReceiptVatType.NONE;
        } else if (MiscUtil.equals(0d, rate)) {
            return ReceiptVatType.VAT_0;
        } else if (MiscUtil.equals(5d, rate)) {
            return ReceiptVatType.VAT_5;
        } else if (MiscUtil.equals(7d, rate)) {
            return ReceiptVatType.VAT_7;
        } else if (MiscUtil.equals(10d, rate)) {
            return ReceiptVatType.VAT_10;
        } else if (MiscUtil.equals(20d, rate)) {
            return ReceiptVatType.VAT_20;
        } else {
            return null;
        }
    }

    /**
     * TAX lines are reported as PRODUCT data. Any line type not listed throws
     * IllegalArgumentException.
     */
    public static ReceiptDataType convertReceiptLineType2ReceiptDataType(ReceiptLineType lineType) {
        switch (lineType) {
            case PRODUCT:
            case TAX:
                return ReceiptDataType.PRODUCT;
            case PENALTY:
                return ReceiptDataType.PENALTY;
            case FEES:
                return ReceiptDataType.FEES;
            case VENDOR_FEES:
                return ReceiptDataType.VENDOR_FEES;
            case SERVICE:
                return ReceiptDataType.SERVICE;
            case TECHNICAL_FEE:
                return ReceiptDataType.TECHNICAL_FEE;
            default:
                throw new IllegalArgumentException("Unsupported receipt line type: " + lineType);
        }
    }

    /**
     * DEDUCTION folds into PRODUCT, TAXES into TAX, OWN_FEES into FEES and TECHNICAL_PROVIDER_FEES
     * into TECHNICAL_FEE. Every result here is accepted by convertReceiptLineType2ReceiptDataType.
     * Unlisted component types throw.
     */
    public static ReceiptLineType convertFopComponentType2ReceiptLineType(FopComponentType componentType) {
        switch (componentType) {
            case PRODUCT:
            case DEDUCTION:
                return ReceiptLineType.PRODUCT;
            case PENALTY:
                return ReceiptLineType.PENALTY;
            case TAXES:
                return ReceiptLineType.TAX;
            case VENDOR_FEES:
                return ReceiptLineType.VENDOR_FEES;
            case OWN_FEES:
                return ReceiptLineType.FEES;
            case SERVICE:
                return ReceiptLineType.SERVICE;
            case TECHNICAL_PROVIDER_FEES:
                return ReceiptLineType.TECHNICAL_FEE;
            default:
                throw new IllegalArgumentException("Unsupported сomponent type: " + componentType);
        }
    }

    /**
     * Goods-like components (DEDUCTION, PRODUCT, PENALTY, TAXES, SERVICE) get FULL_PAYMENT only on
     * ATOL_FISCAL_DEVICE and FULL_PREPAYMENT on any other service type. Fee components and any
     * other type always get FULL_PAYMENT.
     */
    public static PaymentMethod getPaymentMethod(FopComponentType componentType, ReceiptServiceType serviceType) {
        switch (componentType) {
            case DEDUCTION:
            case PRODUCT:
            case PENALTY:
            case TAXES:
            case SERVICE:
                return serviceType == ReceiptServiceType.ATOL_FISCAL_DEVICE
                        ? PaymentMethod.FULL_PAYMENT
                        : PaymentMethod.FULL_PREPAYMENT;
            default:
                return PaymentMethod.FULL_PAYMENT;
        }
    }

    /**
     * First, a REFUND, EXCHANGE or VOID status flips the amount's sign, so for these statuses the
     * amount must be non-null. Then a cancellation reverses the direction. Example: amount 1000
     * with status REFUND becomes -1000, giving SELL_REFUND, or SELL if isCancellation is true. A
     * null isCancellation counts as false. Reassigning the parameter leaves the caller's
     * BigDecimal unchanged.
     */
    public static ReceiptType defineReceiptType(BigDecimal amount, Boolean isCancellation, ProductStatus productStatus) {
        if (productStatus == ProductStatus.REFUND || productStatus == ProductStatus.EXCHANGE || productStatus == ProductStatus.VOID) {
            amount = amount.negate();
        }
        return BooleanUtil.nullAsFalse(isCancellation)
                ? (MiscUtil.isNegative(amount)
                ? ReceiptType.SELL
                : ReceiptType.SELL_REFUND)
                : (MiscUtil.isNegative(amount)
                ? ReceiptType.SELL_REFUND
                : ReceiptType.SELL);
    }

    /**
     * Swaps SELL and SELL_REFUND. A null type throws NullPointerException with the given message,
     * and any other type throws IllegalArgumentException.
     */
    public static ReceiptType revertReceiptType(ReceiptType receiptType) {
        Objects.requireNonNull(receiptType, "Receipt type is missing");
        switch (receiptType) {
            case SELL:
                return ReceiptType.SELL_REFUND;
            case SELL_REFUND:
                return ReceiptType.SELL;
            default:
                throw new IllegalArgumentException("Unsupported receipt type: " + receiptType);
        }
    }
}
