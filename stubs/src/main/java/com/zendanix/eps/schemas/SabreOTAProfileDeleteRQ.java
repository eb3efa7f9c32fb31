package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message class SabreOTAProfileDeleteRQ, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SabreOTAProfileDeleteRQ {

    private DeleteType delete;
    private RestoreType restore;
    private String version;

    public DeleteType getDelete() {
        return delete;
    }

    public void setDelete(DeleteType value) {
        delete = value;
    }

    public RestoreType getRestore() {
        return restore;
    }

    public void setRestore(RestoreType value) {
        restore = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
