/*
 * Gives the generic product organization replace step a handler for universal products, covering
 * four organization fields on the product, three groups of payment entries, and the payer on each
 * entry. The handler is the only thing this class supplies; the rest of its behaviour comes from
 * AbstractProductOrganizationReplaceProcessor.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.helpers.UniversalProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.List;

public class UniversalProductOrganizationReplaceProcessor extends AbstractProductOrganizationReplaceProcessor<UniversalProduct, GeneralProductFop> {

    @Override
    public Handler<UniversalProduct, GeneralProductFop> getHandler() {
        // A new anonymous handler is built on each call; it keeps no fields of its own, so every
        // instance behaves the same.
        return new Handler<>() {

            @Override
            public EntityReference<Organization> getAgency(UniversalProduct product) {
                // Agency, subagency and supplier go through UniversalProductHelper rather than
                // product getters, so where these values live inside a universal product is
                // decided by the helper.
                return UniversalProductHelper.getAgency(product);
            }

            @Override
            public void setAgency(UniversalProduct product, EntityReference<Organization> value) {
                UniversalProductHelper.setAgency(product, value);
            }

            @Override
            public EntityReference<Organization> getSubagency(UniversalProduct product) {
                return UniversalProductHelper.getSubagency(product);
            }

            @Override
            public void setSubagency(UniversalProduct product, EntityReference<Organization> value) {
                UniversalProductHelper.setSubagency(product, value);
            }

            @Override
            public EntityReference<Organization> getSupplier(UniversalProduct product) {
                return UniversalProductHelper.getSupplier(product);
            }

            @Override
            public void setSupplier(UniversalProduct product, EntityReference<Organization> value) {
                UniversalProductHelper.setSupplier(product, value);
            }

            @Override
            public EntityReference<Organization> getBlankOwner(UniversalProduct product) {
                // Blank owner is the only product-level organization field read and written on the
                // product directly.
                return product.getBlankOwner();
            }

            @Override
            public void setBlankOwner(UniversalProduct product, EntityReference<Organization> value) {
                product.setBlankOwner(value);
            }

            @Override
            public List<GeneralProductFop> getVendorFops(UniversalProduct product) {
                // Vendor, subagent and client payment entries all come back as GeneralProductFop
                // lists, so one payer accessor serves every group.
                return UniversalProductHelper.getVendorFops(product);
            }

            @Override
            public List<GeneralProductFop> getSubagentFops(UniversalProduct product) {
                // getSubagentFops alone takes an extra argument, fixed to false here and in the
                // person processor alike.
                return UniversalProductHelper.getSubagentFops(product, false);
            }

            @Override
            public List<GeneralProductFop> getClientFops(UniversalProduct product) {
                return UniversalProductHelper.getClientFops(product);
            }

            @Override
            public EntityReference<Organization> getPayer(GeneralProductFop fop) {
                // Payer is read and written on the payment entry itself, so entries from all three
                // lists are handled the same way.
                return fop.getPayer();
            }

            @Override
            public void setPayer(GeneralProductFop fop, EntityReference<Organization> payer) {
                fop.setPayer(payer);
            }

        };
    }

}
