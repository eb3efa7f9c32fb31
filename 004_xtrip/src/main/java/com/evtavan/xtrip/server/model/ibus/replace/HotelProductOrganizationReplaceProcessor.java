/*
 * Adapts hotel products to the organization-replace logic inherited from
 * AbstractProductOrganizationReplaceProcessor by supplying a Handler. Agency, subagency and
 * supplier are read and written through HotelProductHelper, and the blank owner through the
 * product's own reference field. The vendor, subagent and client payment lists also come from the
 * helper, and on each form of payment the payer is the organization slot.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.List;

public class HotelProductOrganizationReplaceProcessor extends AbstractProductOrganizationReplaceProcessor<HotelProduct, HotelProductFop> {

    @Override
    public Handler<HotelProduct, HotelProductFop> getHandler() {
        // Every organization slot and payment list is mapped here; unlike in the delivery handler,
        // none is hard-wired to null or an empty list.
        return new Handler<HotelProduct, HotelProductFop>() {
            @Override
            public EntityReference<Organization> getAgency(HotelProduct product) {
                return HotelProductHelper.getAgency(product);
            }

            @Override
            public void setAgency(HotelProduct product, EntityReference<Organization> value) {
                HotelProductHelper.setAgency(product, value);
            }

            @Override
            public EntityReference<Organization> getSubagency(HotelProduct product) {
                return HotelProductHelper.getSubagency(product);
            }

            @Override
            public void setSubagency(HotelProduct product, EntityReference<Organization> value) {
                HotelProductHelper.setSubagency(product, value);
            }

            @Override
            public EntityReference<Organization> getSupplier(HotelProduct product) {
                return HotelProductHelper.getSupplier(product);
            }

            @Override
            public void setSupplier(HotelProduct product, EntityReference<Organization> value) {
                HotelProductHelper.setSupplier(product, value);
            }

            @Override
            public EntityReference<Organization> getBlankOwner(HotelProduct product) {
                // The blank owner is the only organization slot accessed directly on the product,
                // through its reference accessors.
                return product.getBlankOwnerRef();
            }

            @Override
            public void setBlankOwner(HotelProduct product, EntityReference<Organization> value) {
                product.setBlankOwnerRef(value);

            }

            @Override
            public List<HotelProductFop> getVendorFops(HotelProduct product) {
                return HotelProductHelper.getVendorFops(product);
            }

            @Override
            public List<HotelProductFop> getSubagentFops(HotelProduct product) {
                // The subagent list is requested with the helper's boolean argument set to false,
                // the same value the hotel person handler passes.
                return HotelProductHelper.getSubagentFops(product, false);
            }

            @Override
            public List<HotelProductFop> getClientFops(HotelProduct product) {
                return HotelProductHelper.getClientFops(product);
            }

            @Override
            public EntityReference<Organization> getPayer(HotelProductFop fop) {
                // The payer reference is the one organization slot this handler exposes on each
                // form of payment.
                return fop.getPayer();
            }

            @Override
            public void setPayer(HotelProductFop fop, EntityReference<Organization> payer) {
                fop.setPayer(payer);
            }
        };
    }
}
