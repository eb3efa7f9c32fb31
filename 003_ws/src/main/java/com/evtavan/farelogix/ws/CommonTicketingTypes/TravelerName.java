/*
 * Binds a traveler's name block that has no attributes, only a fixed sequence of children. Surname
 * and GivenName are required; Initial, Title, DateOfBirth and Gender are optional objects handled
 * by their own bindings; NativeGivenName, NativeSurname and NameRef are optional text elements.
 * Unmarshal walks this sequence forward once, filling a new or reused instance, and marshal writes
 * the same sequence back, skipping each optional member that is null. Both directions share one
 * order, so adding or moving a child must be done in both methods at the same position.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.DateOfBirth;
import com.evtavan.farelogix.ws.CommonTypes.Gender;
import com.evtavan.farelogix.ws.CommonTypes.GivenName;
import com.evtavan.farelogix.ws.CommonTypes.Initial;
import com.evtavan.farelogix.ws.CommonTypes.Surname;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TravelerName implements Serializable, IUnmarshallable, IMarshallable
{
    private Surname surname;
    private GivenName givenName;
    private Initial initial;
    private Title title;
    private DateOfBirth dateOfBirth;
    private Gender gender;
    private String nativeGivenName;
    private String nativeSurname;
    private String nameRef;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /** Get the value of the Surname object. */
    public Surname getSurname() {
        return surname;
    }

    /** Set the value of the Surname object. */
    public void setSurname(Surname surname) {
        this.surname = surname;
    }

    /** Get the value of the GivenName object. */
    public GivenName getGivenName() {
        return givenName;
    }

    /** Set the value of the GivenName object. */
    public void setGivenName(GivenName givenName) {
        this.givenName = givenName;
    }

    /** Get the value of the Initial object. */
    public Initial getInitial() {
        return initial;
    }

    /** Set the value of the Initial object. */
    public void setInitial(Initial initial) {
        this.initial = initial;
    }

    /** Get the value of the Title object. */
    public Title getTitle() {
        return title;
    }

    /** Set the value of the Title object. */
    public void setTitle(Title title) {
        this.title = title;
    }

    /** Get the value of the DateOfBirth object. */
    public DateOfBirth getDateOfBirth() {
        return dateOfBirth;
    }

    /** Set the value of the DateOfBirth object. */
    public void setDateOfBirth(DateOfBirth dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /** Get the value of the Gender object. */
    public Gender getGender() {
        return gender;
    }

    /** Set the value of the Gender object. */
    public void setGender(Gender gender) {
        this.gender = gender;
    }

    /** Get the value of the NativeGivenName property. */
    public String getNativeGivenName() {
        return nativeGivenName;
    }

    /** Set the value of the NativeGivenName property. */
    public void setNativeGivenName(String nativeGivenName) {
        this.nativeGivenName = nativeGivenName;
    }

    /** Get the value of the NativeSurname property. */
    public String getNativeSurname() {
        return nativeSurname;
    }

    /** Set the value of the NativeSurname property. */
    public void setNativeSurname(String nativeSurname) {
        this.nativeSurname = nativeSurname;
    }

    /** Get the value of the NameRef property. */
    public String getNameRef() {
        return nameRef;
    }

    /** Set the value of the NameRef property. */
    public void setNameRef(String nameRef) {
        this.nameRef = nameRef;
    }

    // required infrastructure methods

    public static TravelerName JiBX_binding_CommonTicketingTypes_newinstance_1_0
        (TravelerName _instance, UnmarshallingContext ctx) throws JiBXException {
        return (_instance == null ? new TravelerName() : _instance);
    }

    /**
     * There is no attribute step for this class; everything is read here in document order, so
     * each child must appear after the ones handled before it.
     */
    public static TravelerName JiBX_binding_CommonTicketingTypes_unmarshal_1_0
        (TravelerName _instance, UnmarshallingContext ctx) throws JiBXException {
        // begin unmarshal
        ctx.pushTrackedObject(_instance);
        {
            // Surname and GivenName are read without a presence test, so the input is expected to
            // contain both, in that order.
            Surname _oldval = _instance.getSurname();
            _instance.setSurname((Surname)ctx.getUnmarshaller(
                "com.evtavan.farelogix.ws.CommonTypes.Surname").unmarshal(_oldval, ctx));
        }
        {
            GivenName _oldval = _instance.getGivenName();
            _instance.setGivenName((GivenName)ctx.getUnmarshaller(
                "com.evtavan.farelogix.ws.CommonTypes.GivenName").unmarshal(_oldval, ctx));
        }
        // optional elements below are cleared when absent
        {
            Initial _value = null;
            // isPresent checks the current element without consuming it; when Initial is absent
            // the parser stays put, and the Title test below sees the same element.
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Initial").isPresent(ctx)) {
                _value = (Initial)ctx.getUnmarshaller(
                    "com.evtavan.farelogix.ws.CommonTypes.Initial").unmarshal(_instance.getInitial(), ctx);
            }
            // Assigned on both paths, so each optional object becomes null when missing instead of
            // keeping a value from an earlier parse into the same instance.
            _instance.setInitial(_value);
        }
        {
            Title _value = null;
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Title").isPresent(ctx)) {
                _value = (Title)ctx.getUnmarshaller(
                    "com.evtavan.farelogix.ws.CommonTicketingTypes.Title").unmarshal(_instance.getTitle(), ctx);
            }
            _instance.setTitle(_value);
        }
        {
            DateOfBirth _value = null;
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.DateOfBirth").isPresent(ctx)) {
                _value = (DateOfBirth)ctx.getUnmarshaller(
                    "com.evtavan.farelogix.ws.CommonTypes.DateOfBirth").unmarshal(_instance.getDateOfBirth(), ctx);
            }
            _instance.setDateOfBirth(_value);
        }
        {
            Gender _value = null;
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Gender").isPresent(ctx)) {
                _value = (Gender)ctx.getUnmarshaller(
                    "com.evtavan.farelogix.ws.CommonTypes.Gender").unmarshal(_instance.getGender(), ctx);
            }
            _instance.setGender(_value);
        }
        // parseElementText with a null default returns null when the named element is not next, so
        // each text child is optional. For example, input that has only <NameRef>1</NameRef> after
        // Gender leaves nativeGivenName and nativeSurname null and sets nameRef to "1".
        _instance.setNativeGivenName(ctx.parseElementText((String)null, "NativeGivenName", null));
        _instance.setNativeSurname(ctx.parseElementText((String)null, "NativeSurname", null));
        _instance.setNameRef(ctx.parseElementText((String)null, "NameRef", null));
        ctx.popObject();
        // end unmarshal
        return _instance;
    }

    /**
     * Hands this object to the unmarshaller registered under this class name as the target, so its
     * fields are filled in place.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerName").unmarshal(this, ctx);
    }

    /**
     * This and JiBX_className return the fully qualified name the binding uses as the lookup key
     * for this class's handlers.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerName";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerName";
    }

    /**
     * Surname and GivenName are passed to their marshallers with no null test, matching the
     * reader, which always expects them.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
        (TravelerName _instance, MarshallingContext ctx) throws JiBXException {
        // begin marshal
        ctx.pushObject(_instance);
        {
            Surname _value = _instance.getSurname();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Surname").marshal(_value, ctx);
        }
        {
            GivenName _value = _instance.getGivenName();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.GivenName").marshal(_value, ctx);
        }
        // Each optional object is written only when non-null, so a value cleared on read stays
        // absent on write.
        if (_instance.getInitial() != null) {
            Initial _value = _instance.getInitial();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Initial").marshal(_value, ctx);
        }
        if (_instance.getTitle() != null) {
            Title _value = _instance.getTitle();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Title").marshal(_value, ctx);
        }
        if (_instance.getDateOfBirth() != null) {
            DateOfBirth _value = _instance.getDateOfBirth();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.DateOfBirth").marshal(_value, ctx);
        }
        if (_instance.getGender() != null) {
            Gender _value = _instance.getGender();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Gender").marshal(_value, ctx);
        }
        // Each text child becomes a simple element holding its string, and a null value writes
        // nothing. In the example above, only the NameRef element is written after Gender.
        if (_instance.getNativeGivenName() != null) {
            ctx.element(0, "NativeGivenName", _instance.getNativeGivenName());
        }
        if (_instance.getNativeSurname() != null) {
            ctx.element(0, "NativeSurname", _instance.getNativeSurname());
        }
        if (_instance.getNameRef() != null) {
            ctx.element(0, "NameRef", _instance.getNameRef());
        }
        ctx.popObject();
        // end marshal
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerName").marshal(this, ctx);
    }

}
