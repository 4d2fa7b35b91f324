package app.ad;

public interface AdSuccessListener {
    void success();
}
