/*
 * Gives the generic product person replace step a handler for universal products: the agent on the
 * product, the vendor, subagent and client payment lists from UniversalProductHelper, and the
 * agent on each GeneralProductFop. Travellers are reported as an empty list, so this handler
 * exposes no traveller at all.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.helpers.UniversalProductHelper;
import com.evtavan.xtrip.common.model.profile.Person;

import java.util.Collections;
import java.util.List;

public class UniversalProductPersonReplaceProcessor extends AbstractProductPersonReplaceProcessor<UniversalProduct, GeneralProductFop> {

    @Override
    public Handler<UniversalProduct, GeneralProductFop> getHandler() {
        return new Handler<>() {

            @Override
            public EntityReference<Person> getAgent(UniversalProduct product) {
                return product.getAgent();
            }

            @Override
            public void setAgent(UniversalProduct product, EntityReference<Person> value) {
                product.setAgent(value);
            }

            @Override
            public List<Traveller> getTravellers(UniversalProduct product) {
                // Collections.emptyList is immutable, so a caller iterating it sees no travellers
                // and a caller adding to it gets UnsupportedOperationException.
                return Collections.emptyList();
            }

            @Override
            public List<GeneralProductFop> getVendorFops(UniversalProduct product) {
                return UniversalProductHelper.getVendorFops(product);
            }

            @Override
            public List<GeneralProductFop> getSubagentFops(UniversalProduct product) {
                // Same helper call with false as in the organization processor, so both steps see
                // the same subagent payment entries.
                return UniversalProductHelper.getSubagentFops(product, false);
            }

            @Override
            public List<GeneralProductFop> getClientFops(UniversalProduct product) {
                return UniversalProductHelper.getClientFops(product);
            }

            @Override
            public EntityReference<Person> getFopAgent(GeneralProductFop fop) {
                // The agent on a payment entry is separate from the product's agent and is read
                // and written independently.
                return fop.getAgent();
            }

            @Override
            public void setFopAgent(GeneralProductFop fop, EntityReference<Person> agent) {
                fop.setAgent(agent);
            }

        };
    }

}
