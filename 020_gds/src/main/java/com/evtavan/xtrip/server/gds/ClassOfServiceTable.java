/*
 * Keeps a shared, concurrent lookup from an airline reference and a string key to a class of
 * service, and offers maintenance routines over the stored class-of-service code dictionary.
 * fillTable merges entries into the static map, overwriting entries whose keys are already
 * present. cleanAll deletes every class-of-service code held in the dictionary cache through
 * dictionary storage. checkDuplicates scans all codes pairwise and returns readable conflict
 * messages rather than throwing.
 */
package com.evtavan.xtrip.server.gds;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.ClassOfServiceCode;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClassOfServiceTable {

	/**
	 * Concurrency level 2 sizes the map for few concurrent writers; reads never block, so lookups
	 * may run while fillTable is merging.
	 */
	public static final Map<MiscUtil.Pair<DictionaryReference<Airline>, String>, ClassOfService> TABLE = new ConcurrentHashMap<>(1024, 0.75f, 2);

	public static void fillTable(Map<MiscUtil.Pair<DictionaryReference<Airline>, String>, ClassOfService> data) {
		TABLE.putAll(data);
	}

	private static final Logger log = LoggerFactory.getLogger(ClassOfServiceTable.class);

	public static void cleanAll() {
		log.warn("CLEANUP SUBTASK: Do not run repeatedly!");
		Collection<ClassOfServiceCode> list = DictionaryCache.get().getAll(ClassOfServiceCode.class).values();
		// Each deletion is attempted on its own, so one failure is logged and the loop moves on to
		// the next code.
		for (ClassOfServiceCode code : list) {
			try {
				DictionaryStorage.get().delete(code);
			} catch (Exception e) {
				log.error(String.format("Error while cleaning up %s", code), e);
			}
		}
	}

	public static List<String> checkDuplicates() {
		Collection<ClassOfServiceCode> classOfServiceCodes = DictHelper.getAllClassOfServiceCodes();
		List<String> result = new ArrayList<>(classOfServiceCodes.size());

		// Every ordered pair is visited, so each conflict is reported twice, once from each side;
		// codes for airlines {Y,B} and {B,M} under the same airline yield two "Booking class B"
		// messages.
		for (ClassOfServiceCode checkedClassOfServiceCode : classOfServiceCodes) {
			DictionaryReference<Airline> checkedAirline = checkedClassOfServiceCode.getAirline();
			// A missing airline becomes a null code, and StringUtils.equals treats two nulls as
			// equal, so codes without an airline are checked against each other.
			String checkedAirlineCode = checkedAirline == null ? null : checkedAirline.getCode();
			Set<String> checkedBookingClasses = checkedClassOfServiceCode.getCodes();

			for (Iterator<ClassOfServiceCode> matchedClassOfServiceCodeIterator = classOfServiceCodes.iterator(); matchedClassOfServiceCodeIterator.hasNext(); ) {
				ClassOfServiceCode matchedClassOfServiceCode = matchedClassOfServiceCodeIterator.next();

				// Identity check skips comparing an entry with itself while the inner loop walks
				// the same collection again.
				if (matchedClassOfServiceCode == checkedClassOfServiceCode)
					continue;

				DictionaryReference<Airline> matchedAirline = matchedClassOfServiceCode.getAirline();
				String matchedAirlineCode = matchedAirline == null ? null : matchedAirline.getCode();

				if (!StringUtils.equals(matchedAirlineCode, checkedAirlineCode)) {
					continue;
				}

				// Classes of service are compared by reference, not with equals.
				if (matchedClassOfServiceCode.getClassOfService() == checkedClassOfServiceCode.getClassOfService()) {
					result.add(String.format("Service class %s is listed more than once for airline %s", checkedClassOfServiceCode.getClassOfService(), checkedAirlineCode));
				}

				Set<String> matchedBookingClasses = matchedClassOfServiceCode.getCodes();

				for (String checkedBookingClass : checkedBookingClasses) {

					if (matchedBookingClasses.contains(checkedBookingClass)) {
						result.add(String.format("Booking class %s for %s is both %s and %s", checkedBookingClass, checkedAirlineCode, checkedClassOfServiceCode.getClassOfService(), matchedClassOfServiceCode.getClassOfService()));
					}
				}
			}
		}

		return result;
	}
}
