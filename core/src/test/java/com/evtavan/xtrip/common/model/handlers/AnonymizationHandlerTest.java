package com.evtavan.xtrip.common.model.handlers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.profile.Person;

public class AnonymizationHandlerTest {

    /**
     * The full name of a person is its last, first and middle name, in that order.
     */
    @Test
    public void fullNameIsLastFirstMiddle() {
        Person person = new Person();
        person.setFirstName(name("Ivan"));
        person.setMiddleName(name("Sergeevich"));
        person.setLastName(name("Petrov"));

        // The order differs from the order of the setters: last, first, middle, joined by single
        // spaces.
        assertEquals("Petrov Ivan Sergeevich", AnonymizationHandler.of(person).getFullName(person));
    }

    /**
     * Only the string value is set; no locale variants.
     */
    private static L10nString name(String value) {
        L10nString result = new L10nString();
        result.setStringValue(value);
        return result;
    }
}
