package com.evtavan.xtrip.common.model.system;

/**
 * Template type values.
 */
public enum TemplateType {
    /**
     * Read back by XHelper.readEnum with TemplateType.class in TemplateDocument.fromXML.
     */
    PRINTFORM,
    RAILWAY_SUBAGENT_REPORT
}
