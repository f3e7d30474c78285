package unnamed;

/**
 * Operations on a media data source, its tracks, playback handles and looping.
 */
public interface MediaTransport {
    void setDataSource(DataSource d);

    Stream getStream(Track track);

    void prepare();

    void cancel();

    void release();

    long getDuration(Track track);

    Handle open(DataSource dataSource, long duration);

    PlaybackState setLooping(boolean z);

    TrackInfo getTrackInfo();
}
