/*
 * Creates nomenclature rule proxies for railway tickets and railway MCO products, choosing the
 * property set and nomenclature target from the product's runtime type. The class given at
 * construction is only reported by getProductClass, and createProxy never checks the product
 * against it.
 */
package com.evtavan.xtrip.server.railway.handlers.rules;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.rules.standard.nomenclatures.NomenclatureActionSet;
import com.evtavan.xtrip.common.railway.model.rules.nomenclature.RailwayNomenclatureTargets;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.NomeclatureRulesHandler;
import com.evtavan.xtrip.server.model.helpers.fopDetalization.StandardNomenclatureRulesHandlersRegistrator;
import com.evtavan.xtrip.server.railway.model.rules.standart.proxy.RailwayMcoProductPropertySet;
import com.evtavan.xtrip.server.railway.model.rules.standart.proxy.RailwayProductPropertySet;

public class RailwayNomenclatureRulesHandler<P extends BaseProduct> implements NomeclatureRulesHandler<P> {


    private Class<P> cls;

    /**
     * Package-private, so instances can only be created from this package.
     */
    RailwayNomenclatureRulesHandler(Class<P> clazz) {
        cls = clazz;
    }

    public RuleProxy<?, NomenclatureActionSet> createProxy(P bp) throws Exception {

        // RailwayProduct is tested first, so an object that passed both checks would get the
        // railway ticket target.
        if (bp instanceof RailwayProduct) {
            RailwayProduct product = (RailwayProduct) bp;
            RuleProxy<RailwayProductPropertySet, NomenclatureActionSet> proxy = new RuleProxy<>();
            RailwayProductPropertySet propertySet = new RailwayProductPropertySet(proxy);
            // The property set is initialised before it is attached to the proxy, and the common
            // values are set last, after the proxy type.
            propertySet.init(product);
            proxy.setPropertySet(propertySet);
            proxy.setProxyType(RailwayNomenclatureTargets.NOMENCLATURE_RAILWAY.getId());
            StandardNomenclatureRulesHandlersRegistrator.setCommonProxyValues(proxy);
            return proxy;

        } else if (bp instanceof RailwayMcoProduct) {
            RailwayMcoProduct product = (RailwayMcoProduct) bp;
            RuleProxy<RailwayMcoProductPropertySet, NomenclatureActionSet> proxy = new RuleProxy<>();
            RailwayMcoProductPropertySet propertySet = new RailwayMcoProductPropertySet(proxy);
            propertySet.init(product);
            proxy.setPropertySet(propertySet);
            proxy.setProxyType(RailwayNomenclatureTargets.NOMENCLATURE_RAILWAY_MCO_PRODUCT.getId());
            StandardNomenclatureRulesHandlersRegistrator.setCommonProxyValues(proxy);
            return proxy;
        }

        // Any other product type ends here. A null product fails both instanceof checks, so
        // getClass throws NullPointerException instead of the Xeption.
        throw Xeption.forDeveloper("unsupported product type " + bp.getClass().getName());
    }

    public Class<P> getProductClass() {
        return cls;
    }
}
