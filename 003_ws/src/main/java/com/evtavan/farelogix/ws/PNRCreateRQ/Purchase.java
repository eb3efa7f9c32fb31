/*
 * Models a purchase location that holds either a city code or a city name as its selected choice,
 * and maps it to XML through JiBX. The purchaseSelect field records which branch is selected; each
 * setter claims its branch, and switching branches requires clearPurchaseSelect first. Reading
 * picks the city code when its element comes next and otherwise looks for CityName. Writing emits
 * only the selected branch.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import com.evtavan.farelogix.ws.CommonTypes.CityCode;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings("serial")
public class Purchase implements Serializable, IUnmarshallable, IMarshallable {

    // current choice, -1 when none is set
    private int purchaseSelect = -1;

    /**
     * Choice indexes stored in purchaseSelect, with -1 kept for the state where no choice is set.
     */
    private static final int CITY_CODE_CHOICE = 0;

    private static final int CITY_NAME_CHOICE = 1;

    // selection field(s) for choice Purchase
    private CityCode cityCode;
    private String cityName;

    public Purchase() {
    }

    /**
     * Sets the choice on first use and accepts repeated calls for the same branch, e.g. calling
     * setCityCode twice keeps 0; calling setCityName after setCityCode finds 0 != 1 and throws
     * IllegalStateException.
     */
    private void setPurchaseSelect(int type) {
        if (purchaseSelect == -1) {
            purchaseSelect = type;
        } else if (purchaseSelect != type) {
            throw new IllegalStateException("Need to call clearPurchaseSelect() before changing existing choice");
        }
    }

    /**
     * Resets only the selector; a previously set cityCode or cityName stays in its field but no
     * longer counts as selected, so marshalling skips it.
     */
    public void clearPurchaseSelect() {
        purchaseSelect = -1;
    }

    public boolean ifCityCode() {
        return purchaseSelect == CITY_CODE_CHOICE;
    }

    public CityCode getCityCode() {
        return cityCode;
    }

    public void setCityCode(CityCode cityCode) {
        // The selector is claimed before the field is assigned, so a conflicting call throws and
        // leaves the old value untouched.
        setPurchaseSelect(CITY_CODE_CHOICE);
        this.cityCode = cityCode;
    }

    public boolean ifCityName() {
        return purchaseSelect == CITY_NAME_CHOICE;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        setPurchaseSelect(CITY_NAME_CHOICE);
        this.cityName = cityName;
    }

    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory" +
            "|";

    public static Purchase JiBX_binding_PNRCreateRQ_newinstance_1_0(Purchase obj, UnmarshallingContext ictx)
            throws JiBXException {
        if (obj == null) {

            // construct new object based on context mapping
            obj = new Purchase();
        }
        return obj;
    }

    public static Purchase JiBX_binding_PNRCreateRQ_unmarshal_1_0(Purchase obj, UnmarshallingContext ictx)
            throws JiBXException {

        // trackable unmarshaller pushes object to stack
        ictx.pushTrackedObject(obj);
        // The city code branch is tried first, and CityName is read only when no city code element
        // comes next; when neither is present, no setter runs and the choice stays as it was.
        if (ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").isPresent(ictx)) {
            com.evtavan.farelogix.ws.CommonTypes.CityCode com_evtavan_farelogix_ws_PNRCreateRQ_Purchase_cityCode_value = null;
            com_evtavan_farelogix_ws_PNRCreateRQ_Purchase_cityCode_value =
                    ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").isPresent(ictx) ?
                            (com.evtavan.farelogix.ws.CommonTypes.CityCode)ictx.getUnmarshaller
                                    ("com.evtavan.farelogix.ws.CommonTypes.CityCode")
                                    .unmarshal(obj.getCityCode(), ictx) : null;
            // Going through the setter marks the choice, so unmarshalling into an object that
            // already selected the city name throws IllegalStateException here.
            obj.setCityCode(com_evtavan_farelogix_ws_PNRCreateRQ_Purchase_cityCode_value);

        } else if (ictx.isAt(null, "CityName")) {
            String com_evtavan_farelogix_ws_PNRCreateRQ_Purchase_cityName_value = null;

            // unmarshal simple element from element
            com_evtavan_farelogix_ws_PNRCreateRQ_Purchase_cityName_value =
                    ictx.parseElementText(null, "CityName");
            obj.setCityName(com_evtavan_farelogix_ws_PNRCreateRQ_Purchase_cityName_value);

        }
        ictx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.Purchase").unmarshal(this, ictx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.Purchase";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.Purchase";
    }

    /**
     * The city code is written only when it is the selected choice and non-null, while the
     * city name is written only when it is the selected choice.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Purchase obj, MarshallingContext ictx)
            throws JiBXException {
        ictx.pushObject(obj);

        // marshal choice since element singly wrapped
        if (obj.ifCityCode() && obj.getCityCode() != null) {
            com.evtavan.farelogix.ws.CommonTypes.CityCode com_evtavan_farelogix_ws_PNRCreateRQ_Purchase_cityCode_value = obj.getCityCode();
            ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").marshal
                    (com_evtavan_farelogix_ws_PNRCreateRQ_Purchase_cityCode_value, ictx);
        }

        // marshal choice since element from field
        if (obj.ifCityName()) {
            // Whether CityName is written depends only on the selection, so a selected null name
            // still reaches the element call.
            String com_evtavan_farelogix_ws_PNRCreateRQ_Purchase_cityName_value = obj.getCityName();
            ictx.element(0, "CityName", com_evtavan_farelogix_ws_PNRCreateRQ_Purchase_cityName_value);
        }
        ictx.popObject();
    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.Purchase").marshal(this, ictx);
    }
}
