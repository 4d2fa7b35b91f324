package annotation;

/**
 * Marks a parameter that takes display text.
 */
public @interface StringParam {
}
