/*
 * Generates one JPA entity source class, named after the index id plus DataArray, for each index
 * type that the context's type filter accepts, and only when a system property enables it.
 * generate walks the meta registry's indexes and passes each one to generateIndexData, which
 * writes a whole compilation unit through one shared JavaWriter. That unit holds fixed container
 * and entity-type columns, per-property and per-collection members supplied by PropertyGenerator
 * and ArrayCollectionGenerator, and toIndex, toData and fromData conversions. String-array
 * collections are joined into delimited strings for the Data class and split back on load. The
 * getCommonPackageName helpers compute the longest dotted prefix shared by index package names.
 */
package com.evtavan.xtrip.server.gen.storage;

import com.evtavan.xtrip.common.gen.CodeGen;
import com.evtavan.xtrip.common.gen.GenUtil;
import com.evtavan.xtrip.common.gen.GenerationContext;
import com.evtavan.xtrip.common.gen.JavaWriter;
import com.evtavan.xtrip.common.gen.model.ModelCodeGenHelper;
import com.evtavan.xtrip.common.meta.IndexCollection;
import com.evtavan.xtrip.common.meta.IndexProperty;
import com.evtavan.xtrip.common.meta.IndexType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ReflectionUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Index;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArrayStorageCodeGen implements CodeGen {

    /**
     * Marked transient so the logger is kept out of any serialized form of the generator; it logs
     * one debug line per generated index.
     */
    private final transient Logger log = LoggerFactory.getLogger(getClass());

    /**
     * True only when StorageCodeGen's own array mode is off and the JVM system property is set to
     * true; Boolean.getBoolean returns false for an absent property, so this generator is off by
     * default and never runs alongside StorageCodeGen's array mode.
     */
    public static boolean isUseArrayStorage(){
        return (!StorageCodeGen.isUseArray()) && Boolean.getBoolean("com.evtavan.xtrip.server.array-storage-code-gen.use");
    }

    @Override
    public void generate(GenerationContext ctx) throws Exception {
        // When disabled, no compilation unit is written at all.
        if(!isUseArrayStorage()){
            return;
        }
        // A single writer serves every index, because each generateIndexData call opens and closes
        // its own compilation unit.
        JavaWriter writer=new JavaWriter();
        List<IndexType> types=new ArrayList<>();
        for(IndexType ixt: ctx.getMetaRegistry().getIndexes().values()){
            // Indexes rejected by the filter get no DataArray class and are not added to types.
            if(!ctx.getTypeFilter().accept(ixt)){
                continue;
            }
            generateIndexData(writer, ctx, ixt);
            types.add(ixt);
        }
    }


    /**
     * Writes the entity class for one index in a fixed order: annotations, class header, columns,
     * generated members, toIndex, the aggregated LOB, then toData and fromData, and finally the
     * closing braces.
     */
    private void generateIndexData(JavaWriter writer, GenerationContext ctx, IndexType ixt) throws Exception {
        log.debug("generating data for index "+ixt.getId());
        // The unit is named from the full index id plus DataArray, while baseName, the simple
        // class name, is used for the entity name and the class declaration.
        writer.beginCompilationUnit(ctx.getOutFolder(), ixt.getId()+"DataArray");
        String baseName=GenUtil.getSimpleClassName(ixt.getId());
        if (ixt.isDeprecated()) {
            writer.code("@Deprecated");
        }
        // The JPA entity name is baseName followed by Data, not DataArray.
        writer.code("@%s(name=\""+baseName+"Data\")", Entity.class.getName());

        // Builds the unique-constraint column list from each unique property's id in quotes, so
        // unique properties code and number give columnNames={"code", "number"}; with no unique
        // property, no @Table annotation is written.
        StringBuilder names=new StringBuilder();
        for(IndexProperty prop: ixt.getProperties().values()) {
            if (prop.isUnique()) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append('"' + prop.getId() + '"');
            }
        }
        if (names.length() > 0) {
            writer.code("@%s(uniqueConstraints=@%s(columnNames={"+names+"}))", Table.class.getName(), UniqueConstraint.class.getName());
        }
        // Format arguments: %1$s is baseName, %2$s is BaseIndexData, %3$s is the entity id and
        // %4$s is the index id, so the class extends BaseIndexData<Entity, Index> and implements
        // IndexDataArray<Entity, Index, baseNameData>.
        writer.beginBlock("public class %sDataArray extends %s<%s, %s> implements com.evtavan.xtrip.server.db.storage.model.IndexDataArray<%3$s, %4$s, %1$sData>", baseName, BaseIndexData.class.getName(), ixt.getEntityId(), ixt.getId());
        writer.blank();

        writer.comment("BEGIN properties");
        // containerUid is non-null and indexed under a name built from the simple class name plus
        // _containerUid; toIndex uses it as the uid of the EntityReference.
        writer.code("@%s(nullable = false)", Column.class.getName());
        writer.code("@%s(name = \"%s_containerUid\")", Index.class.getName(), GenUtil.getSimpleClassName(ixt.getId()));
        writer.code("private String containerUid;");
        writer.blank();
        writer.beginBlock("public String getContainerUid()");
        writer.code("return containerUid;");
        writer.endBlock();
        writer.blank();
        writer.beginBlock("public void setContainerUid(final String value)");
        writer.code("containerUid = value;");
        writer.endBlock();
        writer.blank();

        // entityType holds a class name that toIndex resolves through XHelper.getClass to build
        // the source reference.
        writer.code("@%s(nullable = false)", Column.class.getName());
        writer.code("@%s(name = \"%s_entityType\")", Index.class.getName(), GenUtil.getSimpleClassName(ixt.getId()));
        writer.code("private String entityType;");
        writer.blank();
        writer.beginBlock("public String getEntityType()");
        writer.code("return entityType;");
        writer.endBlock();
        writer.blank();
        writer.beginBlock("public void setEntityType(final String value)");
        writer.code("entityType = value;");
        writer.endBlock();
        writer.blank();

        // The field names produced here, such as the property id and its EntityClassName and
        // ReferenceCaption companions, must match the names that toData and fromData below
        // reference as plain identifiers.
        for(IndexProperty prop: ixt.getProperties().values()){
            PropertyGenerator.generateDataMembers(writer, prop, ixt, ctx);
        }
        writer.comment("END properties");

        writer.comment("BEGIN collections");
        // The conversions below treat each collection member as a String array, with companion
        // arrays for reference collections.
        for(IndexCollection prop: ixt.getCollections().values()){
            ArrayCollectionGenerator.generateDataMembers(writer, prop, ixt, ctx);
        }
        writer.comment("END collections");


        writer.code("@Override");
        // Builds the index object keyed by this row's uid, then fills its source, navigation key,
        // modified date, properties and collections, in that order.
        writer.beginBlock("public %s toIndex(final %s<String> preferredProperties)", ixt.getId(), Set.class.getName());
        writer.code("%s result = new %1$s(getUid());", ixt.getId());
        // Resolving the entity class can fail, so the source is set to null and the error is
        // logged instead of aborting; the remaining fields are still copied.
        writer.beginBlock("try");
        // The cast is unchecked because XHelper.getClass resolves the class from a runtime string.
        writer.code("Class<"+ixt.getEntityId()+"> entityClass = (Class<"+ixt.getEntityId()+">) %s.getClass(getEntityType());", XHelper.class.getName());
        writer.code("result.setSource(new %s<"+ixt.getEntityId()+">(getContainerUid(), entityClass, getReferenceCaption()));", EntityReference.class.getName());
        writer.restartBlock("catch(Exception e)");
        writer.code("result.setSource(null);");
        writer.code("%s.getLogger(getClass()).error(\"Error occured while setting source of "+ixt.getId()+"\", e);", LoggerFactory.class.getName());
        writer.endBlock();

        writer.code("result.setNavigationKey(getNavigationKey());");
        writer.code("result.setModified(getModified());");
        for(IndexProperty prop: ixt.getProperties().values()){
            PropertyGenerator.generateToIndex(writer, prop, ixt, ctx);
        }
        for(IndexCollection coll: ixt.getCollections().values()){
            ArrayCollectionGenerator.generateToIndex(writer, coll, ixt, ctx);
        }
        writer.code("return result;");
        writer.endBlock();


        writer.comment("aggregated data support");
        writer.blank();
        // A LOB column with length 1024 * 1024 * 1024, which is 1,073,741,824 characters.
        writer.code("@%s", Lob.class.getName());
        writer.code("@%s(length = 1024 * 1024 * 1024)", Column.class.getName());
        writer.code("private String aggregatedData;");
        writer.blank();
        writer.code("@Override");
        writer.beginBlock("public String getAggregatedData()");
        writer.code("return aggregatedData;");
        writer.endBlock();
        writer.code("@Override");
        writer.beginBlock("public void setAggregatedData(final String value)");
        writer.code("aggregatedData = value;");
        writer.endBlock();

        writer.code("@Override");
        // toData copies the fixed fields through setters. It then copies each property through
        // ReflectionUtil.setValue by name, because the Data class's fields are addressed by the
        // property id string.
        writer.beginBlock("public %sData toData()", ixt.getId());
        writer.code("final %sData result = new %1$sData();", ixt.getId());
        writer.code("result.setUid(getUid());");
        writer.code("result.setModified(getModified());");
        writer.code("result.setReferenceCaption(getReferenceCaption());");
        writer.code("result.setNavigationKey(getNavigationKey());");
        writer.code("result.setContainerUid(getContainerUid());");
        writer.code("result.setEntityType(getEntityType());");
        writer.code("result.setAggregatedData(getAggregatedData());");
        MetaRegistry metaRegistry=ctx.getMetaRegistry();
        for(IndexProperty prop: ixt.getProperties().values()) {
            writer.code("%s.setValue(result.getClass(), result, \"" + prop.getId() + "\", " + prop.getId() + ");", ReflectionUtil.class.getName());
            // A property counts as an entity reference when its type is BaseEntity or a registered
            // entity; references from nested models are detected separately, and either kind also
            // copies its EntityClassName and ReferenceCaption companions.
            boolean isEntityReference=BaseEntity.class.getName().equals(prop.getType()) || metaRegistry.getEntities().containsKey(prop.getType());
            // entity references from nested models
            boolean isNestedEntityReference=ModelCodeGenHelper.isNestedEntityReferenceType(prop.getType());
            if(isNestedEntityReference || isEntityReference){
                writer.code("%s.setValue(result.getClass(), result, \""+ prop.getId() +"EntityClassName\", "+ prop.getId() +"EntityClassName);", ReflectionUtil.class.getName());
                writer.code("%s.setValue(result.getClass(), result, \""+ prop.getId() +"ReferenceCaption\", "+ prop.getId() +"ReferenceCaption);", ReflectionUtil.class.getName());
            }
        }
        for(IndexCollection coll: ixt.getCollections().values()) {
            // entity references from nested models
            if(ModelCodeGenHelper.isNestedEntityReferenceType(coll.getElementType())){
                // Nested-reference arrays are joined with "||" as delimiter, prefix and suffix, so
                // ["a","b"] becomes "||a||b||" and an empty array becomes "||||"; a null array
                // stays null.
                writer.code("%s.setValue(result.getClass(), result, \"" + coll.getId() + "\", " + coll.getId()
                        + " != null ? java.util.Arrays.stream(" + coll.getId() + ").collect(java.util.stream.Collectors.joining(\"||\", \"||\", \"||\")) : null);", ReflectionUtil.class.getName());
                writer.code("%s.setValue(result.getClass(), result, \""+ coll.getId() +"EntityClassName\", "
                        + coll.getId() + "EntityClassName" + " != null ? java.util.Arrays.stream(" + coll.getId() + "EntityClassName"
                        + ").collect(java.util.stream.Collectors.joining(\"||\", \"||\", \"||\")) : null);", ReflectionUtil.class.getName());
                writer.code("%s.setValue(result.getClass(), result, \""+ coll.getId() +"ReferenceCaption\", "
                        + coll.getId() + "ReferenceCaption" + " != null ? java.util.Arrays.stream(" + coll.getId() + "ReferenceCaption"
                        + ").collect(java.util.stream.Collectors.joining(\"||\", \"||\", \"||\")) : null);", ReflectionUtil.class.getName());
            } else if(BaseEntity.class.getName().equals(coll.getElementType()) || metaRegistry.getEntities().containsKey(coll.getElementType()) || metaRegistry.getEntityRefs().containsKey(coll.getElementType())){
                // Entity and entity-ref collections use a single "|" instead, so ["a","b"] becomes
                // "|a|b|", and the class-name and caption arrays are joined the same way so
                // positions line up.
                writer.code("%s.setValue(result.getClass(), result, \""+ coll.getId() +"\", "+ coll.getId() +" != null ? java.util.Arrays.stream("+coll.getId()+").collect(java.util.stream.Collectors.joining(\"|\", \"|\", \"|\")) : null);", ReflectionUtil.class.getName());
                writer.code("%s.setValue(result.getClass(), result, \""+ coll.getId() +"EntityClassName\", "+ coll.getId() +"EntityClassName != null ? java.util.Arrays.stream("+coll.getId()+"EntityClassName).collect(java.util.stream.Collectors.joining(\"|\", \"|\", \"|\")) : null);", ReflectionUtil.class.getName());
                writer.code("%s.setValue(result.getClass(), result, \""+ coll.getId() +"ReferenceCaption\", "+ coll.getId() +"ReferenceCaption != null ? java.util.Arrays.stream("+coll.getId()+"ReferenceCaption).collect(java.util.stream.Collectors.joining(\"|\", \"|\", \"|\")) : null);", ReflectionUtil.class.getName());
            } else {
                // Plain collections carry only the value array, with no companion fields.
                writer.code("%s.setValue(result.getClass(), result, \"" + coll.getId() + "\", " + coll.getId() + " != null ? java.util.Arrays.stream(" + coll.getId() + ").collect(java.util.stream.Collectors.joining(\"|\", \"|\", \"|\")) : null);", ReflectionUtil.class.getName());
            }
        }
        writer.code("return result;");
        writer.endBlock();


        writer.code("@Override");
        // fromData mirrors toData: it sets the fixed fields, reads each property back by name, and
        // splits each joined collection string into an array.
        writer.beginBlock("public void fromData(%1$sData source)", ixt.getId());
        writer.code("setUid(source.getUid());");
        writer.code("setModified(source.getModified());");
        writer.code("setReferenceCaption(source.getReferenceCaption());");
        writer.code("setNavigationKey(source.getNavigationKey());");
        writer.code("setContainerUid(source.getContainerUid());");
        writer.code("setEntityType(source.getEntityType());");
        writer.code("setAggregatedData(source.getAggregatedData());");
        MetaRegistry metaRegistryFromData=ctx.getMetaRegistry();
        for(IndexProperty prop: ixt.getProperties().values()) {
            // The assignment relies on ReflectionUtil.getValue's return type being inferred from
            // the target field.
            writer.code(prop.getId() + " = %s.getValue(source.getClass(), source, \"" + prop.getId() + "\");", ReflectionUtil.class.getName());
            boolean isEntityReference=BaseEntity.class.getName().equals(prop.getType()) || metaRegistryFromData.getEntities().containsKey(prop.getType());
            // entity references from nested models
            boolean isNestedEntityReference=ModelCodeGenHelper.isNestedEntityReferenceType(prop.getType());
            if(isNestedEntityReference || isEntityReference){
                writer.code(prop.getId() + "EntityClassName = %s.getValue(source.getClass(), source, \""+ prop.getId() +"EntityClassName\");", ReflectionUtil.class.getName());
                writer.code(prop.getId() + "ReferenceCaption = %s.getValue(source.getClass(), source, \""+ prop.getId() +"ReferenceCaption\");", ReflectionUtil.class.getName());
            }
        }
        for(IndexCollection coll: ixt.getCollections().values()) {
            // entity references from nested models
            if(ModelCodeGenHelper.isNestedEntityReferenceType(coll.getElementType())){
                // The pattern is escaped for both the generator's and the generated Java string,
                // so the regex splits on a literal "||". For example, "||a||b||" splits to ["",
                // "a", "b"], and the nonBlank filter drops the leading empty element, giving
                // ["a","b"].
                writer.code(coll.getId() + " = java.util.Arrays.stream(%s.guarded((String)%s.getValue(source.getClass(), source, \"" + coll.getId()
                        + "\")).split(\"\\\\|\\\\|\")).filter(com.gridnine.xtrip.common.util.TextUtil::nonBlank).toArray(String[]::new);", MiscUtil.class.getName(), ReflectionUtil.class.getName());
                writer.code(coll.getId() + "EntityClassName = java.util.Arrays.stream(%s.guarded((String)%s.getValue(source.getClass(), source, \"" + coll.getId()
                        + "EntityClassName\")).split(\"\\\\|\\\\|\")).filter(com.gridnine.xtrip.common.util.TextUtil::nonBlank).toArray(String[]::new);", MiscUtil.class.getName(), ReflectionUtil.class.getName());
                writer.code(coll.getId() + "ReferenceCaption = java.util.Arrays.stream(%s.guarded((String)%s.getValue(source.getClass(), source, \"" + coll.getId()
                        + "ReferenceCaption\")).split(\"\\\\|\\\\|\")).filter(com.gridnine.xtrip.common.util.TextUtil::nonBlank).toArray(String[]::new);", MiscUtil.class.getName(), ReflectionUtil.class.getName());
            } else if(BaseEntity.class.getName().equals(coll.getElementType()) || metaRegistryFromData.getEntities().containsKey(coll.getElementType()) || metaRegistryFromData.getEntityRefs().containsKey(coll.getElementType())){
                // Splits on a single literal "|", so "|a|b|" becomes ["a","b"]. Blank elements are
                // removed, so a round trip keeps only non-blank elements that do not contain the
                // delimiter.
                writer.code(coll.getId() + " = java.util.Arrays.stream(%s.guarded((String)%s.getValue(source.getClass(), source, \"" + coll.getId()
                        + "\")).split(\"\\\\|\")).filter(com.gridnine.xtrip.common.util.TextUtil::nonBlank).toArray(String[]::new);", MiscUtil.class.getName(), ReflectionUtil.class.getName());
                writer.code(coll.getId() + "EntityClassName = java.util.Arrays.stream(%s.guarded((String)%s.getValue(source.getClass(), source, \"" + coll.getId()
                        + "EntityClassName\")).split(\"\\\\|\")).filter(com.evtavan.xtrip.common.util.TextUtil::nonBlank).toArray(String[]::new);", MiscUtil.class.getName(), ReflectionUtil.class.getName());
                writer.code(coll.getId() + "ReferenceCaption = java.util.Arrays.stream(%s.guarded((String)%s.getValue(source.getClass(), source, \"" + coll.getId()
                        + "ReferenceCaption\")).split(\"\\\\|\")).filter(com.evtavan.xtrip.common.util.TextUtil::nonBlank).toArray(String[]::new);", MiscUtil.class.getName(), ReflectionUtil.class.getName());
            } else {
                // Plain collections are split only for the value array, matching the single field
                // written in toData.
                writer.code(coll.getId() + " = java.util.Arrays.stream(%s.guarded((String)%s.getValue(source.getClass(), source, \"" + coll.getId()
                        + "\")).split(\"\\\\|\")).filter(com.gridnine.xtrip.common.util.TextUtil::nonBlank).toArray(String[]::new);", MiscUtil.class.getName(), ReflectionUtil.class.getName());
            }
        }
        writer.endBlock();


        // Closes the class body opened by the beginBlock that declares the DataArray class.
        writer.endBlock();

        // Must pair with the beginCompilationUnit call at the top, so the shared writer is ready
        // for the next index.
        writer.endCompilationUnit();
    }

    /**
     * A single type returns its package directly. Otherwise the packages are folded to their
     * common dotted prefix, and one trailing dot is stripped if present.
     */
    private String getCommonPackageName(final List<IndexType> types){
        if(types.size()==1){
            return GenUtil.getPackageName(types.get(0).getId());
        }
        List<String> ids=new ArrayList<>(types.size());
        for(IndexType indexType: types){
            ids.add(GenUtil.getPackageName(indexType.getId()));
        }
        String result=getCommonPackageName(ids.toArray(new String[ids.size()]));
        if(result.endsWith(".")){
            result=result.substring(0, result.length()-1);
        }
        return result;
    }

    /**
     * Folds the strings pairwise from left to right, skipping nulls. A null or empty argument
     * returns null, and so does an argument whose entries are all null.
     */
    private static String getCommonPackageName(final String...strings){
        if((strings == null) || (strings.length == 0)){
            return null;
        }
        String result=null;
        for(String string: strings){
            if(string !=null){
                if(result == null) {
                    result = string;
                } else {
                    result = getCommonPackageName(result, string);
                }
            }
        }
        return result;
    }

    /**
     * Returns string1 whole when string2 starts with it. Otherwise it cuts string1 back at each
     * dot from the right until a prefix of string2 is found, so "a.b.c" with "a.b.d" gives "a.b";
     * if no prefix matches, the result is "".
     */
    private static String getCommonPackageName(final String string1, final String string2){
        if(string2.startsWith(string1)){
            return string1;
        }
        int dot=string1.lastIndexOf('.');
        while(dot!=-1){
            String substring=string1.substring(0, dot);
            if(string2.startsWith(substring)){
                return substring;
            }
            dot=string1.lastIndexOf('.', dot-1);
        }
        return "";
    }


}
