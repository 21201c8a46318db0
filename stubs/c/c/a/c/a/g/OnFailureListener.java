// Stand-in for the in-app update client, which can't be had here: called with a task's failure.
package c.c.a.c.a.g;

public interface OnFailureListener {
    void onFailure(Exception e);
}
