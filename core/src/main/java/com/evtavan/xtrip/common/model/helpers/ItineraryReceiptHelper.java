package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.l10n.model.LocaleString;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.util.Locale;

/**
 * Texts of the itinerary receipts.
 */
public final class ItineraryReceiptHelper {

    private ItineraryReceiptHelper() {
    }

    /**
     * The free luggage allowance of the segment.
     */
    public static String luggageInfoToString(Segment segment, Locale locale) {
        return segment == null ? null : AirProductHelper.luggageInfoToSring(segment.getLuggageInfo(), locale);
    }

    /**
     * The luggage allowance of a fare: its pieces and their weight (2PC 23KG, 20KG).
     */
    public static String extendedLuggageInfoToString(ExtendedLuggageInfo info, Locale locale) {
        if (info == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        if (info.getPieces() != null) {
            sb.append(info.getPieces()).append("PC");
        }
        if (info.getWeight() != null) {
            // The space goes only between the two parts: 2 pieces and 23 KG give "2PC 23KG", and
            // weight alone gives "20KG". A weight without a unit prints the bare number.
            sb.append(sb.length() > 0 ? " " : "").append(info.getWeight())
                    .append(info.getWeightUnit() == null ? "" : info.getWeightUnit().getCode());
        }
        // Neither pieces nor weight gives null rather than an empty string.
        return sb.length() == 0 ? null : sb.toString();
    }

    /**
     * The name of the payment type in the language of the locale.
     */
    public static String getLocalizedPaymentType(PaymentType paymentType, Locale locale) {
        if (paymentType == null) {
            return null;
        }
        // A payment type that is not a LocaleString falls back to its constant name, untranslated.
        Object value = paymentType;
        return value instanceof LocaleString ? ((LocaleString) value).toString(locale) : paymentType.name();
    }
}
