/*
 * Rewrites the access rules of stored ACL entries: for each rule that has property restriction
 * groups, its restriction groups are rebuilt from them by RestrictionsConverter and the entry is
 * saved. The work list of entry uids and the total count are kept in fields and written by toXML.
 * Each uid is dropped once handled, so a stopped task restored with fromXML resumes where it left
 * off. updateUids fills the list on a fresh start.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.restriction.converter.RestrictionsConverter;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.security.acl.entry.AclEntry;
import com.evtavan.xtrip.common.security.acl.rule.AclRule;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.asset.LogicalAssetStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

public class AclEntriesUpdateTask extends BaseLongRunningTask<Serializable> {
	/**
	 * -1 means the total is not yet known; doJob sets it from the first filled list so progress
	 * stays relative to the full run after a resume.
	 */
	private int count = -1;
	/**
	 * Insertion-ordered and duplicate-free; holds the uids still to handle.
	 */
	private final Set<String> toProceed = new LinkedHashSet<>();

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.AclEntriesUpdateTask_description);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		Element countElement = XmlUtil.getElement(elm, "count");
		if (countElement != null) {
			// Items are added to the existing set, and count stays -1 when the element is absent.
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
			// Uids are trimmed on write only.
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
		log.debug("acl entries update started");
		updateUids();
		if (count == -1) {
			count = toProceed.size();
		}
		// Worked example: restored with count 200 and 150 uids left gives processed 50; the next
		// entry makes it 51 and progress 100*51/200 = 25, multiplying first so integer division
		// does not round to 0.
		int processed = count - toProceed.size();
		log.debug(String.format(String.format("uids updated, processed: %s, total: %s", String.valueOf(processed), String.valueOf(count))));
		for (Iterator<String> uidIterator = toProceed.iterator(); uidIterator.hasNext(); ) {
			String uid = uidIterator.next();
			// Stopping returns before taskFinished and before removing the current uid, so it and
			// all later ones stay in toProceed for the next run.
			if (isToBeStopped()) {
				log.debug("task is interrupted");
				return;
			}
			processed++;
			String aclEntryTitle = uid;
			try {
				AclEntry entry = AssetsStorage.get().load(AclEntry.class, uid);
				if (entry == null) {
					continue;
				}
				aclEntryTitle = entry.toString();
				byte progress = (byte) (100 * processed / count);
				log.debug(String.format("processing acl entry %s, %s of %s (%s%%)", aclEntryTitle, String.valueOf(processed), String.valueOf(count), String.valueOf(progress)));
				// Progress is pushed only when processed is a multiple of 10.
				if (processed % 10 == 0) {
					callback.updateProgress(progress);
				}
				boolean save = false;
				for (AclRule rule : entry.getRules()) {
					if (rule.getPropertyRestrictionGroups().size() > 0) {
						log.debug(String.format("processing rule %s", rule));
						rule.getRestrictionGroups().clear();
						rule.getRestrictionGroups().addAll(RestrictionsConverter.toRestrictionGroups(rule.getPropertyRestrictionGroups()));
						save = true;
					}
				}
				// The entry is stored only if at least one rule changed.
				if (save) {
					AssetsStorage.get().save(entry, true);
				}
			} catch (Throwable e) {
				log.error(String.format("unable to update acl entry %s", aclEntryTitle), e);
				callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.AclEntriesUpdateTask_aclEntryUpdateFailed, e, aclEntryTitle));
			}
			// Reached after success or after a caught failure, so a failed entry is reported once
			// and not retried.
			uidIterator.remove();
		}
		callback.taskFinished();
		log.debug("acl entries update finished");
	}

	private void updateUids() throws Exception {
		// A restored run with a known count and pending uids keeps its list; otherwise the uids
		// from a search over AclEntry assets, asking only for the uid property, are added.
		if (count != -1 && !toProceed.isEmpty()) {
			return;
		}
		LogicalAssetStorage assetStorage = LogicalStorage.get().getAssetStorage();
		SearchQuery query = new SearchQuery();
		query.getPreferredProperties().add("uid");
		toProceed.addAll(assetStorage.search(AclEntry.class, query).getData().stream().map(item -> item.getUid()).collect(Collectors.toSet()));
	}
}
