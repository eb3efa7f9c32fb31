/*
 * Plugs RailwayCrimeaMco into AbstractProductOrganizationReplaceProcessor by returning a Handler
 * that reads and writes the product's organization references role by role. Only the blank owner
 * role maps to a field on the product. The agency, subagency and supplier getters return null, and
 * their setters leave the product unchanged. All three FOP lists are empty, so the handler exposes
 * no FOP. getPayer and setPayer likewise return null and do nothing.
 */
package com.evtavan.xtrip.server.railway.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.model.ibus.replace.AbstractProductOrganizationReplaceProcessor;

import java.util.Collections;
import java.util.List;

public class RailwayCrimeaMcoOrganizationReplaceProcessor extends AbstractProductOrganizationReplaceProcessor<RailwayCrimeaMco, Fop> {


    @Override
    public Handler<RailwayCrimeaMco, Fop> getHandler() {
        // A new anonymous Handler is built on each call. It holds no fields, so separate instances
        // behave identically.
        return new Handler<>() {

            @Override
            public EntityReference<Organization> getAgency(RailwayCrimeaMco product) {
                return null;
            }

            @Override
            public void setAgency(RailwayCrimeaMco product, EntityReference<Organization> value) {

            }

            @Override
            public EntityReference<Organization> getSubagency(RailwayCrimeaMco product) {
                return null;
            }

            @Override
            public void setSubagency(RailwayCrimeaMco product, EntityReference<Organization> value) {

            }

            @Override
            public EntityReference<Organization> getSupplier(RailwayCrimeaMco product) {
                return null;
            }

            @Override
            public void setSupplier(RailwayCrimeaMco product, EntityReference<Organization> value) {

            }

            // The one role backed by data: reads and writes go straight to the product's blank
            // owner reference, with no helper involved.
            @Override
            public EntityReference<Organization> getBlankOwner(RailwayCrimeaMco product) {
                return product.getBlankOwner();
            }

            @Override
            public void setBlankOwner(RailwayCrimeaMco product, EntityReference<Organization> value) {
                product.setBlankOwner(value);
            }

            @Override
            public List<Fop> getVendorFops(RailwayCrimeaMco product) {
                // Collections.emptyList() is immutable, so adding to the returned list throws
                // UnsupportedOperationException. The same holds for the subagent and client lists
                // below.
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

            // The payer accessors take a Fop, not the product. With all FOP lists empty, this
            // handler supplies no Fop of its own.
            @Override
            public EntityReference<Organization> getPayer(Fop fop) {
                return null;
            }

            @Override
            public void setPayer(Fop fop, EntityReference<Organization> payer) {

            }
        };
    }
}
