/*
 * Holds a structured postal address and converts it to and from XML: an optional refs attribute
 * and a sequence of optional child elements, from Application through County. The static unmarshal
 * helper reads each child in document order, and the marshal helper writes them back in the same
 * order, skipping nulls. The class has no instance marshal or unmarshal methods of its own;
 * StructuredAddress supplies those and calls these static helpers. The nested Application enum
 * maps its two values to and from their XML text.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public  class StructuredAddrType  implements Serializable {

    private Application application;

    /**
     * Starts empty, but unmarshalling sets it to null when no Street content is present, so
     * readers must allow a null list.
     */
    private List<String> streetList = new ArrayList();

    private String buildingRoom;

    /**
     * Written and read as the PO_Box element, although the field is named POBox.
     */
    private String POBox;

    private CityName cityName;

    private String stateProv;

    private String postalCode;

    private CountryCodeType countryCode;

    private String county;

    /**
     * Helper field containing the references to elements within this class.
     */
    private String refs;

    public StructuredAddrType() {
    }

    public Application getApplication() {
        return this.application;
    }

    public void setApplication(Application Application) {
        this.application = Application;
    }

    public List<String> getStreetList() {
        return this.streetList;
    }

    public void setStreetList(List<String> StreetList) {
        this.streetList = StreetList;
    }

    public String getBuildingRoom() {
        return this.buildingRoom;
    }

    public void setBuildingRoom(String BuildingRoom) {
        this.buildingRoom = BuildingRoom;
    }

    public String getPOBox() {
        return this.POBox;
    }

    public void setPOBox(String POBox) {
        this.POBox = POBox;
    }

    public CityName getCityName() {
        return this.cityName;
    }

    public void setCityName(CityName CityName) {
        this.cityName = CityName;
    }

    public String getStateProv() {
        return this.stateProv;
    }

    public void setStateProv(String StateProv) {
        this.stateProv = StateProv;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public void setPostalCode(String PostalCode) {
        this.postalCode = PostalCode;
    }

    public CountryCodeType getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(CountryCodeType CountryCode) {
        this.countryCode = CountryCode;
    }

    public String getCounty() {
        return this.county;
    }

    public void setCounty(String County) {
        this.county = County;
    }

    public String getRefs() {
        return this.refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public static StructuredAddrType JiBX_farelogix_ndc_unmarshalAttr_1_0 (StructuredAddrType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }

    public static StructuredAddrType JiBX_farelogix_ndc_unmarshal_1_0 (StructuredAddrType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Application text is trimmed and mapped through the enum. A missing element gives null,
        // but an unrecognised value throws JiBXException instead of becoming null.
        String text = ctx.parseElementText(null, "Application", null);
        text = WhitespaceConversions.trim(text);
        obj.setApplication(text == null? null: StructuredAddrType.Application._jibx_deserialize(text));
        // The adapter's test checks for street content first. If there is none, the list becomes
        // null; otherwise the adapter reads the streets, starting from the current list passed
        // through its newinstance helper.
        obj.setStreetList(!(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_23(ctx))? null: com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_23(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getStreetList(), ctx), ctx));
        obj.setBuildingRoom(ctx.parseElementText(null, "BuildingRoom", null));
        obj.setPOBox(ctx.parseElementText(null, "PO_Box", null));
        com.evtavan.farelogix.ndc.CityName cityName;
        // CityName and CountryCode are optional: the registered unmarshaller's isPresent check
        // decides. When it is false, the field is set to null, overwriting any value the object
        // held before.
        if (!(((IUnmarshallingContext)(ctx)).getUnmarshaller("com.evtavan.farelogix.ndc.CityName").isPresent(ctx))) {
            cityName = null;
        } else {
            cityName = obj.getCityName();
            cityName = (com.evtavan.farelogix.ndc.CityName)(((IUnmarshallingContext)(ctx)).getUnmarshaller("com.evtavan.farelogix.ndc.CityName")).unmarshal(cityName, ctx);
        }
        obj.setCityName(cityName);
        obj.setStateProv(ctx.parseElementText(null, "StateProv", null));
        obj.setPostalCode(ctx.parseElementText(null, "PostalCode", null));
        com.evtavan.farelogix.ndc.CountryCodeType countryCode;
        if (!(((IUnmarshallingContext)(ctx)).getUnmarshaller("com.evtavan.farelogix.ndc.CountryCodeType").isPresent(ctx))) {
            countryCode = null;
        } else {
            countryCode = obj.getCountryCode();
            countryCode = (com.evtavan.farelogix.ndc.CountryCodeType)(((IUnmarshallingContext)(ctx)).getUnmarshaller("com.evtavan.farelogix.ndc.CountryCodeType")).unmarshal(countryCode, ctx);
        }
        obj.setCountryCode(countryCode);
        // County is the last optional child. Every child here has a null default or a presence
        // check, so an element with no children gives an object whose content fields are all null.
        obj.setCounty(ctx.parseElementText(null, "County", null));
        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0 (StructuredAddrType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0 (StructuredAddrType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        MarshallingContext context = ctx;
        // Each optional element is written only when non-null, in the same order the reader
        // expects; reordering these blocks would break that sequence.
        if (obj.getApplication() != null) {
            context = context.element(0, "Application", StructuredAddrType.Application._jibx_serialize(obj.getApplication()));
        }
        java.util.List streetList;
        // A null list writes no streets, while an empty list is still passed to the adapter.
        if ((streetList = obj.getStreetList()) != null) {
            com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_56(streetList, ctx);
        }
        if (obj.getBuildingRoom() != null) {
            context = context.element(0, "BuildingRoom", obj.getBuildingRoom());
        }
        if (obj.getPOBox() != null) {
            context = context.element(0, "PO_Box", obj.getPOBox());
        }
        if (obj.getCityName() != null) {
            com.evtavan.farelogix.ndc.CityName cityName;
            cityName = obj.getCityName();
            ((IMarshallingContext)(ctx)).getMarshaller("com.evtavan.farelogix.ndc.CityName").marshal(cityName, ctx);
        }
        if (obj.getStateProv() != null) {
            context = context.element(0, "StateProv", obj.getStateProv());
        }
        if (obj.getPostalCode() != null) {
            context = context.element(0, "PostalCode", obj.getPostalCode());
        }
        if (obj.getCountryCode() != null) {
            com.evtavan.farelogix.ndc.CountryCodeType countryCode;
            countryCode = obj.getCountryCode();
            ((IMarshallingContext)(ctx)).getMarshaller("com.evtavan.farelogix.ndc.CountryCodeType").marshal(countryCode, ctx);
        }
        if (obj.getCounty() != null) {
            context.element(0, "County", obj.getCounty());
        }
        ctx.popObject();
    }

    /**
     * Reuses a supplied instance and creates one only for a null argument.
     */
    public static StructuredAddrType JiBX_farelogix_ndc_newinstance_1_0 (StructuredAddrType obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new StructuredAddrType();
        }
        return obj;
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0 (UnmarshallingContext ctx) throws JiBXException {
        // True only when refs is on the current start tag.
        return ctx.hasAttribute(null, "refs");
    }

    public static boolean JiBX_farelogix_ndc_test_1_0 (UnmarshallingContext ctx) throws JiBXException {
        // True when the current element could start this type's content, meaning it matches any
        // one of the nine optional children, checked in order; false means no address content
        // follows.
        return ctx.isAt(null, "Application") || com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_23(ctx) || ctx.isAt(null, "BuildingRoom") || ctx.isAt(null, "PO_Box") || ((IUnmarshallingContext)(ctx)).getUnmarshaller("com.evtavan.farelogix.ndc.CityName").isPresent(ctx) || ctx.isAt(null, "StateProv") || ctx.isAt(null, "PostalCode") || ((IUnmarshallingContext)(ctx)).getUnmarshaller("com.evtavan.farelogix.ndc.CountryCodeType").isPresent(ctx) || ctx.isAt(null, "County");
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Lists the two places an address can apply to, each tied to its XML text.
     */
    public static enum Application implements Serializable {

        ADDRESS_AT_ORIGIN("AddressAtOrigin"),
        ADDRESS_AT_DESTINATION("AddressAtDestination");

        private final String value;

        private Application(String value) {
            this.value = value;
        }

        public String xmlValue() {
            return this.value;
        }

        /**
         * Linear lookup by exact, case-sensitive text. Unlike the deserialize method, it returns
         * null for unknown or null input instead of throwing, so "addressAtOrigin" gives null.
         */
        public static StructuredAddrType.Application convert(String value) {
            for (StructuredAddrType.Application inst : StructuredAddrType.Application.values()) {
                if (inst.xmlValue().equals(value)) {
                    return inst;
                }
            }
            return null;
        }

        /**
         * Null maps to null; ADDRESS_AT_ORIGIN maps to "AddressAtOrigin".
         */
        public static String _com_evtavan_farelogix_ndc_StructuredAddrType$Application_jibx_serialize(StructuredAddrType.Application application) {
            return application == null? null: application.xmlValue();
        }

        /**
         * Entry point used by the marshal helper; it only forwards.
         */
        public static String _jibx_serialize(StructuredAddrType.Application application) {
            return StructuredAddrType.Application._com_evtavan_farelogix_ndc_StructuredAddrType$Application_jibx_serialize(application);
        }

        /**
         * Scans the values from last to first with exact matching, so "AddressAtDestination" is
         * found on the first comparison. Null text returns null, and any other text throws
         * JiBXException naming the text and the enum class.
         */
        public static StructuredAddrType.Application _com_evtavan_farelogix_ndc_StructuredAddrType$Application_jibx_deserialize(String text) throws JiBXException {
            if (text == null) {
                return null;
            } else {
                StructuredAddrType.Application[] values = StructuredAddrType.Application.values();

                for (int i = values.length - 1; i >= 0; --i) {
                    if (text.equals(values[i].xmlValue())) {
                        return values[i];
                    }
                }

                throw new JiBXException(new StringBuffer("No match found for value '").append(text).append("' in enum class com.evtavan.farelogix.ndc.StructuredAddrType$Application").toString());
            }
        }

        /**
         * Entry point used by the unmarshal helper; it only forwards.
         */
        public static StructuredAddrType.Application _jibx_deserialize(String text) throws JiBXException {
            return StructuredAddrType.Application._com_evtavan_farelogix_ndc_StructuredAddrType$Application_jibx_deserialize(text);
        }

    }

}
