// Stand-in for the in-app update client, which can't be had here: called with a task's result.
package c.c.a.c.a.g;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
