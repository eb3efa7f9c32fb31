/*
 * Passport wrapper that carries Corteos component data along with the local passports it wraps.
 * wrapCorteos turns a person's passports into wrappers: one per uncorrelated passport and one per
 * group sharing a correlation id, in order of first appearance. Each wrapper copies its component
 * data on construction and adds it to every passport it builds back.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.model.corteos.CorteosComponentData;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.PassportCorrelationQualifier;
import com.evtavan.xtrip.common.model.profile.PersonPassportWrapper;
import com.evtavan.xtrip.common.util.Streams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CorteosPersonPassportWrapper extends PersonPassportWrapper {

    /**
     * Component data linking this passport to Corteos components per profile; the getter returns
     * this live list.
     */
    private List<CorteosComponentData> corteosSettings = new ArrayList<>();

    public CorteosPersonPassportWrapper() {
        super();
    }

    public CorteosPersonPassportWrapper(Passport passport) {
        super(passport);
        corteosSettings.addAll(passport.getCorteosSettings());
    }

    public CorteosPersonPassportWrapper(Collection<Passport> passportsGroup) {
        super(passportsGroup);
        Passport latinPassport = Streams.singleOrNull(passportsGroup.stream()
                .filter(p -> p.getCorrelationQualifier() == PassportCorrelationQualifier.LATIN));
        Passport cyrillicPassport = Streams.singleOrNull(passportsGroup.stream()
                .filter(p -> p.getCorrelationQualifier() == PassportCorrelationQualifier.CYRILLIC));

        // A group takes the LATIN passport's component data when that is non-empty, otherwise the
        // CYRILLIC passport's, otherwise none.
        corteosSettings.addAll(latinPassport != null && !latinPassport.getCorteosSettings().isEmpty() ? latinPassport.getCorteosSettings() : cyrillicPassport != null ? cyrillicPassport.getCorteosSettings() : Collections.emptyList());
    }

    public static List<CorteosPersonPassportWrapper> wrapCorteos(List<Passport> passports) {
        Map<String, List<Passport>> groupedPassports = passports.stream()
                .filter(p -> p.getCorrelationId() != null)
                .collect(Collectors.groupingBy(Passport::getCorrelationId));

        List<CorteosPersonPassportWrapper> result = new ArrayList<>();
        for (Passport passport : passports) {

            if (passport.getCorrelationId() == null) {
                result.add(new CorteosPersonPassportWrapper(passport));
                continue;
            }

            // remove lets only the first passport of a group create its wrapper; later members
            // find null. Passports A(x), B(none) and C(x) give [wrapper(A, C), wrapper(B)].
            List<Passport> group = groupedPassports.remove(passport.getCorrelationId());
            if (group != null) {
                result.add(new CorteosPersonPassportWrapper(group));
            }
        }

        return result;
    }

    public List<CorteosComponentData> getCorteosSettings() {
        return corteosSettings;
    }

    @Override
    protected Passport buildPassport(boolean latin) {
        Passport passport = super.buildPassport(latin);
        // Each built passport receives this wrapper's component data, so Corteos links survive
        // when wrappers are turned back into passports.
        passport.getCorteosSettings().addAll(corteosSettings);
        return passport;
    }
}
