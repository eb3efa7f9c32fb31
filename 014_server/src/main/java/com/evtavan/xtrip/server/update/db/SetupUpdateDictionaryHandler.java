/*
 * Applies one dictionary setup command to the stored entries of a single dictionary class, reading
 * the command from the attributes of a script element. Action "updateVersion" only stamps the
 * "dicts-version" DB property with the current time. "delete" removes entries by code. "replace"
 * wipes the class and reloads it from an XML resource. "add" and "update" both go through
 * update(), which overwrites or creates entries code by code. Invalid input is logged as a warning
 * and the command is skipped, never thrown. The resource is read from setup/dict under the
 * configuration folder, or from dict/ beside a plugin's update file when a base resource URL was
 * set.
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
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Updates dictionary setup data.
 * Supports the following script element attributes:
 * - dictClass - class of dictionary;
 * - fileName - resource file name;
 * - action - what to do - "replace", "add", "update", "updateVersion", "delete";
 * - dictCodes - codes of dicts to update/delete. "*" means every
 *
 */
public class SetupUpdateDictionaryHandler extends BaseResourceSetupUpdateHandler {
    final transient Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Constructor.
     */
    public SetupUpdateDictionaryHandler() {
        super();
    }

    @Override
    public void execute(Element elm) throws Exception {
        String actionId = XHelper.readString(elm, "@action");
        String fileName = XHelper.readString(elm, "@fileName");
        String dictClass = XHelper.readString(elm, "@dictClass");
        String dictCodes = XHelper.readString(elm, "@dictCodes");
        // This check runs before any other validation, so an updateVersion command needs no
        // fileName, dictClass or dictCodes. The stored value is the current local time in
        // yyyy-MM-dd HH:mm:ss form.
        if ("updateVersion".equals(actionId)) {
            LogicalStorage.get().getDbPropertiesStorage().putValue("dicts-version",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            log.info("dict version was updated to " + LogicalStorage.get().getDbPropertiesStorage().getValue("dicts-version"));
            return;
        }
        if (!"replace".equals(actionId) && !"add".equals(actionId) && !"update".equals(actionId) && !"delete".equals(actionId)) {
            log.warn("unsupported actionId: " + actionId + ", dictionary update will be skipped ");
            return;
        }

        // Only delete may omit the file, since it acts on codes alone.
        if (!"delete".equals(actionId) && TextUtil.isBlank(fileName)) {
            log.warn("fileName is null, dictionary update will be skipped");
            return;
        }

        if (TextUtil.isBlank(dictClass)) {
            log.warn("class of dictionary is undefined, dictionary update will be skipped");
            return;
        }

        Class<?> cls = XHelper.getClass(dictClass.trim());
        // Classes outside the BaseDictionary hierarchy are rejected here, before they reach the
        // casts and newInstance calls below.
        if (!BaseDictionary.class.isAssignableFrom(cls)) {
            log.warn(String.format("dictionary class %s is not instance of %s, skipping update", dictClass, BaseDictionary.class.getName()));
            return;
        }

        // Codes are trimmed and upper-cased, and blank items are dropped, so " abc, ,def" gives
        // {"ABC", "DEF"}. A blank dictCodes leaves the set empty.
        Set<String> codes = new HashSet<String>();
        if (!TextUtil.isBlank(dictCodes)) {
            for (String item : dictCodes.split(",")) {
                if (!TextUtil.isBlank(item)) {
                    codes.add(item.trim().toUpperCase());
                }
            }
        }
        // An empty code set makes delete do nothing.
        if ("delete".equals(actionId)) {
            delete((Class<BaseDictionary>) cls, codes);
            return;
        }

        URL url = null;
        // With no base resource URL the file is read from setup/dict under the configuration
        // folder. Otherwise it is read from the dict subfolder of the folder the base URL points
        // to, which SetupUpdateHelper sets for plugin setup files.
        if (getBaseResourceUrl() == null) {
            url = IoUtil.encodeUrl(new URL(String.format("file:///%s/setup/dict/%s", Environment.getConfigurationFolder().getCanonicalPath(), fileName)));
        } else {
            url = IoUtil.file2url(new File(IoUtil.url2file(getBaseResourceUrl()), String.format("dict/%s", fileName)));
        }

        if (!IoUtil.isResourceExists(url)) {
            log.warn(String.format("resource with URL \"%s\" does not exist", url));
            return;
        }
        // replace ignores dictCodes and reloads every entry of the class found in the file.
        if ("replace".equals(actionId)) {
            replaceAll(cls, url);
            return;
        } else if ("add".equals(actionId) || "update".equals(actionId)) {
            // "add" and "update" are handled identically here.
            update((Class<BaseDictionary>) cls, url, codes);
        }
    }

    /**
     * Deletes dictionaries.
     * 
     * @param codes
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    private void delete(Class<BaseDictionary> cls, Set<String> codes) throws Exception {
        // Each code is loaded and deleted on its own. A code with no stored entry is logged at
        // debug level and skipped, so repeating the same delete only logs.
        for (String code : codes) {
            log.debug(String.format("deleting dict %s with code %s", cls.getName(), code));
            BaseDictionary dict = (BaseDictionary) DictionaryStorage.get().load((Class<? extends BaseDictionary>) cls, code);
            if (dict == null) {
                log.debug(String.format("dict %s with code %s does not exist", cls.getName(), code));
                continue;
            }
            DictionaryStorage.get().delete(dict);
            log.debug(String.format("dict %s with code %s successfully deleted", cls.getName(), code));
        }
    }

    /**
     * Replaces dictionary.
     * 
     * @param cls
     *            class of dictionary
     * @param url
     *            url of resource
     * @throws Exception
     */
    private void replaceAll(Class<?> cls, URL url) throws Exception {
        log.info(String.format("starting replacing dictionary %s with data from url \"%s\"", cls.getName(), url));
        // The unit of work begun here is the one ended in batches below and cancelled in the
        // finally block.
        LogicalSession session = LogicalStorage.get().beginUnitOfWork();
        try {
            // All entries are removed in this unit of work, so a parse failure or a failed save
            // before the first commit below cancels the removal with the rest.
            DictionaryStorage.get().deleteAll((Class) cls);
            // Parsing happens after deleteAll, inside the same unit of work. The stream is closed
            // even when parsing throws.
            InputStream strm = IoUtil.getResourceInputStream(url);
            Element root = null;
            try {
                root = DocumentBuilderHelper.parse(XUtil.createSource(strm)).getDocumentElement();
            } finally {
                strm.close();
            }
            root.getOwnerDocument().setDocumentURI(url.toExternalForm());
            int count = 0;
            for (Element objElm : XmlUtil.getElements(root, "object")) {
                // Only object elements whose class attribute names exactly this dictionary class
                // are loaded, and objects of other classes in the same file are ignored.
                if (cls.getName().equals(XmlUtil.getValue(objElm, "@class"))) {
                    @SuppressWarnings("unchecked")
                    BaseDictionary dict = ((Class<? extends BaseDictionary>) cls).newInstance();
                    dict.fromXML(objElm);
                    // Missing metadata is filled in: a generated UUID for the uid, and the current
                    // storage user for creator and modifier. Values given in the XML are kept.
                    if (TextUtil.isBlank(dict.getUid())) {
                        dict.setUid(UUIDGenerator.generate(true).toString());
                    }
                    if (TextUtil.isBlank(dict.getCreatedBy())) {
                        dict.setCreatedBy(LogicalStorage.get().getUser());
                    }
                    if (TextUtil.isBlank(dict.getModifiedBy())) {
                        dict.setModifiedBy(LogicalStorage.get().getUser());
                    }
                    // The tag lets saves made by replaceAll be told apart from those made by
                    // update().
                    dict.setDataSource("SetupUpdateDictionaryHandler-replaceAll");
                    DictionaryStorage.get().save(dict);
                    count++;
                    // Every 1000 saves the unit of work is committed and begun again, keeping the
                    // pending batch bounded; for example 2500 entries commit at 1000 and 2000.
                    if (count % 1000 == 0) {
                        LogicalStorage.get().endUnitOfWork(session, false);
                    }
                    log.debug("dictionary with code " + dict + " was saved");
                }
            }
            LogicalStorage.get().endUnitOfWork(session, false);
            // The version stamp is written only after every entry has been saved, so an exception
            // part-way leaves it unchanged.
            LogicalStorage.get().getDbPropertiesStorage().putValue("dicts-version", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            LogicalStorage.get().endUnitOfWork(session, true);
            log.debug("DB properties were updated");
            log.info(String.format("dictionary %s was filled with data from url \"%s\"", cls.getName(), url));
        } finally {
            // This runs on success and on failure alike, after any exception from the steps above.
            LogicalStorage.get().cancelUnitOfWork(session);
        }
    }

    /**
     * Updates dictionary.
     * 
     * @param cls
     *            class of dictionary
     * @param url
     *            url of resource
     * @param codes
     *            codes of dicts to update. "*" means every
     * @throws Exception
     */
    private void update(Class<BaseDictionary> cls, URL url, Set<String> codes) throws Exception {
        log.info(String.format("starting replacing dictionary %s with data from url \"%s\"", cls.getName(), url));
        // Unlike replaceAll, this method begins no unit of work of its own and deletes nothing
        // first. Each matching entry is saved by its own call.
        InputStream strm = IoUtil.getResourceInputStream(url);
        Element root = null;
        try {
            root = DocumentBuilderHelper.parse(XUtil.createSource(strm)).getDocumentElement();
        } finally {
            strm.close();
        }
        // A "*" among the codes selects every object of the class. Without it only listed codes
        // match, so an empty set saves nothing.
        boolean allCodes = codes.contains("*");
        root.getOwnerDocument().setDocumentURI(url.toExternalForm());
        for (Element objElm : XmlUtil.getElements(root, "object")) {
            if (cls.getName().equals(XmlUtil.getValue(objElm, "@class"))) {
                // Objects without a code child are skipped. The match ignores case because both
                // the XML code and the requested codes are upper-cased.
                if (!TextUtil.isBlank(XmlUtil.getValue(objElm, "code"))
                        && (allCodes || codes.contains(XmlUtil.getValue(objElm, "code").toUpperCase()))) {
                    @SuppressWarnings("unchecked")
                    BaseDictionary dict = DictionaryStorage.get().load(cls, XmlUtil.getValue(objElm, "code"));
                    if (dict == null) {
                        dict = cls.newInstance();
                    }
                    dict.fromXML(objElm);
                    if (TextUtil.isBlank(dict.getUid())) {
                        dict.setUid(UUIDGenerator.generate(true).toString());
                    }
                    if (TextUtil.isBlank(dict.getCreatedBy())) {
                        dict.setCreatedBy(LogicalStorage.get().getUser());
                    }
                    if (TextUtil.isBlank(dict.getModifiedBy())) {
                        dict.setModifiedBy(LogicalStorage.get().getUser());
                    }
                    dict.setDataSource("SetupUpdateDictionaryHandler-update");
                    DictionaryStorage.get().save(dict);
                    log.debug("dictionary with code " + dict + " was saved");
                }
            }
        }
    }

}
