package com.evtavan.farelogix.ws.PNRDeleteRQ;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Request root. It implements the JiBX marshal and unmarshal interfaces and Serializable. The
 * nested reporting-data classes below share one shape: text content plus Min, Max, Format,
 * Mandatory, DataElementID and DataElementName attributes.
 */
public class PNRDeleteRQ implements Serializable, IUnmarshallable, IMarshallable {

    public static class FormOfPayment implements Serializable {

        public static class FormOfPaymentInner implements Serializable {

            public static class ReportingData implements Serializable {

                /**
                 * Text value with its attribute metadata. Min, Max, Format and Mandatory are
                 * optional, while DataElementID and DataElementName must be present when read.
                 */
                public static class Department implements Serializable {
                    private String string;
                    private BigInteger min;
                    private String max;
                    private PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department.Format format;
                    private PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department.Mandatory mandatory;
                    private String dataElementID;
                    private String dataElementName;

                    public String getString() {
                        return string;
                    }

                    public void setString(String string) {
                        this.string = string;
                    }

                    public BigInteger getMin() {
                        return min;
                    }

                    public void setMin(BigInteger min) {
                        this.min = min;
                    }

                    public String getMax() {
                        return max;
                    }

                    public void setMax(String max) {
                        this.max = max;
                    }

                    public PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department.Format getFormat() {
                        return format;
                    }

                    public void setFormat(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department.Format format) {
                        this.format = format;
                    }

                    public PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department.Mandatory getMandatory() {
                        return mandatory;
                    }

                    public void setMandatory(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department.Mandatory mandatory) {
                        this.mandatory = mandatory;
                    }

                    public String getDataElementID() {
                        return dataElementID;
                    }

                    public void setDataElementID(String dataElementID) {
                        this.dataElementID = dataElementID;
                    }

                    public String getDataElementName() {
                        return dataElementName;
                    }

                    public void setDataElementName(String dataElementName) {
                        this.dataElementName = dataElementName;
                    }

                    /**
                     * Reuses the object passed in when there is one; a new instance is created
                     * only when obj is null. The result is never null.
                     */
                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department JiBX_binding_PNRDeleteRQ_newinstance_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department();
                        }
                        return obj;
                    }

                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        // Attribute parsing runs between a push and a pop on the context's object
                        // stack. The pop must be reached on every normal path, or later bindings
                        // see the wrong current object.
                        ctx.pushTrackedObject(obj);
                        // Min is optional: the three-argument attributeText returns the given
                        // default, null, when the attribute is absent, so a missing Min leaves the
                        // field null. Present text is trimmed first, so " 3 " parses as 3; any
                        // other non-numeric text makes the BigInteger constructor throw
                        // NumberFormatException.
                        String minText = WhitespaceConversions.trim(ctx.attributeText(null, "Min", null));
                        obj.setMin(minText == null ? null : new BigInteger(minText));
                        // Max is read raw: it is neither trimmed nor converted to a number, unlike
                        // Min. Surrounding whitespace is kept as given and written back unchanged
                        // on marshal.
                        obj.setMax(ctx.attributeText(null, "Max", null));
                        // Format text is trimmed and then matched by Enum.valueOf, which is
                        // case-sensitive. "a" or "X" throws IllegalArgumentException; only the
                        // exact names A, N and D are accepted.
                        String formatText = WhitespaceConversions.trim(ctx.attributeText(null, "Format", null));
                        obj.setFormat(formatText == null ? null
                                : PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department.Format.valueOf(formatText));
                        // Mandatory follows the same rule as Format: absent gives null, and only
                        // the exact names O and M parse.
                        String mandatoryText = WhitespaceConversions.trim(ctx.attributeText(null, "Mandatory", null));
                        obj.setMandatory(mandatoryText == null ? null
                                : PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department.Mandatory.valueOf(mandatoryText));
                        // DataElementID and DataElementName use the two-argument attributeText,
                        // which takes no default, so both attributes are required when reading. A
                        // document lacking either one fails to unmarshal with a JiBXException
                        // instead of leaving the field null.
                        obj.setDataElementID(ctx.attributeText(null, "DataElementID"));
                        obj.setDataElementName(ctx.attributeText(null, "DataElementName"));
                        ctx.popObject();
                        return obj;
                    }

