/*
 * Adds one search flag to the base account's XML form and reads it back under the same name.
 */
package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.xml.XHelper;
import lombok.Getter;
import lombok.Setter;

import org.w3c.dom.Element;

/**
 * Account with the Ostrovok provider.
 */
@Getter
@Setter
public class HotelsOstrovokAccount extends BaseHotelsProviderAccount {

    private boolean useNativeSearch;

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "useNativeSearch", useNativeSearch);
    }

    /**
     * The flag is read after the base fields, with false given as readBoolean's default.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        useNativeSearch = XHelper.readBoolean(elm, "useNativeSearch", false);
    }
}
