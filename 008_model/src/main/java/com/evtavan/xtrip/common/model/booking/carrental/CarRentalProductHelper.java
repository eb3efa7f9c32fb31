package com.evtavan.xtrip.common.model.booking.carrental;

public class CarRentalProductHelper {


}
