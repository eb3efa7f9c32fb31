/*
 * Splits multi-leg flights into virtual flights before the wrapped step runs, then folds what that
 * step produced back into the real flights. In before(), each flight with more than one segment or
 * tariff becomes a VirtualizedFlight. Its virtual copies are appended to the shared FLIGHTS
 * collection, and the grouping is stored under VIRTUALIZED_FLIGHTS_KEY, where
 * CommonAirlineFlightsRuleProxyBuilder reads it. In after(), per-segment fare infos are copied
 * back to the matching real segments. The strictest penalties map among the variants replaces the
 * real flight's penalties. Finally the virtual flights are removed from the collection and from
 * the tracing builder.
 */
package com.evtavan.xtrip.server.gds.ibus.airline;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.helper.PenaltiesInfoHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.gds.PenaltiesInfo;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.UUIDUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.util.XSSerializable;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CommonAirlineFlightVirtualizationAdvice extends BaseAdvice {

	/**
	 * Package-private so the rule proxy builder in this package can read the grouping between
	 * before() and after(); after() removes it from the context.
	 */
	final static String VIRTUALIZED_FLIGHTS_KEY = CommonAirlineFlightVirtualizationAdvice.class.getName() + ".virtualizedFlights";

	@SuppressWarnings("unchecked")
	@Override
	public void before(MessageContext ctx) throws Exception {
		Collection<Flight> flights = (Collection<Flight>) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
		Collection<VirtualizedFlight> vFlights = new ArrayList<VirtualizedFlight>();
		ctx.putObject(VIRTUALIZED_FLIGHTS_KEY, vFlights);
		GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
		GdsTracingItemBuilder<Flight> builder = (GdsTracingItemBuilder<Flight>) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
		// Rule traces are written only when tracing settings exist, are active, ask for rule
		// traces, and a builder is present.
		boolean isSaveRulesTraces = (gdsTracingSettings != null) && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces() && (builder != null);
		for (Flight flight : flights) {
			if (isSaveRulesTraces) {
				for (DictionaryReference<PassengerType> pt : FlightHelper.collectPts(flight)) {
					if (flight.getPenaltiesInfos().get(pt) != null) {
						builder.traceFlightLogic(flight, MessageType.MESSAGE, String.format("initial penalties info for %s is \n%s", pt, XSUtil.toString((XSSerializable) flight.getPenaltiesInfos().get(pt))));
					}
				}
			}
			// A flight with exactly one tariff holding one segment has nothing to split, so it
			// gets no VirtualizedFlight and after() leaves it untouched.
			if (flight.getSegmentTariffs().size() == 1 && flight.getSegmentTariffs().get(0).getSegments().size() == 1)
				continue;
			vFlights.add(new VirtualizedFlight(flight));
		}
		// Virtual flights are appended only after the first loop ends, so the collection is never
		// modified while it is being iterated.
		for (VirtualizedFlight vFlight : vFlights) {
			flights.addAll(vFlight.getVirtualSegmentFlights());
			flights.addAll(vFlight.getVirtualSegmentTariffFlights());
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void after(MessageContext ctx) throws Exception {
		Collection<Flight> flights = (Collection<Flight>) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
		Collection<VirtualizedFlight> vFlights = (Collection<VirtualizedFlight>) ctx.removeObject(VIRTUALIZED_FLIGHTS_KEY);
		GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
		GdsTracingItemBuilder<Flight> builder = (GdsTracingItemBuilder<Flight>) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
		boolean isSaveRulesTraces = (gdsTracingSettings != null) && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces() && (builder != null);
		for (VirtualizedFlight vFlight : vFlights) {
			Flight realFlight = vFlight.getRealFlight();
			// n is a 1-based counter of real segments across all tariffs, used only to label trace
			// messages.
			int n = 0;
			for (FlightSegmentTariff fst : realFlight.getSegmentTariffs()) {
				// The label lets a match jump straight to the next real segment, so only the first
				// equal virtual segment supplies the fare infos.
				l1: for (FlightSegment fs : fst.getSegments()) {
					n++;
					for (Flight vsf : vFlight.getVirtualSegmentFlights()) {
						for (FlightSegmentTariff vfst : vsf.getSegmentTariffs()) {
							for (FlightSegment vfs : vfst.getSegments()) {
								if (vfs.equals(fs)) {
									fs.getFareInfos().clear();
									// The real segment's fare infos are replaced by a clone of the
									// virtual ones, so the real flight holds none of the virtual
									// flight's objects.
									fs.getFareInfos().addAll(XCloneHelper.cloneCollection(vfs.getFareInfos(), false, new HashMap<>()));
									if (isSaveRulesTraces) {
										String vfInfo = builder.buildVariantInfo(vsf);
										builder.traceFlightLogic(vFlight.getRealFlight(), MessageType.MESSAGE, String.format("Info for flight segment %s:\n%s", Integer.toString(n), vfInfo));
									}
									continue l1;
								}
							}
						}
					}
				}
			}
			n = 0;
			List<Map<DictionaryReference<PassengerType>, PenaltiesInfo>> infos = new ArrayList<Map<DictionaryReference<PassengerType>, PenaltiesInfo>>();
			// At most one penalties map is collected per real tariff, with n counting tariffs. A
			// tariff-level virtual flight is preferred; otherwise the first segment-level virtual
			// flight carrying that tariff is used. A tariff matching neither adds nothing.
			l2: for (FlightSegmentTariff fst : realFlight.getSegmentTariffs()) {
				n++;
				for (Flight vf : vFlight.getVirtualSegmentTariffFlights())
					if (fst.equals(vf.getSegmentTariffs().get(0)) && (vf.getPenaltiesInfos() != null)) {
						infos.add(vf.getPenaltiesInfos());
						if (isSaveRulesTraces) {
							String vfInfo = builder.buildVariantInfo(vf);
							builder.traceFlightLogic(vFlight.getRealFlight(), MessageType.MESSAGE, String.format("Info for flight segment tariff %s:\n%s", Integer.toString(n), vfInfo));
						}
						continue l2;
					}
				for (Flight vf : vFlight.getVirtualSegmentFlights())
					if (fst.equals(vf.getSegmentTariffs().get(0)) && (vf.getPenaltiesInfos() != null)) {
						infos.add(vf.getPenaltiesInfos());
						if (isSaveRulesTraces) {
							String vfInfo = builder.buildVariantInfo(vf);
							builder.traceFlightLogic(vFlight.getRealFlight(), MessageType.MESSAGE, String.format("Info for flight segment tariff %s:\n%s", Integer.toString(n), vfInfo));
						}
						break;
					}
			}
			// A sorted copy is used so that infos keeps tariff order and the trace can report the
			// strictest entry's 1-based position among tariffs.
			List<Map<DictionaryReference<PassengerType>, PenaltiesInfo>> infos2 = new ArrayList<>(infos);
			Collections.sort(infos2, new PenaltiesInfoComparator(vFlight.getRealFlight()));
			Map<DictionaryReference<PassengerType>, PenaltiesInfo> stricktestInfo = infos2.get(0);
			if (isSaveRulesTraces) {
				builder.traceFlightLogic(vFlight.getRealFlight(), MessageType.MESSAGE, String.format("Strictest info is %s", Integer.toString(infos.indexOf(stricktestInfo) + 1)));
			}
			// The real flight's penalties are replaced wholesale rather than merged, so passenger
			// types missing from the strictest map are dropped.
			vFlight.getRealFlight().getPenaltiesInfos().clear();
			vFlight.getRealFlight().getPenaltiesInfos().putAll(stricktestInfo);
			flights.removeAll(vFlight.getVirtualSegmentFlights());
			flights.removeAll(vFlight.getVirtualSegmentTariffFlights());
			// Variant removal depends only on the builder, not on the trace flags, so the builder
			// never keeps virtual flights that no longer exist.
			if (builder != null) {
				for (Flight item : vFlight.getVirtualSegmentFlights()) {
					builder.removeVariant(item);
				}
				for (Flight item : vFlight.getVirtualSegmentTariffFlights()) {
					builder.removeVariant(item);
				}
			}
		}
	}

	/**
	 * Orders penalties maps so the strictest comes first, judged only by the entry for the
	 * flight's most expensive passenger type. A missing entry sorts before any present one. The
	 * criteria are, in order: refund before departure, refund after, exchange before, exchange
	 * after.
	 */
	static class PenaltiesInfoComparator implements Comparator<Map<DictionaryReference<PassengerType>, PenaltiesInfo>> {

		private Flight flight;

		PenaltiesInfoComparator(Flight flight) {
			this.flight = flight;
		}

		@Override
		public int compare(Map<DictionaryReference<PassengerType>, PenaltiesInfo> m1, Map<DictionaryReference<PassengerType>, PenaltiesInfo> m2) {
			// With no fares there is no passenger type, so all maps compare equal.
			// Collections.sort is stable, which keeps the first collected map first.
			DictionaryReference<PassengerType> mostExpensivePassengerType = getMostExpensivePassengerType(flight);
			if (mostExpensivePassengerType == null) {
				return 0;
			}
			PenaltiesInfo p1 = m1.get(mostExpensivePassengerType);
			PenaltiesInfo p2 = m2.get(mostExpensivePassengerType);
			if (p1 == null) {
				return p2 == null ? 0 : -1;
			}
			if (p2 == null) {
				return 1;
			}
			int res;
			// Not allowed (index 0) sorts before allowed (index 1). For example, with p1
			// non-refundable and p2 refundable, 0 - 1 = -1 and p1 comes first.
			res = getRefundableExchangableIndex(p1.getRefundableBeforeDeparture()) - getRefundableExchangableIndex(p2.getRefundableBeforeDeparture());
			if (res != 0)
				return res;
			// The operands are swapped (p2 compared to p1), so the larger penalty amount sorts
			// first. For example, 100 against 50 gives -1 for p1 = 100.
			res = getRefundExchangeSubSum(flight, mostExpensivePassengerType, p2.getRefundBeforeDeparture(), p2.getRefundBeforeDepartureFarePercent()).compareTo(
					getRefundExchangeSubSum(flight, mostExpensivePassengerType, p1.getRefundBeforeDeparture(), p1.getRefundBeforeDepartureFarePercent()));
			if (res != 0)
				return res;
			res = getRefundableExchangableIndex(p1.getRefundableAfterDeparture()) - getRefundableExchangableIndex(p2.getRefundableAfterDeparture());
			if (res != 0)
				return res;
			res = getRefundExchangeSubSum(flight, mostExpensivePassengerType, p2.getRefundAfterDeparture(), p2.getRefundAfterDepartureFarePercent()).compareTo(
					getRefundExchangeSubSum(flight, mostExpensivePassengerType, p1.getRefundAfterDeparture(), p1.getRefundAfterDepartureFarePercent()));
			if (res != 0)
				return res;
			res = getRefundableExchangableIndex(p1.getExchangableBeforeDeparture()) - getRefundableExchangableIndex(p2.getExchangableBeforeDeparture());
			if (res != 0)
				return res;
			res = getRefundExchangeSubSum(flight, mostExpensivePassengerType, p2.getExchangeBeforeDeparture(), p2.getExchangeBeforeDepartureFarePercent()).compareTo(
					getRefundExchangeSubSum(flight, mostExpensivePassengerType, p1.getExchangeBeforeDeparture(), p1.getExchangeBeforeDepartureFarePercent()));
			if (res != 0)
				return res;
			res = getRefundableExchangableIndex(p1.getExchangableAfterDeparture()) - getRefundableExchangableIndex(p2.getExchangableAfterDeparture());
			if (res != 0)
				return res;
			res = getRefundExchangeSubSum(flight, mostExpensivePassengerType, p2.getExchangeAfterDeparture(), p2.getExchangeAfterDepartureFarePercent()).compareTo(
					getRefundExchangeSubSum(flight, mostExpensivePassengerType, p1.getExchangeAfterDeparture(), p1.getExchangeAfterDepartureFarePercent()));
			if (res != 0)
				return res;

			return 0;
		}

		/**
		 * Passes the money amount and the fare percentage to PenaltiesInfoHelper in the helper's
		 * own argument order: percent first, money second.
		 */
		private BigDecimal getRefundExchangeSubSum(Flight flight, DictionaryReference<PassengerType> mostExpensivePassengerType, Money refundBeforeDeparture,
				Integer refundAfterDepartureFarePercent) {
			return PenaltiesInfoHelper.getFlightEquivalentSum(flight, mostExpensivePassengerType, refundAfterDepartureFarePercent, refundBeforeDeparture);
		}

		private int getRefundableExchangableIndex(Boolean val) {
			// A null Boolean counts as false, giving 0.
			if (!Boolean.TRUE.equals(val))
				return 0;
			return 1;

		}

		private DictionaryReference<PassengerType> getMostExpensivePassengerType(Flight flight) {
			DictionaryReference<PassengerType> result = null;
			BigDecimal mostExpensiveFare = null;
			// The first fare always sets the result. A later fare replaces it only when its
			// guarded amount is strictly greater, so on a tie the earlier passenger type wins.
			for (FlightFare fare : flight.getFares()) {
				BigDecimal ef = MiscUtil.guarded(fare.getEquivalentAmount());
				if (result == null || ef.compareTo(mostExpensiveFare) > 0) {
					result = fare.getPassengerType();
					mostExpensiveFare = MiscUtil.guarded(ef);
				}
			}
			return result;
		}

	}

	/**
	 * Holds a real flight and its clones. Each clone has a fresh random uid and exactly one
	 * segment tariff.
	 */
	public static class VirtualizedFlight {
		private final Flight realFlight;
		private final List<Flight> virtualSegmentFlights;
		private final List<Flight> virtualSegmentTariffFlights;

		public VirtualizedFlight(Flight flight) throws Exception {
			this.realFlight = flight;
			this.virtualSegmentFlights = new ArrayList<Flight>(flight.getSegmentTariffs().size());
			this.virtualSegmentTariffFlights = new ArrayList<Flight>(flight.getSegmentTariffs().size());
			for (FlightSegmentTariff fst : flight.getSegmentTariffs()) {
				// A tariff spanning several segments gets its own whole-tariff copy as well. For
				// example, tariffs A with 2 segments and B with 1 segment give 1 tariff flight and
				// 3 segment flights.
				if (fst.getSegments().size() > 1) {
					Flight virtualFlight = XCloneHelper.clone(flight, false);
					virtualFlight.setUid(UUIDUtil.toString(UUID.randomUUID()));
					virtualFlight.getSegmentTariffs().clear();
					virtualFlight.getSegmentTariffs().add(XCloneHelper.clone(fst));
					virtualSegmentTariffFlights.add(virtualFlight);
				}
				for (FlightSegment fs : fst.getSegments()) {
					Flight virtualFlight = XCloneHelper.clone(flight, false);
					virtualFlight.setUid(UUIDUtil.toString(UUID.randomUUID()));
					virtualFlight.getSegmentTariffs().clear();
					// The tariff is cloned and then cut down to the one segment, so each segment
					// flight carries its own tariff data but only that segment.
					FlightSegmentTariff vfst = XCloneHelper.clone(fst);
					virtualFlight.getSegmentTariffs().add(vfst);
					vfst.getSegments().clear();
					vfst.getSegments().add(XCloneHelper.clone(fs));
					virtualSegmentFlights.add(virtualFlight);
				}

			}
		}

		public Flight getRealFlight() {
			return realFlight;
		}

		public List<Flight> getVirtualSegmentFlights() {
			return virtualSegmentFlights;
		}

		public List<Flight> getVirtualSegmentTariffFlights() {
			return virtualSegmentTariffFlights;
		}

	}

}
