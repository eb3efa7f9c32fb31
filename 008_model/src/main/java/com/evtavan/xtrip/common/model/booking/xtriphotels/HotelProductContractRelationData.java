package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;

public class HotelProductContractRelationData extends GeneralProductContractRelationData {

    private static final long serialVersionUID = -262894436411582554L;

}
