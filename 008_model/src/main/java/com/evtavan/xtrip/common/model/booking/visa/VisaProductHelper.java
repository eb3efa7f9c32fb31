package com.evtavan.xtrip.common.model.booking.visa;

public class VisaProductHelper {


}
