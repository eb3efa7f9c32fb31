/*
 * Maps the key_info answer: a single key_manager element groups the registered keys, the
 * unconfirmed key, the expiry text and the server key. Each key element is read with
 * ToAttributedValueConverter, so its text becomes value and its state attribute becomes state.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of key_info: the client keys registered (the SHA-1 digest of each, current or future), the
 * unconfirmed key, when the current key expires (HH:mm dd.MM.yyyy) and the server's public key
 * (Base64 of its X.509 encoding).
 */
@XStreamAlias("key_info")
public class KeyInfoAnswer extends AbstractSirenaAnswer {

    public static class KeyManager {

        /**
         * With value named in strings, this converter maps the element's text to value and every
         * other field to an attribute, so a key element looks like key state="..." wrapped around
         * its digest text.
         */
        @XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
        public static class Key {

            private String value;
            @XStreamAlias("state")
            private String state;

            public String getValue() {
                return value;
            }

            // The parameter has the same name as the field, so this. is needed; without it the
            // field would never be set.
            public void setValue(String value) {
                this.value = value;
            }

            public String getState() {
                return state;
            }

            public void setState(String value) {
                state = value;
            }
        }

        @XStreamImplicit(itemFieldName = "key")
        private List<Key> keys = new ArrayList<>();
        @XStreamAlias("unconfirmed")
        private String unconfirmed;
        /**
         * The expiry is kept as raw text, and nothing here checks or parses its format.
         */
        @XStreamAlias("expiration")
        private String expiration;
        /**
         * XStream's default byte-array converter reads this from Base64 text. The getter and
         * setter hand over the array itself, so a caller that changes it alters this answer.
         */
        @XStreamAlias("server_public_key")
        private byte[] serverPublicKey;

        public List<Key> getKeys() {
            return keys;
        }

        public void setKeys(List<Key> value) {
            keys = value;
        }

        public String getUnconfirmed() {
            return unconfirmed;
        }

        public void setUnconfirmed(String value) {
            unconfirmed = value;
        }

        public String getExpiration() {
            return expiration;
        }

        public void setExpiration(String value) {
            expiration = value;
        }

        public byte[] getServerPublicKey() {
            return serverPublicKey;
        }

        public void setServerPublicKey(byte[] value) {
            serverPublicKey = value;
        }
    }

    @XStreamAlias("key_manager")
    private KeyManager keyManager;

    public KeyManager getKeyManager() {
        return keyManager;
    }

    public void setKeyManager(KeyManager value) {
        keyManager = value;
    }
}
