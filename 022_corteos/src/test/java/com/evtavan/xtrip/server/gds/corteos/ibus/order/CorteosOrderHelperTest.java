package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.profile.Passport;

public class CorteosOrderHelperTest {

    /**
     * The traveller of the booking file has a passport and the one from Corteos has none: the
     * merge keeps the passport and fills the rest.
     */
    @Test
    public void mergesATravellerWithoutAPassportIntoOneWithIt() {
        Passport passport = new Passport();
        passport.setNumber("751234567");
        Traveller to = new Traveller();
        to.setPassport(passport);
        Traveller from = new Traveller();
        from.setCyrillicName("ПЕТРОВ ИВАН");

        CorteosOrderHelper.mergeTravellers(to, from);

        // assertSame, not assertEquals: the merge must keep this very Passport object. It must not
        // swap in another or drop it because the other traveller has none.
        assertSame(passport, to.getPassport());
        assertEquals("751234567", to.getPassport().getNumber());
        assertEquals("ПЕТРОВ ИВАН", to.getCyrillicName());
    }
}
