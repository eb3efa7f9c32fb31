/*
 * One named step of a tracing document, holding the raw bytes of its global trace and a list of
 * variants, each written to XML after the inherited identity fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Part of a tracing document: the global trace of one step and a variant per traced item.
 */
public class GdsTracingDocumentPart extends BaseIdentity {

    private static final long serialVersionUID = 466522811051599247L;

    private String name;
    /**
     * Raw bytes, stored and returned as the same array with no copy, so editing the returned array
     * edits the part.
     */
    private byte[] globalData;
    private final List<GdsTracingDocumentVariant> variants = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public byte[] getGlobalData() {
        return globalData;
    }

    public void setGlobalData(byte[] value) {
        globalData = value;
    }

    public List<GdsTracingDocumentVariant> getVariants() {
        return variants;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "globalData", globalData);
        XHelper.writeCollection(elm, "variants", variants);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
        globalData = XHelper.readObject(elm, "globalData");
        // Cleared first so that reading again replaces the variants held.
        variants.clear();
        variants.addAll(XHelper.<GdsTracingDocumentVariant>readCollection(elm, "variants"));
    }
}
