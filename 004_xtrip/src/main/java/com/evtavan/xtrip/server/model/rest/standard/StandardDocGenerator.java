/*
 * Builds REST documentation descriptors for fields whose type is a metadata element.
 * getFieldDescriptors picks a descriptor by the element's kind and returns null for any other
 * kind. Reference kinds get a synthetic "<id>Reference" doc type with uid and caption items, while
 * a REST entity type is documented by its own doc type. The three abstract descriptor classes
 * share this shape: anonymous subclasses supply the type id from the captured metaElement, and
 * getTypes assembles the doc types, putting the referenced type's own doc type first when it is
 * included. Geolocation and aircraft dictionaries use fixed item lists instead of the generic one.
 */
package com.evtavan.xtrip.server.model.rest.standard;

import com.evtavan.xtrip.common.gen.GenUtil;
import com.evtavan.xtrip.common.l10n.messages.L10n;
import com.evtavan.xtrip.common.meta.BaseMetaElement;
import com.evtavan.xtrip.common.meta.BaseType;
import com.evtavan.xtrip.common.meta.DictionaryType;
import com.evtavan.xtrip.common.meta.EntityType;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.rest.RestEntityType;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.rest.DocGenerator;
import com.evtavan.xtrip.common.rest.RestDocType;
import com.evtavan.xtrip.common.rest.RestDocTypeItem;
import com.evtavan.xtrip.common.rest.RestDocsHelper;
import com.evtavan.xtrip.common.rest.l10n.Messages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class StandardDocGenerator implements DocGenerator{

    /**
     * Branches are tested in the order enum, entity, dictionary, REST entity. Every anonymous
     * descriptor captures metaElement and locale from this call, so its getTypeId returns
     * metaElement.getId().
     */
    @SuppressWarnings("Convert2Lambda")
    @Override
    public JsonTypeDescriptor getFieldDescriptors(BaseMetaElement metaElement, Locale locale) {
        if (metaElement instanceof EnumType || metaElement instanceof RestEnumType) {
            // Enum reference: getTypeName links to the "<id>Reference" type while getDocumentation
            // links to the enum itself. doAddOriginType returning true puts the enum's own doc
            // type ahead of the reference type.
            return new RefTypeDescriptor(locale) {
                @Override
                protected String getTypeId() {
                    return metaElement.getId();
                }

                @Override
                public String getTypeName() {
                    return L10n.getWithParams("REST_DOCS_ENUM_REFERENCE_OF_TYPE",locale,RestDocsHelper.getLink(getRefTypeId()));
                }

                @Override
                protected String getDocumentation() {
                    return L10n.getWithParams("REST_DOCS_ENUM_REFERENCE",locale,RestDocsHelper.getLink(this.getTypeId()));
                }

                @Override
                protected boolean doAddOriginType() {
                    return true;
                }
            };
        } else if (metaElement instanceof EntityType) {//ENTITY
            return new RefTypeDescriptor(locale) {
                @Override
                protected String getTypeId() {
                    return metaElement.getId();
                }

                @Override
                public String getTypeName() {
                    return L10n.getWithParams("REST_DOCS_ENTITY_REFERENCE_OF_TYPE",locale,RestDocsHelper.getLink(getRefTypeId()));
                }

                @Override
                protected String getDocumentation() {
                    // The entity's meta type is looked up by its id, and its localized description
                    // is substituted into the REST_DOCS_ENTITY_REFERENCE message.
                    BaseType metaType = RestDocsHelper.getMetaType(this.getTypeId());
                    String description = RestDocsHelper.getDescription(metaType, locale);
                    description = L10n.getWithParams("REST_DOCS_ENTITY_REFERENCE",locale,description);
                    return description;
                }

                @Override
                protected boolean doAddOriginType() {
                    // False keeps the entity's own doc type out of getTypes, so only the reference
                    // type is returned.
                    return false;
                }

                // Appends a required boolean "accessible" item after the base items, so an entity
                // reference lists uid, caption and accessible, in that order.
                @Override
                protected void collectDocTypeItems(RestDocType docType) {
                    super.collectDocTypeItems(docType);

                    RestDocTypeItem item = new RestDocTypeItem();
                    item.setDeprecated(false);
                    item.setName("accessible");
                    item.setDocumentation(L10n.get("REST_DOCS_ACCESSIBLE",locale));
                    item.setTypeName(L10n.get("REST_DOCS_BOOLEAN",locale));
                    item.setRequired("1");
                    docType.getItems().add(item);
                }
            };
        } else if (metaElement instanceof DictionaryType) {//DICT
            // Dictionaries are matched by comparing the element id with a class name, so only
            // GeoLocation and Aircraft get fixed-layout descriptors. Every other dictionary falls
            // through to the generic reference below.
            if(GeoLocation.class.getName().equals(metaElement.getId())){
                return new GeoLocationRefTypeDescriptor(locale) {
                    @Override
                    protected String getTypeId() {
                        return metaElement.getId();
                    }
                };
            }
            if(Aircraft.class.getName().equals(metaElement.getId())){
                return new AircraftRefTypeDescriptor(locale) {
                    @Override
                    protected String getTypeId() {
                        return metaElement.getId();
                    }
                };
            }
            return new RefTypeDescriptor(locale) {
                @Override
                protected String getTypeId() {
                    return metaElement.getId();
                }

                // The uid of a dictionary reference is documented as the dictionary code instead
                // of the generic identifier text.
                @Override
                protected String getUidDocumentation() {
                    return L10n.get("REST_DOCS_DICTIONARY_CODE",locale);
                }

                @Override
                public String getTypeName() {
                    return L10n.getWithParams("REST_DOCS_DICTIONARY_REFERENCE_OF_TYPE",locale,RestDocsHelper.getLink(getRefTypeId()));
                }

                @Override
                protected String getDocumentation() {
                    BaseType metaType = RestDocsHelper.getMetaType(this.getTypeId());
                    String description = RestDocsHelper.getDescription(metaType, locale);
                    description = L10n.getWithParams("REST_DOCS_DICTIONARY_REFERENCE",locale,description);
                    return description;
                }

                // Overrides the abstract hook even without the annotation. False leaves the
                // dictionary's own doc type out of getTypes.
                protected boolean doAddOriginType() {
                    return false;
                }
            };
        } else if (metaElement instanceof RestEntityType) {//REST OBJECT
            // REST object: the type name is null, and getTypes holds exactly one entry, the
            // element's own doc type from RestDocsHelper.getDocType.
            return new JsonTypeDescriptor() {
                @Override
                public String getTypeName() {
                    return null;
                }

                @Override
                public Collection<RestDocType> getTypes() {
                    Collection<RestDocType> result = new ArrayList<>();
                    RestDocType docType = RestDocsHelper.getDocType(metaElement.getId(), null, locale);
                    result.add(docType);
                    return result;
                }
            };
        }
        // Any other kind falls through to null, and so does a null metaElement, because instanceof
        // is false for null.
        return null;
    }

    /**
     * Base for reference descriptors. Subclasses supply the referenced type id, its documentation
     * and whether that type's own doc is included. The locale given to the constructor drives
     * every localized string built here.
     */
    protected abstract static class RefTypeDescriptor implements JsonTypeDescriptor {
        private Locale locale;

        protected abstract String getTypeId();

        protected abstract String getDocumentation();

        protected abstract boolean doAddOriginType();

        /**
         * Appends a fixed suffix; for example, "a.b.Route" yields "a.b.RouteReference". The result
         * serves both as the doc type id and as the link target in getTypeName.
         */
        protected String getRefTypeId() {
            return getTypeId() + "Reference";
        }

        /**
         * Default uid documentation, which the generic dictionary reference overrides with the
         * dictionary-code text.
         */
        protected String getUidDocumentation() {
            return L10n.get("REST_DOCS_IDENTIFIER",locale);
        }

        public RefTypeDescriptor(Locale locale) {
            this.locale = locale;
        }

        /**
         * Result order: first the optional origin type, skipped when getDocType returns null, then
         * the reference type whose items come from collectDocTypeItems.
         */
        @Override
        public Collection<RestDocType> getTypes() {
            Collection<RestDocType> result = new ArrayList<>();
            if(doAddOriginType()) {
                RestDocType docType = RestDocsHelper.getDocType(this.getTypeId(), null, locale);
                if (docType != null) {
                    result.add(docType);
                }
            }
            RestDocType docType = new RestDocType();
            docType.setDeprecated(false);
            docType.setEnum(false);
            String id = getRefTypeId();
            docType.setId(id);
            // The display name is derived from the reference id by GenUtil.getSimpleClassName.
            docType.setName(GenUtil.getSimpleClassName(id));
            docType.setId(getRefTypeId());
            // Documentation and items are rebuilt on every getTypes call, so subclass overrides
            // take effect each time and nothing is cached.
            docType.setDocumentation(getDocumentation());
            this.collectDocTypeItems(docType);
            result.add(docType);
            return result;
        }

        /**
         * Base items are "uid", marked required "1", and "caption", marked "0/1", both typed with
         * the localized string label. The entity subclass calls this first and then appends its
         * own item.
         */
        protected void collectDocTypeItems(RestDocType docType) {
            RestDocTypeItem uidItem = new RestDocTypeItem();
            uidItem.setDeprecated(false);
            uidItem.setName("uid");
            uidItem.setDocumentation(getUidDocumentation());
            uidItem.setTypeName(L10n.get(Messages.REST_DOCS_STRING,locale));
            uidItem.setRequired("1");
            docType.getItems().add(uidItem);
            RestDocTypeItem captionItem = new RestDocTypeItem();
            captionItem.setDeprecated(false);
            captionItem.setName("caption");
            captionItem.setDocumentation(L10n.get("REST_DOCS_TITLE",locale));
            captionItem.setTypeName(L10n.get(Messages.REST_DOCS_STRING,locale));
            captionItem.setRequired("0/1");
            docType.getItems().add(captionItem);
        }
    }

    /**
     * Fixed-layout reference for the geolocation dictionary. Unlike RefTypeDescriptor it has no
     * hooks for documentation or origin type, and it always tries to include the LocationType
     * enum's doc type.
     */
    protected abstract static class GeoLocationRefTypeDescriptor implements JsonTypeDescriptor {
        private Locale locale;

        public GeoLocationRefTypeDescriptor(Locale locale) {
            this.locale = locale;
        }

        protected abstract String getTypeId();

        protected String getRefTypeId() {
            return getTypeId() + "Reference";
        }

        @Override
        public String getTypeName() {
            // The link target is the "<id>Reference" type built in getTypes.
            return L10n.getWithParams("REST_DOCS_GEOLOCATION_REFERENCE_OF_TYPE",locale,RestDocsHelper.getLink(getRefTypeId()));
        }

        protected String getDocumentation() {
            return L10n.get("REST_DOCS_GEOLOCATION_REFERENCE",locale);
        }

        /**
         * The LocationType doc type comes first when RestDocsHelper finds one, since the "type"
         * item refers to it. The reference type follows with seven items in this order: uid,
         * displayCode, type, caption, cityName, cityUid, countryName.
         */
        @Override
        public Collection<RestDocType> getTypes() {
            Collection<RestDocType> result = new ArrayList<>();

            RestDocType docType = RestDocsHelper.getDocType(LocationType.class.getName(), null, locale);
            if(docType!=null){
                result.add(docType);
            }

            RestDocType refDocType = new RestDocType();
            refDocType.setDeprecated(false);
            refDocType.setEnum(false);
            String id = getRefTypeId();
            refDocType.setId(id);
            refDocType.setName(GenUtil.getSimpleClassName(id));
            refDocType.setId(getRefTypeId());
            refDocType.setDocumentation(getDocumentation());

            RestDocTypeItem uidItem = new RestDocTypeItem();
            uidItem.setDeprecated(false);
            uidItem.setName("uid");
            uidItem.setDocumentation(L10n.get("REST_DOCS_DICTIONARY_CODE",locale));
            uidItem.setTypeName(L10n.get(Messages.REST_DOCS_STRING,locale));
            uidItem.setRequired("1");
            refDocType.getItems().add(uidItem);

            RestDocTypeItem displayCodeItem = new RestDocTypeItem();
            displayCodeItem.setDeprecated(false);
            displayCodeItem.setName("displayCode");
            displayCodeItem.setDocumentation(L10n.get("REST_DOCS_GEOLOCATION_CODE",locale));
            displayCodeItem.setTypeName(L10n.get(Messages.REST_DOCS_STRING,locale));
            displayCodeItem.setRequired("1");
            refDocType.getItems().add(displayCodeItem);

            RestDocTypeItem typeItem = new RestDocTypeItem();
            typeItem.setDeprecated(false);
            typeItem.setName("type");
            typeItem.setDocumentation(L10n.get("REST_DOCS_GEOLOCATION_TYPE",locale));
            // Unlike the other items, this type name is the property format of LocationType rather
            // than the string label.
            typeItem.setTypeName(RestDocsHelper.getPropertyFormat(LocationType.class.getName(), locale));
            typeItem.setRequired("1");
            refDocType.getItems().add(typeItem);

            RestDocTypeItem captionItem = new RestDocTypeItem();
            captionItem.setDeprecated(false);
            captionItem.setName("caption");
            captionItem.setDocumentation(L10n.get("REST_DOCS_TITLE",locale));
            captionItem.setTypeName(L10n.get(Messages.REST_DOCS_STRING,locale));
            captionItem.setRequired("0/1");
            refDocType.getItems().add(captionItem);

            RestDocTypeItem cityNameItem = new RestDocTypeItem();
            cityNameItem.setDeprecated(false);
            cityNameItem.setName("cityName");
            cityNameItem.setDocumentation(L10n.get("REST_DOCS_GEOLOCATION_CITY",locale));
            cityNameItem.setTypeName(L10n.get(Messages.REST_DOCS_STRING,locale));
            cityNameItem.setRequired("1");
            refDocType.getItems().add(cityNameItem);

            RestDocTypeItem cityUidItem = new RestDocTypeItem();
            cityUidItem.setDeprecated(false);
            cityUidItem.setName("cityUid");
            cityUidItem.setDocumentation(L10n.get("REST_DOCS_GEOLOCATION_CITY_CODE",locale));
            cityUidItem.setTypeName(L10n.get(Messages.REST_DOCS_STRING,locale));
            // cityUid and caption are the only items here marked "0/1"; the other five are marked
            // "1".
            cityUidItem.setRequired("0/1");
            refDocType.getItems().add(cityUidItem);

            RestDocTypeItem countryNameItem = new RestDocTypeItem();
            countryNameItem.setDeprecated(false);
            countryNameItem.setName("countryName");
            countryNameItem.setDocumentation(L10n.get("REST_DOCS_GEOLOCATION_COUNTRY",locale));
            countryNameItem.setTypeName(L10n.get(Messages.REST_DOCS_STRING,locale));
            countryNameItem.setRequired("1");
            refDocType.getItems().add(countryNameItem);

            result.add(refDocType);
            return result;
        }
    }

    /**
     * Aircraft reference with the same two items as the generic dictionary reference, uid
     * documented as the dictionary code. No origin doc type is added, so getTypes returns exactly
     * one doc type.
     */
    protected abstract static class AircraftRefTypeDescriptor implements JsonTypeDescriptor {
        private Locale locale;

        public AircraftRefTypeDescriptor(Locale locale) {
            this.locale = locale;
        }

        protected abstract String getTypeId();

        protected String getRefTypeId() {
            return getTypeId() + "Reference";
        }

        @Override
        public String getTypeName() {
            // The link points at the "<id>Reference" type that getTypes builds.
            return L10n.getWithParams("REST_DOCS_AIRCRAFT_REFERENCE_OF_TYPE",locale,RestDocsHelper.getLink(getRefTypeId()));
        }

        protected String getDocumentation() {
            return L10n.get("REST_DOCS_AIRCRAFT_REFERENCE",locale);
        }

        @Override
        public Collection<RestDocType> getTypes() {
            Collection<RestDocType> result = new ArrayList<>();

            RestDocType docType = new RestDocType();
            docType.setDeprecated(false);
            docType.setEnum(false);
            String id = getRefTypeId();
            docType.setId(id);
            docType.setName(GenUtil.getSimpleClassName(id));
            docType.setId(getRefTypeId());
            docType.setDocumentation(getDocumentation());

            RestDocTypeItem uidItem = new RestDocTypeItem();
            uidItem.setDeprecated(false);
            uidItem.setName("uid");
            uidItem.setDocumentation(L10n.get("REST_DOCS_DICTIONARY_CODE",locale));
            uidItem.setTypeName(L10n.get(Messages.REST_DOCS_STRING,locale));
            uidItem.setRequired("1");
            // The uid is marked required "1", and the caption that follows is marked "0/1",
            // matching the generic reference layout.
            docType.getItems().add(uidItem);

            RestDocTypeItem captionItem = new RestDocTypeItem();
            captionItem.setDeprecated(false);
            captionItem.setName("caption");
            captionItem.setDocumentation(L10n.get("REST_DOCS_TITLE",locale));
            captionItem.setTypeName(L10n.get(Messages.REST_DOCS_STRING,locale));
            captionItem.setRequired("0/1");
            docType.getItems().add(captionItem);

            result.add(docType);
            return result;
        }
    }

}
