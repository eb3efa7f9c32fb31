package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;

public class EMDCategorySettings extends BaseIdentity {

    private static final long serialVersionUID = -1910344747451406268L;

}
