package com.cymevik.taoke.https;

/**
 * Answer of one RtRxOkHttp request: the reply bean (or the error) on the main thread, whether the
 * request succeeded, and the request code the screen gave.
 */
public interface HttpRxListener<T> {
    void httpResponse(T response, boolean isSuccess, int requestCode);
}
