/*
 * Pipeline processor holding two precompiled patterns, one for Latin letters and digits and one
 * for Cyrillic letters and digits; its process step leaves the context unchanged.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.regex.Pattern;

public class SirenaReservationCreationParametersValidator extends BaseProcessor {

    private static final Pattern LATIN_LETTERS_AND_DIGITS_ONLY;

    private static final Pattern CYRILLIC_LETTERS_AND_DIGITS_ONLY;

    static {
        LATIN_LETTERS_AND_DIGITS_ONLY = Pattern.compile("[A-Za-z0-9]+");

        // Uppercase and lowercase ranges plus ASCII digits, at least one character.
        CYRILLIC_LETTERS_AND_DIGITS_ONLY = Pattern.compile("[\u0410-\u042f\u0430-\u044f0-9]+");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
    }
}
