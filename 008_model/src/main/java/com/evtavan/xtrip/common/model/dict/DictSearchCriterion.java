package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.model.BaseIdentity;

import java.util.Objects;

/**
 * Dict search criterion: the value the named property of a dictionary element must equal.
 */
public class DictSearchCriterion extends BaseIdentity {

    private static final long serialVersionUID = 1701100954432369920L;

    private String property;
    private Object value;

    /**
     * The only way to build a criterion; property and value are fixed afterwards.
     */
    public static DictSearchCriterion eq(String property, Object value) {
        DictSearchCriterion result = new DictSearchCriterion();
        result.property = property;
        result.value = value;
        return result;
    }

    /**
     * Objects.equals needs the same boxed type, e.g. Integer 1 never equals Long 1. A null value
     * matches an element whose property value is null.
     */
    public boolean matches(BaseDictionary item) {
        return Objects.equals(value, item.getValue(property));
    }
}
