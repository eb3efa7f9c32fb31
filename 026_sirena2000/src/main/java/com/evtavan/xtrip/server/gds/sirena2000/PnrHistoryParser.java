/*
 * Turns the PNR history text from the SIRENA_ANSWER context object into a PnrHistory and stores it
 * under PNR_HISTORY. Each regex match becomes one entry, holding its number, reference, timestamp
 * and full matched text.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.server.gds.sirena2000.model.GetPnrHistoryAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.PnrHistory;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PnrHistoryParser extends BaseProcessor {
    /**
     * An entry starts with "(n) ", then the reference, two more tokens, an optional numeric token,
     * a date and a time, one token and the rest of the line. Any following lines that do not start
     * with "(" are continuation lines of the same entry.
     */
    private static final Pattern P_ENTRY=Pattern.compile("\\((?<number>\\d+)\\) (?<reference>[^ ]+) [^ ]+ [^ ]+ ([\\d]+ )?(?<datetime>[^ ]+ [^ ]+) [^ ]+.*[\r\n]+([^(].*[\\r\\n]+)*");
    /**
     * Month names are matched case-insensitively in the Russian locale, with a two-digit year and
     * 24-hour time.
     */
    private static final DateTimeFormatter DTF=new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("ddMMMyy HH:mm:ss").toFormatter(new Locale("ru"));
    @Override
    public void process(MessageContext ctx) throws Exception {
        GetPnrHistoryAnswer answer=ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        PnrHistory history=new PnrHistory();
        Matcher m=P_ENTRY.matcher(answer.getPnrHistory());
        // find scans forward, so text between matches is skipped; text with no matches still
        // stores an empty history.
        while(m.find()){
            PnrHistory.Entry entry=new PnrHistory.Entry();
            entry.setNumber(Integer.parseInt(m.group("number")));
            entry.setReference(m.group("reference"));
            // A datetime group that does not fit DTF throws DateTimeParseException, and no history
            // is stored.
            entry.setDatetime(LocalDateTime.parse(m.group("datetime"), DTF));
            // The raw data keeps the whole match, continuation lines included.
            entry.setRawData(m.group());
            history.getEntries().add(entry);
        }
        ctx.putObject(IBusGdsSirenaContextKeys.PNR_HISTORY, history);
    }
}
