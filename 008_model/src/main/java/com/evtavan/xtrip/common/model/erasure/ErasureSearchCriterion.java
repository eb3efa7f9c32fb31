/*
 * Base of the erasure search criteria, holding a criterion type and a primary flag. These are
 * written to XML before subclass fields, since the subclasses shown call super.toXML first. Unlike
 * ErasureItem, the type here is a plain settable field, so subclasses do not fix it.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Criterion of a personal data erasure search.
 */
public abstract class ErasureSearchCriterion extends BaseIdentity {

    private static final long serialVersionUID = -285682945194476676L;

    /**
     * Starts as null; nothing here derives it from the subclass.
     */
    private ErasureSearchCriterionType type;
    private boolean primary;

    protected ErasureSearchCriterion() {
        super();
    }

    protected ErasureSearchCriterion(String uid) {
        super(uid);
    }

    public ErasureSearchCriterionType getType() {
        return type;
    }

    public void setType(ErasureSearchCriterionType value) {
        type = value;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean value) {
        primary = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeBoolean(elm, "primary", primary);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readObject(elm, "type");
        primary = XHelper.readBoolean(elm, "primary", false);
    }
}
