/*
 * Maps a point-of-sale XML element to and from Java objects through the JiBX runtime. The element
 * has three optional attributes (id, refs, AgentDutyCode) and three optional children (Location,
 * RequestTime, TouchPoint). The children are read and written in that fixed order. Reading runs in
 * three steps: a newinstance method creates or reuses the object, an unmarshalAttr method reads
 * attributes while the parser sits on the start tag, and an unmarshal method reads the child
 * content. Writing mirrors this with marshalAttr and marshal. Each step pushes its instance onto
 * the context's object stack and pops it before returning, so nested calls see the right parent.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.DateTime;

@SuppressWarnings({"unused","UntrackedBindingClass"})
public class PointOfSaleType implements Serializable,IUnmarshallable,IMarshallable
{
    
    // Set to null when the Location child is missing on input, and left out of the output when
    // null.
    private Location location;
    private RequestTime requestTime;
    private TouchPoint touchPoint;
    // Attribute values, not child elements; any attribute missing from the input is stored as
    // null.
    private String id;
    private String refs;
    private String agentDutyCode;
    
    // JiBX uses this bar-delimited list to find the binding factory that holds this class's
    // mappings.
    public final static String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public RequestTime getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(RequestTime requestTime) {
        this.requestTime = requestTime;
    }

    public TouchPoint getTouchPoint() {
        return touchPoint;
    }

    public void setTouchPoint(TouchPoint touchPoint) {
        this.touchPoint = touchPoint;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public String getAgentDutyCode() {
        return agentDutyCode;
    }

    public void setAgentDutyCode(String agentDutyCode) {
        this.agentDutyCode = agentDutyCode;
    }

    // Reuses the passed object when it is non-null, so unmarshalling into an existing object
    // overwrites its fields instead of allocating a new one; the context argument is not read.
    public static PointOfSaleType JiBX_farelogix_ndc_newinstance_1_0(PointOfSaleType instance, UnmarshallingContext ictx) throws JiBXException
    {
        if (instance==null) instance = new PointOfSaleType();
        return instance;
    }

    // The parser must still be on this element's start tag, before parsePastStartTag, or the
    // attributes are no longer reachable. Passing null as the default to attributeText makes each
    // missing attribute null, so a reused instance loses any earlier value.
    public static PointOfSaleType JiBX_farelogix_ndc_unmarshalAttr_1_0(PointOfSaleType instance, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(instance);

        instance.setId(ctx.attributeText(null, "id",null));
        instance.setRefs(ctx.attributeText(null, "refs",null));
        instance.setAgentDutyCode(ctx.attributeText(null, "AgentDutyCode",null));

        ctx.popObject();
        return instance;
    }

    // Each child is tested once, in the order Location, RequestTime, TouchPoint. A child that
    // appears before its predecessor is therefore not read here. For example, with TouchPoint
    // first and Location after it, Location and RequestTime both test false and become null,
    // TouchPoint is read, and the trailing Location is left unconsumed.
    public static PointOfSaleType JiBX_farelogix_ndc_unmarshal_1_0(PointOfSaleType instance, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(instance);

        if (ctx.isAt(null, "Location")) {
            // direct mapped value
            ctx.parsePastStartTag(null, "Location");
            
                Location tempValueBean;
                // Hands in the current Location so an existing object is filled in place; a new
                // one is created only when the field is null.
                tempValueBean = Location.JiBX_farelogix_ndc_newinstance_1_0(instance.getLocation(), ctx);
                tempValueBean = Location.JiBX_farelogix_ndc_unmarshal_1_0(tempValueBean, ctx);
            
            instance.setLocation(tempValueBean);
            // Consumes the closing Location tag so the parser is ready for the RequestTime test.
            ctx.parsePastCurrentEndTag(null, "Location");
            
        } else {
            // Clears the field explicitly so a reused instance does not keep a Location from an
            // earlier read.
            instance.setLocation((Location)null);
            
        }
       
        // RequestTime carries a Zone attribute, so parseToStartTag stops on the start tag without
        // consuming it. Attributes are read first, and only then does parsePastStartTag move into
        // the element's text.
        if (ctx.isAt(null, "RequestTime")) {
            // start of tag/declared element mapping
            ctx.parseToStartTag(null, "RequestTime");
            
                RequestTime tempValueBean;
                tempValueBean = RequestTime.JiBX_farelogix_ndc_newinstance_1_0(instance.getRequestTime(), ctx);
                tempValueBean = RequestTime.JiBX_farelogix_ndc_unmarshalAttr_1_0(tempValueBean, ctx);
            ctx.parsePastStartTag(null, "RequestTime");
            
                tempValueBean = RequestTime.JiBX_farelogix_ndc_unmarshal_1_0(tempValueBean, ctx);
            
            instance.setRequestTime(tempValueBean);
            ctx.parsePastCurrentEndTag(null, "RequestTime");
        } else {
            // Cleared for the same reason as Location: a reused instance must not keep a stale
            // value.
            instance.setRequestTime((RequestTime)null);
            
        }
       
        // TouchPoint has no attributes of its own, so the parser moves straight past its start
        // tag, as with Location.
        if (ctx.isAt(null, "TouchPoint")) {
                ctx.parsePastStartTag(null, "TouchPoint");
                
                    TouchPoint tempValueBean;
                    tempValueBean = TouchPoint.JiBX_farelogix_ndc_newinstance_1_0(instance.getTouchPoint(), ctx);
                    tempValueBean = TouchPoint.JiBX_farelogix_ndc_unmarshal_1_0(tempValueBean, ctx);
                
                instance.setTouchPoint(tempValueBean);
                ctx.parsePastCurrentEndTag(null, "TouchPoint");
            } else {
                instance.setTouchPoint((TouchPoint)null);
            }

        // Pops the object pushed at entry; the push and pop must stay paired for the context stack
        // to stay balanced.
        ctx.popObject();
        return instance;
    }

    @Override
    public void unmarshal(IUnmarshallingContext ctx) 
			throws JiBXException
	{
		// Dispatches through the unmarshaller registered under this class name, not the static
		// methods directly, so the context's binding decides how the element is read.
		IUnmarshaller un = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PointOfSaleType");
		un.unmarshal(this, ctx);
	}

	@Override
	public String JiBX_getName()
	{
		// This name is the key that both marshal and unmarshal use to look up the registered
		// handler.
		return "com.evtavan.farelogix.ndc.PointOfSaleType";
	}

    // The caller must have opened the start tag with startTagAttributes and must call
    // closeStartContent afterwards. Null attributes are skipped, so an object with all three
    // attributes null writes a bare start tag.
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(PointOfSaleType instance, MarshallingContext ctx) throws JiBXException 
    {
        ctx.pushObject(instance);

        MarshallingContext attrctx;
        attrctx = ctx;
        // attribute returns the context to use next, so the result is reassigned before each later
        // attribute is chained on.
        if (instance.getId() != null) attrctx = attrctx.attribute(0, "id", instance.getId());
        if (instance.getRefs() != null) attrctx = attrctx.attribute(0, "refs", instance.getRefs());
        if (instance.getAgentDutyCode() != null) attrctx = attrctx.attribute(0, "AgentDutyCode", instance.getAgentDutyCode());
       
        ctx.popObject();
    }

    // Writes the children in the same order that unmarshal expects and skips null ones. A round
    // trip therefore gives back null for every child that was missing.
    public static void JiBX_farelogix_ndc_marshal_1_0(PointOfSaleType instance, MarshallingContext ctx) throws JiBXException 
    {
        ctx.pushObject(instance);

        if (instance.getLocation() != null) {
            {
                Location tempValueBean = instance.getLocation();
                ctx.startTag(0, "Location");
                Location.JiBX_farelogix_ndc_marshal_1_0(tempValueBean, ctx);
                ctx.endTag(0, "Location");
            }
        }
        
        if (instance.getRequestTime() != null) {
            // start of tag/declared element mapping
            {
                RequestTime tempValueBean = instance.getRequestTime();
                // Unlike Location and TouchPoint, this tag is opened in attribute mode so the Zone
                // attribute can be written before closeStartContent ends the start tag.
                ctx.startTagAttributes(0, "RequestTime");
                RequestTime.JiBX_farelogix_ndc_marshalAttr_1_0(tempValueBean, ctx);
                ctx.closeStartContent();
                
                RequestTime.JiBX_farelogix_ndc_marshal_1_0(tempValueBean, ctx);
                ctx.endTag(0, "RequestTime");
            }
        }
        
        if (instance.getTouchPoint() != null) {
            {
                TouchPoint tempValueBean = instance.getTouchPoint();
                ctx.startTag(0, "TouchPoint");
                TouchPoint.JiBX_farelogix_ndc_marshal_1_0(tempValueBean, ctx);
                ctx.endTag(0, "TouchPoint");
            }
        }
        
        ctx.popObject();
    }

	public void marshal(IMarshallingContext ctx)
		throws JiBXException {
		
		// Looks up the marshaller by the same class name that unmarshal uses.
		IMarshaller m = ctx.getMarshaller("com.evtavan.farelogix.ndc.PointOfSaleType");
		m.marshal(this, ctx);
		
	}

    // Reports whether the current element has at least one of this type's attributes. It is true
    // when any single one of the three is present.
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        if (ctx.hasAttribute(null, "id")) return true;
        if (ctx.hasAttribute(null, "refs")) return true;
        if (ctx.hasAttribute(null, "AgentDutyCode")) return true;
        return false;

    }

    /**
     * Test if this object type is currently unmarshallable.
     * 
     * @return <code>true</code> if positioned at a Location, RequestTime or TouchPoint element
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		// Checks children only, so an element that has attributes but no child reports false here;
		// attrTest covers that case.
		if (ctx.isAt(null, "Location")) return true;
		if (ctx.isAt(null, "RequestTime")) return true;
		if (ctx.isAt(null, "TouchPoint")) return true;
		return false;
	}

    /**
     * Value object type for Location.
     */
    @SuppressWarnings({"UnusedDeclaration", "WeakerAccess", "SameParameterValue", "unused"})
    public static class Location implements Serializable
    {
        // Country and city are nested values whose presence and format are decided by their own
        // registered unmarshallers.
        private
        CountryCodeType
        countryCode
        ;
        private
        CityCodeType
        cityCode
        ;

        public CountryCodeType getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(CountryCodeType countryCode) {
            this.countryCode = countryCode;
        }

        public CityCodeType getCityCode() {
            return cityCode;
        }

        public void setCityCode(CityCodeType cityCode) {
            this.cityCode = cityCode;
        }

        public static Location JiBX_farelogix_ndc_newinstance_1_0(Location instance, UnmarshallingContext ictx) throws JiBXException
        {
            if (instance==null) instance = new Location();
            return instance;
        }
        // The field types registered under these class names decide through isPresent whether
        // their content is at the current position. When content is missing, the field becomes
        // null rather than keeping its old value.
        public static Location JiBX_farelogix_ndc_unmarshal_1_0(Location instance, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(instance);
            
            CountryCodeType tempValueBean;
            if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CountryCodeType").isPresent(ctx)) { 
                // The current value is passed to the registered unmarshaller, which may fill it in
                // place; the result it returns is what gets stored.
                CountryCodeType tempBean = instance.getCountryCode();
                tempValueBean =
                
                    (CountryCodeType)
                    
                    ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CountryCodeType").unmarshal(tempBean, ctx);
                
            }
            else {
                tempValueBean = null;
            }
            instance.setCountryCode(tempValueBean);
            
            CityCodeType tempValueBean0;
            if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CityCodeType").isPresent(ctx)) { 
                CityCodeType tempBean0 = instance.getCityCode();
                tempValueBean0 =
                
                    (CityCodeType)
                    
                    ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CityCodeType").unmarshal(tempBean0, ctx);
                
            }
            else {
                tempValueBean0 = null;
            }
            instance.setCityCode(tempValueBean0);
            

            // There is no attribute step for Location; the caller has already moved past its start
            // tag before this method runs.
            ctx.popObject();
            return instance;
        }

        // Only the content inside the Location tags, which the caller opens and closes, is written
        // here; each non-null field is written by the marshaller registered for its type.
        public static void JiBX_farelogix_ndc_marshal_1_0(Location instance, MarshallingContext ctx) throws JiBXException 
        {
            ctx.pushObject(instance);

            
            if (instance.getCountryCode() != null) {
				{
                    CountryCodeType tempBean = instance.getCountryCode();
                    
                    (
                        (IMarshallingContext)
                        ctx)
                    
                    .getMarshaller("com.evtavan.farelogix.ndc.CountryCodeType").marshal(tempBean, ctx);
                    
                }
			}
            
            if (instance.getCityCode() != null) {
				{
                    CityCodeType tempBean0 = instance.getCityCode();
                    
                    (
                        (IMarshallingContext)
                        ctx)
                    
                    .getMarshaller("com.evtavan.farelogix.ndc.CityCodeType").marshal(tempBean0, ctx);
                    
                }
			}
            
            ctx.popObject();
        }
    }
    
    @SuppressWarnings({"UnusedDeclaration", "WeakerAccess", "SameParameterValue", "unused"})
    public static class RequestTime implements Serializable
    {
        // dateTime is the element's text content, while zone comes from the Zone attribute on the
        // same element.
        private DateTime dateTime;
        private String zone;

        public DateTime getDateTime() {
            return dateTime;
        }

        public void setDateTime(DateTime dateTime) {
            this.dateTime = dateTime;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public static RequestTime JiBX_farelogix_ndc_newinstance_1_0(RequestTime instance, UnmarshallingContext ictx) throws JiBXException
        {
            if (instance==null) instance = new RequestTime();
            return instance;
        }
        public static RequestTime JiBX_farelogix_ndc_unmarshalAttr_1_0(RequestTime instance, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(instance);
            
            // Runs before parsePastStartTag in the outer method, while the RequestTime start tag
            // is still current; a missing Zone becomes null.
            instance.setZone(ctx.attributeText(null, "Zone",null));

            ctx.popObject();
            return instance;
        }

        public static RequestTime JiBX_farelogix_ndc_unmarshal_1_0(RequestTime instance, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(instance);
            
            // Surrounding whitespace is removed before parsing, so indented text such as a value
            // on its own line still parses. A null text leaves dateTime null instead of calling
            // the parser.
            String text = WhitespaceConversions.trim(ctx.parseContentText());
            instance.setDateTime(text == null ? null : JodaConvert.deserializeZonedDateTime(text));

            ctx.popObject();
            return instance;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(RequestTime instance, MarshallingContext ctx) throws JiBXException 
        {
            ctx.pushObject(instance);

            MarshallingContext attrctx;
            attrctx = ctx;
            // Zone is written only when set, so a null zone leaves the start tag with no
            // attributes.
            if (instance.getZone() != null) attrctx = attrctx.attribute(0, "Zone", instance.getZone());
           
            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(RequestTime instance, MarshallingContext ctx) throws JiBXException 
        {
            ctx.pushObject(instance);
            
            // The date-time is written as element text between the tags, which the caller opens
            // and closes.
            String text = JodaConvert.serializeZonedDateTime(instance.getDateTime());
            ctx.content(text);
            ctx.popObject();
        }
    }

    @SuppressWarnings({"UnusedDeclaration", "WeakerAccess", "SameParameterValue", "unused"})
    public static class TouchPoint implements Serializable
    {
        private
        Device
        device
        ;
        // Text of an Event child element, not an attribute.
        private String event;

        public
        Device
        getDevice() {
            return device;
        }

        public void setDevice(
                        Device
                                device) {
            this.device = device;
        }

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public static TouchPoint JiBX_farelogix_ndc_newinstance_1_0(TouchPoint instance, UnmarshallingContext ictx) throws JiBXException
        {
            if (instance==null) instance = new TouchPoint();
            return instance;
        }
        public static TouchPoint JiBX_farelogix_ndc_unmarshal_1_0(TouchPoint instance, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(instance);
            
            
                Device tempValueBean;
                // Device has attributes inherited from its superclass, so it uses the same order
                // as RequestTime: stop on the start tag, read attributes, then move past it into
                // content.
                if (ctx.isAt(null, "Device")) {
                    // start of tag/declared element mapping
                    ctx.parseToStartTag(null, "Device");
                    
                        // Reuses any existing Device so it is filled in place.
                        tempValueBean = Device.JiBX_farelogix_ndc_newinstance_2_0(instance.getDevice(), ctx);
                        tempValueBean = Device.JiBX_farelogix_ndc_unmarshalAttr_2_0(tempValueBean, ctx);
                    ctx.parsePastStartTag(null, "Device");
                    
                        tempValueBean = Device.JiBX_farelogix_ndc_unmarshal_2_0(tempValueBean, ctx);
                    
                    instance.setDevice(tempValueBean);
                    ctx.parsePastCurrentEndTag(null, "Device");
                } else {
                    // Cleared so that a reused TouchPoint does not keep a Device from an earlier
                    // read.
                    instance.setDevice((Device)null);
                    
                }
               
            
            // Read after Device to match the order of the output. The null default makes Event
            // optional, and it becomes null when the next element is not Event.
            instance.setEvent(ctx.parseElementText(null, "Event", null));

            ctx.popObject();
            return instance;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(TouchPoint instance, MarshallingContext ctx) throws JiBXException 
        {
            ctx.pushObject(instance);

            if (instance.getDevice() != null) {
                // start of tag/declared element mapping
                {
                    Device tempValueBean = instance.getDevice();
                    // Opened in attribute mode so the inherited attributes can be written before
                    // closeStartContent ends the start tag.
                    ctx.startTagAttributes(0, "Device");
                    Device.JiBX_farelogix_ndc_marshalAttr_2_0(tempValueBean, ctx);
                    ctx.closeStartContent();
                    
                    Device.JiBX_farelogix_ndc_marshal_2_0(tempValueBean, ctx);
                    ctx.endTag(0, "Device");
                }
            }
            
            if (instance.getEvent() != null) {
                // Written as a simple text element, and only when non-null, which matches the
                // optional read.
                ctx.element(0, "Event", instance.getEvent());
				
            }
            
            ctx.popObject();
        }

        @SuppressWarnings({"UnusedDeclaration", "WeakerAccess", "SameParameterValue", "unused"})
        public static class Device extends CodesetType implements Serializable
        {
                        private PositionType position;

            public PositionType getPosition() {
                return position;
            }

            public void setPosition(PositionType position) {
                this.position = position;
            }

            public static Device JiBX_farelogix_ndc_newinstance_2_0(Device instance, UnmarshallingContext ictx) throws JiBXException
            {
                // Same reuse rule as the other newinstance methods: a non-null argument is
                // returned unchanged.
                if (instance==null) instance = new Device();
                return instance;
            }
            public static Device JiBX_farelogix_ndc_unmarshalAttr_2_0(Device instance, UnmarshallingContext ctx) throws JiBXException
            {
                // Device adds no attributes of its own, so this step only runs the superclass's
                // attribute read inside its own push and pop.
                ctx.pushTrackedObject(instance);
                
                // unmarshal attribute values for mapped superclass
                CodesetType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
                

                ctx.popObject();
                return instance;
            }

            public static Device JiBX_farelogix_ndc_unmarshal_2_0(Device instance, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                // unmarshal element content values for mapped superclass
                CodesetType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
                
                PositionType tempValueBean0;
        // The position is optional; isPresent on the registered unmarshaller decides, and a
        // missing position clears the field.
        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").isPresent(ctx)) {
                PositionType tempBean0 = instance.getPosition();
                tempValueBean0 =
                
                    (PositionType)
                    
                    ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").unmarshal(tempBean0, ctx);
                
        }
		else {
			    		    tempValueBean0 = null;
					    }
        instance.setPosition(tempValueBean0);
				
            ctx.popObject();
            return instance;
            }
            public static void JiBX_farelogix_ndc_marshalAttr_2_0(
                            Device instance
                            , MarshallingContext ctx) throws JiBXException 
            {
                ctx.pushObject(instance);

                // marshal attribute values for mapped superclass
                CodesetType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
                
                ctx.popObject();
            }

            public static void JiBX_farelogix_ndc_marshal_2_0(
                            Device instance
                            , MarshallingContext ctx) throws JiBXException 
            {
                ctx.pushObject(instance);

                // marshal element content values for mapped superclass
                CodesetType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
                
                
                // The position is written after the superclass content and only when it is set.
                if (instance.getPosition() != null) {
                PositionType tempBean = instance.getPosition();
                    
                    (
                        (IMarshallingContext)
                        ctx)
                    
                    .getMarshaller("com.evtavan.farelogix.ndc.PositionType").marshal(tempBean, ctx);
                    
}
				
                ctx.popObject();
            }
        }
    }
	public String JiBX_className() {
		// Returns the same class name as JiBX_getName.
		return "com.evtavan.farelogix.ndc.PointOfSaleType";
	}
}
