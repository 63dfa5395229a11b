package pl.evdedex.rockradio;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.evdedex.rockradio";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 264;
  public static final String VERSION_NAME = "2.6.9";
}
