/*
 * Adds the GDS a settings record belongs to on top of the shared system settings, and carries that
 * value through XML and through copying.
 */
package com.evtavan.xtrip.common.model.gds;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Base of the system settings kept per GDS: one record of a settings class for each GDS.
 */
public abstract class BaseGdsSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 8012318837416043527L;

    private GdsName gds;

    public GdsName getGds() {
        return gds;
    }

    public void setGds(GdsName value) {
        gds = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base fields are written first and read first, so the gds element follows them in
        // both directions.
        super.toXML(elm);
        XHelper.writeEnum(elm, "gds", gds);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        gds = XHelper.readEnum(elm, "gds", GdsName.class);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The source must be a BaseGdsSettings or the cast throws; gds is taken as is, unaffected
        // by newUids or the uid map.
        gds = ((BaseGdsSettings) source).gds;
    }
}
