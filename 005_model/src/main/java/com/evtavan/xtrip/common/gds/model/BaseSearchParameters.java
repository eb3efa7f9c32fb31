/*
 * Base of search parameter entities that adds a list of named values supplied by the caller to the
 * parent's fields, written and read under customParameters.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Parameters of a search with custom parameters of the caller.
 */
public abstract class BaseSearchParameters extends BaseEntity {

    private static final long serialVersionUID = 714152227264575818L;

    /**
     * Final and given out live by its getter; fromXML clears and refills it so a repeated read
     * does not append, and with no copyFrom override this class adds nothing to copying.
     */
    private final List<NamedValue> customParameters = new ArrayList<>();

    public List<NamedValue> getCustomParameters() {
        return customParameters;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "customParameters", customParameters);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        customParameters.clear();
        customParameters.addAll(XHelper.<NamedValue>readCollection(elm, "customParameters"));
    }
}
