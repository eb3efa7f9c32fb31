/*
 * Builds one command string per usable additional command line configured on the client and on the
 * agency named in the sales context. Client lines come first, then agency lines, and the result
 * keeps that order. Each line yields a part from its first four entries, a part from its fifth
 * entry, both joined, or nothing, in which case it is skipped.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation.remarks;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand1Fnbts;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class FnbtsSabreCommandTargetsProvider extends BaseTargetsProvider<String> {

	@Override
	public Collection<String> getTargets(MessageContext ctx) throws Exception {
		SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
		Organization client = EntityStorage.get().resolve(salesContext.getClient()).getEntity();
		Organization agency = EntityStorage.get().resolve(salesContext.getAgency()).getEntity();
		List<SabreProfileCommand1Fnbts> fnbtsLines = new ArrayList<SabreProfileCommand1Fnbts>();
		fnbtsLines.addAll(client.getSabreAdditionalCommand1Lines());
		fnbtsLines.addAll(agency.getSabreAdditionalCommand1Lines());
		if (fnbtsLines.isEmpty()) {
			return Collections.emptyList();
		} else {
			StringBuilder sb = new StringBuilder(3 * 16);
			List<String> result = new ArrayList<String>(fnbtsLines.size() << 1);
			for (SabreProfileCommand1Fnbts fnbtsLine : fnbtsLines) {
				// The first part needs all four entries non-blank; the second needs only entry 5,
				// so entries 1 to 4 set with 5 blank give just the FNBTS part.
				boolean isFirstValid = !StringUtils.isBlank(fnbtsLine.getEntry1()) && !StringUtils.isBlank(fnbtsLine.getEntry2()) && !StringUtils.isBlank(fnbtsLine.getEntry3()) && !StringUtils.isBlank(fnbtsLine.getEntry4());
				boolean isSecondValid = !StringUtils.isBlank(fnbtsLine.getEntry5());
				if (isFirstValid) {
					sb.append("FNBTS-");
					sb.append(fnbtsLine.getEntry1());
					sb.append('/');
					sb.append(fnbtsLine.getEntry2());
					sb.append('/');
					sb.append(fnbtsLine.getEntry3());
					sb.append('-');
					sb.append(fnbtsLine.getEntry4());
					// With both parts present they form one string, e.g. entries A, B, C, D, E
					// give FNBTS-A/B/C-D§5Z¥PDQ.E.
					if (isSecondValid) {
						sb.append('§');
					}
				}
				if (isSecondValid) {
					sb.append("5Z");
					sb.append('¥');
					sb.append("PDQ");
					sb.append('.');
					sb.append(fnbtsLine.getEntry5());
				}
				// The builder is shared across lines, so clearing it here keeps one line's text
				// out of the next; a line with neither part leaves it empty and adds nothing.
				if (sb.length() > 0) {
					result.add(sb.toString());
					sb.setLength(0);
				}
			}
			return result;
		}
	}

}
