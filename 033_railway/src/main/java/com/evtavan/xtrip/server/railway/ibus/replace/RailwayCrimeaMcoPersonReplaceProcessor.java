/*
 * Supplies the person-reference Handler for RailwayCrimeaMco to
 * AbstractProductPersonReplaceProcessor. The agent role reads and writes the product's agent
 * field. Travellers are the product's passenger list as returned. All FOP lists are empty;
 * getFopAgent returns null and setFopAgent does nothing.
 */
package com.evtavan.xtrip.server.railway.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.model.ibus.replace.AbstractProductPersonReplaceProcessor;

import java.util.Collections;
import java.util.List;

public class RailwayCrimeaMcoPersonReplaceProcessor extends AbstractProductPersonReplaceProcessor<RailwayCrimeaMco, Fop> {

    @Override
    public Handler<RailwayCrimeaMco, Fop> getHandler() {
        return new Handler<>() {

            @Override
            public EntityReference<Person> getAgent(RailwayCrimeaMco product) {
                // The agent is the product's own agent field. For RailwayProduct, the matching
                // handler maps this role to the cashier instead.
                return product.getAgent();
            }

            @Override
            public void setAgent(RailwayCrimeaMco product, EntityReference<Person> value) {
                product.setAgent(value);
            }

            @Override
            public List<Traveller> getTravellers(RailwayCrimeaMco product) {
                // No copy is made here; the handler returns whatever getPassengers gives.
                return product.getPassengers();
            }

            @Override
            public List<Fop> getVendorFops(RailwayCrimeaMco product) {
                // Immutable empty lists: this handler yields no vendor, subagent or client FOP for
                // this product type.
                return Collections.emptyList();
            }

            @Override
            public List<Fop> getSubagentFops(RailwayCrimeaMco product) {
                return Collections.emptyList();
            }

            @Override
            public List<Fop> getClientFops(RailwayCrimeaMco product) {
                return Collections.emptyList();
            }

            @Override
            public EntityReference<Person> getFopAgent(Fop fop) {
                return null;
            }

            @Override
            public void setFopAgent(Fop fop, EntityReference<Person> value) {

            }
        };
    }
}
