package com.evtavan.xtrip.common.model.booking.insurance;

public class InsuranceAccidentHelper {


}
