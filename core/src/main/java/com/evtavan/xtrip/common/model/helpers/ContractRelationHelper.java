package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.ContractRelationGeneralData;

/**
 * Values read from the general data of a contract relation.
 */
public final class ContractRelationHelper {

    private ContractRelationHelper() {
    }

    public static String currencyCode(ContractRelationGeneralData generalData) {
        // The result is null when the data or its currency is missing.
        return generalData == null || generalData.getCurrency() == null ? null : generalData.getCurrency().getCode();
    }
}
