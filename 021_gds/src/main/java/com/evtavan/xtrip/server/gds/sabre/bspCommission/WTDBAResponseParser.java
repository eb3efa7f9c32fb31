/*
 * Reads the BSP commission from a Sabre WTDB reply and stores it on the product. A COMM PCT
 * percentage becomes the rate and the value is computed from the equivalent fare; if a COMM AMT
 * amount disagrees, the rate is rescaled by a power of ten. With only COMM AMT just the value is
 * set; with neither, processing fails.
 */
package com.evtavan.xtrip.server.gds.sabre.bspCommission;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WTDBAResponseParser extends BaseProcessor {
    /**
     * Each pattern takes the first unsigned decimal after its label, such as 12 or 0.50; signs are
     * not matched.
     */
    private static final Pattern P_COMM_PCT = Pattern.compile("COMM PCT:(?<value>[0-9]+(\\.[0-9]+)?)");
    private static final Pattern P_COMM_AMT = Pattern.compile("COMM AMT:(?<value>[0-9]+(\\.[0-9]+)?)");

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        String response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
        Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        Matcher mCommPct = P_COMM_PCT.matcher(response);
        Matcher mCommAmt = P_COMM_AMT.matcher(response);
        String gdsCurrency = product.getGdsCurrency();
        if (mCommPct.find()) {
            BigDecimal commPct = new BigDecimal(mCommPct.group("value"));
            BigDecimal bspCommissionRate = commPct;
            BigDecimal equivalentFare = AirProductHelper.getEquivalentFare(product);
            // Example: fare 45240 with rate 11 in RUB gives 45240 × 11 / 100 = 4976.40; without an
            // equivalent fare the value is zero and no correction is tried.
            BigDecimal bspCommissionValue = calculateBspCommissionValue(equivalentFare, gdsCurrency, bspCommissionRate);
            if (mCommAmt.find()) {
                BigDecimal commAmt = new BigDecimal(mCommAmt.group("value"));
                int compare = bspCommissionValue.compareTo(commAmt);
                if (compare != 0 && equivalentFare != null) {
                    // the rate may be off by a power of ten: scale it by the difference in integer digits
                    try {
                        if (compare > 0) {
                            // Example: fare 198000 and a read rate of 1.0 give 1980.00, four
                            // integer digits, against COMM AMT 198.00 with three; adjust is
                            // 10^(4-3) = 10, so the rate becomes 0.10 and the value 198.00.
                            BigDecimal adjust = BigDecimal.valueOf((int) Math.pow(10, bspCommissionValue.precision() - bspCommissionValue.scale() - (commAmt.precision() - commAmt.scale())));
                            // UNNECESSARY allows two decimals at most and throws
                            // ArithmeticException when the divided rate needs more.
                            bspCommissionRate = bspCommissionRate.divide(adjust, 2, RoundingMode.UNNECESSARY);
                            bspCommissionValue = calculateBspCommissionValue(equivalentFare, gdsCurrency, bspCommissionRate);
                        } else {
                            // Here the computed value is too small, so the rate is multiplied by
                            // ten to the power of the integer-digit gap.
                            BigDecimal adjust = BigDecimal.valueOf((int) Math.pow(10, commAmt.precision() - commAmt.scale() - (bspCommissionValue.precision() - bspCommissionValue.scale())));
                            bspCommissionRate = bspCommissionRate.multiply(adjust);
                            bspCommissionValue = calculateBspCommissionValue(equivalentFare, gdsCurrency, bspCommissionRate);
                        }
                    } catch (ArithmeticException ex) {
                        // The rate and value keep their last assigned values and are still stored
                        // below; the audit names the product, the read percentage and the amount.
                        SysLogHelper.audit(bfCtr.toReference(), "bsp-commission", MessagesHelper.createMessage(MessageType.ERROR, "BSP_COMMISSION_CORRECTION_FAILED", ex, BspCommissionHelper.getProductNumberOrUid(product), commPct, commAmt));
                    }
                }
            }
            // The rate is stored as a double, so its BigDecimal scale is lost.
            product.setBspCommissionRate(bspCommissionRate.doubleValue());
            product.setBspCommissionValue(MoneyHelper.buildMoney(bspCommissionValue, gdsCurrency));
        } else if (mCommAmt.find()) {
            product.setBspCommissionValue(MoneyHelper.buildMoney(new BigDecimal(mCommAmt.group("value")), gdsCurrency));
        } else {
            // Neither label was found, so the whole reply goes into the exception message.
            throw Xeption.forDeveloper("COMM AMT not found in response:\n" + response);
        }
    }

    private static BigDecimal calculateBspCommissionValue(BigDecimal equivalentFare, String gdsCurrency, BigDecimal bspCommissionRate) {
        if (equivalentFare == null) {
            return BigDecimal.ZERO;
        }
        // Value = fare × rate / 100, rounded half up to the currency's decimal places.
        int scale = getDecimalPlaces(gdsCurrency, 2);
        return equivalentFare.multiply(bspCommissionRate).divide(BigDecimal.valueOf(100), scale, RoundingMode.HALF_UP);
    }

    private static Integer getDecimalPlaces(String currencyCode, Integer defaultValue) {
        // RUB is answered before the dictionary lookup; other codes use the IATA decimal places
        // from the dictionary cache, or the default when none are known.
        if ("RUB".equals(currencyCode)) {
            return 2;
        }
        CurrencyInfo curInfo = DictionaryCache.get().resolveReference(new CurrencyInfoReference(currencyCode));
        if ((curInfo != null) && (curInfo.getIataDecimalPlaces() != null)) {
            return curInfo.getIataDecimalPlaces();
        }
        return defaultValue;
    }
}
