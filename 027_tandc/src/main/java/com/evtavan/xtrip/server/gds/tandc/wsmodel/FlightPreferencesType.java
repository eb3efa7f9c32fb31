/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

/**
 * Three nested levels, each settable only. Build DirectPreferences, put it in Characteristic, then
 * set that here.
 */
public class FlightPreferencesType {
    private FlightPreferencesType.Characteristic characteristic;

    public void setCharacteristic(FlightPreferencesType.Characteristic characteristic) {
        this.characteristic = characteristic;
    }

    public static class Characteristic {
        private FlightPreferencesType.Characteristic.DirectPreferences directPreferences;

        public void setDirectPreferences(FlightPreferencesType.Characteristic.DirectPreferences directPreferences) {
            this.directPreferences = directPreferences;
        }

        public static class DirectPreferences {
            private String string;

            /**
             * The direct preference is a plain string, and no values are checked here.
             */
            public void setString(String string) {
                this.string = string;
            }
        }
    }
}
