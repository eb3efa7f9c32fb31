/*
 * Starts the standard bus. It first builds the endpoint factory registry from "EndpointFactory"
 * plugin extensions. It then publishes an IntegrationBusRegistry and passes to the XML processor
 * every .xml file found under the "location" parameters of "IntegrationBusDescription" extensions,
 * and finally publishes the facade. One set of already-seen location strings, canonical directory
 * paths and file URLs keeps each of them from being processed twice. Within a directory, files are
 * read before subdirectories and each group is sorted by name, so the registration order is
 * repeatable.
 */
package com.evtavan.xtrip.server.ibus.impl.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.ibus.IntegrationBusRegistry;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusEndPoint;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusStartPoint;
import com.evtavan.xtrip.server.ibus.parser.IntegrationBusRegistryXmlProcessor;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.java.plugin.PluginManager;
import org.java.plugin.registry.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StandardIntegrationBusPublisher {
	private final Logger log = LoggerFactory.getLogger(getClass());

	public void publish() throws Exception {
		log.info("ibus standard implementation");
		// All registration finishes before the facade is published.
		register();
		Environment.publish(IntegrationBusFacade.class,
				new StandardIntegrationBusFacadeImpl());
		log.info("ibus engine ready to use");
	}

	public void register() throws Exception {
		// Endpoint factories are published before any description XML is processed.
		publishEndpointHandlers();
		PluginManager pm = PluginManager.lookup(this);
		IntegrationBusRegistry registry = new IntegrationBusRegistry();
		Environment.publish(registry);
		IntegrationBusRegistryXmlProcessor proc = new IntegrationBusRegistryXmlProcessor();
		Set<String> registred = new HashSet<String>();
		for (Extension ext : JpfUtil.getConnectedExtensions(
				"com.evtavan.xtrip.server", "IntegrationBusDescription")) {
			for (Extension.Parameter param : ext.getParameters("location")) {
				String resource = param.valueAsString();
				// A location string declared by several extensions is handled only once.
				if (registred.contains(resource))
					continue;
				registred.add(resource);
				register(resource, proc, pm, param, registred);
				// For a location "routes" whose class loader finds nothing, the lookup is repeated
				// as "routes/". A name that already ends in "/" is never retried.
				if (!resource.endsWith("/")) {
					// retry as a directory when nothing is found under the plain name
					if (!pm.getPluginClassLoader(
							param.getDeclaringPluginDescriptor())
							.getResources(resource).hasMoreElements()) {
						register(resource + "/", proc, pm, param, registred);
					}
				}
			}
		}
	}

	private void register(String resource, IntegrationBusRegistryXmlProcessor proc,
			PluginManager pm, Extension.Parameter param, Set<String> registred) throws Exception {
		// Names resolve through the class loader of the plugin that declares the parameter, and
		// one name may match several URLs. Each match is walked on its own.
		Enumeration<URL> urls = pm.getPluginClassLoader(
				param.getDeclaringPluginDescriptor()).getResources(resource);
		while (urls.hasMoreElements()) {
			URL url = urls.nextElement();
			File dir = IoUtil.url2file(url);
			// A URL that cannot be turned into a file is logged and skipped, and the loop goes on
			// with the next match.
			if (null == dir) {
				log.error("invalid url " + url.toExternalForm());
				continue;
			}
			// Logical names start with the plugin id, and a trailing slash is dropped. Plugin "p"
			// with location "routes/" gives "p/routes", and a file a.xml inside it becomes
			// "p/routes/a.xml".
			String local = param.getDeclaringPluginDescriptor().getId() + "/"
					+ resource;
			if (local.endsWith("/"))
				local = local.substring(0, local.length() - 1);
			register(dir, proc, local, registred);
		}
	}

	private void register(File dir, IntegrationBusRegistryXmlProcessor proc, String local,
			Set<String> registred) throws Exception {
		// listFiles returns null when dir is not a readable directory; such a location is logged
		// and skipped.
		File[] listed = dir.listFiles();
		if (null == listed) {
			log.error("not a readable directory " + dir.getAbsolutePath());
			return;
		}
		List<File> files = Arrays.asList(listed);
		// files first, then directories, each group by name
		Collections.sort(files, new Comparator<File>() {

			@Override
			public int compare(File o1, File o2) {
				int res = getTypeIndex(o1) - getTypeIndex(o2);
				if (res != 0)
					return res;
				return TextUtil.compare(o1.getName(), o2.getName(), false,
						true);
			}

			private int getTypeIndex(File o1) {
				return o1.isFile() ? 0 : 1;
			}
		});
		for (File file : files) {
			if (file.isDirectory()) {
				// Keying directories by canonical path means a directory reached through different
				// paths is walked only once.
				String toRegister = file.getCanonicalPath();
				if (!registred.contains(toRegister)) {
					registred.add(toRegister);
					register(file, proc, local + "/" + file.getName(), registred);
				}
				continue;
			}
			// Only paths ending in ".xml" (case-sensitive) go to the processor; other files are
			// ignored.
			if (!file.getAbsolutePath().endsWith(".xml"))
				continue;
			URL url = IoUtil.file2url(file);
			String toRegister = url.toString();
			if (!registred.contains(toRegister)) {
				registred.add(toRegister);
				proc.register(url, local + "/" + file.getName());
			}
		}
	}

	private void publishEndpointHandlers() throws Exception {
		EndpointFactoriesRegistry registry = new EndpointFactoriesRegistry();
		Environment.publish(registry);
		// Without a plugin manager the factory registry stays empty but is still published.
		PluginManager pm = PluginManager.lookup(this);
		if (pm == null)
			return;
		for (Extension ext : JpfUtil.getConnectedExtensions(
				"com.evtavan.xtrip.server", "EndpointFactory")) {
			for (Extension.Parameter param : ext.getParameters("class")) {
				// The class needs an accessible no-argument constructor. A class implementing both
				// factory interfaces is registered only as a start-point factory, and any other
				// class aborts publishing.
				Object factory = JpfUtil.getClass(param).newInstance();
				if (factory instanceof IbusStartPoint.IbusStartPointFactory)
					registry.register((IbusStartPoint.IbusStartPointFactory<?>) factory);
				else if (factory instanceof IbusEndPoint.IbusEndPointFactory)
					registry.register((IbusEndPoint.IbusEndPointFactory<?>) factory);
				else
					throw Xeption.forDeveloper("invalid endpoint factory class "
							+ factory.getClass().getName());
			}
		}
	}
}
