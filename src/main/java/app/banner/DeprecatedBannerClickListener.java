/*
 * Deprecated callback interface that receives the position of a clicked banner.
 */
package app.banner;

@Deprecated
public interface DeprecatedBannerClickListener {
    void OnBannerClick(int position);
}
