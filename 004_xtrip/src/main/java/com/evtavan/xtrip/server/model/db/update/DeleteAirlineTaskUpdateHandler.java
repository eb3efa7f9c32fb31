/*
 * Closes the airline stored under the dictionary code "АЬ" by clearing its open date, setting a
 * fixed close date and marking the data source before saving; if no such airline is stored,
 * nothing happens.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.GregorianCalendar;

import org.w3c.dom.Element;

/**
 * Закрывает авиакомпанию с кодом "АЬ"
 */
public class DeleteAirlineTaskUpdateHandler implements SetupUpdateHandler {
	@Override
	public void execute(Element command) throws Exception {
		Airline airline = DictionaryStorage.get().load(Airline.class, "АЬ");
		if (airline != null) {
			airline.setOpenDate(null);
			// GregorianCalendar months are zero-based, so 11 means the last month of the year; the
			// time is midnight in the default time zone.
			GregorianCalendar calendar = new GregorianCalendar(2014, 11, 31);
			airline.setCloseDate(calendar.getTime());
			airline.setDataSource("DeleteAirlineTaskUpdateHandler");
			DictionaryStorage.get().save(airline);
		}

	}
}
