package com.evtavan.xtrip.common.test;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.InputStream;
import java.net.URL;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Dictionary cache of tests: holds the dictionaries of the files it loaded, with no data source.
 */
public class TestDictionaryCache extends DictionaryCache {

	public TestDictionaryCache() {
		super(null, null, false);
	}

	/**
	 * Puts the dictionary elements of the XML file, each child element of the root being one.
	 */
	public void loadDictionaries(URL url) throws Exception {
		try (InputStream in = url.openStream()) {
			// Only element children count; text and comment nodes between them are skipped.
			for (Node n = DocumentBuilderHelper.parse(in).getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					// Every element must name a BaseDictionary class, or the cast throws
					// ClassCastException.
					put((BaseDictionary) XHelper.readObject((Element) n, "."));
				}
			}
		}
	}
}
