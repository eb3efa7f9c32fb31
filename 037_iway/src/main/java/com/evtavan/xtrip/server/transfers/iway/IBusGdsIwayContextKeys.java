package com.evtavan.xtrip.server.transfers.iway;

/**
 * Keys for objects passed between iway processors through the message context; the trailing
 * comments name the type stored under each key.
 */
public enum IBusGdsIwayContextKeys {
	IWAY_SUBADDRESS,//Subaddress
	IWAY_SUBADDRESS_VALIDATION_PARAMS,//IwayValidateSubaddressRequestParameters
	IWAY_NG_REQUEST_PARAMS,//IwayNextGenRequestParameters
	IWAY_NG_RESPONSE,//Object return from next gen requests of any type depending on method invoked
	IWAY_LOCK,//Lock
	IWAY_SETTINGS,//IwaySettings
	IWAY_ORDER,//order.Order
	IWAY_LOG_DOCUMENT,//Document information on Iway for logging
	IWAY_BOOKING_FILE,//booking.BookingFile
	IWAY_RESERVATION,//booking.Reservation
	IWAY_SELL_PRODUCT,//Product
	IWAY_REFUND_PRODUCT,
	;
}
