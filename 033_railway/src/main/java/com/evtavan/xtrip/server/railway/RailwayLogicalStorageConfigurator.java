/*
 * Registers the railway module's logical-storage hooks with the registry passed to configure: four
 * entity interceptors, one interceptor for the start of dictionary operations, and seven index
 * handlers. Two of the handlers, the railway product and common product index handlers, go through
 * createHandler, so a system property can replace the default implementation with another class
 * named at runtime. The other five handlers are fixed classes. All the work happens inside one
 * configure call and nothing is kept between calls.
 */
package com.evtavan.xtrip.server.railway;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex;
import com.evtavan.xtrip.common.util.ObjectFactory;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.ModelLogicalStorageConfigurator;
import com.evtavan.xtrip.server.railway.index.ExpressExchangeDocumentIndexHandler;
import com.evtavan.xtrip.server.railway.index.RailwayCommonProductFopIndexHandler;
import com.evtavan.xtrip.server.railway.index.RailwayCommonProductIndexHandler;
import com.evtavan.xtrip.server.railway.index.RailwayProductIndexHandler;
import com.evtavan.xtrip.server.railway.index.SPGDArchiveExchangeDocumentIndexHandler;
import com.evtavan.xtrip.server.railway.index.SPGDExchangeDocumentIndexHandler;
import com.evtavan.xtrip.server.railway.index.UFSExchangeDocumentIndexHandler;
import com.evtavan.xtrip.server.railway.interceptors.RailwayMcoProductInterceptor;
import com.evtavan.xtrip.server.railway.interceptors.RailwayProductInterceptor;
import com.evtavan.xtrip.server.railway.interceptors.RailwayReferenceMCOInterceptor;
import com.evtavan.xtrip.server.railway.interceptors.RailwayRulesInterceptor;
import com.evtavan.xtrip.server.railway.interceptors.RailwayStationInterceptor;

import org.slf4j.LoggerFactory;

public class RailwayLogicalStorageConfigurator implements LogicalStorageConfigurator {
	@SuppressWarnings("unchecked")
	@Override
	public void configure(LogicalStorageRegistry registry) {
		registry.registerEntityInterceptor(new RailwayProductInterceptor());
		registry.registerEntityInterceptor(new RailwayMcoProductInterceptor());
		registry.registerEntityInterceptor(new RailwayRulesInterceptor());
		registry.registerEntityInterceptor(new RailwayReferenceMCOInterceptor());
		registry.registerDictionaryOperationStartedInterceptor(new RailwayStationInterceptor());
		// Setting the system property railway-railway-product-index-handler.className to a class
		// name swaps in that class; without it the factory below builds
		// RailwayProductIndexHandler.
		registry.registerIndexHandler(createHandler("railway-railway-product-index-handler.className", new ObjectFactory<IndexHandler<BookingFile, RailwayProductIndex>>() {
			@Override
			public IndexHandler<BookingFile, RailwayProductIndex> createObject() {
				return new RailwayProductIndexHandler();
			}
		}));
		registry.registerIndexHandler(createHandler("railway-common-product-index-handler.className", new ObjectFactory<IndexHandler<BookingFile, CommonProductIndex>>() {
			@Override
			public IndexHandler<BookingFile, CommonProductIndex> createObject() {
				return new RailwayCommonProductIndexHandler();
			}
		}));
		registry.registerIndexHandler(new RailwayCommonProductFopIndexHandler());
		registry.registerIndexHandler(new SPGDExchangeDocumentIndexHandler());
		registry.registerIndexHandler(new ExpressExchangeDocumentIndexHandler());
		registry.registerIndexHandler(new SPGDArchiveExchangeDocumentIndexHandler());
		registry.registerIndexHandler(new UFSExchangeDocumentIndexHandler());
	}

	/**
	 * Returns the handler named by the system property key, or the factory's default. The named
	 * class is loaded through the class loader of ModelLogicalStorageConfigurator and needs a
	 * no-argument constructor that Class.newInstance can call.
	 */
	@SuppressWarnings("unchecked")
	private static <E extends BaseEntity, I extends EntityIndex<E>, H extends IndexHandler<E, I>> H createHandler(String key, ObjectFactory<H> objectFactory) {
		String clsName = System.getProperty(key);
		// With the property unset, no reflection is tried and the default comes straight from the
		// factory.
		if (clsName == null)
			return objectFactory.createObject();
		try {
			Class<H> cls = (Class<H>) ModelLogicalStorageConfigurator.class.getClassLoader().loadClass(clsName);
			return cls.newInstance();
		} catch (Exception e) {
			// An exception such as an unknown class name, a missing constructor or a constructor
			// that throws is logged here, and the default handler is returned instead, so a bad
			// name does not stop configuration.
			LoggerFactory.getLogger(ModelLogicalStorageConfigurator.class).error("unable to load class " + clsName, e);
			return objectFactory.createObject();
		}
	}
}
