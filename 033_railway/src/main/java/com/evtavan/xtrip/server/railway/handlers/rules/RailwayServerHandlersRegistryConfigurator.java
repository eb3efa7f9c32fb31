/*
 * Registers the railway server handlers with a ServerHandlersRegistry: rules handlers for railway
 * and MCO products, stock control, billing transaction, nomenclature rules, validation and
 * commission proxy handlers. It keeps no state of its own. Each call to configure creates new
 * handler instances and hands them to the registry, and registration order follows the order of
 * the statements.
 */
package com.evtavan.xtrip.server.railway.handlers.rules;

import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.util.ObjectFactory;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistryConfigurator;
import com.evtavan.xtrip.server.model.handlers.finance.ProductBillingTransactionsHandler;
import com.evtavan.xtrip.server.model.handlers.standard.StandardServerHandlersRegistryConfigurator;
import com.evtavan.xtrip.server.railway.handlers.finance.RailwayBillingTransactionHandler;
import com.evtavan.xtrip.server.railway.handlers.finance.RailwayCrimeaMcoBillingTransactionHandler;
import com.evtavan.xtrip.server.railway.handlers.proxy.RailwayCommissionProxyHandler;
import com.evtavan.xtrip.server.railway.handlers.stockcontrol.RailwayCrimeaMcoStockControlHandler;
import com.evtavan.xtrip.server.railway.handlers.stockcontrol.RailwayProductStockControlHandler;
import com.evtavan.xtrip.server.railway.handlers.stockcontrol.RailwayReferenceMCOStockControlHandler;
import com.evtavan.xtrip.server.railway.handlers.validation.RailwayCrimeaMcoValidationHandler;
import com.evtavan.xtrip.server.railway.handlers.validation.RailwayMcoProductValidationHandler;
import com.evtavan.xtrip.server.railway.handlers.validation.RailwayProductValidationHandler;
import com.evtavan.xtrip.server.railway.handlers.validation.RailwayReferenceMCOValidationHandler;

/**
 * Registrar of server handlers helper. Registers all default server handlers for railway products.
 */
public class RailwayServerHandlersRegistryConfigurator implements ServerHandlersRegistryConfigurator {

	@Override
	public void configure(ServerHandlersRegistry registry) {
	    // Both the railway product and the MCO rules handlers go into the same registry.
	    registry.registerRulesHandler(new RailwayRulesHandler());
		registry.registerRulesHandler(new RailwayMcoRulesHandler());
		registry.registerStockControlHandler(new RailwayProductStockControlHandler());
		registry.registerStockControlHandler(new RailwayReferenceMCOStockControlHandler());
		registry.registerStockControlHandler(new RailwayCrimeaMcoStockControlHandler());
		// The billing handler for railway products is built by the standard configurator from the
		// "railway-product-billing-transaction-handler.className" key, and the anonymous factory
		// supplies RailwayBillingTransactionHandler as the default.
		registry.registerProductBillingTransactionHandler(StandardServerHandlersRegistryConfigurator.createProductBillingTransactionHandler("railway-product-billing-transaction-handler.className", new ObjectFactory<ProductBillingTransactionsHandler<RailwayProduct>>() {
			@Override
			public ProductBillingTransactionsHandler<RailwayProduct> createObject() {
				return new RailwayBillingTransactionHandler();
			}
		}));
		registry.registerProductBillingTransactionHandler(new RailwayCrimeaMcoBillingTransactionHandler());
		// One generic nomenclature rules class is registered twice, once parameterised for
		// RailwayProduct and once for RailwayMcoProduct.
		registry.registerNomenclatureRulesHandler(new RailwayNomenclatureRulesHandler<RailwayProduct>(RailwayProduct.class));
		registry.registerNomenclatureRulesHandler(new RailwayNomenclatureRulesHandler<RailwayMcoProduct>(RailwayMcoProduct.class));
        // Validation handlers and the commission proxy handler go through the generic register
        // method rather than a type-specific one.
        registry.register(new RailwayProductValidationHandler());
        registry.register(new RailwayMcoProductValidationHandler());
        registry.register(new RailwayReferenceMCOValidationHandler());
		registry.register(new RailwayCrimeaMcoValidationHandler());
		registry.register(new RailwayCommissionProxyHandler());
	}
}
