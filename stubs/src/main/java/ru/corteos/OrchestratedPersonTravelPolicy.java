package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a personal
 * travel policy of a person: its id, name, service type and versions.
 */
public class OrchestratedPersonTravelPolicy {

    private int idTravelPolicy;
    private String policyName;
    private String serviceType;
    private ArrayOfInt corteosVersions;

    public int getIdTravelPolicy() {
        return idTravelPolicy;
    }

    public void setIdTravelPolicy(int value) {
        idTravelPolicy = value;
    }

    public void setPolicyName(String value) {
        policyName = value;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String value) {
        serviceType = value;
    }

    public ArrayOfInt getCorteosVersions() {
        return corteosVersions;
    }

    public void setCorteosVersions(ArrayOfInt value) {
        corteosVersions = value;
    }
}
