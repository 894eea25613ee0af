/*
 * Immutable record of one campaign: the constructor sets all four strings once and the getters
 * only return them, with no null checks. An empty logoUrl gives a row with no image, and indexUrl
 * is the page a tapped row opens.
 */
package ly.warp.sdk.io.models;

/**
 * A campaign as the host app hands it in: what its row shows and the page it opens.
 */
public class Campaign {

    private final String title;
    private final String subtitle;
    private final String logoUrl;
    private final String indexUrl;

    public Campaign(String title, String subtitle, String logoUrl, String indexUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.logoUrl = logoUrl;
        this.indexUrl = indexUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getIndexUrl() {
        return indexUrl;
    }
}
