/*
 * Names a single entity by its EntityType and uid, exposing both through accessors and through
 * name-keyed getValue/setValue. Unknown names are delegated to BaseParameters.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class EntityParameters extends BaseParameters {
    private static final long serialVersionUID = -5592776600030073146L;
    
           private EntityType type;
           public EntityType getType() {return type;}
           public void setType(EntityType value) {type = value;}

           private String uid;
           public String getUid() {return uid;}
           public void setUid(String value) {uid = value;}

           @Override
           public Object getValue(String memberId) {
             // Each earlier branch returns, so the trailing else is reached only when no name
             // matched.
             if ("type".equals(memberId)) return type;
             if ("uid".equals(memberId)) return uid;
             else return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             // A value of the wrong class throws ClassCastException, while null clears the field.
             if ("type".equals(memberId)) {type = (EntityType) value; return;}
             if ("uid".equals(memberId)) {uid = (String) value; return;}
             else super.setValue(memberId, value);
           }

}
