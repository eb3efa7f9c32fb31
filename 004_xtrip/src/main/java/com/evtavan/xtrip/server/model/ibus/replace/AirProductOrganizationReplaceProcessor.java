/*
 * Maps organization roles of an air product (Product with ProductFop) for the shared replacement
 * loop. Agency, subagency, supplier and the three FOP lists go through AirProductHelper. Blank
 * owner is read and written through the product's reference property, and payer directly on each
 * ProductFop.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.List;

public class AirProductOrganizationReplaceProcessor
        extends AbstractProductOrganizationReplaceProcessor<Product, ProductFop> {
    @Override
    public Handler<Product, ProductFop> getHandler() {
        return new Handler<Product, ProductFop>() {
            @Override
            public EntityReference<Organization> getAgency(Product product) {
                // Reads and writes use the same helper, so a matched agency is replaced where it
                // was found.
                return AirProductHelper.getAgency(product);
            }

            @Override
            public void setAgency(Product product, EntityReference<Organization> value) {
                AirProductHelper.setAgency(product,value);
            }

            @Override
            public EntityReference<Organization> getSubagency(Product product) {
                return AirProductHelper.getSubagency(product);
            }

            @Override
            public void setSubagency(Product product, EntityReference<Organization> value) {
                AirProductHelper.setSubagency(product,value);
            }

            @Override
            public EntityReference<Organization> getSupplier(Product product) {
                return AirProductHelper.getSupplier(product);
            }

            @Override
            public void setSupplier(Product product, EntityReference<Organization> value) {
                AirProductHelper.setSupplier(product,value);
            }

            @Override
            public EntityReference<Organization> getBlankOwner(Product product) {
                // The blank owner is held on the product as a reference property and is accessed
                // without the helper.
                return product.getBlankOwnerRef();
            }

            @Override
            public void setBlankOwner(Product product, EntityReference<Organization> value) {
                product.setBlankOwnerRef(value);
            }

            @Override
            public List<ProductFop> getVendorFops(Product product) {
                return AirProductHelper.getVendorFops(product);
            }

            @Override
            public List<ProductFop> getSubagentFops(Product product) {
                // Passes false as the helper's second argument, as the aeroexpress processors do.
                return AirProductHelper.getSubagentFops(product,false);
            }

            @Override
            public List<ProductFop> getClientFops(Product product) {
                return AirProductHelper.getClientFops(product);
            }

            @Override
            public EntityReference<Organization> getPayer(ProductFop fop) {
                // The payer is replaced on the ProductFop object itself, so the change persists
                // only if the helper returns the product's own FOPs.
                return fop.getPayer();
            }

            @Override
            public void setPayer(ProductFop fop, EntityReference<Organization> payer) {
                fop.setPayer(payer);
            }

        };
    }
}
