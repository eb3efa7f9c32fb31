package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.profile.Passport;

import org.junit.Assert;
import org.junit.Test;

public class PersonalNameFormatTest {

    /**
     * The itinerary receipt prints a passport by "L F S M": the second name stands between the
     * first and the middle name.
     */
    @Test
    public void formatsTheSecondNameOfAPassport() {
        Passport passport = new Passport();
        passport.setLastName("Ivanov");
        passport.setFirstName("Ivan");
        passport.setSecondName("Petr");
        passport.setMiddleName("Ivanovich");

        Assert.assertEquals("Ivanov Ivan Petr Ivanovich", new PersonalNameFormat("L F S M").format(passport));
    }
}
