/*
 * Registers this module's entity interceptors and index handlers, plus one dictionary-operation
 * interceptor, with the logical storage registry. Two index handlers can be replaced at startup.
 * For each, createHandler reads a system property that names a class and builds that class by
 * reflection. It falls back to the default from the given factory when the property is unset or
 * the class cannot be loaded.
 */
package com.evtavan.xtrip.server.gds.storage;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.util.ObjectFactory;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.gds.index.BrandedFareInformationIndexHandler;
import com.evtavan.xtrip.server.gds.index.GdsLogDocumentBasicDocumentIndexHandler;
import com.evtavan.xtrip.server.gds.interceptors.AncillaryFeeDescriptionInterceptor;
import com.evtavan.xtrip.server.gds.interceptors.CheckPenaltiesConsistencyInterceptor;
import com.evtavan.xtrip.server.gds.interceptors.GdsBookabilitySequenceNumberInterceptor;

import org.slf4j.LoggerFactory;

public class GdsLogicalStorageConfigurator implements LogicalStorageConfigurator{

    @Override
	public void configure(LogicalStorageRegistry registry) {
        registry.registerEntityInterceptor(new BookingFileContainerInterceptor());
        registry.registerEntityInterceptor(new GdsRulesOptimizationInterceptor());
        registry.registerIndexHandler(new GdsLogDocumentBasicDocumentIndexHandler());
        registry.registerIndexHandler(new PenaltyPropertiesIndexHandler());
        // If the system property "gds-bookability-item-index-handler.className" is set, the class
        // it names is registered here instead of GdsBookabilityIndexHandler.
        registry.registerIndexHandler(createHandler("gds-bookability-item-index-handler.className",
                ()-> new GdsBookabilityIndexHandler()));
        registry.registerIndexHandler(createHandler("gds-account-index-handler.className",
                ()-> new BaseGdsAccountIndexHandler()));
        registry.registerEntityInterceptor(new GdsBookabilitySequenceNumberInterceptor());
        registry.registerIndexHandler(new SpecialTariffIndexHandler());
        registry.registerIndexHandler(new BrandedFareInformationIndexHandler());
        registry.registerIndexHandler(new BaseMtdFareSettingsIndexHandler());
        registry.registerEntityInterceptor(new GdsTracingSettingsInterceptor());
        registry.registerEntityInterceptor(new CheckPenaltiesConsistencyInterceptor());
        registry.registerDictionaryOperationStartedInterceptor(new AncillaryFeeDescriptionInterceptor());
	}

    private static <E extends BaseEntity,I extends EntityIndex<E>,
        H extends IndexHandler<E,I>> H createHandler(String key, ObjectFactory<H> objectFactory) {
        // When no property is set, the factory's default is returned and reflection is never
        // tried.
        String clsName = System.getProperty(key);
        if (clsName== null){
            return objectFactory.createObject();
        }
        try{
            // newInstance needs an accessible no-argument constructor. Any exception, such as a
            // missing class or a failing constructor, is logged with the class name, and the
            // default is used instead.
            return (H)GdsLogicalStorageConfigurator.class.getClassLoader().loadClass(clsName).newInstance();
        }catch (Exception e) {
            LoggerFactory.getLogger(GdsLogicalStorageConfigurator.class).error("unable to load class "+clsName, e);
        }
        // Reached only after reflective loading has failed.
        return objectFactory.createObject();
    }

}
