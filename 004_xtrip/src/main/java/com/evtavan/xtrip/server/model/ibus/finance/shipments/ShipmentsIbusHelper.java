/*
 * Provides a static helper that wraps a plain contract reference in a nested reference typed to
 * the contract's customer info.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShipmentsIbusHelper {

	private static final Logger log = LoggerFactory.getLogger(ShipmentsIbusHelper.class);

	public static NestedEntityReference<Contract, ContractCustomerInfo> createContractReference(
		EntityReference<Contract> contractReference) {
		// The nested key is the fixed string "fake" and the last argument is null. Only the
		// contract part comes from the caller.
		return new NestedEntityReference(contractReference, "fake", ContractCustomerInfo.class, null);
	}
}
