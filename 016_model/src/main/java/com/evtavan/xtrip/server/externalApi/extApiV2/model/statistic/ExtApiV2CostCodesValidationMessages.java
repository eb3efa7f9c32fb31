/*
 * Static factory for the validation messages of the cost-code checks: each getter asks the
 * inherited getMessage for one key under this class's fully qualified name, so that name string
 * and the keys must match the message definitions looked up by them.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.statistic;

import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.model.validation.ValidationMessagesFactory;

public final class ExtApiV2CostCodesValidationMessages extends ValidationMessagesFactory {

	/**
	 * Every getter passes the same bundle name as a literal, so renaming this class or its package
	 * leaves these lookups on the old name unless the strings are edited too.
	 */
	public static ValidationMessage getIllegalCostCodeCategory(){
		return getMessage("com.evtavan.xtrip.server.externalApi.extApiV2.model.statistic.ExtApiV2CostCodesValidationMessages","illegalCostCodeCategory");
	}

	public static ValidationMessage getIllegalCostCodeType(){
		return getMessage("com.evtavan.xtrip.server.externalApi.extApiV2.model.statistic.ExtApiV2CostCodesValidationMessages","illegalCostCodeType");
	}

	public static ValidationMessage getIllegalCostCodeValue(){
		return getMessage("com.evtavan.xtrip.server.externalApi.extApiV2.model.statistic.ExtApiV2CostCodesValidationMessages","illegalCostCodeValue");
	}
	
	public static ValidationMessage getIllegalCostCodeOrganization(){
		return getMessage("com.evtavan.xtrip.server.externalApi.extApiV2.model.statistic.ExtApiV2CostCodesValidationMessages","illegalCostCodeOrganization");
	}

	public static ValidationMessage getCostCodeTypeNotMatchesCostCodeCategory() {
		return getMessage("com.evtavan.xtrip.server.externalApi.extApiV2.model.statistic.ExtApiV2CostCodesValidationMessages","costCodeTypeNotMatchesCostCodeCategory");
	}

	public static ValidationMessage getNotPassengerUdid() {
		return getMessage("com.evtavan.xtrip.server.externalApi.extApiV2.model.statistic.ExtApiV2CostCodesValidationMessages","notPassengerUdid");
	}

	/**
	 * The private constructor keeps the class static-only.
	 */
	private ExtApiV2CostCodesValidationMessages() {
		super();
	}

}
