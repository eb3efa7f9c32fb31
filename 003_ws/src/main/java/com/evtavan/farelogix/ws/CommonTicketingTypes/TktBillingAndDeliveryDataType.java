/*
 * Models ticketing billing and delivery data as two lists: forms of payment and address groups. It
 * moves that data to and from XML through JiBX static hooks. Unmarshalling fills an existing or
 * new instance through the newinstance hook. It then reads the payment list and, only when the
 * presence test matches, the address groups; marshalling writes them back in the same order. Each
 * AddressGroup holds one of two choices, a Sequence of structured address parts or a single
 * AddressText, and a select field lets only one be set at a time. Reading and writing each list is
 * handed to the shared munge adapter class.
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

/**
 * Implements the JiBX marshallable interfaces so a context can find this class's marshaller and
 * unmarshaller by name; Serializable lets instances pass through Java serialization.
 */
public class TktBillingAndDeliveryDataType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Starts as an empty list after construction; unmarshalling passes the current list to the
     * adapter's hooks and stores back what they return.
     */
    private List<FormOfPayment> formOfPaymentList;
    /**
     * Unlike the payment list, this becomes null after unmarshalling when no address groups are
     * present, and a null list means nothing is written on output.
     */
    private List<AddressGroup> addressGroupList;

    public TktBillingAndDeliveryDataType() {
        formOfPaymentList = new ArrayList<FormOfPayment>();
        addressGroupList = new ArrayList<AddressGroup>();
    }

    public List<FormOfPayment> getFormOfPaymentList() {
        return formOfPaymentList;
    }

    public void setFormOfPaymentList(List<FormOfPayment> list) {
        formOfPaymentList = list;
    }

    public List<AddressGroup> getAddressGroupList() {
        return addressGroupList;
    }

    public void setAddressGroupList(List<AddressGroup> list) {
        addressGroupList = list;
    }

    /**
     * A target that is passed in is kept, so unmarshalling into a prepared object fills that
     * object; only a null target gets a fresh instance with empty lists.
     */
    public static TktBillingAndDeliveryDataType JiBX_binding_CommonTicketingTypes_newinstance_1_0(TktBillingAndDeliveryDataType target, UnmarshallingContext ctx) throws JiBXException
    {
        if (target == null)
            target = new TktBillingAndDeliveryDataType();
        return target;
    }

    /**
     * Reads the children in a fixed order, payments first and then address groups, so each step
     * only sees what follows the previous one.
     */
    public static TktBillingAndDeliveryDataType JiBX_binding_CommonTicketingTypes_unmarshal_1_0(TktBillingAndDeliveryDataType target, UnmarshallingContext ctx) throws JiBXException {

        // Registers the target with the context while its children are read; the popObject at the
        // end must pair with this push.
        ctx.pushTrackedObject(target);
        // The current list passes through the adapter's newinstance and unmarshal hooks and the
        // result is stored back; the payment list has no presence test and is always read.
        target.setFormOfPaymentList(
          JiBX_binding_CommonTicketingTypesMungeAdapter.
            JiBX_binding_CommonTicketingTypes_unmarshal_1_167(
              JiBX_binding_CommonTicketingTypesMungeAdapter.
                JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                  target.getFormOfPaymentList(), ctx
                ), ctx
            )
          );
        // Gated by the adapter presence test: when it fails the field is set to null, replacing
        // the empty list from the constructor; when it passes, the existing list goes through the
        // hooks as above.
        target.setAddressGroupList(
          !JiBX_binding_CommonTicketingTypesMungeAdapter.
              JiBX_binding_CommonTicketingTypes_test_1_167(ctx) ? null :
            JiBX_binding_CommonTicketingTypesMungeAdapter.
              JiBX_binding_CommonTicketingTypes_unmarshal_1_168(
                JiBX_binding_CommonTicketingTypesMungeAdapter.
                  JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                    target.getAddressGroupList(), ctx
                  ), ctx
              )
          );
        // Pops the target pushed at the start so the context's object stack is balanced again
        // before returning.
        ctx.popObject();
        return target;
    }


    /**
     * Instance entry point: fetches the unmarshaller registered under this class's name and has it
     * unmarshal into this object instead of a new one.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TktBillingAndDeliveryDataType").unmarshal(this, ctx);
    }

    /**
     * JiBX_getName and JiBX_className return the same class name, which is also the key used for
     * the marshaller and unmarshaller lookups in this class.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TktBillingAndDeliveryDataType";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TktBillingAndDeliveryDataType";
    }

    /**
     * Mirrors the unmarshal order. The payment list is always passed to the adapter, even when
     * empty. The address list is written only when non-null, matching the null that a missing
     * section produces on input.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(TktBillingAndDeliveryDataType target, MarshallingContext ctx) throws JiBXException
    {

        List list;
        ctx.pushObject(target);
        list = target.getFormOfPaymentList();
        JiBX_binding_CommonTicketingTypesMungeAdapter.
          JiBX_binding_CommonTicketingTypes_marshal_1_168(list, ctx);
        list = target.getAddressGroupList();
        if (list != null)
        {
            JiBX_binding_CommonTicketingTypesMungeAdapter.
              JiBX_binding_CommonTicketingTypes_marshal_1_169(list, ctx);
        }
        ctx.popObject();
    }


    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TktBillingAndDeliveryDataType").marshal(this, ctx);
    }


    /**
     * Reports the element as present when either adapter test matches; the second is the same test
     * that gates the address groups during unmarshalling.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {

        return JiBX_binding_CommonTicketingTypesMungeAdapter.
                 JiBX_binding_CommonTicketingTypes_test_1_170(ctx)
               || JiBX_binding_CommonTicketingTypesMungeAdapter.
                    JiBX_binding_CommonTicketingTypes_test_1_167(ctx);
    }

    /**
     * Names the binding factory between bar separators; the JiBX runtime reads this static field
     * to locate the factory for the class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /**
     * One address entry holding either a structured Sequence or a plain text line, with the select
     * field recording which of the two is in use.
     */
    public static class AddressGroup implements Serializable {

        private String addressText;
        private Sequence optionalName;
        /**
         * -1 means no choice has been made; 0 or 1 records which setter ran first, matching the
         * two constants below.
         */
        private int addressGroupListSelect = -1;

        public AddressGroup() {
        }

        private static final int OPTIONAL_NAME_CHOICE = 0;

        private static final int ADDRESS_TEXT_CHOICE = 1;

        /**
         * The first call records the choice, and a repeat with the same value is allowed, but a
         * different value throws. Example: setOptionalName followed by setAddressText raises
         * IllegalStateException until clearAddressGroupListSelect resets the field to -1.
         */
        private void setAddressGroupListSelect(int val) {
            if (addressGroupListSelect == -1) {
                addressGroupListSelect = val;
            } else if (addressGroupListSelect != val) {
                throw new IllegalStateException("Need to call clearAddressGroupListSelect() before changing existing choice");
            }
        }

        /**
         * Only resets the selector; the Sequence or text stored earlier stays in its field.
         */
        public void clearAddressGroupListSelect() {
            addressGroupListSelect = -1;
        }

        /**
         * True once setOptionalName has run since the last clear, even if the Sequence it stored
         * is null.
         */
        public boolean ifOptionalName() {
            return addressGroupListSelect == OPTIONAL_NAME_CHOICE;
        }

        public Sequence getOptionalName() {
            return optionalName;
        }

       public void setOptionalName(Sequence optionalName) {
            setAddressGroupListSelect(OPTIONAL_NAME_CHOICE);
            this.optionalName = optionalName;
        }

        public boolean ifAddressText() {
            return addressGroupListSelect == ADDRESS_TEXT_CHOICE;
        }
        public String getAddressText() {
            return addressText;
        }

        public void setAddressText(String addressText) {
            setAddressGroupListSelect(ADDRESS_TEXT_CHOICE);
            this.addressText = addressText;
        }

        /**
         * Same reuse rule as the outer newinstance hook: a given target is kept, and only null
         * creates one.
         */
        public static AddressGroup JiBX_binding_CommonTicketingTypes_newinstance_1_0(AddressGroup target, UnmarshallingContext ctx) throws JiBXException
        {
            if (target == null)
                target = new AddressGroup();
            return target;
        }

        /**
         * Picks the branch by looking ahead. If any Sequence member is at the current position,
         * the sequence is read; otherwise an AddressText element is parsed; if neither matches,
         * nothing is set and the selector stays -1. Because the setters enforce the choice,
         * unmarshalling into a target that already holds the other branch throws
         * IllegalStateException.
         */
        public static AddressGroup JiBX_binding_CommonTicketingTypes_unmarshal_1_0(AddressGroup target, UnmarshallingContext ctx) throws JiBXException {

            ctx.pushTrackedObject(target);
            if (Sequence.JiBX_binding_CommonTicketingTypes_test_1_0(ctx))
            {
                target.setOptionalName(
                  !Sequence.JiBX_binding_CommonTicketingTypes_test_1_0(ctx) ? null :
                    Sequence.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                      Sequence.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                        target.getOptionalName(), ctx
                      ), ctx
                    )
                  );
            } else if (ctx.isAt(null, "AddressText")) {
                // Reached only when the isAt check found an AddressText element at the current
                // position.
                target.setAddressText(ctx.parseElementText(null, "AddressText"));
            }
            ctx.popObject();
            return target;
        }

        /**
         * The two branches are checked differently: the sequence is written when it is not null
         * and the text branch is not selected, but the text only when its branch is selected. A
         * text set and then cleared is therefore dropped on output.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(AddressGroup target, MarshallingContext ctx) throws JiBXException
        {

            Sequence optionalName;
            ctx.pushObject(target);
            optionalName = target.getOptionalName();
            if (optionalName != null && !target.ifAddressText())
            {
                Sequence.JiBX_binding_CommonTicketingTypes_marshal_1_0(optionalName, ctx);
            }
            if(target.ifAddressText())
                ctx.element(0, "AddressText", target.getAddressText());
            ctx.popObject();
        }


        /**
         * Structured address: an optional name, a list of Address entries, typed City, PostalCode,
         * StateCode and CountryCode children, and a street number, read and written in that fixed
         * order.
         */
        public static class Sequence implements Serializable {

            private String optionalName;
            private List<Address> addressList;
            private City city;
            private PostalCode postalCode;
            private StateCode stateCode;
            private CountryCode countryCode;
            private String streetNumber;

            public Sequence() {
                // Only the address list is created here; every other field starts null and stays
                // null unless its element is found.
                addressList = new ArrayList<Address>();
            }

            public String getOptionalName() {
                return optionalName;
            }

            public void setOptionalName(String optionalName) {
                this.optionalName = optionalName;
            }


            public List<Address> getAddressList() {
                return addressList;
            }

            public void setAddressList(List<Address> list) {
                addressList = list;
            }

            public City getCity() {
                return city;
            }

            public void setCity(City city) {
                this.city = city;
            }

            public PostalCode getPostalCode() {
                return postalCode;
            }

            public void setPostalCode(PostalCode postalCode) {
                this.postalCode = postalCode;
            }

            public StateCode getStateCode() {
                return stateCode;
            }

            public void setStateCode(StateCode stateCode) {
                this.stateCode = stateCode;
            }

            public CountryCode getCountryCode() {
                return countryCode;
            }

            public void setCountryCode(CountryCode countryCode) {
                this.countryCode = countryCode;
            }

            public String getStreetNumber() {
                return streetNumber;
            }

            public void setStreetNumber(String streetNumber) {
                this.streetNumber = streetNumber;
            }

            /**
             * True when the parser is at any member of the sequence: the OptionalName or
             * StreetNumber element, the address-list adapter test, or one of the four typed
             * children whose unmarshallers report presence. Example: a group whose first child is
             * StreetNumber still selects the sequence branch in AddressGroup.
             */
            public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {

                return ctx.isAt(null, "OptionalName")
                       || JiBX_binding_CommonTicketingTypesMungeAdapter.
                            JiBX_binding_CommonTicketingTypes_test_1_168(ctx)
                       || ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.City").
                            isPresent(ctx)
                       || ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PostalCode").
                            isPresent(ctx)
                       || ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.StateCode").
                            isPresent(ctx)
                       || ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").
                            isPresent(ctx)
                       || ctx.isAt(null, "StreetNumber");
            }

            public static Sequence JiBX_binding_CommonTicketingTypes_newinstance_1_0(Sequence target, UnmarshallingContext ctx) throws JiBXException
            {
                if (target == null)
                    target = new Sequence();
                return target;
            }

            /**
             * Reads each member in turn at the current position, so members must appear in field
             * order to be matched by their step.
             */
            public static Sequence JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Sequence target, UnmarshallingContext ctx) throws JiBXException {

                ctx.pushTrackedObject(target);
                // The trailing null is the value stored when OptionalName is absent; StreetNumber
                // below uses the same pattern.
                target.setOptionalName(ctx.parseElementText(null, "OptionalName", null));
                // The address list is read on every call through the adapter, with the existing
                // list object passed to its hooks.
                target.setAddressList(
                  JiBX_binding_CommonTicketingTypesMungeAdapter.
                    JiBX_binding_CommonTicketingTypes_unmarshal_1_13(
                      JiBX_binding_CommonTicketingTypesMungeAdapter.
                        JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                          target.getAddressList(), ctx
                        ), ctx
                    )
                  );
                // Each typed child follows one pattern. When present, its current value goes to
                // the child's unmarshaller for reuse; when absent, the field is set to null,
                // overwriting any earlier value.
                City tcity = target.getCity();
                target.setCity(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.City").isPresent(ctx) ? null : (City) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.City").
                            unmarshal(tcity, ctx));
                PostalCode tpostalCode = target.getPostalCode();
                target.setPostalCode(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PostalCode").isPresent(ctx) ? null : (PostalCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PostalCode").
                                  unmarshal(tpostalCode, ctx));
                StateCode tstateCode = target.getStateCode();
                target.setStateCode(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.StateCode").isPresent(ctx) ? null : (StateCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.StateCode").
                                 unmarshal(tstateCode, ctx));
                CountryCode tcountryCode = target.getCountryCode();
                target.setCountryCode(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").isPresent(ctx) ? null : (CountryCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").
                                   unmarshal(tcountryCode, ctx));
                // Read last, so a StreetNumber element placed before the typed children is not
                // matched by this step.
                target.setStreetNumber(ctx.parseElementText(null, "StreetNumber", null));
                ctx.popObject();
                return target;
            }

            /**
             * Writes in the same order as read. The name, street number and typed children are
             * skipped when null.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Sequence target, MarshallingContext ctx) throws JiBXException
            {

                List addressList;
                City city;
                PostalCode postalCode;
                StateCode stateCode;
                CountryCode countryCode;
                ctx.pushObject(target);
                if(target.getOptionalName() != null)
                    ctx.element(0, "OptionalName", target.getOptionalName());
                addressList = target.getAddressList();
                JiBX_binding_CommonTicketingTypesMungeAdapter.
                  JiBX_binding_CommonTicketingTypes_marshal_1_14(addressList, ctx);
                city = target.getCity();
                if (city != null)
                    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.City").
                      marshal(city, ctx);
                postalCode = target.getPostalCode();
                if (postalCode != null)
                    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PostalCode").
                      marshal(postalCode, ctx);
                stateCode = target.getStateCode();
                if (stateCode != null)
                    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.StateCode").
                      marshal(stateCode, ctx);
                countryCode = target.getCountryCode();
                if (countryCode != null)
                    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").
                      marshal(countryCode, ctx);
                if(target.getStreetNumber() != null)
                    ctx.element(0, "StreetNumber", target.getStreetNumber());
                ctx.popObject();
            }

        }
   }
}
