/*
 * Loads export descriptors into an ExportMetaRegistry. Each top-level entity or rootEntity becomes
 * a type filled from its attributes; its property children are read through MetaXmlReader.fill,
 * and its collection children are built by hand from their element entries. A type is stored under
 * its id, so a later descriptor with the same id replaces the earlier type, and any other
 * top-level tag stops loading with an exception.
 */
package com.evtavan.xtrip.common.meta.export.parser;

import com.evtavan.xtrip.common.meta.MetaXmlReader;
import com.evtavan.xtrip.common.meta.export.ExportMetaRegistry;
import com.evtavan.xtrip.common.meta.export.ExportedCollectionType;
import com.evtavan.xtrip.common.meta.export.ExportedEntityType;
import com.evtavan.xtrip.common.meta.export.ExportedPropertyType;
import com.evtavan.xtrip.common.meta.export.ExportedRootEntityType;

import java.net.URL;

import org.w3c.dom.Element;

/**
 * Чтение дескрипторов экспортируемых объектов: элементы entity и rootEntity (id, parent) с
 * вложенными property (id, type, entityId) и collection (id) с вложенными element (name, entityId)
 */
public final class ExportedObjectsMetadataXmlParser {

	public static void updateRegistry(ExportMetaRegistry registry, URL url) throws Exception {
		for (Element el : MetaXmlReader.children(MetaXmlReader.read(url), null)) {
			ExportedEntityType type;
			if ("rootEntity".equals(el.getTagName())) {
				type = new ExportedRootEntityType();
			} else if ("entity".equals(el.getTagName())) {
				type = new ExportedEntityType();
			} else {
				throw new IllegalArgumentException(String.format("unknown export meta element %s in %s", el.getTagName(), url));
			}
			MetaXmlReader.fill(type, el);
			for (Element prop : MetaXmlReader.children(el, "property")) {
				ExportedPropertyType property = MetaXmlReader.fill(new ExportedPropertyType(), prop);
				type.getProperties().put(property.getId(), property);
			}
			for (Element coll : MetaXmlReader.children(el, "collection")) {
				// Collections do not go through fill: only the id attribute is read, so other
				// attributes and parameter children of a collection are ignored. Each element
				// child adds its name mapped to its entityId.
				ExportedCollectionType collection = new ExportedCollectionType();
				collection.setId(coll.getAttribute("id"));
				for (Element item : MetaXmlReader.children(coll, "element")) {
					collection.getPossibleElements().put(item.getAttribute("name"), item.getAttribute("entityId"));
				}
				type.getCollections().put(collection.getId(), collection);
			}
			registry.getEntities().put(type.getId(), type);
		}
	}

	private ExportedObjectsMetadataXmlParser() {
		super();
	}
}
