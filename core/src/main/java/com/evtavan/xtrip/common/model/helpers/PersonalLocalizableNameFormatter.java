package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.PersonalLocalizableName;

import java.util.Locale;

/**
 * Formats a localized name by the pattern letters of {@link PersonalNameFormat}; the default
 * pattern is the short form "L f m". Strict formatting takes the values of the locale only.
 */
public class PersonalLocalizableNameFormatter {

    private final String pattern;

    public PersonalLocalizableNameFormatter() {
        // The default is the full last name, then first and middle initials.
        this("L f m");
    }

    public PersonalLocalizableNameFormatter(String pattern) {
        this.pattern = pattern;
    }

    public String format(PersonalLocalizableName name, Locale locale, boolean strict) {
        if (name == null) {
            return "";
        }
        // Unlike PersonalNameFormat, this formatter maps S to the second name.
        return PersonalNameFormat.format(pattern, part -> {
            L10nString value;
            switch (part) {
                case 'L':
                    value = name.getLastName();
                    break;
                case 'F':
                    value = name.getFirstName();
                    break;
                case 'S':
                    value = name.getSecondName();
                    break;
                case 'M':
                    value = name.getMiddleName();
                    break;
                // Other letters give null, and their token is left out.
                default:
                    value = null;
            }
            // The letter arrives upper-cased, so 'f' and 'F' read the same part; strict is passed
            // on as it is.
            return L10nStringHelper.getValue(value, locale, strict);
        });
    }
}
