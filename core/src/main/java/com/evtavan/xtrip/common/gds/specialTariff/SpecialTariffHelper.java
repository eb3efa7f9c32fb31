package com.evtavan.xtrip.common.gds.specialTariff;

import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.util.TextUtil;

/**
 * Endorsement of a special tariff for a traveller: the tariff's text with the traveller's name and
 * document number put in place of ${lastName}, ${firstName} and ${documentNumber}.
 */
public final class SpecialTariffHelper {

    private SpecialTariffHelper() {
    }

    public static String buildEndorsement(String endorsement, Traveller traveller) {
        // Neither the text nor the traveller may be null. A traveller without a passport is
        // allowed, and each placeholder then takes TextUtil.nonNullStr of null.
        Passport passport = traveller.getPassport();
        // Every occurrence is replaced. For example, "${lastName}/${firstName}" with passport DOE
        // and JOHN becomes "DOE/JOHN".
        return endorsement.replace("${lastName}", TextUtil.nonNullStr(passport == null ? null : passport.getLastName()))
                .replace("${firstName}", TextUtil.nonNullStr(passport == null ? null : passport.getFirstName()))
                .replace("${documentNumber}", TextUtil.nonNullStr(passport == null ? null : passport.getNumber()));
    }
}
