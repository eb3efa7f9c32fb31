/*
 * Links a product to a finance document used as prepayment. It holds the document reference, the
 * contract type it counts under and the amount, and copies these three fields to and from XML
 * after the base identity data.
 */
package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class ProductPrepaymentDocumentUIData extends BaseIdentity {

    private static final long serialVersionUID = 1977458676384486949L;
    private EntityReference<FinanceDocument> document;
    private ContractType contractType;
    /**
     * Stored as given; nothing here checks it against the amount of the referenced document.
     */
    private BigDecimal amount;


    public EntityReference<FinanceDocument> getDocument() {
        return document;
    }

    public void setDocument(EntityReference<FinanceDocument> value) {
        document = value;
    }

    public ContractType getContractType() {
        return contractType;
    }

    public void setContractType(ContractType value) {
        contractType = value;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        amount = value;
    }

    /**
     * Writes the base data first, then document, contractType and amount.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "document", document);
        XHelper.writeObject(elm, "contractType", contractType);
        XHelper.writeObject(elm, "amount", amount);
    }

    /**
     * Reads back the three names written by toXML, replacing each field with what readObject
     * returns.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        document = XHelper.readObject(elm, "document");
        contractType = XHelper.readObject(elm, "contractType");
        amount = XHelper.readObject(elm, "amount");
    }
}
