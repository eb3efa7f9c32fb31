/*
 * Holds one promotional-code entry of a PNR create request and converts it to and from XML through
 * the JiBX runtime. The static newinstance method supplies the object. The attribute methods read
 * or write the optional CorporateIndex attribute. The content methods handle, in a fixed sequence,
 * the traveler reference list, an optional airline code and the PromoCode element. The public
 * marshal and unmarshal methods look up the handler registered under the same class-name string
 * that JiBX_getName returns and pass this object to it.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings("serial")
public class PromoCodes implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Starts as an empty list from the constructor, but unmarshalling replaces it with null when
     * no traveler reference is present, so code reading the list after parsing must handle null.
     */
    private List<TravelerIDRef> travelerIDRefList;
    private AirlineCode airlineCode;
    private String promoCode;

    /**
     * Carried as an XML attribute rather than an element; null stands for the attribute being
     * absent, both when reading and when writing.
     */
    private String corporateIndex;

    public PromoCodes() {
        travelerIDRefList = new ArrayList<>();
    }

    public List<TravelerIDRef> getTravelerIDRefList() {
        return travelerIDRefList;
    }

    public void setTravelerIDRefList(List<TravelerIDRef> travelerIDRefList) {
        this.travelerIDRefList = travelerIDRefList;
    }

    public AirlineCode getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(AirlineCode airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getCorporateIndex() {
        return corporateIndex;
    }

    public void setCorporateIndex(String corporateIndex) {
        this.corporateIndex = corporateIndex;
    }

    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory" +
            "|";

    /**
     * Reuses the passed object when there is one, so unmarshalling into an existing instance fills
     * it in place; only a null argument creates a new PromoCodes with its empty list.
     */
    public static PromoCodes JiBX_binding_PNRCreateRQ_newinstance_1_0(PromoCodes obj, UnmarshallingContext ictx)
            throws JiBXException {
        if (obj == null) {

            // construct new object based on context mapping
            obj = new PromoCodes();
        }
        return obj;
    }

    public static PromoCodes JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PromoCodes obj, UnmarshallingContext ictx)
            throws JiBXException {
        String com_evtavan_farelogix_ws_PNRCreateRQ_PromoCodes_CorporateIndex_value = null;

        // trackable unmarshaller pushes object to stack
        ictx.pushTrackedObject(obj);

        // optional attribute, null when absent
        com_evtavan_farelogix_ws_PNRCreateRQ_PromoCodes_CorporateIndex_value = ictx.attributeText
                (null, "CorporateIndex", null);
        // Because attributeText is given null as its default, a missing CorporateIndex overwrites
        // any earlier value on a reused object with null.
        obj.setCorporateIndex(com_evtavan_farelogix_ws_PNRCreateRQ_PromoCodes_CorporateIndex_value);

        ictx.popObject();
        return obj;
    }

    public static PromoCodes JiBX_binding_PNRCreateRQ_unmarshal_1_0(PromoCodes obj, UnmarshallingContext ictx)
            throws JiBXException {

        ictx.pushObject(obj);
        // The adapter's test checks whether traveler reference content starts at the current
        // position; if it does, the existing list (or a new one from the adapter) is filled,
        // otherwise the field is set to null, discarding the list the constructor made.
        obj.setTravelerIDRefList
                (!JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_test_1_2(ictx) ?
                        null :
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_2
                                (JiBX_binding_PNRCreateRQMungeAdapter
                                        .JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getTravelerIDRefList(), ictx),
                                        ictx));
        com.evtavan.farelogix.ws.CommonTypes.AirlineCode com_evtavan_farelogix_ws_PNRCreateRQ_PromoCodes_airlineCode_value = null;
        // AirlineCode is optional: its registered unmarshaller is asked whether its element comes
        // next, and the field becomes null when it does not, so a reused object loses any earlier
        // airline code.
        com_evtavan_farelogix_ws_PNRCreateRQ_PromoCodes_airlineCode_value =
                ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").isPresent(ictx) ?
                        (com.evtavan.farelogix.ws.CommonTypes.AirlineCode)ictx.getUnmarshaller
                                ("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal
                                        (obj.getAirlineCode(), ictx) : null;
        obj.setAirlineCode(com_evtavan_farelogix_ws_PNRCreateRQ_PromoCodes_airlineCode_value);
        String com_evtavan_farelogix_ws_PNRCreateRQ_PromoCodes_promoCode_value = null;

        // unmarshal simple element from element
        com_evtavan_farelogix_ws_PNRCreateRQ_PromoCodes_promoCode_value =
                ictx.parseElementText(null, "PromoCode");
        // PromoCode is read last and without a default value, after the optional list and airline
        // code, so it is treated as a required element in this position.
        obj.setPromoCode(com_evtavan_farelogix_ws_PNRCreateRQ_PromoCodes_promoCode_value);
        ictx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.PromoCodes").unmarshal(this, ictx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.PromoCodes";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.PromoCodes";
    }

    /**
     * Writes only the attribute; a null corporateIndex leaves the attribute out, matching the null
     * produced when reading a request without it.
     */
    public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(PromoCodes obj, MarshallingContext ictx)
            throws JiBXException {

        ictx.pushObject(obj);

        // push value of corporateIndex as attribute
        if (obj.getCorporateIndex() != null) {
            ictx.attribute(0, "CorporateIndex", obj.getCorporateIndex());
        }
        ictx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(PromoCodes obj, MarshallingContext ictx)
            throws JiBXException {

        ictx.pushObject(obj);
        // taking value for focus location from context object
        List travelerIDRefList = obj.getTravelerIDRefList();
        // A null list writes nothing, while an empty list is still handed to the adapter.
        if (travelerIDRefList != null) {

            // defer to generic handler for embedded mapping
            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_118(travelerIDRefList, ictx);
        }

        // marshal simple element singly wrapped
        if (obj.getAirlineCode() != null) {
            com.evtavan.farelogix.ws.CommonTypes.AirlineCode com_evtavan_farelogix_ws_PNRCreateRQ_PromoCodes_airlineCode_value = obj.getAirlineCode();
            ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal
                    (com_evtavan_farelogix_ws_PNRCreateRQ_PromoCodes_airlineCode_value, ictx);
        }

        // marshal simple element from field
        String com_evtavan_farelogix_ws_PNRCreateRQ_PromoCodes_promoCode_value = obj.getPromoCode();
        // PromoCode is written on every call whatever its value, after the optional parts,
        // mirroring the fixed order used when reading.
        ictx.element(0, "PromoCode", com_evtavan_farelogix_ws_PNRCreateRQ_PromoCodes_promoCode_value);

        ictx.popObject();
    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.PromoCodes").marshal(this, ictx);
    }
}
