/*
 * Synchronises each airline's alliance in the dictionary with the Sabre command response. parse
 * turns the text into an airline-to-alliance map. process compares every cached airline's current
 * alliance with the parsed one through getUpdateResult. Each airline whose alliance differs gets
 * the new reference, or none if it is absent from the response, and is saved with a fixed data
 * source tag.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.airlineAlliances;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineAlliance;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class K9LAStarResponseParser extends BaseProcessor {

	/**
	 * process only tests for UNCHANGED; the other values just name the kind of change.
	 */
	private enum UpdateResult{ADDED, REMOVED, UPDATED, UNCHANGED}
	
	@Override
	public void process(MessageContext ctx) throws Exception {
		String response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
		
		Map<Airline, AirlineAlliance> aaData = parse(response);
		
		Set<Airline> toSave = new HashSet<>();
		
		for (Airline airline: DictionaryCache.get().getAll(Airline.class).values()){
			AirlineAlliance oldAlliance = DictionaryCache.get().resolveReference(airline.getAlliance());
			AirlineAlliance newAlliance = aaData.get(airline);
			UpdateResult updateResult = getUpdateResult(oldAlliance, newAlliance);
			if (updateResult != UpdateResult.UNCHANGED){
				airline.setAlliance(newAlliance == null? null: (DictionaryReference) newAlliance.toReference());
				toSave.add(airline);
			}
		}
		
		// Saving happens only after all comparisons, so a parse or lookup failure earlier leaves
		// nothing saved.
		for (Airline airline: toSave){
			airline.setDataSource("SabreTask-airlineAlliances");
			DictionaryStorage.get().save(airline);
		}
	}

	private static UpdateResult getUpdateResult(AirlineAlliance oldAlliance, AirlineAlliance newAlliance) {
		if (oldAlliance == null) {
			if (newAlliance == null) {
				return UpdateResult.UNCHANGED;
			} else {
				return UpdateResult.ADDED;
			}
		} else {
			if (newAlliance == null) {
				return UpdateResult.REMOVED;
			} else if (oldAlliance.getCode().equals(newAlliance.getCode())) {
				return UpdateResult.UNCHANGED;
			} else {
				return UpdateResult.UPDATED;
			}
		}
	}

	/**
	 * Expects header lines starting with "**  " followed by a two-character alliance code, for
	 * example "**  XY" gives "XY". The lines after a header list that alliance's airline codes
	 * separated by spaces, up to the next header. An unknown code, or an airline listed twice,
	 * throws and aborts the whole update.
	 */
	private Map<Airline, AirlineAlliance> parse(String text) throws Exception {
		BufferedReader br = new BufferedReader(new StringReader(text));
		Map<Airline, AirlineAlliance> result = new HashMap<>();
		try{
			String line;
			AirlineAlliance curAlliance = null;
			while ((line = br.readLine()) != null) {
				if (line.startsWith("**  ")) {
					// A header line must be at least six characters long, otherwise substring
					// throws.
					String curAllianceCode = line.substring(4, 6);
					curAlliance = DictionaryCache.get().findByCode(AirlineAlliance.class, curAllianceCode);
					if (curAlliance == null){
						throw new Exception("unknown airline alliance code: "+curAllianceCode);
					}
				} else if (curAlliance != null) {
					// Splitting on single spaces yields empty tokens for repeated spaces; these are
					// skipped.
					for (String airlineCode: line.split(" ")){
						if (airlineCode.isEmpty()){
							continue;
						}
						Airline airline = DictionaryCache.get().findByCode(Airline.class, airlineCode);
						if (airline == null){
							throw new Exception("unknown airline code: "+airlineCode);
						}
						// This also rejects an airline repeated within the same alliance, because
						// only the key's presence is checked.
						if (result.containsKey(airline)){
							throw new Exception(String.format("airline %s in multiple alliances: %s and %s", 
									airline.getCode(), result.get(airline).getCode(), curAlliance.getCode()));
						}
						result.put(airline, curAlliance);
					}
				} else {
					log.warn("ignored line (no current alliance and line doesn't start with '**  '): "+line);
				}
			}
		} finally{
			// The reader is closed in finally even when a lookup throws.
			br.close();
		}
		return result;
	}

}
