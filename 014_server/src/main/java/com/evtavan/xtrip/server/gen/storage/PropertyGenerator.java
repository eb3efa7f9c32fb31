/*
 * Emits the Java source for one index property of a generated storage class. The code comes in two
 * halves that must agree on field names and stored formats. generateDataMembers writes the column
 * annotations, the private fields and a setter that flattens model values into storable strings or
 * plain values. generateToIndex writes the matching part of toIndex, which rebuilds the model
 * values from those fields into result. getType supplies the Java type used for setter parameters
 * and plain fields, and entity references use three string fields (id, idEntityClassName and
 * idReferenceCaption) that both halves read and write.
 */
package com.evtavan.xtrip.server.gen.storage;

import com.evtavan.xtrip.common.gen.GenUtil;
import com.evtavan.xtrip.common.gen.GenerationContext;
import com.evtavan.xtrip.common.gen.JavaWriter;
import com.evtavan.xtrip.common.gen.model.ModelCodeGenHelper;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.meta.BaseType;
import com.evtavan.xtrip.common.meta.EntityType;
import com.evtavan.xtrip.common.meta.IndexProperty;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

public final class PropertyGenerator {
    /**
     * Writes the annotations, then the fields, then the setter, into a class body that is already
     * open. The setter of an aggregated property refers to an aggregator field, so the caller must
     * declare that field in the same class.
     */
    static void generateDataMembers(JavaWriter writer,IndexProperty prop, BaseType bt, GenerationContext ctx)throws Exception{
        String type = getType(prop,ctx.getMetaRegistry());
        MetaRegistry metaRegistry = ctx.getMetaRegistry();
        //attributes
        if(metaRegistry.getEnums().containsKey(prop.getType())){
            //enumerated properties
            writer.code("@%s(%s.%s)", Enumerated.class.getName(), EnumType.class.getName(), EnumType.STRING.name());
        }else if("text".equals(prop.getType())||prop.isLocalizable()){
            //text properties and localizable
            writer.code("@%s", Lob.class.getName());
            // Lob columns get an explicit length of 1024 * 1024 * 1024 = 1073741824, because the
            // JPA default length for string columns is 255. The byte[] branch below writes the
            // same pair.
            writer.code("@%s(length = 1024 * 1024 * 1024)", Column.class.getName());
        }else if(Date.class.getName().equals(prop.getType())){
            //date properties
            writer.code("@%s(%s.%s)", Temporal.class.getName(), TemporalType.class.getName(), TemporalType.TIMESTAMP.name());
        }else if("byte[]".equals(prop.getType())){
            writer.code("@%s", Lob.class.getName());
            writer.code("@%s(length = 1024 * 1024 * 1024)", Column.class.getName());
        }
        //declaration
        
        if(prop.isSearchable()){
            // An index is emitted only when the property is both searchable and dbIndexed. Its
            // name joins GenUtil.getSimpleClassName of the owning type id and the property id with
            // an underscore.
            if(prop.isDbIndexed()){
                //index name is prefixed with the simple class name of the index type
                writer.code("@%s(name = \"%s_%s\")", Index.class.getName(), GenUtil.getSimpleClassName(bt.getId()),prop.getId());
            }
        }
        boolean isDictionary = metaRegistry.getDictionaries().containsKey(prop.getType());
        boolean isEntityReference = BaseEntity.class.getName().equals(prop.getType())||metaRegistry.getEntities().containsKey(prop.getType());
        boolean isNestedEntityReference = ModelCodeGenHelper.isNestedEntityReferenceType(prop.getType()); 
        String id=prop.getId();
        // Both kinds of reference store their uid(s), class name(s) and caption as strings, so
        // toIndex can rebuild the reference from these columns alone.
        if (isNestedEntityReference||isEntityReference) {
            writer.code("private String %s;",id);
            writer.code("private String %sEntityClassName;",id);
            writer.code("private String %sReferenceCaption;",id);
        } 
        else{
            if (isDictionary) {
                writer.code("private String %s;",id);
            } else if("boolean".equals(prop.getType())){
                // The wrapper starts at FALSE, so an instance whose setter is never called holds
                // false. toIndex also turns a null column into false.
                writer.code("private Boolean %s = Boolean.FALSE;",id);
            }else {
                writer.code("private %s %s;", type,id);
            }
        }
        writer.blank();
        //setter
        if(prop.isLocalizable()){
            // Localizable setters take an L10nString and keep only its string value. The other
            // setters take the type from getType, so a reference setter takes an EntityReference
            // even though its field is a String.
            writer.beginBlock("public void set%s(final %s value)", GenUtil.capitalize(id),L10nString.class.getName());
        }else{
            writer.beginBlock("public void set%s(final %s value)", GenUtil.capitalize(id),type);
        }
        if(isNestedEntityReference){
            // Nested references pack two values joined by "||", with the nested entity first; for
            // example, uids "n1" and "e7" give "n1||e7". generateToIndex splits them in the same
            // order, so both sides must change together.
            writer.code("this.%s = value != null? value.getNestedEntityUid() + \"||\" + value.getUid() : null;",id);
            writer.code("this.%sEntityClassName = value != null? value.getNestedEntityType().getName() + \"||\" + value.getType().getName() : null;",id);
            writer.code("this.%sReferenceCaption = value != null? value.toString() : null;",id);
        }
        else if(isEntityReference){
            writer.code("this.%s = value != null? value.getUid() : null;",id);
            writer.code("this.%sEntityClassName = value != null? value.getType().getName() : null;",id);
            writer.code("this.%sReferenceCaption = value != null? value.toString() : null;",id);
        }else if(isDictionary){
            writer.code("this.%s = value != null? value.getCode() : null;",id);
        }else if(prop.isLocalizable()){
            writer.code("this.%s = value.getStringValue();",id);
        }else{
            writer.code("this.%s = value;",id);
        }
        // The aggregator receives the setter's argument, not the stored form, and is called only
        // when one has been set.
        if(prop.isAggregated()){
            writer.blank();
            writer.code("if (aggregator != null) aggregator.aggregate(value);");
        }
        writer.endBlock();
    }
    
