package com.evtavan.xtrip.common.rest;

import com.evtavan.xtrip.common.meta.BaseMetaElement;

import java.util.Collection;
import java.util.Locale;

/**
 * Describes, for the REST documentation, the members whose type is a given meta element.
 */
public interface DocGenerator {

    /**
     * Description of a member of the type; null if the generator does not know the type.
     */
    JsonTypeDescriptor getFieldDescriptors(BaseMetaElement metaElement, Locale locale);

    /**
     * Carries the types a member refers to beside its name, so those types are documented as well.
     */
    interface JsonTypeDescriptor {

        /**
         * Type of the member as shown in the documentation.
         */
        String getTypeName();

        /**
         * Types the member refers to, to be documented beside it.
         */
        Collection<RestDocType> getTypes();
    }
}
