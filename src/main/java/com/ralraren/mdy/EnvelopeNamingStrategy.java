/*
 * Tells Gson which JSON key each entity field uses. Base.statusCode maps to "s",
 * BaseListResult.items maps to "d", and every other field keeps its Java name. The declaring class
 * must match exactly, so a subclass's own field of the same name is not renamed.
 */
package com.ralraren.mdy;

import com.google.gson.FieldNamingStrategy;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.BaseListResult;

import java.lang.reflect.Field;

/**
 * 服务器返回格式为 {"s":状态,"i":信息,"d":数据}，把实体字段映射到这些键
 */
final class EnvelopeNamingStrategy implements FieldNamingStrategy {

    @Override
    public String translateName(Field f) {
        if (f.getDeclaringClass() == Base.class && "statusCode".equals(f.getName())) {
            return "s";
        }
        if (f.getDeclaringClass() == BaseListResult.class && "items".equals(f.getName())) {
            return "d";
        }
        return f.getName();
    }
}
