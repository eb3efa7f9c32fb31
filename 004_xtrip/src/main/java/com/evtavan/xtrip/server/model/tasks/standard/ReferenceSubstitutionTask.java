/*
 * Replaces stored entity references: every serialized EntityReference whose uid equals the
 * configured "replace what" uid gets the uid, type and caption of the "replace with" reference,
 * and entities that changed are saved. The work list maps each class name to the uids still to
 * visit. On the first run it is filled from every root, non-abstract entity type. Entries are
 * removed as they are handled, and toXML/fromXML persist the list with the configuration, so a
 * restored task carries only the remaining uids. Each entity is serialized to a DOM tree,
 * rewritten in place by substituteUid, and read back only when something matched.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.meta.EntityType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.ReferenceSubstitutionTaskConfiguration;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ReferenceSubstitutionTask extends BaseLongRunningTask<ReferenceSubstitutionTaskConfiguration> {

    /**
     * Class name (entity type id) to the uids still to process; fromXML, toXML, updateUids and
     * doJob all share it, and doJob drains it one uid at a time.
     */
    private final Map<String, List<String>> toProceed = new HashMap<String, List<String>>();

    private ReferenceSubstitutionTaskConfiguration configuration;

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.ReferenceSubstitutionTask_replaceRef);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The configuration is read first, then each "classes" element adds its uids; several
        // elements with the same className are merged into one list.
        configuration = (ReferenceSubstitutionTaskConfiguration) XHelper.readObject(elm, "configuration");

        for (Element item : XmlUtil.getElements(elm, "classes")) {
            List<String> lst = toProceed.get(item.getAttribute("className"));
            if (lst == null) {
                lst = new ArrayList<String>();
                toProceed.put(item.getAttribute("className"), lst);
            }
            for (Element uidElm : XmlUtil.getElements(item, "uid")) {
                lst.add(XHelper.readString(uidElm, "."));
            }
        }
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Writes the configuration, then one "classes" element per map entry with one "uid" child
        // per remaining uid, the same shape that fromXML reads.
        XHelper.writeObject(elm, "configuration", configuration);

        for (Map.Entry<String, List<String>> entry : toProceed.entrySet()) {
            Element item = XmlUtil.addElement(elm,"classes");
            item.setAttribute("className", entry.getKey());

            for (String uid : entry.getValue()) {
                Element uidElm = XmlUtil.addElement(item, "uid");
                XmlUtil.setValue(uidElm, uid);
            }
        }

    }

    @Override
    public void configure(ReferenceSubstitutionTaskConfiguration value) throws Exception {
        configuration = value;
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        // Without either reference no substitution is possible, so the task reports an error and
        // finishes at once.
        if (configuration == null ||
                configuration.getReplaceWhat() == null ||
                configuration.getReplaceWith() == null) {

            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.ReferenceSubstitutionTask_notDefineParametersTask));
            callback.taskFinished();
            log.debug("wrong task configuration");
            return;
        }
        // A stop request returns without calling taskFinished.
        if (isToBeStopped()) {
            log.debug("task is interupted");
            return;
        }

        try {
            // The list is only scanned when empty; if the scan fails, progress is forced to 100
            // and the task finishes with an error event.
            updateUids();

        } catch (Throwable e) {
            log.error("unable to update uids", e);
            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.ReferenceSubstitutionTask_cantGetListObject, e));
            callback.updateProgress((byte)100);
            callback.taskFinished();
            return;

        }

        if (isToBeStopped()) {
            log.debug("task is interupted");
            return;
        }

        // Total for progress, e.g. two classes with 150 and 50 uids give 200.
        long totalCount = 0L;
        {
            for (String key : toProceed.keySet()) {
                totalCount += toProceed.get(key).size();
            }
        }
        long index = 0;

        EntityStorage es = EntityStorage.get();
        {
            // Explicit iterators are used so each entry can be removed while iterating, keeping
            // the persisted state in step with the work done.
            for (Iterator<String> it = toProceed.keySet().iterator(); it.hasNext(); ) {
                if (isToBeStopped()) {
                    log.debug("task is interupted");
                    return;
                }

                String className = it.next();
                // An unknown class name yields null here, and the raw name is shown in the message
                // instead.
                EntityType entityType = MetaRegistry.get().getEntities().get(className);

                callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE,
                        Messages.ReferenceSubstitutionTask_startUpdateObject,
                        entityType != null ? entityType.getDisplayName() : className));

                log.debug("starting update of entities " + className);
                {
                    for (Iterator<String> it2 = toProceed.get(className).iterator(); it2.hasNext(); ) {
                        String uid = it2.next();
                        EntityReference ref = null;
                        // Counted before loading, so uids that fail still advance progress.
                        index++;
                        try {
                            // If loading fails, ref stays null and the error event carries null.
                            EntityContainer ctr = es.load(XHelper.getClass(className), uid);
                            ref = ctr.toReference();

                            log.debug("starting update of " + ref);

                            // The container is serialized under an "object" root that carries the
                            // class name; the root is attached to the document only after it is
                            // filled.
                            Document doc = DocumentBuilderHelper.newDocument();
                            Element root = doc.createElement("object");
                            root.setAttribute("class", className);
                            ctr.toXML(root);
                            doc.appendChild(root);

                            // Entities without a matching reference are not read back or saved.
                            boolean result = substituteUid(root);

                            if (result) {
                                ctr.fromXML(root);
                                // Saved versions are marked with data source "server" and a note
                                // naming this task's simple class name.
                                ctr.getVersionInfo().setDataSource("server");
                                ctr.getVersionInfo().setVersionNotes("created by " + MiscUtil.getSimpleClassName(this.getClass()));
                                es.save(ctr, true);
                            }

                        } catch (Throwable e) {
                            log.error("unable to update " + ref, e);
                            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.ReferenceSubstitutionTask_cantUpdateObject, e, ref));
                        }
                        // Removed whether the update succeeded or not, so a failed uid is not
                        // retried when the task is resumed.
                        it2.remove();
                        // Progress is reported every 100 uids, e.g. index 100 of 200 gives (byte)
                        // 50; the value never exceeds 100, so it fits a byte.
                        if (index % 100 == 0) {
                            callback.updateProgress((byte) (100 * index / totalCount));
                            log.debug(String.format("update progress %s: %s from %s", Double.toString(100.0 * index / totalCount), Long.toString(index), Long.toString(totalCount)));
                        }
                    }

                }
                // The class entry is dropped after all its uids are handled.
                it.remove();
            }
        }


        // Reached only when the whole list was processed; the stop checks return before it.
        callback.taskFinished();

    }

    /**
     * Walks child elements depth-first and returns true if any reference below elm was rewritten.
     * Nodes that are not elements are ignored. An element whose class attribute names
     * EntityReference is handled as a reference and never descended into, whether it matched or
     * not. Every other element is searched recursively, and its result is ORed in.
     */
    private boolean substituteUid(Element elm) {
        boolean result = false;
        NodeList children = elm.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {

            Node node = XmlUtil.safeGetNode(children, i);
            switch (node.getNodeType()) {
                case Node.ELEMENT_NODE: {
                    Element child = (Element) node;
                    if ("com.evtavan.xtrip.common.model.EntityReference".equals(child.getAttribute("class"))) {
                        // Only the uid decides a match; type and caption of the old reference are
                        // not compared.
                        if (XHelper.readString(child, "uid").equals(configuration.getReplaceWhat().getUid())) {
                            updateValue(child, "uid", configuration.getReplaceWith().getUid(), false);
                            updateValue(child, "type", configuration.getReplaceWith().getType().getName(), false);
                            // The caption is written as CDATA, while uid and type are written as
                            // plain text.
                            updateValue(child, "caption", configuration.getReplaceWith().getCaption(), true);
                            result = true;
                        }
                        break;
                    }
                    result |= substituteUid(child);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Overwrites the text of the named child when it exists, as CDATA if asCData is set; otherwise
     * XHelper.writeString adds the value, and asCData is not passed to it.
     */
    private void updateValue(Element child, String name, String value, boolean asCData) {
        Element elm = XmlUtil.getElement(child, name);
        if (elm != null) {
            XmlUtil.setValue(elm, value, asCData);
            return;
        }

        XHelper.writeString(child, name, value);

    }

    private void updateUids() throws Exception {
        // Skipped when the list already holds work, e.g. after fromXML restored remaining uids, so
        // a resumed task does not rescan all entities.
        if (toProceed.isEmpty()) {
            for (EntityType item : MetaRegistry.get().getEntities().values()) {
                if (item.isRoot() && !item.isAbstract()) {
                    List<String> entityUids = LogicalStorage.get().getEntityStorage().getEntityUids(XHelper.getClass(item.getId()), null, null, true, true, SortOrder.ASC, null);
                    if (entityUids.isEmpty()) {
                        // Types with no stored entities get no entry, so empty lists never reach
                        // doJob.
                        continue;
                    }
                    toProceed.put(item.getId(), entityUids);
                }
            }
        }

    }

    @Override
    public boolean isIndefinite() {
        return false;
    }
}
