/*
 * Maps the organization roles of an aeroexpress ticket for the shared replacement loop. Agency,
 * subagency, supplier and the three FOP lists go through AeroexpressTicketHelper. Blank owner and
 * FOP payer are read and written directly on the ticket and on each GeneralProductFop.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.List;

public class AeroexpressTicketOrganizationReplaceProcessor
        extends AbstractProductOrganizationReplaceProcessor<AeroexpressTicket, GeneralProductFop> {
    @Override
    public Handler<AeroexpressTicket, GeneralProductFop> getHandler() {
        // A new anonymous handler is built on each call; it keeps no state, so many instances
        // behave the same.
        return new Handler<AeroexpressTicket, GeneralProductFop>() {

            @Override
            public EntityReference<Organization> getAgency(AeroexpressTicket product) {
                // Reads go through the same helper as writes, so a match found here is replaced at
                // the same place.
                return AeroexpressTicketHelper.getAgency(product);
            }

            @Override
            public void setAgency(AeroexpressTicket product, EntityReference<Organization> value) {
                AeroexpressTicketHelper.setAgency(product,value);
            }

            @Override
            public EntityReference<Organization> getSubagency(AeroexpressTicket product) {
                return AeroexpressTicketHelper.getSubagency(product);
            }

            @Override
            public void setSubagency(AeroexpressTicket product, EntityReference<Organization> value) {
                AeroexpressTicketHelper.setSubagency(product,value);
            }

            @Override
            public EntityReference<Organization> getSupplier(AeroexpressTicket product) {
                return AeroexpressTicketHelper.getSupplier(product);
            }

            @Override
            public void setSupplier(AeroexpressTicket product, EntityReference<Organization> value) {
                AeroexpressTicketHelper.setSupplier(product,value);
            }

            @Override
            public EntityReference<Organization> getBlankOwner(AeroexpressTicket product) {
                // Blank owner is a plain ticket property and skips the helper.
                return product.getBlankOwner();
            }

            @Override
            public void setBlankOwner(AeroexpressTicket product, EntityReference<Organization> value) {
                product.setBlankOwner(value);
            }

            @Override
            public List<GeneralProductFop> getVendorFops(AeroexpressTicket product) {
                return AeroexpressTicketHelper.getVendorFops(product);
            }

            @Override
            public List<GeneralProductFop> getSubagentFops(AeroexpressTicket product) {
                // Passes false as the helper's second argument; the person processor for this
                // ticket type passes the same value.
                return AeroexpressTicketHelper.getSubagentFops(product,false);
            }

            @Override
            public List<GeneralProductFop> getClientFops(AeroexpressTicket product) {
                return AeroexpressTicketHelper.getClientFops(product);
            }

            @Override
            public EntityReference<Organization> getPayer(GeneralProductFop fop) {
                // The payer is replaced on the FOP object returned by the helper, so the change
                // reaches the ticket only if the helper returns the ticket's own FOPs.
                return fop.getPayer();
            }

            @Override
            public void setPayer(GeneralProductFop fop, EntityReference<Organization> payer) {
                fop.setPayer(payer);
            }

        };
    }
}
