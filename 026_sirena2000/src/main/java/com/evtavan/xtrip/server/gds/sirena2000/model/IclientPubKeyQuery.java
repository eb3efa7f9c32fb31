package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Query iclient_pub_key: the client's public key (Base64 of its X.509 encoding) uploaded to Sirena,
 * to be confirmed there.
 */
@XStreamAlias("iclient_pub_key")
public class IclientPubKeyQuery extends AbstractSirenaQuery {

    /**
     * Text, not bytes: the caller puts the Base64 of the key's X.509 encoding here.
     */
    @XStreamAlias("pub_key")
    private String pubKey;

    public String getPubKey() {
        return pubKey;
    }

    public void setPubKey(String value) {
        pubKey = value;
    }
}
