package com.zendanix.services.res.or.v114;

/**
 * Stand-in for the Sabre web service message part class OpenReservationElementType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.services.res.or.v114.xml).
 */
public class OpenReservationElementType {

    private FormOfPayment formOfPayment;
    private String id;
    private ServiceRequestType serviceRequest;

    public FormOfPayment getFormOfPayment() {
        return formOfPayment;
    }

    public String getId() {
        return id;
    }

    public ServiceRequestType getServiceRequest() {
        return serviceRequest;
    }

    public boolean ifFormOfPayment() {
        return formOfPayment != null;
    }

    public static class formOfPayment {
    }
}
