/*
 * Reads and writes the supplier, agency and subagency of an Aeroexpress ticket by passing each
 * call through unchanged to the method of the same name in AeroexpressTicketHelper, so any change
 * of behaviour belongs there.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.profile.Organization;

/**
 * Contractors of the sales chain of an Aeroexpress ticket.
 */
public final class AeroExpressHelper {

    private AeroExpressHelper() {
    }

    public static EntityReference<Organization> getSupplier(AeroexpressTicket product) {
        return AeroexpressTicketHelper.getSupplier(product);
    }

    /**
     * The value ends up in the ticket's sales chain under the supplier contractor type, as
     * AeroexpressTicketHelper.setSupplier writes it; agency and subagency follow the same path.
     */
    public static void setSupplier(AeroexpressTicket product, EntityReference<Organization> value) {
        AeroexpressTicketHelper.setSupplier(product, value);
    }

    public static EntityReference<Organization> getAgency(AeroexpressTicket product) {
        return AeroexpressTicketHelper.getAgency(product);
    }

    public static void setAgency(AeroexpressTicket product, EntityReference<Organization> value) {
        AeroexpressTicketHelper.setAgency(product, value);
    }

    public static EntityReference<Organization> getSubagency(AeroexpressTicket product) {
        return AeroexpressTicketHelper.getSubagency(product);
    }

    public static void setSubagency(AeroexpressTicket product, EntityReference<Organization> value) {
        AeroexpressTicketHelper.setSubagency(product, value);
    }
}
