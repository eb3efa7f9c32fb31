/*
 * Pairs an index class name with a SearchQuery. Both travel through XML: the name as a string and
 * the query as a nested object, each after the BaseIdentity part.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Query over one index class: the index class name and the search query.
 */
public class QueryData extends BaseIdentity {

    private static final long serialVersionUID = 2871063522380516415L;

    private String indexClassName;
    /**
     * Starts as an empty query, so getCriterions can reach into it on a freshly built object.
     */
    private SearchQuery query = new SearchQuery();

    public String getIndexClassName() {
        return indexClassName;
    }

    public void setIndexClassName(String value) {
        indexClassName = value;
    }

    public SearchQuery getQuery() {
        return query;
    }

    public void setQuery(SearchQuery value) {
        query = value;
    }

    public List<SearchCriterion> getCriterions() {
        return query.getCriteria().getCriterions();
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "indexClassName", indexClassName);
        XHelper.writeObject(elm, "query", query);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        indexClassName = XHelper.readString(elm, "indexClassName");
        SearchQuery value = XHelper.readObject(elm, "query");
        // A query element that cannot be read comes back as null and is replaced by an empty
        // SearchQuery. The field therefore stays non-null after a round trip, which getCriterions
        // relies on.
        query = value == null ? new SearchQuery() : value;
    }
}
