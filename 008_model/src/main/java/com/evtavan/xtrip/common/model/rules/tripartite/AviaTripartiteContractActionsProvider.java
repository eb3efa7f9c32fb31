/*
 * Interface through which airline tripartite contract rules write their results. Some values can
 * also be read back: the calculation indicator, the substitute passenger type, the substitute
 * brand ids, the contract code and the contract remark. Accounting codes, corporate ids, the fare
 * discount and the two flags are write-only here.
 */
package com.evtavan.xtrip.common.model.rules.tripartite;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.TripartitePublicFareDiscount;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCalculationIndicatorType;

import java.util.List;
import java.util.Map;

/**
 * Набор действий правил трёхсторонних договоров для авиа
 */
public interface AviaTripartiteContractActionsProvider {

	void setAccountingCodes(List<String> values);

	void setCorporateIds(List<String> values);

	void setPublicFareDiscount(TripartitePublicFareDiscount value);

	TripartiteContractCalculationIndicatorType getCalculationIndicator();

	void setCalculationIndicator(TripartiteContractCalculationIndicatorType value);

	DictionaryReference<PassengerType> getSubstitutePassengerType();

	void setSubstitutePassengerType(DictionaryReference<PassengerType> value);

	Map<String, String> getSubstituteBrandIds();

	void setSubstituteBrandIds(Map<String, String> value);

	String getContractCode();

	void setContractCode(String value);

	/**
	 * This flag and the next one have no matching getter in this interface.
	 */
	void setIssuedUnder3d(boolean value);

	void setUsePersonDiscountCard(boolean value);

	String getTripartiteContractRemark();

	void setTripartiteContractRemark(String value);
}
