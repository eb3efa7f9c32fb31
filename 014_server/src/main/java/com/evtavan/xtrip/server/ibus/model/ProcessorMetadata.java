/*
 * Processor metadata: input and affected parameters, each mapped to a ParameterType, and the
 * implementation class name.
 */
package com.evtavan.xtrip.server.ibus.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessorMetadata extends BaseElementMetadata {

    /**
     * LinkedHashMaps keep parameters in insertion order. The getters return the live maps, so
     * callers fill them directly, and a repeated name replaces the earlier type.
     */
    private final Map<String, ParameterType> inputParameters = new LinkedHashMap<>();
    private final Map<String, ParameterType> affectedParameters = new LinkedHashMap<>();
    private String implementationClassName;

    public Map<String, ParameterType> getInputParameters() {
        return inputParameters;
    }

    public Map<String, ParameterType> getAffectedParameters() {
        return affectedParameters;
    }

    public String getImplementationClassName() {
        return implementationClassName;
    }

    public void setImplementationClassName(String value) {
        this.implementationClassName = value;
    }

}
