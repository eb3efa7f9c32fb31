/*
 * Describes one finance transaction as a flat record: a timestamp, a BigDecimal amount and eleven
 * string members, from category through dimension3. Each member can be reached by typed getter and
 * setter and by name through getValue and setValue. Each also has its own ordered message set in
 * the nested validation context, which getValidationMessages finds under the same name. Names,
 * fields, name lookups and message sets line up one to one. Adding or renaming a member therefore
 * means changing the field and accessors, both name switches in the entity, and the context's
 * field, getter and lookup branch together. Missing one leaves that name going to super or
 * throwing.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.finance;

import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2RestTransaction extends BaseRestEntity implements Validatable {

    /**
     * Java serialization compares this value when reading, so changing it makes data written with
     * the old value fail with InvalidClassException.
     */
    private static final long serialVersionUID = 3251629461453067239L;

    /**
     * LocalDateTime holds no zone or offset, so the value alone does not say which time zone the
     * transaction time belongs to.
     */
    private LocalDateTime date;
    public LocalDateTime getDate() {
        return  date;
    }
    public void setDate(LocalDateTime  value) {
        date = value;
    }

    /**
     * BigDecimal keeps the exact decimal amount; BigDecimal.equals also compares scale, so 10.0
     * and 10.00 are not equal even though compareTo returns 0.
     */
    private BigDecimal amount;
    public BigDecimal getAmount() {
        return  amount;
    }
    public void setAmount(BigDecimal  value) {
        amount = value;
    }

    /**
     * category and status are free strings; nothing in this class limits them to a fixed set of
     * values.
     */
    private String category;
    public String getCategory() {
        return  category;
    }
    public void setCategory(String  value) {
        category = value;
    }

    private String status;
    public String getStatus() {
        return  status;
    }
    public void setStatus(String  value) {
        status = value;
    }

    /**
     * A plain string here, unlike client and agency in ExtApiV2GetTransactionsParams, which are
     * ExtApiV2Organization objects.
     */
    private String organization;
    public String getOrganization() {
        return  organization;
    }
    public void setOrganization(String  value) {
        organization = value;
    }

    private String agent;
    public String getAgent() {
        return  agent;
    }
    public void setAgent(String  value) {
        agent = value;
    }

    private String paymentType;
    public String getPaymentType() {
        return  paymentType;
    }
    public void setPaymentType(String  value) {
        paymentType = value;
    }

    private String description;
    public String getDescription() {
        return  description;
    }
    public void setDescription(String  value) {
        description = value;
    }

    private String bookingFile;
    public String getBookingFile() {
        return  bookingFile;
    }
    public void setBookingFile(String  value) {
        bookingFile = value;
    }

    private String paymentDocument;
    public String getPaymentDocument() {
        return  paymentDocument;
    }
    public void setPaymentDocument(String  value) {
        paymentDocument = value;
    }

    /**
     * dimension1 to dimension3 follow the same pattern: each is a separate field with its own name
     * in getValue, setValue and the validation context.
     */
    private String dimension1;
    public String getDimension1() {
        return  dimension1;
    }
    public void setDimension1(String  value) {
        dimension1 = value;
    }

    private String dimension2;
    public String getDimension2() {
        return  dimension2;
    }
    public void setDimension2(String  value) {
        dimension2 = value;
    }

    private String dimension3;
    public String getDimension3() {
        return  dimension3;
    }
    public void setDimension3(String  value) {
        dimension3 = value;
    }

    /**
     * One context per entity, created at construction and never replaced, so message sets gathered
     * for this transaction stay with it; nothing in this class empties them.
     */
    private final ExtApiV2RestTransactionValidationContext validationContext = new ExtApiV2RestTransactionValidationContext();
    @Override
    public ExtApiV2RestTransactionValidationContext getValidationContext() {
        return validationContext;
    }

    /**
     * Checks the thirteen names one after another with exact, case-sensitive comparison. For
     * "dimension3", all thirteen tests run before it matches. A name matching none of them, such
     * as "Date", goes to super.getValue.
     */
    public Object getValue(final String memberId) {
        if ("date".equals(memberId)) {
            return date;
        }
        if ("amount".equals(memberId)) {
            return amount;
        }
        if ("category".equals(memberId)) {
            return category;
        }
        if ("status".equals(memberId)) {
            return status;
        }
        if ("organization".equals(memberId)) {
            return organization;
        }
        if ("agent".equals(memberId)) {
            return agent;
        }
        if ("paymentType".equals(memberId)) {
            return paymentType;
        }
        if ("description".equals(memberId)) {
            return description;
        }
        if ("bookingFile".equals(memberId)) {
            return bookingFile;
        }
        if ("paymentDocument".equals(memberId)) {
            return paymentDocument;
        }
        if ("dimension1".equals(memberId)) {
            return dimension1;
        }
        if ("dimension2".equals(memberId)) {
            return dimension2;
        }
        if ("dimension3".equals(memberId)) {
            return dimension3;
        }
        return super.getValue(memberId);
    }

    /**
     * Each branch casts before it assigns, so a wrong type fails before the field changes.
     * setValue("amount", 10.5) throws ClassCastException because the boxed Double is not a
     * BigDecimal. A String passed for "date" fails the same way, since no parsing happens here.
     * Null passes any cast and clears the member.
     */
    public void setValue(final String memberId, final Object value) {
        if ("date".equals(memberId)) {
            date = (LocalDateTime)value;
            return;
        }
        if ("amount".equals(memberId)) {
            amount = (BigDecimal)value;
            return;
        }
        if ("category".equals(memberId)) {
            category = (String)value;
            return;
        }
        if ("status".equals(memberId)) {
            status = (String)value;
            return;
        }
        if ("organization".equals(memberId)) {
            organization = (String)value;
            return;
        }
        if ("agent".equals(memberId)) {
            agent = (String)value;
            return;
        }
        if ("paymentType".equals(memberId)) {
            paymentType = (String)value;
            return;
        }
        if ("description".equals(memberId)) {
            description = (String)value;
            return;
        }
        if ("bookingFile".equals(memberId)) {
            bookingFile = (String)value;
            return;
        }
        if ("paymentDocument".equals(memberId)) {
            paymentDocument = (String)value;
            return;
        }
        if ("dimension1".equals(memberId)) {
            dimension1 = (String)value;
            return;
        }
        if ("dimension2".equals(memberId)) {
            dimension2 = (String)value;
            return;
        }
        if ("dimension3".equals(memberId)) {
            dimension3 = (String)value;
            return;
        }
        super.setValue(memberId, value);
    }

    /**
     * Thirteen message sets, one per member. LinkedHashSet keeps insertion order and ignores a
     * message equal to one it already holds, so adding the same message twice for "amount" leaves
     * one entry.
     */
    public static class ExtApiV2RestTransactionValidationContext implements ValidationContext {
        /**
         * Each getter returns the live set rather than a copy, so validation code adds messages to
         * it directly and later reads through getValidationMessages see them.
         */
        private final Collection<ValidationMessage> dateValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getDateValidationMessages() {
            return dateValidationMessages;
        }
        private final Collection<ValidationMessage> amountValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getAmountValidationMessages() {
            return amountValidationMessages;
        }
        private final Collection<ValidationMessage> categoryValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getCategoryValidationMessages() {
            return categoryValidationMessages;
        }
        private final Collection<ValidationMessage> statusValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getStatusValidationMessages() {
            return statusValidationMessages;
        }
        private final Collection<ValidationMessage> organizationValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getOrganizationValidationMessages() {
            return organizationValidationMessages;
        }
        private final Collection<ValidationMessage> agentValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getAgentValidationMessages() {
            return agentValidationMessages;
        }
        private final Collection<ValidationMessage> paymentTypeValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getPaymentTypeValidationMessages() {
            return paymentTypeValidationMessages;
        }
        private final Collection<ValidationMessage> descriptionValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getDescriptionValidationMessages() {
            return descriptionValidationMessages;
        }
        private final Collection<ValidationMessage> bookingFileValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getBookingFileValidationMessages() {
            return bookingFileValidationMessages;
        }
        private final Collection<ValidationMessage> paymentDocumentValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getPaymentDocumentValidationMessages() {
            return paymentDocumentValidationMessages;
        }
        private final Collection<ValidationMessage> dimension1ValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getDimension1ValidationMessages() {
            return dimension1ValidationMessages;
        }
        private final Collection<ValidationMessage> dimension2ValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getDimension2ValidationMessages() {
            return dimension2ValidationMessages;
        }
        private final Collection<ValidationMessage> dimension3ValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getDimension3ValidationMessages() {
            return dimension3ValidationMessages;
        }

        @Override
        public Collection<ValidationMessage> getValidationMessages(final String memberId) {
            if ("date".equals(memberId)) {
                return dateValidationMessages;
            }
            if ("amount".equals(memberId)) {
                return amountValidationMessages;
            }
            if ("category".equals(memberId)) {
                return categoryValidationMessages;
            }
            if ("status".equals(memberId)) {
                return statusValidationMessages;
            }
            if ("organization".equals(memberId)) {
                return organizationValidationMessages;
            }
            if ("agent".equals(memberId)) {
                return agentValidationMessages;
            }
            if ("paymentType".equals(memberId)) {
                return paymentTypeValidationMessages;
            }
            if ("description".equals(memberId)) {
                return descriptionValidationMessages;
            }
            if ("bookingFile".equals(memberId)) {
                return bookingFileValidationMessages;
            }
            if ("paymentDocument".equals(memberId)) {
                return paymentDocumentValidationMessages;
            }
            if ("dimension1".equals(memberId)) {
                return dimension1ValidationMessages;
            }
            if ("dimension2".equals(memberId)) {
                return dimension2ValidationMessages;
            }
            if ("dimension3".equals(memberId)) {
                return dimension3ValidationMessages;
            }
            throw new IllegalArgumentException("unknown memberId " + memberId);
        }

        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(final String collectionId) {
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }

}
