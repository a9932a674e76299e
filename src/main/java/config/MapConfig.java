package config;

import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;

/**
 * Map settings for the location picker (MapLocationActivity).
 */
public class MapConfig {

    /**
     * OpenStreetMap's standard tiles. Their usage policy asks for an identifying user agent:
     * osmdroid sends Configuration.getInstance().getUserAgentValue(), which the app should set
     * to its package name before the map loads.
     */
    public static final ITileSource TILE_SOURCE = TileSourceFactory.MAPNIK;

    /**
     * Shown before the IP location arrives: Beijing, latitude first.
     */
    public static final GeoPoint DEFAULT_CENTER = new GeoPoint(39.9042, 116.4074);
}
