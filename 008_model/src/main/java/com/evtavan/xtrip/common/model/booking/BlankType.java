/*
 * Extends a BaseDictionary entry with a BlankCategory, a reference to the owning Organization and
 * a reference to an Airline vendor, and carries all three to and from an XML element. toXML and
 * fromXML each let BaseDictionary handle its own fields first, then handle these three under the
 * same element names. An element name changed in one method must be changed in the other.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.BlankCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class BlankType extends BaseDictionary {

    /**
     * Java serialization compares this value on read, so changing it breaks reading of instances
     * written under the old value.
     */
    private static final long serialVersionUID = 473734503878401077L;
    private BlankCategory blankCategory;
    private EntityReference<Organization> blankOwner;
    private DictionaryReference<Airline> vendor;


    public BlankCategory getBlankCategory() {
        return blankCategory;
    }

    public void setBlankCategory(BlankCategory value) {
        blankCategory = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public DictionaryReference<Airline> getVendor() {
        return vendor;
    }

    public void setVendor(DictionaryReference<Airline> value) {
        vendor = value;
    }

    @Override
    public BlankTypeReference toReference() {
        // Builds the reference from the dictionary code alone, passing whatever getCode returns.
        // The category, owner and vendor are not carried in the reference.
        return new BlankTypeReference(getCode());
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "blankCategory", blankCategory);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
        XHelper.writeObject(elm, "vendor", vendor);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each field is overwritten with whatever readObject returns for its name, so values set
        // before this call are replaced.
        blankCategory = XHelper.readObject(elm, "blankCategory");
        blankOwner = XHelper.readObject(elm, "blankOwner");
        vendor = XHelper.readObject(elm, "vendor");
    }
}
