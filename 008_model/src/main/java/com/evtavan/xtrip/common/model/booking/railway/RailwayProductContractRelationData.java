package com.evtavan.xtrip.common.model.booking.railway;

import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;

public class RailwayProductContractRelationData extends GeneralProductContractRelationData {

    private static final long serialVersionUID = 1527194929834815395L;

}
