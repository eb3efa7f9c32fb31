package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class SourceType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class SourceType {

    private SourceAttributeGroup sourceAttributeGroup;
    private SourceGroup sourceGroup;

    public SourceAttributeGroup getSourceAttributeGroup() {
        return sourceAttributeGroup;
    }

    public void setSourceAttributeGroup(SourceAttributeGroup value) {
        sourceAttributeGroup = value;
    }

    public SourceGroup getSourceGroup() {
        return sourceGroup;
    }

    public void setSourceGroup(SourceGroup value) {
        sourceGroup = value;
    }
}
