/*
 * Supplies the air products stored in the context under a configured key as targets, optionally
 * narrowed to the configured MCO categories.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class ContextKeyMcoProductsTargetProvider extends BaseTargetsProvider<Product> {
    private String key;
    private Set<MCOCategory> mcoCategories;

    @Override
    public void configure(Map<String, String> parameters) {
        key=IbusConfigurationHelper.getMandatoryParameter(parameters, "key");
        String categories = IbusConfigurationHelper.getOptionalParameter(parameters, "mcoCategories");
        if (categories!=null){
            // Categories are a comma-separated list of MCOCategory constant names. valueOf fails
            // on any name that does not match exactly, including one with surrounding spaces.
            mcoCategories = Arrays.stream(categories.split(",")).map(category -> MCOCategory.valueOf(category)).collect(Collectors.toSet());
        }
    }

    @Override
    public Collection<Product> getTargets(MessageContext ctx) throws Exception {
        // The context object is not required. If it is absent, null is returned.
        Collection<Product> mcoProducts = ctx.getObject(key);
        if (mcoCategories==null || mcoProducts==null){
            // Without a category filter, the stored collection itself is returned rather than a
            // filtered list.
            return mcoProducts;
        }
        return mcoProducts.stream().filter(prod -> mcoCategories.contains(prod.getMcoCategory())).collect(Collectors.toList());
    }
}
