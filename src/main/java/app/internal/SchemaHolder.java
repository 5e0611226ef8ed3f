/*
 * Holds two extension schemas: LITE_SCHEMA is a GeneratedSchema, and FULL_SCHEMA is built
 * reflectively. FULL_SCHEMA stays null when that class cannot be found or built.
 */
package app.internal;

public final class SchemaHolder {

    public static final ExtensionSchema LITE_SCHEMA = new GeneratedSchema();
    public static final ExtensionSchema FULL_SCHEMA = loadSchemaForFullRuntime();

    private static ExtensionSchema loadSchemaForFullRuntime() {
        ExtensionSchema result = null;
        try {
            // Any exception, including ClassNotFoundException, leaves result null.
            result =
                    (ExtensionSchema)
                            Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor()
                                    .newInstance();
        } catch (Exception ignore) {
            // The full runtime is not available.
        }

        return result;
    }
}
