/*
 * Builds a separate URLClassLoader from every file in the root's lib directory plus the server
 * plugin's classes directory, then calls JPFStarter.start through it to run a named tool class
 * with arguments. Subclasses pass the class name and arguments to execute(String, Object...), and
 * root and debug are set as Ant attributes before that call. The log4j.configuration system
 * property points at a bundled file only for the length of the call and is then put back.
 */
package com.evtavan.xtrip.server.ibus.tools;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * <p>Запускает класс сервера через JPFStarter в отдельном загрузчике классов,
 * собранном из библиотек каталога lib и классов серверного плагина.</p>
 *
 * <h4>Параметры инициализации:</h4>
 * <ul>
 * <li title="root">
 *     <p>Каталог с подготовленными к запуску файлами сервера.</p>
 * </li>
 * <li title="debug">
 *     <p>Если установлен, для журналирования используется log4j-debug.properties,
 *     иначе log4j.properties.</p>
 * </li>
 * </ul>
 */
public class BaseIntegrationBusTask extends Task {
    private File root;
    /**
     * Defaults to true, so log4j-debug.properties is used unless the attribute is set to false.
     */
    private boolean debug = true;

    public File getRoot() {
        return root;
    }

    public void setRoot(File root) {
        this.root = root;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * A null root fails with a BuildException before any system property changes. Any other
     * exception, including a reflective invocation failure, is wrapped in a BuildException.
     */
    public void execute(String className, Object... args) throws BuildException {
        try {
            if (null == root)
                throw new BuildException("Root set required");
            Path rootPath = getRoot().toPath();
            Path plugins = rootPath.resolve("plugins");
            String log4jConfigKey = "log4j.configuration";
            // Saved so the finally block can restore the previous value, or clear the property if
            // it had none.
            String old4j = System.getProperty(log4jConfigKey);
            try {
                // The file is looked up next to this class on its own classpath, and
                // toExternalForm turns it into a URL string for log4j.
                System.setProperty(log4jConfigKey, BaseIntegrationBusTask.class.getResource(debug ? "log4j-debug.properties" : "log4j.properties").toExternalForm());
                ArrayList<URL> urls = new ArrayList<>();
                Files.list(rootPath.resolve("lib")).
                        map(path -> {
                            try {
                                return path.toUri().toURL();
                            } catch (MalformedURLException e) {
                                throw new RuntimeException(e);
                            }
                        }).forEach(urls::add);
                // The trailing slash marks a directory, so URLClassLoader reads it as a class
                // folder rather than as a jar.
                urls.add(plugins.resolve("com.evtavan.xtrip.server").resolve("classes/").toUri().toURL());
                // try-with-resources closes the loader once start returns, so the tool must finish
                // within this call.
                try (URLClassLoader classLoader = new URLClassLoader(urls.toArray(new URL[urls.size()]))) {
                    // JPFStarter is loaded by name through the new loader rather than referenced
                    // directly, so its own references resolve through that loader's URLs.
                    Class<?> clazz = classLoader.loadClass(BaseIntegrationBusTask.class.getPackage().getName() + ".JPFStarter");
                    // start is static, hence the null target, and args goes in whole as the
                    // varargs Object[] parameter.
                    clazz.getMethod("start", Path.class, String.class, Object[].class).invoke(null, plugins, className, args);
                }
            } finally {
                if (old4j != null)
                    System.setProperty(log4jConfigKey, old4j);
                else
                    System.clearProperty(log4jConfigKey);
            }
        } catch (BuildException e) {
            // Rethrown unchanged so messages such as the missing-root one are not wrapped a second
            // time.
            throw e;
        } catch (Exception e) {
            throw new BuildException(e);
        }
    }
}
