/*
 * Reads an integration-bus XML definition from a URL, validates it against a bundled schema, and
 * builds a DOM whose elements carry their source positions. Each top-level element is turned into
 * description or metadata objects in the published IntegrationBusRegistry. register drives the run
 * and dispatches through registerElement to per-kind methods, which recurse into nested subroutes,
 * processors, switches and advices. Each method returns the id it created or reused, so the parent
 * can store it as a reference. Ids and references are qualified with the root's package attribute
 * unless they already contain a colon. Entries already in the registry are looked up first and
 * updated, so an element or file that repeats an id extends the earlier description.
 */
package com.evtavan.xtrip.server.ibus.parser;

import static com.evtavan.xtrip.common.model.Xeption.forDeveloper;
import static com.evtavan.xtrip.common.util.TextUtil.isBlank;
import static com.evtavan.xtrip.common.xml.XHelper.readString;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.ibus.IntegrationBusRegistry;
import com.evtavan.xtrip.server.ibus.model.AdapterDescription;
import com.evtavan.xtrip.server.ibus.model.AdviceDescription;
import com.evtavan.xtrip.server.ibus.model.AdviceMetadata;
import com.evtavan.xtrip.server.ibus.model.BaseElementMetadata;
import com.evtavan.xtrip.server.ibus.model.BaseItemDescription;
import com.evtavan.xtrip.server.ibus.model.DebugHandlerDescription;
import com.evtavan.xtrip.server.ibus.model.DebugHandlerMetadata;
import com.evtavan.xtrip.server.ibus.model.DirectEndpointDescription;
import com.evtavan.xtrip.server.ibus.model.EmailInEndpointDescription;
import com.evtavan.xtrip.server.ibus.model.EmailOutEndpointDescription;
import com.evtavan.xtrip.server.ibus.model.IteratorDescription;
import com.evtavan.xtrip.server.ibus.model.IteratorMetadata;
import com.evtavan.xtrip.server.ibus.model.JmsInEndpointDescription;
import com.evtavan.xtrip.server.ibus.model.JmsOutEndpointDescription;
import com.evtavan.xtrip.server.ibus.model.MulticallDescription;
import com.evtavan.xtrip.server.ibus.model.MulticallMetadata;
import com.evtavan.xtrip.server.ibus.model.ParameterType;
import com.evtavan.xtrip.server.ibus.model.ProcessorDescription;
import com.evtavan.xtrip.server.ibus.model.ProcessorMetadata;
import com.evtavan.xtrip.server.ibus.model.RestfulInEndpointDescription;
import com.evtavan.xtrip.server.ibus.model.RouteDescription;
import com.evtavan.xtrip.server.ibus.model.RouteMetadata;
import com.evtavan.xtrip.server.ibus.model.RoutingKeyMetadata;
import com.evtavan.xtrip.server.ibus.model.SubrouteDescription;
import com.evtavan.xtrip.server.ibus.model.SubrouteMetadata;
import com.evtavan.xtrip.server.ibus.model.SwitchCaseDescription;
import com.evtavan.xtrip.server.ibus.model.SwitchDefaultDescription;
import com.evtavan.xtrip.server.ibus.model.SwitchDescription;
import com.evtavan.xtrip.server.ibus.model.WhileLoopDescription;
import com.evtavan.xtrip.server.ibus.model.WhileLoopMetadata;
import com.evtavan.xtrip.server.ibus.model.WireTapDescription;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.dom.DOMResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.UserDataHandler;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.events.MutationEvent;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLFilterImpl;

public class IntegrationBusRegistryXmlProcessor {

	private final Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * Compound keys such as "node-<id>" or "metadata-<id>" for descriptions created during the
	 * current register call. The set is cleared at the start of each call, so duplicate detection
	 * covers one file only. The kind prefix keeps a node and its inline metadata, which often
	 * share the same id, from colliding here.
	 */
	private final Set<String> registeredIds = new HashSet<>();
	/**
	 * Simple class names already handed out by generateIdFromClassName. This set is never cleared,
	 * so its numeric suffixes keep growing across every file this instance registers, and
	 * class-derived ids stay distinct between files.
	 */
	private final Set<String> generatedIds = new HashSet<>();
	/**
	 * Set by register and read only to build error messages, so duplicate and missing-metadata
	 * errors name the file being processed.
	 */
	private URL currentXml;

