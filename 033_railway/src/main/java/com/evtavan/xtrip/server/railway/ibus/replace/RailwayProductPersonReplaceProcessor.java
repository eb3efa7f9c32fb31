/*
 * Supplies the person-reference Handler for RailwayProduct to
 * AbstractProductPersonReplaceProcessor. The agent role is mapped to the product's cashier, and
 * travellers come from its passenger list. The vendor, subagent and client FOP lists come from
 * RailwayProductHelper through the same calls the organization processor makes. Each FOP's agent
 * is read and written on the RailwayProductFop itself.
 */
package com.evtavan.xtrip.server.railway.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.server.model.ibus.replace.AbstractProductPersonReplaceProcessor;

import java.util.List;

public class RailwayProductPersonReplaceProcessor extends AbstractProductPersonReplaceProcessor<RailwayProduct, RailwayProductFop> {

    @Override
    public Handler<RailwayProduct, RailwayProductFop> getHandler() {
        return new Handler<>() {

            @Override
            public EntityReference<Person> getAgent(RailwayProduct product) {
                // For this product type the agent role is the cashier field, the same reference
                // the UFS/IUR test compares with the reservation's booking agent.
                return product.getCashier();
            }

            @Override
            public void setAgent(RailwayProduct product, EntityReference<Person> value) {
                product.setCashier(value);
            }

            @Override
            public List<Traveller> getTravellers(RailwayProduct product) {
                // No copy is made here; the handler returns whatever getPassengers gives.
                return product.getPassengers();

            }

            @Override
            public List<RailwayProductFop> getVendorFops(RailwayProduct product) {
                return RailwayProductHelper.getVendorFops(product);
            }

            @Override
            public List<RailwayProductFop> getSubagentFops(RailwayProduct product) {
                return RailwayProductHelper.getSubagentFops(product, false);
            }

            @Override
            public List<RailwayProductFop> getClientFops(RailwayProduct product) {
                return RailwayProductHelper.getClientFops(product);
            }

            @Override
            public EntityReference<Person> getFopAgent(RailwayProductFop fop) {
                // This is a per-payment agent, separate from the product-level cashier returned by
                // getAgent.
                return fop.getAgent();
            }

            @Override
            public void setFopAgent(RailwayProductFop fop, EntityReference<Person> agent) {
                fop.setAgent(agent);
            }
        };
    }
}
