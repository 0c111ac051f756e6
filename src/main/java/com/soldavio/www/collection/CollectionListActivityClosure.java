/*
 * Declares an empty public class with no fields or methods.
 */
package com.soldavio.www.collection;

public class CollectionListActivityClosure {
}
