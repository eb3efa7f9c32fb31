/*
 * Assigns a blank owner organization to each BlankType dictionary entry that has none, based on
 * its vendor airline. doJob loads every BlankType entry and skips, with a warning, those that
 * already have an owner. It reports an error for those with no airline or with no blank owner
 * found by ProfileDao. Otherwise it sets the first owner found, warning when there is more than
 * one, and saves the entry. Failures are reported per entry, and DictionaryCache.check runs once
 * after the loop.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;

public class BlankTypeMigrationTask extends BaseLongRunningTask<Serializable> {

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.BlankTypeMigrationTask_replacingAirlinesToOwnerBlank);
	}

	/**
	 * No state is serialized, because each run works from the stored dictionary.
	 */
	@Override
	public void fromXML(Element elm) throws Exception {
	}

	@Override
	public void toXML(Element elm) throws Exception {
	}

	@Override
	public void configure(Serializable value) throws Exception {
	}

	/**
	 * doJob never calls updateProgress, so the task reports no percentage.
	 */
	@Override
	public boolean isIndefinite() {
		return true;
	}

	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		log.debug("migration started");
		// Loads all BlankType entries from the standard dictionary storage with an empty filter
		// set.
		Collection<? extends BaseDictionary> result = LogicalStorage.get().getStandardDictionaryStorage().loadAll(null, BlankType.class, Collections.emptySet());
		log.debug("dictionaries loaded");
		for (BaseDictionary dict : result) {
			BlankType blankType = (BlankType) dict;
			log.debug("updating blank type " + blankType.toString());
			try {
				// Entries that already have an owner are skipped, so running the task again leaves
				// updated entries unchanged.
				if (blankType.getBlankOwner() != null) {
					callback.addEvent(null, SystemHelper.createMessage(MessageType.WARNING, Messages.BlankTypeMigrationTask_blankTypeUpdated, blankType.toString()));
					log.debug("already updated");
					continue;
				}
				DictionaryReference<Airline> ref = blankType.getVendor();
				if (ref == null) {
					callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.BlankTypeMigrationTask_blankTypeNotDefineAirline, blankType
							.toString()));
					log.debug("airline is absent");
					continue;
				}
				// Organizations acting as blank owners for this airline. With none, the entry
				// stays without an owner and an error event is added.
				List<EntityContainer<Organization>> ctrs = ProfileDao.getBlankOwnersByAirline(ref);
				if (ctrs.isEmpty()) {
					callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.BlankTypeMigrationTask_errorUpdateTypeBlank, blankType
							.toString(), blankType.getVendor()));
					log.debug("no blankowner found");
					continue;
				}
				// The first organization is always used. When there are several, a warning names
				// the one chosen.
				EntityReference<Organization> boref = ctrs.get(0).toReference();
				if (ctrs.size() != 1) {
					callback.addEvent(null, SystemHelper.createMessage(MessageType.WARNING, Messages.BlankTypeMigrationTask_updateErrorTypeFormForAirline,
							blankType.toString(), blankType.getVendor(), boref.toString()));
					log.debug("few blankowner found, used " + boref);
				}
				blankType.setBlankOwner(boref);
				// Each entry is saved as soon as it is updated, so a failure later in the loop
				// does not undo earlier saves.
				LogicalStorage.get().getStandardDictionaryStorage().save(blankType);
				callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, Messages.BlankTypeMigrationTask_formTypeHasBeenUpdated, blankType
						.toString(), boref.toString()));
				log.debug("updated");
			} catch (Throwable e) {
				log.error("exception", e);
				callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.BlankTypeMigrationTask_updateErrorTypeForm, e, blankType
						.toString()));
			}
		}
		// Runs once after the loop, whether or not any entry was saved.
		DictionaryCache.get().check();
		callback.taskFinished();
		log.debug("migration finished");
	}
}
