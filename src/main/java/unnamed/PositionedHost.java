package unnamed;

/**
 * Holds the controller that updates positions.
 */
public class PositionedHost {
    public PositionController controller;
}
