package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.profile.Communication;

import java.util.ArrayList;
import java.util.List;

/**
 * Text of a communication by a pattern of space separated groups, each holding one field letter
 * with its decoration: C country code, T city code, N number, I internal number, e.g.
 * "+C (T) N #I". A group whose field is empty is left out.
 */
public class CommunicationFormat {

    /**
     * The field letters. Any other character in a group is decoration kept as written.
     */
    private static final String FIELDS = "CTNI";

    private final String[] groups;

    public CommunicationFormat(String pattern) {
        // The pattern must not be null. Any run of whitespace separates groups, and the result is
        // joined by single spaces.
        groups = pattern.trim().split("\\s+");
    }

    public String format(Communication communication) {
        if (communication == null) {
            return null;
        }
        List<String> result = new ArrayList<>();
        for (String group : groups) {
            // Only the first field letter of a group is replaced. A group without one, e.g. "-",
            // is always kept.
            int index = indexOfField(group);
            if (index < 0) {
                result.add(group);
                continue;
            }
            String value = getValue(communication, group.charAt(index));
            if (value != null && !value.trim().isEmpty()) {
                // The value is trimmed into its decoration, e.g. group "(T)" with city code " 12 "
                // gives "(12)".
                result.add(group.substring(0, index) + value.trim() + group.substring(index + 1));
            }
        }
        return String.join(" ", result);
    }

    private static int indexOfField(String group) {
        for (int i = 0; i < group.length(); i++) {
            if (FIELDS.indexOf(group.charAt(i)) >= 0) {
                return i;
            }
        }
        return -1;
    }

    private static String getValue(Communication communication, char field) {
        switch (field) {
            case 'C':
                return communication.getCountryCode();
            case 'T':
                return communication.getCityCode();
            case 'N':
                return communication.getSense();
            default:
                // This is reached only by 'I', since indexOfField returns only positions of
                // letters in FIELDS.
                return communication.getInternalNumber();
        }
    }
}
