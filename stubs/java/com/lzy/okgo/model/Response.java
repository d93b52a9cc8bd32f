// Stand-in for OkGo's Response: the converted body, or the failure, of one request.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final okhttp3.Response rawResponse;
    private final Throwable throwable;

    private Response(T body, okhttp3.Response rawResponse, Throwable throwable) {
        this.body = body;
        this.rawResponse = rawResponse;
        this.throwable = throwable;
    }

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        return new Response<>(body, rawResponse, null);
    }

    public static <T> Response<T> error(okhttp3.Response rawResponse, Throwable throwable) {
        return new Response<>(null, rawResponse, throwable);
    }

    public T body() {
        return body;
    }

    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public Throwable getException() {
        return throwable;
    }

    public boolean isSuccessful() {
        return throwable == null;
    }
}
