package cleaner.base.lib.ad.core.base;

/** Stand-in for the ad library's ad object (the library is not served). */
public class BaseAd<T> {
    public final T content;

    public BaseAd(T content) {
        this.content = content;
    }

    public void destroy() {
    }
}
