/*
 * Request named fareremark that carries company and code as text elements plus an optional
 * request_params block. That block holds upt as a DOM Element, so its content is kept as a node
 * tree instead of being mapped to Java fields.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.evtavan.xtrip.common.xml.xstream.converters.XStreamRawElementConverter;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;

import org.w3c.dom.Element;

@XStreamAlias("fareremark")
public class FareremarkQuery extends AbstractSirenaQuery {

    @XStreamAlias("company")
    private String company;
    @XStreamAlias("code")
    private String code;
    @XStreamAlias("request_params")
    private RequestParams requestParams;

    public static class RequestParams {
        /**
         * The converter named here handles the Element. A caller can build the upt subtree with
         * any DOM API before setting it, and leaving it null writes no upt element.
         */
        @XStreamAlias("upt")
        @XStreamConverter(XStreamRawElementConverter.class)
        private Element upt;

        public Element getUpt() {
            return upt;
        }

        public void setUpt(Element upt) {
            this.upt = upt;
        }
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public RequestParams getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(RequestParams requestParams) {
        this.requestParams = requestParams;
    }
}
