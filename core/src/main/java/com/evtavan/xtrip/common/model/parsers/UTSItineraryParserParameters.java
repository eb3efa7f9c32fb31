/*
 * Carries the import context for the UTS itinerary parser. Each identifier appears twice, once as
 * a raw code (validator, PCC, agent code, sales point code) and once as entity references to the
 * person and sales point. The object moves only by Java serialization and has no XML form.
 */
package com.evtavan.xtrip.common.model.parsers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;

import java.io.Serializable;

/**
 * What the desktop client hands the UTS itinerary parser: the validator, PCC and agent code to
 * import with, and the agent and sales point they stand for.
 */
public class UTSItineraryParserParameters implements Serializable {

    private static final long serialVersionUID = 2871652940385716024L;

    /**
     * The codes are plain strings that are never validated; null is allowed for each of them.
     */
    private String validator;
    private String pcc;
    private String agentCode;
    /**
     * Serializing this object also serializes the referenced objects held here and in salesPoint,
     * so they must be serializable whenever they are not null.
     */
    private EntityReference<Person> agent;
    /**
     * salesPointCode and salesPoint are set separately, and nothing here keeps the code and the
     * reference in agreement; the same holds for agentCode and agent.
     */
    private String salesPointCode;
    private EntityReference<SalesPoint> salesPoint;

    public void setValidator(String value) {
        validator = value;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public void setAgentCode(String value) {
        agentCode = value;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public void setSalesPointCode(String value) {
        salesPointCode = value;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public String getValidator() {
        return validator;
    }

    public String getPcc() {
        return pcc;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public String getSalesPointCode() {
        return salesPointCode;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }
}
