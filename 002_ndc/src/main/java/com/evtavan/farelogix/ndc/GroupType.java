/*
 * Holds a group's name, passenger count, optional contacts and optional object-key attributes, and
 * converts it to and from XML through JiBX static hooks. Reading uses newinstance to get or create
 * the object, then unmarshalAttr to read attributes from the enclosing start tag, then unmarshal
 * to read the Name, PassengerCount and Contacts children in that order. Writing mirrors this, with
 * marshalAttr before marshal. Each hook pushes the object onto the JiBX context and pops it before
 * returning, so nested calls from parent types stay balanced.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class GroupType implements Serializable {
    /** Field name */
    private String name;

    /** Field passengerCount */
    private String passengerCount;

    /** Field contacts */
    private Contacts contacts;

    /** Field objectKeyAttrGroup */
    private ObjectKeyAttrGroup objectKeyAttrGroup;

    /** JiBX binding factory list */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /** Get Name. */
    public String getName() {
        return name;
    }

    /** Set Name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Get PassengerCount. */
    public String getPassengerCount() {
        return passengerCount;
    }

    /** Set PassengerCount. */
    public void setPassengerCount(String passengerCount) {
        this.passengerCount = passengerCount;
    }

    /** Get Contacts. */
    public Contacts getContacts() {
        return contacts;
    }

    /** Set Contacts. */
    public void setContacts(Contacts contacts) {
        this.contacts = contacts;
    }

    /** Get ObjectKeyAttrGroup. */
    public ObjectKeyAttrGroup getObjectKeyAttrGroup() {
        return objectKeyAttrGroup;
    }

    /** Set ObjectKeyAttrGroup. */
    public void setObjectKeyAttrGroup(ObjectKeyAttrGroup objectKeyAttrGroup) {
        this.objectKeyAttrGroup = objectKeyAttrGroup;
    }

    /** JiBX newinstance 1_0 method */
    public static GroupType JiBX_farelogix_ndc_newinstance_1_0(GroupType ibvalue,
        UnmarshallingContext ictx) throws JiBXException {
        // Reuses the instance the caller already holds, so reading into an existing object updates
        // it in place; a new GroupType is created only when the argument is null.
        if (ibvalue == null) {
            ibvalue = new GroupType();
        }
        return ibvalue;
    }

    /** JiBX test 1_0 method */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx) throws JiBXException {
        // True when the parser stands on Name, PassengerCount or a Contacts element, so a parent
        // can tell whether a group starts here; any one of the three is enough.
        return ictx.isAt(null, "Name") || ictx.isAt(null, "PassengerCount") ||
            ictx.getUnmarshaller("com.evtavan.farelogix.ndc.Contacts").isPresent(ictx);
    }

    /** JiBX unmarshalAttr 1_0 method */
    public static GroupType JiBX_farelogix_ndc_unmarshalAttr_1_0(GroupType ibvalue,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(ibvalue);
        // When attrTest finds no object-key attributes, the field is set to null and any earlier
        // value is dropped; otherwise the current ObjectKeyAttrGroup, or a new one, is filled from
        // the attributes.
        ibvalue.setObjectKeyAttrGroup((ObjectKeyAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ictx) ?
            ((ObjectKeyAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0
            (ObjectKeyAttrGroup.JiBX_farelogix_ndc_newinstance_1_0
            (ibvalue.getObjectKeyAttrGroup(), ictx), ictx)))
            : null));
        ictx.popObject();
        return ibvalue;
    }

    /** JiBX unmarshal 1_0 method */
    public static GroupType JiBX_farelogix_ndc_unmarshal_1_0(GroupType ibvalue,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushObject(ibvalue);
        // Children are read in sequence, so Name must come before PassengerCount in the XML; these
        // two-argument calls pass no default, unlike the three-argument form with a null default.
        ibvalue.setName(ictx.parseElementText(null, "Name"));
        ibvalue.setPassengerCount(ictx.parseElementText(null, "PassengerCount"));
        // Contacts is optional: its unmarshaller first checks that the parser is on its element
        // and then reads into the existing Contacts; otherwise the field becomes null.
        ibvalue.setContacts((!((IUnmarshallingContext)ictx).
            getUnmarshaller("com.evtavan.farelogix.ndc.Contacts").isPresent(ictx) ? null
            : (Contacts)((IUnmarshallingContext)ictx).
            getUnmarshaller("com.evtavan.farelogix.ndc.Contacts").unmarshal(ibvalue.getContacts(),
            ictx)));
        ictx.popObject();
        return ibvalue;
    }

    /** JiBX attrTest 1_0 method */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ictx) throws JiBXException {
        // A group's attributes come only from the object-key attribute group, so the test is
        // passed straight through.
        return ObjectKeyAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ictx);
    }

    /** JiBX marshalAttr 1_0 method */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(GroupType ibvalue,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(ibvalue);
        ObjectKeyAttrGroup iObjectKeyAttrGroup3 = ibvalue.getObjectKeyAttrGroup();
        // A null attribute group writes no attributes, which leaves the start tag bare.
        if (iObjectKeyAttrGroup3 != null) {
            ObjectKeyAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(iObjectKeyAttrGroup3, ictx);
        }
        ictx.popObject();
    }

    /** JiBX marshal 1_0 method */
    public static void JiBX_farelogix_ndc_marshal_1_0(GroupType ibvalue,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(ibvalue);
        // Name and PassengerCount are written without null checks, in the order unmarshal expects
        // them.
        ictx.element(0, "Name", ibvalue.getName())
            .element(0, "PassengerCount", ibvalue.getPassengerCount());
        // Contacts is written only when it is set, which matches the optional read in unmarshal.
        if (ibvalue.getContacts() != null) {
            Contacts contacts4 = ibvalue.getContacts();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.Contacts")
                .marshal(contacts4, ictx);
        }
        ictx.popObject();
    }
}
