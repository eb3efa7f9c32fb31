package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class TravelPreferencesTPAExtensionsTaxesGroup,
 * with only the members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class TravelPreferencesTPAExtensionsTaxesGroup {

    private TravelPreferencesTPAExtensionsTaxesGroup.ExemptAllTaxes exemptAllTaxes;

    public TravelPreferencesTPAExtensionsTaxesGroup.ExemptAllTaxes getExemptAllTaxes() {
        return exemptAllTaxes;
    }

    public void setExemptAllTaxes(TravelPreferencesTPAExtensionsTaxesGroup.ExemptAllTaxes value) {
        exemptAllTaxes = value;
    }

    public static class ExemptAllTaxes {

        private boolean value;

        public boolean getValue() {
            return value;
        }

        public void setValue(boolean value) {
            this.value = value;
        }
    }
}
