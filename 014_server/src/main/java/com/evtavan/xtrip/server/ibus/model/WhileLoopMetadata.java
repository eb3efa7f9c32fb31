/*
 * While-loop metadata that names, as a string, the condition provider class, plus the inherited
 * description.
 */
package com.evtavan.xtrip.server.ibus.model;

public class WhileLoopMetadata extends BaseElementMetadata {

    private String conditionProviderClass;

    public String getConditionProviderClass() {
        return conditionProviderClass;
    }

    public void setConditionProviderClass(String value) {
        this.conditionProviderClass = value;
    }

}
