/*
 * Works out what must be deleted from a booking before its passive segments are recreated, and
 * leaves three lists in the context for later steps. The request's segments are matched against
 * the booking's current segments by key, and each match yields an existing segment number. Remarks
 * tied to those numbers, and "CNF-" remarks with no segment, give ticket numbers. Segment-less X
 * remarks that mention those tickets are then picked, along with every segment-less booking-number
 * remark. On a separate path, existing accounting lines whose ticket number matches a requested
 * line of the same type are picked by RPH, highest first.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveAccountingLineData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveAccountingLineType;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveRemarkData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentData;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class SabrePassiveSegmentsPrepareRemoveProcessor extends BaseProcessor {

    /**
     * Prefixes a segment-less remark must start with to be considered for removal by getXRemarks.
     */
    private final List<String> NON_S_REMARK_PREFIXES = new ArrayList<String>() {{
        add("X*PA");
        add("X*PR");
        add("X*PH");
        add("X*BR");
        add("TICKET-");
    }};

    /**
     * A segment-less remark with this prefix is removed whether or not it mentions a ticket
     * number.
     */
    private final String BOOKING_NUMBER_REMARK_PREFIX = "X*BR";

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabrePassiveSegmentsRequest synchRequest = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST.name());
        // Segments from all passive data entries are joined into one list, in request order.
        List<SabrePassiveSegmentData> segmentsToCreate = synchRequest.getPassiveDataList().stream()
                .flatMap(data -> data.getSegments().stream())
                .collect(Collectors.toList());
        List<SabrePassiveSegmentData> currentSegments = ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_SEGMENTS);
        List<SabrePassiveRemarkData> currentRemarks = ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_REMARKS);
        List<SabrePassiveAccountingLineData> existedLines = ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_ACCOUNTING_LINES);

        // The ticket and X-remark steps depend on this list, so it must be built first; the
        // accounting-line step does not use it.
        List<String> segmentNumbers = prepareSegmentsToRemove(currentSegments, segmentsToCreate);
        Set<String> ticketNumbers = prepareTicketNumbersFromSRemarksToRemove(segmentNumbers, currentRemarks);
        List<String> xRemarksToRemove = getXRemarks(ticketNumbers, currentRemarks);

        List<SabrePassiveAccountingLineData> accountingLinesToCreate = synchRequest.getPassiveDataList().stream()
                .flatMap(data -> data.getAccountingLines().stream())
                .collect(Collectors.toList());

        List<String> accountingLinesNumbers = prepareAccountingLinesToRemove(existedLines, accountingLinesToCreate);
        ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_X_REMARKS_TO_REMOVE, xRemarksToRemove);
        ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_SEGMENTS_TO_REMOVE, segmentNumbers);
        ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_ACCOUNTING_LINES_TO_REMOVE, accountingLinesNumbers);
    }

    /**
     * The result holds RPH values as strings, sorted in descending order, so an input of RPHs 2, 5
     * and 3 gives "5", "3", "2".
     */
    private List<String> prepareAccountingLinesToRemove(List<SabrePassiveAccountingLineData> oldLines,
                                                        List<SabrePassiveAccountingLineData> newLines) {
        return oldLines.stream()
                .filter(l -> isAccountingLineShouldBeRemoved(l, newLines))
                .sorted(Comparator.comparingInt(SabrePassiveAccountingLineData::getRph).reversed())
                .map(SabrePassiveAccountingLineData::getRph)
                .map(String::valueOf)
                .collect(Collectors.toList());

    }

    /**
     * Gives the ticket number an existing line carries, depending on its type. AIR lines use the
     * ticket number field. RAILWAY lines use the free text up to its first space, so "1234567 ABC"
     * gives "1234567". HOTEL lines use the whole free text. Any other type gives null.
     */
    private String retrieveTicketNumber(SabrePassiveAccountingLineData line) {
        String result = null;
        if (line.getType() == SabrePassiveAccountingLineType.AIR) {
            result = line.getTicketNumber();
        } else if (line.getType() == SabrePassiveAccountingLineType.RAILWAY) {
            if (line.getFreeText() != null && line.getFreeText().contains(" ")) {
                int index = line.getFreeText().indexOf(" ");
                result = line.getFreeText().substring(0, index);
            } else {
                result = line.getFreeText();
            }
        } else if (line.getType() == SabrePassiveAccountingLineType.HOTEL) {
            result = line.getFreeText();
        }
        return result;
    }

    /**
     * An existing line is removed when some requested line of the same type has a non-null ticket
     * number that matches it. Only the requested line's ticket number field is used, while the
     * existing line's number comes from retrieveTicketNumber.
     */
    private boolean isAccountingLineShouldBeRemoved(SabrePassiveAccountingLineData line,
                                                    List<SabrePassiveAccountingLineData> newLines) {
        return newLines.stream()
                .filter(l -> l.getType() == line.getType())
                .map(SabrePassiveAccountingLineData::getTicketNumber)
                .filter(Objects::nonNull)
                .anyMatch(t -> {
                    String ticketNumber = retrieveTicketNumber(line);
                    // A masked number is compared by its visible tail. For example, "XXXXXXXX1234"
                    // is reduced to "1234" and matches "5559876541234" through endsWith. Because
                    // replaceAll strips every 'X', any other X characters in the number are
                    // removed as well.
                    if (ticketNumber != null && ticketNumber.contains("XXXXXXXX")) {
                        return t.endsWith(ticketNumber.replaceAll("X", ""));
                    }
                    // This is a case-insensitive exact match, and it is false when the existing
                    // line yields no number.
                    return t.equalsIgnoreCase(ticketNumber);
                });
    }


    /**
     * Each match consumes the first free number in the map list for its key, so two requested
     * segments with the same key take two different existing numbers. A third requested segment
     * with that key gets nothing once the list is empty. Requested segments with blank or unknown
     * keys are skipped.
     */
    private List<String> prepareSegmentsToRemove(List<SabrePassiveSegmentData> currentSegments, List<SabrePassiveSegmentData> segmentsToCreate) {
        List<String> segmentNumbers = new ArrayList<>();
        Map<String, List<String>> segMap = SabrePassiveSegmentsUtil.createSegmentsMap(currentSegments);

        for (SabrePassiveSegmentData seg : segmentsToCreate) {
            String key = SabrePassiveSegmentsUtil.buildSegmentKey(seg);
            if (!TextUtil.isBlank(key) && segMap.containsKey(key) && !segMap.get(key).isEmpty()) {
                List<String> list = segMap.get(key);
                String res = list.get(0);
                list.remove(0);
                segmentNumbers.add(res);
            }
        }

        return segmentNumbers;
    }

    private Set<String> prepareTicketNumbersFromSRemarksToRemove(List<String> segmentNumbers, List<SabrePassiveRemarkData> remarks) {
        // The result is a set, so the same ticket found in several remarks appears only once.
        Set<String> ticketNumbers = new HashSet<>();
        // A remark containing "TICKET-" is taken only when its segment is being recreated. A remark
        // containing "CNF-" is taken when it has no segment or its segment is being recreated.
        remarks.stream().filter(rem -> !TextUtil.isBlank(rem.getSegmentNumber()) &&
                        segmentNumbers.contains(rem.getSegmentNumber()) && rem.getText().contains("TICKET-")
                        || rem.getText().contains("CNF-") && (TextUtil.isBlank(rem.getSegmentNumber())
                        || segmentNumbers.contains(rem.getSegmentNumber())))
                .forEach(rem -> {
                    List<String> numbers = parseTicketNumbersFromRemark(rem.getText());
                    // Blank parsed numbers are dropped before they are added.
                    ticketNumbers.addAll(numbers.stream().filter(number -> !TextUtil.isBlank(number)).collect(Collectors.toList()));
        });
        return ticketNumbers;
    }

    private List<String> parseTicketNumbersFromRemark(String remark) {
        List<String> res = new ArrayList<>();
        // Group 1 holds three characters and group 2 holds the next 6 to 11. Group 4 is an
        // optional two-digit conjunction suffix written after a dash.
        Pattern p1 = Pattern.compile(".*TICKET-([A-Z0-9]{3})([A-Z0-9]{6,11})(\\-([0-9]{2}))?.*");
        Pattern p2 = Pattern.compile(".*CNF-([0-9]+).*");
        Matcher m1 = p1.matcher(remark);
        Matcher m2 = p2.matcher(remark);
        // The TICKET form is tried first, so a remark that matches both patterns gives only its
        // TICKET numbers.
        if (m1.matches()) {
            String possibleCarrier = m1.group(1);
            String mainNumber = m1.group(2);
            String conjNumber = m1.group(4);
            res.add(possibleCarrier + mainNumber);
            if (!TextUtil.isBlank(conjNumber)) {
                // conjunction tickets: add every following number up to the two-digit suffix
                Long mainNumberLong = Long.valueOf(mainNumber);
                int conjNumberInt = Integer.valueOf(conjNumber);
                // Take "TICKET-5551234567890-92" as an example. The main number is 1234567890, and
                // its last two digits, 90, differ from the suffix 92 by 2. So 5551234567891 and
                // 5551234567892 are added after 5551234567890.
                int diff = Math.abs(conjNumberInt - (int) (mainNumberLong % 100));
                for (int i = 1; i <= diff; i++) {
                    Long conjNumberLong = mainNumberLong + i;
                    String conjNumberStr = conjNumberLong.toString();
                    // Leading zeros lost in the Long conversion are restored. For example, main
                    // "0012345678" plus 1 becomes "0012345679" again.
                    while (conjNumberStr.length() < mainNumber.length()) {
                        conjNumberStr = "0" + conjNumberStr;
                    }
                    res.add(possibleCarrier + conjNumberStr);
                }
            }
        } else if (m2.matches()) {
            // Only the digits after "CNF-" are kept, with no carrier part, so "CNF-778899" gives
            // "778899".
            String mainNumber = m2.group(1);
            res.add(mainNumber);
        }
        return res;
    }

    private List<String> getXRemarks(Set<String> ticketNumbers, List<SabrePassiveRemarkData> remarks) {
        List<String> res = new ArrayList<>();
        for (SabrePassiveRemarkData remark:remarks) {
            // A remark is taken when all of these hold: it has no segment number, its text starts
            // with one of the listed prefixes, and its text either contains one of the ticket
            // numbers or starts with the booking-number prefix. The remark's RPH is what gets
            // collected.
            if (TextUtil.isBlank(remark.getSegmentNumber()) && remark.getText() != null &&
                    NON_S_REMARK_PREFIXES.stream().anyMatch(s -> remark.getText().startsWith(s)) &&
                    (ticketNumbers.stream().anyMatch(s -> remark.getText().contains(s))
                            || remark.getText().startsWith(BOOKING_NUMBER_REMARK_PREFIX))) {
                res.add(remark.getRph());
            }
        }
        return res;
    }
}
