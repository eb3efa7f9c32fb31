/*
 * Stores whether a chart-of-accounts element is enabled, together with three independent
 * DimensionSettings slots. The values move through toXML, fromXML and copyFrom, each of which
 * handles the BaseEntity state first. Any slot may be null without affecting the others.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Basic chart of accounts element settings.
 */
public class BasicChartOfAccountsElementSettings extends BaseEntity {

    private static final long serialVersionUID = -510589072855878039L;

    /**
     * A primitive that starts false. fromXML passes false as the default, so an element without an
     * "enabled" key reads back as disabled.
     */
    private boolean enabled;
    /**
     * The three dimensions are separate fields rather than a list, and each is written and read
     * under its own key, from dimension1 to dimension3.
     */
    private DimensionSettings dimension1;
    private DimensionSettings dimension2;
    private DimensionSettings dimension3;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public DimensionSettings getDimension1() {
        return dimension1;
    }

    public void setDimension1(DimensionSettings value) {
        dimension1 = value;
    }

    public DimensionSettings getDimension2() {
        return dimension2;
    }

    public void setDimension2(DimensionSettings value) {
        dimension2 = value;
    }

    public DimensionSettings getDimension3() {
        return dimension3;
    }

    public void setDimension3(DimensionSettings value) {
        dimension3 = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "enabled", enabled);
        XHelper.writeObject(elm, "dimension1", dimension1);
        XHelper.writeObject(elm, "dimension2", dimension2);
        XHelper.writeObject(elm, "dimension3", dimension3);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        enabled = XHelper.readBoolean(elm, "enabled", false);
        dimension1 = XHelper.readObject(elm, "dimension1");
        dimension2 = XHelper.readObject(elm, "dimension2");
        dimension3 = XHelper.readObject(elm, "dimension3");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException for any other BaseEntity type.
        BasicChartOfAccountsElementSettings src = (BasicChartOfAccountsElementSettings) source;
        enabled = src.enabled;
        // The DimensionSettings objects are shared with the source, not duplicated, so later edits
        // to one show through both.
        dimension1 = src.dimension1;
        dimension2 = src.dimension2;
        dimension3 = src.dimension3;
    }
}
