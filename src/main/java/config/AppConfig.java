package config;

/**
 * The app's process-wide configuration, kept in SearchState.config.
 */
public final class AppConfig {
}
