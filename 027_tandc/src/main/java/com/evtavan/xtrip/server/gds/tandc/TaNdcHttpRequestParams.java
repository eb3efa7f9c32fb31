/*
 * Holds optional per-call HTTP settings, of which TaNdcHttpRequestBuilder applies the read
 * timeout.
 */
package com.evtavan.xtrip.server.gds.tandc;

public class TaNdcHttpRequestParams {

    private Integer readTimeOut;

    /*
    установка таймАута вместо дефолтного
     */
    public Integer getReadTimeOut() {
        return readTimeOut;
    }

    public void setReadTimeOut(Integer readTimeOut) {
        this.readTimeOut = readTimeOut;
    }
}
