/*
 * Holds a maximum stay as one of two exclusive choices and binds it to XML through the JiBX
 * runtime. One choice is a day quantity with an optional Context attribute; the other is a day of
 * week. A selector field records the choice, and every setter claims its choice first, throwing if
 * the other is held. clearMaximumStaySelect must therefore be called before switching.
 * Unmarshalling reads DayQuantity if it comes next, otherwise DayOfWeek, and marshalling writes
 * only the chosen element.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class MaximumStay implements Serializable,IUnmarshallable,IMarshallable{
    
    /**
     * -1 means that no choice is made yet; 0 and 1 are the two choice constants below.
     */
    private int maximumStaySelect=-1;
    
    
    private final static int DAY_QUANTITY_CHOICE=0,DAY_OF_WEEK_CHOICE=1;
    
    public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    
    /**
     * Claiming the same choice again is allowed, so both setters for the day quantity can be
     * called. For example, with the selector at 1 (day of week), setDayQuantityString throws
     * IllegalStateException and the field is left unchanged.
     */
    private void setMaximumStaySelect(int value) {
        if (maximumStaySelect==-1) maximumStaySelect=value;
        else if (maximumStaySelect!=value) {
            throw new IllegalStateException("Need to call clearMaximumStaySelect() before changing existing choice");
        }
    }
    
    /**
     * Resets only the selector. The old field values remain and their getters still return them.
     */
    public void clearMaximumStaySelect() {
        maximumStaySelect=-1;
    }
    
    
    
    /**
     * False while nothing is chosen, as -1 matches neither constant.
     */
    public boolean ifDayQuantity() {
        return maximumStaySelect==DAY_QUANTITY_CHOICE;
    }
    
    private String dayQuantityString;
    
    public String getDayQuantityString(){
        return dayQuantityString;
    }
    
    public void setDayQuantityString(String value){
        setMaximumStaySelect(DAY_QUANTITY_CHOICE);
        dayQuantityString=value;
    }
    
    
    private String dayQuantityContext;
    
    public String getDayQuantityContext(){
        return dayQuantityContext;
    }
    
    public void setDayQuantityContext(String value){
        setMaximumStaySelect(DAY_QUANTITY_CHOICE);
        dayQuantityContext=value;
    }
    
    
    
    public boolean ifDayOfWeek() {
        return maximumStaySelect==DAY_OF_WEEK_CHOICE;
    }
    
    private String dayOfWeek;
    
    public String getDayOfWeek(){
        return dayOfWeek;
    }
    
    public void setDayOfWeek(String value){
        setMaximumStaySelect(DAY_OF_WEEK_CHOICE);
        dayOfWeek=value;
    }
    
    
    
    
    
    public static MaximumStay JiBX_farelogix_ndc_newinstance_1_0(
        MaximumStay obj,
        UnmarshallingContext    ctx
    ) throws JiBXException {
        if (obj==null) return new MaximumStay();
        return obj;
    }
    
    
    
    /**
     * Unmarshalling into a reused object does not clear the selector, so reading the other choice
     * throws IllegalStateException. If neither element is next, the object is returned unchanged.
     */
    public static MaximumStay JiBX_farelogix_ndc_unmarshal_1_0(
        MaximumStay obj,
        UnmarshallingContext    ctx
    ) throws JiBXException {
        ctx.pushTrackedObject(obj);
        
        if (((IUnmarshallingContext)ctx).isAt(null,"DayQuantity")) {
            // This repeats the outer check, so it always passes once the outer check has passed.
            if (((IUnmarshallingContext)ctx).isAt(null,"DayQuantity")) {
                ctx.parseToStartTag(null,"DayQuantity");
                // Context is read while the parser is still on the start tag, because attributes
                // are only available there. An absent Context gives null, yet the setter still
                // claims the DayQuantity choice.
                String Context =ctx.attributeText(null,"Context",null);
                obj.setDayQuantityContext(Context);
                ctx.parsePastStartTag(null,"DayQuantity");
                String tempString =ctx.parseContentText();
                obj.setDayQuantityString(tempString);
                ctx.parsePastCurrentEndTag(null,"DayQuantity");
            }
            
        }
        else if (ctx.isAt(null,"DayOfWeek")) {
            // parseElementText consumes the whole DayOfWeek element and returns its text.
            obj.setDayOfWeek(ctx.parseElementText(null,"DayOfWeek"));
        }
        ctx.popObject();
        
        return obj;
    }
    
    
    
    
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MaximumStay").unmarshal(this,ctx);
    }
    
    public String JiBX_getName() { return "com.evtavan.farelogix.ndc.MaximumStay";}
    
    
    
    
    
    
    public static void JiBX_farelogix_ndc_marshal_1_0(
        MaximumStay obj,
        MarshallingContext  ctx
    ) throws JiBXException {
        ctx.pushObject(obj);
        
        // The two checks are separate ifs, but at most one can hold because the selector has a
        // single value.
        if (obj.ifDayQuantity()) {
            MarshallingContext context;
            
            // Starts DayQuantity with a namespace declaration on the tag, then adds Context only
            // when it is non-null.
            context=ctx.startTagNamespaces(0,"DayQuantity",new int[] {
                3
            },new String[] {
                "ns1"
            });
            if (obj.getDayQuantityContext()!=null) {
                context=context.attribute(0,"Context",obj.getDayQuantityContext());
            }
            // The start tag is closed after the optional attribute. Then the quantity text is
            // written and the element is ended in a single chain.
            context.closeStartContent().content(obj.getDayQuantityString()).endTag(0,"DayQuantity");
        }
        if (obj.ifDayOfWeek()) {
            ctx.element(0,"DayOfWeek",obj.getDayOfWeek());
        }
        ctx.popObject();
        
    }
    
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.MaximumStay").marshal(this,ctx);
    }
    
    
    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.MaximumStay";
    }
}
