/*
 * A processor step whose process method does no checks and leaves the context unchanged, so every
 * message passes it.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.regex.Pattern;

public class SabreReservationCreationParametersValidator extends BaseProcessor {
    /**
     * With matches(), this accepts only non-empty strings of ASCII Latin letters and digits.
     */
    private static final Pattern LATIN_LETTERS_AND_DIGITS_ONLY = Pattern.compile("[A-Za-z0-9]+");

    @Override
    public void process(MessageContext ctx) throws Exception {
        // проверка параметров не выполняется
    }

}
