/*
 * Turns a daily sales summary response into report items and adds them to a collection kept in the
 * context, so items from several runs on the same context build up in one set. Each transaction of
 * each report is filtered by PNR, given a status from its transaction code, and filled with
 * ticket, conjunction, payment, commission and currency data. A transaction with an unexpected
 * code, or with more than one payment or payment detail, aborts the whole parse with an exception.
 */
package com.evtavan.xtrip.server.gds.sabre.dailySalesReport;

import com.evtavan.sabre.dqb.tktas._DSFop;
import com.evtavan.sabre.dqb.tktas._DSPayment;
import com.evtavan.sabre.dqb.tktas._DSReport;
import com.evtavan.sabre.dqb.tktas._DSTransaction;
import com.evtavan.sabre.dqb.tktas._DailySalesSummaryRS;
import com.evtavan.xtrip.common.gds.model.DailySalesReportItem;
import com.evtavan.xtrip.common.gds.model.DailySalesReportParameters;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;

public class DailySalesSummaryRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        DailySalesReportParameters parameters =
                (DailySalesReportParameters) ctx.getMandatoryObject(IBusGdsContextKeys.DAILY_SALES_REPORT_PARAMETERS);
        _DailySalesSummaryRS response = (_DailySalesSummaryRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // The unchecked cast assumes any existing value under this key is a collection of report
        // items.
        Collection<DailySalesReportItem> items =
                (Collection<DailySalesReportItem>) ctx.getObject(IBusGdsContextKeys.DAILY_SALES_REPORT_ITEMS);
        if (items == null) {
            // A HashSet keeps equal items only once, as judged by the item's equals and hashCode.
            items = new HashSet<>();
            ctx.putObject(IBusGdsContextKeys.DAILY_SALES_REPORT_ITEMS, items);
        }
        if (response.getDailySalesReportList() != null) {
            for (_DSReport dailySalesReport : response.getDailySalesReportList()) {
                if (dailySalesReport.getTransactionList() != null) {
                    for (_DSTransaction transaction : dailySalesReport.getTransactionList()) {
                        // With a PNR in the parameters, only transactions whose locator equals it
                        // are kept; a null PNR keeps all transactions.
                        if (parameters.getPnr() != null && !parameters.getPnr().equals(transaction.getPnrLocator())) {
                            continue;
                        }
                        DailySalesReportItem item = new DailySalesReportItem();
                        // The continue statements in this switch skip the transaction; a null
                        // transaction code would fail the switch with NullPointerException.
                        switch (transaction.getDocumentDetails().getTransactionCode()) {
                            case "VOID" -> {
                                if (parameters.isIncludeVoided()) {
                                    item.setStatus(ProductStatus.VOID);
                                } else {
                                    continue;
                                }
                            }
                            case "SALE" -> {
                                // A sale whose document status code is "V" counts as voided, so it
                                // is dropped unless voided items are requested.
                                if ("V".equals(transaction.getDocumentDetails().getDocumentStatusCode())) {
                                    if (parameters.isIncludeVoided()) {
                                        item.setStatus(ProductStatus.VOID);
                                    } else {
                                        continue;
                                    }
                                } else {
                                    item.setStatus(ProductStatus.SELL);
                                }
                            }
                            // Refunds are always kept here; the include-refunded flag is not
                            // checked in this parser.
                            case "RFND" -> item.setStatus(ProductStatus.REFUND);
                            default -> throw Xeption.forDeveloper("unexpected transaction code {0}",
                                    new Object[]{transaction.getDocumentDetails().getTransactionCode()});
                        }
                        item.setCategory(ProductCategory.AIR);
                        item.setPassenger(transaction.getPassengerName());
                        String ticketNumbers = transaction.getDocumentDetails().getDocumentNumber();
                        // A dash marks a conjunctive range, and the part before the first dash
                        // becomes the ticket number.
                        if (ticketNumbers.contains("-")) {
                            item.setTicketNumber(ticketNumbers.substring(0, ticketNumbers.indexOf('-')));
                            // conjunctive range ends with "NN-MM" (last two digits of first and last ticket),
                            // the count wraps around when the last number passes 99
                            String[] numbers = ticketNumbers.substring(ticketNumbers.length() - 5).split("-");
                            // For "1234567890-93" the tail is "90-93", giving 93 - 90 + 1 = 4; for
                            // "98-01" it gives 1 - 98 + 1 = -96, which the next step corrects to
                            // 4.
                            int conjCount = Integer.parseInt(numbers[1]) - Integer.parseInt(numbers[0]) + 1;
                            if (conjCount < 0) {
                                conjCount += 100;
                            }
                            item.setConjCount(conjCount);
                        } else {
                            // Without a dash the whole number is the ticket number and the
                            // conjunction count stays unset.
                            item.setTicketNumber(ticketNumbers);
                        }
                        String lastConjunctiveDocumentNumber =
                                transaction.getDocumentDetails().getLastConjunctiveDocumentNumber();
                        item.setLastConjunctiveDocNumber(lastConjunctiveDocumentNumber);
                        // An empty payment list passes this check but fails on get(0) below with
                        // IndexOutOfBoundsException; the same holds for an empty payment detail
                        // list.
                        if (transaction.getPaymentList().size() > 1) {
                            throw Xeption.forDeveloper("multiple Payment elements: {0}", new Object[]{Integer.toString(transaction.getPaymentList().size())});
                        }
                        if (transaction.getPaymentList().get(0).getDocumentPayment().getPaymentDetailList().size() > 1) {
                            throw Xeption.forDeveloper("multiple PaymentDetail elements: {0}", new Object[]{Integer.toString(transaction.getPaymentList().get(0).getDocumentPayment().getPaymentDetailList().size())});
                        }
                        // The form of payment comes from the single payment detail, while price
                        // and currency come from the payment itself.
                        item.setFopCode(transaction.getPaymentList().get(0).getDocumentPayment().getPaymentDetailList().get(0).getFop());
                        item.setPrice(transaction.getPaymentList().get(0).getDocumentPayment().getPaymentTotal());
                        item.setDate(transaction.getTransactionDateTime());
                        // Commission amount and percent are each copied only when present; the
                        // percent is converted to BigDecimal.
                        if (transaction.getCommission() != null) {
                            if (transaction.getCommission().getAmount() != null) {
                                item.setCommissionAmount(transaction.getCommission().getAmount());
                            }
                            if (transaction.getCommission().getPercent() != null) {
                                item.setCommissionPercent(new BigDecimal(transaction.getCommission().getPercent()));
                            }
                        }
                        item.setCurrencyCode(transaction.getPaymentList().get(0).getCurrencyCode().getString());
                        items.add(item);
                    }
                }
            }
        }
    }
}
