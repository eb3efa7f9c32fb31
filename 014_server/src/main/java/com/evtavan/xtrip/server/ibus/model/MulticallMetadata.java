/*
 * Multicall metadata that holds, as strings, the targets provider class name, the target key and
 * the result key.
 */
package com.evtavan.xtrip.server.ibus.model;

public class MulticallMetadata extends BaseElementMetadata {

    /**
     * The setters accept any value, including null, without validation.
     */
    private String targetsProviderImpl;
    private String targetKey;
    private String resultKey;

    public String getTargetsProviderImpl() {
        return targetsProviderImpl;
    }

    public void setTargetsProviderImpl(String value) {
        this.targetsProviderImpl = value;
    }

    public String getTargetKey() {
        return targetKey;
    }

    public void setTargetKey(String value) {
        this.targetKey = value;
    }

    public String getResultKey() {
        return resultKey;
    }

    public void setResultKey(String value) {
        this.resultKey = value;
    }

}
