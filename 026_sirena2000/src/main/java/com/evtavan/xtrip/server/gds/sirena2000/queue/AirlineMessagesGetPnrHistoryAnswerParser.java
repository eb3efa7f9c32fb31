/*
 * Turns the text of a PNR history answer into a list of airline messages. Entries are found as a
 * line starting with a bracketed number plus any following lines that begin with a space, and each
 * entry's header gives an office code and a timestamp. Only entries whose office is AIRIMP are
 * kept. Each of their СД and СИ lines becomes a message with a type and text, and an incoming
 * telegram followed by an ИУ or ХС line adds a QERR message. All messages of one entry share the
 * header's timestamp, and the list goes into the context under the airline messages key.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

import com.evtavan.xtrip.common.gds.model.AirlineMessage;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.GetPnrHistoryAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AirlineMessagesGetPnrHistoryAnswerParser extends BaseProcessor {

    /**
     * Because the pattern has no DOTALL flag, .* stops at a newline, so an entry ends at the first
     * following line that does not start with a space; "(3) ...\n СД ...\n СИ ..." is one match.
     */
    private static final Pattern P_HISTORY_ENTRY = Pattern.compile("\\(\\d+\\).*(\n .*)*");
    /**
     * The header's second space-separated word is captured as pcc. The date may sit on the first
     * or second line and has the form 05ЯНВ24 12:30:00.
     */
    private static final Pattern P_ENTRY_HEADER = Pattern.compile("\\(\\d+\\) [^ ]+ (?<pcc>[^ ]+).*?(\n.*)?(?<date>\\d{2}(ЯНВ|ФЕВ|МАР|АПР|МАЙ|ИЮН|ИЮЛ|АВГ|СЕН|ОКТ|НОЯ|ДЕК)\\d+ \\d{2}\\:\\d{2}\\:\\d{2}).*");
    private static final Pattern P_SD_GENERIC = Pattern.compile(" СД .*");
    /**
     * Captures a four-letter type and a message starting with a three-character code, ending
     * before the trailing date stamp; it is used with matches(), so the whole line must fit.
     */
    private static final Pattern P_SD = Pattern.compile(" СД (.*)??(?<type>[A-ZА-Я]{4}) (?<message>[A-ZА-Я0-9]{3} .*) +\\d{2}(ЯНВ|ФЕВ|МАР|АПР|МАЙ|ИЮН|ИЮЛ|АВГ|СЕН|ОКТ|НОЯ|ДЕК)\\d+ \\d{2}\\:\\d{2}\\:\\d{2}");
    private static final Pattern P_SI_GENERIC = Pattern.compile(" СИ .*");
    /**
     * The type comes just before ТТ/ or НК/, and the message starts with two letters followed by
     * digits.
     */
    private static final Pattern P_SI = Pattern.compile(" СИ .*(?<type>[A-ZА-Я]{4}) (ТТ|НК)\\/(?<message>[A-ZА-Я]{2}\\d+ .*) \\d{2}(ЯНВ|ФЕВ|МАР|АПР|МАЙ|ИЮН|ИЮЛ|АВГ|СЕН|ОКТ|НОЯ|ДЕК)\\d+ \\d{2}\\:\\d{2}\\:\\d{2}");
    private static final Pattern IU_XS = Pattern.compile(" Т +ВХОДЯЩАЯ ТЕЛЕГРАММА .+\n( ИУ| ХС) .+");
    /**
     * Parses the header date case-insensitively with the Russian locale.
     */
    private static final DateTimeFormatter DTF = new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("ddMMMyy HH:mm:ss").toFormatter(new Locale("ru"));
    /**
     * The iu flags make the match case-insensitive for Cyrillic letters too.
     */
    private static final Pattern MAY_PATTERN = Pattern.compile("(?iu)МАЙ");

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        GetPnrHistoryAnswer answer = (GetPnrHistoryAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        Matcher m1 = P_HISTORY_ENTRY.matcher(answer.getPnrHistory());
        List<AirlineMessage> result = new ArrayList<>();
        while (m1.find()) {
            String entry = m1.group();
            Matcher m2 = P_ENTRY_HEADER.matcher(entry);
            // An entry without a recognisable header stops the whole parse with a developer error;
            // it is not skipped.
            if (!m2.find()) {
                throw Xeption.forDeveloper("P_ENTRY_HEADER not matched:\n" + entry);
            }
            // Entries from any other office are skipped before their lines are examined.
            if (!"AIRIMP".equals(m2.group("pcc"))) {
                continue;
            }
            // the ru locale expects the genitive form of May
            String dateStr = MAY_PATTERN.matcher(m2.group("date")).replaceAll("МАЯ");
            LocalDateTime date = LocalDateTime.parse(dateStr, DTF);
            // Each СД line is found with the loose pattern and must then fully match the strict
            // one, so an unfamiliar СД layout raises an error instead of being dropped.
            Matcher m3 = P_SD_GENERIC.matcher(entry);
            while (m3.find()) {
                String line = m3.group();
                Matcher m4 = P_SD.matcher(line);
                if (!m4.matches()) {
                    throw Xeption.forDeveloper("P_SD not matched:\n" + line);
                }
                AirlineMessage msg = new AirlineMessage();
                msg.setDate(date);
                msg.setType(m4.group("type"));
                msg.setMessage(m4.group("message"));
                result.add(msg);
            }
            // СИ lines go through the same loose-then-strict check.
            Matcher m31 = P_SI_GENERIC.matcher(entry);
            while (m31.find()) {
                String line = m31.group();
                Matcher m4 = P_SI.matcher(line);
                if (!m4.matches()) {
                    throw Xeption.forDeveloper("P_SI not matched:\n" + line);
                }
                AirlineMessage msg = new AirlineMessage();
                msg.setDate(date);
                msg.setType(m4.group("type"));
                msg.setMessage(m4.group("message"));
                result.add(msg);
            }

            // Adds at most one QERR message per entry, and its message text is left unset.
            Matcher m32 = IU_XS.matcher(entry);
            if (m32.find()) {
                AirlineMessage msg = new AirlineMessage();
                msg.setDate(date);
                msg.setType("QERR");
                result.add(msg);
            }
        }
        // An empty list is stored when no entry qualifies.
        ctx.putObject(IBusGdsQueueContextKeys.AIRLINE_MESSAGES, result);
    }
}
