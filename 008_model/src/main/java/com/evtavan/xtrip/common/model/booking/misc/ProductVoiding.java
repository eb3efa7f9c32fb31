/*
 * Holds a voiding entry of a booking product: its voiding kind, the product it relates to,
 * contract relations, ticket type, validation messages and statistical data. Scalar fields change
 * through setters. The two lists are owned by the object and changed in place through the list
 * their getter returns. toXML and fromXML first let BaseProduct handle its own part, then write or
 * read each field here under a fixed child name, so the two sets of names must stay equal for a
 * round trip.
 */
package com.evtavan.xtrip.common.model.booking.misc;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class ProductVoiding extends BaseProduct {

    private static final long serialVersionUID = -1445837665090713320L;
    private ProductVoidingType type;
    /**
     * Typed as BaseProduct, so any product subclass can be held here, UniversalProduct among them.
     */
    private BaseProduct relatedProduct;
    /**
     * Final and without a setter: callers change the list through getContractRelations, which
     * returns this same instance.
     */
    private final List<GeneralProductContractRelationData> contractRelations = new ArrayList<>();
    private TicketType ticketType;
    private final List<ValidationMessage> validationMessages = new ArrayList<>();
    private StatisticalData statisticalData;


    public ProductVoidingType getType() {
        return type;
    }

    public void setType(ProductVoidingType value) {
        type = value;
    }

    public BaseProduct getRelatedProduct() {
        return relatedProduct;
    }

    public void setRelatedProduct(BaseProduct value) {
        relatedProduct = value;
    }

    public List<GeneralProductContractRelationData> getContractRelations() {
        return contractRelations;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public List<ValidationMessage> getValidationMessages() {
        return validationMessages;
    }

    public StatisticalData getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalData value) {
        statisticalData = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // BaseProduct writes its own fields into the same element before this class adds the
        // fields below.
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "relatedProduct", relatedProduct);
        XHelper.writeObject(elm, "contractRelations", contractRelations);
        XHelper.writeObject(elm, "ticketType", ticketType);
        XHelper.writeObject(elm, "validationMessages", validationMessages);
        XHelper.writeObject(elm, "statisticalData", statisticalData);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readObject(elm, "type");
        relatedProduct = XHelper.readObject(elm, "relatedProduct");
        // Clearing first keeps a reused object from carrying list entries from its earlier state.
        // The null check keeps addAll from being given null, which would throw
        // NullPointerException, and leaves the list empty instead.
        contractRelations.clear();
        List<GeneralProductContractRelationData> contractRelationsValue = XHelper.readObject(elm, "contractRelations");
        if (contractRelationsValue != null)
            contractRelations.addAll(contractRelationsValue);
        ticketType = XHelper.readObject(elm, "ticketType");
        validationMessages.clear();
        List<ValidationMessage> validationMessagesValue = XHelper.readObject(elm, "validationMessages");
        if (validationMessagesValue != null)
            validationMessages.addAll(validationMessagesValue);
        statisticalData = XHelper.readObject(elm, "statisticalData");
    }
}
