/*
 * Declares a class with no fields or methods.
 */
package pl.syvavia.blackstories.helper;

public class Products {

}
