/*
 * Holds two lists, hotel brand links and hotel providers, and moves both to and from XML after the
 * base identity data.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * HotelTripartiteContractVendorData
 */
public class HotelTripartiteContractVendorData extends BaseIdentity {

    private static final long serialVersionUID = 853116529318200473L;

    /**
     * Both lists are final with getters only. Callers edit the live lists, and fromXML refills
     * these same instances.
     */
    private final List<DictionaryReference<HotelsBrand>> brands = new ArrayList<>();
    private final List<HotelProvider> providers = new ArrayList<>();

    public HotelTripartiteContractVendorData() {
        super();
    }

    public HotelTripartiteContractVendorData(String uid) {
        super(uid);
    }

    public List<DictionaryReference<HotelsBrand>> getBrands() {
        return brands;
    }

    public List<HotelProvider> getProviders() {
        return providers;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "brands", brands);
        XHelper.writeCollection(elm, "providers", providers);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clears first, then adds only when readCollection gives a list. A null result leaves the
        // list empty instead of failing in addAll, and items from an earlier read never remain.
        brands.clear();
        List<DictionaryReference<HotelsBrand>> brandsValue = XHelper.readCollection(elm, "brands");
        if (brandsValue != null) {
            brands.addAll(brandsValue);
        }
        providers.clear();
        List<HotelProvider> providersValue = XHelper.readCollection(elm, "providers");
        if (providersValue != null) {
            providers.addAll(providersValue);
        }
    }
}
