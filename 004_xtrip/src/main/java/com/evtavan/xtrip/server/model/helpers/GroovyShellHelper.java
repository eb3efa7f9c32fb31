/*
 * Wraps a GroovyShell so script text given as UTF-8 bytes can be evaluated, with compiled script
 * classes cached by their text. The Guava cache is static and shared by all decorators: it holds
 * up to 100 classes and drops any class not used for a day.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import groovy.lang.GroovyShell;
import groovy.lang.Script;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.codehaus.groovy.runtime.InvokerHelper;

public class GroovyShellHelper {
    private static final Cache<String, Class<Script>> GROOVY_SCRIPT_CLASSES_CACHE =
            CacheBuilder.newBuilder()
                    .initialCapacity(40)
                    .maximumSize(100)
                    .expireAfterAccess(1, TimeUnit.DAYS)
                    .build();

    public static GroovyShellCacheDecorator wrapShellIntoCacheDecorator(GroovyShell shell) {
        return new GroovyShellCacheDecorator(shell);
    }

    public static class GroovyShellCacheDecorator {
        private GroovyShell shell;

        private GroovyShellCacheDecorator(GroovyShell shell) {
            this.shell = shell;
        }

        public Object evaluate(byte[] template) throws Exception {
            return evaluate(template, true);
        }

        public Object evaluate(byte[] template, boolean useCache) throws Exception {
            String templateString = new String(template, StandardCharsets.UTF_8);
            if (useCache) {
                // The key is only the template text, so every shell reuses the class first parsed
                // by whichever shell's class loader compiled that text. Each run still creates a
                // fresh script bound to this shell's context.
                Class<Script> scriptClass =
                        GROOVY_SCRIPT_CLASSES_CACHE.get(templateString, () -> shell.getClassLoader().parseClass(templateString));
                return InvokerHelper.createScript(scriptClass, shell.getContext()).run();
            } else {
                return shell.evaluate(templateString);
            }
        }
    }
}
