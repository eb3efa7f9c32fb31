package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.l10n.model.LocaleString;
import com.evtavan.xtrip.common.model.booking.air.LuggageInfo;
import com.evtavan.xtrip.common.model.booking.air.Segment;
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

    public static String extendedLuggageInfoToString(LuggageInfo info, Locale locale) {
        return AirProductHelper.luggageInfoToSring(info, locale);
    }

    /**
     * The name of the payment type in the language of the locale.
     */
    public static String getLocalizedPaymentType(PaymentType paymentType, Locale locale) {
        if (paymentType == null) {
            return null;
        }
        Object value = paymentType;
        return value instanceof LocaleString ? ((LocaleString) value).toString(locale) : paymentType.name();
    }
}
