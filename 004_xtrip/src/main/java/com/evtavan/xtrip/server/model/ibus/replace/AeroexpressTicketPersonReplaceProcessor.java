/*
 * Maps the person roles of an aeroexpress ticket for the shared replacement loop: the ticket's
 * agent, its single traveller, and the agent of each FOP from AeroexpressTicketHelper.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
import com.evtavan.xtrip.common.model.profile.Person;

import java.util.ArrayList;
import java.util.List;

public class AeroexpressTicketPersonReplaceProcessor
        extends AbstractProductPersonReplaceProcessor<AeroexpressTicket, GeneralProductFop> {
    @Override
    public Handler<AeroexpressTicket, GeneralProductFop> getHandler() {
        return new Handler<AeroexpressTicket, GeneralProductFop>() {
            @Override
            public EntityReference<Person> getAgent(AeroexpressTicket product) {
                return product.getAgent();
            }

            @Override
            public void setAgent(AeroexpressTicket product, EntityReference<Person> value) {
                product.setAgent(value);
            }

            @Override
            public List<Traveller> getTravellers(AeroexpressTicket product) {
                // The list is new, but the Traveller in it is the ticket's own, so the passenger
                // change made by the base class lands on the ticket.
                List<Traveller> travellers = new ArrayList<>();
                // With no traveller the list is empty and the base loop does nothing for
                // passengers.
                if (product.getTraveller() != null) {
                    travellers.add(product.getTraveller());
                }
                return travellers;
            }

            @Override
            public List<GeneralProductFop> getVendorFops(AeroexpressTicket product) {
                return AeroexpressTicketHelper.getVendorFops(product);
            }

            @Override
            public List<GeneralProductFop> getSubagentFops(AeroexpressTicket product) {
                // Passes false as the second argument, matching the organization processor for
                // this ticket type.
                return AeroexpressTicketHelper.getSubagentFops(product,false);
            }

            @Override
            public List<GeneralProductFop> getClientFops(AeroexpressTicket product) {
                return AeroexpressTicketHelper.getClientFops(product);
            }

            @Override
            public EntityReference<Person> getFopAgent(GeneralProductFop fop) {
                // The agent on each FOP is what the base class compares and replaces.
                return fop.getAgent();
            }

            @Override
            public void setFopAgent(GeneralProductFop fop, EntityReference<Person> agent) {
                fop.setAgent(agent);
            }
        };
    }
}