    /**
     * Writes the part of toIndex that copies one property into result. The generated code expects
     * preferredProperties, result and the fields from generateDataMembers to be in scope.
     */
    static void generateToIndex(JavaWriter writer, IndexProperty prop,BaseType bt,GenerationContext ctx) throws Exception{
        String id=prop.getId();
        writer.comment("PROPERTY %s",id);
        //system properties are always filled, others only when requested
        if(!prop.isSystem()){
            writer.beginBlock("if (preferredProperties.isEmpty() || preferredProperties.contains(\"%s\"))",id);
        }
        MetaRegistry metaRegistry = ctx.getMetaRegistry();
        boolean isDictionary = metaRegistry.getDictionaries().containsKey(prop.getType());
        boolean isEntityReference = BaseEntity.class.getName().equals(prop.getType())||metaRegistry.getEntities().containsKey(prop.getType());
        if (ModelCodeGenHelper.isNestedEntityReferenceType(prop.getType())) {
            MiscUtil.Pair<String,String> types = ModelCodeGenHelper.getNestedEntityReferenceTypes(prop.getType());
            writer.beginBlock("try");
            writer.beginBlock("if (%s != null)",id);
            // The regex "[|]{2}" matches a literal "||". A value without it splits into one
            // element, so uids[1] throws and the catch below sets the property to null.
            writer.code("String[] uids = %s.split(\"[|]{2}\");",id);
            writer.code("String[] classNames = %sEntityClassName.split(\"[|]{2}\");",id);
            writer.code("String nestedEntityUid = uids[0];",id);
            writer.code("String uid = uids[1];",id);
            // In a format string, an ordinary %s after %1$s takes the next ordinary argument. Here
            // the first %s and %1$s are the entity type, and the second %s is XHelper.
            writer.code("Class<%s> nestedEntityType = (Class<%1$s>) %s.getClass(classNames[0]);",types.getSecond(),XHelper.class.getName());
            writer.code("Class<%s> etType = (Class<%1$s>) %s.getClass(classNames[1]);",types.getFirst(),XHelper.class.getName());
            writer.code("result.set%s(new %s<%s, %s>(new %s<%s>(uid, etType, null), nestedEntityUid, nestedEntityType, %sReferenceCaption));",
                    GenUtil.capitalize(id),
                    NestedEntityReference.class.getName(),
                    types.getFirst(),
                    types.getSecond(),
                    EntityReference.class.getName(),
                    types.getFirst(),id);
            writer.restartBlock("else");
            writer.code("result.set%s(null);",GenUtil.capitalize(id));
            writer.endBlock();
            writer.restartBlock("catch(Exception e)");
            writer.code("result.set%s(null);",GenUtil.capitalize(id));
            writer.code("%s.getLogger(getClass()).error(\"error occured while setting property %s\", e);"
                    ,LoggerFactory.class.getName(),id);
            writer.endBlock();
        }else if(isEntityReference){
            writer.beginBlock("try");
            writer.beginBlock("if (%s != null)",id);
            writer.code("String className = %sEntityClassName;",id);
            // For each renamer that ModelCodeGenHelper names for this type, the generated code
            // looks it up at run time and, when it is registered, lets it rewrite the stored class
            // name. Renamers apply one after another before the class is resolved.
            for(String renamer:ModelCodeGenHelper.getEntityRenamersClassNames(ctx.getMetaRegistry(),prop.getType())){
                writer.beginBlock("if(%s.get().findEntityRenamer(\"%s\") != null)",MetaRegistry.class.getName(),renamer);
                writer.code("className = %s.get().findEntityRenamer(\"%s\").renameIndexClassNameField(className);",MetaRegistry.class.getName(),renamer);
                writer.endBlock();
            }
            writer.code("Class<%s> etType = (Class<%1$s>) %s.getClass(className);",prop.getType(),XHelper.class.getName());
            writer.code("result.set%s(new %s<%s>(%4$s, etType, %4$sReferenceCaption));"
                    ,GenUtil.capitalize(id),EntityReference.class.getName(),prop.getType(),id);
            writer.restartBlock("else");
            writer.code("result.set%s(null);",GenUtil.capitalize(id));
            writer.endBlock();
            // Any exception while resolving the class or building the reference leaves the
            // property null and is logged, so toIndex still returns.
            writer.restartBlock("catch(Exception e)");
            writer.code("result.set%s(null);",GenUtil.capitalize(id));
            writer.code("%s.getLogger(getClass()).error(\"error occured while setting property %s\", e);"
                    ,LoggerFactory.class.getName(),id);
            writer.endBlock();
        } else if (isDictionary) {
            // Dictionary codes are wrapped in the generated class named by the dictionary type
            // plus "Reference".
            writer.code("result.set%s((%s != null) ? new %sReference(%2$s) : null);", GenUtil.capitalize(id), id, prop.getType());
        } else if(prop.isLocalizable()){
            writer.code("result.get%s().setStringValue(%s);", GenUtil.capitalize(id), id);
        }else if(Date.class.getName().equals(prop.getType())){
            writer.code("result.set%s(%s.cloneDate(%s));", GenUtil.capitalize(id), MiscUtil.class.getName(), id);
        }else if ("boolean".equals(prop.getType())) {
            writer.code("result.set%s(%s == null ? false : %s.booleanValue());", GenUtil.capitalize(id), id,id);
        }else {
            writer.code("result.set%s(%s);", GenUtil.capitalize(id), id);
        }
        if(!prop.isSystem()){
            writer.endBlock();
        }
    }
    
