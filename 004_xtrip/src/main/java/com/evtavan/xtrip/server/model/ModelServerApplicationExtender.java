/*
 * Publishes shared objects into Environment: a validation messages environment, a currency rate
 * cache over the dictionary cache, and a common HandlersRegistry. Both the validation environment
 * and the registry are filled by plugin extensions that JpfUtil finds. Each extension class is
 * created with newInstance and handed the object to configure.
 */
package com.evtavan.xtrip.server.model;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.RegistryConfigurator;
import com.evtavan.xtrip.common.model.helpers.CurrencyRateSuperCache;
import com.evtavan.xtrip.common.model.validation.ValidationMessagesEnvironmentConfigurator;
import com.evtavan.xtrip.common.model.validation.ValidationMessagesResourcesEnvironment;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.server.SeverApplicationExtender;
import com.evtavan.xtrip.server.configuration.BasicAppConfiguration;

import org.java.plugin.registry.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModelServerApplicationExtender implements SeverApplicationExtender{

	Logger log = LoggerFactory.getLogger(this.getClass());
	
	@Override
	public void publishValidationMessagesResourcesEnvironment() {
		Environment.publish(createValidationMessagesResourcesEnvironment());
		
	}

	@Override
	public void registerCurrencyRateSuperCache() {
		// The cache wraps whatever DictionaryCache.get returns at the time of this call.
		Environment.publish(new CurrencyRateSuperCache(DictionaryCache.get()));		
	}

	@Override
	public void publishCommonRegistry() {
		HandlersRegistry result = new HandlersRegistry();
		for(Extension ext:JpfUtil.getConnectedExtensions("com.evtavan.xtrip.common.model", "HandlersRegistryConfigurator")){
			// Extensions that BasicAppConfiguration does not accept as legal are skipped before
			// any instance is made.
			if (!BasicAppConfiguration.get().isExtensionLegal(ext))
				continue;
			try {
				RegistryConfigurator configurator = (RegistryConfigurator) JpfUtil.getClass(ext).newInstance();
				configurator.configure(result);
			} catch (Exception e) {
				// Any configurator failure aborts publishing, and the wrapped exception means the
				// registry is never published.
				throw Xeption.forDeveloper("failed configuring common handlers registry with configurator "+ext, e);
			}
		}
		Environment.publish(result);
	}

    private ValidationMessagesResourcesEnvironment createValidationMessagesResourcesEnvironment() {
    	ValidationMessagesResourcesEnvironment environment= new ValidationMessagesResourcesEnvironment();
        // Extensions here come from the com.evtavan.xtrip.common plugin with no legality check. A
        // failing configurator is only logged, so the environment may be returned partly filled.
        for(Extension ext:JpfUtil.getConnectedExtensions("com.evtavan.xtrip.common", "ValidationMessagesEnvironmentConfigurator")){
            try {
                ValidationMessagesEnvironmentConfigurator configurator = (ValidationMessagesEnvironmentConfigurator) JpfUtil.getClass(ext).newInstance();
                configurator.configure(environment);
            } catch (Exception e1) {
                log.error("failed handling configurator "+ ext, e1);
            }
        }
        return environment;
	}
    
}
