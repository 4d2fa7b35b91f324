/*
 * Declares an empty final class in app.stub2 with no members.
 */
package app.stub2;

public final class StubL {
}
