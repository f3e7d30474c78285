package unnamed;

/**
 * Updates a position with a mode.
 */
public interface PositionController {
    void update(int position, int mode);
}
