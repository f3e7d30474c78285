package unnamed;

/** JVM accessor names of properties (kotlin-reflect JvmAbi). */
public final class AccessorNames {
    private AccessorNames() {
    }

    /** "foo" gives "getFoo"; a name that already starts with "is" and a non-lowercase letter is kept. */
    public static String getterName(String propertyName) {
        if (propertyName.startsWith("is") && propertyName.length() > 2 && !Character.isLowerCase(propertyName.charAt(2))) {
            return propertyName;
        }
        if (propertyName.isEmpty()) {
            return "get";
        }
        return "get" + Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
    }
}
