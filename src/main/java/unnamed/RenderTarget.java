package unnamed;

/** The minimap area a map marker is drawn into (Category.processNearbyPlayers hands it to MapMarkers.draw). */
public class RenderTarget {
}
