package sharemedia;

/**
 * A web page to share, given by its URL.
 */
public class ShareWebPage {

    private final String url;

    public ShareWebPage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
