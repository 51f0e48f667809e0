/*
 * Defines three integer lock-state codes, 1 Unlocked, 2 LockedForFb and 3 Locked.
 */
package pl.syvavia.blackstories.database.models;

public class PackageStatus
{

    public static final int Unlocked = 1;
    public static final int LockedForFb = 2;
    public static final int Locked = 3;
}
