/*
 * Adapts Delivery objects to the organization-replace logic inherited from
 * AbstractProductOrganizationReplaceProcessor by supplying a Handler. Only the delivery's agency
 * and its client forms of payment are mapped to real data. The payer of each client form of
 * payment is read and written through GeneralProductFop.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.Collections;
import java.util.List;

public class DeliveryOrganizationReplaceProcessor extends AbstractProductOrganizationReplaceProcessor<Delivery, GeneralProductFop> {

    @Override
    public Handler<Delivery, GeneralProductFop> getHandler() {
        return new Handler<Delivery, GeneralProductFop>() {
            @Override
            public EntityReference<Organization> getAgency(Delivery product) {
                return product.getAgency();
            }

            @Override
            public void setAgency(Delivery product, EntityReference<Organization> value) {
                product.setAgency(value);
            }

            @Override
            public EntityReference<Organization> getSubagency(Delivery product) {
                // Subagency, supplier and blank owner are not mapped for deliveries: the getters
                // here and below return null, and the matching setters ignore their argument, so
                // nothing is read from or written to the Delivery for these slots.
                return null;
            }

            @Override
            public void setSubagency(Delivery product, EntityReference<Organization> value) {

            }

            @Override
            public EntityReference<Organization> getSupplier(Delivery product) {
                return null;
            }

            @Override
            public void setSupplier(Delivery product, EntityReference<Organization> value) {

            }

            @Override
            public EntityReference<Organization> getBlankOwner(Delivery product) {
                return null;
            }

            @Override
            public void setBlankOwner(Delivery product, EntityReference<Organization> value) {

            }

            @Override
            public List<GeneralProductFop> getVendorFops(Delivery product) {
                // Deliveries have no vendor or subagent payment lists, so an empty list gives the
                // caller nothing to iterate.
                return Collections.emptyList();
            }

            @Override
            public List<GeneralProductFop> getSubagentFops(Delivery product) {
                return Collections.emptyList();
            }

            @Override
            public List<GeneralProductFop> getClientFops(Delivery product) {
                // Client forms of payment come straight from the delivery's own accessor, with no
                // helper in between.
                return product.getClientFops();
            }

            @Override
            public EntityReference<Organization> getPayer(GeneralProductFop fop) {
                return fop.getPayer();
            }

            @Override
            public void setPayer(GeneralProductFop fop, EntityReference<Organization> payer) {
                fop.setPayer(payer);
            }
        };
    }
}
