/*
 * Extends the flight rule property set with the passport type and citizenship of one passenger,
 * for rules keyed on passport data. The flight properties are filled through the inherited update,
 * and the sales context is kept for the provider interface.
 */
package com.evtavan.xtrip.server.gds.rules.proxy;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.rules.passport.PassportPropertiesProvider;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.util.HashSet;
import java.util.Set;

public class FlightPassportPropertySet extends FlightPropertySet implements PassportPropertiesProvider {
    private final Set<PassportType> passengerTypes = new HashSet<>();
    private final Set<DictionaryReference<Country>> citizenships = new HashSet<>();
    private final SalesContext salesContext;

    public FlightPassportPropertySet(Flight flight, DictionaryReference<PassengerType> passengerType,
                                     Passport passport, RuleProxy<?,?> proxy, SalesContext salesContext) {
        // Flight fields are filled before the passport is read, with the payment type fixed to
        // INVOICE and a null argument in the fourth position.
        super.update(flight, passengerType, PaymentType.INVOICE, null, proxy, salesContext);
        this.salesContext = salesContext;
        // A null passport, or one missing a type or a citizenship, leaves the matching set empty
        // instead of adding null.
        if (passport!=null) {
            PassportType passportType = passport.getType();
            if (passportType!=null){
            getPassportTypes().add(passportType);
            }
            DictionaryReference<Country> citizenship=passport.getCitizenship();
            if (citizenship!=null) {
                getCitizenship().add(citizenship);
            }
        }
    }

    public Set<PassportType> getPassportTypes() {
        return passengerTypes;
    }

    public Set<DictionaryReference<Country>> getCitizenship() {
        return citizenships;
    }

    @Override
    public SalesContext getSalesContext() {
        return salesContext;
    }
}
