/*
 * Passes every FinanceDocumentSettings of each organization through the task-process handlers
 * registered under a fixed key. Only organizations where at least one handler reported a change
 * are saved. The run can be resumed: count holds the total and toProceed the uids still to do, and
 * both are saved and restored through toXML and fromXML. doJob refills the queue through
 * updateUids. It then handles the uids in order and drops each one after its attempt, whether it
 * succeeded or failed. A stop request returns before the next uid, without calling taskFinished.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.TaskProcessHandler;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public class FinanceDocumentSettingsBillingItemsSettingsUpdateTask extends BaseLongRunningTask<Serializable> {
    /**
     * Holds -1 before the first run, and after that the queue size when the run began. It is used
     * with the remaining size to number the organizations.
     */
    private int count = -1;
    /**
     * Holds the organization uids still to update, in load order, shrinking as each is handled.
     */
    private final Set<String> toProceed = new LinkedHashSet<String>();

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.FinanceDocumentSettingsBillingItemsSettingsUpdateTask_description);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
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
        log.debug("billinmg items settings update started");
        updateUids();
        if (count == -1) {
            count = toProceed.size();
        }
        // With count 300 and 120 uids left, n starts at 180, so numbering and progress continue
        // from the earlier run.
        int n = count - toProceed.size();
        log.debug(String.format(String.format("uids updated, processed: %s, total: %s", n, count)));
        ServerHandlersRegistry registry=Environment.getPublished(ServerHandlersRegistry.class);
        // The handler list is fetched once and applied to every settings object of every
        // organization. An empty list means nothing is ever saved.
        List<TaskProcessHandler<BaseEntity>> handlers = registry.findTaskProcessHandler("finance-document-settings-billing-items-settings-update-task-process-handler");
        for (Iterator<String> uidIterator = toProceed.iterator(); uidIterator.hasNext(); ) {
            String uid = uidIterator.next();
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
                // For example, n 185 of 300 gives 61 percent; the callback is updated only on
                // multiples of ten.
                byte progress = (byte) ((100 * n) / count);
                log.debug(String.format("processing organization %s, %s of %s (%s%%)", organizationTitle, n, count, progress));
                if (n % 10 == 0) {
                    callback.updateProgress(progress);
                }
                boolean save = false;
                for (FinanceDocumentSettings financeDocumentSettings : organization.getFinanceDocumentProperties().getFinanceDocumentsSettings()) {
                    // Every handler runs on every settings object even after an earlier one
                    // reported a change. One true result is enough to save the organization.
                    for (TaskProcessHandler<BaseEntity> handler : handlers) {
                        boolean processed = handler.process(financeDocumentSettings);
                        if (processed) {
                            save = true;
                        }
                    }
                }
                if (save) {
                    EntityStorage.get().save(organizationContainer, true);
                }
            } catch (Throwable e) {
                log.error(String.format("unable to update billing items settings of organization file %s", organizationTitle), e);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.FinanceDocumentSettingsBillingItemsSettingsUpdateTask_billingItemSettingsUpdateFailed, e, organizationTitle));
            }
            // The uid is dropped even after a failure, so a resumed run does not retry it.
            uidIterator.remove();
        }
        callback.taskFinished();
        log.debug("billing items settings update finished");
    }

    private void updateUids() throws Exception {
        // The load is skipped only when a total is already known and the restored queue still has
        // uids. In every other case all Organization uids are appended in descending order.
        if (count != -1 && !toProceed.isEmpty()) {
            return;
        }
        LogicalStorage storage = LogicalStorage.get();
        LogicalEntityStorage entityStorage = storage.getEntityStorage();
        List<String> uids = entityStorage.getEntityUids(Organization.class, null, null, true, true, SortOrder.DESC, null);
        toProceed.addAll(uids);
    }

}
