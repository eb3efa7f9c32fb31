/*
 * Parses the text returned for a DQB*RF command into refund items for the daily sales report,
 * using the same flow as the DQB parser with refund layouts. Each match becomes an AIR item with
 * status REFUND, with no void handling. Its ticket number is prefixed by the carrier number
 * column. Items are added to the collection shared under DAILY_SALES_REPORT_ITEMS.
 */
package com.evtavan.xtrip.server.gds.sabre.dailySalesReport;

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
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DQBRFOutputParser extends BaseProcessor {

    private final Set<Pattern> patterns = new HashSet<>();

    public DQBRFOutputParser() {
        patterns.add(Pattern.compile("PNR\\-(?<pnr>[^ ]+)(?<passenger>.*)\r?\n[ ]+(?<carrierNumber>\\d+)[ ]+(?<ticketNumbers>[\\d\\-]+)[ ]+[^ ]+[ ]+[^ ]+[ ]+(?<fopCode>[^ ]+)[ ]+[^ ]+[ ]+(?<price>[\\d\\.]+).*", Pattern.MULTILINE));
        // The two layouts differ only by one extra column between form of payment and price, and
        // exactly one of them may match a given response.
        patterns.add(Pattern.compile("PNR\\-(?<pnr>[^ ]+)(?<passenger>.*)\r?\n[ ]+(?<carrierNumber>\\d+)[ ]+(?<ticketNumbers>[\\d\\-]+)[ ]+[^ ]+[ ]+[^ ]+[ ]+(?<fopCode>[^ ]+)[ ]+[^ ]+[ ]+[^ ]+[ ]+(?<price>[\\d\\.]+).*", Pattern.MULTILINE));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        DailySalesReportParameters parameters = ctx.getMandatoryObject(IBusGdsContextKeys.DAILY_SALES_REPORT_PARAMETERS);
        String response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
        Collection<DailySalesReportItem> items = ctx.getObject(IBusGdsContextKeys.DAILY_SALES_REPORT_ITEMS);
        if (items == null) {
            items = new HashSet<>();
            ctx.putObject(IBusGdsContextKeys.DAILY_SALES_REPORT_ITEMS, items);
        }
        if (hasData(response)) {
            Matcher m = getMatcher(response);
            while (m.find()) {
                if (parameters.getPnr() == null || parameters.getPnr().equals(m.group("pnr"))) {
                    DailySalesReportItem item = new DailySalesReportItem();
                    String passenger = m.group("passenger").trim();
                    item.setCategory(ProductCategory.AIR);
                    item.setStatus(ProductStatus.REFUND);
                    item.setPassenger(passenger);
                    String ticketNumbers = m.group("ticketNumbers");
                    if (ticketNumbers.contains("-")) {
                        // Example: carrier number 555 with 1234567890-91 gives ticket
                        // 5551234567890 and a conjunction count of 91-90+1 = 2, while a pair such
                        // as 98-01 wraps to 4. The text needs at least five characters ending in
                        // two digits, a hyphen and two digits.
                        item.setTicketNumber(m.group("carrierNumber") + ticketNumbers.substring(0, ticketNumbers.indexOf('-')));
                        String[] numbers = ticketNumbers.substring(ticketNumbers.length() - 5).split("-");
                        int conjCount = Integer.parseInt(numbers[1]) - Integer.parseInt(numbers[0]) + 1;
                        if (conjCount < 0) {
                            conjCount += 100;
                        }
                        item.setConjCount(conjCount);
                    } else {
                        item.setTicketNumber(m.group("carrierNumber") + ticketNumbers);
                    }
                    item.setFopCode(m.group("fopCode"));
                    // The price group allows any mix of digits and dots, but BigDecimal rejects
                    // more than one dot with NumberFormatException.
                    item.setPrice(new BigDecimal(m.group("price")));
                    items.add(item);
                }
            }
        }

    }

    private Matcher getMatcher(String response) {
        Matcher result = null;
        for (Pattern pattern : patterns) {
            Matcher m = pattern.matcher(response);
            if (m.find()) {
                if (result == null) {
                    // reset undoes the probing find, so the loop in process also sees the first
                    // record. A second matching layout, or none at all, raises an exception.
                    m.reset();
                    result = m;
                } else {
                    throw Xeption.forDeveloper("multiple patterns matched");
                }
            }
        }
        if (result == null) {
            throw Xeption.forDeveloper("no patterns matched");
        }
        return result;
    }

    private boolean hasData(String response) {
        // This uses exact equality, unlike the containment test in the DQB parser, so that message
        // with any extra text goes on to pattern matching and throws when no layout matches.
        return !"NO REFUND DATA EXISTS-0345".equals(response);
    }
}