	/**
	 * Processes one file. The local argument is stored as the file on every description created
	 * and is not otherwise interpreted. Any failure, including parse, schema, dispatch and
	 * duplicate errors, is logged and rethrown as a plain Exception carrying the URL. Descriptions
	 * registered before the failure are not removed here.
	 */
	public void register(URL xml, String local) throws Exception {
		log.debug("registering "+xml);
		// Clearing before any parsing means an id that appeared in the previous file cannot trip
		// the duplicate check for this one.
		registeredIds.clear();
		currentXml=xml;
		try {
			// The whole resource is read into memory so it can be tested as text first and then
			// parsed again from the same bytes. The stream is closed in the finally block even if
			// the copy fails.
			InputStream is = IoUtil.getResourceInputStream(xml);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				IoUtil.copyStream(is, baos, 256);
			} finally {
				is.close();
			}
			byte[] content = baos.toByteArray();
			// The decoded string is used only for the marker test below. The parser later receives
			// the raw bytes, so any encoding declared inside the file still applies to real
			// parsing.
			String strContent = new String(content, "utf-8");
			// Files without the text "<context " are skipped silently and register nothing. This
			// is a plain substring test: a root written as "<context package=...>" passes, a bare
			// "<context>" with no attribute does not, and the marker inside an XML comment would
			// also pass.
			if (!strContent.contains("<context ")) {
				return;
			}

			ByteArrayInputStream bis = new ByteArrayInputStream(content);
			Element rootElm = null;

			// This builder only creates the empty target Document below; the file content is
			// parsed through the SAX reader, not through this builder.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder;
			docBuilder = factory.newDocumentBuilder();
			// This handler ignores warnings and rethrows both recoverable errors and fatal errors,
			// so either one stops processing when it is reported.
			docBuilder.setErrorHandler(new ErrorHandler() {

				@Override
				public void warning(SAXParseException exception) throws SAXException {
				}

				@Override
				public void fatalError(SAXParseException exception) throws SAXException {
					throw exception;
				}

				@Override
				public void error(SAXParseException exception) throws SAXException {
					throw exception;
				}
			});

			// The same empty document is both the DOMResult target and the object the
			// LocationAnnotator listens on. Both must be the same instance, or inserted elements
			// would get no location data.
			org.w3c.dom.Document doc = docBuilder.newDocument();
			DOMResult domResult = new DOMResult(doc);

			javax.xml.parsers.SAXParserFactory saxFactory = javax.xml.parsers.SAXParserFactory.newInstance();
			{
				// Namespace awareness and the two disabled external-entity features are set before
				// the schema is attached. As a result, entity declarations in a definition file
				// cannot load outside resources while it is read.
				saxFactory.setNamespaceAware(true);
				saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				saxFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				javax.xml.validation.SchemaFactory schemaFactory = javax.xml.validation.SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
				// The schema file is resolved relative to this class's package on the classpath.
				// Every file that reaches this point is validated against it while the SAX events
				// are produced.
				javax.xml.validation.Schema schema = schemaFactory.newSchema(IntegrationBusRegistryXmlProcessor.class.getResource("integration-bus_1_0.xsd"));
				saxFactory.setSchema(schema);
			}
			XMLReader baseReader = saxFactory.newSAXParser().getXMLReader();
			// The filter wraps the validating reader, so the transformer receives the same events
			// while the filter keeps track of parser positions for the DOM listener.
			LocationAnnotator locationAnnotator = new LocationAnnotator(baseReader, doc);
			javax.xml.transform.sax.SAXSource saxSource = new javax.xml.transform.sax.SAXSource(locationAnnotator, new InputSource(bis));

			// A Transformer created without a stylesheet is an identity transform. It replays the
			// SAX events from the annotating filter into the DOMResult document, which is how the
			// DOM gets built.
			javax.xml.transform.Transformer nullTransformer = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
			nullTransformer.transform(saxSource, domResult);
			rootElm = ((org.w3c.dom.Document) domResult.getNode()).getDocumentElement();

			// The package attribute becomes the idsPreffix passed to every id and reference built
			// for this file. For example, package "billing" turns id "orders" into
			// "billing:orders".
			String packageName = rootElm.getAttribute("package");
			// The registry is looked up once per file from the published environment and shared by
			// every nested registration.
			IntegrationBusRegistry registry = Environment.getPublished(IntegrationBusRegistry.class);
			// Only direct children of the root are dispatched here, and their returned ids are
			// discarded. Nested elements are registered by their parent's method, which keeps the
			// ids.
			for (Element elm : XmlUtil.getChildren(rootElm)) {
				registerElement(elm, registry, packageName, local);
			}
		} catch (Throwable t) {
			log.error("failed registering ibus components from file " + xml, t);
			throw new Exception("failed registering ibus components from file " + xml, t);
		}
	}

	/**
	 * Maps a top-level element name to its registration method. Top-level *-metadata elements are
	 * passed a null givenId, so their id comes from their own id attribute or a generated one
	 * rather than from a parent. Any unknown name throws IllegalArgumentException, which register
	 * wraps.
	 */
	private String registerElement(Element elm, IntegrationBusRegistry registry, String packageName, String local) {
		String name = elm.getNodeName();
		if ("endpoint-direct".equals(name)) {
			return registerDirectEndPoint(registry, elm, packageName, local);
		} else if ("endpoint-rest-in".equals(name)) {
			return registerRestfullInEndPoint(registry, elm, packageName, local);
		} else if ("endpoint-email-in".equals(name)) {
			return registerEmailInEndPoint(registry, elm, packageName, local);
		} else if ("endpoint-email-out".equals(name)) {
			return registerEmailOutEndPoint(registry, elm, packageName, local);
		} else if ("endpoint-jms-in".equals(name)) {
			return registerJmsInEndPoint(registry, elm, packageName, local);
		} else if ("endpoint-jms-out".equals(name)) {
			return registerJmsOutEndPoint(registry, elm, packageName, local);
		} else if ("advice".equals(name)) {
			return registerAdvice(registry, elm, packageName, local);
		} else if ("advice-metadata".equals(name)) {
			return registerAdviceMetadata(registry, elm, packageName, null, local);
		} else if ("adapter".equals(name)) {
			return registerAdapter(registry, elm, packageName, local);
		} else if ("debug-handler".equals(name)) {
			return registerDebugHandler(registry, elm, packageName, local);
		} else if ("debug-handler-metadata".equals(name)) {
			return registerDebugHandlerMetadata(registry, elm, packageName, null, local);
		} else if ("processor-metadata".equals(name)) {
			return registerProcessorMetadata(registry, elm, packageName, null, local);
		} else if ("processor".equals(name)) {
			return registerProcessor(registry, elm, packageName, local);
		} else if ("routing-key-metadata".equals(name)) {
			return registerRoutingKeyMetadata(registry, elm, packageName, null, local);
		} else if ("switch".equals(name)) {
			return registerSwitch(registry, elm, packageName, local);
		} else if ("wiretap".equals(name)) {
			return registerWireTap(registry, elm, packageName, local);
		} else if ("subroute-metadata".equals(name)) {
			return registerSubrouteMetadata(registry, elm, packageName, null, local);
		} else if ("subroute".equals(name)) {
			return registerSubroute(registry, elm, packageName, local);
		} else if ("route-metadata".equals(name)) {
			return registerRouteMetadata(registry, elm, packageName, null, local);
		} else if ("route".equals(name)) {
			return registerRoute(registry, elm, packageName, local);
		} else if ("multicall".equals(name)) {
			return registerMulticall(registry, elm, packageName, local);
		} else if ("multicall-metadata".equals(name)) {
			return registerMulticallMetadata(registry, elm, packageName, null, local);
		} else if ("iterator".equals(name)) {
			return registerIterator(registry, elm, packageName, local);
		} else if ("iterator-metadata".equals(name)) {
			return registerIteratorMetadata(registry, elm, packageName, null, local);
		} else if ("while".equals(name)) {
			return registerWhileLoop(registry, elm, packageName, local);
		} else if ("while-metadata".equals(name)) {
			return registerWhileLoopMetadata(registry, elm, packageName, null, local);
		} else {
			throw new IllegalArgumentException("illegal node name " + name);
		}
	}

	/**
	 * A route's id falls back to its start-endpoint-ref value before qualification. For example,
	 * in package "billing", a route with start-endpoint-ref="orders" and no id gets id
	 * "billing:orders". Routes are not checked against registeredIds, so a second route element
	 * with the same id merges into the first.
	 */
	private String registerRoute(IntegrationBusRegistry registry, Element elm, String packageName, String local) {
		String startEndpointRef = elm.getAttribute("start-endpoint-ref");
		String id = buildId(packageName, elm, "id", startEndpointRef);
		RouteDescription descr = registry.getNode(id, RouteDescription.class);
		if (descr == null) {
			descr = new RouteDescription();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerNode(descr);
		}

		// The endpoints are assigned only when the attribute is non-blank. A route element that
		// repeats an existing id without them therefore keeps the start and end set earlier.
		if (!isBlank(startEndpointRef))
			descr.setStartPoint(buildRef(packageName, elm, "start-endpoint-ref"));
		String endEndPoint = elm.getAttribute("end-endpoint-ref");
		if (!isBlank(endEndPoint))
			descr.setEndPoint(buildRef(packageName, elm, "end-endpoint-ref"));

		// An inline debug-handler takes precedence over debug-handler-ref. When neither child is
		// present, whatever handler the description already had is left in place.
		Element debugHandlerElm = XmlUtil.getElement(elm, "debug-handler");
		if (debugHandlerElm != null) {
			descr.setDebugHandler(registerDebugHandler(registry, debugHandlerElm, packageName, local));
		} else {
			debugHandlerElm = XmlUtil.getElement(elm, "debug-handler-ref");
			if (debugHandlerElm != null) {
				descr.setDebugHandler(buildRef(packageName, debugHandlerElm, "ref"));
			}
		}

		String metadataId = null;
		// Inline metadata is registered under the route's own id. Otherwise a non-blank
		// metadata-ref is used. When there is neither, the existing metadata reference is kept.
		Element metadata = XmlUtil.getElement(elm, "metadata");
		if (metadata != null) {
			metadataId = registerRouteMetadata(registry, metadata, packageName, id, local);
			descr.setMetadataRef(metadataId);
		} else {
			if (!isBlank(elm.getAttribute("metadata-ref"))) {
				descr.setMetadataRef(buildRef(packageName, elm, "metadata-ref"));
			}
		}
		// Child nodes and advices are merged last, after the endpoints and metadata are set. Their
		// position attributes can refer to entries added by an earlier element with the same route
		// id.
		updateDescription(descr, elm, registry, packageName, local);
		return descr.getId();
	}

	/**
	 * The literal key matches LocationData.LOCATION_DATA_KEY set by the annotator. Only the line
	 * is copied. When an element carries no location data, the description's line number is left
	 * unchanged.
	 */
	private void setLocation(BaseItemDescription descr, Element elm) {
		LocationData locationData = (LocationData) elm.getUserData("locationDataKey");
		if (locationData != null) {
			descr.setLineNumber(locationData.getStartLine());
		}
	}

	/**
	 * Request-reply adapters are kept through their own registry accessor and are not checked for
	 * duplicates. A repeated id updates the adapter already registered.
	 */
	private String registerAdapter(IntegrationBusRegistry registry, Element elm, String packageName, String local) {
		String id = buildId(packageName, elm, "id");
		AdapterDescription descr = registry.getRequestReplyAdapter(id);
		if (descr == null) {
			descr = new AdapterDescription();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerRequestReplyAdapter(descr);
		}
		// Both endpoints are assigned unconditionally. buildRef yields null for a blank attribute,
		// so re-registering an adapter without these attributes clears them.
		descr.setStartPoint(buildRef(packageName, elm, "start-endpoint-ref"));
		descr.setEndPoint(buildRef(packageName, elm, "end-endpoint-ref"));
		// Return parameter names are added to the existing collection rather than replacing it, so
		// repeated registrations accumulate names.
		for (Element paramEl : XmlUtil.getElements(elm, "return-param")) {
			descr.getReturnParams().add(paramEl.getAttribute("name"));
		}
		return descr.getId();
	}

	/**
	 * Debug handlers have no duplicate check. Their metadata is either inline, registered under
	 * the handler's own id, or taken from metadata-ref.
	 */
	private String registerDebugHandler(IntegrationBusRegistry registry, Element elm, String idsPreffix, String local) {
		String id = buildId(idsPreffix, elm, "id");
		DebugHandlerDescription descr = registry.getDebugHandler(id);
		if (descr == null) {
			descr = new DebugHandlerDescription();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerDebugHandler(descr);
		}
		String metadataId = null;
		Element metadata = XmlUtil.getElement(elm, "metadata");
		if (metadata != null) {
			metadataId = registerDebugHandlerMetadata(registry, metadata, idsPreffix, id, local);
		} else {
			// With no inline metadata, metadata-ref gives null when blank. The assignment below is
			// unconditional, so a missing reference clears any earlier one.
			metadataId = buildRef(idsPreffix, elm, "metadata-ref");
		}
		descr.setMetadataRef(metadataId);
		updateParameters(descr, elm);

		return descr.getId();
	}

	/**
	 * Merges a subroute's or route's child elements into its ordered advice and node id lists.
	 * Inline children are registered first and referenced children contribute their qualified ref.
	 * A child may position itself with insert-before, insert-after or insert-instead, which are
	 * checked in that order, or with insert-first="true"; otherwise it is appended.
	 */
	private void updateDescription(SubrouteDescription descr, Element elm, IntegrationBusRegistry registry, String idsPreffix, String local) {
		// A generated or attribute id is assigned only when the caller passed a description that
		// has none yet.
		if (descr.getId() == null) {
			descr.setId(buildId(idsPreffix, elm, "id"));
		}
		for (Element child : XmlUtil.getChildren(elm)) {
			String name = child.getNodeName();
			// Advices go into a separate list from nodes, but use the same positioning rules.
			// Inline advice elements are registered; advice-ref contributes its qualified ref.
			if ("advice".equals(name) || "advice-ref".equals(name)) {
				String id = null;
				if ("advice".equals(name)) {
					id = registerAdvice(registry, child, idsPreffix, local);
				} else {
					id = buildRef(idsPreffix, child, "ref");
				}
				if (!isBlank(child.getAttribute("insert-before"))) {
					String ref = buildRef(idsPreffix, child, "insert-before");
					// Position targets are qualified with the same prefix as list entries before
					// lookup. For example, in package "p", insert-before="a" looks for "p:a". A
					// target that is not in the list is reported with the raw attribute value.
					int idx = descr.getAdvices().indexOf(ref);
					if (idx == -1) {
						throw forDeveloper("node {0} referenced in insert-before not found",
								child.getAttribute("insert-before"));
					}
					// After the throw above idx is never -1, so the new id always lands directly
					// before the matched entry. For [p:a, p:b] with insert-before="b", the result
					// is [p:a, new, p:b].
					descr.getAdvices().add(idx != -1 ? idx : descr.getAdvices().size(), id);
				} else if (!isBlank(child.getAttribute("insert-after"))) {
					String ref = buildRef(idsPreffix, child, "insert-after");
					int idx = descr.getAdvices().indexOf(ref);
					if (idx == -1) {
						throw forDeveloper("node {0} referenced in insert-after not found",
								child.getAttribute("insert-after"));
					}
					// The id goes directly after the match. For [p:a, p:b] with insert-after="a",
					// the result is [p:a, new, p:b].
					descr.getAdvices().add(idx != -1 ? idx + 1 : descr.getAdvices().size(), id);
				} else if (!isBlank(child.getAttribute("insert-instead"))) {
					String ref = buildRef(idsPreffix, child, "insert-instead");
					int idx = descr.getAdvices().indexOf(ref);
					if (idx == -1) {
						throw forDeveloper("node {0} referenced in insert-instead not found",
								child.getAttribute("insert-instead"));
					}
					// insert-instead replaces the matched entry in place, so the list length stays
					// the same. For [p:a, p:b] with insert-instead="a", the result is [new, p:b].
					descr.getAdvices().set(idx, id);
				} else if ("true".equals(child.getAttribute("insert-first"))) {
					descr.getAdvices().add(0, id);
				} else {
					descr.getAdvices().add(id);
				}
			} else {
				// getNodeId returns null for names it does not handle, such as metadata, param or
				// debug-handler. Those children are skipped here instead of being added as nodes.
				String nodeId = getNodeId(child, registry, idsPreffix, local);
				if (nodeId != null) {
					if (!isBlank(child.getAttribute("insert-before"))) {
						String ref = buildRef(idsPreffix, child, "insert-before");
						int idx = descr.getNodes().indexOf(ref);
						if (idx == -1) {
							throw forDeveloper("node {0} referenced in insert-before not found",
									child.getAttribute("insert-before"));
						}
						descr.getNodes().add(idx != -1 ? idx : descr.getNodes().size(), nodeId);
					} else if (!isBlank(child.getAttribute("insert-after"))) {
						String ref = buildRef(idsPreffix, child, "insert-after");
						int idx = descr.getNodes().indexOf(ref);
						if (idx == -1) {
							throw forDeveloper("node {0} referenced in insert-after not found",
									child.getAttribute("insert-after"));
						}
						descr.getNodes().add(idx != -1 ? idx + 1 : descr.getNodes().size(), nodeId);
					} else if (!isBlank(child.getAttribute("insert-instead"))) {
						String ref = buildRef(idsPreffix, child, "insert-instead");
						int idx = descr.getNodes().indexOf(ref);
						if (idx == -1) {
							throw forDeveloper("node {0} referenced in insert-instead not found",
									child.getAttribute("insert-instead"));
						}
						descr.getNodes().set(idx, nodeId);
					} else if ("true".equals(child.getAttribute("insert-first"))) {
						descr.getNodes().add(0, nodeId);
					} else {
						descr.getNodes().add(nodeId);
					}
				}
			}
		}
	}
	/**
	 * Inline node elements are registered and return their own id. Each *-ref variant returns its
	 * qualified ref attribute. Any other name yields null, which callers treat as "not a node".
	 */
	private String getNodeId(Element child, IntegrationBusRegistry registry, String idsPreffix, String local) {
		String name = child.getNodeName();
		if ("processor".equals(name)) {
			return registerProcessor(registry, child, idsPreffix, local);
		} else if ("processor-ref".equals(name)) {
			return buildRef(idsPreffix, child, "ref");
		} else if ("subroute".equals(name)) {
			return registerSubroute(registry, child, idsPreffix, local);
		} else if ("subroute-ref".equals(name)) {
			return buildRef(idsPreffix, child, "ref");
		} else if ("switch".equals(name)) {
			return registerSwitch(registry, child, idsPreffix, local);
		} else if ("switch-ref".equals(name)) {
			return buildRef(idsPreffix, child, "ref");
		} else if ("wiretap".equals(name)) {
			return registerWireTap(registry, child, idsPreffix, local);
		} else if ("wiretap-ref".equals(name)) {
			return buildRef(idsPreffix, child, "ref");
		} else if ("multicall".equals(name)) {
			return registerMulticall(registry, child, idsPreffix, local);
		} else if ("multicall-ref".equals(name)) {
			return buildRef(idsPreffix, child, "ref");
		} else if ("iterator".equals(name)) {
			return registerIterator(registry, child, idsPreffix, local);
		} else if ("iterator-ref".equals(name)) {
			return buildRef(idsPreffix, child, "ref");
		} else if ("while".equals(name)) {
			return registerWhileLoop(registry, child, idsPreffix, local);
		} else if ("while-ref".equals(name)) {
			return buildRef(idsPreffix, child, "ref");
		} else {
			return null;
		}

	}

	/**
	 * Endpoints are looked up by id and concrete class. A new one is registered and then recorded
	 * under an "endpoint-" key. When the registry already holds an endpoint of this class under
	 * the id, it is reused without the duplicate check.
	 */
	private String registerDirectEndPoint(IntegrationBusRegistry registry, Element elm, String idsPreffix, String local) {
		String id = buildId(idsPreffix, elm, "id");
		DirectEndpointDescription descr = registry.getEndpoint(id, DirectEndpointDescription.class);
		if (descr == null) {
			descr = new DirectEndpointDescription();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerEndpoint(descr);
			// The key combines kind and qualified id. For example, id "billing:in" becomes
			// "endpoint-billing:in", which keeps it apart from a node or metadata with the same
			// id.
			String compoundId= String.format("endpoint-%s", id);

			// This check runs only on the branch that creates a new description, and only against
			// keys recorded during the current register call.
			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("endpoint with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}
		updateParameters(descr, elm);
		return descr.getId();
	}

	private String registerEmailOutEndPoint(IntegrationBusRegistry registry, Element elm, String idsPreffix, String local) {
		String id = buildId(idsPreffix, elm, "id");
		EmailOutEndpointDescription descr = registry.getEndpoint(id, EmailOutEndpointDescription.class);
		if (descr == null) {
			descr = new EmailOutEndpointDescription();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerEndpoint(descr);
			String compoundId= String.format("endpoint-%s", id);

			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("endpoint with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}
		
		// The document key is read through XHelper as an attribute. A blank value leaves any
		// earlier document key untouched.
		String keyStr=XHelper.readString(elm, "@document-key");
		
		
		if (!isBlank(keyStr))
			descr.setDocumentKey(keyStr);

		updateParameters(descr, elm);
		return descr.getId();
	}

	private String registerEmailInEndPoint(IntegrationBusRegistry registry, Element elm, String idsPreffix, String local) {
		String id = buildId(idsPreffix, elm, "id");
		EmailInEndpointDescription descr = registry.getEndpoint(id, EmailInEndpointDescription.class);
		if (descr == null) {
			descr = new EmailInEndpointDescription();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerEndpoint(descr);
			String compoundId= String.format("endpoint-%s", id);

			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("endpoint with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}
		updateParameters(descr, elm);
		// The settings uid is assigned unconditionally, so a repeated element without the
		// attribute overwrites the earlier value with whatever getAttribute returns.
		descr.setSettingsUid(elm.getAttribute("settings-uid"));
		return descr.getId();
	}

	private String registerRestfullInEndPoint(IntegrationBusRegistry registry, Element elm, String idsPreffix, String local) {
		String id = buildId(idsPreffix, elm, "id");
		RestfulInEndpointDescription descr = registry.getEndpoint(id, RestfulInEndpointDescription.class);
		if (descr == null) {
			descr = new RestfulInEndpointDescription();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerEndpoint(descr);
			String compoundId= String.format("endpoint-%s", id);

			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("endpoint with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}
		updateParameters(descr, elm);
		// The path is overwritten on every registration. The description is read through XHelper
		// with the path "description", separately from the parameter update above.
		descr.setPath(elm.getAttribute("path"));
		descr.setDescription(XHelper.readString(elm, "description"));
		
		// Issue texts are stored by their title, so a later issue element with the same title
		// replaces the earlier text. Issue builders use a separate collection in the same way.
		for(Element issueElm:XmlUtil.getElements(elm, "issue")){
			descr.getIssues().put(issueElm.getAttribute("title"), XmlUtil.getValue(issueElm));
		}
		
		for(Element issueElm:XmlUtil.getElements(elm, "issue-builder")){
			descr.getIssueBuilderList().put(issueElm.getAttribute("title"), XmlUtil.getValue(issueElm));
		}
		
		return descr.getId();
	}

	private String registerJmsInEndPoint(IntegrationBusRegistry registry, Element elm, String idsPreffix, String local) {
		String id = buildId(idsPreffix, elm, "id");
		JmsInEndpointDescription descr = registry.getEndpoint(id, JmsInEndpointDescription.class);
		if (descr == null) {
			descr = new JmsInEndpointDescription();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerEndpoint(descr);
			String compoundId= String.format("endpoint-%s", id);

			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("endpoint with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}
		// The queue is overwritten on every registration of this endpoint, including when a
		// repeated element lacks the attribute.
		descr.setQueue(elm.getAttribute("queue"));
		updateParameters(descr, elm);
		return descr.getId();
	}

	private String registerJmsOutEndPoint(IntegrationBusRegistry registry, Element elm, String idsPreffix, String local) {
		String id = buildId(idsPreffix, elm, "id");
		JmsOutEndpointDescription descr = registry.getEndpoint(id, JmsOutEndpointDescription.class);
		if (descr == null) {
			descr = new JmsOutEndpointDescription();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerEndpoint(descr);
			String compoundId= String.format("endpoint-%s", id);

			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("endpoint with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}
		descr.setQueue(elm.getAttribute("queue"));
		updateParameters(descr, elm);
		return descr.getId();
	}

	/**
	 * For metadata objects, the description is also refreshed on every call. Each param child is
	 * stored by its name attribute with its text content, and a later param with the same name
	 * replaces the earlier one.
	 */
	private void updateParameters(BaseElementMetadata descr, Element elm) {
		descr.setDescription(readString(elm, "description"));
		for (Element item : XmlUtil.getElements(elm,"param")) {
			descr.getParameters().put(item.getAttribute("name"), readString(item, "."));
		}
	}

	/**
	 * For item descriptions, only param children are copied. A later param with the same name
	 * replaces the earlier value, and existing parameters with other names are kept.
	 */
	private void updateParameters(BaseItemDescription descr, Element elm) {
		for (Element item : XmlUtil.getElements(elm,"param")) {
			descr.getParameters().put(item.getAttribute("name"), readString(item, "."));
		}
	}

	/**
	 * A wiretap node copies its parameters and targets the endpoint in endpoint-ref. That
	 * reference is assigned unconditionally, so it becomes null when the attribute is blank.
	 */
	private String registerWireTap(IntegrationBusRegistry registry, Element elm, String idsPreffix, String local) {
		String id = buildId(idsPreffix, elm, "id");
		// The cast requires any existing node under this id to be a WireTapDescription; a node of
		// another kind with the same id makes it throw ClassCastException.
		WireTapDescription descr = (WireTapDescription) registry.getNode(id);
		if (descr == null) {
			descr = new WireTapDescription();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerNode(descr);
			String compoundId= String.format("node-%s", id);

			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("node with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}
		updateParameters(descr, elm);
		descr.setEndPoint(buildRef(idsPreffix, elm, "endpoint-ref"));
		return descr.getId();
	}

	private String registerSwitch(IntegrationBusRegistry registry, Element elm, String idsPreffix, String local) {

		// A switch id comes from its id attribute if present. Otherwise it is derived from the key
		// provider class, taken either from the routing-key metadata named by metadata-ref or from
		// the inline metadata's key-provider attribute. For example, com.acme.RegionKey in package
		// "p" gives "p:RegionKey", then "p:RegionKey1" for the next switch using it.
		String id = buildId(idsPreffix, elm, "key-provider", registry, new MetadataClassNameHandler<RoutingKeyMetadata>() {

			@Override
			public String getClassName(RoutingKeyMetadata metadata) {
				return metadata.getKeyProviderClass();
			}
		});

		SwitchDescription descr = (SwitchDescription) registry.getNode(id);
		if (descr == null) {
			descr = new SwitchDescription();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerNode(descr);
			String compoundId= String.format("node-%s", id);

			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("node with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}
		// Metadata is resolved only while the switch has none, so the metadata from the first
		// registration of a switch id wins over later elements.
		if (descr.getMetadataRef() == null) {
			Element metadata = XmlUtil.getElement(elm, "metadata");
			String metadataId = null;
			if (metadata != null) {
				// The switch id is offered as the metadata id, but registerRoutingKeyMetadata
				// prefers the metadata element's own id attribute when one is present.
				metadataId = registerRoutingKeyMetadata(registry, metadata, idsPreffix, id, local);
			} else {
				metadataId = buildRef(idsPreffix, elm, "metadata-ref");
			}
			descr.setMetadataRef(metadataId);
		}
		updateParameters(descr, elm);
		// Metadata and param children were handled above and are skipped. Every other child must
		// be case or default, or the switch is rejected.
		for (Element child : XmlUtil.getChildren(elm)) {
			String name = child.getNodeName();
			if ("metadata".equals(name) || "param".equals(name))
				continue;
			// Each case must wrap exactly one element, either an inline subroute or a
			// subroute-ref. Text and other content are not counted by the children lookup.
			if ("case".equals(name)) {
				Element[] caseChildren = XmlUtil.getChildren(child);
				if (caseChildren.length != 1) {
					throw new IllegalArgumentException("'case' should have only 1 child");
				}
				Element caseChild = caseChildren[0];
				String caseChildName = caseChild.getNodeName();

				if ("subroute".equals(caseChildName)) {
					// The case's value attribute is used unqualified, both as the description id
					// and as the map key that is matched at runtime.
					String caseId =child.getAttribute("value");
					SwitchCaseDescription caseDescr = new SwitchCaseDescription();
					caseDescr.setId(caseId);
					caseDescr.setFile(local);
					setLocation(caseDescr, child);
					caseDescr.setRef(registerSubroute(registry, caseChild, idsPreffix, local));
					// A later case with the same value replaces the earlier one in the cases map.
					descr.getCases().put(caseId,caseDescr);
				} else if ("subroute-ref".equals(caseChildName)) {
					String caseId =child.getAttribute("value");
					SwitchCaseDescription caseDescr = new SwitchCaseDescription();
					caseDescr.setId(caseId);
					caseDescr.setFile(local);
					setLocation(caseDescr, child);
					caseDescr.setRef(buildRef(idsPreffix, caseChild, "ref"));
					descr.getCases().put(caseId,caseDescr);
				} else {
					throw new IllegalArgumentException("unsupported 'case' child name " + caseChildName);
				}
			} else if ("default".equals(name)) {
				Element[] defChildren = XmlUtil.getChildren(child);
				if (defChildren.length != 1) {
					throw new IllegalArgumentException("'default' should have only 1 child");
				}
				Element defChild = defChildren[0];
				String defChildName = defChild.getNodeName();
				if ("subroute".equals(defChildName)) {
					SwitchDefaultDescription defaultDescr = new SwitchDefaultDescription();
					defaultDescr.setId("default");
					defaultDescr.setFile(local);
					setLocation(defaultDescr, child);
					defaultDescr.setRef(registerSubroute(registry, defChild, idsPreffix, local));
					descr.setDefaultRoute(defaultDescr);
				} else if ("subroute-ref".equals(defChildName)) {
					SwitchDefaultDescription defaultDescr = new SwitchDefaultDescription();
					defaultDescr.setId("default");
					defaultDescr.setFile(local);
					setLocation(defaultDescr, child);
					defaultDescr.setRef(buildRef(idsPreffix, defChild, "ref"));
					descr.setDefaultRoute(defaultDescr);
				} else {
					throw new IllegalArgumentException("unsupported 'default' child name " + defChildName);
				}
			} else {
				// Any child other than metadata, param, case or default makes the whole switch
				// fail with the offending name.
				throw new IllegalArgumentException("unsupported name " + name);
			}
		}

		return descr.getId();
	}

	/**
	 * Subroutes are nodes with optional metadata. Inline metadata is registered under the
	 * subroute's own id, and their ordered contents are merged by updateDescription.
	 */
	private String registerSubroute(IntegrationBusRegistry registry, Element elm, String idsPreffix, String local) {
		String id = buildId(idsPreffix, elm, "id");
		SubrouteDescription descr = (SubrouteDescription) registry.getNode(id);
		if (descr == null) {
			descr = new SubrouteDescription();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerNode(descr);
			String compoundId= String.format("node-%s", id);

			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("node with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}

		String metadataId = null;
		Element metadata = XmlUtil.getElement(elm, "metadata");
		if (metadata != null) {
			metadataId = registerSubrouteMetadata(registry, metadata, idsPreffix, id, local);
		} else {
			metadataId = buildRef(idsPreffix, elm, "metadata-ref");
		}

		// Only a non-null metadata id is assigned, so a repeated subroute element without metadata
		// keeps the reference from an earlier one.
		if (metadataId != null)
			descr.setMetadataRef(metadataId);

		// Child nodes and advices are merged before the parameters are copied. Both steps add to
		// what the description already holds.
		updateDescription(descr, elm, registry, idsPreffix, local);
		updateParameters(descr, elm);
		return descr.getId();
	}

	/**
	 * A processor id comes from its id attribute, or else from the implementation class of its
	 * referenced or inline metadata, via the same class-name scheme used for switches.
	 */
	private String registerProcessor(IntegrationBusRegistry registry, Element elm, String idsPreffix, String local) {
		String id = buildId(idsPreffix, elm, "class", registry, new MetadataClassNameHandler<ProcessorMetadata>() {
			@Override
			public String getClassName(ProcessorMetadata metadata) {
				return metadata.getImplementationClassName();
			}
		});
		try {
			ProcessorDescription descr = (ProcessorDescription) registry.getNode(id);
			if (descr == null) {
				descr = new ProcessorDescription();
				descr.setId(id);
				descr.setFile(local);
				setLocation(descr, elm);
				registry.registerNode(descr);
				String compoundId= String.format("node-%s", id);

				if (registeredIds.contains(compoundId)) {
					throw new IllegalArgumentException(String.format("node with id %s is already registered in xml %s", id, currentXml));
				}
				registeredIds.add(compoundId);
			}

			String metadataId = null;
			Element metadata = XmlUtil.getElement(elm, "metadata");
			if (metadata != null) {
				String idStr=metadata.getAttribute("id");
				// Inline metadata shares the processor's id unless it has its own id attribute.
				// For example, processor "p:Calc" with an id-less metadata element registers
				// metadata "p:Calc", while metadata id="m" registers "p:m".
				metadataId = registerProcessorMetadata(registry, metadata, idsPreffix, isBlank(idStr)?id:buildId(idsPreffix, metadata, "id"), local);
			} else {
				metadataId = buildRef(idsPreffix, elm, "metadata-ref");
			}
			if (metadataId != null)
				descr.setMetadataRef(metadataId);

			updateParameters(descr, elm);

			return descr.getId();
		} catch (Exception e) {
			throw new IllegalArgumentException("failed to register processor " + id + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Takes the text after the last dot, or the whole name if there is none, and adds the smallest
	 * numeric suffix not yet used. For example, com.x.Calc gives "Calc", then "Calc1", then
	 * "Calc2". The result is recorded in generatedIds, so it is never handed out again by this
	 * instance.
	 */
	private String generateIdFromClassName(String className) {
		String simpleName = className.substring(className.lastIndexOf(".") + 1);
		String result = simpleName;
		int n = 0;
		while (generatedIds.contains(result)) {
			n++;
			result = simpleName + n;
		}
		generatedIds.add(result);
		return result;
	}

	/**
	 * A multicall id falls back to the targets-provider class of its metadata. The body must be a
	 * single subroute or subroute-ref.
	 */
	private String registerMulticall(IntegrationBusRegistry registry, Element elm, String idsPreffix, String local) {
		String id = buildId(idsPreffix, elm, "targets-provider", registry, new MetadataClassNameHandler<MulticallMetadata>() {
			@Override
			public String getClassName(MulticallMetadata metadata) {
				return metadata.getTargetsProviderImpl();
			}
		});

		MulticallDescription descr = registry.getNode(id, MulticallDescription.class);
		if (descr == null) {
			descr = new MulticallDescription();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerNode(descr);
			String compoundId= String.format("node-%s", id);

			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("node with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}

		// The existing metadata reference is the starting point and is replaced only by inline
		// metadata or a non-blank metadata-ref. A repeated element without either keeps it.
		String metadataId = descr.getMetadataRef();
		Element metadata = XmlUtil.getElement(elm, "metadata");
		if (metadata != null) {
			metadataId = registerMulticallMetadata(registry, metadata, idsPreffix, id, local);
		} else {
			String metadataRef = readString(elm, "@metadata-ref");
			if (!isBlank(metadataRef)) {
				metadataId = buildRef(idsPreffix, elm, "metadata-ref");
			}
		}
		descr.setMetadataRef(metadataId);
		updateParameters(descr, elm);
		// When several subroute or subroute-ref children are present, each assignment overwrites
		// the last, so the final one wins.
		for (Element child : XmlUtil.getChildren(elm)) {
			String name = child.getNodeName();
			if ("metadata".equals(name) || "param".equals(name))
				continue;
			if ("subroute".equals(name)) {
				descr.setSubrouteRef(registerSubroute(registry, child, idsPreffix, local));
			} else if ("subroute-ref".equals(name)) {
				descr.setSubrouteRef(buildRef(idsPreffix, child, "ref"));
			} else {
				throw new IllegalArgumentException(String.format("unsupported name %s in multicall %s", name, descr.getId()));
			}
		}
		return descr.getId();
	}

	/**
	 * Iterators are nodes with an optional metadata, an optional target key and a single subroute
	 * body. Their id comes from the id attribute only, not from a class name.
	 */
	private String registerIterator(IntegrationBusRegistry registry, Element elm, String idsPreffix, String local) {
		String id = buildId(idsPreffix, elm, "id");
		IteratorDescription descr = registry.getNode(id, IteratorDescription.class);
		if (descr == null) {
			descr = new IteratorDescription();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerNode(descr);
			String compoundId= String.format("node-%s", id);

			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("node with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}

		String metadataId = descr.getMetadataRef();
		Element metadata = XmlUtil.getElement(elm, "metadata");
		if (metadata != null) {
			metadataId = registerIteratorMetadata(registry, metadata, idsPreffix, id, local);
		} else {
			String metadataRef = readString(elm, "@metadata-ref");
			// The target-key attribute is read only when there is no inline metadata element. With
			// inline metadata, it is left to the metadata's own target-key attribute.
			String targetKey = readString(elm, "@target-key");
			if (!isBlank(metadataRef)) {
				metadataId = buildRef(idsPreffix, elm, "metadata-ref");
			}

			if (!isBlank(targetKey)) {
				descr.setTargetKey(targetKey);
			}
		}
		descr.setMetadataRef(metadataId);
		updateParameters(descr, elm);
		for (Element child : XmlUtil.getChildren(elm)) {
			String name = child.getNodeName();
			if ("metadata".equals(name) || "param".equals(name))
				continue;
			if ("subroute".equals(name)) {
				descr.setSubrouteRef(registerSubroute(registry, child, idsPreffix, local));
			} else if ("subroute-ref".equals(name)) {
				descr.setSubrouteRef(buildRef(idsPreffix, child, "ref"));
			} else {
				throw new IllegalArgumentException(String.format("unsupported name %s in multicall %s", name, descr.getId()));
			}
		}
		return descr.getId();
	}
	/**
	 * While loops follow the iterator pattern. They add an optional max-loop-count and read the
	 * body from one subroute or subroute-ref child.
	 */
	private String registerWhileLoop(IntegrationBusRegistry registry, Element elm, String idsPreffix, String local) {
		String id = buildId(idsPreffix, elm, "id");
		WhileLoopDescription descr = registry.getNode(id, WhileLoopDescription.class);
		if (descr == null) {
			descr = new WhileLoopDescription();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerNode(descr);
			String compoundId= String.format("node-%s", id);

			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("node with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}

		String metadataId = descr.getMetadataRef();
		Element metadata = XmlUtil.getElement(elm, "metadata");
		if (metadata != null) {
			metadataId = registerWhileLoopMetadata(registry, metadata, idsPreffix, id, local);
		} else {
			String metadataRef = readString(elm, "@metadata-ref");
			if (!isBlank(metadataRef)) {
				metadataId = buildRef(idsPreffix, elm, "metadata-ref");
			}
		}
		descr.setMetadataRef(metadataId);
		// Parsed only when non-blank. A non-numeric value throws NumberFormatException, which
		// register wraps. Without the attribute, the description keeps its current maximum.
		String maxLoopCount=readString(elm, "@max-loop-count");
		if(!isBlank(maxLoopCount)){
			descr.setMaxLoopCount(Integer.parseInt(maxLoopCount));
		}
		updateParameters(descr, elm);
		for (Element child : XmlUtil.getChildren(elm)) {
			String name = child.getNodeName();
			if ("metadata".equals(name) || "param".equals(name))
				continue;
			if ("subroute".equals(name)) {
				descr.setSubrouteRef(registerSubroute(registry, child, idsPreffix, local));
			} else if ("subroute-ref".equals(name)) {
				descr.setSubrouteRef(buildRef(idsPreffix, child, "ref"));
			} else {
				throw new IllegalArgumentException(String.format("unsupported name %s in multicall %s", name, descr.getId()));
			}
		}
		return descr.getId();
	}

	/**
	 * When a parent passes its id, the metadata is registered under that id. Top-level metadata
	 * uses its own id attribute. The implementation class is assigned only when non-blank, so an
	 * inline element without class keeps a class set earlier.
	 */
	private String registerAdviceMetadata(IntegrationBusRegistry registry, Element elm, String idsPreffix, String givenId, String local) {
		String id = isBlank(givenId) ? buildId(idsPreffix, elm, "id") : givenId;
		AdviceMetadata descr = (AdviceMetadata) registry.getMetadata(id);
		if (descr == null) {
			descr = new AdviceMetadata();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerMetadata(descr);
			String compoundId= String.format("metadata-%s", id);
			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("metadata with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}
		if (!isBlank(elm.getAttribute("class"))) {
			descr.setImplementationClassName(elm.getAttribute("class"));
		}
		updateParameters(descr, elm);
		return descr.getId();
	}

	/**
	 * Local variables, input params and affected params are appended to the existing collections,
	 * so registering the same metadata id twice accumulates their names.
	 */
	private String registerSubrouteMetadata(IntegrationBusRegistry registry, Element elm, String idsPreffix, String givenId, String local) {
		String id = isBlank(givenId) ? buildId(idsPreffix, elm, "id") : givenId;
		SubrouteMetadata descr = (SubrouteMetadata) registry.getMetadata(id);
		if (descr == null) {
			descr = new SubrouteMetadata();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerMetadata(descr);
			String compoundId= String.format("metadata-%s", id);

			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("metadata with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}

		for (Element item : XmlUtil.getElements(elm,"local-variable")) {
			descr.getLocalVariables().add(item.getAttribute("name"));
		}
		for (Element item : XmlUtil.getElements(elm,"input-param")) {
			descr.getInputParams().add(item.getAttribute("name"));
		}
		for (Element item : XmlUtil.getElements(elm,"affected-param")) {
			descr.getAffectedParams().add(item.getAttribute("name"));
		}
		updateParameters(descr, elm);
		return descr.getId();
	}

	/**
	 * This works the same as subroute metadata but produces a RouteMetadata. The three name
	 * collections grow with each registration of the same id.
	 */
	private String registerRouteMetadata(IntegrationBusRegistry registry, Element elm, String idsPreffix, String givenId, String local) {
		String id = isBlank(givenId) ? buildId(idsPreffix, elm, "id") : givenId;
		RouteMetadata descr = (RouteMetadata) registry.getMetadata(id);
		if (descr == null) {
			descr = new RouteMetadata();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerMetadata(descr);
			String compoundId= String.format("metadata-%s", id);
			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("metadata with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}
		for (Element item : XmlUtil.getElements(elm,"local-variable")) {
			descr.getLocalVariables().add(item.getAttribute("name"));
		}
		for (Element item : XmlUtil.getElements(elm,"input-param")) {
			descr.getInputParams().add(item.getAttribute("name"));
		}
		for (Element item : XmlUtil.getElements(elm,"affected-param")) {
			descr.getAffectedParams().add(item.getAttribute("name"));
		}
		updateParameters(descr, elm);
		return descr.getId();
	}

	/**
	 * Unlike the other metadata methods, this one prefers the element's own id attribute over the
	 * id given by the parent. The parent id is used only when the attribute is blank.
	 */
	private String registerRoutingKeyMetadata(IntegrationBusRegistry registry, Element elm, String idsPreffix, String givenId, String local) {
		String idStr=elm.getAttribute("id");
		String id = isBlank(idStr) ?givenId: buildId(idsPreffix, elm, "id");
		RoutingKeyMetadata descr = (RoutingKeyMetadata) registry.getMetadata(id);
		if (descr == null) {
			descr = new RoutingKeyMetadata();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerMetadata(descr);
			String compoundId= String.format("metadata-%s", id);
			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("metadata with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}
		descr.setKeyProviderClass(elm.getAttribute("key-provider"));
		updateParameters(descr, elm);
		return descr.getId();
	}

	/**
	 * The implementation class is overwritten unconditionally, so a repeated element without a
	 * class attribute replaces the earlier class.
	 */
	private String registerDebugHandlerMetadata(IntegrationBusRegistry registry, Element elm, String idsPreffix, String givenId, String local) {
		String id = isBlank(givenId) ? buildId(idsPreffix, elm, "id") : givenId;
		DebugHandlerMetadata descr = (DebugHandlerMetadata) registry.getMetadata(id);
		if (descr == null) {
			descr = new DebugHandlerMetadata();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerMetadata(descr);
			String compoundId= String.format("metadata-%s", id);
			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("metadata with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}
		descr.setImplementationClassName(elm.getAttribute("class"));
		updateParameters(descr, elm);
		return descr.getId();
	}

	/**
	 * The targets provider, target key and result key are overwritten on every registration of the
	 * same id. These are the values the multicall id derivation reads the provider from.
	 */
	private String registerMulticallMetadata(IntegrationBusRegistry registry, Element elm, String idsPreffix, String givenId, String local) {
		String id = isBlank(givenId) ? buildId(idsPreffix, elm, "id") : givenId;
		MulticallMetadata descr = (MulticallMetadata) registry.getMetadata(id);
		if (descr == null) {
			descr = new MulticallMetadata();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerMetadata(descr);
			String compoundId= String.format("metadata-%s", id);
			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("metadata with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}
		descr.setTargetsProviderImpl(elm.getAttribute("targets-provider"));
		descr.setTargetKey(elm.getAttribute("target-key"));
		descr.setResultKey(elm.getAttribute("result-key"));
		updateParameters(descr, elm);
		return descr.getId();
	}

	/**
	 * Iterator metadata is fetched through the typed lookup instead of a cast. Its four attributes
	 * are then overwritten on each registration.
	 */
	private String registerIteratorMetadata(IntegrationBusRegistry registry, Element elm, String idsPreffix, String givenId, String local) {
		String id = isBlank(givenId) ? buildId(idsPreffix, elm, "id") : givenId;
		IteratorMetadata descr = registry.getMetadata(id, IteratorMetadata.class);
		if (descr == null) {
			descr = new IteratorMetadata();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerMetadata(descr);
			String compoundId= String.format("metadata-%s", id);
			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("metadata with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}
		descr.setTargetsProviderImpl(elm.getAttribute("targets-provider"));
		descr.setTargetKey(elm.getAttribute("target-key"));
		descr.setSizeKey(elm.getAttribute("size-key"));
		descr.setIndexKey(elm.getAttribute("index-key"));

		updateParameters(descr, elm);
		return descr.getId();
	}

	/**
	 * The condition provider class is overwritten on each registration of this metadata id.
	 */
	private String registerWhileLoopMetadata(IntegrationBusRegistry registry, Element elm, String idsPreffix, String givenId, String local) {
		String id = isBlank(givenId) ? buildId(idsPreffix, elm, "id") : givenId;
		WhileLoopMetadata descr = registry.getMetadata(id, WhileLoopMetadata.class);
		if (descr == null) {
			descr = new WhileLoopMetadata();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerMetadata(descr);
			String compoundId= String.format("metadata-%s", id);
			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("metadata with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}
		descr.setConditionProviderClass(elm.getAttribute("condition-provider"));
		updateParameters(descr, elm);
		return descr.getId();
	}

	/**
	 * The implementation class is overwritten. Input and affected parameters are added by name to
	 * their maps, along with their declared types.
	 */
	private String registerProcessorMetadata(IntegrationBusRegistry registry, Element elm, String idsPreffix, String givenId, String local) {
		String id = isBlank(givenId) ? buildId(idsPreffix, elm, "id") : givenId;
		ProcessorMetadata descr = (ProcessorMetadata) registry.getMetadata(id);
		if (descr == null) {
			descr = new ProcessorMetadata();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerMetadata(descr);
			String compoundId= String.format("metadata-%s", id);
			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("metadata with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}
		descr.setImplementationClassName(elm.getAttribute("class"));

		updateParameters(descr, elm);
		for (Element paramElm : XmlUtil.getElements(elm, "input-param")) {
			addParameter(descr.getInputParameters(), paramElm);
		}
		for (Element paramElm : XmlUtil.getElements(elm, "affected-param")) {
			addParameter(descr.getAffectedParameters(), paramElm);
		}
		return descr.getId();
	}

	/**
	 * A param with a blank name is ignored. A missing type defaults to OTHER. A type must match a
	 * ParameterType constant name exactly, or enum valueOf throws IllegalArgumentException. A
	 * repeated name replaces the earlier type.
	 */
	private void addParameter(Map<String, ParameterType> inputParameters, Element paramElm) {
		String name = paramElm.getAttribute("name");
		if (isBlank(name))
			return;
		String typeStr = paramElm.getAttribute("type");
		ParameterType type = ParameterType.OTHER;
		if (!isBlank(typeStr)) {
			type = ParameterType.valueOf(typeStr);
		}

		inputParameters.put(name, type);
	}

	private String registerAdvice(IntegrationBusRegistry registry, Element elm, String idsPreffix, String local) {
		String id = buildId(idsPreffix, elm, "id");
		// An advice id comes from its id attribute, or else from the implementation class of its
		// referenced or inline metadata, as a class-derived simple name.
		id = buildId(idsPreffix, elm, "class", registry, new MetadataClassNameHandler<AdviceMetadata>() {
			@Override
			public String getClassName(AdviceMetadata metadata) {
				return metadata.getImplementationClassName();
			}
		});

		AdviceDescription descr = registry.getAdvice(id);
		if (descr == null) {
			descr = new AdviceDescription();
			descr.setId(id);
			descr.setFile(local);
			setLocation(descr, elm);
			registry.registerAdvice(descr);
			String compoundId= String.format("advice-%s", id);

			if (registeredIds.contains(compoundId)) {
				throw new IllegalStateException(String.format("advice with id %s is already registered in xml %s", id, currentXml));
			}
			registeredIds.add(compoundId);
		}

		String metadataId = null;
		Element metadata = XmlUtil.getElement(elm, "metadata");
		if (metadata != null) {
			// Inline metadata is registered under the advice's own id. Otherwise a non-blank
			// metadata-ref is used.
			metadataId = registerAdviceMetadata(registry, metadata, idsPreffix, id, local);
		} else if (!isBlank(elm.getAttribute("metadata-ref"))) {
			metadataId = buildRef(idsPreffix, elm, "metadata-ref");
		}
		// The metadata reference is assigned unconditionally, so an advice without inline metadata
		// or metadata-ref ends up with a null reference.
		descr.setMetadataRef(metadataId);
		updateParameters(descr, elm);

		registry.registerAdvice(descr);
		// Each of the before, after and on-exception subroutes is replaced only when the element
		// defines it inline or by reference. Otherwise the current reference is passed back and
		// kept.
		descr.setBeforeSubrouteRef(getAdviceSubroute(descr.getBeforeSubrouteRef(), elm, "before", registry, idsPreffix, local));
		descr.setAfterSubrouteRef(getAdviceSubroute(descr.getAfterSubrouteRef(), elm, "after", registry, idsPreffix, local));
		descr.setExceptionSubrouteRef(getAdviceSubroute(descr.getExceptionSubrouteRef(), elm, "on-exception", registry, idsPreffix, local));
		return descr.getId();
	}

	/**
	 * Looks for an inline child with the given name first and registers it as a subroute. It then
	 * looks for "<name>-ref" and returns its qualified ref. With neither present, it returns
	 * currentId unchanged.
	 */
	private String getAdviceSubroute(String currentId, Element elm, String name, IntegrationBusRegistry registry, String idsPreffix, String local) {
		Element element = XmlUtil.getElement(elm, name);
		if (element != null) {
			return registerSubroute(registry, element, idsPreffix, local);
		}

		element = XmlUtil.getElement(elm, String.format("%s-ref", name));
		if (element != null) {
			return buildRef(idsPreffix, element, "ref");
		}
		return currentId;
	}

	/**
	 * Turns a reference attribute into a qualified id. A blank value gives null. A value
	 * containing a colon is treated as already qualified and returned as is. Otherwise the prefix
	 * is added. For example, with prefix "billing", "orders" becomes "billing:orders", while
	 * "crm:orders" is unchanged.
	 */
	private String buildRef(String idsPreffix, Element elm, String path) {
		String res = elm.getAttribute(path);
		if (isBlank(res))
			return null;
		if (res.contains(":"))
			return res;
		if (isBlank(idsPreffix))
			return res;
		return String.format("%s:%s", idsPreffix, res);
	}

	/**
	 * Reads the id attribute or generates an "auto-" id from a fresh UUID. It is then qualified
	 * with the same colon rule as buildRef, so generated ids also get the package prefix.
	 */
	private String buildId(String idsPreffix, Element elm, String path) {
		String id = elm.getAttribute(path);
		if (isBlank(id)) {
			id = "auto-" + UUIDGenerator.generate(true).toString();
		}
		if (id.contains(":"))
			return id;
		if (!isBlank(idsPreffix))
			return String.format("%s:%s", idsPreffix, id);
		return id;
	}

	/**
	 * Same as the plain overload, except that a blank attribute first falls back to prefferId. A
	 * UUID is generated only when both are blank. registerRoute uses this overload to name a route
	 * after its start endpoint.
	 */
	private String buildId(String idsPreffix, Element elm, String path, String prefferId) {
		String id = elm.getAttribute(path);
		if (isBlank(id)) {
			id = prefferId;
			if (isBlank(id))
				id = "auto-" + UUIDGenerator.generate(true).toString();
		}
		if (id.contains(":"))
			return id;
		if (!isBlank(idsPreffix))
			return String.format("%s:%s", idsPreffix, id);
		return id;
	}

	/**
	 * Builds an id for elements named after a class. It uses the id attribute when present, then
	 * the class held by the metadata named in metadata-ref, then the class attribute of inline
	 * metadata, and finally a UUID. The result is qualified unless it already contains a colon.
	 */
	private <M extends BaseElementMetadata> String buildId(String idsPreffix, Element elm, String classNamePath, IntegrationBusRegistry registry, MetadataClassNameHandler<M> handler) {
		String id = elm.getAttribute("id");
		if (isBlank(id)) {
			String metadataId = buildRef(idsPreffix, elm, "metadata-ref");
			if (metadataId != null) {
				// The referenced metadata must already be registered, either earlier in this file
				// or from an earlier file. The cast is unchecked, so a mismatch of metadata type
				// shows up only when the handler reads it.
				M mtd = (M) registry.getMetadata(metadataId);
				if (mtd == null) {
					throw new IllegalStateException(String.format("error processing xml %s: metadata with id %s is not registered", currentXml, metadataId));
				}
				// The class name goes through generateIdFromClassName before prefixing. For
				// example, metadata class com.acme.Audit in package "p" gives "p:Audit" the first
				// time.
				id = generateIdFromClassName(handler.getClassName(mtd));
			} else {
				Element metadata = XmlUtil.getElement(elm, "metadata");
				if (metadata != null) {
					String className = metadata.getAttribute(classNamePath);
					if (!isBlank(className)) {
						id = generateIdFromClassName(className);
					}
				}
			}
		}
		if (isBlank(id)) {
			id = "auto-" + UUIDGenerator.generate(true).toString();
		}

		if (!id.contains(":") && !isBlank(idsPreffix)) {
			id = String.format("%s:%s", idsPreffix, id);
		}
		return id;
	}

	/**
	 * Lets the shared buildId read the class name from whichever metadata type a given element
	 * kind uses: key provider, implementation class or targets provider.
	 */
	interface MetadataClassNameHandler<M extends BaseElementMetadata> {
		String getClassName(M metadata);
	}

	/**
	 * Holds the parser position recorded for a DOM element. It is an inner class, so instances
	 * belong to an enclosing processor, which the annotator has.
	 */
	public class LocationData {
		public static final String LOCATION_DATA_KEY = "locationDataKey";

		/**
		 * Line and column values are taken directly from a SAX Locator, whose contract uses -1
		 * when a position is not available.
		 */
		private final int startLine;
		private final int startColumn;

		public LocationData(int startLine, int startColumn) {
			this.startLine = startLine;
			this.startColumn = startColumn;
		}
		public int getStartLine() {
			return startLine;
		}
		public int getStartColumn() {
			return startColumn;
		}
	}

	/**
	 * Attaches the source position of each element as user data while the DOM is being built.
	 */
	public class LocationAnnotator extends XMLFilterImpl {
		/**
		 * The parser's live locator, whose values change as parsing advances; it is stored when
		 * the parser hands it over at the start of the document.
		 */
		private Locator locator;
		/**
		 * Snapshots of parser positions, pushed after each start-element event and popped after
		 * the matching end-element event, so the deque depth follows element nesting.
		 */
		protected final ArrayDeque<Locator> locatorStack = new ArrayDeque<Locator>();
		/**
		 * One handler instance is shared by every annotated node, so location data follows nodes
		 * when the DOM copies them.
		 */
		protected final UserDataHandler dataHandler = new LocationDataHandler();

		/**
		 * Registers a capture-phase listener for DOMNodeInserted on the target document. This
		 * requires the DOM implementation to support mutation events, because the document is cast
		 * to EventTarget. Each insertion stores the newest snapshot's line and column on the
		 * inserted node.
		 */
		public LocationAnnotator(XMLReader xmlReader, org.w3c.dom.Document dom) {
			super(xmlReader);

			EventListener modListener = new EventListener() {
				public void handleEvent(Event e) {
					// The event target is cast to Element, and the position is read from the last
					// entry pushed onto the deque.
					EventTarget target = ((MutationEvent) e).getTarget();
					Locator startLocator = locatorStack.getLast();
					LocationData location = new LocationData(startLocator.getLineNumber(), startLocator.getColumnNumber());
					((Element) target).setUserData(LocationData.LOCATION_DATA_KEY, location, dataHandler);
				}
			};
			((EventTarget) dom).addEventListener("DOMNodeInserted", modListener, true);
		}

		/**
		 * Both the superclass and this filter keep the locator. The downstream handler still
		 * receives it, and this filter can snapshot it.
		 */
		@Override
		public void setDocumentLocator(Locator locator) {
			super.setDocumentLocator(locator);
			this.locator = locator;
		}

		@Override
		public void startElement(String uri, String localName, String qName, org.xml.sax.Attributes atts) throws org.xml.sax.SAXException {

			super.startElement(uri, localName, qName, atts);

			// LocatorImpl copies the current line and column. A stored reference to the live
			// locator would report later positions by the time the DOM listener reads it.
			locatorStack.addLast(new org.xml.sax.helpers.LocatorImpl(locator));
		}

		@Override
		public void endElement(String uri, String localName, String qName) throws org.xml.sax.SAXException {

			super.endElement(uri, localName, qName);
			// Popping after the end event is forwarded keeps the deque depth in step with the
			// current nesting level.
			locatorStack.removeLast();
		}

		/**
		 * Called by the DOM when a node carrying location data is cloned, imported or otherwise
		 * moved. It copies the same LocationData object to the destination node.
		 */
		protected class LocationDataHandler implements UserDataHandler {
			@Override
			public void handle(short operation, String key, Object data, org.w3c.dom.Node src, org.w3c.dom.Node dst) {

				// Operations without both a source and a destination node, such as deletion, have
				// nothing to copy to.
				if (src == null || dst == null) {
					return;
				}

				// The data is read back from the source node rather than taken from the data
				// argument, then attached to the destination with the same handler so later copies
				// carry it further.
				LocationData locatonData = (LocationData) src.getUserData(LocationData.LOCATION_DATA_KEY);
				if (locatonData != null) {
					dst.setUserData(LocationData.LOCATION_DATA_KEY, locatonData, dataHandler);
				}
			}
		}
	}
}
