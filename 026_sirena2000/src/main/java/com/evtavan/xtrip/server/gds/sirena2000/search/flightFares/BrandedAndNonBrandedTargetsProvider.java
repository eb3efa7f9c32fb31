/*
 * Returns the two fixed target names "branded" and "non-branded" for a multicall, whatever the
 * context holds.
 */
package com.evtavan.xtrip.server.gds.sirena2000.search.flightFares;

import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.Collection;

public class BrandedAndNonBrandedTargetsProvider extends BaseTargetsProvider<String> {
    @Override
    public Collection<String> getTargets(MessageContext ctx) throws Exception {
        return Arrays.asList("branded", "non-branded");
    }
}
