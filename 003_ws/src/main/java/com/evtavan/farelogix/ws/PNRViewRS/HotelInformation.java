/*
 * Holds a hotel's descriptive fields (name, any number of addresses, city, state code, country,
 * postal code, telephone and fax number) and converts them to and from XML through the JiBX
 * runtime. Each field is a small nested wrapper. Its static methods test for one element, create
 * an instance, and read or write that element with its string as text. The outer static unmarshal
 * and marshal methods walk those elements in one fixed order, treat each as optional, and hand the
 * address list to JiBX_binding_PNRViewRSMungeAdapter. The instance marshal and unmarshal methods
 * instead look up the handler registered in the context under this class name.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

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

/**
 * Besides the JiBX interfaces it implements Serializable, and each of the eight nested wrapper
 * types held in its fields implements Serializable as well.
 */
public class HotelInformation implements Serializable,IUnmarshallable,IMarshallable {

    /**
     * Wraps the hotel name. Its four static helpers are used in sequence: test whether the parser
     * sits on a HotelName start tag, get or create an instance, then read or write its text. The
     * wrappers below repeat this pattern for their own element names.
     */
    public static class HotelName implements Serializable{
        private String hotelName;

        public String getHotelName() {
            return hotelName;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        /**
         * Only inspects the current position and consumes nothing, so the caller can leave the
         * field null when the next element has a different name.
         */
        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)
            throws JiBXException {
            return ctx.isAt(null, "HotelName");
        }

        /**
         * Returns the passed object when there is one, so an existing wrapper is refilled in place
         * rather than replaced; only a null argument yields a fresh instance.
         */
        public static HotelName JiBX_binding_PNRViewRS_newinstance_1_0(HotelName obj, UnmarshallingContext ctx)
            throws JiBXException {
            if (obj == null)
                obj = new HotelName();
            return obj;
        }

        public static HotelName JiBX_binding_PNRViewRS_unmarshal_1_0(HotelName obj, UnmarshallingContext ctx)
            throws JiBXException {
            // Makes obj the context's current object while its element is read; the popObject
            // below must balance this push or the context's object stack is left uneven for the
            // caller.
            ctx.pushTrackedObject(obj);
            // Consumes the whole element (start tag, text and end tag) and stores the text; for
            // example, <HotelName>Lakeside Inn</HotelName> stores "Lakeside Inn".
            obj.setHotelName(ctx.parseElementText(null, "HotelName"));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(HotelName obj, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(obj);
            // Writes a complete HotelName element holding the stored string under namespace index
            // 0, mirroring the parse step above.
            ctx.element(0, "HotelName", obj.getHotelName());
            ctx.popObject();
        }
        
        
    }

    /**
     * Wraps one address line. Address elements may repeat, so the outer class keeps a list of
     * these instead of a single field.
     */
    public static class Address implements Serializable{
        private String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
        
        
        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)
            throws JiBXException {
            return ctx.isAt(null, "Address");
        }

        public static Address JiBX_binding_PNRViewRS_newinstance_1_0(Address obj, UnmarshallingContext ctx)
            throws JiBXException {
            if (obj == null)
                obj = new Address();
            return obj;
        }

        public static Address JiBX_binding_PNRViewRS_unmarshal_1_0(Address obj, UnmarshallingContext ctx)
            throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setAddress(ctx.parseElementText(null, "Address"));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(Address obj, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(obj);
            ctx.element(0, "Address", obj.getAddress());
            ctx.popObject();
        }
        
    }

    /**
     * Unlike Address, at most one City is read per hotel, because the outer reader tests for it
     * only once.
     */
    public static class City implements Serializable {
        private String city;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
        
        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)
            throws JiBXException {
            return ctx.isAt(null, "City");
        }

        public static City JiBX_binding_PNRViewRS_newinstance_1_0(City obj, UnmarshallingContext ctx)
            throws JiBXException {
            if (obj == null)
                obj = new City();
            return obj;
        }

