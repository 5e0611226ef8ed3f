// Stands in for an ad SDK's tracking URL record (a row of the trackurl table).
package app.track;

public final class TrackUrl {
    public String id;
    public String url;
    public boolean replaceholder;
    public int retry;
}
