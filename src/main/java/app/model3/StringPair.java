package app.model3;

// Description: Two-String Container
public class StringPair {
    /**
     * Both fields are public and never checked, so either may be null or be changed directly.
     */
    public String first;
    public String second;

    public StringPair(String s, String s2) {
        this.first = s;
        this.second = s2;
    }

    public void setSecond(String s) {
        this.second = s;
    }

    public String getSecond() {
        return this.second;
    }

    public String getFirst() {
        return this.first;
    }

    public void setFirst(String s) {
        this.first = s;
    }
}
