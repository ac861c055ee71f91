package app.upgrade;

/** The screen that offers an upgrade; the upgrade dialog's controls close it. */
public interface UpgradeCallback {
}
