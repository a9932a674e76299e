package app.selectfile;

/**
 * Receives the list that SdCardFileUtils loads in the background, on the main thread.
 */
public interface ResultCallback<T> {

    void onResult(T result);
}
