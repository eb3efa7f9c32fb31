package com.evtavan.xtrip.server.pg.gateline;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.pg.gateline.GatelinePgSettings;
import com.evtavan.xtrip.common.pg.model.Payment;
import com.evtavan.xtrip.server.pg.PGException;
import com.evtavan.xtrip.server.pg.PaymentHelper;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Класс содержащий вспомогательные методы для работы с
 * платежным шлюзом  {@link GatelinePGConnector Gateline}.
 */
public class GatelinePgHelper {
    private static final transient Logger log = LoggerFactory.getLogger(GatelinePgHelper.class);


    /**
     * @param paramMap параметры для отправки на сервер
     * @return параметры в строке
     * @throws UnsupportedEncodingException
     */
    public static StringBuilder createParamsString(Map<String, String> paramMap) throws UnsupportedEncodingException {
        StringBuilder params = new StringBuilder();
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            if (params.length() > 0) {
                params.append("&");
            }
            // Only values are URL-encoded; keys go in as given, so they must already be URL-safe.
            // Pairs follow the map's iteration order, which a HashMap does not fix.
            params.append(key + "=" + URLEncoder.encode(value, "UTF-8"));
        }
        return params;
    }

    /**
     * Расчитывает цены в файле / бронировании в зависимости от вида платежа и контракта.
     *
     * @param payment     объект, отражающий платеж
     * @param settings    настройки платежного шлюза {@link GatelinePgSettings Gateline}
     * @param contractType вид контракта
     * @param bookingFile  файл бронирования
     * @param reservations бронирования
     * @return общая сумма цен
     * @throws PGException
     */
    public static BigDecimal getTotalPrice(Payment payment, GatelinePgSettings settings,
                                           ContractType contractType, EntityContainer<BookingFile> bookingFile,
                                           Collection<Reservation> reservations) throws PGException {
        // In testing mode every type except GATELINE_CREDIT_CARD_SPLIT is charged the fixed test
        // amount; split payments always use real prices. Any failure, including a missing amount
        // for the payment type, becomes a PGException.
        try {
            PaymentType paymentType = payment.getPaymentType();
            boolean canUseTestSums = settings.isTestingMode() &&
                    paymentType != PaymentType.GATELINE_CREDIT_CARD_SPLIT;
            // intValue drops any fraction of the test amount, e.g. 10 gives 10, 10.7 gives 10.
            // When real prices are used and there is no entry for the payment type, null is
            // returned.
            return canUseTestSums ?
                    BigDecimal.valueOf(settings.getTestAmount().intValue()) :
                    PaymentHelper.getTotalPrices(bookingFile, reservations, contractType).get(paymentType);
        } catch (Exception e) {
            log.error("", e);
            throw new PGException("Cannot get total price", e);
        }
    }

    /**
     * @return Формат, с помощью которого отображаются данные о цене
     */
    public static DecimalFormat getDecimalFormat() {
        // The separator is forced to '.' whatever the default locale is, because the gateway takes
        // amounts with a dot; "0.00" gives at least one integer digit and exactly two decimals,
        // e.g. 5 gives "5.00".
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        return new DecimalFormat("0.00", dfs);
    }
}
