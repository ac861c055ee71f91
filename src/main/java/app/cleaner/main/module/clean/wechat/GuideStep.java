/*
 * Value for one guide step. All fields are final, so a step never changes once built.
 */
package app.cleaner.main.module.clean.wechat;

/** One step of the contact-clean guide: its number, text and picture. */
public class GuideStep {
    public final int index;
    public final String title;
    public final int imageRes;

    public GuideStep(int index, String title, int imageRes) {
        this.index = index;
        this.title = title;
        this.imageRes = imageRes;
    }
}
