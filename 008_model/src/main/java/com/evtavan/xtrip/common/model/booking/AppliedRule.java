/*
 * Records one rule applied to a product: the product and rule uids, when the calculation ran, the
 * tripartite contract and rules container involved, and two flags marking its kind. Its only logic
 * is XML transfer. toXML calls the superclass and then writes each field under its own name, and
 * fromXML reads them back with the same names in the same order. Object fields are assigned
 * straight from XHelper.readObject, so after a load they hold whatever that call yields. The two
 * booleans go through readBoolean with a false fallback.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import org.w3c.dom.Element;

public class AppliedRule extends BaseIdentity {

    private static final long serialVersionUID = -259354098641963370L;
    /**
     * Plain uid text rather than an object reference, and nothing here checks that it names an
     * existing product.
     */
    private String productUid;
    private boolean travelPolicyRule;
    /**
     * A mutable java.util.Date that the getter and setter pass through as the same instance,
     * without copying.
     */
    private Date calculationDate;
    private EntityReference<TripartiteContract> contract;
    private String ruleUid;
    private String ruleName;
    private String ruleDescription;
    private boolean hotelPreprocessingRule;
    /**
     * The wildcard type admits a reference to any BaseRulesContainer subtype. fromXML assigns the
     * readObject result to it with no type check in this class.
     */
    private EntityReference<? extends BaseRulesContainer> rulesContainer;


    public String getProductUid() {
        return productUid;
    }

    public void setProductUid(String value) {
        productUid = value;
    }

    public boolean isTravelPolicyRule() {
        return travelPolicyRule;
    }

    public void setTravelPolicyRule(boolean value) {
        travelPolicyRule = value;
    }

    public Date getCalculationDate() {
        return calculationDate;
    }

    public void setCalculationDate(Date value) {
        calculationDate = value;
    }

    public EntityReference<TripartiteContract> getContract() {
        return contract;
    }

    public void setContract(EntityReference<TripartiteContract> value) {
        contract = value;
    }

    public String getRuleUid() {
        return ruleUid;
    }

    public void setRuleUid(String value) {
        ruleUid = value;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String value) {
        ruleName = value;
    }

    public String getRuleDescription() {
        return ruleDescription;
    }

    public void setRuleDescription(String value) {
        ruleDescription = value;
    }

    public boolean isHotelPreprocessingRule() {
        return hotelPreprocessingRule;
    }

    public void setHotelPreprocessingRule(boolean value) {
        hotelPreprocessingRule = value;
    }

    public EntityReference<? extends BaseRulesContainer> getRulesContainer() {
        return rulesContainer;
    }

    public void setRulesContainer(EntityReference<? extends BaseRulesContainer> value) {
        rulesContainer = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "productUid", productUid);
        XHelper.writeObject(elm, "travelPolicyRule", travelPolicyRule);
        XHelper.writeObject(elm, "calculationDate", calculationDate);
        XHelper.writeObject(elm, "contract", contract);
        XHelper.writeObject(elm, "ruleUid", ruleUid);
        XHelper.writeObject(elm, "ruleName", ruleName);
        XHelper.writeObject(elm, "ruleDescription", ruleDescription);
        XHelper.writeObject(elm, "hotelPreprocessingRule", hotelPreprocessingRule);
        XHelper.writeObject(elm, "rulesContainer", rulesContainer);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        productUid = XHelper.readObject(elm, "productUid");
        // A missing element loads as false, which matches the default a new object has for this
        // field. The same holds for hotelPreprocessingRule below.
        travelPolicyRule = XHelper.readBoolean(elm, "travelPolicyRule", false);
        calculationDate = XHelper.readObject(elm, "calculationDate");
        contract = XHelper.readObject(elm, "contract");
        ruleUid = XHelper.readObject(elm, "ruleUid");
        ruleName = XHelper.readObject(elm, "ruleName");
        ruleDescription = XHelper.readObject(elm, "ruleDescription");
        hotelPreprocessingRule = XHelper.readBoolean(elm, "hotelPreprocessingRule", false);
        rulesContainer = XHelper.readObject(elm, "rulesContainer");
    }
}
