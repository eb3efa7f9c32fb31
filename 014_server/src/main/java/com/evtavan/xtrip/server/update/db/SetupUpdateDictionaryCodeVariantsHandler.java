/*
 * Merges dictionary entries and their code variants from an XML file into stored dictionaries.
 * execute resolves the named BaseDictionary subclass and the file location, then passes both to
 * update. update matches each object element to a stored dictionary by its code value. An unknown
 * code is saved as a new dictionary, while an existing one only gains the code-variant keys it
 * lacks. A dictionary that gains nothing is not saved.
 */
package com.evtavan.xtrip.server.update.db;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class SetupUpdateDictionaryCodeVariantsHandler 
extends BaseResourceSetupUpdateHandler{

	final transient Logger log  = LoggerFactory.getLogger(getClass());

	@Override
	public void execute(Element elm) throws Exception {
		String fileName = XHelper.readString(elm, "@fileName");
		String dictClass = XHelper.readString(elm, "@dictClass");
		// A blank class name or a class that is not a BaseDictionary only logs a warning and skips
		// the command.
		if(!TextUtil.isBlank(dictClass)){
			Class<?> cls = XHelper.getClass(dictClass.trim());
			if(BaseDictionary.class.isAssignableFrom(cls)){
				URL url = null;
				// Without a base resource URL the file is taken from setup/dict in the
				// configuration folder; with one, it is taken from dict/ beneath that URL's
				// folder.
				if (getBaseResourceUrl() == null) {
					url = IoUtil.encodeUrl(new URL(String.format("file:///%s/setup/dict/%s", Environment.getConfigurationFolder().getCanonicalPath(), fileName)));
				} else {
					url = IoUtil.file2url(new File(IoUtil.url2file(getBaseResourceUrl()), String.format("dict/%s", fileName)));
				}
				if(IoUtil.isResourceExists(url)){
					update((Class)cls, url);
				} else{
					// A missing file only logs a warning, so the update run continues.
					log.warn(String.format("resource with URL \"%s\" does not exist", url));
				}
			} else{
				log.warn(String.format("dictionary class %s is not instance of %s, skipping update", dictClass, BaseDictionary.class.getName()));
				return;
			}
		} else{
			log.warn("class of dictionary is undefined, dictionary update will be skipped");
			return;
		}

	}

	private void update(Class<BaseDictionary> cls, URL url) throws Exception {
		log.info(String.format("starting updating dictionary %s with code variants from url \"%s\"", cls.getName(), url));
		InputStream strm = IoUtil.getResourceInputStream(url);
		Element root;
		try {
			root = DocumentBuilderHelper
					.parse(XUtil.createSource(strm)).getDocumentElement();
		} finally {
			strm.close();
		}
		root.getOwnerDocument().setDocumentURI(url.toExternalForm());
		for (Element objElm : XmlUtil.getElements(root, "object")) {
			// The lookup key is the object's code child value; a null result means no stored
			// dictionary has that code.
			BaseDictionary dict = DictionaryStorage.get().load(cls, XmlUtil.getValue(objElm, "code"));
			BaseDictionary newDict = cls.newInstance();
			newDict.fromXML(objElm);
			boolean changed = false;
			if(dict == null){
				dict = newDict;
				changed = true;
			} else{
				// Existing keys keep their stored values. For example, stored {a=1} merged with
				// file {a=2, b=3} becomes {a=1, b=3}, and changed is set to true.
				for(Map.Entry<String, String> entry:newDict.getCodeVariants().entrySet()){
					String key = entry.getKey();
					if(!dict.getCodeVariants().keySet().contains(key)){
						dict.getCodeVariants().put(key, entry.getValue());
						changed = true;
					}
				}
			}
			if(changed){
				// The uid, creator and modifier are filled only when blank, so values already
				// stored are kept; the user comes from LogicalStorage.
				if(TextUtil.isBlank(dict.getUid())){
					dict.setUid(UUIDGenerator.generate(true).toString());
				}
				if(TextUtil.isBlank(dict.getCreatedBy())){
					dict.setCreatedBy(LogicalStorage.get().getUser());
				}
				if(TextUtil.isBlank(dict.getModifiedBy())){
					dict.setModifiedBy(LogicalStorage.get().getUser());
				}
				// Every saved dictionary gets this handler's name as its data source, overwriting
				// any earlier value.
				dict.setDataSource("SetupUpdateDictionaryCodeVariantsHandler");
				DictionaryStorage.get().save(dict);
				log.debug("dictionary with code " + dict + " was saved");
			}
		}
	}

}
