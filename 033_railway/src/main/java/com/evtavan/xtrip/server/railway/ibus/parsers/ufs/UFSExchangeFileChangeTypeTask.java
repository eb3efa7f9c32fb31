/*
 * Rewrites the stored type of UFS exchange documents so that each one carries the
 * UFSExchangeDocument class name, as a resumable long-running task. The pending uids live in a
 * concurrent set that fromXML and toXML move to and from item elements. doJob fills the set from
 * storage when it is empty, hands the uid list to MultiThread.execute, and removes each uid whose
 * document it rewrites. A shared atomic counter tracks processed items for progress reports.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocument;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.MultiThread;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseLongRunningTask;

import java.io.Serializable;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

public class UFSExchangeFileChangeTypeTask extends BaseLongRunningTask<Serializable> {

	/**
	 * Pending document uids. This stays null until fromXML or doJob creates it, and it is a
	 * concurrent set because worker lambdas remove entries from it.
	 */
	Set<String> uids = null;

	/**
	 * Processed-item counter shared by all worker lambdas. It is incremented only for uids whose
	 * load, check and save finish without an exception.
	 */
	AtomicInteger n = new AtomicInteger(0);

	@Override
	public void fromXML(Element elm) throws Exception {
		uids = ConcurrentHashMap.newKeySet();
		// Each item element contributes its uid attribute, and duplicate uids collapse into one
		// set entry.
		for (Element element : XmlUtil.getElements(elm, "item")) {
			uids.add(element.getAttribute("uid"));
		}
	}

	@Override
	public void toXML(Element elm) throws Exception {
		if (uids != null) {
			for (String item : uids) {
				Element itemElement = XmlUtil.addElement(elm, "item");
				itemElement.setAttribute("uid", item.trim());
			}
		}
	}

	@Override
	public void configure(Serializable configuration) throws Exception {

	}

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.updateUFSExhcangeFileChangeTypeTaskHandlerName);
	}

	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		EntityStorage storage = EntityStorage.get();
		List<String> uids;

		// An absent or empty set means there is no saved state, so every UFSExchangeDocument uid
		// is fetched from storage in descending order and recorded as pending.
		if (this.uids == null || this.uids.size() == 0) {
			this.uids = ConcurrentHashMap.newKeySet();
			uids = LogicalStorage.get().getEntityStorage().getEntityUids(UFSExchangeDocument.class, null, null, false, true, SortOrder.DESC, null);
			uids.parallelStream().forEach(uid -> this.uids.add(uid));
		} else {
			// MultiThread.execute takes a list, so the set is copied here; later removals from the
			// set do not change this list.
			uids = this.uids.stream().collect(Collectors.toList());
		}

		// The count is fixed before any worker runs. When it is zero the list is empty, so the
		// percentage division below never executes.
		int count = uids.size();
		MultiThread.execute(this.getClass().getName(), 4, 100, uids, argSubset -> {
			argSubset.stream().forEach(uid -> {
				try {
					LogicalStorage.get().authorizeAsSystem();
					EntityContainer<UFSExchangeDocument> container = storage.load(UFSExchangeDocument.class, uid);
					UFSExchangeDocument entity = container.getEntity();
					// Only documents whose type differs are saved and dropped from the pending
					// set; documents that already have the right type stay in it.
					if (!UFSExchangeDocument.class.getName().equals(entity.getType())) {
						entity.setType(UFSExchangeDocument.class.getName());
						storage.save(container, true);
						this.uids.remove(uid);
					}

					int processed = n.incrementAndGet();
					// Integer percentage of work done. For example, 250 uids with 100 processed
					// gives 100*100/250 = 40.
					byte progress = (byte) (100 * processed / count);
					// Progress is reported only on every 100th processed item, so a run with fewer
					// than 100 items sends no update before taskFinished.
					if (processed % 100 == 0) {
						callback.updateProgress(progress);
					}
				} catch (Exception e) {
					log.error(String.format("unable to update ufs document %s", uid), e);
					callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обновлении транзакции {0}", e, uid));
				}

			});
		});
		callback.taskFinished();
	}
}
