// Stand-in for the in-app update client's task, which can't be had here: a check that has already
// ended, either with a result or with a failure.
package c.c.a.c.a.g;

public class d_2<T> {
    private final T result;
    private final Exception failure;

    public d_2(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public d_2<T> c(OnSuccessListener<T> listener) {
        if (failure == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public d_2<T> a(OnFailureListener listener) {
        if (failure != null) {
            listener.onFailure(failure);
        }
        return this;
    }
}
