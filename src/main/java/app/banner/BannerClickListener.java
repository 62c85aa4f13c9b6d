/*
 * Callback interface that receives the position of a clicked banner.
 */
package app.banner;

public interface BannerClickListener {
    void OnBannerClick(int position);
}
