/*
 * Pairs a GDS name with a validator of a sales point and carries both through XML after the base
 * identity's fields.
 */
package com.evtavan.xtrip.common.model.corteos;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * The validator (of a sales point) that the Corteos orders of a GDS are sold with.
 */
public class CorteosGdsSettings extends BaseIdentity {

    private static final long serialVersionUID = -3362349781004165102L;

    private GdsName gdsName;
    private NestedEntityReference<SalesPoint, Validator> validator;

    public GdsName getGdsName() {
        return gdsName;
    }

    public void setGdsName(GdsName value) {
        gdsName = value;
    }

    public NestedEntityReference<SalesPoint, Validator> getValidator() {
        return validator;
    }

    public void setValidator(NestedEntityReference<SalesPoint, Validator> value) {
        validator = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The enum goes through writeEnum and the reference through writeObject; fromXML reads
        // each back with the matching call and the same name.
        XHelper.writeEnum(elm, "gdsName", gdsName);
        XHelper.writeObject(elm, "validator", validator);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The enum class is passed so the stored value can be turned back into a GdsName constant.
        gdsName = XHelper.readEnum(elm, "gdsName", GdsName.class);
        // The reference type comes from the field the result is assigned to.
        validator = XHelper.readObject(elm, "validator");
    }
}
