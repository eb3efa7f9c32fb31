package com.evtavan.xtrip.common.railway.parsers.helpers;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

/**
 * Statuses and dates of the railway transactions the parsers read.
 */
public final class RailwayProductParsersHelper {

    /**
     * The zone in which the railway suppliers give the issue dates.
     */
    public static final TimeZone MOSCOW_ZONE = TimeZone.getTimeZone("Europe/Moscow");

    private RailwayProductParsersHelper() {
    }

    /**
     * The status of the ticket a transaction leaves: a sale and a reference sold, a refund refunded,
     * a cancel void; none for an unsupported one.
     */
    public static ProductStatus getStatus(TransactionType transactionType) {
        if (transactionType == null) {
            return null;
        }
        // SELL and REFERENCE both give ProductStatus.SELL, so
        // getTransactionType(getStatus(REFERENCE)) yields SELL; the two methods are not inverses
        // for REFERENCE. Null and unsupported types give null.
        switch (transactionType) {
            case SELL:
            case REFERENCE:
                return ProductStatus.SELL;
            case REFUND:
                return ProductStatus.REFUND;
            case CANCEL:
                return ProductStatus.VOID;
            default:
                return null;
        }
    }

    /**
     * The transaction type that leaves the status. Null gives null, while any status other than
     * SELL, REFUND or VOID gives UNSUPPORTED rather than null.
     */
    public static TransactionType getTransactionType(ProductStatus status) {
        if (status == null) {
            return null;
        }
        switch (status) {
            case SELL:
                return TransactionType.SELL;
            case REFUND:
                return TransactionType.REFUND;
            case VOID:
                return TransactionType.CANCEL;
            default:
                return TransactionType.UNSUPPORTED;
        }
    }

    /**
     * The date of the text read in the Moscow zone.
     */
    public static Date parseIssueDateFromMoscowZone(DateFormat format, String value) throws ParseException {
        // The zone is set on a clone, so the caller's format, which may be shared, keeps its own
        // zone for later parses.
        DateFormat moscowFormat = (DateFormat) format.clone();
        moscowFormat.setTimeZone(MOSCOW_ZONE);
        return moscowFormat.parse(value);
    }
}
