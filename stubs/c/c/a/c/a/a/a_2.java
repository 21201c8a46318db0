// Stand-in for the in-app update client, which can't be had here: the answer of an update check.
package c.c.a.c.a.a;

public class a_2 {
    private final int availability;
    private final int[] allowedTypes;

    public a_2(int availability, int... allowedTypes) {
        this.availability = availability;
        this.allowedTypes = allowedTypes;
    }

    /** 1 no update, 2 update available, 3 an update already in progress. */
    public int r() {
        return availability;
    }

    /** Whether an update of this type (0 flexible, 1 immediate) is allowed. */
    public boolean n(int type) {
        for (int allowed : allowedTypes) {
            if (allowed == type) {
                return true;
            }
        }
        return false;
    }
}
