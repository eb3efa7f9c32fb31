/*
 * Holds one infant record (element number, surname, given name, date of birth and an optional
 * gender) and converts it to and from XML through the JiBX runtime. The instance methods unmarshal
 * and marshal look up the handler registered under this class's name and pass this object to it.
 * The static ..._1_0 methods do the per-field work: each one pushes the infant on the context's
 * object stack, handles the children in one fixed order by calling each child's own named handler,
 * and then pops the infant.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.DateOfBirth;
import com.evtavan.farelogix.ws.CommonTypes.Gender;
import com.evtavan.farelogix.ws.CommonTypes.GivenName;
import com.evtavan.farelogix.ws.CommonTypes.Surname;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Infant implements Serializable, IUnmarshallable, IMarshallable
{
    
    private ElementNumber elementNumber;
    private Surname surname;
    private GivenName givenName;
    private DateOfBirth dateOfBirth;
    /**
     * Optional field. It is set to null when no Gender element is present on input, and it is left
     * out of the output when null.
     */
    private Gender gender;
    
    public Infant() {
        super();
    }
    
    public ElementNumber getElementNumber() {
        return elementNumber;
    }
    
    public void setElementNumber(ElementNumber elementNumber) {
        this.elementNumber = elementNumber;
    }
    
    public Surname getSurname() {
        return surname;
    }
    
    public void setSurname(Surname surname) {
        this.surname = surname;
    }
    
    public GivenName getGivenName() {
        return givenName;
    }
    
    public void setGivenName(GivenName givenName) {
        this.givenName = givenName;
    }
    
    public DateOfBirth getDateOfBirth() {
        return dateOfBirth;
    }
    
    public void setDateOfBirth(DateOfBirth dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }
    
    public Gender getGender() {
        return gender;
    }
    
    public void setGender(Gender gender) {
        this.gender = gender;
    }
    
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
    
    /**
     * Reuses the infant the caller passes and creates a new one only when given null, so a
     * caller-supplied object is filled in place.
     */
    public static Infant JiBX_binding_CommonTicketingTypes_newinstance_1_0
        (Infant infant, UnmarshallingContext ctx) throws JiBXException {
        if (infant == null) infant = new Infant(); return infant;
    }
    
    public static Infant JiBX_binding_CommonTicketingTypes_unmarshal_1_0
        (Infant infant, UnmarshallingContext ctx) throws JiBXException {
        // Pushes the infant on the object stack before any child is read; the popObject at the end
        // must balance this push.
        ctx.pushTrackedObject(infant);
        ElementNumber tempElementNumber;
        // The current value goes to the child unmarshaller as the object to fill, and the result
        // is stored back with the setter. The next three fields repeat this get-unmarshal-set
        // pattern.
        tempElementNumber = infant.getElementNumber();
        // The four required children are read one after another with no presence check, so the
        // input must carry ElementNumber, Surname, GivenName and DateOfBirth in that order.
        tempElementNumber = (ElementNumber)ctx.getUnmarshaller
            ("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").
            unmarshal(tempElementNumber, ctx);
        infant.setElementNumber(tempElementNumber);
        Surname tempSurname;
        tempSurname = infant.getSurname();
        tempSurname = (Surname)ctx.getUnmarshaller
            ("com.evtavan.farelogix.ws.CommonTypes.Surname").
            unmarshal(tempSurname, ctx);
        infant.setSurname(tempSurname);
        GivenName tempGivenName;
        tempGivenName = infant.getGivenName();
        tempGivenName = (GivenName)ctx.getUnmarshaller
            ("com.evtavan.farelogix.ws.CommonTypes.GivenName").
            unmarshal(tempGivenName, ctx);
        infant.setGivenName(tempGivenName);
        DateOfBirth tempDateOfBirth;
        tempDateOfBirth = infant.getDateOfBirth();
        tempDateOfBirth = (DateOfBirth)ctx.getUnmarshaller
            ("com.evtavan.farelogix.ws.CommonTypes.DateOfBirth").
            unmarshal(tempDateOfBirth, ctx);
        infant.setDateOfBirth(tempDateOfBirth);
        Gender tempGender;
        // Gender is the only child guarded by isPresent, which tests whether the parser is at that
        // child's start tag. If it is not, gender becomes null and replaces any earlier value.
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Gender").isPresent(ctx)) {
            tempGender = infant.getGender();
            tempGender = (Gender)ctx.getUnmarshaller
                ("com.evtavan.farelogix.ws.CommonTypes.Gender").
                unmarshal(tempGender, ctx);
        } else tempGender = null;
        infant.setGender(tempGender);
        // Balances the push above so that the parent handler sees its own object again on the
        // stack.
        ctx.popObject();
        return infant;
    }
    
    /**
     * Passes this instance as the target to the unmarshaller registered under this class's name.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Infant").unmarshal(this, ctx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Infant";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Infant";
    }
    
    /**
     * Writes the children in the same order the unmarshal method reads them, so the output can be
     * read back. The four required values are passed on without any null check.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Infant infant, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(infant);
        ElementNumber tempElementNumber;
        tempElementNumber = infant.getElementNumber();
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").
            marshal(tempElementNumber, ctx);
        Surname tempSurname;
        tempSurname = infant.getSurname();
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Surname").
            marshal(tempSurname, ctx);
        GivenName tempGivenName;
        tempGivenName = infant.getGivenName();
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.GivenName").
            marshal(tempGivenName, ctx);
        DateOfBirth tempDateOfBirth;
        tempDateOfBirth = infant.getDateOfBirth();
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.DateOfBirth").
            marshal(tempDateOfBirth, ctx);
        // Gender is written only when set, which matches the optional read above.
        if (infant.getGender() != null) {
            Gender tempGender;
            tempGender = infant.getGender();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Gender").
                marshal(tempGender, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Passes this instance to the marshaller registered under this class's name.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Infant").marshal(this, ctx);
    }
    
}
