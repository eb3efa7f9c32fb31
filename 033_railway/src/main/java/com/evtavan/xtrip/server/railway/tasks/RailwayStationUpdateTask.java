/*
 * Long-running task that loads every RailwayStation from dictionary storage, saves each one back
 * and reports percent progress through the callback. It takes no configuration, and its XML
 * reading, XML writing and configure methods do nothing.
 */
package com.evtavan.xtrip.server.railway.tasks;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseLongRunningTask;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.Element;

public class RailwayStationUpdateTask extends BaseLongRunningTask<Serializable> {

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.RailwayStationUpdateTaskHandlerName);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
	}

	@Override
	public void toXML(Element elm) throws Exception {
	}

	@Override
	public void configure(Serializable configuration) throws Exception {
	}

	// Saves every railway station again, reporting progress as a percentage.
	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		DictionaryStorage dictionaryService = DictionaryStorage.get();
		// The result of loadAll is cast to a raw Collection so it can be copied into a typed list.
		List<RailwayStation> rwstations = new ArrayList<>((Collection) dictionaryService.loadAll(null, RailwayStation.class));
		// With no stations the loop body never runs, so size() is never used as a zero divisor.
		for(int i=0;i<rwstations.size();i++){
			dictionaryService.save(rwstations.get(i));
			// The multiply comes before the integer divide, so small fractions are not lost.
			// Progress uses i before the current item counts, so 4 stations report 0, 25, 50 and
			// 75, never 100.
			callback.updateProgress((byte)(100*i/rwstations.size()));
		}
	}
}
