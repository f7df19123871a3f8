package Chip.ZXC;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
