/*
 * Migrates stored worklogs by filling an empty types set from the single type and the cashier
 * flag, and by copying the agency from the worklog's sales point when the worklog has none; only
 * changed worklogs are saved. The pending uid queue and the total count are written to and read
 * from XML. doJob removes each uid once it is handled, so a restored task resumes with the
 * remaining uids and keeps its earlier total for progress. When count is still -1 or the queue is
 * empty, updateUids first loads the uids of all worklogs.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Worklog;
import com.evtavan.xtrip.common.search.SortOrder;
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

public class WorklogsUpdateTask extends BaseLongRunningTask<Serializable> {
	/**
	 * Total number of worklogs for the run; -1 means not yet known. It is set from the queue size
	 * on the first doJob and then preserved through XML.
	 */
	private int count = -1;
	/**
	 * Insertion order keeps the descending order returned by storage, and the set drops duplicate
	 * uids.
	 */
	private final Set<String> toProceed = new LinkedHashSet<String>();

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.WorklogsUpdateTask_description);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		Element e = XmlUtil.getElement(elm, "count");
		// Without a count element the value stays -1, so doJob treats the run as new.
		if (e != null)
			count = Integer.parseInt(e.getAttribute("value"));
		for (Element e1 : XmlUtil.getElements(elm, "item"))
			toProceed.add(e1.getAttribute("uid"));
	}

	@Override
	public void toXML(Element elm) throws Exception {
		Element e = XmlUtil.addElement(elm, "count");
		e.setAttribute("value", String.valueOf(count));
		for (String uid : toProceed) {
			Element e1 = XmlUtil.addElement(elm, "item");
			e1.setAttribute("uid", uid.trim());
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
		log.debug("worklogs update started");
		updateUids();
		if (count == -1)
			count = toProceed.size();
		// Number already handled before this run; for example, count 100 with 60 uids left gives n
		// = 40.
		int n = count - toProceed.size();
		log.debug(String.format(String.format("uids updated, processed: %s, total: %s", String.valueOf(n), String.valueOf(count))));
		Iterator<String> it = toProceed.iterator();
		while (it.hasNext()) {
			String uid = it.next();
			// Checked before each uid; returning here leaves the current uid queued and skips
			// taskFinished.
			if (isToBeStopped()) {
				log.debug("task is interrupted");
				return;
			}
			n++;
			String worklogName = uid;
			try {
				EntityContainer<Worklog> worklogContainer = EntityStorage.get().load(Worklog.class, uid);
				if (worklogContainer == null)
					continue;
				Worklog worklog = worklogContainer.getEntity();
				worklogName = worklog.toString();
				// Integer arithmetic truncates, so n = 45 and count = 200 gives 4500 / 200 = 22;
				// the result never exceeds 100, so the byte cast keeps it.
				byte percentComplete = (byte) (100 * n / count);
				log.debug(String.format("processing worklog %s, %s of %s (%s%%)", worklogName, String.valueOf(n), String.valueOf(count), String.valueOf(percentComplete)));
				// Progress is pushed only on every tenth worklog, while the debug log line is
				// written for each one.
				if (n % 10 == 0)
					callback.updateProgress(percentComplete);
				boolean toSave = false;
				// Types are derived only when the set is empty, so existing type lists are left
				// untouched; both the old type and CASHIER_CLERK can be added.
				if (worklog.getTypes().size() == 0) {
					if (worklog.getType() != null) {
						worklog.getTypes().add(worklog.getType());
						toSave = true;
					}
					if (worklog.isCashier()) {
						worklog.getTypes().add(PersonType.CASHIER_CLERK);
						toSave = true;
					}
				}
				// The agency is inherited from the resolved sales point only when the sales point
				// has one.
				if (worklog.getAgency() == null) {
					EntityContainer<SalesPoint> salesPointContainer = EntityStorage.get().resolve(worklog.getSalesPoint());
					if (salesPointContainer != null) {
						SalesPoint salesPoint = salesPointContainer.getEntity();
						if (salesPoint.getAgency() != null) {
							worklog.setAgency(salesPoint.getAgency());
							toSave = true;
						}
					}
				}
				// Unchanged worklogs are not written back.
				if (toSave)
					EntityStorage.get().save(worklogContainer, true);
			} catch (Throwable e) {
				log.error(String.format("unable to update worklog %s", worklogName), e);
				callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.WorklogsUpdateTask_worklogUpdateFailed, e, worklogName));
			}
			// Removal happens after handling, so the saved state holds only unhandled uids.
			it.remove();
		}
		callback.taskFinished();
		log.debug("worklogs update finished");
	}

	private void updateUids() throws Exception {
		// Reloads on a fresh task or an empty queue; a restored task with pending uids keeps its
		// own queue.
		if (count == -1 || toProceed.isEmpty()) {
			LogicalStorage storage = LogicalStorage.get();
			LogicalEntityStorage entityStorage = storage.getEntityStorage();
			List<String> uids = entityStorage.getEntityUids(Worklog.class, null, null, true, true, SortOrder.DESC, null);
			toProceed.addAll(uids);
		}
	}
}
