/*
 * Adapts air products to the person-replace logic inherited from
 * AbstractProductPersonReplaceProcessor by supplying a Handler that maps its generic slots onto an
 * air Product and its forms of payment. The agent slot is the product's cashier, and the traveller
 * slot is the product's single traveller. The vendor, subagent and client payment lists come from
 * AirProductHelper, and each form of payment exposes its own agent reference.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.profile.Person;

import java.util.ArrayList;
import java.util.List;

public class AirProductPersonReplaceProcessor extends AbstractProductPersonReplaceProcessor<Product, ProductFop> {
    @Override
    public Handler<Product, ProductFop> getHandler() {
        // A new anonymous handler is built on every call; it holds no fields of its own.
        return new Handler<Product, ProductFop>() {
            @Override
            public EntityReference<Person> getAgent(Product product) {
                return product.getCashier();
            }

            @Override
            public void setAgent(Product product, EntityReference<Person> value) {
                product.setCashier(value);
            }

            @Override
            public List<Traveller> getTravellers(Product product) {
                // A fresh list is returned, so adding to or removing from it leaves the product
                // unchanged, and a product with no traveller yields an empty list rather than a
                // list holding null.
                List<Traveller> travellers = new ArrayList<>();
                if (product.getTraveller() != null) {
                    travellers.add(product.getTraveller());
                }
                return travellers;
            }

            @Override
            public List<ProductFop> getVendorFops(Product product) {
                return AirProductHelper.getVendorFops(product);
            }

            @Override
            public List<ProductFop> getSubagentFops(Product product) {
                return AirProductHelper.getSubagentFops(product, false);
            }

            @Override
            public List<ProductFop> getClientFops(Product product) {
                return AirProductHelper.getClientFops(product);
            }

            @Override
            public EntityReference<Person> getFopAgent(ProductFop fop) {
                return fop.getAgent();
            }

            @Override
            public void setFopAgent(ProductFop fop, EntityReference<Person> agent) {
                fop.setAgent(agent);
            }
        };
    }
}
