/*
 * Carries a bank card's uid, expiration date, number, holder name and vendor, each nullable.
 * getValue and setValue map those five member names to the fields and send any other name to
 * BaseRestEntity.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.time.LocalDate;

public class ExtApiV2BankCard  extends BaseRestEntity {

    private static final long serialVersionUID=3484557318194973281L;

    private String cirUid;

    public String getCirUid() {
        return cirUid;
    }

    public void setCirUid(String value) {
        cirUid = value;
    }

    /**
     * A LocalDate, so only a calendar date is kept, with no time of day or zone.
     */
    private LocalDate expiration;

    public LocalDate getExpiration() {
        return expiration;
    }

    public void setExpiration(LocalDate value) {
        expiration = value;
    }

    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    private String cardHolder;

    public String getCardHolder() {
        return cardHolder;
    }

    public void setCardHolder(String value) {
        cardHolder = value;
    }

    private CardVendor vendor;

    public CardVendor getVendor() {
        return vendor;
    }

    public void setVendor(CardVendor value) {
        vendor = value;
    }

    /**
     * Tries the five names in order and returns the stored reference unchanged. An unset field
     * yields null, the same result a caller gets for a known field that was never set.
     */
    @Override
    public Object getValue(String memberId) {
        if ("cirUid".equals(memberId))return cirUid;
        else
          if ("expiration".equals(memberId))return expiration;
          else
             if ("number".equals(memberId))return number;
             else
               if ("cardHolder".equals(memberId))return cardHolder;
               else
                  if ("vendor".equals(memberId))return vendor;
                  else return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        // Each cast must match the field type. For example, expiration needs a
        // java.time.LocalDate, and a date string throws ClassCastException. vendor needs a
        // CardVendor constant.
        if ("cirUid".equals(memberId))cirUid=(java.lang.String) value;
        else
          if ("expiration".equals(memberId))expiration=(java.time.LocalDate) value;
          else
            if ("number".equals(memberId))number=(java.lang.String) value;
            else
              if ("cardHolder".equals(memberId))cardHolder=(java.lang.String) value;
              else
                if ("vendor".equals(memberId))vendor=(com.evtavan.xtrip.common.model.system.CardVendor) value;
                else super.setValue(memberId,value);
    }


}
