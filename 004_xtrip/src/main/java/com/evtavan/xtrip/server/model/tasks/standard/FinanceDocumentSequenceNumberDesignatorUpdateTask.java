/*
 * For every template document that carries a finance-document-type metadata value, finds the
 * sequence-number record whose designator is that template's uid. The record is renamed to the
 * document type, or deleted if the type is already covered. The queue of template uids is saved
 * and restored through toXML and fromXML. updateUids fills it only when it is empty. Entries are
 * not removed during the run, so a restored task walks its whole saved list again. The processed
 * list is local to doJob, so which record keeps a type depends on the uid order within one run.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumbers;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.w3c.dom.Element;

public class FinanceDocumentSequenceNumberDesignatorUpdateTask extends BaseLongRunningTask<Serializable> {

    /**
     * Holds the template document uids to visit, in load order with duplicates dropped.
     */
    final Set<String> toProceed = new LinkedHashSet<String>();

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.FinanceDocumentSequenceNumberDesignatorUpdateTask_updateDesignator);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        for (Element element : XmlUtil.getElements(elm, "item")) {
            toProceed.add(element.getAttribute("uid"));
        }
    }

    @Override
    public void toXML(Element elm) throws Exception {
        for (String item : toProceed) {
            Element itemElement = XmlUtil.addElement(elm, "item");
            itemElement.setAttribute("uid", item.trim());
        }
    }

    @Override
    public void configure(Serializable value) throws Exception {
    }

    @Override
    public boolean isIndefinite() {
        return false;
    }

    volatile AtomicInteger n = new AtomicInteger(0);

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("finance document sequence number designator update started");
        updateUids();
        // count is the queue size, which is at least 1 whenever the loop body runs, so the
        // progress division always has a non-zero divisor.
        int count = toProceed.size();
        log.debug(String.format("uids updated, remains " + count));
        DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, null);
        int n = 0;
        // Holds the document types that have already had a sequence renamed to them during this
        // run.
        List<String> processed = new ArrayList<String>();
        for (String item : toProceed) {
            if (isToBeStopped()) {
                log.debug("task is interrupted");
                return;
            }
            n++;
            String templateDocumentTitle = item;
            try {
                EntityContainer<TemplateDocument> templateDocumentContainer = EntityStorage.get().load(TemplateDocument.class, item);
                TemplateDocument templateDocument = templateDocumentContainer.getEntity();
                templateDocumentTitle = templateDocument.toString();
                // For example, the 3rd of 8 templates gives 37 percent; the callback is updated
                // only on even positions.
                byte progress = (byte) ((100 * n) / count);
                log.debug(String.format("processing template document %s, %s of %s (%s%%)", templateDocumentTitle, n, count, progress));
                if (n % 2 == 0) {
                    callback.updateProgress(progress);
                }
                // A template whose document-type metadata is blank is passed over without touching
                // any sequence.
                String documentType = ProfileHelper.findMetadataStringByCode(templateDocument.getMetadata(), MetadataKey.KEY_FINANCE_DOCUMENT_TYPE.name());
                if (!TextUtil.isBlank(documentType)) {
                    // A template's sequence is found by the designator property matching the
                    // template container's uid.
                    SequenceNumbers sequenceNumber = AssetsStorage.get().find(SequenceNumbers.class, SequenceNumbers.Property.designator.name(), templateDocumentContainer.getUid());
                    if (sequenceNumber != null) {
                        // The first sequence found for a type is renamed to that type, unless a
                        // sequence of that designator exists already, e.g. from an earlier run;
                        // other sequences of the same type are deleted, so order of the uid list
                        // decides which one survives.
                        if (!processed.contains(documentType) && AssetsStorage.get().find(SequenceNumbers.class, SequenceNumbers.Property.designator.name(), documentType) == null) {
                            processed.add(documentType);
                            sequenceNumber.setDesignator(documentType);
                            AssetsStorage.get().save(sequenceNumber);
                        } else {
                            AssetsStorage.get().delete(sequenceNumber);
                        }
                    }
                }
            } catch (Throwable e) {
                // A failure is logged and reported as an error event naming the template, or its
                // uid if it could not be loaded, and processing goes on with the next uid.
                log.error(String.format("unable to update sequence number designator for %s", templateDocumentTitle), e);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обновлении ключа нумерации для {0}", e, templateDocumentTitle));
            }
        }
        callback.taskFinished();
        log.debug("finance document sequence number designator update finished");
    }

    private void updateUids() throws Exception {
        // A restored non-empty queue is used as is; only an empty one triggers a fresh load of all
        // TemplateDocument uids.
        if (!toProceed.isEmpty()) {
            return;
        }
        List<String> uids = LogicalStorage.get().getEntityStorage().getEntityUids(TemplateDocument.class, null, null, true, true, SortOrder.DESC, null);
        toProceed.addAll(uids);
    }
}
