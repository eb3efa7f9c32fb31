package com.zendanix.services.sp.updatereservation.v11;

/**
 * Stand-in for the Sabre web service message class UpdatePassengerNameRecordRS, the answer to
 * UpdatePassengerNameRecordRQ: no caller reads it, but the web service invoker reads each answer
 * through the binding of its request; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.services.sp.updatereservation.v11.xml).
 */
public class UpdatePassengerNameRecordRS {
}
