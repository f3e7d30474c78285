package unnamed;

/**
 * Supplies the lifecycle on which kind 6 of LambdaDispatcher registers its observer.
 */
public interface HasLifecycle {

    hg2 getLifecycle();
}
