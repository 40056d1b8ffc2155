package app.vellavio.sg;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
