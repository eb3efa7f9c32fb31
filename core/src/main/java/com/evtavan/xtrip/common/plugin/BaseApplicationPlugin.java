package com.evtavan.xtrip.common.plugin;

import com.evtavan.xtrip.common.Environment;

import java.io.File;

import org.java.plugin.boot.Application;
import org.java.plugin.boot.ApplicationPlugin;
import org.java.plugin.util.ExtendedProperties;

/**
 * Base of the plug-in started by the JPF boot: sets up the {@link Environment} from the boot
 * configuration the plug-in is given (applicationRoot, applicationId), then lets the subclass configure
 * itself; the plug-in is its own {@link Application}.
 */
public abstract class BaseApplicationPlugin extends ApplicationPlugin implements Application {

    @Override
    protected Application initApplication(ExtendedProperties config, String[] args) throws Exception {
        // libraries on the boot class path (Hibernate, XStream...) load the project's classes through
        // the context class loader, which is the plug-ins' one from here on
        Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
        // A relative root resolves against the working directory; the canonical file below turns
        // it into an absolute path.
        String root = config.getProperty("applicationRoot", System.getProperty("user.dir"));
        // applicationId comes from the boot configuration, then the system property, then "xtrip".
        Environment.configure(new File(root).getCanonicalFile(),
                config.getProperty("applicationId", System.getProperty("com.evtavan.xtrip.applicationId", "xtrip")));
        // Runs after Environment.configure, so the subclass can already use the environment.
        configure(config, args);
        return this;
    }

    protected abstract void configure(ExtendedProperties config, String[] args) throws Exception;

    /**
     * Nothing to start or stop here; subclasses override these as they need.
     */
    @Override
    protected void doStart() throws Exception {
    }

    @Override
    protected void doStop() throws Exception {
    }
}
