/*
 * Models an aircraft code as element text plus an optional ObjectPolicyMetaAttrGroup taken from
 * the element's attributes. Static JiBX methods read and write the attributes and the text
 * separately. The instance marshal and unmarshal methods look up the handler registered under this
 * class name in the context and pass this object to it. The group is created only when at least
 * one of its attributes is present on the element.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class AircraftCodeType implements Serializable,IUnmarshallable,IMarshallable {

    /**
     * Holds the element's text content.
     */
    private String string;
    /**
     * Null when none of the group's attributes appear on the element, and then nothing is written
     * for it.
     */
    private ObjectPolicyMetaAttrGroup objectPolicyMetaAttrGroup;

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
    
    public ObjectPolicyMetaAttrGroup getObjectPolicyMetaAttrGroup() {
        return objectPolicyMetaAttrGroup;
    }

    public void setObjectPolicyMetaAttrGroup(ObjectPolicyMetaAttrGroup objectPolicyMetaAttrGroup) {
        this.objectPolicyMetaAttrGroup = objectPolicyMetaAttrGroup;
    }
   
    public static com.evtavan.farelogix.ndc.AircraftCodeType JiBX_farelogix_ndc_newinstance_1_0(
            com.evtavan.farelogix.ndc.AircraftCodeType ibxvalue, org.jibx.runtime.impl.UnmarshallingContext ibxctx)
            throws org.jibx.runtime.JiBXException {
        if (ibxvalue == null) {
            ibxvalue = new com.evtavan.farelogix.ndc.AircraftCodeType();
        }
        return ibxvalue;
    }

    /**
     * The group's own attrTest decides the result. When none of its attributes are present, the
     * field becomes null, discarding any existing group. Otherwise the existing group is reused
     * via newinstance and filled from the attributes.
     */
    public static com.evtavan.farelogix.ndc.AircraftCodeType JiBX_farelogix_ndc_unmarshalAttr_1_0(
            com.evtavan.farelogix.ndc.AircraftCodeType ibxvalue, org.jibx.runtime.impl.UnmarshallingContext ibxctx)
            throws org.jibx.runtime.JiBXException {
        Object obj;
        ibxctx.pushTrackedObject(ibxvalue);
        obj = ibxvalue.getObjectPolicyMetaAttrGroup();
        obj =
                !com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ibxctx) ? null :
                        com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                                com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(
                                        (com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup) obj, ibxctx), ibxctx);
        ibxvalue.setObjectPolicyMetaAttrGroup((com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup) obj);
        ibxctx.popObject();
        return ibxvalue;
    }

    /**
     * Reads the element's text content as a string into the string field.
     */
    public static com.evtavan.farelogix.ndc.AircraftCodeType JiBX_farelogix_ndc_unmarshal_1_0(
            com.evtavan.farelogix.ndc.AircraftCodeType ibxvalue, org.jibx.runtime.impl.UnmarshallingContext ibxctx)
            throws org.jibx.runtime.JiBXException {
        Object obj;
        ibxctx.pushObject(ibxvalue);
        obj = ibxctx.parseContentText();
        ibxvalue.setString((java.lang.String) obj);
        ibxctx.popObject();
        return ibxvalue;
    }

    /**
     * Fetches the unmarshaller registered under this class name from the context and fills this
     * object in place.
     */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ibxctx) throws org.jibx.runtime.JiBXException {
        ibxctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftCodeType").unmarshal(this, ibxctx);
    }

    /**
     * Returns the same class-name string used for the marshaller and unmarshaller lookups.
     */
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AircraftCodeType";
    }

    /**
     * Delegates attribute output to the group only when a group is set.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(
            com.evtavan.farelogix.ndc.AircraftCodeType ibxvalue, org.jibx.runtime.impl.MarshallingContext ibxctx)
            throws org.jibx.runtime.JiBXException {
        ibxctx.pushObject(ibxvalue);
        ObjectPolicyMetaAttrGroup objectPolicyMetaAttrGroup = ibxvalue.getObjectPolicyMetaAttrGroup();
        if (objectPolicyMetaAttrGroup != null) {
            com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(
                    objectPolicyMetaAttrGroup, ibxctx);
        }
        ibxctx.popObject();
    }

    /**
     * Writes the string field as the element's text content.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(
            com.evtavan.farelogix.ndc.AircraftCodeType ibxvalue, org.jibx.runtime.impl.MarshallingContext ibxctx)
            throws org.jibx.runtime.JiBXException {
        ibxctx.pushObject(ibxvalue);
        ibxctx.content(ibxvalue.getString());
        ibxctx.popObject();
    }

    /**
     * Fetches the marshaller registered under this class name and passes it this object.
     */
    public void marshal(org.jibx.runtime.IMarshallingContext ibxctx) throws org.jibx.runtime.JiBXException {
        ibxctx.getMarshaller("com.evtavan.farelogix.ndc.AircraftCodeType").marshal(this, ibxctx);
    }

    /**
     * This type has attributes exactly when the policy group does, since the group supplies all of
     * them.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ibxctx)
            throws org.jibx.runtime.JiBXException {
        return com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup
                .JiBX_farelogix_ndc_attrTest_1_0(ibxctx);
    }

    /**
     * Always true: text content is accepted whatever it holds.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ibxctx)
            throws org.jibx.runtime.JiBXException {
        return true;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";


    /**
     * Returns the same class name as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AircraftCodeType";
    }
}
