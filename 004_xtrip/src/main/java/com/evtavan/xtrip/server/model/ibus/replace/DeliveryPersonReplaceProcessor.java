/*
 * Adapts Delivery objects to the person-replace logic inherited from
 * AbstractProductPersonReplaceProcessor by supplying a Handler. Only the delivery's agent and the
 * agent on each client form of payment are mapped. Travellers and the vendor and subagent payment
 * lists are always empty, so nothing is read from them.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.profile.Person;

import java.util.Collections;
import java.util.List;

public class DeliveryPersonReplaceProcessor extends AbstractProductPersonReplaceProcessor<Delivery, GeneralProductFop> {
    @Override
    public Handler<Delivery, GeneralProductFop> getHandler() {
        return new Handler<Delivery, GeneralProductFop>() {
            @Override
            public EntityReference<Person> getAgent(Delivery product) {
                // Unlike air and hotel products, where the agent slot is the cashier, a delivery
                // maps it to its own agent field.
                return product.getAgent();
            }

            @Override
            public void setAgent(Delivery product, EntityReference<Person> value) {
                product.setAgent(value);
            }

            @Override
            public List<Traveller> getTravellers(Delivery product) {
                // An immutable empty list is returned for travellers and for the vendor and
                // subagent lists, so a caller that tries to add to them gets an
                // UnsupportedOperationException.
                return Collections.emptyList();
            }

            @Override
            public List<GeneralProductFop> getVendorFops(Delivery product) {
                return Collections.emptyList();
            }

            @Override
            public List<GeneralProductFop> getSubagentFops(Delivery product) {
                return Collections.emptyList();
            }

            @Override
            public List<GeneralProductFop> getClientFops(Delivery product) {
                return product.getClientFops();
            }

            @Override
            public EntityReference<Person> getFopAgent(GeneralProductFop fop) {
                return fop.getAgent();
            }

            @Override
            public void setFopAgent(GeneralProductFop fop, EntityReference<Person> agent) {
                fop.setAgent(agent);
            }
        };
    }
}
