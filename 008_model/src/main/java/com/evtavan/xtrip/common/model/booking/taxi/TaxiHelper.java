package com.evtavan.xtrip.common.model.booking.taxi;

public class TaxiHelper {


}
