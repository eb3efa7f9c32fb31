/*
 * Maps organization roles of an agency memo product for the shared replacement loop. Only agency,
 * supplier and blank owner are read and written on the product. Subagency and FOP payers are
 * stubbed out, so they never change here.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.Collections;
import java.util.List;

public class AgencyMemoProductOrganizationReplaceProcessor
        extends AbstractProductOrganizationReplaceProcessor<AgencyMemoProduct, Fop> {
    @Override
    public Handler<AgencyMemoProduct, Fop> getHandler() {
        return new Handler<AgencyMemoProduct, Fop>() {
            @Override
            public EntityReference<Organization> getAgency(AgencyMemoProduct product) {
                return product.getAgency();
            }

            @Override
            public void setAgency(AgencyMemoProduct product, EntityReference<Organization> value) {
                product.setAgency(value);
            }

            @Override
            public EntityReference<Organization> getSubagency(AgencyMemoProduct product) {
                // Null never equals an old value in the base class, so setSubagency below is never
                // reached.
                return null;
            }

            // Left empty because the matching getter always returns null.
            @Override
            public void setSubagency(AgencyMemoProduct product, EntityReference<Organization> value) {
            }

            @Override
            public EntityReference<Organization> getSupplier(AgencyMemoProduct product) {
                return product.getSupplier();
            }

            @Override
            public void setSupplier(AgencyMemoProduct product, EntityReference<Organization> value) {
                product.setSupplier(value);
            }

            @Override
            public EntityReference<Organization> getBlankOwner(AgencyMemoProduct product) {
                return product.getBlankOwner();
            }

            @Override
            public void setBlankOwner(AgencyMemoProduct product, EntityReference<Organization> value) {
                product.setBlankOwner(value);
            }

            @Override
            public List<Fop> getVendorFops(AgencyMemoProduct product) {
                // Empty lists make the base class's FOP loop run zero times, so getPayer and
                // setPayer are never called for this product type.
                return Collections.emptyList();
            }

            @Override
            public List<Fop> getSubagentFops(AgencyMemoProduct product) {
                return Collections.emptyList();
            }

            @Override
            public List<Fop> getClientFops(AgencyMemoProduct product) {
                return Collections.emptyList();
            }

            @Override
            public EntityReference<Organization> getPayer(Fop fop) {
                // Unreachable through the base class because every FOP list here is empty; returns
                // null so it could not match anyway.
                return null;
            }

            @Override
            public void setPayer(Fop fop, EntityReference<Organization> payer) {
            }

        };
    }
}
