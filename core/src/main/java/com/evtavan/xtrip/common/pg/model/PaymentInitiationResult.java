package com.evtavan.xtrip.common.pg.model;

import java.io.Serializable;

/**
 * Result of starting a payment: the form of the gateway the payer is sent to.
 */
public class PaymentInitiationResult implements Serializable {

    private static final long serialVersionUID = 8227335380466385213L;

    /**
     * Created with the result and final, so getRedirectForm never returns null; callers set the
     * url on this instance.
     */
    private final RedirectForm redirectForm = new RedirectForm();

    public RedirectForm getRedirectForm() {
        return redirectForm;
    }

    /**
     * The address of the gateway's payment page.
     */
    public static class RedirectForm implements Serializable {

        private static final long serialVersionUID = 6406683004569893171L;

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String value) {
            url = value;
        }
    }
}