        public static City JiBX_binding_PNRViewRS_unmarshal_1_0(City obj, UnmarshallingContext ctx)
            throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setCity(ctx.parseElementText(null, "City"));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(City obj, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(obj);
            ctx.element(0, "City", obj.getCity());
            ctx.popObject();
        }
        
    }

    /**
     * The outer reader checks each element once in field order. A StateCode placed before City is
     * still read, but that City is then never tested again and stays null.
     */
    public static class StateCode implements Serializable {
        private String stateCode;

        public String getStateCode() {
            return stateCode;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }
        
        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)
            throws JiBXException {
            return ctx.isAt(null, "StateCode");
        }

        public static StateCode JiBX_binding_PNRViewRS_newinstance_1_0(StateCode obj, UnmarshallingContext ctx)
            throws JiBXException {
            if (obj == null)
                obj = new StateCode();
            return obj;
        }

        public static StateCode JiBX_binding_PNRViewRS_unmarshal_1_0(StateCode obj, UnmarshallingContext ctx)
            throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setStateCode(ctx.parseElementText(null, "StateCode"));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(StateCode obj, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(obj);
            ctx.element(0, "StateCode", obj.getStateCode());
            ctx.popObject();
        }
        
    }

    /**
     * Holds the country as plain text; its format and length are not checked on read or write.
     */
    public static class Country implements Serializable {
        private String country;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }
        
        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)
            throws JiBXException {
            return ctx.isAt(null, "Country");
        }

        public static Country JiBX_binding_PNRViewRS_newinstance_1_0(Country obj, UnmarshallingContext ctx)
            throws JiBXException {
            if (obj == null)
                obj = new Country();
            return obj;
        }

        public static Country JiBX_binding_PNRViewRS_unmarshal_1_0(Country obj, UnmarshallingContext ctx)
            throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setCountry(ctx.parseElementText(null, "Country"));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(Country obj, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(obj);
            ctx.element(0, "Country", obj.getCountry());
            ctx.popObject();
        } 
    }

    /**
     * Kept as a string, so leading zeros and letters survive a round trip unchanged.
     */
    public static class PostalCode implements Serializable {
        private String postalCode;

        public String getPostalCode() {
            return postalCode;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }
        
        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)
            throws JiBXException {
            return ctx.isAt(null, "PostalCode");
        }

        public static PostalCode JiBX_binding_PNRViewRS_newinstance_1_0(PostalCode obj, UnmarshallingContext ctx)
            throws JiBXException {
            if (obj == null)
                obj = new PostalCode();
            return obj;
        }

        public static PostalCode JiBX_binding_PNRViewRS_unmarshal_1_0(PostalCode obj, UnmarshallingContext ctx)
            throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setPostalCode(ctx.parseElementText(null, "PostalCode"));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(PostalCode obj, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(obj);
            ctx.element(0, "PostalCode", obj.getPostalCode());
            ctx.popObject();
        }
        
    }

    /**
     * Stored as the raw element text; digits, spacing and prefixes are not normalized.
     */
    public static class TelephoneNumber implements Serializable {
        private String telephoneNumber;

        public String getTelephoneNumber() {
            return telephoneNumber;
        }

        public void setTelephoneNumber(String telephoneNumber) {
            this.telephoneNumber = telephoneNumber;
        }
        
        
        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)
            throws JiBXException {
            return ctx.isAt(null, "TelephoneNumber");
        }

        public static TelephoneNumber JiBX_binding_PNRViewRS_newinstance_1_0(TelephoneNumber obj, UnmarshallingContext ctx)
            throws JiBXException {
            if (obj == null)
                obj = new TelephoneNumber();
            return obj;
        }

        public static TelephoneNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TelephoneNumber obj, UnmarshallingContext ctx)
            throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setTelephoneNumber(ctx.parseElementText(null, "TelephoneNumber"));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(TelephoneNumber obj, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(obj);
            ctx.element(0, "TelephoneNumber", obj.getTelephoneNumber());
            ctx.popObject();
        }
        
    }

    /**
     * FaxNumber is last in the fixed order, so it is the final child checked on read and the final
     * one written on marshal.
     */
    public static class FaxNumber implements Serializable {
        private String faxNumber;

        public String getFaxNumber() {
            return faxNumber;
        }

        public void setFaxNumber(String faxNumber) {
            this.faxNumber = faxNumber;
        }
        
        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)
            throws JiBXException {
            return ctx.isAt(null, "FaxNumber");
        }

        public static FaxNumber JiBX_binding_PNRViewRS_newinstance_1_0(FaxNumber obj, UnmarshallingContext ctx)
            throws JiBXException {
            if (obj == null)
                obj = new FaxNumber();
            return obj;
        }

        public static FaxNumber JiBX_binding_PNRViewRS_unmarshal_1_0(FaxNumber obj, UnmarshallingContext ctx)
            throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setFaxNumber(ctx.parseElementText(null, "FaxNumber"));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(FaxNumber obj, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(obj);
            ctx.element(0, "FaxNumber", obj.getFaxNumber());
            ctx.popObject();
        }
        
    }
    
    /**
     * Each wrapper field stays null when its element is absent, and the marshaller skips null
     * fields.
     */
    private HotelName hotelName;
    /**
     * Starts as an empty list, but unmarshalling replaces it with null when no Address element is
     * next at its turn.
     */
    private List<Address> addressList;
    private City city;
    private StateCode stateCode;
    private Country country;
    private PostalCode postalCode;
    private TelephoneNumber telephoneNumber;
    private FaxNumber faxNumber;

    public HotelInformation() {
        super();
        addressList=new ArrayList<Address>();
    }

    public HotelName getHotelName() {
        return hotelName;
    }

    public void setHotelName(HotelName hotelName) {
        this.hotelName = hotelName;
    }

    /**
     * Returns the held list itself, so adding to it changes what is marshalled. After reading
     * input with no Address element this returns null.
     */
    public List<Address> getAddressList() {
        return addressList;
    }

    /**
     * Accepts null, in which case marshalling writes nothing for the addresses.
     */
    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public StateCode getStateCode() {
        return stateCode;
    }

    public void setStateCode(StateCode stateCode) {
        this.stateCode = stateCode;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public PostalCode getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(PostalCode postalCode) {
        this.postalCode = postalCode;
    }

    public TelephoneNumber getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(TelephoneNumber telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public FaxNumber getFaxNumber() {
        return faxNumber;
    }

    public void setFaxNumber(FaxNumber faxNumber) {
        this.faxNumber = faxNumber;
    }


    
    
    /**
     * Reuses the given instance so an existing object can be refilled; only null produces a new
     * HotelInformation.
     */
    public static HotelInformation JiBX_binding_PNRViewRS_newinstance_1_0(HotelInformation obj, UnmarshallingContext ctx)
        throws JiBXException {
        if (obj == null)
            obj = new HotelInformation();
        return obj;
    }

    /**
     * Reads the child elements in field order. Each is optional, and an absent element sets its
     * field to null, discarding any value the reused object held. It starts by testing the first
     * child directly, so the parser must already be past this element's own start tag.
     */
    public static HotelInformation JiBX_binding_PNRViewRS_unmarshal_1_0(HotelInformation obj,
                                                                        UnmarshallingContext ctx)
        throws JiBXException {
        // Pushed before any child is read and popped after the last, so the child readers run with
        // this object as the context's current object.
        ctx.pushTrackedObject(obj);
        // Every line below follows this pattern: test the current element; if it matches, take an
        // instance seeded with the existing value and fill it from the element, otherwise store
        // null. For example, input holding only <City> then <Country> leaves hotelName,
        // addressList, stateCode, postalCode, telephoneNumber and faxNumber null.
        obj.setHotelName(HotelName.JiBX_binding_PNRViewRS_test_1_0(ctx) ? HotelInformation.HotelName.JiBX_binding_PNRViewRS_unmarshal_1_0(HotelInformation.HotelName.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getHotelName(),
        ctx), ctx) : null);
        // Addresses go through the adapter's 1_414 helpers rather than through Address directly.
        // The test only looks at the current element, so a list is stored only when an Address
        // element is next at this point.
        obj.setAddressList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_414(ctx) ? com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_414(com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAddressList(),
        ctx), ctx) : null);
        obj.setCity(City.JiBX_binding_PNRViewRS_test_1_0(ctx) ? HotelInformation.City.JiBX_binding_PNRViewRS_unmarshal_1_0(HotelInformation.City.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getCity(),
        ctx), ctx) : null);
        obj.setStateCode(StateCode.JiBX_binding_PNRViewRS_test_1_0(ctx) ? HotelInformation.StateCode.JiBX_binding_PNRViewRS_unmarshal_1_0(HotelInformation.StateCode.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getStateCode(),
        ctx), ctx) : null);
        obj.setCountry(Country.JiBX_binding_PNRViewRS_test_1_0(ctx) ? HotelInformation.Country.JiBX_binding_PNRViewRS_unmarshal_1_0(HotelInformation.Country.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getCountry(),
        ctx), ctx) : null);
         obj.setPostalCode(PostalCode.JiBX_binding_PNRViewRS_test_1_0(ctx) ? HotelInformation.PostalCode.JiBX_binding_PNRViewRS_unmarshal_1_0(HotelInformation.PostalCode.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getPostalCode(),
        ctx), ctx) : null);
        obj.setTelephoneNumber(TelephoneNumber.JiBX_binding_PNRViewRS_test_1_0(ctx) ? HotelInformation.TelephoneNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(HotelInformation.TelephoneNumber.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTelephoneNumber(),
        ctx), ctx) : null);
        obj.setFaxNumber(FaxNumber.JiBX_binding_PNRViewRS_test_1_0(ctx) ? HotelInformation.FaxNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(HotelInformation.FaxNumber.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFaxNumber(),
        ctx), ctx) : null);
        // Must pair with the push above whichever optional fields were found.
        ctx.popObject();
        return obj;
    }

    /**
     * Looks up the unmarshaller registered under this class's full name and hands it this instance
     * to fill, so reading goes through that handler rather than the static method.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.HotelInformation").unmarshal(this, ctx);
    }

    /**
     * This method and JiBX_className return the same fully qualified name, which is also the
     * lookup key used by marshal and unmarshal; renaming the class means changing all these
     * strings together.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.HotelInformation";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.HotelInformation";
    }

    /**
     * Writes only the child elements, in the same order the reader expects, never the enclosing
     * tag. Null fields are skipped, yet a new object with nothing set still passes its empty
     * address list to the adapter.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_0(HotelInformation obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        HotelName hotelName=obj.getHotelName();
        if (hotelName != null)
            HotelName.JiBX_binding_PNRViewRS_marshal_1_0(hotelName, ctx);
        // The null check keeps a list cleared to null by unmarshalling from reaching the adapter.
        java.util.List addressList=obj.getAddressList();
        if (addressList != null)
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_414(addressList, ctx);
        City city=obj.getCity();
        if (city != null)
            City.JiBX_binding_PNRViewRS_marshal_1_0(city, ctx);
        StateCode stateCode=obj.getStateCode();
        if (stateCode != null)
            StateCode.JiBX_binding_PNRViewRS_marshal_1_0(stateCode, ctx);
        Country country=obj.getCountry();
        if (country != null)
            Country.JiBX_binding_PNRViewRS_marshal_1_0(country, ctx);
           // Reached regardless of which earlier fields were null, so the order of the written
           // children never shifts.
           PostalCode postalCode=obj.getPostalCode();
        if (postalCode != null)
            PostalCode.JiBX_binding_PNRViewRS_marshal_1_0(postalCode, ctx);
        TelephoneNumber telephoneNumber=obj.getTelephoneNumber();
        if (telephoneNumber != null)
            TelephoneNumber.JiBX_binding_PNRViewRS_marshal_1_0(telephoneNumber, ctx);
        FaxNumber faxNumber=obj.getFaxNumber();
        if (faxNumber != null)
            FaxNumber.JiBX_binding_PNRViewRS_marshal_1_0(faxNumber, ctx);
        ctx.popObject();
    }

    /**
     * Mirrors unmarshal by delegating to the marshaller registered under the class name.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.HotelInformation").marshal(this, ctx);
    }

    /**
     * Names the binding factory between bar delimiters; the JiBX runtime reads this constant to
     * find the factory for this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
}
