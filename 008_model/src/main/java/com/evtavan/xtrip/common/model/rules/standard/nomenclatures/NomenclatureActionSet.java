/*
 * Holds the nomenclature references that nomenclature rules choose for the components of a
 * product's form-of-payment breakdown. Single components such as the product, fee, taxes or
 * penalty have one reference each. Keyed components use insertion-ordered maps: special taxes by
 * string key, taxes by VAT rate, additional services by type, and vendor and own fees by
 * commission category. The two actions in NomenclatureActions reach productNomenclature and
 * feeNomenclature through their setters. The maps are returned live, so callers fill and read them
 * through the getters.
 */
package com.evtavan.xtrip.common.model.rules.standard.nomenclatures;

import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalServiceType;
import com.evtavan.xtrip.common.model.dict.CommissionCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Nomenclature;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Результаты правил номенклатур: номенклатуры компонентов детализации форм оплаты продукта
 */
public class NomenclatureActionSet {

	private DictionaryReference<Nomenclature> productNomenclature;

	private DictionaryReference<Nomenclature> feeNomenclature;

	private DictionaryReference<Nomenclature> hiddenFeeNomenclature;

	private DictionaryReference<Nomenclature> serviceNomenclature;

	private DictionaryReference<Nomenclature> taxesNomenclature;

	private DictionaryReference<Nomenclature> penaltyNomenclature;

	private DictionaryReference<Nomenclature> deductionNomenclature;

	private DictionaryReference<Nomenclature> vendorFeeNomenclature;

	private DictionaryReference<Nomenclature> technicalProviderFeeNomenclature;

	/**
	 * Keys are matched with String equals, and the LinkedHashMap keeps entries in the order they
	 * were put.
	 */
	private final Map<String, DictionaryReference<Nomenclature>> specialTaxesNomenclatures = new LinkedHashMap<>();

	/**
	 * Keyed by boxed Double, so a lookup hits only when Double.equals agrees. For example, 20.0
	 * and 20.00 parse to the same key, but 0.0 and -0.0 are different keys.
	 */
	private final Map<Double, DictionaryReference<Nomenclature>> taxesWithVatRateNomenclatures = new LinkedHashMap<>();

	private final Map<AdditionalServiceType, DictionaryReference<Nomenclature>> addServiceTypeNomenclatures = new LinkedHashMap<>();

	/**
	 * Vendor and own fee maps share a key type but are separate, so a category put in one is not
	 * found in the other.
	 */
	private final Map<DictionaryReference<CommissionCategory>, DictionaryReference<Nomenclature>> vendorFeesNomenclatures = new LinkedHashMap<>();

	private final Map<DictionaryReference<CommissionCategory>, DictionaryReference<Nomenclature>> ownFeesNomenclatures = new LinkedHashMap<>();

	/**
	 * As a primitive field this starts as false, and it is read through
	 * isDisableCreateComponentsForZeroFop.
	 */
	private boolean disableCreateComponentsForZeroFop;

	/**
	 * Replaces any earlier value, and passing null clears it.
	 */
	public void setProductNomenclature(DictionaryReference<Nomenclature> value) {
		productNomenclature = value;
	}

	public void setFeeNomenclature(DictionaryReference<Nomenclature> value) {
		feeNomenclature = value;
	}

	public DictionaryReference<Nomenclature> getProductNomenclature() {
		return productNomenclature;
	}

	public DictionaryReference<Nomenclature> getFeeNomenclature() {
		return feeNomenclature;
	}

	public DictionaryReference<Nomenclature> getHiddenFeeNomenclature() {
		return hiddenFeeNomenclature;
	}

	public DictionaryReference<Nomenclature> getServiceNomenclature() {
		return serviceNomenclature;
	}

	public DictionaryReference<Nomenclature> getTaxesNomenclature() {
		return taxesNomenclature;
	}

	public DictionaryReference<Nomenclature> getPenaltyNomenclature() {
		return penaltyNomenclature;
	}

	public DictionaryReference<Nomenclature> getDeductionNomenclature() {
		return deductionNomenclature;
	}

	public DictionaryReference<Nomenclature> getVendorFeeNomenclature() {
		return vendorFeeNomenclature;
	}

	public DictionaryReference<Nomenclature> getTechnicalProviderFeeNomenclature() {
		return technicalProviderFeeNomenclature;
	}

	public Map<String, DictionaryReference<Nomenclature>> getSpecialTaxesNomenclatures() {
		return specialTaxesNomenclatures;
	}

	public Map<Double, DictionaryReference<Nomenclature>> getTaxesWithVatRateNomenclatures() {
		return taxesWithVatRateNomenclatures;
	}

	public Map<AdditionalServiceType, DictionaryReference<Nomenclature>> getAddServiceTypeNomenclatures() {
		return addServiceTypeNomenclatures;
	}

	public Map<DictionaryReference<CommissionCategory>, DictionaryReference<Nomenclature>> getVendorFeesNomenclatures() {
		return vendorFeesNomenclatures;
	}

	public Map<DictionaryReference<CommissionCategory>, DictionaryReference<Nomenclature>> getOwnFeesNomenclatures() {
		return ownFeesNomenclatures;
	}

	public boolean isDisableCreateComponentsForZeroFop() {
		return disableCreateComponentsForZeroFop;
	}
}
