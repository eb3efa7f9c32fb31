/*
 * Reads a zip of XML documents entry by entry, skipping directories. For each top-level object
 * element it rebuilds an entity container or a dictionary and saves it through EntityStorage or
 * DictionaryStorage. Objects are saved in the order they appear, entry after entry.
 */
package com.evtavan.xtrip.server.model.utils;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Data of the model tests.
 */
public final class ModelTestHelper {

	private ModelTestHelper() {
	}

	/**
	 * Saves the objects of a zip of import documents: each entry is an "objects" document whose
	 * "object" elements are entity containers or dictionaries (the class attribute names
	 * EntityContainer or the dictionary class).
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void importDataFromZip(URL url) throws Exception {
		try (ZipInputStream zis = new ZipInputStream(url.openStream())) {
			for (ZipEntry entry = zis.getNextEntry(); entry != null; entry = zis.getNextEntry()) {
				if (entry.isDirectory()) {
					continue;
				}
				// Wraps the zip stream in a close that does nothing, so a parser that closes its
				// input cannot close the ZipInputStream and stop the loop before the next entry;
				// the try block closes it once at the end.
				InputStream in = new FilterInputStream(zis) {
					@Override
					public void close() {
					}
				};
				for (Node node = DocumentBuilderHelper.parse(in).getDocumentElement().getFirstChild(); node != null; node = node.getNextSibling()) {
					if (!(node instanceof Element) || !"object".equals(node.getNodeName())) {
						continue;
					}
					Element elm = (Element) node;
					String className = elm.getAttribute("class");
					if (EntityContainer.class.getName().equals(className)) {
						// The concrete entity class comes from the element's entityType value, not
						// from its class attribute, which only names EntityContainer.
						Class<? extends BaseEntity> cls = (Class<? extends BaseEntity>) Class.forName(XHelper.readString(elm, "entityType"));
						EntityContainer container = new EntityContainer(cls);
						container.fromXML(elm);
						EntityStorage.get().save(container, false);
					} else {
						// Any other class attribute is taken as a dictionary class with a
						// no-argument constructor; a class that is not a BaseDictionary fails the
						// cast.
						BaseDictionary dictionary = (BaseDictionary) Class.forName(className).getDeclaredConstructor().newInstance();
						dictionary.fromXML(elm);
						DictionaryStorage.get().save(dictionary);
					}
				}
			}
		}
	}
}
