/*
 * Reads XML setup files from the configuration folder and stores each object, assets first, then
 * dictionaries, then entities. Between assets and dictionaries it saves one print-form template
 * for each of four finance document types. The user read after the assets are loaded stamps the
 * templates and fills blank creator and modifier fields of dictionaries and entities. Objects
 * without a uid get a fresh one. getSetupFiles lists a folder, readObjects turns each file into
 * its object elements, and the three protected getters let a subclass load other files.
 */
package com.evtavan.xtrip.server.model.setup;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.model.system.TemplateType;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.setup.SetupHandler;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Setup handler of the model: stores the assets, dictionaries and entities of the setup files
 * ("object" elements) from the folders setup/assets, setup/dict and setup/entity of the
 * configuration folder, in this order, after the model's own print forms of the finance documents
 * that finance-documents:render-and-save fills (a template of each rendered type, uid
 * "finance-document-template-" and the type, from finance-document.jrxml beside this class). Runs
 * after the primary setup, which authorizes as system.
 */
public class ModelSetupProcedure implements SetupHandler {

    /**
     * Built from getClass(), so a subclass logs under its own name.
     */
    private final transient Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public double getWeight() {
        // A fixed weight of 0; how handlers are ordered by weight is up to the caller.
        return 0;
    }

    @Override
    public void doSetup(Properties configuration) throws Exception {
        // Assets only get a uid when blank; unlike dictionaries and entities, their creator and
        // modifier are never filled in here.
        for (URL url : getAssetSetupFiles()) {
            for (Element elm : readObjects(url)) {
                BaseAsset asset = XHelper.readObject(elm, ".");
                if (TextUtil.isBlank(asset.getUid())) {
                    asset.setUid(UUIDGenerator.generate(true).toString());
                }
                AssetsStorage.get().save(asset);
            }
            log.info(String.format("loaded assets from %s", url));
        }
        // Read once and reused for every template, dictionary and entity saved below.
        String user = LogicalStorage.get().getUser();
        byte[] financeDocumentTemplate;
        // Loaded as a class resource from this class's package and read whole, so all four
        // templates share the same byte array as content; an absent resource gives a null stream
        // and the setup stops with an exception here.
        try (InputStream in = ModelSetupProcedure.class.getResourceAsStream("finance-document.jrxml")) {
            financeDocumentTemplate = in.readAllBytes();
        }
        // The uid is built from the enum name, e.g. INVOICE gives
        // "finance-document-template-INVOICE", so every run saves under the same four uids instead
        // of generating new ones.
        for (FinanceDocumentType type : Arrays.asList(FinanceDocumentType.INVOICE, FinanceDocumentType.INVOICE_CONSOLIDATED,
                FinanceDocumentType.INVOICE_PREPAYMENT, FinanceDocumentType.INVOICE_FACTURA)) {
            EntityContainer<TemplateDocument> ctr = new EntityContainer<>(TemplateDocument.class, "finance-document-template-" + type.name());
            ctr.setCreatedBy(user);
            ctr.setModifiedBy(user);
            ctr.getVersionInfo().setDataSource("setup");
            ctr.getEntity().setTemplateId("finance-document");
            ctr.getEntity().setTitle(type.name());
            ctr.getEntity().setType(TemplateType.PRINTFORM);
            ctr.getEntity().setContent(financeDocumentTemplate);
            EntityStorage.get().save(ctr, true);
        }
        // Only blank uid, creator and modifier are filled; values present in the file are kept as
        // written.
        for (URL url : getDictionarySetupFiles()) {
            for (Element elm : readObjects(url)) {
                BaseDictionary dict = XHelper.readObject(elm, ".");
                if (TextUtil.isBlank(dict.getUid())) {
                    dict.setUid(UUIDGenerator.generate(true).toString());
                }
                if (TextUtil.isBlank(dict.getCreatedBy())) {
                    dict.setCreatedBy(user);
                }
                if (TextUtil.isBlank(dict.getModifiedBy())) {
                    dict.setModifiedBy(user);
                }
                DictionaryStorage.get().save(dict);
            }
            log.info(String.format("loaded dictionaries from %s", url));
        }
        for (URL url : getEntitySetupFiles()) {
            for (Element elm : readObjects(url)) {
                @SuppressWarnings({"unchecked", "rawtypes"})
                EntityContainer<BaseEntity> ctr = new EntityContainer(XHelper.getClass(XmlUtil.getValue(elm, "entityType")));
                ctr.fromXML(elm);
                if (TextUtil.isBlank(ctr.getUid())) {
                    ctr.setUid(UUIDGenerator.generate(true).toString());
                }
                if (TextUtil.isBlank(ctr.getCreatedBy())) {
                    ctr.setCreatedBy(user);
                }
                if (TextUtil.isBlank(ctr.getModifiedBy())) {
                    ctr.setModifiedBy(user);
                }
                // Entities default to the "setup" data source only when the file gives none,
                // whereas the templates above always get it.
                if (TextUtil.isBlank(ctr.getVersionInfo().getDataSource())) {
                    ctr.getVersionInfo().setDataSource("setup");
                }
                EntityStorage.get().save(ctr, true);
            }
            log.info(String.format("loaded entities from %s", url));
        }
    }

    /**
     * Nothing is undone on cleanup; saved objects stay.
     */
    @Override
    public void doCleanup(Properties configuration) throws Exception {
    }

    /**
     * Overridable so a subclass can supply files other than those of the configuration folder.
     */
    protected Collection<URL> getAssetSetupFiles() throws Exception {
        return getSetupFiles("setup/assets");
    }

    protected Collection<URL> getDictionarySetupFiles() throws Exception {
        return getSetupFiles("setup/dict");
    }

    protected Collection<URL> getEntitySetupFiles() throws Exception {
        return getSetupFiles("setup/entity");
    }

    /**
     * The XML files of the folder (not of its subfolders) in name order; none for a missing folder.
     */
    private static Collection<URL> getSetupFiles(String path) throws Exception {
        // Only regular files whose name ends in .xml in any case are kept, so "Roles.XML" is
        // loaded and a subfolder named "old.xml" is not; listFiles gives null when the folder is
        // missing or not a directory.
        File[] files = new File(Environment.getConfigurationFolder(), path)
                .listFiles(file -> file.isFile() && file.getName().toLowerCase().endsWith(".xml"));
        List<URL> result = new ArrayList<>();
        if (files != null) {
            // File ordering compares pathnames, so "01-base.xml" loads before "02-extra.xml" and
            // objects saved earlier exist when later files run.
            Arrays.sort(files);
            for (File file : files) {
                result.add(IoUtil.file2url(file));
            }
        }
        return result;
    }

    private static List<Element> readObjects(URL url) throws Exception {
        Element root;
        // The stream is closed before the elements are returned; the parsed document stays in
        // memory with them.
        try (InputStream strm = IoUtil.getResourceInputStream(url)) {
            root = DocumentBuilderHelper.parse(XUtil.createSource(strm)).getDocumentElement();
        }
        // The file's URL becomes the document URI seen by whatever reads these elements
        // afterwards.
        root.getOwnerDocument().setDocumentURI(url.toExternalForm());
        // Only elements named object are returned; other elements under the root are ignored.
        return XmlUtil.getElements(root, "object");
    }
}
