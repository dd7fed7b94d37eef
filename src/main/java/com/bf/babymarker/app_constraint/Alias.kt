/*
 * Declares a plain alias, so MutableSets<T> and MutableSet<T> are interchangeable.
 */
package com.bf.babymarker.app_constraint

typealias MutableSets<T> = MutableSet<T>
