package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;

public class ContractRelationAdditionalServicesDetalization extends BaseIdentity {

    private static final long serialVersionUID = -1622521305088493536L;

}