                    /**
                     * Reads the element body into the string field and returns the same object, so
                     * it can be chained after attribute parsing.
                     */
                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department JiBX_binding_PNRDeleteRQ_unmarshal_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        // The element's text content becomes the string field. This runs
                        // separately from attribute reading, so attributes must be read first
                        // while the start tag is current.
                        obj.setString(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    /**
                     * Writes the attributes in a fixed order: Min, Max, Format, Mandatory,
                     * DataElementID, DataElementName. Each attribute call returns the context,
                     * which is carried forward in a local.
                     */
                    public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department obj,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        MarshallingContext context = ctx;
                        // Each optional attribute is written only when its field is non-null, so
                        // an unset Min, Max, Format or Mandatory leaves no attribute at all rather
                        // than an empty one. Reading such output gives null again.
                        if (obj.getMin() != null) {
                            context = context.attribute(0, "Min", obj.getMin().toString());
                        }
                        if (obj.getMax() != null) {
                            context = context.attribute(0, "Max", obj.getMax());
                        }
                        if (obj.getFormat() != null) {
                            // Writes the constant's name(), which is exactly the text valueOf
                            // accepts on reading, so Format values survive a write/read round
                            // trip.
                            context = context.attribute(0, "Format", obj.getFormat().name());
                        }
                        if (obj.getMandatory() != null) {
                            context = context.attribute(0, "Mandatory", obj.getMandatory().name());
                        }
                        // DataElementID and DataElementName are written with no null check,
                        // matching their required status on the reading side. Keep both set before
                        // marshalling.
                        context.attribute(0, "DataElementID", obj.getDataElementID())
                                .attribute(0, "DataElementName", obj.getDataElementName());
                        ctx.popObject();
                    }

                    /**
                     * Writes the string field as the element's text content.
                     */
                    public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department obj,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.writeContent(obj.getString());
                        ctx.popObject();
                    }

                    /**
                     * Format names are the literal attribute values, so renaming a constant
                     * changes the text that is written and the text that is accepted.
                     */
                    public enum Format implements Serializable {
                        A,
                        N,
                        D
                    }

