package com.evtavan.farelogix.ws.PNRDeleteRQ;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PNRDeleteRQ implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Holds the form of payment data inside the delete request; the nested types below map its
     * child elements.
     */
    public static class FormOfPayment implements Serializable {

        public static class FormOfPaymentInner implements Serializable {

            private com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark remark;

            /**
             * Maps the ExtendedPayment element: three optional attributes plus a text body, all
             * kept as strings with no numeric parsing, so month counts and amounts are passed
             * through unchanged.
             */
            public static class ExtendedPayment implements Serializable {

                private String extendedPaymentString;
                private String extendedPaymentNumberOfMonths;
                private String extendedPaymentPlanCode;
                private String extendedPaymentDepositAmount;

                public String getExtendedPaymentString() {
                    return extendedPaymentString;
                }

                public void setExtendedPaymentString(String extendedPaymentString) {
                    this.extendedPaymentString = extendedPaymentString;
                }

                public String getExtendedPaymentNumberOfMonths() {
                    return extendedPaymentNumberOfMonths;
                }

                public void setExtendedPaymentNumberOfMonths(String extendedPaymentNumberOfMonths) {
                    this.extendedPaymentNumberOfMonths = extendedPaymentNumberOfMonths;
                }

                public String getExtendedPaymentPlanCode() {
                    return extendedPaymentPlanCode;
                }

                public void setExtendedPaymentPlanCode(String extendedPaymentPlanCode) {
                    this.extendedPaymentPlanCode = extendedPaymentPlanCode;
                }

                public String getExtendedPaymentDepositAmount() {
                    return extendedPaymentDepositAmount;
                }

                public void setExtendedPaymentDepositAmount(String extendedPaymentDepositAmount) {
                    this.extendedPaymentDepositAmount = extendedPaymentDepositAmount;
                }

                /**
                 * Reports whether the parser is positioned at an ExtendedPayment start tag,
                 * letting the caller treat the element as optional.
                 */
                public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx)
                        throws JiBXException {
                    return ctx.isAt(null, "ExtendedPayment");
                }

                /**
                 * Reuses a supplied instance when one is given and creates a new one only for
                 * null.
                 */
                public static com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ExtendedPayment JiBX_binding_PNRDeleteRQ_newinstance_1_0(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ExtendedPayment _inst,
                        UnmarshallingContext ctx) throws JiBXException {

                    if (_inst == null) {
                        _inst =
                                new com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ExtendedPayment();
                    }
                    return _inst;
                }

                public static com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ExtendedPayment JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ExtendedPayment _inst,
                        UnmarshallingContext ctx) throws JiBXException {

                    // The three attributes must be read before parsePastStartTag, because once the
                    // parser moves past the start tag they are no longer available.
                    ctx.pushTrackedObject(_inst);
                    ctx.parseToStartTag(null, "ExtendedPayment");
                    // Each attribute has a null default, so a missing attribute leaves the field
                    // null instead of failing the parse.
                    _inst.setExtendedPaymentNumberOfMonths(ctx.attributeText(null, "NumberOfMonths", null));
                    _inst.setExtendedPaymentPlanCode(ctx.attributeText(null, "PlanCode", null));
                    _inst.setExtendedPaymentDepositAmount(ctx.attributeText(null, "DepositAmount", null));
                    ctx.parsePastStartTag(null, "ExtendedPayment");
                    // The element's text body becomes the payment string; attributes and content
                    // are stored in separate fields.
                    _inst.setExtendedPaymentString(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "ExtendedPayment");
                    ctx.popObject();
                    return _inst;
                }

                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ExtendedPayment _inst,
                        MarshallingContext ctx) throws JiBXException {

                    ctx.pushObject(_inst);
                    // Attributes are added only when non-null, so a null field is omitted rather
                    // than written as an empty attribute; this mirrors the null defaults used when
                    // reading.
                    MarshallingContext ictx = ctx.startTagAttributes(0, "ExtendedPayment");
                    if (_inst.getExtendedPaymentNumberOfMonths() != null) {
                        ictx = ictx.attribute(0, "NumberOfMonths", _inst.getExtendedPaymentNumberOfMonths());
                    }
                    if (_inst.getExtendedPaymentPlanCode() != null) {
                        ictx = ictx.attribute(0, "PlanCode", _inst.getExtendedPaymentPlanCode());
                    }
                    if (_inst.getExtendedPaymentDepositAmount() != null) {
                        ictx = ictx.attribute(0, "DepositAmount", _inst.getExtendedPaymentDepositAmount());
                    }
                    // The content is written even when the payment string is null, so the element
                    // always has a body section after its attributes.
                    ictx.closeStartContent()
                            .writeContent(_inst.getExtendedPaymentString())
                            .endTag(0, "ExtendedPayment");
                    ctx.popObject();
                }
            }

            /**
             * Wraps a single Y/N flag carried as element text.
             */
            public static class Remark implements Serializable {

                private com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark.RemarkInner remark;

                public com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark.RemarkInner getRemark() {
                    return remark;
                }

                public void setRemark(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark.RemarkInner remark) {
                    this.remark = remark;
                }

                /**
                 * Reports whether the parser is at a Remark start tag, so callers can skip the
                 * element when it is absent.
                 */
                public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx)
                        throws JiBXException {
                    return ctx.isAt(null, "Remark");
                }

                public static com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark JiBX_binding_PNRDeleteRQ_newinstance_1_0(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark _inst,
                        UnmarshallingContext ctx) throws JiBXException {

                    if (_inst == null) {
                        _inst =
                                new com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark();
                    }
                    return _inst;
                }

                public static com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark _inst,
                        UnmarshallingContext ctx) throws JiBXException {

                    // Reads the whole Remark element as text and trims surrounding whitespace
                    // before the enum lookup, so " Y " resolves to Y; a value other than Y or N
                    // makes Enum.valueOf throw IllegalArgumentException rather than a
                    // JiBXException.
                    ctx.pushTrackedObject(_inst);
                    String trim_rawval = WhitespaceConversions.trim(ctx.parseElementText(null, "Remark"));
                    _inst.setRemark(
                            trim_rawval == null ? null : Enum.valueOf(
                                    com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark.RemarkInner.class,
                                    trim_rawval
                            ));
                    ctx.popObject();
                    return _inst;
                }

                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark _inst,
                        MarshallingContext ctx) throws JiBXException {

                    ctx.pushObject(_inst);
                    // The remark must be set before marshalling: a null RemarkInner fails on
                    // name(), and the element is always written, unlike the optional attributes
                    // elsewhere.
                    ctx.element(0, "Remark", _inst.getRemark().name());
                    ctx.popObject();
                }

                /**
                 * Constant names must match the element text exactly and are case sensitive, since
                 * lookup and output both use name().
                 */
                public enum RemarkInner implements Serializable {
                    Y,
                    N;
                }
            }

            /**
             * Maps a card billing address group; it has no test method of its own, so its presence
             * is decided by the enclosing binding.
             */
            public static class CCAddressGroup implements Serializable {

                /**
                 * Starts as an empty list so marshalling and list reuse do not see null unless a
                 * caller sets one.
                 */
                private List<String> addressList = new ArrayList<String>();
                private String city;
                private String postalCode;
                private String stateCode;
                private String countryCode;
                private String streetNumber;

                public List<String> getAddressList() {
                    return addressList;
                }

                public void setAddressList(List<String> addressList) {
                    this.addressList = addressList;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getPostalCode() {
                    return postalCode;
                }

                public void setPostalCode(String postalCode) {
                    this.postalCode = postalCode;
                }

                public String getStateCode() {
                    return stateCode;
                }

                public void setStateCode(String stateCode) {
                    this.stateCode = stateCode;
                }

                public String getCountryCode() {
                    return countryCode;
                }

                public void setCountryCode(String countryCode) {
                    this.countryCode = countryCode;
                }

                public String getStreetNumber() {
                    return streetNumber;
                }

                public void setStreetNumber(String streetNumber) {
                    this.streetNumber = streetNumber;
                }

                public static com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.CCAddressGroup JiBX_binding_PNRDeleteRQ_newinstance_1_0(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.CCAddressGroup _inst,
                        UnmarshallingContext ctx) throws JiBXException {

                    if (_inst == null) {
                        _inst =
                                new com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.CCAddressGroup();
                    }
                    return _inst;
                }

                public static com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.CCAddressGroup JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.CCAddressGroup _inst,
                        UnmarshallingContext ctx) throws JiBXException {

                    ctx.pushTrackedObject(_inst);
                    // The address list is filled first because its elements come before City in
                    // the expected order; the existing list instance is passed in so the adapter
                    // can reuse it instead of replacing it.
                    _inst.setAddressList(JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_unmarshal_1_8(
                            JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(
                                    _inst.getAddressList(), ctx
                            ), ctx
                    ));
                    // City, PostalCode and CountryCode are read without a default, so the element
                    // is required and its absence fails the parse; StateCode and StreetNumber take
                    // a null default and may be omitted.
                    _inst.setCity(ctx.parseElementText(null, "City"));
                    _inst.setPostalCode(ctx.parseElementText(null, "PostalCode"));
                    // Element order here must match the marshal method: address lines, City,
                    // PostalCode, optional StateCode, CountryCode, optional StreetNumber.
                    _inst.setStateCode(ctx.parseElementText(null, "StateCode", null));
                    _inst.setCountryCode(ctx.parseElementText(null, "CountryCode"));
                    _inst.setStreetNumber(ctx.parseElementText(null, "StreetNumber", null));
                    ctx.popObject();
                    return _inst;
                }

                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.CCAddressGroup _inst,
                        MarshallingContext ctx) throws JiBXException {

                    ctx.pushObject(_inst);
                    // Writes the address lines before City, keeping the same order the unmarshal
                    // method expects when reading the element back.
                    JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_17(_inst.getAddressList(),
                            ctx);
                    // City and PostalCode are always written, even when null, which mirrors their
                    // being required on input.
                    MarshallingContext ichild0 =
                            ctx.element(0, "City", _inst.getCity()).element(0, "PostalCode", _inst.getPostalCode());
                    // Optional elements are skipped when null, so a round trip keeps an absent
                    // StateCode absent.
                    if (_inst.getStateCode() != null) {
                        ichild0 = ichild0.element(0, "StateCode", _inst.getStateCode());
                    }
                    ichild0 = ichild0.element(0, "CountryCode", _inst.getCountryCode());
                    if (_inst.getStreetNumber() != null) {
                        ichild0.element(0, "StreetNumber", _inst.getStreetNumber());
                    }
                    ctx.popObject();
                }
            }
        }
    }
}
