/*
 * Walks a client organisation's cost code properties once and, on each next(), derives a numeric
 * code, a 15-character dotted name and a value for that entry, which the getters expose until the
 * following next(). Subclasses supply the value lookups: one factory reads named custom
 * parameters, the other a priority-tagged map of cost code values. Callers must call next() before
 * reading the getters, and may read the set of seen cost code types only after iteration is
 * exhausted. The inner Udid computes the same name and value on demand, using the enclosing
 * iterator's lookup.
 */
package com.evtavan.xtrip.server.gds.helper;

import com.evtavan.xtrip.common.gds.corp.CorporateBookingParameters;
import com.evtavan.xtrip.common.gds.corp.CorporateBookingParameters.CostCodeValue;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.CostCodeType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;
import com.evtavan.xtrip.common.model.system.NamedValue;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class UdidIterator implements Iterator<CostCodeProperties> {

    private static final Logger log = LoggerFactory.getLogger(UdidIterator.class);
    private final Organization client;
    private final Iterator<CostCodeProperties> costCodePropertiesIterator;
    /**
     * Records each type returned so far in order to reject duplicates. As a TreeSet it orders them
     * by CostCodeType's natural ordering.
     */
    private final Set<CostCodeType> existingCostCodeTypes = new TreeSet<CostCodeType>();
    /**
     * Per-entry results of the last next(); they are 0 and null before the first call.
     */
    private int udidCode;
    private String udidName;
    private String udidValue;


    /**
     * Supplies only the plain lookup, which reads the parameter named "udid." plus the type id.
     * The priority overload keeps the base default of null, so next() never finds a HIGH value
     * here.
     */
    public static UdidIterator getUdidIterator(Organization client, List<NamedValue> customParameters) {
        return new UdidIterator(client) {
            @Override
            protected String findUdidValue(CostCodeType cct) {
                return NamedValueHelper.getValueForName("udid." + StatisticsHelper.getCostCodeTypeId(cct), customParameters);
            }
        };
    }

    /**
     * A map value is returned only when its priority equals the one asked for. next() asks for
     * HIGH before trying the predefined value, and the plain lookup asks for NORMAL afterwards. A
     * type missing from the map gives null.
     */
    public static UdidIterator getUdidIterator(Organization client, Map<CostCodeType, CorporateBookingParameters.CostCodeValue> udids) {
        return new UdidIterator(client) {
            @Override
            protected String findUdidValue(CostCodeType cct) {
                return findUdidValue(cct, CorporateBookingParameters.CostCodeValue.Priority.NORMAL);
            }

            @Override
            protected String findUdidValue(CostCodeType cct, CorporateBookingParameters.CostCodeValue.Priority priority) {
                CostCodeValue costCodeValue = udids.get(cct);
                if ((costCodeValue != null) && (priority == costCodeValue.getPriority())) {
                    return costCodeValue.getValue();
                }
                return null;
            }
        };
    }


    /**
     * Takes the iterator once, so each instance makes a single pass over the client's list.
     */
    protected UdidIterator(Organization clientVal) {
        this.client = clientVal;
        List<CostCodeProperties> costCodeProperties = client.getCostCodeProperties();
        costCodePropertiesIterator = costCodeProperties.iterator();
    }

    public boolean hasNext() {
        return costCodePropertiesIterator.hasNext();
    }

    public CostCodeProperties next() {
        CostCodeProperties ccp = costCodePropertiesIterator.next();
        CostCodeType cct = ccp.getType();
        // A duplicate type fails the iteration with IllegalArgumentException, and the underlying
        // iterator has already advanced past it.
        if (!existingCostCodeTypes.add(cct)) {
            throw new IllegalArgumentException("Duplicate cost code type " + cct);
        }
        udidCode = StatisticsHelper.getCostCodeTypeId(cct);
        // Name precedence is short name, then name, then category code. Only null falls through,
        // and reaching the category is logged as a warning.
        udidName = ccp.getSabreShortName();
        if (udidName == null) {
            udidName = ccp.getName();
            if (udidName == null) {
                log.warn("udid #" + StatisticsHelper.getCostCodeTypeId(cct) + " for client #" + client.getClientID() + " does not have a name");
                DictionaryReference<CostCodeCategory> cccRef = ccp.getCategory();
                if ((cccRef == null) || ((udidName = cccRef.getCode()) == null)) {
                    throw new IllegalArgumentException("udid #" + StatisticsHelper.getCostCodeTypeId(cct) + " for client #" + client.getClientID() + " neither has a name nor a category");
                }
            }
        }

        // Fixed width 15: a 20-character name keeps its first 15 characters, while "COSTCENTER"
        // (10) becomes "COSTCENTER....." with five dots.
        if (udidName.length() > 15) {
            udidName = udidName.substring(0, 15);
        } else if (udidName.length() < 15) {
            StringBuilder sb = new StringBuilder(15);
            sb.append(udidName);

            for (int i = udidName.length(); i < 15; i++) {
                sb.append('.');
            }

            udidName = sb.toString();
        }
        // Value precedence is the HIGH-priority lookup, then the predefined value from the
        // client's cost codes, then the plain lookup, then the literal "BLANK". isBlank treats
        // null, empty and whitespace-only results alike.
        udidValue = findUdidValue(cct, CostCodeValue.Priority.HIGH);
        if (StringUtils.isBlank(udidValue)) {
            udidValue = ProfileHelper.getPredefinedUdidValue(ccp, client.getCostCodes());
        }

        if (StringUtils.isBlank(udidValue)) {
            udidValue = findUdidValue(cct);

            if (StringUtils.isBlank(udidValue)) {
                log.warn("udid #" + udidCode + " is blank for ");
                udidValue = "BLANK";
            }
        }

        return ccp;
    }

    protected abstract String findUdidValue(CostCodeType cct);

    /**
     * Returns null by default, so subclasses that override only the plain lookup skip the HIGH
     * step of next().
     */
    protected String findUdidValue(CostCodeType cct, CostCodeValue.Priority priority) {
        return null;
    }

    public void remove() {
        throw new UnsupportedOperationException("not implemented");
    }

    public int getUdidCode() {
        return udidCode;
    }

    public String getUdidName() {
        return udidName;
    }

    public String getUdidValue() {
        return udidValue;
    }

    /**
     * Throws while entries remain, so the returned set is complete. It is the iterator's own set
     * instance.
     */
    public Set<CostCodeType> getExistingCostCodeTypes() {
        if (hasNext()) {
            throw new IllegalStateException("Didn't check all UDIDs yet");
        }
        return existingCostCodeTypes;
    }

    //inner classes
    public class Udid extends CostCodeProperties {

        /**
         * Kept separately from the iterator's client. It supplies the id in log messages and the
         * cost codes for the predefined value.
         */
        private final Organization client;

        public Udid(Organization clientVal) {
            client = clientVal;
        }

        public int getUdidCode() {
            return StatisticsHelper.getCostCodeTypeId(getType());
        }

        /**
         * Applies the same name rules and 15-character padding as next(), recomputed on each call
         * instead of stored.
         */
        public String getUdidName() {
            String udidName = getSabreShortName();
            if (udidName == null) {
                udidName = getName();
                if (udidName == null) {
                    log.warn("udid #" + StatisticsHelper.getCostCodeTypeId(getType()) + " for client #" + client.getClientID() + " does not have a name");
                    DictionaryReference<CostCodeCategory> cccRef = getCategory();
                    if ((cccRef == null) || ((udidName = cccRef.getCode()) == null)) {
                        throw new IllegalArgumentException("udid #" + StatisticsHelper.getCostCodeTypeId(getType()) + " for client #" + client.getClientID() + " neither has a name nor a category");
                    }
                }
            }

            if (udidName.length() > 15) {
                udidName = udidName.substring(0, 15);
            } else if (udidName.length() < 15) {
                StringBuilder sb = new StringBuilder(15);
                sb.append(udidName);

                for (int i = udidName.length(); i < 15; i++) {
                    sb.append('.');
                }

                udidName = sb.toString();
            }
            return udidName;
        }

        /**
         * Same precedence as next() without the HIGH-priority step: predefined value, then the
         * iterator's plain lookup, then "BLANK".
         */
        public String getUdidValue() {
            String udidValue = ProfileHelper.getPredefinedUdidValue(this, client.getCostCodes());
            if (StringUtils.isBlank(udidValue)) {
                // UdidIterator.this binds the lookup to the enclosing iterator, so a Udid can only
                // be created through an iterator instance.
                udidValue = UdidIterator.this.findUdidValue(getType());
                if (StringUtils.isBlank(udidValue)) {
                    log.warn("udid #" + getUdidCode() + " is blank for ");
                    udidValue = "BLANK";
                }
            }
            return udidValue;
        }

    }

}
