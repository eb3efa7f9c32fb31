/*
 * Migrates each organization's legacy finance-document data (the set of enabled document types and
 * the per-type custom settings) into a list holding one FinanceDocumentSettings per
 * FinanceDocumentType. The run can be resumed: count holds the total and toProceed the uids still
 * to do, and toXML and fromXML save and restore both. On a fresh run doJob first fills the queue
 * through updateUids. It then loads, converts and saves each organization, and drops its uid from
 * the queue whether it succeeded or failed. A stop request ends the loop before the next uid, and
 * the remaining queue is left for a later run.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ManagerType;
import com.evtavan.xtrip.common.model.dict.PersonPosition;
import com.evtavan.xtrip.common.model.dict.PersonPositionReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentCustomSettings;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Signature;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public class FinanceDocumentCustomSettingsMigrationTask extends BaseLongRunningTask<Serializable> {
    /**
     * Holds -1 until a run has started, and after that the size of the queue when the run started.
     * The number already done is derived from it as count minus the remaining queue size.
     */
    private int count = -1;
    /**
     * Holds the organization uids still to migrate, in the order they were loaded, with duplicates
     * dropped. Entries are removed one by one as they are handled.
     */
    private final Set<String> toProceed = new LinkedHashSet<String>();

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.FinanceDocumentCustomSettingsMigrationTask_description);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Without a count element, count stays -1, so doJob treats the restored task as a fresh
        // run.
        Element countElement = XmlUtil.getElement(elm, "count");
        if (countElement != null) {
            count = Integer.parseInt(countElement.getAttribute("value"));
        }
        for (Element itemElement : XmlUtil.getElements(elm, "item")) {
            toProceed.add(itemElement.getAttribute("uid"));
        }
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The count element is always written, even while it is still -1, so a restored task keeps
        // the same fresh-or-resumed state.
        Element countElement = XmlUtil.addElement(elm, "count");
        countElement.setAttribute("value", String.valueOf(count));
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

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("finance documents custom settings migration started");
        updateUids();
        if (count == -1) {
            count = toProceed.size();
        }
        // The loop resumes from the number already done: with count 200 and 150 uids left, n
        // starts at 50 and the next organization is reported as 51.
        int n = count - toProceed.size();
        log.debug(String.format(String.format("uids updated, processed: %s, total: %s", n, count)));
        DictionaryCache dictionaryCache = DictionaryCache.get();
        // The positions are looked up by the codes of the DIRECTOR and CHIEF_ACCOUNTANT manager
        // types. Either lookup may return nothing, which leaves its reference null.
        PersonPosition directorPosition = dictionaryCache.findByCode(PersonPosition.class, ManagerType.DIRECTOR.name());
        PersonPosition chiefAccountantPosition = dictionaryCache.findByCode(PersonPosition.class, ManagerType.CHIEF_ACCOUNTANT.name());
        PersonPositionReference directorPositionReference = directorPosition != null ? directorPosition.toReference() : null;
        PersonPositionReference chiefAccountantPositionReference = chiefAccountantPosition != null ? chiefAccountantPosition.toReference() : null;
        for (Iterator<String> uidIterator = toProceed.iterator(); uidIterator.hasNext(); ) {
            String uid = uidIterator.next();
            // The check runs before each uid, so a stop leaves the current uid queued and skips
            // taskFinished.
            if (isToBeStopped()) {
                log.debug("task is interrupted");
                return;
            }
            n++;
            String organizationTitle = uid;
            try {
                EntityContainer<Organization> organizationContainer = EntityStorage.get().load(Organization.class, uid);
                if (organizationContainer == null) {
                    continue;
                }
                Organization organization = organizationContainer.getEntity();
                organizationTitle = organization.toString();
                // Progress is a whole percentage of count, for example n 51 of 200 gives 25.
                byte progress = (byte) ((100 * n) / count);
                log.debug(String.format("processing organization %s, %s of %s (%s%%)", organizationTitle, n, count, progress));
                // Progress is pushed to the callback only on every tenth organization, while every
                // one is logged.
                if (n % 10 == 0) {
                    callback.updateProgress(progress);
                }
                List<FinanceDocumentSettings> updatedSettings = new ArrayList<FinanceDocumentSettings>();
                // One settings object is built per document type. Existing settings of that type
                // are reused (the first match wins), and a new one is created when none exists.
                // Entries with a null or duplicate type are not carried into updatedSettings and
                // vanish when the list is replaced.
                for (FinanceDocumentType type : FinanceDocumentType.values()) {
                    FinanceDocumentSettings settings = null;
                    for (FinanceDocumentSettings sourceSettings : organization.getFinanceDocumentProperties().getFinanceDocumentsSettings()) {
                        if (sourceSettings.getType() != null && sourceSettings.getType().equals(type)) {
                            settings = sourceSettings;
                            break;
                        }
                    }
                    if (settings == null) {
                        settings = new FinanceDocumentSettings();
                        settings.setType(type);
                    }
                    // useDocument comes from whether the type is in the legacy enabled-type set,
                    // whatever the custom settings say.
                    settings.setUseDocument(organization.getFinanceDocumentProperties().getFinDocTypeSet().contains(type));
                    for (FinanceDocumentCustomSettings sourceCustomSettings : organization.getFinanceDocumentProperties().getFinDocCustomSettings())
                        if (sourceCustomSettings.getType() != null && sourceCustomSettings.getType().equals(type)) {
                            // An inactive custom entry changes nothing beyond useDocument. For an
                            // active one, the VAT, fee and facsimile flags are always copied,
                            // while the template and stamp are copied only when they are non-null,
                            // so existing values survive.
                            if (sourceCustomSettings.isActive()) {
                                settings.setUseSettings(sourceCustomSettings.isActive());
                                if (sourceCustomSettings.getTemplate() != null) {
                                    settings.setTemplate(sourceCustomSettings.getTemplate());
                                }
                                settings.setIncludeVat(sourceCustomSettings.isIncludeVAT());
                                settings.setIncludeFees(sourceCustomSettings.isIncludeClientFees());
                                settings.setUseFacsimile(sourceCustomSettings.isAllowStamp());
                                // The legacy chief signature goes to the director position and the
                                // main-booker signature to the chief accountant position. The
                                // first existing signature per position is reused before a new one
                                // is added.
                                if (sourceCustomSettings.getChiefSignature() != null || sourceCustomSettings.getMainBookerSignature() != null) {
                                    Signature directorSignature = null;
                                    Signature chiefAccountantSignature = null;
                                    if (directorPositionReference != null || chiefAccountantPositionReference != null) {
                                        for (Signature signature : settings.getSignatures()) {
                                            if (directorSignature == null && signature.getPosition() != null && signature.getPosition().equals(directorPositionReference)) {
                                                directorSignature = signature;
                                            }
                                            if (chiefAccountantSignature == null && signature.getPosition() != null && signature.getPosition().equals(chiefAccountantPositionReference)) {
                                                chiefAccountantSignature = signature;
                                            }
                                            if (directorSignature != null && chiefAccountantSignature != null) {
                                                break;
                                            }
                                        }
                                    }
                                    if (sourceCustomSettings.getChiefSignature() != null) {
                                        if (directorSignature == null) {
                                            directorSignature = new Signature();
                                            directorSignature.setPosition((DictionaryReference) directorPositionReference);
                                            settings.getSignatures().add(directorSignature);
                                        }
                                        directorSignature.setSignature(sourceCustomSettings.getChiefSignature());
                                    }
                                    if (sourceCustomSettings.getMainBookerSignature() != null) {
                                        if (chiefAccountantSignature == null) {
                                            chiefAccountantSignature = new Signature();
                                            chiefAccountantSignature.setPosition((DictionaryReference) chiefAccountantPositionReference);
                                            settings.getSignatures().add(chiefAccountantSignature);
                                        }
                                        chiefAccountantSignature.setSignature(sourceCustomSettings.getMainBookerSignature());
                                    }
                                }
                                if (sourceCustomSettings.getStamp() != null) {
                                    settings.setStamp(sourceCustomSettings.getStamp());
                                }

                            }
                            // Only the first custom entry of a matching type is read, whether it
                            // is active or not.
                            break;
                        }
                    updatedSettings.add(settings);
                }
                // The rebuilt list replaces the old one, and both legacy collections are emptied,
                // so the data now lives only in the per-type settings.
                organization.getFinanceDocumentProperties().getFinanceDocumentsSettings().clear();
                organization.getFinanceDocumentProperties().getFinanceDocumentsSettings().addAll(updatedSettings);
                organization.getFinanceDocumentProperties().getFinDocTypeSet().clear();
                organization.getFinanceDocumentProperties().getFinDocCustomSettings().clear();
                EntityStorage.get().save(organizationContainer, true);
            } catch (Throwable e) {
                log.error(String.format("unable to migrate finance documents custom settings of organization file %s", organizationTitle), e);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.FinanceDocumentCustomSettingsMigrationTask_financeDocumentCustomSettingsMigrationFailed, e, organizationTitle));
            }
            // Removal happens after the try block, so an organization that failed is not retried
            // on a resumed run.
            uidIterator.remove();
        }
        // taskFinished is reached only when the whole queue has been walked without a stop.
        callback.taskFinished();
        log.debug("finance documents custom settings migration finished");
    }

    private void updateUids() throws Exception {
        // Uids are loaded only on a fresh run; once a total is known, the restored queue is used
        // as is, even when it is empty.
        if (count != -1) {
            return;
        }
        LogicalStorage storage = LogicalStorage.get();
        LogicalEntityStorage entityStorage = storage.getEntityStorage();
        // Loads every Organization uid in descending sort order and appends them to the queue.
        List<String> uids = entityStorage.getEntityUids(Organization.class, null, null, true, true, SortOrder.DESC, null);
        toProceed.addAll(uids);
    }

}
