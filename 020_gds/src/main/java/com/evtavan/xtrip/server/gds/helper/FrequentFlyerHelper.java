/*
 * Decides which of a traveller's airline bonus cards fit a flight, and in what order. A card fits
 * a segment when the segment's carrier is the card's airline, or optionally shares its alliance,
 * or optionally is a receiving carrier in an agreement owned by the card's airline. Airlines,
 * alliances and agreements are resolved through DictionaryCache. getApplicableBonusCards tallies
 * matching segments per card, drops cards without native segments unless told otherwise, and sorts
 * the rest; getMostAppropriateBonusCard takes the first.
 */
package com.evtavan.xtrip.server.gds.helper;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineAlliance;
import com.evtavan.xtrip.common.model.dict.DictSearchCriterion;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.FrequentTravellerAgreements;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FrequentFlyerHelper {

	private static final Logger log = LoggerFactory.getLogger(FrequentFlyerHelper.class);

	/**
	 * Per-card tally of matching segments, used as a sort key. Counts and distance are computed on
	 * the first getter call and then cached, with -1 meaning not yet computed. All segments must
	 * therefore be added before any getter or compareTo runs, because later additions are not
	 * counted.
	 */
	private static class BonusCardPrioritizationHolder implements Comparable<BonusCardPrioritizationHolder> {

		private final AirlineBonusCard bonusCard;
		private List<FlightSegment> nativeSegments;
		private List<FlightSegment> compatibleSegments;
		private int numNativeSegments = -1;
		private int numCompatibleSegments = -1;
		private int totalDistance = -1;

		public BonusCardPrioritizationHolder(AirlineBonusCard bonusCardParam) {
			this.bonusCard = bonusCardParam;
		}

		public void addNativeSegment(FlightSegment segment) {
			if (this.nativeSegments == null) {
				this.nativeSegments = new ArrayList<>();
			}
			this.nativeSegments.add(segment);
		}

		/**
		 * Alliance and partner matches both land here, so one segment can be added twice. A
		 * segment of the card's own airline is also counted here when alliances are considered and
		 * that airline has an alliance.
		 */
		public void addCompatibleSegments(FlightSegment segment) {
			if (this.compatibleSegments == null) {
				this.compatibleSegments = new ArrayList<>();
			}
			this.compatibleSegments.add(segment);
		}

		public AirlineBonusCard getBonusCard() {
			return bonusCard;
		}

		public int getNumNativeSegments() {
			if (numNativeSegments < 0) {
				this.numNativeSegments = (this.nativeSegments == null) ? 0 : this.nativeSegments.size();
			}
			return numNativeSegments;
		}

		public int getNumCompatibleSegments() {
			if (numCompatibleSegments < 0) {
				this.numCompatibleSegments = (this.compatibleSegments == null) ? 0 : this.compatibleSegments.size();
			}
			return numCompatibleSegments;
		}

		public int getTotalDistance() {
			if (totalDistance < 0) {
				this.totalDistance = 0;
				if (this.nativeSegments != null) {
					for (FlightSegment segment : this.nativeSegments) {
					}
				}
				if (this.compatibleSegments != null) {
					for (FlightSegment segment : this.compatibleSegments) {
					}
				}
			}
			return totalDistance;
		}

		@Override
		public int compareTo(BonusCardPrioritizationHolder otherCardInfo) {
			// Subtracts this card's values from the other's, which sorts in descending order:
			// greater total distance first, then more native segments, then more compatible ones.
			// For example, with equal distances a card with 2 native segments sorts before one
			// with 1, because 1 - 2 = -1.
			int result = otherCardInfo.getTotalDistance() - getTotalDistance();
			if (result == 0) {
				result = otherCardInfo.getNumNativeSegments() - getNumNativeSegments();
				if (result == 0) {
					result = otherCardInfo.getNumCompatibleSegments() - getNumCompatibleSegments();
				}
			}
			return result;
		}

		@Override
		public String toString() {
			return (getBonusCard().getAirline().getCode() + " " + getBonusCard().getNumber()) + " (NS:" + numNativeSegments + "; CS:" + numCompatibleSegments + "; TD:"
					+ totalDistance + ")";
		}
	}

	/**
	 * False when the card's airline reference is null; otherwise the result of reference equality.
	 */
	public static boolean isSameAirline(DictionaryReference<Airline> segAirlineRef, DictionaryReference<Airline> bonusAirlineRef) {
		return (bonusAirlineRef != null) && bonusAirlineRef.equals(segAirlineRef);
	}

	/**
	 * Null when the airline cannot be resolved in the dictionary cache; otherwise the airline's
	 * alliance, which may itself be null.
	 */
	private static DictionaryReference<AirlineAlliance> getAirlineAllianceRef(DictionaryReference<Airline> airlineRef) {
		Airline airline = DictionaryCache.get().resolveReference(airlineRef);
		if (airline == null) {
			return null;
		}
		return airline.getAlliance();
	}

	public static boolean isSameAlliance(DictionaryReference<Airline> segAirlineRef, DictionaryReference<Airline> bonusAirlineRef) {
		// True only when the card's airline has an alliance and the segment airline's alliance
		// reference equals it. An unresolved card airline, or one without an alliance, gives
		// false.
		DictionaryReference<AirlineAlliance> bonusCardAllianceRef = getAirlineAllianceRef(bonusAirlineRef);
		if (bonusCardAllianceRef != null) {
			DictionaryReference<AirlineAlliance> segAllianceRef = getAirlineAllianceRef(segAirlineRef);
			if (bonusCardAllianceRef.equals(segAllianceRef)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Agreements whose owning carrier is the card's airline; empty when that airline cannot be
	 * resolved.
	 */
	private static Collection<FrequentTravellerAgreements> getPartnerAgreements(DictionaryReference<Airline> bonusAirlineRef) {
		Airline bonusAirline = DictionaryCache.get().resolveReference(bonusAirlineRef);
		return (bonusAirline == null) ? Collections.emptyList()
				: DictionaryCache.get().search(FrequentTravellerAgreements.class,
						DictSearchCriterion.eq(FrequentTravellerAgreements.Property.owningCarrier.name(), bonusAirline.toReference()));
	}

	public static Collection<FrequentTravellerAgreements> getSegmentPartnerAgreements(DictionaryReference<Airline> segmentAirlineRef) {
		return DictionaryCache.get().search(FrequentTravellerAgreements.class,
				DictSearchCriterion.eq(FrequentTravellerAgreements.Property.receivingCarrier.name(), segmentAirlineRef));
	}

	/**
	 * True when any of the given agreements names the segment airline as its receiving carrier; an
	 * empty collection gives false.
	 */
	private static boolean isPartnerAirline(DictionaryReference<Airline> segAirlineRef, Collection<FrequentTravellerAgreements> partnerAgreements) {
		for (FrequentTravellerAgreements fta : partnerAgreements) {
			if (segAirlineRef.equals(fta.getReceivingCarrier())) {
				return true;
			}
		}
		return false;
	}

	public static boolean isPartnerAirline(DictionaryReference<Airline> segAirlineRef, DictionaryReference<Airline> bonusAirlineRef) {
		return isPartnerAirline(segAirlineRef, getPartnerAgreements(bonusAirlineRef));
	}

	/**
	 * Returns the top card of the ordered list from getApplicableBonusCards, or null when no card
	 * fits.
	 */
	public static AirlineBonusCard getMostAppropriateBonusCard(Flight flight, List<AirlineBonusCard> bonusCards, boolean considerAlliances, boolean considerPartners,
			boolean considerCardsWithOnlyPartnerFlights) {
		List<AirlineBonusCard> applicableCards = FrequentFlyerHelper.getApplicableBonusCards(flight, bonusCards, considerAlliances, considerPartners,
				considerCardsWithOnlyPartnerFlights);
		if (applicableCards.isEmpty()) {
			return null;
		}
		return applicableCards.get(0);
	}

	@Deprecated
	public static List<AirlineBonusCard> getOrderedAppropriateBonusCards(Flight flight, List<AirlineBonusCard> bonusCards, boolean considerAlliances, boolean considerPartners,
			boolean considerCardsWithOnlyPartnerFlights) {
		return getApplicableBonusCards(flight, bonusCards, considerAlliances, considerPartners, considerCardsWithOnlyPartnerFlights);
	}

	public static boolean isApplicableBonusCard(Flight flight, AirlineBonusCard bonusCard, boolean considerAlliances, boolean considerPartners) {
		return isApplicableBonusCard(flight, bonusCard, considerAlliances, considerPartners, false);
	}

	public static boolean isApplicableBonusCard(Flight flight, AirlineBonusCard bonusCard, boolean considerAlliances, boolean considerPartners, boolean considerOperatingCarrier) {
		DictionaryReference<Airline> bonusAirlineRef = bonusCard.getAirline();
		// Agreements are loaded once per card. With partners off, the empty list makes every
		// partner check fail.
		Collection<FrequentTravellerAgreements> partnerAgreements = considerPartners ? getPartnerAgreements(bonusAirlineRef) : Collections.emptyList();
		DictionaryReference<Airline> prevAirlineRef = null;
		for (FlightSegmentTariff fst : flight.getSegmentTariffs()) {
			for (FlightSegment fs : fst.getSegments()) {
				DictionaryReference<Airline> segMarketingAirlineRef = fs.getAirline();
				// пропускаем повтор перевозчика (конекшн)
				if ((prevAirlineRef != null) && prevAirlineRef.equals(segMarketingAirlineRef)) {
					continue;
				}
				if (isApplicableAirlineRef(segMarketingAirlineRef, bonusAirlineRef, partnerAgreements, considerAlliances)) {
					return true;
				}
				// The operating carrier is checked only on request, and only when it differs from
				// the marketing carrier that has already failed the check.
				if (considerOperatingCarrier) {
					DictionaryReference<Airline> segOperatingAirlineRef = fs.getOperatingAirline();
					if (!segMarketingAirlineRef.equals(segOperatingAirlineRef)
							&& isApplicableAirlineRef(segOperatingAirlineRef, bonusAirlineRef, partnerAgreements, considerAlliances)) {
						return true;
					}
				}
				prevAirlineRef = segMarketingAirlineRef;
			}
		}
		return false;
	}

	/**
	 * Tries the card's own airline first, then a shared alliance if enabled, then the given
	 * partner agreements; the first match wins.
	 */
	private static boolean isApplicableAirlineRef(DictionaryReference<Airline> segAirlineRef, DictionaryReference<Airline> bonusAirlineRef,
			Collection<FrequentTravellerAgreements> partnerAgreements, boolean considerAlliances) {
		if (isSameAirline(segAirlineRef, bonusAirlineRef)) {
			return true;
		}
		if (considerAlliances && isSameAlliance(segAirlineRef, bonusAirlineRef)) {
			return true;
		}
		if (isPartnerAirline(segAirlineRef, partnerAgreements)) {
			return true;
		}
		return false;
	}

	public static List<AirlineBonusCard> getApplicableBonusCards(Flight flight, List<AirlineBonusCard> bonusCards, boolean considerAlliances, boolean considerPartners,
			boolean considerCardsWithOnlyPartnerFlights) {
		if ((bonusCards == null) || bonusCards.isEmpty()) {
			return Collections.emptyList();
		}
		// With a single card, the answer comes from isApplicableBonusCard alone. The
		// native-segment rule applied to several cards below is not used, and operating carriers
		// are not considered.
		if (bonusCards.size() == 1) {
			AirlineBonusCard bonusCard = bonusCards.get(0);
			if (isApplicableBonusCard(flight, bonusCard, considerAlliances, considerPartners)) {
				return Collections.singletonList(bonusCard);
			} else {
				return Collections.emptyList();
			}
		}
		List<BonusCardPrioritizationHolder> prioritizationList = new ArrayList<>();
		for (AirlineBonusCard bonusCard : bonusCards) {
			// The holder is created only when some segment matches, so a card with no match stays
			// null and is dropped. Partner agreements are fetched at most once per card.
			BonusCardPrioritizationHolder pri = null;
			Collection<FrequentTravellerAgreements> partnerAgreements = null;
			for (FlightSegmentTariff fst : flight.getSegmentTariffs()) {
				// Unlike isApplicableBonusCard, every segment is counted here, repeats included.
				// For example, segments X, X, Y with card X, alliances on, and X and Y in one
				// alliance give 2 native and 3 compatible segments.
				for (FlightSegment fs : fst.getSegments()) {
					DictionaryReference<Airline> segAirlineRef = fs.getAirline();
					DictionaryReference<Airline> bonusAirlineRef = bonusCard.getAirline();
					if (isSameAirline(segAirlineRef, bonusAirlineRef)) {
						if (pri == null) {
							pri = new BonusCardPrioritizationHolder(bonusCard);
						}
						pri.addNativeSegment(fs);
					}
					if (considerAlliances && isSameAlliance(segAirlineRef, bonusAirlineRef)) {
						if (pri == null) {
							pri = new BonusCardPrioritizationHolder(bonusCard);
						}
						pri.addCompatibleSegments(fs);
					}
					if (considerPartners) {
						if (partnerAgreements == null) {
							partnerAgreements = getPartnerAgreements(bonusAirlineRef);
						}
						if (isPartnerAirline(segAirlineRef, partnerAgreements)) {
							if (pri == null) {
								pri = new BonusCardPrioritizationHolder(bonusCard);
							}
							pri.addCompatibleSegments(fs);
						}
					}
				}
			}
			// Cards that match only through alliance or partner segments are kept only when
			// considerCardsWithOnlyPartnerFlights is set.
			if ((pri != null) && (considerCardsWithOnlyPartnerFlights || (pri.getNumNativeSegments() > 0))) {
				prioritizationList.add(pri);
			}
		}
		if (prioritizationList.isEmpty()) {
			return Collections.emptyList();
		}
		if (prioritizationList.size() == 1) {
			return Collections.singletonList(prioritizationList.get(0).getBonusCard());
		}
		// Collections.sort is stable, so cards that compare equal keep the order in which they
		// were passed in.
		Collections.sort(prioritizationList);
		List<AirlineBonusCard> applicableCards = new ArrayList<>(prioritizationList.size());
		for (BonusCardPrioritizationHolder holder : prioritizationList) {
			applicableCards.add(holder.getBonusCard());
		}
		return applicableCards;
	}

}
