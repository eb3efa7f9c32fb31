/*
 * Adds a "THE SAME NAMES ... NOT A DUPE" OSI for each group of passengers whose name numbers share
 * the same text before the first dot. Name numbers from the NAME_NUMBERS context map are grouped
 * by that prefix, and groups of one are dropped. Each group that remains becomes one YY OSI with
 * no name number in the request's service list.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.google.common.base.Function;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;

public class PassengerDetailsAddNotADupeProcessor extends BaseProcessor {

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {

		Map<String, String> nameNumbers = (Map<String, String>) ctx.getMandatoryObject (IBusGdsSabreContextKeys.NAME_NUMBERS);

		// Groups values by the text before the first '.', so "1.1" and "1.2" both fall under "1".
		// Each value must contain a '.', because otherwise indexOf gives -1 and substring(0, -1)
		// throws.
		Multimap<String, String> mmap = Multimaps.index(nameNumbers.values(), new Function<String, String>() {
			@Override
			public String apply(String nameNumber) {
				return nameNumber.substring(0, nameNumber.indexOf('.'));
			}
		});

		List<String> paxStrings=new ArrayList<String>();
		// Keys are ordered as strings, so "10" comes before "2".
		for (String key : new TreeSet<String>(mmap.keySet())) {	// сортируем
			Collection<String> value = mmap.get(key);
			if (value.size() > 1) {
				List<String> sortedValue = new ArrayList<String>(value);
				Collections.sort(sortedValue);
				// For example, values 1.2 and 1.1 sort to [1.1, 1.2] and join to "PAX1.1-PAX1.2".
				// The OSI text is then "THE SAME NAMES PAX1.1-PAX1.2. NOT A DUPE".
				paxStrings.add ("PAX" + StringUtils.join(sortedValue, "-PAX"));
			}
		}
		// When no group has two or more passengers, the request payload is never read and nothing
		// is added.
		if (paxStrings.isEmpty())
			return;

		PassengerDetailsRQ request = (PassengerDetailsRQ) ctx.getMandatoryObject (IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
		Flight flight = (Flight) ctx.getMandatoryObject (IBusGdsContextKeys.FLIGHT);

		for (String paxString:paxStrings) {
			StringBuilder sb=new StringBuilder();
			sb.append("THE SAME NAMES ");
			sb.append(paxString);
			sb.append(". NOT A DUPE");
			PassengerDetailsHelper.addOsi ("YY", null, sb.toString(),
					request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
		}
	}
}
