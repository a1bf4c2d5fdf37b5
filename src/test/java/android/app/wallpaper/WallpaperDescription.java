package android.app.wallpaper;

/**
 * Stand-in, for tests only, of an API 36 class that Robolectric 4.18.1's ShadowWallpaperManager
 * names in its fields and methods: without it WallpaperManager can't be loaded at sdk 35. Nothing
 * calls it below API 36.
 */
public final class WallpaperDescription {
}
