/*
 * Turns a VendorCodesRS response into a map from (airline, class code) to class of service and
 * hands it to ClassOfServiceTable.fillTable. Each row's first three columns are read as class
 * code, airline code and description. The airline is resolved by any code as of now, and the
 * description is matched against the spell variants of every SabreClassOfServiceSpellVariants
 * dictionary entry. Rows with an unknown airline, a blank class code or an unmatched description
 * are skipped. Unknown airlines and descriptions are gathered and logged once, as warnings, after
 * all rows.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.classOfService;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.ClassOfServiceCode;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.SabreClassOfServiceSpellVariants;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ClassOfServiceTable;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.VendorCodesRS;

import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class VendorCodesRSParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		VendorCodesRS response = (VendorCodesRS)ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		// Optional; when it equals a row's airline code, that raw row is logged tab-separated.
		String dumpAirlineMapping = (String)ctx.getObject("debug.dump_airline_mapping");
		Date currentDate = new Date();
		Map<String,SabreClassOfServiceSpellVariants> map = DictionaryCache.get().getAll(SabreClassOfServiceSpellVariants.class);
		// A row with a blank airline code is keyed with a null airline reference. A later row with
		// the same pair overwrites the earlier class.
		Map<MiscUtil.Pair<DictionaryReference<Airline>,String>, ClassOfService> data = new HashMap<>();
		Set<String> missingAirlines = new HashSet<>();
		Set<String> missingDescriptions = new HashSet<>();

		for (VendorCodesRS.Table table: response.getTableList()) {
			for (VendorCodesRS.Table.Row row: table.getRowList()) {
				// Each row must carry at least three columns, or these get calls throw.
				String classCode = row.getColumnList().get(0).getText();
				String airlineCode = row.getColumnList().get(1).getText();
				String description = row.getColumnList().get(2).getText();
				if (dumpAirlineMapping!=null && dumpAirlineMapping.equals(airlineCode)) {
					log.info(classCode + '\t'+airlineCode + '\t' + description);
				}
				// airline
				Airline airline = null;
				// A blank airline code skips the lookup and leaves the airline null rather than
				// skipping the row.
				if (!StringUtils.isBlank(airlineCode)) {
					airline = DictHelper.findAirlineByAnyCode(airlineCode, currentDate);
					if (airline==null) {
						missingAirlines.add(airlineCode);
						continue;
					}
				}
				if (StringUtils.isBlank(classCode)) {
					log.warn("No class code provided for airline "+airlineCode);
					continue;
				}
				// class of service
				ClassOfService classOfService = null;
				EnumSet<ClassOfService> duplicateDescriptionClasses = null;
				// When several entries contain the description, the first in the map's iteration
				// order wins and the others are only reported in the warning below.
				for (SabreClassOfServiceSpellVariants var: map.values()) {
					if (var.getSpellVariants().contains(description)) {
						if (classOfService==null) {
							classOfService = var.getClassOfService();
						} else if (duplicateDescriptionClasses==null) {
							duplicateDescriptionClasses = EnumSet.of(classOfService, var.getClassOfService());
						} else {
							duplicateDescriptionClasses.add(var.getClassOfService());
						}
					}
				}
				if (classOfService==null) {
					// A null description is skipped without being listed as missing.
					if (description!=null) {
						missingDescriptions.add(description);
					}
					continue;
				}
				if (duplicateDescriptionClasses!=null) {
					log.warn("Description "+description+" was found for more than one class: "+StringUtils.join(duplicateDescriptionClasses, ','));
				}

				ClassOfServiceCode code = new ClassOfServiceCode();
				AirlineReference airlineRef = airline==null?null:airline.toReference();
				code.setAirline(airlineRef);
				code.setClassOfService(classOfService);
				code.setCode(classCode);
				data.put(new MiscUtil.Pair<>(airlineRef, classCode), classOfService);
			}
		}
		// Called once after all tables, with whatever rows survived, possibly none.
		ClassOfServiceTable.fillTable(data);
		if (!missingAirlines.isEmpty()) {
			log.warn("Missing airlines: " + StringUtils.join(missingAirlines, ','));
		}
		if (!missingDescriptions.isEmpty()) {
			log.warn("Missing class descriptions: " + StringUtils.join(missingDescriptions,','));
		}
	}
}
