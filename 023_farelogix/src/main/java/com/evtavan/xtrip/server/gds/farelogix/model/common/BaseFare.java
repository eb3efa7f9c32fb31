/*
 * Extends the shared Amount type, so a BaseFare element carries an Amount attribute plus an
 * optional FiledIn child whose CurrencyCode child is read as a CurrencyInfo.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class BaseFare extends FareGroup.Amount{

    @XStreamAlias("FiledIn")
    private FiledIn filedIn;

    public FiledIn getFiledIn() {
        return filedIn;
    }

    public void setFiledIn(FiledIn filedIn) {
        this.filedIn = filedIn;
    }

    public static class FiledIn{
        @XStreamAlias("CurrencyCode")
        private CurrencyInfo currencyInfo;

        /**
         * Named after the element, but it returns the whole CurrencyInfo, with its code, decimals,
         * rate and table.
         */
        public CurrencyInfo getCurrencyCode() {
            return currencyInfo;
        }

        public void setCurrencyCode(CurrencyInfo currencyInfo) {
            this.currencyInfo = currencyInfo;
        }
    }

}
