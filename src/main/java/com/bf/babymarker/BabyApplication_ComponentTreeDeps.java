/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.bf.babymarker;

public final class BabyApplication_ComponentTreeDeps {
}
