/*
 * Applies one asset setup command. For add or update, it saves the objects of a named asset class
 * from an XML file under setup/assets in the configuration folder. For delete, it removes the
 * assets that a search by that class returns. Checks run in order: action, then fileName (not
 * required for delete), then assetClass, which must be a BaseAsset subtype. A failed check logs a
 * warning and returns without throwing. Both operations run inside a LogicalStorage unit of work
 * begun in delete or update.
 */
package com.evtavan.xtrip.server.update.db;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class SetupUpdateAssetHandler 
implements
SetupUpdateHandler{

	private final transient Logger log = LoggerFactory.getLogger(getClass());

	public SetupUpdateAssetHandler() {
		super();
	}

	@Override
	public void execute(Element elm) throws Exception {
		String actionId = XHelper.readString(elm, "@action");
		String fileName = XHelper.readString(elm, "@fileName"); 
		String assetClass = XHelper.readString(elm, "@assetClass");
		// Any other action, including a missing one, ends in the final else with a warning.
		if("add".equals(actionId) || "update".equals(actionId) || "delete".equals(actionId)){
			if("delete".equals(actionId) || !TextUtil.isBlank(fileName)){
				if(!TextUtil.isBlank(assetClass)){
					Class<?> cls = XHelper.getClass(assetClass.trim());
					if(BaseAsset.class.isAssignableFrom(cls)){
						if("delete".equals(actionId)){
							// The raw cast is needed because cls is typed Class<?>; the
							// isAssignableFrom check above guarantees it is a BaseAsset subtype.
							delete((Class)cls);
							return;
						}
						URL url = IoUtil.encodeUrl(new URL(String.format("file:///%s/setup/assets/%s", 
								Environment.getConfigurationFolder().getCanonicalPath(),
								fileName)));
						if(IoUtil.isResourceExists(url)){
							if("add".equals(actionId) || "update".equals(actionId)){
								update((Class)cls, url);
								return;
							} 
						} else{
							// A missing file only logs a warning, and execute then returns
							// normally.
							log.warn(String.format("resource with URL \"%s\" does not exist", url));
						}
					} else{
						log.warn(String.format("asset class %s is not instance of %s, skipping update", assetClass, BaseAsset.class.getName()));
						return;
					}
				} else{
					log.warn("class of asset is undefined, asset update will be skipped");
					return;
				}
			} else{
				log.warn("fileName is null, asset update will be skipped");
				return;
			}
		} else{
			log.warn("unsupported actionId: " + actionId + ", asset update will be skipped ");
			return;
		}
	}
	
	private void delete(Class<BaseAsset> cls) throws Exception{
		LogicalSession session = LogicalStorage.get().beginUnitOfWork();
		try{
			// Each asset found by a search with a fresh SearchQuery for the class is deleted one
			// at a time, all within the same unit of work.
			for(BaseAsset asset:(List<BaseAsset>) (List) AssetsStorage.get().search(cls, new SearchQuery()).getData()){
				AssetsStorage.get().delete(asset);
				log.debug(String.format("asset %s with uid %s successfully deleted", cls.getName(), asset.getUid()));	
			}
			LogicalStorage.get().endUnitOfWork(session, false);
		} catch(Exception e){
			// On any failure the unit of work is cancelled and the exception is rethrown, so the
			// caller sees the error.
			LogicalStorage.get().cancelUnitOfWork(session);
			throw e;
		}
	}

	private void update(Class<BaseAsset> cls, URL url) throws Exception {
		LogicalSession session = LogicalStorage.get().beginUnitOfWork();
		try {
			InputStream strm = IoUtil.getResourceInputStream(url);
			Element root;
			try {
				root = DocumentBuilderHelper
						.parse(XUtil.createSource(strm)).getDocumentElement();
			} finally {
				strm.close();
			}
			root.getOwnerDocument().setDocumentURI(url.toExternalForm());
			int count = 0;
			for (Element objElm : XmlUtil.getElements(root, "object")) {
				// Object elements whose class attribute differs from the requested class name are
				// skipped, so one file can hold several asset types.
				if (cls.getName().equals(XmlUtil.getValue(objElm, "@class"))) {
					BaseAsset asset = cls.newInstance();
					asset.fromXML(objElm);
					// An asset read without a uid gets a newly generated one before it is saved.
					if(TextUtil.isBlank(asset.getUid())){
						asset.setUid(UUIDGenerator.generate(true).toString());
					}
					AssetsStorage.get().save(asset);
					log.debug("asset with uid " + asset.getUid() + " was saved");
					count++;
					// endUnitOfWork is called with false after every 1000th saved asset, for
					// example after the 1000th and the 2000th. The call after the loop passes
					// true.
					if (count % 1000 == 0) {
						LogicalStorage.get().endUnitOfWork(session, false);
					}
				}
			}
			LogicalStorage.get().endUnitOfWork(session, true);
		} finally{
			LogicalStorage.get().cancelUnitOfWork(session);
		}
	}
}
