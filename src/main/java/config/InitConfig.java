package config;

/**
 * Start-up settings handed to the ad layer's trackers; a tracker built with one stays inactive.
 */
public final class InitConfig {
}