                    /**
                     * Mandatory names are likewise the exact attribute text, O or M.
                     */
                    public enum Mandatory implements Serializable {
                        O,
                        M
                    }
                }

                /**
                 * Same shape and reading rules as Department: optional Min, Max, Format and
                 * Mandatory, required DataElementID and DataElementName.
                 */
                public static class EmployeeID implements Serializable {
                    private String string;
                    private BigInteger min;
                    private String max;
                    private PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID.Format format;
                    private PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID.Mandatory mandatory;
                    private String dataElementID;
                    private String dataElementName;

                    public String getString() {
                        return string;
                    }

                    public void setString(String string) {
                        this.string = string;
                    }

                    public BigInteger getMin() {
                        return min;
                    }

                    public void setMin(BigInteger min) {
                        this.min = min;
                    }

                    public String getMax() {
                        return max;
                    }

                    public void setMax(String max) {
                        this.max = max;
                    }

                    public PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID.Format getFormat() {
                        return format;
                    }

                    public void setFormat(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID.Format format) {
                        this.format = format;
                    }

                    public PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID.Mandatory getMandatory() {
                        return mandatory;
                    }

                    public void setMandatory(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID.Mandatory mandatory) {
                        this.mandatory = mandatory;
                    }

                    public String getDataElementID() {
                        return dataElementID;
                    }

                    public void setDataElementID(String dataElementID) {
                        this.dataElementID = dataElementID;
                    }

                    public String getDataElementName() {
                        return dataElementName;
                    }

                    public void setDataElementName(String dataElementName) {
                        this.dataElementName = dataElementName;
                    }

                    /**
                     * Returns the supplied object, or a new one only when obj is null.
                     */
                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID JiBX_binding_PNRDeleteRQ_newinstance_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID();
                        }
                        return obj;
                    }

                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        // Missing Min gives null. Present text is trimmed and must be a valid
                        // integer, or the BigInteger constructor throws.
                        String minText = WhitespaceConversions.trim(ctx.attributeText(null, "Min", null));
                        obj.setMin(minText == null ? null : new BigInteger(minText));
                        // Max stays raw text, not trimmed.
                        obj.setMax(ctx.attributeText(null, "Max", null));
                        String formatText = WhitespaceConversions.trim(ctx.attributeText(null, "Format", null));
                        // valueOf is case-sensitive, so unknown or lowercase text throws
                        // IllegalArgumentException.
                        obj.setFormat(formatText == null ? null
                                : PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID.Format.valueOf(formatText));
                        String mandatoryText = WhitespaceConversions.trim(ctx.attributeText(null, "Mandatory", null));
                        obj.setMandatory(mandatoryText == null ? null
                                : PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID.Mandatory.valueOf(mandatoryText));
                        // Required attributes: no default is given, so a missing one fails the
                        // unmarshal.
                        obj.setDataElementID(ctx.attributeText(null, "DataElementID"));
                        obj.setDataElementName(ctx.attributeText(null, "DataElementName"));
                        ctx.popObject();
                        return obj;
                    }

                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID JiBX_binding_PNRDeleteRQ_unmarshal_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        obj.setString(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID obj,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        MarshallingContext context = ctx;
                        // Null optional fields produce no attribute, which reads back as null.
                        if (obj.getMin() != null) {
                            context = context.attribute(0, "Min", obj.getMin().toString());
                        }
                        if (obj.getMax() != null) {
                            context = context.attribute(0, "Max", obj.getMax());
                        }
                        if (obj.getFormat() != null) {
                            context = context.attribute(0, "Format", obj.getFormat().name());
                        }
                        if (obj.getMandatory() != null) {
                            context = context.attribute(0, "Mandatory", obj.getMandatory().name());
                        }
                        // Required attributes are written without a null check.
                        context.attribute(0, "DataElementID", obj.getDataElementID())
                                .attribute(0, "DataElementName", obj.getDataElementName());
                        ctx.popObject();
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID obj,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.writeContent(obj.getString());
                        ctx.popObject();
                    }

                    /**
                     * Constant names are the attribute text itself, so renaming one breaks round
                     * trips.
                     */
                    public enum Format implements Serializable {
                        A,
                        N,
                        D
                    }

                    public enum Mandatory implements Serializable {
                        O,
                        M
                    }
                }

                /**
                 * Same shape and reading rules as Department and EmployeeID.
                 */
                public static class AccountNumber implements Serializable {
                    private String string;
                    private BigInteger min;
                    private String max;
                    private PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber.Format format;
                    private PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber.Mandatory mandatory;
                    private String dataElementID;
                    private String dataElementName;

                    public String getString() {
                        return string;
                    }

                    public void setString(String string) {
                        this.string = string;
                    }

                    public BigInteger getMin() {
                        return min;
                    }

                    public void setMin(BigInteger min) {
                        this.min = min;
                    }

                    public String getMax() {
                        return max;
                    }

                    public void setMax(String max) {
                        this.max = max;
                    }

                    public PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber.Format getFormat() {
                        return format;
                    }

                    public void setFormat(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber.Format format) {
                        this.format = format;
                    }

                    public PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber.Mandatory getMandatory() {
                        return mandatory;
                    }

                    public void setMandatory(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber.Mandatory mandatory) {
                        this.mandatory = mandatory;
                    }

                    public String getDataElementID() {
                        return dataElementID;
                    }

                    public void setDataElementID(String dataElementID) {
                        this.dataElementID = dataElementID;
                    }

                    public String getDataElementName() {
                        return dataElementName;
                    }

                    public void setDataElementName(String dataElementName) {
                        this.dataElementName = dataElementName;
                    }

                    /**
                     * Reuses the given object when it is non-null.
                     */
                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber JiBX_binding_PNRDeleteRQ_newinstance_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber();
                        }
                        return obj;
                    }

                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        // Missing Min gives null. Present text is trimmed and must parse as an
                        // integer.
                        String minText = WhitespaceConversions.trim(ctx.attributeText(null, "Min", null));
                        obj.setMin(minText == null ? null : new BigInteger(minText));
                        // Max is kept exactly as written.
                        obj.setMax(ctx.attributeText(null, "Max", null));
                        String formatText = WhitespaceConversions.trim(ctx.attributeText(null, "Format", null));
                        // Only the exact names A, N and D parse here.
                        obj.setFormat(formatText == null ? null
                                : PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber.Format.valueOf(formatText));
                        String mandatoryText = WhitespaceConversions.trim(ctx.attributeText(null, "Mandatory", null));
                        obj.setMandatory(mandatoryText == null ? null
                                : PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber.Mandatory.valueOf(mandatoryText));
                        // Required attributes: a missing one throws instead of yielding null.
                        obj.setDataElementID(ctx.attributeText(null, "DataElementID"));
                        obj.setDataElementName(ctx.attributeText(null, "DataElementName"));
                        ctx.popObject();
                        return obj;
                    }

                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber JiBX_binding_PNRDeleteRQ_unmarshal_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        obj.setString(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber obj,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        MarshallingContext context = ctx;
                        // Optional attributes are omitted when their field is null.
                        if (obj.getMin() != null) {
                            context = context.attribute(0, "Min", obj.getMin().toString());
                        }
                        if (obj.getMax() != null) {
                            context = context.attribute(0, "Max", obj.getMax());
                        }
                        if (obj.getFormat() != null) {
                            context = context.attribute(0, "Format", obj.getFormat().name());
                        }
                        if (obj.getMandatory() != null) {
                            context = context.attribute(0, "Mandatory", obj.getMandatory().name());
                        }
                        // Always written, matching their required status on reading.
                        context.attribute(0, "DataElementID", obj.getDataElementID())
                                .attribute(0, "DataElementName", obj.getDataElementName());
                        ctx.popObject();
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber obj,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.writeContent(obj.getString());
                        ctx.popObject();
                    }

                    /**
                     * Constant names double as the attribute text.
                     */
                    public enum Format implements Serializable {
                        A,
                        N,
                        D
                    }

                    public enum Mandatory implements Serializable {
                        O,
                        M
                    }
                }

                /**
                 * Same shape and rules as the other reporting-data classes.
                 */
                public static class CostCenter implements Serializable {
                    private String string;
                    private BigInteger min;
                    private String max;
                    private PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter.Format format;
                    private PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter.Mandatory mandatory;
                    private String dataElementID;
                    private String dataElementName;

                    public String getString() {
                        return string;
                    }

                    public void setString(String string) {
                        this.string = string;
                    }

                    public BigInteger getMin() {
                        return min;
                    }

                    public void setMin(BigInteger min) {
                        this.min = min;
                    }

                    public String getMax() {
                        return max;
                    }

                    public void setMax(String max) {
                        this.max = max;
                    }

                    public PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter.Format getFormat() {
                        return format;
                    }

                    public void setFormat(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter.Format format) {
                        this.format = format;
                    }

                    public PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter.Mandatory getMandatory() {
                        return mandatory;
                    }

                    public void setMandatory(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter.Mandatory mandatory) {
                        this.mandatory = mandatory;
                    }

                    public String getDataElementID() {
                        return dataElementID;
                    }

                    public void setDataElementID(String dataElementID) {
                        this.dataElementID = dataElementID;
                    }

                    public String getDataElementName() {
                        return dataElementName;
                    }

                    public void setDataElementName(String dataElementName) {
                        this.dataElementName = dataElementName;
                    }

                    /**
                     * Creates an instance only when none is supplied.
                     */
                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter JiBX_binding_PNRDeleteRQ_newinstance_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter();
                        }
                        return obj;
                    }

                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        // Absent Min gives null. Trimmed non-numeric text throws
                        // NumberFormatException.
                        String minText = WhitespaceConversions.trim(ctx.attributeText(null, "Min", null));
                        obj.setMin(minText == null ? null : new BigInteger(minText));
                        // Max is not trimmed or parsed.
                        obj.setMax(ctx.attributeText(null, "Max", null));
                        String formatText = WhitespaceConversions.trim(ctx.attributeText(null, "Format", null));
                        // Only the exact constant names are accepted; anything else throws.
                        obj.setFormat(formatText == null ? null
                                : PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter.Format.valueOf(formatText));
                        String mandatoryText = WhitespaceConversions.trim(ctx.attributeText(null, "Mandatory", null));
                        obj.setMandatory(mandatoryText == null ? null
                                : PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter.Mandatory.valueOf(mandatoryText));
                        // No default is given, so these two attributes must be present.
                        obj.setDataElementID(ctx.attributeText(null, "DataElementID"));
                        obj.setDataElementName(ctx.attributeText(null, "DataElementName"));
                        ctx.popObject();
                        return obj;
                    }

                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter JiBX_binding_PNRDeleteRQ_unmarshal_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        obj.setString(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter obj,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        MarshallingContext context = ctx;
                        // Null optional fields write no attribute.
                        if (obj.getMin() != null) {
                            context = context.attribute(0, "Min", obj.getMin().toString());
                        }
                        if (obj.getMax() != null) {
                            context = context.attribute(0, "Max", obj.getMax());
                        }
                        if (obj.getFormat() != null) {
                            context = context.attribute(0, "Format", obj.getFormat().name());
                        }
                        if (obj.getMandatory() != null) {
                            context = context.attribute(0, "Mandatory", obj.getMandatory().name());
                        }
                        // Written unconditionally, the counterpart of the required reads.
                        context.attribute(0, "DataElementID", obj.getDataElementID())
                                .attribute(0, "DataElementName", obj.getDataElementName());
                        ctx.popObject();
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter obj,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.writeContent(obj.getString());
                        ctx.popObject();
                    }

                    /**
                     * Constant names are the wire values for Format.
                     */
                    public enum Format implements Serializable {
                        A,
                        N,
                        D
                    }

                    public enum Mandatory implements Serializable {
                        O,
                        M
                    }
                }
            }
        }
    }
}
