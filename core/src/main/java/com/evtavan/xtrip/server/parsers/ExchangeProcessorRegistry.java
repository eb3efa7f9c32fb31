package com.evtavan.xtrip.server.parsers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.server.parsers2.adapters.MetadataBasedExchangeDocumentProcessor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.java.plugin.registry.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The exchange processors by the type of their documents: the class name of the document, and for
 * processors of their own the type of the files they take. The processors are connected as
 * extensions ExchangeProcessor of the server plug-in (parameters type, the document class, and
 * class, the processor; without class the document is processed through the routes its meta
 * names, MetadataBasedExchangeDocumentProcessor).
 */
public class ExchangeProcessorRegistry {

    private static final Logger log = LoggerFactory.getLogger(ExchangeProcessorRegistry.class);

    /**
     * Concurrent so that lookups may go on while extensions register. One processor may sit under
     * two keys.
     */
    private final Map<String, ExchangeProcessor<?>> processors = new ConcurrentHashMap<>();

    public static ExchangeProcessorRegistry get() {
        return Environment.getPublished(ExchangeProcessorRegistry.class);
    }

    @SuppressWarnings("unchecked")
    public <T extends com.evtavan.xtrip.common.parsers.model.BaseExchangeDocument> ExchangeProcessor<T> get(String type) {
        // The cast is unchecked: the caller's T must match the document type the processor was
        // registered for.
        return type == null ? null : (ExchangeProcessor<T>) processors.get(type);
    }

    public void register(String type, ExchangeProcessor<?> processor) {
        // A later registration under the same type replaces the earlier one.
        processors.put(type, processor);
        log.info(String.format("registered exchange processor %s for %s", processor.getClass().getName(), type));
    }

    /**
     * Registers the processors of the connected extensions, each under its document class and the
     * type of its files.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void executeStandardConfigurators() {
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server", "ExchangeProcessor")) {
            try {
                String type = ext.getParameter("type").valueAsString();
                // Without a class parameter, the extension's type goes to the metadata-based
                // processor. newInstance needs a public constructor without arguments.
                ExchangeProcessor<?> processor = ext.getParameter("class") == null ? new MetadataBasedExchangeDocumentProcessor(type)
                        : (ExchangeProcessor<?>) JpfUtil.getClass(ext).newInstance();
                register(type, processor);
                // The file-type key never displaces a processor already registered under it,
                // whereas the document-class key above always does.
                if (processor.getType() != null && !processors.containsKey(processor.getType())) {
                    register(processor.getType(), processor);
                }
            } catch (Exception e) {
                // A failing extension is logged and skipped, so the others still register.
                log.error("failed registering exchange processor from extension " + ext, e);
            }
        }
    }
}
