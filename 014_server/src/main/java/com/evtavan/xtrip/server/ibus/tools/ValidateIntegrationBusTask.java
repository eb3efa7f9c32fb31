/*
 * Ant task that logs a banner and then runs IntegrationBusValidator through
 * BaseIntegrationBusTask. Any exception from the validation therefore reaches Ant as a
 * BuildException.
 */
package com.evtavan.xtrip.server.ibus.tools;

import org.apache.tools.ant.BuildException;

/**
 * <p>Проверяет интеграционную шину на непротиворечивость файлов настроек.</p>
 */
public class ValidateIntegrationBusTask extends BaseIntegrationBusTask {

    @Override
    public void execute() throws BuildException {
        log("                                  =====================================");
        log("                                 |  check integration bus consistency  |");
        log("                                 |             Let's rock              |");
        log("                                  =====================================");
        // No arguments are passed, so JPFStarter looks up a run method with no parameters.
        execute(getClass().getPackage().getName() + ".IntegrationBusValidator");
    }
}
