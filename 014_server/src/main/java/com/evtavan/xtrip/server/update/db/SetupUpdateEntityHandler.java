/*
 * Applies one entity setup command from a script element. "add" and "update" read EntityContainer
 * objects from an XML resource and save them, while "delete" removes one stored entity by uid and
 * entity type. A uid of "*" processes every container in the file, while a concrete uid stops
 * after its entry. For each matching object, the container is built from XML and its missing
 * metadata is filled with the current user and a generated UUID. The stored copy is then resolved,
 * and the action, that copy's update policy and createCheckPoint decide whether and how the
 * container is saved. Invalid input is logged as a warning and the command is skipped.
 */
package com.evtavan.xtrip.server.update.db;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.UpdatePolicy;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Entity setup updater.
 * Supports following attributes of script element:
 * - uid - UID of entity to be updated/added;
 * - action - add,update,delete;
 * - fileName - name of file inside /setup/entity folder;
 * - entityType - entity type, it is needed to delete entity;
 * - createCheckPoint
 */
public class SetupUpdateEntityHandler extends BaseResourceSetupUpdateHandler {
    private final transient Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Constructor.
     */
    public SetupUpdateEntityHandler() {
        super();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute(Element elm) throws Exception {
        String uid = XHelper.readString(elm, "@uid");
        String actionId = XHelper.readString(elm, "@action");
        String fileName = XHelper.readString(elm, "@fileName");
        String entityType = XHelper.readString(elm, "@entityType");
        // createCheckPoint defaults to false. When true, it forces the "setup-update" data source,
        // gives the saved version a fresh version uid and is passed on to save.
        boolean checkPoint = XHelper.readBoolean(elm, "@createCheckPoint", false);

        // uid is required for every action, delete included.
        if (TextUtil.isBlank(uid)) {
            log.warn("uid is null, entity update will be skipped");
            return;
        }

        if (TextUtil.isBlank(actionId)) {
            log.warn("actionId is null, entity update will be skipped");
            return;
        }
        if (!"add".equals(actionId) && !"update".equals(actionId) && !"delete".equals(actionId)) {
            log.warn("unknown actionId " + actionId);
            return;
        }

        // The delete action never reaches this branch.
        if ("add".equals(actionId) || "update".equals(actionId)) {
            if (TextUtil.isBlank(fileName)) {
                log.warn("fileName is null, entity update will be skipped");
                return;
            }
            URL url = null;
            // The resource lookup mirrors the dictionary handler but uses the entity folder:
            // setup/entity under the configuration folder, or entity/ beside a plugin's update
            // file.
            if (getBaseResourceUrl() == null) {
                url = IoUtil.encodeUrl(new URL(String.format("file:///%s/setup/entity/%s", Environment.getConfigurationFolder().getCanonicalPath(), fileName)));
            } else {
                url = IoUtil.file2url(new File(IoUtil.url2file(getBaseResourceUrl()), String.format("entity/%s", fileName)));
            }
            if (!IoUtil.isResourceExists(url)) {
                log.warn(String.format("resource with URL \"%s\" does not exist", url));
                return;
            }
            log.debug(String.format("starting update of entity with uid \"%s\" from url \"%s\"", uid, url));
            InputStream strm = IoUtil.getResourceInputStream(url);
            Element root = null;
            try {
                root = DocumentBuilderHelper.parse(XUtil.createSource(strm)).getDocumentElement();
            } finally {
                strm.close();
            }
            root.getOwnerDocument().setDocumentURI(url.toExternalForm());
            LogicalStorage sm = LogicalStorage.get();
            boolean found = false;
            for (Element objElm : XmlUtil.getElements(root, "object")) {
                if (EntityContainer.class.getName().equals(XmlUtil.getValue(objElm, "@class"))) {
                    // found is set as soon as an entry matches, before the skip checks. A matching
                    // entry that is then skipped still suppresses the "does not contain" warning.
                    if ((uid.equals("*") || uid.equals(XmlUtil.getValue(objElm, "uid")))) {
                        found = true;
                        // The container's type comes from the object's entityType child, not from
                        // the script's entityType attribute.
                        EntityContainer<BaseEntity> ctr = new EntityContainer(XHelper.getClass(XmlUtil.getValue(objElm, "entityType")));
                        ctr.fromXML(objElm);
                        if (TextUtil.isBlank(ctr.getUid())) {
                            ctr.setUid(UUIDGenerator.generate(true).toString());
                        }
                        if (TextUtil.isBlank(ctr.getCreatedBy())) {
                            ctr.setCreatedBy(sm.getUser());
                        }
                        if (TextUtil.isBlank(ctr.getModifiedBy())) {
                            ctr.setModifiedBy(sm.getUser());
                        }
                        if (TextUtil.isBlank(ctr.getVersionInfo().getCreatedBy())) {
                            ctr.getVersionInfo().setCreatedBy(sm.getUser());
                        }
                        if (TextUtil.isBlank(ctr.getVersionInfo().getModifiedBy())) {
                            ctr.getVersionInfo().setModifiedBy(sm.getUser());
                        }
                        // The file's data source is kept unless it is blank or a checkpoint is
                        // requested.
                        if (checkPoint || TextUtil.isBlank(ctr.getVersionInfo().getDataSource())) {
                            ctr.getVersionInfo().setDataSource("setup-update");
                        }
                        EntityStorage es = EntityStorage.get();
                        // The stored copy, or null when there is none, decides which of the
                        // branches below is taken.
                        EntityContainer<BaseEntity> dbCtr = es.resolve(ctr.toReference());
                        // For a concrete uid, each skip branch ends the method; for "*" it moves
                        // on to the next object. "update" with no stored entity is skipped, and
                        // "add" with an entity already stored is skipped. A stored entity whose
                        // update policy is IGNORE is never overwritten by add or update.
                        if (dbCtr == null && "update".equalsIgnoreCase(actionId)) {
                            log.debug(String.format("update of entity \"%s\" is skipped due to absense of the entity in DB", ctr.toReference()));
                            if (!uid.equals("*")) {
                                return;
                            }
                        } else if (dbCtr != null && "add".equalsIgnoreCase(actionId)) {
                            log.debug(String.format("addition of entity \"%s\" is skipped due to presense of the entity in DB", ctr.toReference()));
                            if (!uid.equals("*")) {
                                return;
                            }
                        } else if (dbCtr != null && dbCtr.getUpdatePolicy() == UpdatePolicy.IGNORE) {
                            log.debug(String.format("update of entity \"%s\" is skipped due to update policy", ctr.toReference()));
                            if (!uid.equals("*")) {
                                return;
                            }
                        } else {
                            // Without a checkpoint, the container takes over the stored copy's
                            // version count, version number and version uid, so the file's values
                            // for these are not used.
                            if (dbCtr != null && !checkPoint) {
                                ctr.setVersionsCount(dbCtr.getVersionsCount());
                                ctr.getVersionInfo().setVersionNumber(dbCtr.getVersionInfo().getVersionNumber());
                                ctr.getVersionInfo().setUid(dbCtr.getVersionInfo().getUid());
                            }
                            // With a checkpoint, a new version uid is generated instead, so the
                            // saved version does not reuse the stored one.
                            if (dbCtr != null && checkPoint) {
                                ctr.getVersionInfo().setUid(UUIDGenerator.generate(true).toString());
                            }
                            LogicalEntityStorage.clearRevision(ctr);
                            es.save(ctr, checkPoint);
                            // After an add the method returns. After an update it breaks to the
                            // final check, where found is already true. For a concrete uid, both
                            // simply end the call.
                            if (dbCtr == null) {
                                log.debug(String.format("entity with uid \"%s\" was added to DB", ctr.getUid()));
                                if (!uid.equals("*")) {
                                    return;
                                }
                            } else {
                                log.debug(String.format("entity with uid \"%s\" was updated", ctr.getUid()));
                                if (!uid.equals("*")) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // Only a concrete uid can go unfound. With "*", an empty or non-matching file passes
            // silently.
            if (!uid.equals("*") && !found) {
                log.warn(String.format("resource with URL \"%s\" does not contain entity with uid \"%s\"", url, uid));
                return;
            }
        }
        else {
            // The earlier checks leave delete as the only action that reaches this point.
            if ("delete".equals(actionId)) {
                if (TextUtil.isBlank(entityType)) {
                    log.warn("entityType is null, entity update will be skipped");
                    return;
                }
                // entityType is needed only here, to build the reference that is resolved against
                // storage.
                EntityReference entityReference = new EntityReference(uid, XHelper.getClass(entityType), null);
                EntityContainer<BaseEntity> dbCtr = EntityStorage.get().resolve(entityReference);
                // Deleting an entity that is not stored is logged at debug level, not treated as
                // an error.
                if (dbCtr == null) {
                    log.debug(String.format("delete of entity \"%s\" is skipped due to absense of the entity in DB", entityReference));
                    return;
                }
                EntityStorage.get().delete(dbCtr);
                log.debug(String.format("entity with uid \"%s\" was deleted", uid));
            }
        }
    }
}
