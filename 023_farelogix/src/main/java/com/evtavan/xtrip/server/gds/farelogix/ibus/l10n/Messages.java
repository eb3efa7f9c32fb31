package com.evtavan.xtrip.server.gds.farelogix.ibus.l10n;

/**
 * Message codes; each constant holds the lookup key, and the text in its comment is what the user
 * sees.
 */
public class Messages {

    /**
     * ServerMessage code for:
     * System disconnected: {0}
     * <p>1: Reason description</p>
     */
    public static final String FARE_LOGIX_MESSAGE_DISCONNECTED_TO_SYSTEM = "FARE_LOGIX_MESSAGE_DISCONNECTED_TO_SYSTEM";
    /**
     * ServerMessage code for:
     * Авиакомпания не подтверждает места. Повторите запрос позже.
     */
    public static final String FARE_LOGIX_MESSAGE_AIRLINE_DOESNT_CONFIRM_SEATS_RETRY_REQUEST = "FARE_LOGIX_MESSAGE_AIRLINE_DOESNT_CONFIRM_SEATS_RETRY_REQUEST";
    /**
     * ServerMessage code for:
     * Авиакомпания не подтверждает места. Необходимо обратиться в Контакт-центр для изменения бронирования
     */
    public static final String FARE_LOGIX_MESSAGE_AIRLINE_DOESNT_SONFIRM_SEATS_CONTACT_CALL_CENTER="FARE_LOGIX_MESSAGE_AIRLINE_DOESNT_CONFIRM_SEATS_CONTACT_CALL_CENTER";

}
