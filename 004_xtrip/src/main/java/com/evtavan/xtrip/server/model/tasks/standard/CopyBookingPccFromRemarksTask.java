/*
 * Copies entry5 of each remark line from getSabreAdditionalCommand1Lines into the booking PCCs of
 * corporate client organizations, and can resume after a stop. toProceed holds the organization
 * uids still pending and count holds the total. toXML writes both and fromXML reads them back, so
 * a restored task carries on with the uids left. doJob fills the set through updateUids when
 * needed, then processes uids in set order and removes each one after handling it.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand1Fnbts;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public class CopyBookingPccFromRemarksTask extends BaseLongRunningTask<Serializable> {
    /**
     * -1 means no run has started yet; doJob then takes the size of the freshly loaded uid set as
     * the total.
     */
    private int count = -1;

    /**
     * Insertion order is kept, so uids are processed and written out in the order storage or the
     * saved state supplied them.
     */
    private final Set<String> toProceed = new LinkedHashSet<>();

    @Override
    public void configure(Serializable configuration) throws Exception {
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.CopyBookingPccFromRemarksTask_description);
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Writes count as a value attribute, then one item element per pending uid, trimmed.
        Element n = XmlUtil.addElement(elm, "count");
        n.setAttribute("value", String.valueOf(count));
        for (String uid : toProceed) {
            n = XmlUtil.addElement(elm, "item");
            n.setAttribute("uid", uid.trim());
        }
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        Element n = XmlUtil.getElement(elm, "count");
        if (n != null) {
            this.count = Integer.parseInt(n.getAttribute("value"));
        }
        // Adds to any uids already held; uids are read back untrimmed.
        for (Element item : XmlUtil.getElements(elm, "item")) {
            toProceed.add(item.getAttribute("uid"));
        }
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("Copying booking pcc from remarks started");
        updateUids();
        if (count == -1) {
            count = toProceed.size();
        }
        // Counts entries handled in an earlier run; for example, count 500 with 120 uids restored
        // gives 380, so progress resumes where it stopped.
        int n = count - toProceed.size();
        byte progress;
        log.debug(String.format(String.format("uids updated, processed: %s, total: %s", String.valueOf(n), String.valueOf(count))));
        Iterator<String> uidIterator = toProceed.iterator();
        while (uidIterator.hasNext()) {
            String uid = uidIterator.next();
            // Returning here leaves the current uid in the set, so a saved state retries it.
            if (isToBeStopped()) {
                log.debug("task is interrupted");
                return;
            }
            n++;
            String organizationTitle = "";
            try {
                EntityContainer<Organization> orgCont = EntityStorage.get().load(Organization.class, uid);
                // continue skips the removal at the end of the loop, so a uid with no container
                // stays pending and is written out again by toXML.
                if (orgCont == null) {
                    continue;
                }
                Organization organization = orgCont.getEntity();
                // The title is used only in error messages; it stays empty if the failure comes
                // before it is read.
                if (organization.getShortName() != null) {
                    organizationTitle = organization.getShortName().getStringValue();
                } else if (organization.getFullName() != null) {
                    organizationTitle = organization.getFullName().getStringValue();
                }
                // Corporate clients with a remarks list are saved even when no line has a
                // non-blank entry5.
                if (organization.getTypes().contains(OrganizationType.CORPORATE_CLIENT)
                        && organization.getSabreAdditionalCommand1Lines() != null) {
                    for (SabreProfileCommand1Fnbts remark : organization.getSabreAdditionalCommand1Lines()) {
                        if ((remark != null) && TextUtil.nonBlank(remark.getEntry5())) {
                            organization.getBookingPccs().add(remark.getEntry5());
                        }
                    }
                    orgCont.getVersionInfo().setDataSource("task");
                    orgCont.getVersionInfo().setVersionNotes("Copying booking pcc from remarks task");
                    EntityStorage.get().save(orgCont, true);
                }
                // For example, n 380 of 500 gives 76, reported only when n is a multiple of ten.
                progress = (byte) (100 * n / count);
                if (n % 10 == 0) {
                    callback.updateProgress(progress);
                }
            } catch (Throwable e) {
                log.error(String.format("unable to copy booking pcc from remarks for Organization %s", organizationTitle), e);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                        Messages.CopyBookingPccFromRemarksTask_failed, e, organizationTitle));
            }
            uidIterator.remove();
        }
        callback.taskFinished();
        log.debug("Copying booking pcc from remarks finished");
    }

    private void updateUids() throws Exception {
        // Storage is queried on a first run or whenever the pending set is empty; a set restored
        // by fromXML that still holds uids is kept as it is.
        if ((count == -1) || toProceed.isEmpty()) {
            LogicalStorage storage = LogicalStorage.get();
            LogicalEntityStorage entityStorage = storage.getEntityStorage();
            List<String> uids = entityStorage.getEntityUids(Organization.class, null, null, true, true, SortOrder.ASC, null);
            toProceed.addAll(uids);
        }
    }
}
