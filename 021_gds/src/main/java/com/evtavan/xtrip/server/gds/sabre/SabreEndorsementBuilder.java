/*
 * Builds the endorsement text for a Sabre ticket from up to four sources: VAT info, the special
 * tariff's endorsement, the GDS parameters' endorsement, and an organization airline bonus card
 * number. One of the fill overloads must run before build, because build only reads the fields
 * that fill sets. build then joins the non-blank parts with single spaces in a fixed order.
 */
package com.evtavan.xtrip.server.gds.sabre;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.model.OrganizationAirlineBonusCardsParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.specialTariff.SpecialTariffHelper;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.SpecialTariff;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SabreEndorsementBuilder {
	private GDSParameters gdsParameters;
	private EntityReference<SpecialTariff> specialTariffRef;
	private Traveller traveller;
	private String vatInfo;
	private OrganizationAirlineBonusCardsParameters organizationAirlineBonusCardsParameters;
	private Customer customer;
	private EntityReference<Person> agentRef;
	private SalesChain salesChain;

	/**
	 * Fills from search-time data. The passenger type is autocorrected against the flight before
	 * the VAT text is built, and the sales agent comes from the sales context.
	 */
	public void fill(GDSParameters gdsParameters, Flight flight, DictionaryReference<PassengerType> passengerType, SalesContext salesContext, Traveller traveller, Customer customer) {
		this.gdsParameters = gdsParameters;
		this.specialTariffRef = flight.getSpecialTariff();
		this.traveller = traveller;
		this.vatInfo = SabreServerHelper.buildEndorsementVatInfo(flight, SabreHelper.autocorrectPassengerType(passengerType, flight));
		this.organizationAirlineBonusCardsParameters = flight.getOrganizationAirlineBonusCardsParameters();
		this.customer = customer;
		this.agentRef = salesContext.getAgent();
		this.salesChain = flight.getSalesChain();
	}

	/**
	 * Fills from a booked product. The product's cashier takes the agent role used when looking up
	 * the organization bonus card.
	 */
	public void fill(GDSParameters gdsParameters, Product product) {
		this.gdsParameters = gdsParameters;
		this.specialTariffRef = product.getReservation().getSpecialTariff();
		this.traveller = product.getTraveller();
		this.vatInfo = SabreServerHelper.buildEndorsementVatInfo(product);
		this.organizationAirlineBonusCardsParameters = product.getOrganizationAirlineBonusCardsParameters();
		this.customer = product.getReservation().getBookingFile().getCustomer();
		this.agentRef = product.getCashier();
		this.salesChain = AirProductHelper.getSalesChain(product);
	}

	/**
	 * Parts are collected in this order: VAT, special tariff, GDS endorsement, bonus card. Entries
	 * may be null or blank; build drops them.
	 */
	protected List<String> getParts() throws Exception {
		List<String> parts = new ArrayList<>();
		parts.add(vatInfo);
		// The special tariff part needs both the tariff and the traveller, because its endorsement
		// is built per traveller.
		if (specialTariffRef != null && traveller != null) {
			String stEndorsement = EntityStorage.get().resolve(specialTariffRef).getEntity().getEndorsement();
			if (!StringUtils.isBlank(stEndorsement)) {
				parts.add(SpecialTariffHelper.buildEndorsement(stEndorsement, traveller));
			}
		}
		parts.add(gdsParameters.getEndorsement());
		// The bonus card part is added only when a customer is known, a format is configured and a
		// card is found for the configured airline.
		if (customer != null && organizationAirlineBonusCardsParameters != null
				&& organizationAirlineBonusCardsParameters.getEndorsementFormat() != null) {
			AirlineBonusCard card = GDSHelper.getOrganizationAirlineBonusCard(customer,
					agentRef, salesChain, organizationAirlineBonusCardsParameters.getAirline());
			if (card != null) {
				String part = organizationAirlineBonusCardsParameters.getEndorsementFormat();
				// Every "#" in the format is replaced by the card number. For example, format
				// "FQTV #" with card 123 gives "FQTV 123".
				part = part.replaceAll("#", card.getNumber());
				parts.add(part);
			}
		}
		return parts;
	}

	/**
	 * Returns null when no part has text. For example, parts [null, "VAT 20", " ", "ABC"] give
	 * "VAT 20 ABC".
	 */
	public String build() throws Exception {
		List<String> parts = getParts();
		if (parts.isEmpty()) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (String endorsement : parts) {
			if (!StringUtils.isBlank(endorsement)) {
				if (sb.length() > 0) {
					sb.append(' ');
				}
				sb.append(endorsement);
			}
		}
		if (sb.length() == 0) {
			return null;
		}
		return sb.toString();
	}
}
