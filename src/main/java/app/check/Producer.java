/*
 * Single-method interface that hands back a value of type T on demand.
 */
package app.check;

public interface Producer<T> {

	T produce();
}
