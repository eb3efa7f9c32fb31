/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Only a holder for the nested CurrCodes type; it has no members of its own.
 */
public class MessageParamsBaseType {

    public static class CurrCodes {
        private List<MessageParamsBaseType.CurrCodes.FiledInCurrency> filedInCurrencyList = new ArrayList<>();

        /**
         * Live list, empty rather than null at first. Callers append currencies to it.
         */
        public List<MessageParamsBaseType.CurrCodes.FiledInCurrency> getFiledInCurrencyList() {
            return filedInCurrencyList;
        }

        public static class FiledInCurrency {
            private CurrCode currCode;

            public void setCurrCode(CurrCode currCode) {
                this.currCode = currCode;
            }
        }
    }
}
