/*
 * Supplies the organization-reference Handler for RailwayProduct to
 * AbstractProductOrganizationReplaceProcessor. Agency, subagency, supplier and the three FOP lists
 * all go through RailwayProductHelper, so the rule for locating each role is kept in that helper.
 * Only the blank owner is read and written directly on the product, through its Ref accessors.
 * Each FOP carries its own payer, so the handler reaches organization references both on the
 * product and on each vendor, subagent and client FOP.
 */
package com.evtavan.xtrip.server.railway.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.server.model.ibus.replace.AbstractProductOrganizationReplaceProcessor;

import java.util.List;

public class RailwayProductOrganizationReplaceProcessor extends AbstractProductOrganizationReplaceProcessor<RailwayProduct, RailwayProductFop> {

    @Override
    public Handler<RailwayProduct, RailwayProductFop> getHandler() {
        return new Handler<>() {

            @Override
            public EntityReference<Organization> getAgency(RailwayProduct product) {
                // Read and write both go through RailwayProductHelper, so where the agency lives
                // is defined in one place. The subagency and supplier pairs below follow the same
                // pattern.
                return RailwayProductHelper.getAgency(product);
            }

            @Override
            public void setAgency(RailwayProduct product, EntityReference<Organization> value) {
                RailwayProductHelper.setAgency(product, value);
            }

            @Override
            public EntityReference<Organization> getSubagency(RailwayProduct product) {
                return RailwayProductHelper.getSubagency(product);
            }

            @Override
            public void setSubagency(RailwayProduct product, EntityReference<Organization> value) {
                RailwayProductHelper.setSubagency(product, value);
            }

            @Override
            public EntityReference<Organization> getSupplier(RailwayProduct product) {
                return RailwayProductHelper.getSupplier(product);
            }

            @Override
            public void setSupplier(RailwayProduct product, EntityReference<Organization> value) {
                RailwayProductHelper.setSupplier(product, value);
            }

            @Override
            public EntityReference<Organization> getBlankOwner(RailwayProduct product) {
                // Unlike the roles above, the blank owner is read and written directly via
                // getBlankOwnerRef/setBlankOwnerRef.
                return product.getBlankOwnerRef();
            }

            @Override
            public void setBlankOwner(RailwayProduct product, EntityReference<Organization> value) {
                product.setBlankOwnerRef(value);
            }

            @Override
            public List<RailwayProductFop> getVendorFops(RailwayProduct product) {
                return RailwayProductHelper.getVendorFops(product);
            }

            @Override
            public List<RailwayProductFop> getSubagentFops(RailwayProduct product) {
                // The second argument is passed as false. RailwayProductPersonReplaceProcessor
                // makes the identical call, so both processors request subagent FOPs the same way.
                return RailwayProductHelper.getSubagentFops(product, false);
            }

            @Override
            public List<RailwayProductFop> getClientFops(RailwayProduct product) {
                return RailwayProductHelper.getClientFops(product);
            }

            @Override
            public EntityReference<Organization> getPayer(RailwayProductFop fop) {
                // The payer is held on each RailwayProductFop, so it is read and written per
                // payment rather than per product.
                return fop.getPayer();
            }

            @Override
            public void setPayer(RailwayProductFop fop, EntityReference<Organization> payer) {
                fop.setPayer(payer);
            }
        };
    }
}
