package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.interceptors.InterceptorsHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Свойства авиабилета для правил: заполняются init по продукту, затем дополняются данными
 * текущего отношения договора
 */
public class ProductPropertySet extends BaseAirPropertySet {

	private static final long serialVersionUID = 1L;

	private final transient RuleProxy<?, ?> proxy;

	private Product product;

	private Double vendorCommissionRate;

	private Double vendorCommissionValue;

	private BigDecimal bspCommissionEquivalentValue;

	private String contractCurrency;

	private final Set<String> paymentTypes = new LinkedHashSet<>();

	public ProductPropertySet(RuleProxy<?, ?> proxy) {
		this.proxy = proxy;
	}

	public void init(Product prod) {
		product = prod;
		setIssueDate(prod.getIssueDate());
		setProductCategory(prod.getProductCategory() == null ? null : prod.getProductCategory().name());
		setMcoCategory(prod.getMcoCategory() == null ? null : prod.getMcoCategory().name());
		setTargetType(prod.getMcoCategory() == null ? "TICKET" : prod.getMcoCategory().name());
		String carrier = prod.getCarrier() == null ? null : prod.getCarrier().getCode();
		if (carrier != null) {
			getCarriers().add(carrier);
			getAllValidatingCarriersCodes().add(new String[] {carrier});
		}
		List<Segment> segments = new ArrayList<>();
		for (SegmentTariff tariff : prod.getSegmentTariffs())
			segments.addAll(tariff.getSegments());
		int interlineSegments = 0;
		boolean luggage = false;
		for (Segment segment : segments) {
			String airline = segment.getAirline() == null ? null : segment.getAirline().getCode();
			if (airline != null)
				getAirlines().add(airline);
			if (airline != null && carrier != null && !airline.equals(carrier)) {
				getInterlineCarriers().add(airline);
				interlineSegments++;
			}
			luggage |= segment.getLuggageInfo() != null;
		}
		setNumOfSegments(segments.size());
		setNumOfInterlineSegments(interlineSegments);
		setInterline(interlineSegments > 0);
		setHasLuggage(luggage);
		if (!segments.isEmpty()) {
			Segment first = segments.get(0);
			Segment last = segments.get(segments.size() - 1);
			setFirstSegmentDepartureDate(first.getStartDate());
			setFirstSegmentDepartureLocation(toGeoLocation(first.getDepartureLocation()));
			setOneWayTicket(first.getDepartureLocation() == null || last.getArriveLocation() == null
					|| !Objects.equals(first.getDepartureLocation().getCode(), last.getArriveLocation().getCode()));
		} else {
			setOneWayTicket(true);
		}
		if (proxy != null)
			proxy.getTracer().traceLogic("product property set initialized for " + prod.getUid());
		initExtendedProperties(prod);
		InterceptorsHelper.performInterception(ProductPropertySetInterceptor.class,
				(interceptor, arguments) -> ((ProductPropertySetInterceptor) interceptor).initPropertySet(prod, this), new Object[0]);
	}

	/**
	 * Дополнительные свойства наследников
	 */
	protected void initExtendedProperties(Product prod) {
	}

	/**
	 * Свойства, зависящие от отношения договора: валюта договора и типы оплаты его форм оплаты
	 */
	public void updateContractRelationData(AirProductContractRelationData contractRelation) {
		contractCurrency = GeneralProductHelper.getCurrency(contractRelation);
		paymentTypes.clear();
		for (ProductFop fop : contractRelation.getFops())
			if (fop.getType() != null)
				paymentTypes.add(fop.getType().name());
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static DictionaryReference<GeoLocation> toGeoLocation(DictionaryReference ref) {
		return ref != null && GeoLocation.class.equals(ref.getType()) ? ref : null;
	}

	public Product getProduct() {
		return product;
	}

	public Double getVendorCommissionRate() {
		return vendorCommissionRate;
	}

	public void setVendorCommissionRate(Double vendorCommissionRate) {
		this.vendorCommissionRate = vendorCommissionRate;
	}

	public Double getVendorCommissionValue() {
		return vendorCommissionValue;
	}

	public void setVendorCommissionValue(Double vendorCommissionValue) {
		this.vendorCommissionValue = vendorCommissionValue;
	}

	public BigDecimal getBspCommissionEquivalentValue() {
		return bspCommissionEquivalentValue;
	}

	public void setBspCommissionEquivalentValue(BigDecimal bspCommissionEquivalentValue) {
		this.bspCommissionEquivalentValue = bspCommissionEquivalentValue;
	}

	public String getContractCurrency() {
		return contractCurrency;
	}

	public Set<String> getPaymentTypes() {
		return paymentTypes;
	}
}
