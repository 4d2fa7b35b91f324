/*
 * Annotation holding one required string, value; default class retention hides it from reflection.
 */
package app.annotation;

public @interface Pattern {

    String value();

}
