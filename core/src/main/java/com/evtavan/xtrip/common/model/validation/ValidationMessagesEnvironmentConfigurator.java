package com.evtavan.xtrip.common.model.validation;

/**
 * Extension registering validation message types in the environment.
 */
public interface ValidationMessagesEnvironmentConfigurator {

    /**
     * Registers its types through environment.register. A code that is already registered is
     * replaced.
     */
    void configure(ValidationMessagesResourcesEnvironment environment) throws Exception;
}
