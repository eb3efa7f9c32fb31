/*
 * Saves test fixtures from up to two XML files, dictionaries first and entities second. Each
 * direct child element of a file's root is read as one object. An entity element may hold a
 * container or a bare entity, and a bare entity is wrapped in a new container before saving.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.setup.SetupHandler;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Setup step of tests: saves the dictionaries and the entities read from the given XML files
 * (either may be null), each child element of the root being one object.
 */
public class AdditionalSetupProcedure implements SetupHandler {

	private final URL dictionaries;

	private final URL entities;

	public AdditionalSetupProcedure(URL dictionaries, URL entities) {
		this.dictionaries = dictionaries;
		this.entities = entities;
	}

	/**
	 * A fixed weight of 0, as for the model setup.
	 */
	public double getWeight() {
		return 0;
	}

	public void doSetup(Properties configuration) throws Exception {
		if (dictionaries != null) {
			for (Element elm : read(dictionaries)) {
				// An element that does not read as a dictionary fails the cast and stops the
				// setup.
				DictionaryStorage.get().save((BaseDictionary) XHelper.readObject(elm, "."), true);
			}
		}
		if (entities != null) {
			for (Element elm : read(entities)) {
				Object obj = XHelper.readObject(elm, ".");
				// Objects that are already containers are saved as read; any other object must be
				// an entity or the cast throws.
				EntityContainer<?> ctr = obj instanceof EntityContainer ? (EntityContainer<?>) obj : EntityContainer.create((BaseEntity) obj);
				EntityStorage.get().save(ctr, false);
			}
		}
	}

	/**
	 * Nothing saved by the setup is removed.
	 */
	public void doCleanup(Properties configuration) throws Exception {
	}

	private static java.util.List<Element> read(URL url) throws Exception {
		java.util.List<Element> result = new java.util.ArrayList<>();
		try (InputStream in = url.openStream()) {
			// Only element nodes are taken; whitespace, text and comments between them are
			// skipped, and nested elements are not walked.
			for (Node n = DocumentBuilderHelper.parse(in).getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					result.add((Element) n);
				}
			}
		}
		return result;
	}
}
