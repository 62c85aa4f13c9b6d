/*
 * Request builder that keeps the given url, with setters typed as SimpleRequest.
 */
package request;

public class SimpleRequest extends BaseRequest<SimpleRequest> {

    public SimpleRequest(String url) {
        super(url);
        this.url = url;
    }

}
