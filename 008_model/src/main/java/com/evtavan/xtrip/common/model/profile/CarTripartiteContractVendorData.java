/*
 * Holds the car suppliers a tripartite contract covers, as dictionary references, and carries them
 * through XML under the element name suppliers after the base identity data.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.CarsSupplier;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * CarTripartiteContractVendorData
 */
public class CarTripartiteContractVendorData extends BaseIdentity {

    private static final long serialVersionUID = -1624780833167251949L;

    /**
     * Final list returned live by getSuppliers; it is edited in place and never replaced.
     */
    private final List<DictionaryReference<CarsSupplier>> suppliers = new ArrayList<>();

    public CarTripartiteContractVendorData() {
        super();
    }

    public CarTripartiteContractVendorData(String uid) {
        super(uid);
    }

    public List<DictionaryReference<CarsSupplier>> getSuppliers() {
        return suppliers;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "suppliers", suppliers);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing first makes the list mirror the XML; the null check below leaves it empty,
        // rather than failing, when readCollection gives back null.
        suppliers.clear();
        List<DictionaryReference<CarsSupplier>> suppliersValue = XHelper.readCollection(elm, "suppliers");
        if (suppliersValue != null) {
            suppliers.addAll(suppliersValue);
        }
    }
}
