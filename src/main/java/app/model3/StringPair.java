/*
 * Holds two mutable strings, reachable both through public fields and through getters and setters,
 * with no checks on either.
 */
package app.model3;

// Description: Two-String Container
public class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getSecond() {
        return this.second;
    }

    public String getFirst() {
        return this.first;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
