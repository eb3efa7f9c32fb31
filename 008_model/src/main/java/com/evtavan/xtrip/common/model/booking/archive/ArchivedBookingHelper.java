package com.evtavan.xtrip.common.model.booking.archive;

public class ArchivedBookingHelper {


}
