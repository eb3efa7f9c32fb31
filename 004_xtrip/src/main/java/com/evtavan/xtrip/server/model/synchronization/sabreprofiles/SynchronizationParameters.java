/*
 * Immutable holder of a server URL, PCC and password, each passed through TextUtil.requireNonBlank
 * in the constructor so that blank values are not stored.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import com.evtavan.xtrip.common.util.TextUtil;

class SynchronizationParameters {

    private final String serverUrl;
    private final String pcc;
    private final String password;

    SynchronizationParameters(String serverUrl, String pcc, String password) {
        this.serverUrl = TextUtil.requireNonBlank(serverUrl);
        this.pcc = TextUtil.requireNonBlank(pcc);
        this.password = TextUtil.requireNonBlank(password);
    }

    String getServerUrl() {
        return serverUrl;
    }

    String getPcc() {
        return pcc;
    }

    String getPassword() {
        return password;
    }

}
