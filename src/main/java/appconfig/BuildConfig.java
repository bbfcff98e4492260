package appconfig;

/**
 * The app's build constants, which ACRA reports. They match the manifest's package, versionCode
 * and versionName.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "app.bravitia";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
