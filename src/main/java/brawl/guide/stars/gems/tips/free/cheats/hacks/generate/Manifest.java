/*
 * Exposes the app's C2D_MESSAGE permission name as a compile-time constant for code to reference.
 */
package brawl.guide.stars.gems.tips.free.cheats.hacks.generate;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="brawl.guide.stars.gems.tips.free.cheats.hacks.generate.permission.C2D_MESSAGE";
    }
}