    /**
     * The branches are checked in order, so a type registered as a dictionary wins over any later
     * match. BaseEntity and abstract entities get a wildcard: an abstract x.Trip gives
     * EntityReference<? extends x.Trip>, while a concrete one gives EntityReference<x.Trip>.
     * "text" maps to String, "boolean" maps to Boolean, and anything else is used unchanged.
     */
    public static String getType(IndexProperty prop, MetaRegistry metaRegistry) {
        // ett is null for non-entity types, but it is read only in the registered-entity branch.
        EntityType ett = metaRegistry.getEntities().get(prop.getType());
        String type;
        if (metaRegistry.getDictionaries().containsKey(prop.getType())) {
            type = String.format("%s<%s>", DictionaryReference.class.getName(), prop.getType());
        } else if (ModelCodeGenHelper.isNestedEntityReferenceType(prop.getType())) {
            MiscUtil.Pair<String, String> types = ModelCodeGenHelper.getNestedEntityReferenceTypes(prop.getType());
            type = String.format("%s<%s, %s>",NestedEntityReference.class.getName(), types.getFirst(), types.getSecond());
        } else if (BaseEntity.class.getName().equals(prop.getType())) {
            type = EntityReference.class.getName() + "<? extends " + prop.getType() + ">";
        } else if (metaRegistry.getEntities().containsKey(prop.getType())) {
            String subtype = ett.isAbstract() ? "? extends " + ett.getId() : ett.getId();
            type = EntityReference.class.getName()+"<" + subtype + ">";
        } else if ("text".equals(prop.getType())){
            type="String";
        }else if ("boolean".equals(prop.getType())){
            type="Boolean";
        }else{
            type = prop.getType();
        }
        return type;
    }

    private PropertyGenerator() {
    }
}
