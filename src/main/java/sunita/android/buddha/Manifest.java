/*
 * Declares one app-specific permission name as a string constant.
 */
package sunita.android.buddha;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="sunita.android.buddha.permission.C2D_MESSAGE";
    }
}
