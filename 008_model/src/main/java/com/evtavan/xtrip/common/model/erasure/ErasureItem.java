/*
 * Base for items found by a personal data erasure search. Each item carries two flags, whether it
 * was processed and whether it is included in processing. It also holds a live list of
 * correspondences that record why it matched, and subclasses fix their kind through getType. toXML
 * writes the flags and list after the base identity fields, and fromXML restores them in place.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Item found by a personal data erasure search.
 */
public abstract class ErasureItem extends BaseIdentity {

    private static final long serialVersionUID = 617617910397375374L;

    private boolean processed;
    private boolean includedInProcessing;
    /**
     * Final and handed out by the getter, so callers add matches directly; fromXML clears it
     * before refilling, so repeated reads do not pile up entries.
     */
    private final List<Correspondence> correspondences = new ArrayList<>();

    protected ErasureItem() {
        super();
    }

    protected ErasureItem(String uid) {
        super(uid);
    }

    public boolean isProcessed() {
        return processed;
    }

    public void setProcessed(boolean value) {
        processed = value;
    }

    public boolean isIncludedInProcessing() {
        return includedInProcessing;
    }

    public void setIncludedInProcessing(boolean value) {
        includedInProcessing = value;
    }

    public List<Correspondence> getCorrespondences() {
        return correspondences;
    }

    public abstract ErasureItemType getType();

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "processed", processed);
        XHelper.writeBoolean(elm, "includedInProcessing", includedInProcessing);
        XHelper.writeCollection(elm, "correspondences", correspondences);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        processed = XHelper.readBoolean(elm, "processed", false);
        includedInProcessing = XHelper.readBoolean(elm, "includedInProcessing", false);
        correspondences.clear();
        correspondences.addAll(XHelper.<Correspondence>readCollection(elm, "correspondences"));
    }
}
