/*
 * Empty generic base that ResultCallback extends; it declares no members.
 */
package com.ralraren.mdy.module.info;

public class TypedBase<T> {
}
