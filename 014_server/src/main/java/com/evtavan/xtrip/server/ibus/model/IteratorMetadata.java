/*
 * Iterator metadata that holds, as strings, the targets provider class name and the names of the
 * target, index and size keys.
 */
package com.evtavan.xtrip.server.ibus.model;

public class IteratorMetadata extends BaseElementMetadata {

    /**
     * The class name is held as text only; nothing here loads or checks it.
     */
    private String targetsProviderImpl;
    private String targetKey;
    private String indexKey;
    private String sizeKey;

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

    public void setIndexKey(String value) {
        indexKey = value;
    }

    public String getIndexKey() {
        return indexKey;
    }

    public void setSizeKey(String value) {
        sizeKey = value;
    }

    public String getSizeKey() {
        return sizeKey;
    }

}
