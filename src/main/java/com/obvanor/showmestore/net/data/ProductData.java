/*
 * Declares an empty data class with no fields or methods.
 */
package com.obvanor.showmestore.net.data;

public class ProductData {
}
