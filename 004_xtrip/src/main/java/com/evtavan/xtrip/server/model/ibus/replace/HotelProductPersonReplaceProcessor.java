/*
 * Adapts hotel products to the person-replace logic inherited from
 * AbstractProductPersonReplaceProcessor by supplying a Handler. The agent slot is the product's
 * cashier, and travellers are the product's own traveller list. The three payment lists come from
 * HotelProductHelper, and on each form of payment the agent reference is the person slot.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.profile.Person;

import java.util.List;

public class HotelProductPersonReplaceProcessor extends AbstractProductPersonReplaceProcessor<HotelProduct, HotelProductFop> {
    @Override
    public Handler<HotelProduct, HotelProductFop> getHandler() {
        return new Handler<HotelProduct, HotelProductFop>() {
            @Override
            public EntityReference<Person> getAgent(HotelProduct product) {
                // As for air products, the generic agent slot is the cashier.
                return product.getCashier();
            }

            @Override
            public void setAgent(HotelProduct product, EntityReference<Person> value) {
                product.setCashier(value);
            }

            @Override
            public List<Traveller> getTravellers(HotelProduct product) {
                // The product's own traveller list is returned as it comes, unlike the air
                // handler, which builds a new one-element list from its single traveller.
                return product.getTravellers();
            }

            @Override
            public List<HotelProductFop> getVendorFops(HotelProduct product) {
                return HotelProductHelper.getVendorFops(product);
            }

            @Override
            public List<HotelProductFop> getSubagentFops(HotelProduct product) {
                // The subagent list is requested with false, matching the air handler's call.
                return HotelProductHelper.getSubagentFops(product, false);
            }

            @Override
            public List<HotelProductFop> getClientFops(HotelProduct product) {
                return HotelProductHelper.getClientFops(product);
            }

            @Override
            public EntityReference<Person> getFopAgent(HotelProductFop fop) {
                return fop.getAgent();
            }

            @Override
            public void setFopAgent(HotelProductFop fop, EntityReference<Person> agent) {
                fop.setAgent(agent);
            }
        };
    }
}
