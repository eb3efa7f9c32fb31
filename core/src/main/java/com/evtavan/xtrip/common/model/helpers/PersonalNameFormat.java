package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.util.PersonalName;

import java.util.function.Function;

/**
 * Formats a name by a pattern of space separated letters: L last, F first, S second, M middle
 * name. An upper-case letter gives the whole name part, a lower-case one its initial with a dot.
 * Blank parts are left out.
 */
public class PersonalNameFormat {

    private final String pattern;

    public PersonalNameFormat(String pattern) {
        this.pattern = pattern;
    }

    public String format(PersonalName name) {
        if (name == null) {
            return "";
        }
        return format(pattern, part -> {
            switch (part) {
                case 'L':
                    return name.getLastName();
                case 'F':
                    return name.getFirstName();
                case 'S':
                    return name.getSecondName();
                case 'M':
                    return name.getMiddleName();
                default:
                    return null;
            }
        });
    }

    static String format(String pattern, Function<Character, String> parts) {
        StringBuilder result = new StringBuilder();
        for (String token : pattern.trim().split("\\s+")) {
            if (token.isEmpty()) {
                continue;
            }
            char letter = token.charAt(0);
            String value = parts.apply(Character.toUpperCase(letter));
            if (value == null || value.trim().isEmpty()) {
                continue;
            }
            value = value.trim();
            if (Character.isLowerCase(letter)) {
                value = value.substring(0, 1).toUpperCase() + ".";
            }
            if (result.length() > 0) {
                result.append(' ');
            }
            result.append(value);
        }
        return result.toString();
    }
}
