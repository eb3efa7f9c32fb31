/*
 * Reads descriptors of the external REST API into entity and enum maps keyed by id; the instance
 * in use is the one Environment publishes. register walks the root's direct children through
 * MetaXmlReader.fill. Entity elements bring their attributes plus nested property and collection
 * children, and enum elements bring their nested items.
 */
package com.evtavan.xtrip.common.meta.rest;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.meta.EntityCollection;
import com.evtavan.xtrip.common.meta.MetaXmlReader;
import com.evtavan.xtrip.common.meta.Property;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Реестр метаданных внешнего REST API. Элементы дескриптора: entity (property, collection) и
 * enum (item)
 */
public class RestMetaRegistry {

	private final Map<String, RestEntityType> entities = new LinkedHashMap<>();

	private final Map<String, RestEnumType> enums = new LinkedHashMap<>();

	public static RestMetaRegistry get() {
		return Environment.getPublished(RestMetaRegistry.class);
	}

	public Map<String, RestEntityType> getEntities() {
		return entities;
	}

	public Map<String, RestEnumType> getEnums() {
		return enums;
	}

	public void register(URL url) throws Exception {
		// Any tag other than entity or enum stops the call with an exception, and elements stored
		// before it stay in the maps. A repeated id replaces the stored type.
		for (Element el : MetaXmlReader.children(MetaXmlReader.read(url), null)) {
			if ("entity".equals(el.getTagName())) {
				RestEntityType type = MetaXmlReader.fill(new RestEntityType(), el);
				for (Element prop : MetaXmlReader.children(el, "property")) {
					Property property = MetaXmlReader.fill(new Property(), prop);
					type.getProperties().put(property.getId(), property);
				}
				for (Element coll : MetaXmlReader.children(el, "collection")) {
					EntityCollection collection = MetaXmlReader.fill(new EntityCollection(), coll);
					type.getCollections().put(collection.getId(), collection);
				}
				entities.put(type.getId(), type);
			} else if ("enum".equals(el.getTagName())) {
				RestEnumType type = MetaXmlReader.fill(new RestEnumType(), el);
				for (Element item : MetaXmlReader.children(el, "item")) {
					RestEnumItem enumItem = MetaXmlReader.fill(new RestEnumItem(), item);
					type.getItems().put(enumItem.getId(), enumItem);
				}
				enums.put(type.getId(), type);
			} else {
				throw new IllegalArgumentException(String.format("unknown rest meta element %s in %s", el.getTagName(), url));
			}
		}
	}
}
