package com.evtavan.xtrip.common.model.booking.transfer;

public class TransferHelper {


}
