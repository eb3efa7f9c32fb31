/*
 * Static helpers for the Sabre integration: reading PNR responses, getting the account and
 * parameters from a message context, resolving and creating dictionary entries, mapping Sabre
 * codes and enums to internal models, and building ticket endorsement text. Each of the three
 * public VAT endorsement overloads gets a VatDetalization, computing it or refreshing it on the
 * product, then hands it to one private generic formatter, which asks hasZZTax about each
 * component. Lookups go through the shared DictionaryCache, and the airline lookup can save a new
 * entry through DictionaryStorage. Endorsement builders are made fresh on each call, optionally as
 * a class named by a system property.
 */
package com.evtavan.xtrip.server.gds.sabre;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.sabre.bfm.CabinType;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.model.AircraftDeckLocation;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.air.MCOReservationRequestStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictSearchCriterion;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.FrequentTravellerAgreements;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.vat.air.AirProductVatCalculator;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.zendanix.stl.merchandising.v6.EnumCabinClassLocation;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.PassengerPNRB;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class SabreServerHelper {

    /**
     * Compared with equals against each generic special request code, so the match is exact and
     * case-sensitive.
     */
    public static final String FOID = "FOID";

    /**
     * Follows reservation → passenger reservation → passenger list, keeps passengers none of whose
     * generic special requests has code FOID, and returns their name ids passed through
     * SabreHelper.fixNameNumber, in list order. Every object along that chain and each passenger's
     * special request list must be non-null. A passenger with no generic requests at all is kept.
     */
    public static List<String> getFixedNameIdsWithNoFoidsAdded(GetReservationRSType response){
        return response.getReservation().getReservationChoiceGroup().getPassengerReservation().getPassengers().getPassengerList()
                .stream()
                // skip passengers having generic requests with code FOID
                .filter(passengerPNRB -> passengerPNRB.getSpecialRequests().getGenericSpecialRequestList().stream()
                        .noneMatch(sr -> FOID.equals(sr.getCode())))
                .map(PassengerPNRB::getNameId)
                .map(SabreHelper::fixNameNumber)
                .collect(Collectors.toList());
    }

    /**
     * The account container is read from the context under the GDS account key through a raw cast,
     * and its transaction executor is returned as the agent name.
     */
    public static String agentName(MessageContext ctx){
        EntityContainer<SabreGdsAccount> accountCtr = (EntityContainer) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        return accountCtr.getEntity().getTransactionExecutor();
    }

    public static boolean hasIataCode(DictionaryReference<?> ref){
        BaseDictionary dict = DictionaryCache.get().resolveReference(ref);
        // False both when the reference does not resolve and when the resolved entry has no IATA
        // code variant.
        return dict != null && dict.getCodeVariants().get(CodeSystem.IATA.name()) != null;
    }

    /**
     * Scans every cached airline and each of its spell variants for an exact match, and the first
     * hit ends both loops through the label. With no hit a new airline is saved whose only spell
     * variant and English translation are the given text, e.g. "XYZ AIR" gives a new entry spelled
     * "XYZ AIR". Any exception from saving is wrapped in a developer Xeption.
     */
    public static DictionaryReference<Airline> findOrCreateAirlineBySpellVariant(String spellVariant) {
        DictionaryReference<Airline> airlineRef = null;
        airlines:
        for (Airline airline : DictionaryCache.get().getAll(Airline.class).values())
            for (String sv : airline.getSpellVariants())
                if (sv.equals(spellVariant)) {
                    airlineRef = airline.toReference();
                    break airlines;
                }
        if (airlineRef == null)
            try {
                Airline airline = new Airline();
                airline.getSpellVariants().add(spellVariant);
                airline.getTranslations().put(Locale.ENGLISH, spellVariant);
                airline.setDataSource("Sabre-airlineBySpellVariant");
                DictionaryStorage.get().save(airline);
                airlineRef = airline.toReference();
            }catch (Exception ex){
                throw Xeption.forDeveloper("failed saving airline",ex);
            }
        return airlineRef;
    }

    public static String getSpellVariantFrom(String...stringsToGetSpellVariantFrom){
        if(stringsToGetSpellVariantFrom == null || stringsToGetSpellVariantFrom.length == 0)
            throw Xeption.forDeveloper("No info to get spellVariant");
        // Exactly one string is accepted: a null or empty array, or more than one argument,
        // throws.
        if(stringsToGetSpellVariantFrom.length == 1) {
            String stringToGetSpellVariantFrom = stringsToGetSpellVariantFrom[0];
            String spellVariant = null;
            // The "OPERATED BY /" form must be tested first, since testing the shorter marker
            // first would turn "OPERATED BY /AIR ONE" into "/AIR ONE" rather than "AIR ONE".
            // replace removes every occurrence of the marker, not just the first.
            if(stringToGetSpellVariantFrom.contains("OPERATED BY /")){
                spellVariant = stringToGetSpellVariantFrom.replace("OPERATED BY /", "").trim();
            }else if(stringToGetSpellVariantFrom.contains("OPERATED BY")){
                spellVariant = stringToGetSpellVariantFrom.replace("OPERATED BY", "").trim();
            }
            // Text with neither marker leaves spellVariant null and throws with the input in the
            // message.
            if(spellVariant == null) throw Xeption.forDeveloper("spellVariant is null, stringToGetSpellVariantFrom = "+stringToGetSpellVariantFrom);
            return spellVariant;
        }else{
            throw Xeption.forDeveloper("stringsToGetSpellVariantFrom length > 1 : "+stringsToGetSpellVariantFrom.length);
        }
    }
    /**
     * The printer type to be set when calling Sabre's DesignatePrinterLLSRQ.
     *
     * if {@link IBusGdsSabreContextKeys#PRINTER_TYPE_FROM_GET_RESERVATION_RS} is not null it defines the printer type,
     * otherwise it is <b>gdsParameters.sabrePrinterType</b>
     *
     * @param ctx MessageContext
     * @return printer type
     */
    public static String getPrinterType(MessageContext ctx) {
        String printerTypeFromGetReservationRS = (String) ctx.getObject(IBusGdsSabreContextKeys.PRINTER_TYPE_FROM_GET_RESERVATION_RS);
        if(printerTypeFromGetReservationRS != null)
            return printerTypeFromGetReservationRS;
        // Reached only when the context holds no printer type from the reservation response.
        GDSParameters gdsParameters = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
        return gdsParameters.getSabrePrinterType();
    }

    /**
     * @param ctx {@link MessageContext} from which get {@link EntityContainer} <{@link SabreGdsAccount}> gdsAccount
     * @return <b>countryCode</b> from {@link SabreGdsAccount#getCountry()} AND/OR <b>RU</b> (default value)
     */
    public static String getCountry(MessageContext ctx){
        EntityContainer<SabreGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        return getCountry(gdsAccountCtr);
    }

    /**
     * @param gdsAccountCtr {@link EntityContainer} <{@link SabreGdsAccount}> gdsAccountCtr
     * @return <b>countryCode</b> from {@link SabreGdsAccount#getCountry()} AND/OR <b>RU</b> (default value)
     */
    public static String getCountry(EntityContainer<SabreGdsAccount> gdsAccountCtr){
        // Country code resolution prefers the ISO code variant over IATA. With no country on the
        // account, or a country with neither variant, the result is "RU". The country reference,
        // when set, must resolve, since the resolved country is used without a null check.
        String result = null;
        if(gdsAccountCtr.getEntity().getCountry() != null) {
            // get country from DictionaryCache
            Country country = DictionaryCache.get().resolveReference(gdsAccountCtr.getEntity().getCountry());
            if (country.getCodeVariants().containsKey(CodeSystem.ISO.name())) {
                result = country.getCodeVariants().get(CodeSystem.ISO.name());
            } else if (country.getCodeVariants().containsKey(CodeSystem.IATA.name())) {
                result = country.getCodeVariants().get(CodeSystem.IATA.name());
            }
        }

        if (result == null) {
            result = "RU";
        }

        return result;
    }

    /**
     * Each base class also allows its premium cabin, and each premium class allows only itself,
     * e.g. BUSINESS gives [BUSINESS, PREMIUM_BUSINESS] and PREMIUM_BUSINESS gives
     * [PREMIUM_BUSINESS]. Any other service class throws. The lists are fixed-size or immutable,
     * so callers cannot add to them.
     */
    public static List<CabinType> getSearchFlightsSabreCabinTypes(FlightSearchParameters fsp) {
        switch (fsp.getServiceClass()) {
            case ECONOMY:
                return Arrays.asList(CabinType.ECONOMY, CabinType.PREMIUM_ECONOMY);
            case PREMIUM:
                return Collections.singletonList(CabinType.PREMIUM_ECONOMY);
            case BUSINESS:
                return Arrays.asList(CabinType.BUSINESS, CabinType.PREMIUM_BUSINESS);
            case PREMIUM_BUSINESS:
                return Collections.singletonList(CabinType.PREMIUM_BUSINESS);
            case FIRST:
                return Arrays.asList(CabinType.FIRST, CabinType.PREMIUM_FIRST);
            case PREMIUM_FIRST:
                return Collections.singletonList(CabinType.PREMIUM_FIRST);
            default:
                throw Xeption.forDeveloper("unexpected class of service {0}", fsp.getServiceClass());
        }
    }

    /**
     * Computes the vendor VAT split of the flight for this passenger type with
     * GDSHelper.flightVatAdapter, then formats it with the same adapter, cast to the raw adapter
     * type so the generic formatter accepts it.
     */
    public static String buildEndorsementVatInfo(Flight flight, DictionaryReference<PassengerType> passengerType) {
        VatDetalization vatDetalization = AirProductVatCalculator.calculateVendorVatDetalization(
                flight, passengerType, GDSHelper.flightVatAdapter
        );
        return buildEndorsementVatInfo(vatDetalization, flight, passengerType, (AirProductVatCalculator.VatProductAdapter) GDSHelper.flightVatAdapter);
    }

    /**
     * The pricing info is wrapped in an adapter built from the request parameters, and no
     * passenger type is given, so both the VAT calculation and the ZZ tax check run with a null
     * passenger type.
     */
    public static String buildEndorsementVatInfo(final OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo pricingInfo,
                                                 final AirPriceRQParameters parameters) {
        AirItineraryPricingInfoVatAdapter adapter = new AirItineraryPricingInfoVatAdapter(parameters);
        VatDetalization vatDetalization = AirProductVatCalculator.calculateVendorVatDetalization(
                pricingInfo, null, adapter
        );
        return buildEndorsementVatInfo(vatDetalization, pricingInfo, null, adapter);
    }

    public static String buildEndorsementVatInfo(Product product) {
        // Recalculates and stores VAT on the product first, so the vendor detalization read next
        // is current; the product is changed as a side effect.
        AirProductVatCalculator.updateVat(product);
        return buildEndorsementVatInfo(
                product.getVendorVatDetalization(), product, null, (AirProductVatCalculator.VatProductAdapter) AirProductVatCalculator.productAdapter
        );
    }

    /**
     * Returns an empty string when a published VatCalculator suppresses endorsements for the
     * product's account, or when no component is left after filtering. If a component carries only
     * ZZ tax the result is "NDSA/C<other VAT> NDSZZ<ZZ VAT>", otherwise "INCL VAT <sum><currency>"
     * with no space before the currency. E.g. components of 10.005 and 5 with no ZZ tax sum to
     * 15.005 and print as "INCL VAT 15.01" followed by the currency.
     */
    private static <P, T, ST, S> String buildEndorsementVatInfo(VatDetalization detailing,
                                                                P product,
                                                                DictionaryReference<PassengerType> passengerType,
                                                                AirProductVatCalculator.VatProductAdapter<P, T, ST, S> adapter) {
        // isPublished is tested first, so getPublished is called only when a calculator is
        // actually published.
        if (Environment.isPublished(AirProductVatCalculator.VatCalculator.class) &&
                Environment.<AirProductVatCalculator.VatCalculator>getPublished(AirProductVatCalculator.VatCalculator.class)
                        .suppressEndorsement(adapter.getGdsAccount(product))) {
            return "";
        }

        // Skip components with no rate specified, unless the validating airline is SU
        final List<VatComponent> vatComponents = detailing.getComponents().stream()
                .filter(c -> c.getRate() != null || "SU".equals(adapter.getValidatingAirline(product).getCode()))
                .collect(Collectors.toList());

        if (vatComponents.isEmpty()) {
            return "";
        }

        // Only the first component that qualifies is treated as the ZZ component; any further one
        // is summed with the others.
        final Optional<VatComponent> zzTaxVatComponentOpt = vatComponents.stream()
                .filter(c -> hasZZTax(product, c, passengerType, adapter))
                .findFirst();

        if (zzTaxVatComponentOpt.isPresent()) {
            final VatComponent zzVatComponent = zzTaxVatComponentOpt.get();

            BigDecimal zzTaxVatSum = zzVatComponent.getSum();
            // A null or zero sum, including 0.00, becomes BigDecimal.ZERO and prints as "0"; other
            // sums are rounded half up to two decimals.
            zzTaxVatSum = zzTaxVatSum == null || BigDecimal.ZERO.compareTo(zzTaxVatSum) == 0 ?
                    BigDecimal.ZERO : zzTaxVatSum.setScale(2, RoundingMode.HALF_UP);

            // Sums every other component, skipping null sums. E.g. ZZ sum 12.345 and others 100
            // and null give "NDSA/C100.00 NDSZZ12.35".
            BigDecimal otherComponentsVatSum = vatComponents.stream()
                    .filter(c -> !c.equals(zzVatComponent))
                    .map(VatComponent::getSum)
                    .filter(Objects::nonNull)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            otherComponentsVatSum = BigDecimal.ZERO.compareTo(otherComponentsVatSum) == 0 ?
                    BigDecimal.ZERO : otherComponentsVatSum.setScale(2, RoundingMode.HALF_UP);

            return String.format("NDSA/C%s NDSZZ%s", otherComponentsVatSum, zzTaxVatSum);
        }

        // Without a ZZ component all component sums are added, skipping nulls, and rounded like
        // the other sums.
        BigDecimal vatSum = vatComponents.stream()
                .map(VatComponent::getSum)
                .filter(Objects::nonNull)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        vatSum = BigDecimal.ZERO.compareTo(vatSum) == 0 ?
                BigDecimal.ZERO : vatSum.setScale(2, RoundingMode.HALF_UP);

        return String.format("INCL VAT %s%s", vatSum, adapter.getGdsCurrency(product));
    }

    /**
     * A component counts as ZZ tax only if TAXES is its sole basis type and at least one of the
     * product's taxes, taken through the adapter for the passenger type, has code "ZZ" and a uid
     * listed in the component's tax uids.
     */
    private static <P, T, ST, S> boolean hasZZTax(final P product, final VatComponent component,
                                                  DictionaryReference<PassengerType> passengerType,
                                                  AirProductVatCalculator.VatProductAdapter<P, T, ST, S> adapter) {
        if (component.getBasisTypes().size() != 1 || !component.getBasisTypes().contains(VatBasisType.TAXES)) {
            return false;
        }

        for (final T tax : adapter.getTaxes(product, passengerType)) {
            if ("ZZ".equals(adapter.getTaxCode(tax)) && component.getTaxesUids().contains(adapter.getUid(tax))) {
                return true;
            }
        }

        return false;
    }

    /**
     * A non-blank system property named after the builder class plus ".className" selects a
     * builder subclass, made through its no-arg constructor; otherwise the default builder is
     * used. Reflection failures reach the caller as checked exceptions. A new instance is made on
     * each call, so no builder state is shared between endorsements.
     */
    private static SabreEndorsementBuilder getSabreEndorsementBuilder() throws Exception {
        String customClassName = System.getProperty(SabreEndorsementBuilder.class.getName() + ".className");
        if (!StringUtils.isBlank(customClassName)) {
            return (SabreEndorsementBuilder) Class.forName(customClassName).newInstance();
        }
        return new SabreEndorsementBuilder();
    }

    public static String buildEndorsement(GDSParameters gdsParameters,
                                             Flight flight,
                                             DictionaryReference<PassengerType> passengerType,
                                             SalesContext salesContext,
                                             Traveller traveller,
                                             Customer customer) throws Exception {
        // A fresh builder is filled from the flight, passenger type, sales context, traveller and
        // customer, then built once.
        SabreEndorsementBuilder builder = getSabreEndorsementBuilder();
    	builder.fill(gdsParameters, flight, passengerType, salesContext, traveller, customer);
        return builder.build();
    }

    public static String buildEndorsement(GDSParameters gdsParameters, Product product) throws Exception {
        // Same flow as the flight variant, but the builder is filled from an existing product.
        SabreEndorsementBuilder builder = getSabreEndorsementBuilder();
    	builder.fill(gdsParameters, product);
        return builder.build();
    }

    /**
     * Maps segment action codes to request status: HN and NN give PENDING; HD, HK, KK, KD, HI and
     * HS give CONFIRMED; UN, UC, HX, XX and NO give REJECTED. Matching is exact and
     * case-sensitive, a null code fails in the string switch, and any other code throws a
     * developer Xeption.
     */
    public static MCOReservationRequestStatus actionCode2MCOReservationRequestStatus(String actionCode) {
        switch (actionCode) {
            case "HN":
            case "NN":
                return MCOReservationRequestStatus.PENDING;
            case "HD":
            case "HK":
            case "KK":
            case "KD":
            case "HI":
            case "HS":
                return MCOReservationRequestStatus.CONFIRMED;
            case "UN":
            case "UC":
            case "HX":
            case "XX":
            case "NO":
                return MCOReservationRequestStatus.REJECTED;
            default:
                throw Xeption.forDeveloper(String.format("unknown actionCode %s", actionCode));
        }
    }

    public static Collection<FrequentTravellerAgreements> getFrequentTravellerAgreementsByOwningCarrier(DictionaryReference<Airline> owningCarrierRef) {
        // Returns cached agreements whose owningCarrier property equals the given reference.
        return DictionaryCache.get().search(
                FrequentTravellerAgreements.class,
                DictSearchCriterion.eq(
                        FrequentTravellerAgreements.Property.owningCarrier.name(),
                        owningCarrierRef
                )
        );
    }

    public static AircraftDeckLocation classLocation2AircraftDeckLocation(EnumCabinClassLocation classLocation) {
        // A missing location is treated as the main deck; enum constants other than the three
        // decks throw.
        if (classLocation == null)
            return AircraftDeckLocation.MAIN;

        switch (classLocation) {
            case MAINDECK:
                return AircraftDeckLocation.MAIN;
            case UPPERDECK:
                return AircraftDeckLocation.UPPER;
            case LOWERDECK:
                return AircraftDeckLocation.LOWER;
            default:
                throw Xeption.forDeveloper("unexpected classLocation {0}", classLocation);
        }
    }
    
    /**
     * Returns true for an account code and false for a corporate id, looking the value up in the
     * codes of all airlines. A null value gives true. A value found in only one map gives that
     * map's answer. A value found in both is settled by the carrier: present as a key only in
     * accountCodes gives true, only in corporateIds gives false, and in both throws. A value in
     * neither map throws. E.g. "ABC" listed for carrier X as an account code and for carrier Y as
     * a corporate id, checked with carrier X, gives true.
     */
    public static boolean isAccountCode(String value,
    									Map<DictionaryReference<Airline>, Collection<String>> accountCodes, 
    									Map<DictionaryReference<Airline>, Collection<String>> corporateIds,
    									DictionaryReference<Airline> carrier) {
    	if(value == null)
    		return true;
    	// The values of every carrier are flattened into one set per map, so a match with any
    	// carrier counts here; the carrier is only consulted when both sets match.
    	boolean matchesAccountCode = accountCodes.values().stream().flatMap(Collection::stream).collect(Collectors.toSet()).contains(value);
		boolean matchesCorporateId = corporateIds.values().stream().flatMap(Collection::stream).collect(Collectors.toSet()).contains(value);
		
		if (matchesAccountCode) {
			if (matchesCorporateId) {
				if (accountCodes.containsKey(carrier)) {
					if (corporateIds.containsKey(carrier)) {
						throw Xeption.forDeveloper("can't determine whether {0} is an account code or a corporate id, airline={1}", value, carrier.getCode());
					} else {
						return true;
					}
				} else {
					if (corporateIds.containsKey(carrier)) {
						return false;
					} else {
						throw Xeption.forDeveloper("impossible");
					}
				}
			} else {
				return true;
			}
		} else {
			if (matchesCorporateId) {
				return false;
			} else {
				throw Xeption.forDeveloper("value {0} is neither an account code nor a corporate id", value);
			}
		}
    }


}
