package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfiguration;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECConfiguration;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.rules.RulesEnvironment;
import com.evtavan.xtrip.common.util.interceptors.InterceptorsRegistry;
import com.evtavan.xtrip.server.db.storage.test.LogicalStorageTestBase;
import com.evtavan.xtrip.server.setup.SetupManager;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

/**
 * Base of the model tests: the environment gets the model metadata, the setup handlers (with the
 * dictionaries and entities files of the test) run on an empty configuration, and the integration bus descriptions, entity cache and assets storage can
 * be adjusted by subclasses through the configure/collect hooks.
 */
public abstract class ModelTestBase extends LogicalStorageTestBase {

	/**
	 * The test profiles of the sales chain (those of {@link TestBookingFileBuilder}).
	 */
	protected EntityReference<Organization> agency = TestBookingFileBuilder.agency;

	protected EntityReference<Organization> subagency = TestBookingFileBuilder.subagency;

	protected EntityReference<Organization> client = TestBookingFileBuilder.client;

	@Override
	protected void setUpEnvironment() throws Exception {
		super.setUpEnvironment();
		// Each registry is filled by its subclass hook before it is published. Everything that
		// reads it afterwards, the setup handlers included, therefore sees it complete.
		RulesEnvironment rulesEnvironment = new RulesEnvironment();
		configureRulesEnvironment(rulesEnvironment);
		Environment.publish(RulesEnvironment.class, rulesEnvironment);
		InterceptorsRegistry interceptorsRegistry = new InterceptorsRegistry();
		configureInterceptorsRegistry(interceptorsRegistry);
		Environment.publish(InterceptorsRegistry.class, interceptorsRegistry);
		MetaRegistry metaRegistry = new MetaRegistry();
		configureMetaregistry(metaRegistry);
		Environment.publish(MetaRegistry.class, metaRegistry);
		// Handlers are registered in three groups: dictionary files, then the test's own handlers,
		// then entity files. Entities and the test's handlers may look up dictionaries; the
		// registerSetupHandlers comment relies on this order.
		SetupManager setupManager = new SetupManager();
		for (URL dictionaries : getDictionariesSetupFiles()) {
			setupManager.registerHandler(new AdditionalSetupProcedure(dictionaries, null));
		}
		registerSetupHandlers(setupManager);
		for (URL entities : getEntitiesSetupFiles()) {
			setupManager.registerHandler(new AdditionalSetupProcedure(null, entities));
		}
		// Handlers get an empty configuration, so any value they read from it is missing.
		setupManager.doSetup(new Properties());
	}

	/**
	 * Registers the rule elements the test's rules use; tests add the ones they need.
	 */
	protected void configureRulesEnvironment(RulesEnvironment re) {
	}

	/**
	 * Registers the interceptors the test needs.
	 */
	protected void configureInterceptorsRegistry(InterceptorsRegistry registry) {
	}

	/**
	 * Registers the model descriptions the test reads; tests add the ones they need.
	 */
	protected void configureMetaregistry(MetaRegistry metaRegistry) throws Exception {
	}

	/**
	 * Registers the model description of the resource (a path in the class path).
	 */
	protected void registerModel(MetaRegistry metaRegistry, String resource) throws Exception {
		// A missing resource fails here with its path as the message, not later inside the
		// registry.
		metaRegistry.register(Objects.requireNonNull(getClass().getClassLoader().getResource(resource), resource));
	}

	/**
	 * Setup handlers the test adds; they run after the dictionaries of
	 * {@link #getDictionariesSetupFiles()} are loaded.
	 */
	protected void registerSetupHandlers(SetupManager sm) {
	}

	/**
	 * No file by default. The null is dropped by collectURLs, so no dictionary handler is
	 * registered.
	 */
	protected URL getDictionariesSetupFile() {
		return null;
	}

	/**
	 * Files of dictionaries loaded before each test: by default the one of {@link #getDictionariesSetupFile()}.
	 */
	protected List<URL> getDictionariesSetupFiles() throws Exception {
		// A single null argument becomes a one-element array holding null, which collectURLs
		// drops, giving an empty list.
		return collectURLs(getDictionariesSetupFile());
	}

	/**
	 * No file by default. As with dictionaries, the null leaves the list of entity files empty.
	 */
	protected URL getEntitiesSetupFile() {
		return null;
	}

	/**
	 * Files of entities saved before each test: by default the one of {@link #getEntitiesSetupFile()}.
	 */
	protected List<URL> getEntitiesSetupFiles() throws Exception {
		return collectURLs(getEntitiesSetupFile());
	}

	/**
	 * File of assets of the test, for the setup handlers a test registers.
	 */
	protected URL getAssetsSetupFile() {
		return null;
	}

	/**
	 * The files given, without the missing (null) ones.
	 */
	protected List<URL> collectURLs(URL... urls) {
		List<URL> result = new ArrayList<>();
		for (URL url : urls) {
			if (url != null) {
				result.add(url);
			}
		}
		return result;
	}

	/**
	 * Holds the ibus folder of the class path when it is found, else nothing.
	 */
	protected List<URL> collectIntegrationBusDescriptions() {
		List<URL> result = new ArrayList<>();
		// The folder is looked up with this test class's loader, so it must be on that loader's
		// path.
		URL url = getClass().getClassLoader().getResource("com/evtavan/xtrip/server/model/ibus");
		if (url != null) {
			result.add(url);
		}
		return result;
	}

	protected void configureEntityCache(AECConfiguration config) {
	}

	protected void configureAssetsStorage(AssetsCacheConfiguration config) {
	}
}
