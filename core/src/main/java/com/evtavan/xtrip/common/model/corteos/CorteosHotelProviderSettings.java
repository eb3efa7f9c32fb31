/*
 * Lists, for one hotel provider, the settings that map GDS accounts to clients, and writes them to
 * XML as a nested collection after the base identity's fields.
 */
package com.evtavan.xtrip.common.model.corteos;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The GDS accounts that the Corteos hotel orders of a hotel provider are booked under.
 */
public class CorteosHotelProviderSettings extends BaseIdentity {

    private static final long serialVersionUID = 8151622720963419446L;

    private HotelProvider provider;
    /**
     * Final and never null; the getter returns the live list, so callers add or remove entries
     * through it.
     */
    private final List<CorteosGdsAccountSettings> gdsAccountSettings = new ArrayList<>();

    public HotelProvider getProvider() {
        return provider;
    }

    public void setProvider(HotelProvider value) {
        provider = value;
    }

    public List<CorteosGdsAccountSettings> getGdsAccountSettings() {
        return gdsAccountSettings;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The provider is an enum, so it goes out through writeEnum and comes back through
        // readEnum with its class.
        XHelper.writeEnum(elm, "provider", provider);
        XHelper.writeCollection(elm, "gdsAccountSettings", gdsAccountSettings);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        provider = XHelper.readEnum(elm, "provider", HotelProvider.class);
        // Cleared first so that reading replaces the entries instead of appending to them.
        gdsAccountSettings.clear();
        gdsAccountSettings.addAll(XHelper.<CorteosGdsAccountSettings>readCollection(elm, "gdsAccountSettings"));
    }
}
