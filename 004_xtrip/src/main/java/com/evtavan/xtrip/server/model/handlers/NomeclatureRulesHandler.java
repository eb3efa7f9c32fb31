/*
 * Contract for per-product handlers: createProxy builds a nomenclature rule proxy for one product,
 * and getProductClass names the product type served.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.rules.standard.nomenclatures.NomenclatureActionSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

public interface NomeclatureRulesHandler<P extends BaseProduct>{
	RuleProxy<?, NomenclatureActionSet> createProxy(P product) throws Exception;
	Class<P> getProductClass();
}
