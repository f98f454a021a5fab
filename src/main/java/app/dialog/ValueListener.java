package app.dialog;

/**
 * 결과를 처리하기 위한 인터페이스
 */
public interface ValueListener<T> {
    public void onResult(T value);
    public void onFailure(String errcode, String message);
}
