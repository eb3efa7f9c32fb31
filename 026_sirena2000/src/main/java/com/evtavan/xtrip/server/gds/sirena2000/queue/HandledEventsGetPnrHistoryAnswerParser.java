/*
 * Collects the handled queue watch events from a PNR history text. For each event type it keeps
 * the date of the first handled-event remark line that mentions it. The static block builds a
 * month-name map and a date parser from that map. process scans the history, turns each type code
 * into an enum constant name, and stores the resulting map under the handled events key.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

import com.evtavan.xtrip.common.gds.model.QueueWatchEventType;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.GetPnrHistoryAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class HandledEventsGetPnrHistoryAnswerParser extends BaseProcessor {

    /**
     * Captures the event type code after "G9Q / " and a date such as 05ЯНВ24 12:30:00 at the end
     * of the line.
     */
    private static final Pattern HANDLED_EVENT_LINE = Pattern.compile(" СД ПРОЧ НК0 +G9Q \\/ (?<type>[^ ]+) \\d+ (?<date>\\d{2}(ЯНВ|ФЕВ|МАР|АПР|МАЙ|ИЮН|ИЮЛ|АВГ|СЕН|ОКТ|НОЯ|ДЕК)\\d+ \\d{2}\\:\\d{2}\\:\\d{2})");
    /**
     * Maps month numbers 1 to 12 to the Cyrillic three-letter abbreviations as they appear in the
     * history, so МАЙ is parsed as written instead of through the locale's own month names.
     */
    private static final Map<Long, String> MONTHS = new HashMap<>();
    private static final DateTimeFormatter DTF;

    static {
        // The AtomicLong serves only as a mutable counter inside the lambda. The stream is
        // sequential, so ЯНВ gets 1 and ДЕК gets 12.
        AtomicLong index = new AtomicLong(1);
        Stream.of("ЯНВ", "ФЕВ", "МАР", "АПР", "МАЙ", "ИЮН", "ИЮЛ", "АВГ", "СЕН", "ОКТ", "НОЯ", "ДЕК").forEach(v -> {
            String s = MONTHS.put(index.getAndIncrement(), v);
        });

        DTF = new DateTimeFormatterBuilder().parseCaseInsensitive()
                .appendValue(ChronoField.DAY_OF_MONTH, 2)
                .appendText(ChronoField.MONTH_OF_YEAR, MONTHS)
                .appendPattern("yy HH:mm:ss")
                .toFormatter(new Locale("ru"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        GetPnrHistoryAnswer answer = (GetPnrHistoryAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        Matcher m = HANDLED_EVENT_LINE.matcher(answer.getPnrHistory());
        Map<QueueWatchEventType, LocalDateTime> result = new HashMap<>();
        while (m.find()) {
            // Dots become underscores, so a code A.B maps to the constant A_B. A code with no
            // matching constant makes valueOf throw IllegalArgumentException.
            String type = m.group("type").replaceAll(Pattern.quote("."), "_");
            // putIfAbsent keeps the date from the first line found for each type and ignores later
            // lines of the same type.
            result.putIfAbsent(QueueWatchEventType.valueOf(type), LocalDateTime.parse(m.group("date"), DTF));
        }
        ctx.putObject(IBusGdsQueueContextKeys.QUEUE_WATCH_HANDLED_EVENTS, result);
    }
}
