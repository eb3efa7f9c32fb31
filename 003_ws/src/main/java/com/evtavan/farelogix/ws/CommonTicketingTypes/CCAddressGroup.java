/*
 * Holds a card-holder address (address lines, city, postal code, state code, country code and
 * street number) and converts it to and from XML through the JiBX runtime. The static unmarshal
 * method reads the child elements in a fixed order: the address list through the shared adapter,
 * then City, PostalCode, an optional StateCode, CountryCode and finally an optional StreetNumber
 * element. The static marshal method writes the same elements in the same order and leaves out
 * StateCode and StreetNumber when they are null. The instance unmarshal and marshal methods look
 * up the handler registered under this class's name in the context.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.CountryCode;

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

public class CCAddressGroup implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Starts as an empty list. Unmarshal passes the current list to the adapter and then replaces
     * the field with whatever the adapter returns.
     */
    private List<Address> addressList = new ArrayList<Address>();
    private City city;
    private PostalCode postalCode;
    private StateCode stateCode;
    private CountryCode countryCode;
    private String streetNumber;

    public List<Address> getAddressList()
	{
		return addressList;
	}

	public void setAddressList(List<Address> addressList)
	{
		this.addressList = addressList;
	}

    public City getCity()
    {
        return this.city;
    }

    public void setCity(City city)
    {
        this.city = city;
    }

    public PostalCode getPostalCode()
    {
        return this.postalCode;
    }

    public void setPostalCode(PostalCode postalCode)
    {
        this.postalCode = postalCode;
    }

    public StateCode getStateCode()
    {
        return this.stateCode;
    }

    public void setStateCode(StateCode stateCode)
    {
        this.stateCode = stateCode;
    }

    public CountryCode getCountryCode()
    {
        return this.countryCode;
    }

    public void setCountryCode(CountryCode countryCode)
    {
        this.countryCode = countryCode;
    }

    public String getStreetNumber()
    {
        return this.streetNumber;
    }

    public void setStreetNumber(String streetNumber)
    {
        this.streetNumber = streetNumber;
    }

    /**
     * Returns the given object unchanged, or a new empty instance when it is null, so the caller
     * can unmarshal into either an existing object or a fresh one.
     */
    public static CCAddressGroup JiBX_binding_CommonTicketingTypes_newinstance_1_0(CCAddressGroup obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new CCAddressGroup();
        }
        return obj;
    }

    public static CCAddressGroup JiBX_binding_CommonTicketingTypes_unmarshal_1_0(CCAddressGroup obj, UnmarshallingContext ctx) throws JiBXException {
        // Puts obj on the context's object stack while its children are read. The popObject call
        // at the end must balance it.
        ctx.pushTrackedObject(obj);
        // The address list is read before any other child, so its elements must come first in the
        // XML.
        obj.setAddressList(JiBX_binding_CommonTicketingTypesMungeAdapter.
        		JiBX_binding_CommonTicketingTypes_unmarshal_1_13(JiBX_binding_CommonTicketingTypesMungeAdapter.
        				JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getAddressList(), ctx),ctx));
        // The current City is handed to the unmarshaller, and the returned object is cast and
        // stored. The same pattern is used for PostalCode and CountryCode.
        Object objCity = obj.getCity();
        obj.setCity((City)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.City").unmarshal(objCity, ctx));
        Object objPostalCode = obj.getPostalCode();
        obj.setPostalCode((PostalCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PostalCode").unmarshal(objPostalCode, ctx));
        StateCode stateCodeValue;
        // StateCode is optional: isPresent checks whether the next element is a StateCode. When it
        // is missing, the field is set to null, which also clears any value the object held
        // before.
        if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.StateCode").isPresent(ctx)) {
            stateCodeValue = null;
        } else {
            Object objStateCode = obj.getStateCode();
            stateCodeValue = (StateCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.StateCode").unmarshal(objStateCode, ctx);
        }
        obj.setStateCode(stateCodeValue);
        Object objCountryCode = obj.getCountryCode();
        obj.setCountryCode((CountryCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").unmarshal(objCountryCode, ctx));
        // The null default makes StreetNumber optional. A missing element yields null, and it is
        // read last, after CountryCode.
        obj.setStreetNumber(ctx.parseElementText(null, "StreetNumber", null));
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CCAddressGroup").unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.CCAddressGroup";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.CCAddressGroup";
    }

    /**
     * Writes the elements in exactly the order the unmarshal method reads them. Reordering either
     * side would break a round trip.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(CCAddressGroup obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        List listAddressList = obj.getAddressList();
        {
        	JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_14(listAddressList, ctx);
        }
        
        Object objCity = obj.getCity();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.City").marshal(objCity, ctx);
        Object objPostalCode = obj.getPostalCode();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PostalCode").marshal(objPostalCode, ctx);
        // StateCode is written only when set, which mirrors the isPresent check on the read side.
        if (obj.getStateCode() != null) {
            Object objStateCode = obj.getStateCode();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.StateCode").marshal(objStateCode, ctx);
        }
        Object objCountryCode = obj.getCountryCode();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").marshal(objCountryCode, ctx);
        // StreetNumber is left out when it is null, so a null value reads back as null through the
        // parseElementText default.
        if (obj.getStreetNumber() != null) {
            ctx.element(0, "StreetNumber", obj.getStreetNumber());
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CCAddressGroup").marshal(this, ctx);
    }

    /**
     * Names the binding factory between bar delimiters. The JiBX runtime reads this field to
     * locate the factory for this class.
     */
    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
}
