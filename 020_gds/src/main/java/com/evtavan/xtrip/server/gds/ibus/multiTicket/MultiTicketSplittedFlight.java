package com.evtavan.xtrip.server.gds.ibus.multiTicket;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightMultiTicketItem;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Contains original flight and its parts.
 */
class MultiTicketSplittedFlight {

	/**
	 * A flight from GDS, without any changes
	 */
	private final Flight originalFlight;
	
	/**
	 * Generated flights, each of them corresponds to a single multi-ticket item
	 */
	private final List<Flight> parts = new ArrayList<>();

	Flight getOriginalFlight() {
		return originalFlight;
	}

	List<Flight> getParts() {
		return parts;
	}

	/**
	 * Builds one part per multi-ticket item. Each part takes the item's uid, so the merge can
	 * locate the item from that part.
	 */
	MultiTicketSplittedFlight(final Flight flight) throws Exception {
		originalFlight = flight;
		for (FlightMultiTicketItem item : flight.getMultiTicketBreakdown()) {
			// A clone of the whole flight, whose tariff, fare, tax and fee lists are then replaced
			// by clones of the item's entries. Parts therefore share no list entries with each
			// other or with the item.
			final Flight part = XCloneHelper.clone(flight, false);
			part.setUid(item.getUid());
			safeReplace(item.getSegmentTariffs(), part.getSegmentTariffs());
			safeReplace(item.getFares(), part.getFares());
			safeReplace(item.getTaxes(), part.getTaxes());
			safeReplace(item.getAncillaryFees(), part.getAncillaryFees());
			part.setCarrier(item.getCarrier());
			parts.add(part);
		}
	}

	/**
	 * Builds a merged flight by its parts.
	 * accountCode, accountCodeApplied and tourCode are taken from the first part;
	 * if another part has a different value, the default value is set and an incident is reported
	 */
	Flight buildMergedFlight() throws Exception {
		// The merged flight is the original object changed in place, not a copy. Its contract
		// relations are cleared so that they are rebuilt from the parts alone.
		final Flight result = originalFlight;
		result.getContractRelations().clear();
		boolean firstPart = true;
		for(Flight part: parts) {
			// merge contract relations
			FlightHelper.mergeContractRelations(result, part);
			// merge accountCode, accountCodeApplied and tourCode
			mergeTripartiteParameters(result, part, firstPart);
			// put part.contractRelations into corresponding multiTicketItem
			CollectionUtil.find(result.getMultiTicketBreakdown(), part.getUid()).getContractRelations().putAll(part.getContractRelations());
			firstPart = false;
		}
		return result;
	}

	/**
	 * Replaces contents of <code>to</code> list by clones of the contents of <code>from</code> list.
	 */
	private static <E extends BaseEntity> void safeReplace(List<E> from, List<E> to) throws Exception{
		// Any previous contents of the target list are discarded.
		to.clear();
		for (E item : from) {
			to.add(XCloneHelper.clone(item, false));
		}
	}

	/**
	 * The first part sets the values. Every later part is only compared against the current
	 * result.
	 */
	private static void mergeTripartiteParameters(final Flight result, final Flight part, final boolean firstPart) throws Exception {
		if (firstPart) {
			result.setAccountCode(part.getAccountCode());
			result.setAccountCodeApplied(part.isAccountCodeApplied());
			result.setTourCode(part.getTourCode());
		} else {
			checkParameter(result, part, Flight::getAccountCode, Flight::setAccountCode, null, "accountCode");
			checkParameter(result, part, Flight::isAccountCodeApplied, Flight::setAccountCodeApplied, false, "accountCodeApplied");
			checkParameter(result, part, Flight::getTourCode, Flight::setTourCode, null, "tourCode");
		}
	}

	/**
	 * On a mismatch the result is reset to the default and an incident is reported. Later parts
	 * are then compared against that default, so each further differing part is reported too.
	 */
	private static <T> void checkParameter(final Flight result, final Flight part, final Function<Flight, T> getter, final BiConsumer<Flight, T> setter, final T defaultValue, final String propertyName) {
		final T resultValue = getter.apply(result);
		final T partValue = getter.apply(part);
		if (!Objects.equals(resultValue, partValue)) {
			setter.accept(result, defaultValue);
			IncidentsLog.reportStackTrace(String.format("ambiguous %s: %s in %s (result) vs %s in %s (part)", propertyName, resultValue, FlightHelper.toIdentifiableString(result), partValue, FlightHelper.toIdentifiableString(part)));
		}
	}

}
