package com.evtavan.xtrip.server.gds.tandc;

/**
 * Keys under which the TA NDC pipeline stores its values in the message context; each processor
 * reads and writes them by these names.
 */
public enum IBusGdsTaNdcContextKeys {
    /**Входной параметр. Начальный запрос*/
    TA_NDC_WS_REQUEST_PAYLOAD,

    /**Выходной. Ответ к клиенту*/
    TA_NDC_WS_RESPONSE_PAYLOAD,

    /**Операция TaNdcOperation*/
    TA_NDC_OPERATION,

    /**Выдать посадочный*/
    TA_NDC_CREATE_ISSUE_ON_BOARD_PASS,

    /**HTTP параметры вызова*/
    TA_NDC_REQUEST_PARAMETERS,
    
    TA_NDC_ORDER_VIEW_RS,
    
    TA_NDC_GET_REFUND_CONDITIONS_COMPLETED,
    
    TA_NDC_SEND_COMMISSION
}
