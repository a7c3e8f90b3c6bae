package fr.castorflex.android.circularprogressbar;

/** Resource ids of the default rotation and sweep speeds. */
public final class CircularProgressBarIntegers {
    /**
     * Generated resource id; values can change between builds, so never hard-code them.
     */
    public static final int cpb_default_rotation_speed = 2131755081;
    public static final int cpb_default_sweep_speed = 2131755082;
}
