/*
 * Turns each air product of a reservation into rule proxies for the common airline rules and
 * stores the list in the context under RULE_PROXIES. process filters the products, then builds one
 * proxy for each product that remains. For a product with more than one segment it also builds
 * virtual proxies: one per segment and one per segment tariff. Each virtual proxy works on a
 * detached copy made by cloneProduct, and addProxy copies some whole-product properties from the
 * real proxy onto it. Rule traces are recorded only when the tracing settings are active and ask
 * for rule traces.
 */
package com.evtavan.xtrip.server.gds.ibus.airline;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineActionSet;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineTargets;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.rules.proxy.GdsProductPropertySet;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.EntityOperationTracingPartBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CommonAirlineReservationRuleProxyBuilder extends BaseProcessor {
	
	@Override
	public void process(MessageContext ctx) throws Exception {
		// The reservation is mandatory, while the tracing settings and the tracing builder are
		// optional; when either is null, tracing is simply skipped.
		final Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		final GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
		boolean isSaveRulesTraces = gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();
		EntityOperationTracingPartBuilder builder = ctx.getObject(IBusStandardContextKeys.ENTITY_OPERATION_TRACING_PART_BUILDER);

		List<RuleProxy<GdsProductPropertySet, CommonAirlineActionSet>> proxies = new ArrayList<>();
		List<Product> products = GDSHelper.getProducts(reservation);
		
		// Any product that already has a next product linked is dropped, so only the last product
		// of a chain gets proxies.
		products.removeIf(it -> it.getNextProduct() != null);
		Boolean forcedRuleApplication = ctx.getObject(IBusBookingContextKeys.FORCED_RULES_APPLICATION);
		Map<BaseProduct, Boolean> contractRulesAppliedInfo = ctx.getObject(IBusBookingContextKeys.APPLIED_CONTRACT_INFO);
		// This extra filtering runs only when both context values are present. It then removes
		// void or checked products, and products whose contract rules were already applied, unless
		// the forced flag is TRUE.
		if (forcedRuleApplication != null && contractRulesAppliedInfo != null) {
			products.removeIf(it -> ProductStatusHandler.getAllVoidStatuses().contains(it.getStatus()) || GeneralProductHelper.isChecked(it) || (!Boolean.TRUE.equals(forcedRuleApplication) && Boolean.TRUE.equals(contractRulesAppliedInfo.get(it))));
		}

		for (Product prod : products) {
			RuleProxy<GdsProductPropertySet, CommonAirlineActionSet> realProxy = createProxy(prod, isSaveRulesTraces);
			proxies.add(realProxy);

			if (builder != null && prod.getPenaltiesInfo() != null) {
				builder.traceLogic(String.format("\nInitial penalties info of product %s is \n%s", AirProductHelper.getProductTitle(prod), XSUtil.toString(prod.getPenaltiesInfo())));
			}

			// A product with exactly one tariff holding one segment would only produce copies of
			// itself, so it gets no virtual proxies.
			if(prod.getSegmentTariffs().size() == 1 && prod.getSegmentTariffs().get(0).getSegments().size() == 1) {
				continue;	// the real product proxy is enough
			}

			// Example: with tariffs [A: s1, s2] and [B: s3], this loop adds three segment proxies
			// and the next loop adds two tariff proxies, for six proxies in all with the real one.
			// Each segment copy holds a cloned tariff that is emptied and then refilled with the
			// original segment object.
			for (SegmentTariff st : prod.getSegmentTariffs()) {
				for (Segment seg : st.getSegments()) {
					Product virtualProduct = cloneProduct(prod);
					// The uid joins the real product uid and the segment uid with "||", so every
					// virtual product can be traced back to both.
					virtualProduct.setUid(String.format("virtual-seg-%s||%s", prod.getUid(), seg.getUid()));
					virtualProduct.getSegmentTariffs().clear();
					virtualProduct.getSegmentTariffs().add(XCloneHelper.clone(st, true));
					virtualProduct.getSegmentTariffs().get(0).getSegments().clear();
					virtualProduct.getSegmentTariffs().get(0).getSegments().add(seg);
					addProxy(proxies, virtualProduct, realProxy, isSaveRulesTraces);
				}
			}

			// Each tariff copy keeps all the segments of its tariff, so rules can match on a
			// single leg as a whole.
			for (SegmentTariff st : prod.getSegmentTariffs()) {
				Product virtualProduct = cloneProduct(prod);
				virtualProduct.setUid(String.format("virtual-st-%s||%s", prod.getUid(), st.getUid()));
				virtualProduct.getSegmentTariffs().clear();
				virtualProduct.getSegmentTariffs().add(XCloneHelper.clone(st, false));
				addProxy(proxies, virtualProduct, realProxy, isSaveRulesTraces);
			}
		}
		ctx.putObject(IBusGdsContextKeys.RULE_PROXIES, proxies);
	}

	/**
	 * Builds the proxy from the narrowed copy, then overwrites the transportation type, the
	 * departure locations and the transfer-tariff flag with the real proxy's values. Virtual
	 * proxies therefore see these properties for the whole product, not for their single segment
	 * or tariff.
	 */
	private void addProxy(List<RuleProxy<GdsProductPropertySet, CommonAirlineActionSet>> proxies, Product virtualProduct,
						  RuleProxy<GdsProductPropertySet, CommonAirlineActionSet> realProxy, boolean isSaveRulesTraces)
			throws Exception {
		RuleProxy<GdsProductPropertySet, CommonAirlineActionSet> proxy = createProxy(virtualProduct, isSaveRulesTraces);
		proxies.add(proxy);
		proxy.getPropertySet().setTransportationType(realProxy.getPropertySet().getTransportationType());
		proxy.getPropertySet().getDepartureLocations().clear();
		proxy.getPropertySet().getDepartureLocations().addAll(realProxy.getPropertySet().getDepartureLocations());
		proxy.getPropertySet().setHasTransferTariffs(realProxy.getPropertySet().isHasTransferTariffs());
	}

	/**
	 * Copies the source into a fresh Product without its chain links, reservation, traveller or
	 * related products. These are detached from the source before the copy and put back
	 * afterwards, so the source ends unchanged. The copy shares the source's reservation and
	 * traveller and keeps the empty links of a new Product.
	 */
	private Product cloneProduct(Product source) throws Exception {
		Product target = new Product();
		Product sourcePrevProduct = source.getPreviousProduct();
		Product sourceNextProduct = source.getNextProduct();

		Product targetPrevProduct = target.getPreviousProduct();
		Product targetNextProduct = target.getNextProduct();
		List<Product> targetRelatedProducts = target.getRelatedProducts();

		// detach the source's links so they are not copied, restore them afterwards
		source.setPreviousProduct(null);
		source.setNextProduct(null);

		Reservation reservation = source.getReservation();
		Traveller traveller = source.getTraveller();
		source.setReservation(null);
		source.setTraveller(null);

		Collection<Product> relatedProducts = new ArrayList<>();
		relatedProducts.addAll(source.getRelatedProducts());
		source.getRelatedProducts().clear();

		XCloneModelHelper.copy(source, target, true);

		source.getRelatedProducts().addAll(relatedProducts);
		target.setReservation(reservation);
		source.setReservation(reservation);
		target.setTraveller(traveller);
		source.setTraveller(traveller);

		source.setPreviousProduct(sourcePrevProduct);
		source.setNextProduct(sourceNextProduct);
		target.setNextProduct(targetNextProduct);
		target.setPreviousProduct(targetPrevProduct);

		target.getRelatedProducts().clear();
		target.getRelatedProducts().addAll(targetRelatedProducts);

		return target;
	}

	/**
	 * Creates a proxy stamped with the current time and the AIRLINE_RULES type. The property set
	 * is initialised from the product, and a fresh action set is attached to collect the rule
	 * results.
	 */
	private RuleProxy<GdsProductPropertySet, CommonAirlineActionSet> createProxy(Product product, boolean proxyTracerEnabled) throws Exception {
		RuleProxy<GdsProductPropertySet, CommonAirlineActionSet> proxy = new RuleProxy<>();
		proxy.getTracer().setDisabled(!proxyTracerEnabled);
		proxy.setProxyType(CommonAirlineTargets.AIRLINE_RULES.getId());
		proxy.setProxyDate(new Date());
		GdsProductPropertySet ps = new GdsProductPropertySet(proxy);
		ps.init(product);
		proxy.setPropertySet(ps);
		proxy.setActionSet(new CommonAirlineActionSet());
		return proxy;
	}

}
