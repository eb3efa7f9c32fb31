/*
 * Builds the set of Sabre air pricing request parameters for a whole reservation. Products are
 * first grouped by the pricing qualifiers computed for each one, such as commission, endorsement,
 * brands and fare flags. Each group is then split by passenger type into requests of at most four
 * types, and values shared by a batch are taken from its first product. The four flags set in
 * configure are copied onto every request. The request list and a traveller-to-endorsement map are
 * put into the context together at the end.
 */
package com.evtavan.xtrip.server.gds.sabre.reservation;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.SpecialTariff;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.gds.sabre.airPrice.AirPriceHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ReservationAirPriceRQParametersProcessor extends BaseProcessor {
	
	/**
	 * These flags come from configure and are applied unchanged to each request; incomplete also
	 * suppresses name numbers.
	 */
	private boolean retain;
	private boolean lowestFare;
	private boolean lowestFareRebook;
	private boolean incomplete;

	@Override
	public void configure(Map<String, String> parameters) {
		retain = MiscUtil.isTrue(parameters.get("retain"));
		lowestFare = MiscUtil.isTrue(parameters.get("lowestFare"));
		lowestFareRebook = MiscUtil.isTrue(parameters.get("lowestFareRebook"));
		incomplete = MiscUtil.isTrue(parameters.get("incomplete"));
	};

	@Override
	public void process(MessageContext ctx) throws Exception {
		Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
		SpecialTariff specialTariff;
		// Without a special tariff reference, tax exemption and resident country are never set on
		// the requests.
		if(reservation.getSpecialTariff()!=null){
			specialTariff = EntityStorage.get().resolve(reservation.getSpecialTariff()).getEntity();
		} else {
			specialTariff = null;
		}
		GDSParameters gdsParameters = (GDSParameters) ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
		// Products whose computed qualifiers are equal as map keys share one group, and one group
		// can still yield several requests.
		Multimap<AirPriceHelper.UniqueQualifiers, Product> productsByUniqueQualifiers = 
				Multimaps.index(GDSHelper.getProducts(reservation), new Function<Product, AirPriceHelper.UniqueQualifiers>(){

			@Override
			public AirPriceHelper.UniqueQualifiers apply(Product product) {
				// Function.apply cannot throw checked exceptions, so helper failures are wrapped
				// here and surface from Multimaps.index as a RuntimeException.
				try {
					AirPriceHelper.UniqueQualifiers result = new AirPriceHelper.UniqueQualifiers();
					result.commission = AirPriceHelper.buildCommissionQualifier(SabreHelper.getTotalVendorCommissionForSabre(product), product.getGdsCurrency());
					result.endorsement = SabreServerHelper.buildEndorsement(gdsParameters, product);
					// Without a blank owner reference on the product, the check uses the product's
					// carrier, the blank owner from the GDS parameters and the sales point
					// instead.
					result.suOnBsp = product.getBlankOwnerRef()==null ? SabreHelper.isSuOnBsp(product.getCarrier(), gdsParameters.getBlankOwner(), salesContext.getSalesPoint())
							: SabreHelper.isSuOnBsp(product);
					result.brandIds = AirPriceHelper.getBrandIds(product);
					if(product.getReservation().isSabreSmartPricePricing()){
						// Fare basises always come from the first adult product of the
						// reservation, so every product gets the adult's values whatever its own
						// type; a reservation with no adult fails.
						Product adultProduct = GDSHelper.getProducts(product.getReservation()).stream()
								.filter(p -> DictHelper.getAdultPassengerType().equals(p.getPassengerType()))
								.findFirst()
								.orElseThrow(() -> Xeption.forDeveloper("SmartPrice reservation without adult"));
						result.smartPriceFareBasises = AirPriceHelper.getSmartPriceFareBasises(adultProduct);
					}
					result.publicFare = AirPriceHelper.getPublicFare(product);
					result.refundableAny = AirPriceHelper.getRefundableAny(product);
					result.privateFare = product.isPrivateFare();
					result.vatInfo = SabreServerHelper.buildEndorsementVatInfo(product);
					return result;
				} catch(Exception ex){
					throw new RuntimeException(ex);
				}
			}
			
		});
		List<AirPriceRQParameters> result = new ArrayList<>();
		Map<String, String> endorsements = new HashMap<>();
		for(Map.Entry<AirPriceHelper.UniqueQualifiers, Collection<Product>> entry : productsByUniqueQualifiers.asMap().entrySet()){
			AirPriceHelper.UniqueQualifiers uq = entry.getKey();
			Multimap<String, Product> productsByType = Multimaps.index(entry.getValue(), new Function<Product, String>(){

				@Override
				public String apply(Product prod) {
					return SabreHelper.getNativeCode(prod.getPassengerType());
				}});
			List<String> types = new ArrayList<>(productsByType.keySet());
			// Sorting makes the split into batches deterministic: five codes sorted as A to E give
			// batches [A,B,C,D] and [E], so two requests.
			Collections.sort(types);
			// one pricing request per group of at most four passenger types
			for(List<String> atomicTypes : Lists.partition(types, 4)){
				AirPriceRQParameters parameters = new AirPriceRQParameters();
				List<Product> atomicProducts = new ArrayList<>();
				for(String atomicType : atomicTypes){
					for(BaseProduct bp : productsByType.get(atomicType)){
						atomicProducts.add((Product)bp);
					}
				}
				// Every type key holds at least one product, so the batch is never empty. Carrier,
				// currency, commission, tour code, contract details, segments, supplier and blank
				// owner are read from this first product only.
				Product anyProduct = atomicProducts.get(0);
				parameters.setGdsAccount(reservation.getGdsNameInfo().getOnlineGdsAccount());
				if(!StringUtils.isBlank(reservation.getAccountCode())){
					parameters.getAccountCodes().add(reservation.getAccountCode());
				}
				parameters.setCorporateId(reservation.getCorporateId());
				// A validating carrier in the GDS parameters overrides the product's carrier for
				// every request.
				if(gdsParameters.getValidatingCarrier()!=null){
					parameters.setCarrier(gdsParameters.getValidatingCarrier());
				} else {
					parameters.setCarrier(anyProduct.getCarrier());
				}
				parameters.setGdsCurrencyCode(anyProduct.getGdsCurrency());
				parameters.setCommission(SabreHelper.getTotalVendorCommissionForSabre(anyProduct));
				for(String atomicType : atomicTypes){
					// Each type is sent with its product count; for example, three products of one
					// type give the pair (type, 3).
					parameters.getPassengerTypes().add(new MiscUtil.Pair<>(atomicType, productsByType.get(atomicType).size()));
				}
				// In incomplete mode no name numbers are added, so the request carries only
				// passenger types and counts.
				if(!incomplete){
					for(Product atomicProduct : atomicProducts){
						parameters.getNameNumbers().add(atomicProduct.getGdsId());
					}
				}
				parameters.setRetain(retain);
				parameters.setLowestFare(lowestFare);
				parameters.setLowestFareRebook(lowestFareRebook);
				parameters.setTourCode(anyProduct.getTourCode());
				parameters.setTripartiteContractDetails(anyProduct.getTripartiteContractDetails());
				if(specialTariff!=null){
					parameters.setExemptAllTaxes(specialTariff.isExcludeTaxes());
					parameters.setResidentCountry(specialTariff.getResidentCountry());
				}
				parameters.setEndorsement(uq.endorsement);
				for(Product atomicProduct : atomicProducts){
					// Every traveller in the batch is mapped to the group's endorsement; a
					// traveller seen again overwrites the earlier value.
					endorsements.put(atomicProduct.getTraveller().getUid(), uq.endorsement);
				}
				// Segment numbers are the GDS ids of the first product's segments.
				for (Segment s : AirProductHelper.getSegments(anyProduct.getSegmentTariffs())) {
					parameters.getSegmentNumbers().add(s.getGdsId());
				}
				parameters.setIncomplete(incomplete);
				if(uq.brandIds!=null){
					parameters.getBrandIds().addAll(uq.brandIds);
				}
				if(uq.smartPriceFareBasises!=null){
					parameters.getSmartPriceFareBasises().addAll(uq.smartPriceFareBasises);
				}
				parameters.setPublicFare(uq.publicFare);
				parameters.setRefundableAny(uq.refundableAny);
				// The validation method is set only for a TCH blank owner and is otherwise left as
				// the parameters' default.
				if(SabreHelper.isTchBlankOwner(anyProduct.getBlankOwnerRef())){
					parameters.setValidationMethod("TCH");
				}
				parameters.setVatInfo(uq.vatInfo);
				parameters.setSupplier(AirProductHelper.getSupplier(anyProduct));
				parameters.setBlankOwner(anyProduct.getBlankOwnerRef());
				result.add(parameters);
			}
		}
		// Both entries are written only after all groups are built; a reservation with no products
		// yields an empty list and an empty map.
		ctx.putObject(IBusGdsSabreContextKeys.ENDORSEMENTS, endorsements);
		ctx.putObject(IBusGdsSabreContextKeys.AIR_PRICE_RQ_PARAMETERS_SET, result);
	};

}
