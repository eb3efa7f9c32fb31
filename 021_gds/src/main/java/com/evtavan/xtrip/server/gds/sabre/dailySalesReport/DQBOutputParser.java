/*
 * Parses the text returned for a DQB command into daily sales report items. Two regular
 * expressions describe the accepted report layouts, and getMatcher picks the single one that
 * matches. process walks every match, filters by PNR, decides sale or void and splits the ticket
 * numbers. It adds the items to the collection shared under DAILY_SALES_REPORT_ITEMS, so several
 * parser runs accumulate into one result.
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

public class DQBOutputParser extends BaseProcessor {

    private final Set<Pattern> patterns = new HashSet<>();

    public DQBOutputParser() {
        // This is the first layout: ETR on the PNR line, then a line with ticket numbers, form of
        // payment and price. Since . does not cross line breaks, each match ends at the end of
        // that second line.
        patterns.add(Pattern.compile("PNR\\-(?<pnr>[^ ]+)(?<passenger>.*)ETR.*\r?\n[ ]*(?<ticketNumbers>[\\d\\-]+)[ ]+\\d*[ ]+[^ ]+[ ]+\\d+[ ]+(?<fopCode>[^ ]+)[ ]+[^ ]+[ ]+(?<price>[\\d\\.]+).*", Pattern.MULTILINE));
        // This is the second layout: AGT SINE on the PNR line, then an amount line where the form
        // of payment is the two characters right after the price, then the ticket numbers on a
        // third line.
        patterns.add(Pattern.compile("PNR\\-(?<pnr>[^ ]+)(?<passenger>.*)AGT SINE.*\r?\nCOMMISSION AMOUNT\\-[ ]*[\\d\\.]*[ ]+TICKET AMOUNT - [^ ]+[ ]+(?<price>[\\d\\.]+)(?<fopCode>.{2})[ ]*\r?\n[ ]*(?<ticketNumbers>[\\d\\-]+).*", Pattern.MULTILINE));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        DailySalesReportParameters parameters=ctx.getMandatoryObject(IBusGdsContextKeys.DAILY_SALES_REPORT_PARAMETERS);
        String response=ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
        Collection<DailySalesReportItem> items=ctx.getObject(IBusGdsContextKeys.DAILY_SALES_REPORT_ITEMS);
        // The collection is created only when no earlier step has stored one. It is stored before
        // the no-data check, so the key exists even for an empty report.
        if (items==null){
            items=new HashSet<>();
            ctx.putObject(IBusGdsContextKeys.DAILY_SALES_REPORT_ITEMS, items);
        }
        if (hasData(response)){
            Matcher m=getMatcher(response);
            while(m.find()){
                if (parameters.getPnr()==null || parameters.getPnr().equals(m.group("pnr"))){
                   String line = m.group();
                   DailySalesReportItem item=new DailySalesReportItem();
                   String passenger = m.group("passenger").trim();
                   // A match whose text ends in V counts as void, and without includeVoided it is
                   // dropped before its other fields are read.
                   if (line.trim().endsWith("V")){
                       if (!parameters.isIncludeVoided()){
                           continue;
                       }
                        item.setStatus(ProductStatus.VOID);
                    }
                    else{
                       item.setStatus(ProductStatus.SELL);
                    }
                    item.setCategory(ProductCategory.AIR);
                    item.setPassenger(passenger);
                    String ticketNumbers=m.group("ticketNumbers");
                    // The last five characters must be two digits, a hyphen and two digits.
                    // Example: 5551234567890-91 gives ticket 5551234567890 and 91-90+1 = 2. The
                    // pair 98-01 gives 1-98+1 = -96, plus 100 = 4, covering the wrap past 99.
                    if (ticketNumbers.contains("-")){
                        item.setTicketNumber(ticketNumbers.substring(0, ticketNumbers.indexOf('-')));
                        String[] numbers=ticketNumbers.substring(ticketNumbers.length()-5).split("-");
                        int conjCount=Integer.parseInt(numbers[1])-Integer.parseInt(numbers[0])+1;
                        if (conjCount<0){
                            conjCount+=100;
                        }
                        item.setConjCount(conjCount);
                    }
                    else{
                        item.setTicketNumber(ticketNumbers);
                    }
                    item.setFopCode(m.group("fopCode"));
                    item.setPrice(new BigDecimal(m.group("price")));
                    items.add(item);
                }
            }
        }
        
    }

    private Matcher getMatcher(String response) {
        Matcher result=null;
        for (Pattern pattern : patterns) {
            Matcher m=pattern.matcher(response);
            if (m.find()){
                if (result==null){
                    // The probing find consumed the first record, so reset lets the loop in
                    // process start from the beginning. Exactly one layout may match, which makes
                    // the HashSet order irrelevant.
                    m.reset();
                    result=m;
                }
                else{
                    throw Xeption.forDeveloper("multiple patterns matched");
                }
            }
        }
        if (result==null){
            throw Xeption.forDeveloper("no patterns matched");
        }
        return result;
    }
    
    private boolean hasData(String response){
        // Only this phrase marks an empty report; any other text must match a layout or getMatcher
        // throws.
        return !response.contains("NO AUDIT TRAIL EXISTS FOR DATE REQUESTED");
    }
}
