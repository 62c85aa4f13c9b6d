package giftbean;

/**
 * One tab of the gift panel: a gift classify's name, id and banner url.
 */
public class GiftClassifyItem {

    private final Object icon;
    private final String name;
    private final int id;
    private final String bannerUrl;

    public GiftClassifyItem(Object icon, String name, int id, String bannerUrl) {
        this.icon = icon;
        this.name = name;
        this.id = id;
        this.bannerUrl = bannerUrl;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getClassifyId() {
        return id;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}
