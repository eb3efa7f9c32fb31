/*
 * Loads general dictionary entries from XML files in the configuration folder's setup/general-dict
 * directory into dictionary storage, then registers the dictionary cache and runs its check.
 * doSetup drives the sequence: setupDictionaries stamps a version property, gets file URLs from
 * getDictionarySetupFiles, and saves each parsed object inside one unit of work per file.
 */
package com.evtavan.xtrip.server.support.setup;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ServerApplication;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.setup.SetupHandler;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Element;

/**
 * Setup handler for 'lic' specific of configuration of the building
 * 
 */
public class LicenceSetupProcedure implements SetupHandler{

	transient private final Log log = LogFactory.getLog(getClass());

	public double getWeight() {
		return 0;
	}


	/**
	 * The cache is registered and checked only after every file has been saved; an exception from
	 * any file stops setup before the cache step.
	 */
	public void doSetup(Properties configuration) throws Exception {
		System.out.println("Setting up in Licence Setup procedure");
		setupDictionaries();
		ServerApplication.registerDictionariesCache();
		(Environment.getPublished(DictionaryCache.class)).check();
	}

	public void doCleanup(Properties configuration) throws Exception {
		//NO OP
	}

	private void setupDictionaries() throws Exception {
		// The version timestamp is written before the file lookup, so it is updated even when no
		// files exist and the method returns early.
		System.out.print("General dictionaries setup ... ");
		// initializing 'support version' of dicts
		LogicalStorage.get().getDbPropertiesStorage().putValue("dicts-support-version", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		Collection<URL> files = getDictionarySetupFiles();
		if(files.isEmpty()){
			System.out.println("No files for general dictionaries found. No dictionaries setup done.");
			return;
		}
		LogicalStorage sm = LogicalStorage.get();
		for(URL url:files){
			InputStream strm=IoUtil.getResourceInputStream(url);
			final Element root;
			// The stream is closed in finally, so it is closed even when parsing throws.
			try{
				root=DocumentBuilderHelper.parse(XUtil.createSource(strm)).getDocumentElement();
			}
			finally{
				strm.close();
			}
			root.getOwnerDocument().setDocumentURI(url.toExternalForm());
			int count = 0;
			// The finally cancel runs after the final endUnitOfWork as well as on any exception
			// part-way through a file.
			LogicalSession ss = sm.beginUnitOfWork();
			try{
				for(Element elm:XmlUtil.getElements(root, "object")){
					// The class attribute names the concrete class, which is created reflectively;
					// it must be a BaseDictionary with a no-argument constructor, or the cast or
					// newInstance throws and loading stops.
					BaseDictionary dict =(BaseDictionary)XHelper.getClass(XmlUtil.getValue(elm, "@class")).newInstance();
					dict.fromXML(elm);
					// Values from the XML are kept; only a blank uid gets a generated identifier,
					// and only blank author fields get the storage's current user.
					if(TextUtil.isBlank(dict.getUid())){
						dict.setUid(UUIDGenerator.generate(true).toString());
					}
					if(TextUtil.isBlank(dict.getCreatedBy())) {
						dict.setCreatedBy(sm.getUser());
					}
					if(TextUtil.isBlank(dict.getModifiedBy())) {
						dict.setModifiedBy(sm.getUser());
					}
					DictionaryStorage.get().save(dict);
					count++;
					// After every 1000 saved items the unit of work is ended with false and the
					// same session keeps being used; a file with 2500 objects does this twice
					// before the final end with true.
					if(count%1000==0){
						sm.endUnitOfWork(ss, false);
					}
				}
				sm.endUnitOfWork(ss, true);
			}
			finally{
				sm.cancelUnitOfWork(ss);
			}
			log.info(String.format("loaded %s dictionary items from %s", count, url));
		}
		System.out.println("done.");
	}

	private Collection<URL> getDictionarySetupFiles() throws Exception{
		File folder = new File(Environment.getConfigurationFolder(),"setup/general-dict");
		File[] files = folder.listFiles(new FileFilter(){

			public boolean accept(File file){
				// Accepts regular files ending in .xml in any letter case, so Codes.XML is
				// included; subdirectories are skipped and the order is not sorted.
				return file.isFile()&&file.getName().toLowerCase().endsWith(".xml");
			}
		});
		// listFiles returns null when the folder is missing or is not a directory, and that case
		// is handled the same as an empty folder.
		if(files==null||files.length==0){
			log.warn("no dictionary setup data files found in folder "+folder);
			return Collections.emptyList();
		}
		Collection<URL> result=new ArrayList<URL>(files.length);
		for (File file : files) {
			result.add(IoUtil.file2url(file));
		}
		return result;
	}
}
