package app.util;

public class TypeUtils {

    // Walks the class hierarchy up to and including Object, comparing canonical names.
    public static boolean isInstanceOf(Object obj, String classCanonicalName) {
        // Anonymous or local classes have no canonical name, so the loop stops immediately and
        // returns false. Interfaces are never compared.
        for (Class cls = obj.getClass(); cls.getCanonicalName() != null; cls = cls.getSuperclass()) {
            if (cls.getCanonicalName().equals(classCanonicalName)) {
                return true;
            }
            if (cls == Object.class) {
                break;
            }
        }
        return false;
    }

}
