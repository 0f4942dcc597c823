package app.logging;

/** Shared instance tagged {@code FirebaseCrashlytics}. */
public class CrashlyticsTag {
    /**
     * Shared instance. The class holds no fields, so instances differ only by identity.
     */
    public static final CrashlyticsTag logger = new CrashlyticsTag("FirebaseCrashlytics");

    public CrashlyticsTag(String value) {}
}
