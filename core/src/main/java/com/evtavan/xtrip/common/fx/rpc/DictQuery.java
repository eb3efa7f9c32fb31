package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SortOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A search of the desktop client in a dictionary: the elements holding the pattern in a code or a
 * name, matching the criterions (a property among values, or a pseudo property of
 * {@link DictQueryPseudoProperties}), in the order of the sorting, a page from the offset; of each
 * the properties named in fields (all where none is named).
 */
public class DictQuery implements Serializable {

    private static final long serialVersionUID = 4470529418342561734L;

    /**
     * The size of a page where the query gives none.
     */
    public static final int DEFAULT_LIMIT = 200;

    /**
     * An empty list asks for all properties, not for none.
     */
    private final List<String> fields = new ArrayList<>();
    private String pattern;
    private final List<SearchCriterion.InCriterion> criterions = new ArrayList<>();
    /**
     * The LinkedHashMap keeps sort keys in the order they were put, which is the order of the
     * sorting.
     */
    private final Map<String, SortOrder> sorting = new LinkedHashMap<>();
    private int offset;
    /**
     * A new query returns at most 200 elements from the offset: with offset 400, elements 400 to
     * 599, counting from 0.
     */
    private int limit = DEFAULT_LIMIT;

    public List<String> getFields() {
        return fields;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String value) {
        pattern = value;
    }

    public List<SearchCriterion.InCriterion> getCriterions() {
        return criterions;
    }

    public Map<String, SortOrder> getSorting() {
        return sorting;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        offset = value;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int value) {
        limit = value;
    }
}
